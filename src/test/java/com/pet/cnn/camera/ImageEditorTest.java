/*
 * Opens the image editor in Robolectric with a generated blue JPEG wrapped in a FeedPublishModel,
 * as the camera hands it over. The tests drive its tabs by clicking views and reading fragments,
 * adapters and started intents. openEditor resets the Next guard, reports OpenGL ES 2.0 to the
 * activity manager, and calls open; a test may call open again with another size to replace the
 * activity. Label flows deliver through receiveResult the reply a label page would send, while
 * cropSquare runs uCrop's activity for real. Tests that need real text widths or matrices switch
 * to native graphics, and the long-photo test also swaps GPUImage for a shadow that returns its
 * input.
 */
package com.pet.cnn.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.ui.camera.base.utils.FastClickActivityUtil;
import com.pet.cnn.ui.edit.EditorImageActivity;
import com.pet.cnn.ui.edit.adapter.EditorImageAdapter;
import com.pet.cnn.ui.edit.filter.FilterChooser;
import com.pet.cnn.ui.edit.paster.PasterChooser;
import com.pet.cnn.ui.label.SelectLabelActivity;
import com.pet.cnn.ui.publish.album.FeedPublishModel;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.widget.tag.RandomDragEditTagView;
import com.pet.cnn.widget.tag.TagModel;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The image editor, opened with a photo as the camera and the album open it. Next hands the
 * photos to the composer; the filter tab lists the filters copied from the assets; a chosen label
 * stands whole on the photo; the crop tab crops the photo in uCrop's screen, and the label stays on it;
 * a cropped long photo reaches the composer cropped.
 */
public class ImageEditorTest extends AppTestBase {
    private EditorImageActivity activity;
    private String photoPath;

    @Before
    public void openEditor() throws Exception {
        // The guard against a double tap on Next keeps the last tap time across tests, whose clocks all restart.
        Field lastName = FastClickActivityUtil.class.getDeclaredField("sLastName");
        lastName.setAccessible(true);
        // Clearing the field leaves no remembered tap from an earlier test.
        lastName.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // GPUImage asks for OpenGL ES 2.0, which every phone this app runs on has.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        open(400, 300);
    }

    private void open(int width, int height) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The size is part of the file name, so the 300x1000 photo of the long-photo test does not
        // overwrite the default 400x300 one.
        File photo = new File(app.getCacheDir(), "edit-photo-" + width + "x" + height + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photoPath = photo.getPath();
        FeedPublishModel model = new FeedPublishModel();
        // The Photo carries the same width and height as the bitmap, and the model goes in as Gson
        // JSON in the feedPublishModel extra, the form the camera sends.
        model.photo = new UserParamModel.PublishParamModel(Collections.singletonList(new Photo(photo.getName(), photoPath, 0L, width, height, 0L, "image")));
        model.topicId = "7";
        Intent intent = new Intent(app, EditorImageActivity.class).putExtra("feedPublishModel", new Gson().toJson(model)).putExtra("isCamera", true);
        activity = Robolectric.buildActivity(EditorImageActivity.class, intent).setup().get();
        // 800 ms of looper time let delayed setup work run before the test clicks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void nextHandsPhotosToComposer() {
        activity.findViewById(R.id.tvRight).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still finds it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPublishContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("image", next.getStringExtra("dataType"));
        assertEquals("7", next.getStringExtra("topicId"));
        // The photo model is JSON text, so finding the original path inside it shows the photo was
        // handed on.
        assertTrue(next.getStringExtra("photoModel").contains(photoPath));
        // The editor finishes itself after the hand-off.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedStickerLandsOnPhoto() {
        activity.findViewById(R.id.tab_paster).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PasterChooser chooser = (PasterChooser) activity.getSupportFragmentManager().findFragmentByTag("paster");
        RecyclerView stickers = chooser.getView().findViewById(R.id.rvSticker);
        // The list is measured and laid out by hand at 720x600 so that it creates item views;
        // child 0 is then the first sticker.
        stickers.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        stickers.layout(0, 0, 720, 600);
        stickers.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerView photo = activity.findViewById(R.id.itemEditViewImageOut);
        assertEquals(1, photo.getStickers().size());
        // Picking a sticker both adds exactly one sticker to the photo's StickerView and closes
        // the chooser.
        assertFalse(chooser.isAdded());
    }

