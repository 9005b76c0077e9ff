package com.pet.cnn.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.ui.camera.base.utils.FastClickActivityUtil;
import com.pet.cnn.ui.camera.media.MediaInfo;
import com.pet.cnn.ui.camera.recorder.view.music.MusicChooser;
import com.pet.cnn.ui.edit.EditorVideoActivity;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/**
 * J40: the video editor, opened with a recording as the camera opens it. Next composes the video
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
    }

    @Test
    public void musicTabListsServerTracks() {
        activity.findViewById(R.id.tab_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicChooser chooser = (MusicChooser) activity.getSupportFragmentManager().findFragmentByTag("music");
        RecyclerView list = chooser.getView().findViewById(R.id.musicRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }
}
