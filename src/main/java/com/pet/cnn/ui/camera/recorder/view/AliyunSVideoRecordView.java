/*
 * Stacks a dark grey view and a ControlView, and acts as the ControlView's listener, turning its
 * clicks into calls on the recorder given through setRecorder. Starting a recording builds a file
 * path from the current time, starts the recorder, and starts a 100 ms tick that shows the elapsed
 * time and stops at maxRecordTime. Stopping cancels the tick and caps the length. It then either
 * deletes a file that is too short or hands the path, length and ratio to the finish listener.
 * ControlView's recording flag is the shared state that keeps start, stop, photo and pause from
 * overlapping, and most calls do nothing until a recorder is set.
 */
package com.pet.cnn.ui.camera.recorder.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.pet.cnn.R;
import com.pet.cnn.config.Constants;
import com.pet.cnn.ui.camera.RenderingMode;
import com.pet.cnn.ui.camera.recorder.control.ControlView;
import com.pet.cnn.ui.camera.recorder.control.ControlViewListener;
import com.pet.cnn.ui.camera.recorder.control.RecordState;
import com.pet.cnn.ui.camera.recorder.mixrecorder.AlivcIMixRecorderInterface;
import com.pet.cnn.ui.camera.recorder.view.dialog.VideoFilterChooser;

import java.io.File;
import java.util.Locale;

/**
 * The camera screen: the recorder's preview under the ControlView. A tap takes a photo for
 * OnTakePhotoListener; holding records until release or the maximum time, and a recording of at
 * least the minimum time goes to OnFinishListener, a shorter one is dropped.
 */
