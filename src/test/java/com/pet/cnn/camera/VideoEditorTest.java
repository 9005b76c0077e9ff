package com.pet.cnn.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.TextureView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.people.People;
import com.pet.cnn.ui.camera.base.utils.FastClickActivityUtil;
import com.pet.cnn.ui.camera.bean.AlivcEditInputParam;
import com.pet.cnn.ui.camera.media.MediaInfo;
import com.pet.cnn.ui.camera.recorder.view.crop.CropChooseView;
import com.pet.cnn.ui.camera.recorder.view.crop.CropChooser;
import com.pet.cnn.ui.camera.recorder.view.music.MusicChooser;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.cover.CoverActivity;
import com.pet.cnn.ui.edit.EditorVideoActivity;
import com.pet.cnn.ui.label.SelectLabelActivity;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.util.PetJsonUtils;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The video editor, opened with a recording as the camera opens it. Next composes the video
 * for the composer; the music tab lists the server's tracks after the original sound.
 */
public class VideoEditorTest extends AppTestBase {
    private EditorVideoActivity activity;

    @Before
    public void openEditor() throws Exception {
        // The guard against a double tap on Next keeps the last tap time across tests, whose clocks all restart.
        Field lastName = FastClickActivityUtil.class.getDeclaredField("sLastName");
        lastName.setAccessible(true);
        lastName.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "edit-video.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        MediaInfo info = new MediaInfo();
        info.filePath = video.getPath();
        info.mimeType = "video";
        info.duration = 5000;
        ArrayList<MediaInfo> infos = new ArrayList<>();
        infos.add(info);
        Intent intent = new Intent(app, EditorVideoActivity.class).putExtra("mFrame", 250).putExtra("mGop", 30)
                .putExtra("mRatioMode", 0).putExtra("hasWaterMark", true).putExtra("feedPublishModel", "{\"topicId\":\"7\"}")
                .putParcelableArrayListExtra("mediaInfos", infos);
        activity = Robolectric.buildActivity(EditorVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void nextComposesVideoForComposer() {
        activity.findViewById(R.id.tvRight).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPublishContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("video", next.getStringExtra("dataType"));
        assertEquals("7", next.getStringExtra("topicId"));
        assertTrue(next.getStringExtra("photoModel").contains("-compose.mp4"));

        // Published with no cover chosen, the video shows its snapshot cover at the clip's size, at home and on the author's page.
        String author = login("13800004040").result.memberInfo.id;
        Photo clip = PetJsonUtils.jsonString2Object(next.getStringExtra("photoModel"), UserParamModel.PublishParamModel.class).photos.get(0);
        EditPublishContentActivity composer = Robolectric.buildActivity(EditPublishContentActivity.class, next).setup().get();
        ((EditText) composer.findViewById(R.id.editPublishNoteContent)).setText("edited video without cover");
        composer.findViewById(R.id.editNotePublish).performClick();
        waitFor(composer::isFinishing);
        Map<String, Object> map = People.map("pageNo", 1, "pageSize", 50);
        NoteRecommendModel.ResultBean.RecordsBean tile = ApiManager.getApiService().homeRecommendData(map).blockingFirst().result.records
                .stream().filter(note -> "edited video without cover".equals(note.content)).findFirst().get();
        assertTrue(clip.height > 0);
        assertEquals(clip.width + "x" + clip.height, tile.thumbWidth + "x" + tile.thumbHeight);
        map.put("memberId", author);
        map.put("type", "publish");
        DynamicListModel.ResultBean.RecordsBean row = ApiManager.getApiService().userDynamicPublish(map).blockingFirst().result.records.get(0);
        assertEquals(clip.width + "x" + clip.height, row.thumbWidth + "x" + row.thumbHeight);
        assertEquals(tile.thumbnail, row.thumbnail);
    }

    /** Opened from the album with ratio 3, the editor composes a landscape video at its own shape. */
    @Test
    public void albumVideoKeepsItsOwnShape() {
        MediaInfo info = new MediaInfo();
        info.filePath = new File(activity.getCacheDir(), "edit-video.mp4").getPath();
        info.mimeType = "video";
        ShadowMediaMetadataRetriever.addMetadata(info.filePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(info.filePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        EditorVideoActivity.startEdit(activity, new AlivcEditInputParam.Builder().addMediaInfo(info).setRatio(3).build());
        EditorVideoActivity editor = Robolectric.buildActivity(EditorVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        editor.findViewById(R.id.tvRight).performClick();
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        AliyunVideoParam output = (AliyunVideoParam) shadowOf(editor).getNextStartedActivity().getSerializableExtra("videoParam");
        assertEquals("720x405", output.getOutputWidth() + "x" + output.getOutputHeight());
    }

    /** A frame chosen and confirmed on the cover page comes back to the composer and is the published video's cover. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coverChosenOnCoverPageIsPublished() throws Exception {
        activity.findViewById(R.id.tvRight).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        login("13800004041");
        EditPublishContentActivity composer = Robolectric.buildActivity(EditPublishContentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        composer.findViewById(R.id.editPublishNoteVideoAddCover).performClick();
        Intent open = shadowOf(composer).getNextStartedActivity();
        CoverActivity page = Robolectric.buildActivity(CoverActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric gives a TextureView no surface, so the test hands the page one.
        TextureView video = page.findViewById(R.id.coverEditor);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), video.getWidth(), video.getHeight());
        UCropView crop = page.findViewById(R.id.coverEditorImageCrop);
        waitFor(() -> crop.getCropImageView().getDrawable() != null);
        page.findViewById(R.id.titleRightImage).performClick();
        waitFor(page::isFinishing);
        shadowOf(composer).receiveResult(open, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        File cover = new File(shadowOf(page).getResultIntent().getStringExtra("coverPath"));
        ((EditText) composer.findViewById(R.id.editPublishNoteContent)).setText("edited video with cover");
        composer.findViewById(R.id.editNotePublish).performClick();
        waitFor(composer::isFinishing);
        String thumbnail = ApiManager.getApiService().homeRecommendData(People.map("pageNo", 1, "pageSize", 50)).blockingFirst().result.records
                .stream().filter(note -> "edited video with cover".equals(note.content)).findFirst().get().thumbnail;
        try (InputStream published = new URL(thumbnail).openStream()) {
            assertArrayEquals(Files.readAllBytes(cover.toPath()), published.readAllBytes());
        }
    }

    /**
     * The trim panel and the editor keep the preview inside the span by posting themselves a
     * message at once, again and again, so the looper is run task by task until the condition holds.
     */
    private static void pump(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200000 && !condition.getAsBoolean(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void trimmedVideoGoesToComposer() throws InterruptedException {
        activity.findViewById(R.id.tab_clip).performClick();
        pump(() -> activity.getSupportFragmentManager().findFragmentByTag("music") instanceof CropChooser
                && activity.getSupportFragmentManager().findFragmentByTag("music").getView() != null);
        CropChooser chooser = (CropChooser) activity.getSupportFragmentManager().findFragmentByTag("music");
        chooser.getView().findViewById(R.id.chooserBottomControlConfirm).performClick();
        pump(() -> !chooser.isAdded());
        activity.findViewById(R.id.tvRight).performClick();
        pump(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String photoModel = shadowOf(activity).getNextStartedActivity().getStringExtra("photoModel");
        assertTrue(photoModel.contains("-crop.mp4"));
        // The clip lands in the app's own folder.
        assertTrue(photoModel.contains(activity.getExternalFilesDir(null) + File.separator));
    }

    /** Inflated from a layout, the trim panel has no video yet: it is built with nothing chosen. */
    @Test
    public void trimPanelBuiltFromALayoutStartsEmpty() {
        CropChooseView panel = new CropChooseView(activity, Robolectric.buildAttributeSet().build());
        assertEquals("拖动选择视频片段，已选取0秒", ((TextView) panel.findViewById(R.id.cropDurationTxt)).getText().toString());
    }

    @Test
    public void labelChosenForVideoGoesToComposer() {
        activity.findViewById(R.id.tab_label).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectLabelActivity.class.getName(), select.getComponent().getClassName());
        shadowOf(activity).receiveResult(select, 200, new Intent().putExtra("type", 1).putExtra("typeId", 5).putExtra("title", "猫粮"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.videoProduct).isShown());
        activity.findViewById(R.id.tvRight).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("photoModel").contains("猫粮"));
    }

    @Test
    public void musicConfirmedOnTheOriginalSoundClosesTheTab() {
        activity.findViewById(R.id.tab_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicChooser chooser = (MusicChooser) activity.getSupportFragmentManager().findFragmentByTag("music");
        RecyclerView list = chooser.getView().findViewById(R.id.musicRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        chooser.getView().findViewById(R.id.chooserBottomControlConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chooser.isAdded());
    }

    @Test
    public void musicTabListsServerTracks() {
        activity.findViewById(R.id.tab_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicChooser chooser = (MusicChooser) activity.getSupportFragmentManager().findFragmentByTag("music");
        RecyclerView list = chooser.getView().findViewById(R.id.musicRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // A track is downloaded by FileDownloader's service, which the manifest declares; the system binds it.
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        list.measure(0, 0);
        list.layout(0, 0, 720, 400);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        File track = new File(app.getExternalCacheDir(), "music");
        waitFor(() -> track.list() != null && track.list().length == 1 && new File(track, track.list()[0]).length() > 0);
        assertTrue(app.getPackageManager().resolveService(bind, 0) != null);
    }
}
