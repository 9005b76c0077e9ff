/*
 * Video controller for the preview screen, built on GestureVideoController. initView binds the
 * layout's views and wires the pause button, the seek bar and the gesture callbacks to this
 * object. setPlayState mirrors player states onto the icons and starts or stops the mShowProgress
 * refresh. setProgress maps the playback position onto the seek bar and the time label. While the
 * user drags, refreshes stop, and on release the player seeks to the new point. On completion
 * replay restarts playback, and hide() keeps the bottom bar on screen.
 */
package com.pet.cnn.ui.publish.preview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.ui.video.videotiktok.TikTokImageView;
import com.pet.cnn.ui.video.videotiktok.TikTokPresenter;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.video.CutoutUtil;
import com.pet.cnn.widget.videoplayer.controller.GestureVideoController;
import com.pet.cnn.widget.videoplayer.controller.MediaPlayerControl;
import com.pet.cnn.widget.videoplayer.util.L;
import com.pet.cnn.widget.videoplayer.util.PlayerUtils;
import com.pet.cnn.widget.videoplayer.player.VideoView;

/**
 * 视频预览控制器
 */
public class PreviewVideoController<T extends MediaPlayerControl> extends GestureVideoController<T> implements View.OnClickListener, GestureVideoController.GestureListener, SeekBar.OnSeekBarChangeListener {

    private Activity activity;

    private RelativeLayout videoRootView;//最外层布局

    private TikTokImageView thumb;

    private RelativeLayout videoBottomSecond;
    private SeekBar seekBarSecond;


    private RelativeLayout videoRL;


    private ImageView mFullScreenButton;
    private LinearLayout bottom_container;//底部容器
    private int mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean isFull = false;
    private ImageView videoPause;
    private TextView mSysTime;//系统当前时间
    private ImageView mPlayButton;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, setProgress
     * returns 0 without touching the bar, so the refresh loop cannot pull the thumb away from the
     * user's finger.
     */
    private boolean mIsDragging;
    /**
     * Set on each attach to the window; mPadding is filled only when cutout display is allowed and
     * otherwise keeps its last value (0 at first).
     */
    protected boolean mNeedAdaptCutout;//是否需要适配刘海屏
    protected int mPadding;

    public PreviewVideoController(@NonNull Context context) {
        super(context);
    }

    public PreviewVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_preview_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        // These lookups read mControllerView, a superclass field, so they come after the super
        // call.
        videoRootView=mControllerView.findViewById(R.id.videoRootView);

        thumb=mControllerView.findViewById(R.id.iv_thumb);
        videoBottomSecond=mControllerView.findViewById(R.id.videoBottomSecond);

        seekBarSecond=mControllerView.findViewById(R.id.seekBarSecond);
        videoRL=mControllerView.findViewById(R.id.videoRL);
        videoPause=mControllerView.findViewById(R.id.videoPause);
        mFullScreenButton=mControllerView.findViewById(R.id.fullscreen);
        mSysTime=mControllerView.findViewById(R.id.startTime);
        bottom_container=mControllerView.findViewById(R.id.bottom_container);

        mPlayButton=mControllerView.findViewById(R.id.iv_play);
        // The bottom bar with the seek bar is visible from the start, and hide() never takes it
        // away.
        videoBottomSecond.setVisibility(VISIBLE);
        videoPause.setOnClickListener(this);
        seekBarSecond.setOnSeekBarChangeListener(this);
        // All gesture callbacks below are empty, so gestures do nothing extra on this screen.
        setGestureListener(this);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setData(Activity activity, TikTokPresenter tikTokPresenter, VideoModel videoModel) {
        this.activity=activity;
    }
    @Override
    public void setMediaPlayer(T mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checked on every attach so the padding follows the window the controller is placed in.
        checkCutout();
    }