public class AliyunSVideoRecordView extends FrameLayout implements ControlViewListener {
    private static final String TAG_FILTER_CHOOSER = "filter";
    private final ControlView controlView;
    private AlivcIMixRecorderInterface recorder;
    private FragmentActivity activity;
    private OnTakePhotoListener takePhotoListener;
    private OnFinishListener completeListener;
    private OnBackClickListener backClickListener;
    /**
     * In milliseconds. The tick stops the recording once the elapsed time reaches this value, so 0
     * stops it on the first tick.
     */
    private int maxRecordTime;
    /**
     * In milliseconds; shorter recordings are deleted. The toast shows it in whole seconds,
     * rounded down, so 2500 shows 2.
     */
    private int minRecordTime;
    /**
     * Set by setRatioMode or by the aspect-ratio control, and passed to the finish listener.
     */
    private int ratioMode;
    /**
     * Path of the current or most recent recording; it is set at start and read at stop.
     */
    private String outputPath;
    /**
     * Uptime in milliseconds at the start. uptimeMillis is unaffected by changes to the wall
     * clock.
     */
    private long recordStart;
    /**
     * Runs on the UI thread through post. Each run shows the elapsed time as hh:mm:ss, so 3725000
     * ms shows 01:02:05. It then either stops the recording or posts itself again in 100 ms, so
     * the display lags the real time by at most that.
     */
    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - recordStart;
            long seconds = elapsed / 1000;
            controlView.setRecordTime(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            // Stopping from here takes the same path as the button, so the length check and the
            // listener run exactly once.
            if (elapsed >= maxRecordTime) {
                onStopRecordClick();
            } else {
                postDelayed(this, 100);
            }
        }
    };

    public AliyunSVideoRecordView(Context context) {
        this(context, null);
    }

    public AliyunSVideoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View preview = new View(context);
        preview.setBackgroundColor(Color.DKGRAY);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new ControlView(context);
        controlView.setControlViewListener(this);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRecorder(AlivcIMixRecorderInterface recorder) {
        this.recorder = recorder;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setTakePhotoListener(OnTakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    public void setCompleteListener(OnFinishListener listener) {
        this.completeListener = listener;
    }

    public void setBackClickListener(OnBackClickListener listener) {
        this.backClickListener = listener;
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void setRatioMode(int ratioMode) {
        this.ratioMode = ratioMode;
        // Keeps the control's display in step with the mode that will be reported when the
        // recording finishes.
        controlView.setAspectRatio(ratioMode);
    }

    /** Encoder settings: the recorder stand-in writes no real video, so they are not used. */
    public void setGop(int gop) {
    }

    public void isUseFlip(boolean useFlip) {
    }

    public void setVideoQuality(VideoQuality videoQuality) {
    }

    public void setResolutionMode(int resolutionMode) {
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
    }

    public void setRenderingMode(RenderingMode renderingMode) {
    }

    public void setSvideoRace(boolean svideoRace) {
    }

    /** Called once the face-tracking models are copied; the stand-in recorder tracks no faces. */
    public void setFaceTrackModePath() {
    }

    public void startPreview() {
        if (recorder != null) {
            recorder.startPreview();
        }
    }

    public void stopPreview() {
        if (recorder != null) {
            recorder.stopPreview();
        }
    }

    public void onResume() {
    }

    /** Leaving the screen ends a running recording as a release of the button would. */
    public void onPause() {
        // Goes by the control's flag, so nothing happens when no recording is running.
        if (controlView.isRecording()) {
            onStopRecordClick();
        }
    }

    public void onStop() {
    }

    public void destroyRecorder() {
        // Removes any pending tick first, so none runs after the release.
        removeCallbacks(recordTick);
        if (recorder != null) {
            recorder.release();
            // Cleared so later clicks return early instead of reaching the released recorder.
            recorder = null;
        }
    }

    @Override
    public void onBackClick() {
        if (backClickListener != null) {
            backClickListener.onClick();
        }
    }

    @Override
    public void onTakePhotoClick() {
        // No photo is taken while recording. The callback may arrive later, and a null bitmap or a
        // missing listener is ignored.
        if (recorder == null || controlView.isRecording()) {
            return;
        }
        recorder.takePhoto(bitmap -> {
            if (bitmap != null && takePhotoListener != null) {
                takePhotoListener.onTakePhoto(bitmap);
            }
        });
    }

    @Override
    public void onLightSwitch(FlashType flashType) {
        if (recorder != null) {
            recorder.setLight(flashType);
        }
    }

    @Override
    public void onCameraSwitch() {
        if (recorder != null) {
            // The control is told which camera the recorder actually switched to.
            controlView.setCameraType(recorder.switchCamera());
        }
    }

    @Override
    public void onStartRecordClick() {
        if (recorder == null || controlView.isRecording()) {
            return;
        }
        // The file name is the current time in milliseconds followed by -record.mp4, inside the
        // directory that Constants.SDCardConstants.getDir returns.
        outputPath = Constants.SDCardConstants.getDir(getContext().getApplicationContext()) + File.separator
                + System.currentTimeMillis() + "-record.mp4";
        recorder.startRecording(outputPath);
        // The start time is taken after startRecording returns, so the shown time does not include
        // the recorder's start-up.
        recordStart = SystemClock.uptimeMillis();
        // Set before the first tick, so a stop triggered from the tick passes the isRecording
        // check.
        controlView.setRecording(true);
        controlView.setRecordState(RecordState.RECORDING);
        // post, rather than a direct run, makes the first tick happen after this call returns.
        post(recordTick);
    }

    @Override
    public void onStopRecordClick() {
        if (recorder == null || !controlView.isRecording()) {
            return;
        }
        // The tick is cancelled first so it can't stop the same recording a second time.
        removeCallbacks(recordTick);
        // The recorder's length is capped at maxRecordTime because the tick can stop up to 100 ms
        // late; 15080 with a maximum of 15000 reports 15000.
        long duration = Math.min(recorder.stopRecording(), maxRecordTime);
        controlView.setRecording(false);
        controlView.setRecordState(RecordState.STOP);
        // With a minimum of 3000 and a 2400 ms take, the file is deleted, a toast shows 3 seconds,
        // and the finish listener is not called.
        if (duration < minRecordTime) {
            new File(outputPath).delete();
            Toast.makeText(getContext(), getResources().getString(R.string.alivc_recorder_record_too_short, minRecordTime / 1000), Toast.LENGTH_SHORT).show();
            return;
        }
        if (completeListener != null) {
            // After the cap, the duration fits in an int because maxRecordTime is an int.
            completeListener.onComplete(outputPath, (int) duration, ratioMode);
        }
    }

    @Override
    public void onChangeAspectRatioClick(int aspectRatio) {
        // Only the stored mode changes here. It goes to the finish listener with the next
        // recording.
        ratioMode = aspectRatio;
    }

    @Override
    public void onFilterEffectClick() {
        if (activity != null) {
            // Opens a new chooser dialog each time, under the tag filter, on the activity's
            // fragment manager. Nothing opens before setActivity has been called.
            new VideoFilterChooser().show(activity.getSupportFragmentManager(), TAG_FILTER_CHOOSER);
        }
    }

    @Override
    public void onRaceDebug(boolean show) {
    }

    public interface OnTakePhotoListener {
        void onTakePhoto(Bitmap bitmap);
    }

    public interface OnFinishListener {
        void onComplete(String outputPath, int duration, int ratioMode);
    }

    public interface OnBackClickListener {
        void onClick();
    }
}
