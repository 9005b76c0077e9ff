package com.pet.cnn.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.ui.camera.base.utils.FastClickActivityUtil;
import com.pet.cnn.ui.edit.EditorImageActivity;
import com.pet.cnn.ui.edit.filter.FilterChooser;
import com.pet.cnn.ui.publish.album.FeedPublishModel;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.publish.edit.UserParamModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/**
 * J39: the image editor, opened with a photo as the camera and the album open it. Next hands the
 * photos to the composer; the filter tab lists the filters copied from the assets.
 */
public class ImageEditorTest extends AppTestBase {
    private EditorImageActivity activity;
    private String photoPath;

    @Before
    public void openEditor() throws Exception {
        // The guard against a double tap on Next keeps the last tap time across tests, whose clocks all restart.
        Field lastName = FastClickActivityUtil.class.getDeclaredField("sLastName");
        lastName.setAccessible(true);
        lastName.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // GPUImage asks for OpenGL ES 2.0, which every phone this app runs on has.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        File photo = new File(app.getCacheDir(), "edit-photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photoPath = photo.getPath();
        FeedPublishModel model = new FeedPublishModel();
        model.photo = new UserParamModel.PublishParamModel(Collections.singletonList(new Photo(photo.getName(), photoPath, 0L, 400, 300, 0L, "image")));
        model.topicId = "7";
        Intent intent = new Intent(app, EditorImageActivity.class).putExtra("feedPublishModel", new Gson().toJson(model)).putExtra("isCamera", true);
        activity = Robolectric.buildActivity(EditorImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void nextHandsPhotosToComposer() {
        activity.findViewById(R.id.tvRight).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPublishContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("image", next.getStringExtra("dataType"));
        assertEquals("7", next.getStringExtra("topicId"));
        assertTrue(next.getStringExtra("photoModel").contains(photoPath));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterTabListsCopiedFilters() {
        waitFor(() -> new File(activity.getExternalCacheDir(), "RoshalARchive/filter/3_mono/color.png").exists());
        activity.findViewById(R.id.tab_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterChooser chooser = (FilterChooser) activity.getSupportFragmentManager().findFragmentByTag("filter");
        RecyclerView list = chooser.getView().findViewById(R.id.filterRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
