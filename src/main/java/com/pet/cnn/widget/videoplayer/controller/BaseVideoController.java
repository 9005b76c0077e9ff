package com.pet.cnn.widget.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;

import com.pet.cnn.widget.videoplayer.util.PlayerUtils;

import java.util.Formatter;
import java.util.Locale;
import com.pet.cnn.widget.videoplayer.player.VideoView;

/**
 * Base of the video controllers: inflates the controller layout, follows the player's states,
 * refreshes the progress while playing and hides itself after a timeout.
 */
public abstract class BaseVideoController<T extends MediaPlayerControl> extends FrameLayout {

    protected View mControllerView;
    protected T mMediaPlayer;
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    protected int mCurrentPlayState;
    protected int mCurrentPlayerState;
    protected OrientationEventListener mOrientationHelper;

    protected Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    protected Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                postDelayed(mShowProgress, 1000 - pos % 1000);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        mOrientationHelper = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                BaseVideoController.this.onOrientationChanged(orientation);
            }
        };
    }

    public void setMediaPlayer(T mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (playState == VideoView.STATE_IDLE) {
            removeCallbacks(mShowProgress);
            removeCallbacks(mFadeOut);
            mIsLocked = false;
        }
    }

    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
    }

    public void setEnableOrientation(boolean enableOrientation) {
        if (enableOrientation) {
            mOrientationHelper.enable();
        } else {
            mOrientationHelper.disable();
        }
    }

    public void onOrientationChanged(int orientation) {
    }

    /**
     * Refreshes the progress views; returns the position in ms.
     */
    protected int setProgress() {
        return 0;
    }

    public void show() {
    }

    public void hide() {
    }

    public void showNetWarning() {
    }

    public void hideNetWarning() {
    }

    public void setThumbRotation(float rotation) {
    }

    /**
     * Called when the player is released.
     */
    public void release() {
    }

    /**
     * Called when the player is given a new url.
     */
    public void resetControllerData(String url) {
    }

    /**
     * @return true when the controller consumed the back key
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void doStartStopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || mMediaPlayer == null) return;
        if (mMediaPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mMediaPlayer.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mMediaPlayer.startFullScreen();
        }
    }

    protected void stopFullScreenFromUser() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mMediaPlayer.stopFullScreen();
    }

    /**
     * Formats ms as mm:ss, or h:mm:ss from an hour on.
     */
    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
