/*
 * Compact, muted inline player overlay for a video in a list: it shows a cover image, a play icon
 * and a remaining-time label, and opens the full-screen TikTok2Activity when tapped. setData must
 * run first, because it stores the item's ids, serialized model and duration that onClick later
 * puts into the Intent. setPlayState hides or shows the cover as playback starts or goes idle and
 * starts or stops the progress runnable. setProgress keeps the countdown label up to date and
 * drives playProgress, which hides the label once playback has passed about five seconds.
 */
package com.pet.cnn.ui.video.seamless;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.videoplayer.controller.BaseVideoController;
import com.pet.cnn.widget.videoplayer.controller.MediaPlayerControl;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;

import java.util.Map;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;
import com.pet.cnn.widget.videoplayer.player.VideoView;

public class SeamlessController extends BaseVideoController<MediaPlayerControl> implements View.OnClickListener {

    private ImageView seamlessThumb, seamlessPlayIcon;
    private TextView seamlessDuration;
    private View seamlessView;
    /**
     * Values copied from setData's map; id and page are always overwritten, while the others keep
     * their last value when their key is missing.
     */
    private String id, memberId, videoModel, page, keyWord;
    private Activity activity;
    private String url = "";
    private String mFromUserId;
    private boolean mIsFromCenter = false;
    /**
     * Three int fields; duration holds seconds, as shown by the ×1000 applied before it is
     * formatted.
     */
    private int isHideTime = 0;
    private int oldTime = 0;
    private int duration;

    public SeamlessController(Context context) {
        this(context, null);
    }

