/*
 * Drives the camera tab of the publish screen in Robolectric by sending raw touch events to the
 * shutter and reading which editor the activity starts. Every test begins in openCamera. It resets
 * the shared fast-click time, grants camera and audio permissions, opens the publish screen in
 * camera mode with topic 7, and advances the looper. The hold helper presses, waits in looper
 * time, releases, and returns the next started intent or null. The tests compare that intent's
 * target and extras with the photo or recording they expect.
 */
package com.pet.cnn.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.ui.camera.PublishCameraAliyunFragment;
import com.pet.cnn.ui.camera.base.utils.FastClickUtil;
import com.pet.cnn.ui.camera.media.MediaInfo;
import com.pet.cnn.ui.edit.EditorImageActivity;
import com.pet.cnn.ui.edit.EditorVideoActivity;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.album.FeedPublishModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The camera tab of the publish screen. A tap takes a photo for the image editor; holding
 * records, and a recording of 3 to 60 seconds goes to the video editor.
 */
public class CameraTest extends AppTestBase {
    private PublishActivity activity;
    private View shutter;

    @Before
    public void openCamera() throws Exception {
        // The fast-click guard keeps the last click time across tests, whose clocks all restart.
        Field lastClick = FastClickUtil.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        // A negative time lies before the restarted clock's zero, so the first tap of each test is
        // not taken for a repeat of the previous test's tap.
        lastClick.setLong(null, -1000);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(app, PublishActivity.class).putExtra("publishType", "camera").putExtra("topicId", "7").putExtra("topicName", "猫");
        activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        // Runs the pending main-looper tasks so that posted startup work, such as the fragment
        // commit checked below, has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.publishContainer) instanceof PublishCameraAliyunFragment);
        shutter = activity.findViewById(R.id.cameraStart);
        // Advances the looper clock 600 ms so that tasks posted with delays up to that length have
        // run before a test first touches the shutter.
        idle(600);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, at local point (10, 10) with no
        // meta state; every call builds a new event.
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private Intent hold(long ms) {
        touch(MotionEvent.ACTION_DOWN);
        idle(ms);
        touch(MotionEvent.ACTION_UP);
        idle(100);
        // Null when the press started no activity, which is how the too-short case shows itself.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tapTakesPhotoForImageEditor() {
        touch(MotionEvent.ACTION_DOWN);
        // No looper time passes between down and up, so the press counts as a tap, and the editor
        // intent is read straight away.
        touch(MotionEvent.ACTION_UP);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorImageActivity.class.getName(), next.getComponent().getClassName());
        FeedPublishModel model = new Gson().fromJson(next.getStringExtra("feedPublishModel"), FeedPublishModel.class);
        assertEquals("image", model.dataType);
        assertEquals("7", model.topicId);
        assertTrue(new File(model.photo.photos.get(0).originalPath).length() > 0);
    }

    @Test
    public void recordingGoesToVideoEditor() {
        // Every hold in these tests adds the same 500 ms; the remaining 4000 ms are expected to
        // come back as a duration of at least 3000.
        Intent next = hold(500 + 4000);
        assertEquals(EditorVideoActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<MediaInfo> infos = next.getParcelableArrayListExtra("mediaInfos");
        assertEquals("video", infos.get(0).mimeType);
        assertTrue(infos.get(0).duration >= 3000);
        assertTrue(new File(infos.get(0).filePath).exists());
        assertEquals("7", new Gson().fromJson(next.getStringExtra("feedPublishModel"), FeedPublishModel.class).topicId);
    }

    @Test
    public void recordingUnderThreeSecondsIsDropped() {
        // 500 + 1000 ms keeps the recording under the 3 second floor, so no editor starts, a toast
        // appears and the timer is hidden.
        assertNull(hold(500 + 1000));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.cameraTimer).isShown());
    }

    @Test
    public void recordingStopsAtSixtySeconds() {
        touch(MotionEvent.ACTION_DOWN);
        // The finger stays down for 61.5 s, past the 60 s cap, so the editor must start without a
        // release and with a duration of exactly 60000.
        idle(500 + 61000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        ArrayList<MediaInfo> infos = next.getParcelableArrayListExtra("mediaInfos");
        assertEquals(60000, infos.get(0).duration);
        touch(MotionEvent.ACTION_UP);
        idle(100);
        // Releasing after the automatic stop must not start a second editor.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
