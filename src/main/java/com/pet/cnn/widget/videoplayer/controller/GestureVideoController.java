package com.pet.cnn.widget.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.pet.cnn.widget.videoplayer.util.PlayerUtils;

/**
 * A controller with gestures: a tap shows or hides the controls, a double tap pauses or plays,
 * and while gestures are enabled a horizontal slide seeks, a vertical slide on the left half
 * changes the brightness and on the right half the volume.
 */
public abstract class GestureVideoController<T extends MediaPlayerControl> extends BaseVideoController<T>
        implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    public interface GestureListener {
        void onStartSlide();

        void onStopSlide();

        void onVolumeChange(int percent);

        void onBrightnessChange(int percent);

        void onPositionChange(int slidePosition, int currentPosition, int duration);
    }

    protected boolean mIsGestureEnabled;
    private GestureDetector mGestureDetector;
    private GestureListener mGestureListener;
    private AudioManager mAudioManager;
    private boolean mFirstTouch, mChangePosition, mChangeBrightness, mChangeVolume;
    private int mStreamVolume, mSeekPosition = -1;
    private float mBrightness;

    public GestureVideoController(Context context) {
        this(context, null);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mGestureDetector = new GestureDetector(getContext(), this);
        mGestureDetector.setOnDoubleTapListener(this);
        setOnTouchListener((v, event) -> {
            boolean handled = mGestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (mSeekPosition >= 0) {
                    mMediaPlayer.seekTo(mSeekPosition);
                    mSeekPosition = -1;
                }
                if ((mChangePosition || mChangeBrightness || mChangeVolume) && mGestureListener != null) {
                    mGestureListener.onStopSlide();
                }
            }
            return handled;
        });
    }

    public void setGestureListener(GestureListener gestureListener) {
        mGestureListener = gestureListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (mMediaPlayer == null) return false;
        mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mBrightness = activity == null ? 0 : activity.getWindow().getAttributes().screenBrightness;
        mFirstTouch = true;
        mChangePosition = mChangeBrightness = mChangeVolume = false;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (mShowing) {
            hide();
        } else {
            show();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!mIsLocked && mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!mIsGestureEnabled || mIsLocked || e1 == null) return false;
        float deltaX = e1.getX() - e2.getX();
        float deltaY = e1.getY() - e2.getY();
        if (mFirstTouch) {
            mChangePosition = Math.abs(distanceX) >= Math.abs(distanceY);
            if (!mChangePosition) {
                if (e2.getX() > getWidth() / 2f) {
                    mChangeVolume = true;
                } else {
                    mChangeBrightness = true;
                }
            }
            if (mGestureListener != null) mGestureListener.onStartSlide();
            mFirstTouch = false;
        }
        if (mChangePosition) {
            slideToChangePosition(deltaX);
        } else if (mChangeBrightness) {
            slideToChangeBrightness(deltaY);
        } else if (mChangeVolume) {
            slideToChangeVolume(deltaY);
        }
        return true;
    }

    /**
     * A slide over the whole width moves the position by two minutes, within the duration.
     */
    protected void slideToChangePosition(float deltaX) {
        int width = getMeasuredWidth();
        int duration = (int) mMediaPlayer.getDuration();
        int currentPosition = (int) mMediaPlayer.getCurrentPosition();
        int position = (int) (-deltaX / width * 120000 + currentPosition);
        position = Math.max(0, Math.min(position, duration));
        if (mGestureListener != null) {
            mGestureListener.onPositionChange(position, currentPosition, duration);
        }
        mSeekPosition = position;
    }

    private void slideToChangeBrightness(float deltaY) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        float start = mBrightness < 0 ? 0.5f : mBrightness;
        float brightness = Math.max(0.01f, Math.min(1f, deltaY * 2 / getMeasuredHeight() + start));
        attributes.screenBrightness = brightness;
        activity.getWindow().setAttributes(attributes);
        if (mGestureListener != null) mGestureListener.onBrightnessChange((int) (brightness * 100));
    }

    private void slideToChangeVolume(float deltaY) {
        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float index = deltaY * 2 / getMeasuredHeight() * streamMaxVolume + mStreamVolume;
        index = Math.max(0, Math.min(index, streamMaxVolume));
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) index, 0);
        if (mGestureListener != null && streamMaxVolume > 0) {
            mGestureListener.onVolumeChange((int) (index / streamMaxVolume * 100));
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