    public SeamlessController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeamlessController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_seamless_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        seamlessThumb = mControllerView.findViewById(R.id.seamlessThumb);
        seamlessPlayIcon = mControllerView.findViewById(R.id.seamlessPlayIcon);
        seamlessDuration = mControllerView.findViewById(R.id.seamlessDuration);
        seamlessView = mControllerView.findViewById(R.id.seamlessView);
        // The orientation helper is disabled and onOrientationChanged does nothing, so rotating
        // the device never changes this controller.
        mOrientationHelper.disable();
        seamlessView.setOnClickListener(this);

    }

    @Override
    public void onOrientationChanged(int orientation) {

    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void setPlayState(int state) {
        super.setPlayState(state);
        switch (state) {
            case VideoView.STATE_PREPARED:
                PetLogs.s("setPlayState STATE_PREPARED");
                break;
            case VideoView.STATE_PLAYING:
                // Starting playback resets the counter and mutes the sound, hides the cover and
                // play icon, sets scale type 5 and posts mShowProgress to begin refreshing the
                // label.
                playProgress = 0;
                mMediaPlayer.setMute(true);
                seamlessThumb.setVisibility(GONE);
                seamlessPlayIcon.setVisibility(GONE);
                mMediaPlayer.setScreenScaleType(5);
                post(mShowProgress);
                PetLogs.s("setPlayState   STATE_PLAYING");

                break;
            case VideoView.STATE_PAUSED:
                PetLogs.s("setPlayState STATE_PAUSED");
                break;
            case VideoView.STATE_ERROR:
                PetLogs.s("setPlayState STATE_ERROR");
                // Errors and completion remove mShowProgress so the label stops updating; the
                // cover stays hidden until STATE_IDLE.
                removeCallbacks(mShowProgress);
                break;
            case VideoView.STATE_BUFFERING:
                PetLogs.s("setPlayState STATE_BUFFERING");
                break;
            case VideoView.STATE_BUFFERED:
                PetLogs.s("setPlayState STATE_BUFFERED");
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                //播放完成后移除刷新视频进度条
                PetLogs.s("setPlayState  STATE_PLAYBACK_COMPLETED");
                removeCallbacks(mShowProgress);
                break;

            case VideoView.STATE_IDLE:
                // Going idle brings the cover and play icon back and resets the counter, ready for
                // the next start.
                seamlessThumb.setVisibility(VISIBLE);
                seamlessPlayIcon.setVisibility(VISIBLE);
                playProgress = 0;
                break;
        }
    }

    public ImageView getThumb() {
        return seamlessThumb;
    }

    public void setData(long playProgress, Map<String, String> videoData, Activity activity, int duration) {
        id = videoData.get("id");
        page = videoData.get("page");
        if (videoData.containsKey("memberId")) {
            memberId = videoData.get("memberId");
        }
        if (videoData.containsKey("videoModel")) {
            videoModel = videoData.get("videoModel");
        }
        if (videoData.containsKey("keyWord")) {
            keyWord = videoData.get("keyWord");
        }
        if (videoData.containsKey("url")) {
            this.url = videoData.get("url");
        }
        if (videoData.containsKey("mFromUserId")) {
            mFromUserId = videoData.get("mFromUserId");
        }
        if (videoData.containsKey("mIsFromCenter")) {
            // Boolean.parseBoolean returns true only for "true" in any letter case; any other
            // text, including null, gives false.
            mIsFromCenter = Boolean.parseBoolean(videoData.get("mIsFromCenter"));
        }
        this.activity = activity;
        this.duration = duration;
        // The initial label shows the full length: for example, a 15 second duration is formatted
        // as 15000.
        String time = stringForTime(duration * 1000);
        seamlessDuration.setText(time);
        this.playProgress = 0;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setData has supplied a non-empty id.
        if (v.getId() == R.id.seamlessView && !TextUtils.isEmpty(id)) {
            // Gson.fromJson returns null for a null string, in which case the cover preload below
            // is skipped and only the activity is launched.
            VideoModel videoModels = new Gson().fromJson(videoModel, VideoModel.class);
            Intent intent = new Intent(activity, TikTok2Activity.class);
            intent.putExtra("id", id);
            intent.putExtra("memberId", memberId);
            intent.putExtra("page", page);
            intent.putExtra("videoModel", videoModel);
            intent.putExtra("keyWord", keyWord);
            intent.putExtra("isFromCenter", mIsFromCenter);
            intent.putExtra("fromUserId", mFromUserId);
            // The current position goes to the new screen as progress; calling setProgress here
            // also refreshes the label one more time.
            intent.putExtra("progress", setProgress());
            if (videoModels != null) {
                PreloadUtils.preloadVideoCover(activity, id, videoModels.thumbnail, videoModels.thumbWidth, videoModels.thumbHeight);
            }
            PreloadUtils.delayStartTikTok(activity, intent);
        }
    }

    /**
     * Counter that follows the position rounded down to whole seconds, or creeps up by 10 per
     * refresh when the position does not move; once it passes 5000, the label is hidden.
     */
    long playProgress;

    @Override
    protected int setProgress() {
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        // Both values are rounded down to whole thousands. For example, position 3450 and duration
        // 15800 give 3000 and 15000; playProgress rises from 0 to 3000 and the label shows 12000
        // remaining.
        int cposition = position / 1000 * 1000;
        int cduration = duration / 1000 * 1000;
        if (playProgress < cposition) {
            playProgress = cposition;
        } else if (playProgress <= 5000) {
            playProgress += 10;
        }
        if (playProgress > 5000) {
            seamlessDuration.setVisibility(GONE);
        } else {
            seamlessDuration.setVisibility(VISIBLE);
            // Below one second the label keeps showing the full length from setData, not a value
            // computed from the player.
            if (position < 1000) {
                String time = stringForTime(this.duration * 1000);
                seamlessDuration.setText(time);
            } else {
                String time = stringForTime(cduration - cposition);
                seamlessDuration.setText(time);
            }
        }
        // The raw position is returned, not the rounded one, so onClick passes on the exact
        // progress.
        return position;
    }

    @Override
    public void resetControllerData(String url){
        super.resetControllerData(url);
        // The counter is reset only when the new url is non-empty and equals the one stored by
        // setData, so the label shows again when the same video restarts.
        if(!TextUtils.isEmpty(url) && url.equals(this.url)){
            playProgress = 0;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