    @Test
    public void filterTabListsCopiedFilters() {
        // The filter list is built from the copied files, so the test waits for this copied asset
        // to exist before opening the tab.
        waitFor(() -> new File(activity.getExternalCacheDir(), "RoshalARchive/filter/3_mono/color.png").exists());
        activity.findViewById(R.id.tab_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterChooser chooser = (FilterChooser) activity.getSupportFragmentManager().findFragmentByTag("filter");
        RecyclerView list = chooser.getView().findViewById(R.id.filterRecycler);
        // Four items are expected once the copied filters have been read.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void chosenLabelShowsOnPhotoAndReachesComposer() {
        activity.findViewById(R.id.tab_label).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectLabelActivity.class.getName(), pick.getComponent().getClassName());
        // This stands in for the label page. The reply carries result code 200 and the type,
        // typeId and title extras the editor reads, and receiveResult matches it to the request
        // through the pick intent.
        shadowOf(activity).receiveResult(pick, 200, new Intent().putExtra("type", 1).putExtra("typeId", 42).putExtra("title", "全价犬粮 2kg"));
        // The new label is the first child of the label layer.
        RandomDragEditTagView tag = (RandomDragEditTagView) ((ViewGroup) activity.findViewById(R.id.itemEditViewLabel)).getChildAt(0);
        assertEquals("全价犬粮 2kg", tag.getTagText());
        activity.findViewById(R.id.tvRight).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String photos = shadowOf(activity).getNextStartedActivity().getStringExtra("photoModel");
        TagModel sent = new Gson().fromJson(photos, UserParamModel.PublishParamModel.class).photos.get(0).tagModels.get(0);
        assertEquals("全价犬粮 2kg", sent.title);
        assertEquals(42, sent.typeId);
        // x and y reach the composer as fractions of the photo's size, each in [0, 1).
        assertTrue(sent.x >= 0 && sent.x < 1 && sent.y >= 0 && sent.y < 1);
    }