    /**
     * 检查是否需要适配刘海屏
     */
    private void checkCutout() {
        mNeedAdaptCutout = CutoutUtil.allowDisplayToCutout(getContext());
        if (mNeedAdaptCutout) {
            // The padding equals the status-bar height, in pixels.
            mPadding = (int) PlayerUtils.getStatusBarHeight(getContext());
        }
        L.d("needAdaptCutout: " + mNeedAdaptCutout + " padding: " + mPadding);
    }


    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case VideoView.STATE_PREPARED:
                PetLogs.s("setPlayState STATE_PREPARED");
                break;
            case VideoView.STATE_BUFFERING:
                PetLogs.s("setPlayState STATE_BUFFERING");
                // Buffering can happen while playing or paused, so the play icon follows
                // isPlaying() instead of a fixed value.
                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                break;
            case VideoView.STATE_BUFFERED:
                PetLogs.s("setPlayState STATE_BUFFERED");
                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                break;
            case VideoView.STATE_PLAYING:
                PetLogs.s("setPlayState   STATE_PLAYING");
                // Posting mShowProgress starts the progress refresh; the error and completion
                // cases remove it again.
                post(mShowProgress);
                mPlayButton.setSelected(true);
                videoPause.setImageResource(R.mipmap.pause_icon);
                break;
            case VideoView.STATE_PAUSED:
                PetLogs.s("setPlayState STATE_PAUSED");
                mPlayButton.setSelected(false);
                videoPause.setImageResource(R.mipmap.play_small_icon);
                break;
            case VideoView.STATE_ERROR:
                PetLogs.s("setPlayState STATE_ERROR");
                removeCallbacks(mFadeOut);
                hide();
                removeCallbacks(mShowProgress);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                PetLogs.s("setPlayState  STATE_PLAYBACK_COMPLETED");
                // Playback restarts from the start on completion, and mIsLocked is cleared so that
                // onBackPressed no longer just reshows the controls.
                mMediaPlayer.replay(true);//重新播放
                hide();
                removeCallbacks(mShowProgress);
                mIsLocked = false;
                break;
            case VideoView.STATE_IDLE:
                // Going idle resets both the played and the buffered progress to 0.
                seekBarSecond.setProgress(0);
                seekBarSecond.setSecondaryProgress(0);
                break;
        }
    }

    /**
     * The fragment loads the cover image into this view; setProgress hides it once the player
     * reports a positive duration.
     */
    public TikTokImageView getThumb(){
        return thumb;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.videoPause) {//控制视频的暂停/播放
            pauseOrPlay();

        }

    }

    /**
     * 切换暂停/播放，缓冲中不处理
     */
    private void pauseOrPlay() {
        // Taps are ignored while buffering, so the icon cannot get out of step with the
        // player.
        if (mCurrentPlayState == VideoView.STATE_BUFFERING) {
            return;
        }
        // Toggles on the player's live state, and swaps the icon at once instead of waiting for
        // setPlayState.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            videoPause.setImageResource(R.mipmap.play_small_icon);
        } else {
            mMediaPlayer.start();
            videoPause.setImageResource(R.mipmap.pause_icon);
        }
    }


    @Override
    public void hide() {
        // Overridden so the bottom bar stays visible and mShowing stays true; only hideAllViews
        // removes the bar.
        videoBottomSecond.setVisibility(VISIBLE);
        mShowing = true;
    }

    /**
     * 隐藏底部的控制的控件
     */
    private void hideAllViews() {
        videoBottomSecond.setVisibility(GONE);
    }

    @Override
    public void show() {
        super.show();
        videoBottomSecond.setVisibility(VISIBLE);
        mShowing = true;
    }


    /**
     * 设置进度条
     */
    @Override
    protected int setProgress() {
        // Returns 0 when there is no player or the user is dragging, leaving the bar as it is.
        if (mMediaPlayer == null || mIsDragging) {
            return 0;
        }

        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (seekBarSecond != null) {
            //设置进度条
            if (duration > 0) {
                seekBarSecond.setEnabled(true);
                thumb.setVisibility(INVISIBLE);
                // Scales milliseconds onto the bar: at 30000 of 120000 ms with a max of 1000, the
                // progress is 250.
                int pos = (int) (position * 1.0 / duration * seekBarSecond.getMax());
                seekBarSecond.setProgress(pos);
            } else {
                seekBarSecond.setEnabled(false);
            }
            // The buffered bar jumps to full at 95% or more; below that, percent * 10 is used, so
            // 40% gives 400, which matches the scale only when the max is 1000.
            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) {//解决缓冲进度不能100%问题
                seekBarSecond.setSecondaryProgress(seekBarSecond.getMax());
            } else {
                seekBarSecond.setSecondaryProgress(percent * 10);
            }
        }
        //更新当前时间
        mSysTime.setText(stringForTime(position) + "/" + stringForTime(duration));

        return position;
    }

    @Override
    public boolean onBackPressed() {//若全屏，则监听返回按键，切换为竖屏
        // While locked, back only shows the controls again and is consumed.
        if (mIsLocked) {
            //show出锁屏图标
            show();
            return true;
        }

        // With no activity behind the context, full-screen handling is skipped and the default
        // applies.
        if (PlayerUtils.scanForActivity(getContext()) == null) {
            return super.onBackPressed();
        }

        // In full screen, back leaves full screen and is consumed instead of closing the page.
        if (mMediaPlayer.isFullScreen()) {
            stopFullScreenFromUser();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.e("TAG","onStartTrackingTouch");
        // Stops the progress refresh and the auto-hide while the user drags.
        mIsDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("TAG","onStopTrackingTouch");
        long duration = mMediaPlayer.getDuration();
        // Maps the bar back to milliseconds: progress 250 of 1000 on a 120000 ms video gives
        // 30000. Long arithmetic keeps duration * progress from overflowing an int.
        long newPosition = (duration * seekBar.getProgress()) / seekBarSecond.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        mIsDragging = false;
        // Restarts the refresh that onStartTrackingTouch removed, then shows the controls.
        post(mShowProgress);
        show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onBrightnessChange(int percent) {

    }

    @Override
    public void onVolumeChange(int percent) {

    }

    @Override
    public void onStartSlide() {

    }

    @Override
    public void onStopSlide() {

    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {

    }

    @Override
    public void showNetWarning() {

    }

    @Override
    public void hideNetWarning() {

    }

}
