package com.pet.cnn.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.detail.NoteDetailModel;
import com.pet.cnn.ui.edit.EditorImageActivity;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.camera.PublishCameraAliyunFragment;
import com.pet.cnn.ui.cover.CoverActivity;
import com.pet.cnn.ui.publish.PermissionFragment;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.edit.DraftPublishUtils;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.ui.publish.edit.reedit.EditRePublishContentActivity;
import com.pet.cnn.ui.publish.preview.PreviewAlbumImageActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.PetJsonUtils;
import com.pet.cnn.widget.calendarlistview.CalendarSheetDialogFragment;
import com.pet.cnn.widget.tag.TagModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The publish chooser and album, the composer and the date change of a published note, each
 * opened as the app opens it, against the backend stand-in.
 */
public class PublishJobsTest extends AppTestBase {

    private static NoteRecommendModel.ResultBean.RecordsBean feedNote(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        for (NoteRecommendModel.ResultBean.RecordsBean note : ApiManager.getApiService().homeRecommendData(map).blockingFirst().result.records) {
            if (content.equals(note.content)) {
                return note;
            }
        }
        return null;
    }

    /** A goods label as the editors place it. */
    private static TagModel label(int goods, String title) {
        TagModel label = new TagModel();
        label.type = 1;
        label.typeId = goods;
        label.title = title;
        return label;
    }

    private static EditPublishContentActivity compose(Intent intent) {
        return Robolectric.buildActivity(EditPublishContentActivity.class, intent).setup().get();
    }

    private static Intent composer() {
        return new Intent(RuntimeEnvironment.getApplication(), EditPublishContentActivity.class);
    }

    @Test
    public void textNoteIsPublishedAndReachesTheFeed() {
        login("13800004201");
        EditPublishContentActivity composer = compose(composer().putExtra("publishType", "text"));
        composer.findViewById(R.id.editNotePublish).performClick();
        assertEquals(composer.getString(R.string.txt_publish_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) composer.findViewById(R.id.editPublishNoteContent)).setText("composed text note");
        composer.findViewById(R.id.editNotePublish).performClick();
        waitFor(composer::isFinishing);
        assertNotNull(feedNote("composed text note"));
    }