    /**
     * Labels land at random points; one whose text stands left of its dot runs leftwards from it, so
     * each stays whole on the photo, and stands at the same place when the page is built again.
     * Native graphics: text has its real width.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void labelsStayWholeOnPhoto() {
        // Placement is random, so 30 rounds give many positions a chance to cross the photo's
        // edges.
        for (int i = 0; i < 30; i++) {
            activity.findViewById(R.id.tab_label).performClick();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 200, new Intent().putExtra("type", 1).putExtra("typeId", 42).putExtra("title", "全价犬粮 2kg"));
            shadowOf(Looper.getMainLooper()).idle();
            View photo = activity.findViewById(R.id.itemEditViewImage);
            View tag = ((ViewGroup) activity.findViewById(R.id.itemEditViewLabel)).getChildAt(0);
            assertTrue(tag.getX() >= photo.getLeft() && tag.getX() + tag.getWidth() <= photo.getRight());
            // Leaving the mosaic panel builds the page again from the saved labels.
            activity.findViewById(R.id.tab_mosaic).performClick();
            // Cancel leaves the mosaic panel without applying anything; the page rebuild that
            // follows restores labels from the saved ones.
            activity.findViewById(R.id.chooserBottomControlCancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup labels = activity.findViewById(R.id.itemEditViewLabel);
            // The restored label must stand within one pixel of where it stood before the rebuild.
            assertEquals(tag.getX(), labels.getChildAt(0).getX(), 1);
            // Clearing the layer lets the next round's label be found as child 0.
            labels.removeAllViews();
        }
    }

    /** Native graphics: uCrop places its crop rectangle with real matrices. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropOpensUCropAndReturnsCroppedPhoto() {
        activity.findViewById(R.id.tab_label).performClick();
        // A label is placed before cropping so the test can show that it survives the crop.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 200, new Intent().putExtra("type", 1).putExtra("typeId", 42).putExtra("title", "全价犬粮 2kg"));
        cropSquare();
        RecyclerView pages = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.viewPager2)).getChildAt(0);
        // The page's Photo records where the cropped file was written.
        String cropped = ((EditorImageAdapter) pages.getAdapter()).getData().get(0).croppedPath;
        assertTrue(cropped.endsWith("_FeedCrop.jpg") && new File(cropped).length() > 0);
        // The mosaic works on the square cropped photo, and the label outlives both page rebuilds.
        ViewGroup.LayoutParams canvas = activity.findViewById(R.id.mosaicEditView).getLayoutParams();
        // After the crop, the mosaic canvas takes the square photo's shape; the change may arrive
        // after a delay, hence the wait.
        waitFor(() -> canvas.width == canvas.height);
        activity.findViewById(R.id.tab_mosaic).performClick();
        // Confirming the mosaic writes mosaicPath. A square result shows the mosaic worked on the
        // cropped photo, not on the 400x300 original.
        activity.findViewById(R.id.chooserBottomControlConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Photo photo = ((EditorImageAdapter) pages.getAdapter()).getData().get(0);
        Bitmap mosaicked = BitmapFactory.decodeFile(photo.mosaicPath);
        assertEquals(mosaicked.getWidth(), mosaicked.getHeight());
        RandomDragEditTagView tag = (RandomDragEditTagView) ((ViewGroup) activity.findViewById(R.id.itemEditViewLabel)).getChildAt(0);
        assertEquals("全价犬粮 2kg", tag.getTagText());
        activity.findViewById(R.id.tvRight).performClick();
        // Next writes the labels into the same Photo object the adapter holds, which is read here.
        assertEquals("全价犬粮 2kg", photo.tagModels.get(0).title);
    }

    /** A long photo cropped square reaches the composer square, not as its long original (the screen is taller than it). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = UnfilteredGPUImage.class)
    public void croppedLongPhotoReachesComposerCropped() throws Exception {
        // Replaces the 400x300 editor from openEditor with one holding a 300x1000 photo. At xhdpi
        // the 360x640 dp screen is 720x1280 px, taller than the photo.
        open(300, 1000);
        cropSquare();
        activity.findViewById(R.id.tvRight).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String photos = shadowOf(activity).getNextStartedActivity().getStringExtra("photoModel");
        // editedPath is the file the editor wrote through GPUImage. With the shadow installed it
        // holds the unfiltered input, so its shape is the crop's shape.
        Bitmap sent = BitmapFactory.decodeFile(new Gson().fromJson(photos, UserParamModel.PublishParamModel.class).photos.get(0).editedPath);
        // The 300x1000 original would fail this check; only a 1:1 crop passes it.
        assertEquals(sent.getWidth(), sent.getHeight());
    }

    /** Crops the page 1:1 in uCrop's screen and hands the result back. */
    private void cropSquare() {
        activity.findViewById(R.id.tab_clip).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // uCrop's activity is built for real from the intent the editor started, so the result
        // comes from an actual crop.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        UCropView view = cropper.findViewById(com.yalantis.ucrop.R.id.ucrop);
        // The aspect ratio is chosen only after the crop view has a drawable to show.
        waitFor(() -> view.getCropImageView().getDrawable() != null);
        ((ViewGroup) cropper.findViewById(com.yalantis.ucrop.R.id.layout_aspect_ratio)).getChildAt(0).performClick();
        // With the first aspect-ratio option picked, the crop menu item saves the result and
        // finishes uCrop.
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // uCrop's result goes back under the intent that opened it, so the editor matches it to
        // its request.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // Runs the editor's handling of the result, which updates the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric has no OpenGL, so GPUImage hands back, unfiltered, the photo it was given. */
    @Implements(GPUImage.class)
    public static class UnfilteredGPUImage {
        /**
         * Set by setImage and returned by the no-argument call; null until setImage runs, or if
         * the file cannot be decoded.
         */
        private Bitmap photo;

        @Implementation
        protected void setImage(File file) {
            // Decodes the file the editor hands over, keeping its original size.
            photo = BitmapFactory.decodeFile(file.getPath());
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied() {
            return photo;
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
            // Returns the very bitmap passed in, with no filter and no copy.
            return bitmap;
        }
    }
}