    @Test
    public void editedImagesAreUploadedAsOneNote() throws Exception {
        login("13800004202");
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cat.jpg");
        // A real picture: the feeds show the note's tile, and a decoder fed stray bytes can abort the test JVM.
        ImageIO.write(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), "jpg", image);
        Photo photo = new Photo("cat", image.getPath(), 0, 10, 10, 3, "image/jpeg");
        photo.tagModels.add(label(3, "冻干鸡胸肉"));
        EditPublishContentActivity composer = compose(composer()
                .putExtra("photoModel", PetJsonUtils.object2JsonString(new UserParamModel.PublishParamModel(Collections.singletonList(photo))))
                .putExtra("dataType", "image"));
        RecyclerView grid = composer.findViewById(R.id.editPublishNoteImage);
        assertEquals(2, grid.getAdapter().getItemCount()); // the photo and the "add" cell
        ((EditText) composer.findViewById(R.id.editPublishNoteContent)).setText("composed photo note");
        composer.findViewById(R.id.editNotePublish).performClick();
        waitFor(composer::isFinishing);
        NoteRecommendModel.ResultBean.RecordsBean note = feedNote("composed photo note");
        try (InputStream uploaded = new URL(note.img).openStream()) {
            assertEquals(image.length(), uploaded.readAllBytes().length);
        }
        // The photo's label stays with the note, naming its goods.
        NoteDetailModel detail = ApiManager.getApiService().noteDetails(note.id, new HashMap<>()).blockingFirst();
        assertEquals("冻干鸡胸肉", detail.result.productTags.get(0).productModel.storeName);
    }

    @Test
    public void editedVideoIsUploadedThroughTheComposeClient() throws Exception {
        login("13800004204");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{4, 5, 6, 7});
        }
        Photo clip = new Photo("", video.getPath(), 0, 720, 1280, 0, "video");
        clip.videoTagModel = label(4, "逗猫棒");
        EditPublishContentActivity composer = compose(composer()
                .putExtra("photoModel", PetJsonUtils.object2JsonString(new UserParamModel.PublishParamModel(Collections.singletonList(clip))))
                .putExtra("dataType", "video"));
        assertEquals(View.VISIBLE, composer.findViewById(R.id.editPublishNoteVideoRelative).getVisibility());
        composer.findViewById(R.id.editPublishNoteVideoAddCover).performClick();
        Intent cover = shadowOf(composer).getNextStartedActivity();
        assertEquals(video.getPath(), cover.getStringExtra("videoPath"));
        Robolectric.buildActivity(CoverActivity.class, cover).setup();
        File frame = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        ImageIO.write(new BufferedImage(9, 16, BufferedImage.TYPE_INT_RGB), "jpg", frame);
        shadowOf(composer).receiveResult(cover, Activity.RESULT_OK, new Intent().putExtra("coverPath", frame.getPath()));
        assertEquals(composer.getString(R.string.txt_select_cover), ((TextView) composer.findViewById(R.id.editPublishNoteVideoAddCover)).getText().toString());
        ((EditText) composer.findViewById(R.id.editPublishNoteContent)).setText("composed video note");
        composer.findViewById(R.id.editNotePublish).performClick();
        waitFor(composer::isFinishing);
        NoteDetailModel detail = ApiManager.getApiService().noteDetails(feedNote("composed video note").id, new HashMap<>()).blockingFirst();
        try (InputStream uploaded = new URL(String.valueOf(detail.result.video)).openStream();
             InputStream thumbnail = new URL(detail.result.thumbnail).openStream()) {
            assertEquals(4, uploaded.readAllBytes().length);
            assertEquals(frame.length(), thumbnail.readAllBytes().length);
        }
        assertEquals("逗猫棒", detail.result.productTags.get(0).productModel.storeName);
    }

    @Test
    public void leavingKeepsADraftThatReopens() {
        login("13800004203");
        EditPublishContentActivity composer = compose(composer().putExtra("publishType", "text"));
        ((EditText) composer.findViewById(R.id.editPublishNoteTitle)).setText("draft title");
        composer.dialogCallBack(DialogUtil.DIALOG_CONFIRM);
        assertTrue(DraftPublishUtils.isUserParam());

        EditPublishContentActivity again = compose(composer());
        assertEquals("draft title", ((EditText) again.findViewById(R.id.editPublishNoteTitle)).getText().toString());
        again.dialogCallBack(DialogUtil.DIALOG_CANCEL);
        assertFalse(DraftPublishUtils.isUserParam());
    }

    @Test
    public void ownerMovesANoteToAnotherDay() throws Exception {
        login("13800004301");
        Map<String, Object> map = new HashMap<>();
        map.put("content", "note to move");
        map.put("articleType", 2);
        ApiManager.getApiService().publishTextNote(map).blockingFirst();
        String id = feedNote("note to move").id;
        EditRePublishContentActivity edit = Robolectric.buildActivity(EditRePublishContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditRePublishContentActivity.class).putExtra("articleId", id)).setup().get();
        View publish = edit.findViewById(R.id.editNotePublish);
        waitFor(() -> edit.findViewById(R.id.editPublishContentLoadingFrame).getVisibility() == View.GONE);
        assertFalse(publish.isClickable());

        pickFifthOfJanuary2024(edit);
        publish.performClick();
        waitFor(edit::isFinishing);
        NoteDetailModel detail = ApiManager.getApiService().noteDetails(id, new HashMap<>()).blockingFirst();
        assertTrue(detail.result.publishTime.startsWith("2024-01-05"));
    }

    @Test
    public void aDateSheetThatTheSystemRecreatesClosesAndANewOneSetsTheDay() throws Exception {
        login("13800004302");
        ActivityController<EditPublishContentActivity> screen = Robolectric.buildActivity(EditPublishContentActivity.class,
                composer().putExtra("publishType", "text")).setup();
        screen.get().findViewById(R.id.ll_selectCalendar).performClick();
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        EditPublishContentActivity composer = screen.get();
        assertNull(composer.getSupportFragmentManager().findFragmentByTag("tag_publish"));

        pickFifthOfJanuary2024(composer);
        assertEquals("01/05", ((TextView) composer.findViewById(R.id.tv_selectCalendarDay)).getText().toString());
    }

    /** Opens the screen's date sheet and picks 2024-01-05 in it, as a tap on that day does. */
    private static void pickFifthOfJanuary2024(FragmentActivity screen) throws Exception {
        screen.findViewById(R.id.ll_selectCalendar).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        CalendarSheetDialogFragment sheet = (CalendarSheetDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tag_publish");
        Field listener = CalendarSheetDialogFragment.class.getDeclaredField("mSelectedListener");
        listener.setAccessible(true);
        ((CalendarSheetDialogFragment.OnDateSelectedListener) listener.get(sheet)).onDateSelected(2024, 0, 5);
    }

    /** The device's media store, holding one photo. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor media = new MatrixCursor(projection);
            media.addRow(new Object[]{"/sdcard/DCIM/dog.jpg", "dog.jpg", 1700000000L, 100, 100, 10L, "image/jpeg", "Camera"});
            return media;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void cameraOpensOnlyOnceCameraAndMicrophoneAreAllowed() {
        login("13800003602");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("action", "publish").putExtra("resultCount", 0).putExtra("publishType", "camera");
        PublishActivity asking = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        assertTrue(asking.getSupportFragmentManager().findFragmentById(R.id.publishContainer) instanceof PermissionFragment);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PublishActivity camera = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        waitFor(() -> camera.getSupportFragmentManager().findFragmentById(R.id.publishContainer) instanceof PublishCameraAliyunFragment);
    }

    @Test
    public void albumPreviewsAndPicksAPhotoForTheImageEditor() {
        login("13800003601");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("action", "publish").putExtra("resultCount", 0).putExtra("publishType", "album");
        PublishActivity chooser = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        waitFor(() -> chooser.findViewById(R.id.albumRecycler) != null
                && ((RecyclerView) chooser.findViewById(R.id.albumRecycler)).getAdapter().getItemCount() == 1);
        RecyclerView album = chooser.findViewById(R.id.albumRecycler);
        album.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        album.layout(0, 0, 720, 1280);
        album.getChildAt(0).findViewById(R.id.albumIcon).performClick();
        PreviewAlbumImageActivity preview = Robolectric.buildActivity(PreviewAlbumImageActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        assertEquals("1 / 1", ((TextView) preview.findViewById(R.id.previewImageNum)).getText().toString());
        album.getChildAt(0).findViewById(R.id.albumSelectorView).performClick();
        waitFor(() -> MediaResult.count() == 1);
        chooser.findViewById(R.id.albumNext).performClick();
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(EditorImageActivity.class.getName(), next.getComponent().getClassName());
    }
}
