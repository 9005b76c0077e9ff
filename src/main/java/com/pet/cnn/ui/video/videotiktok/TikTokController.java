/*
 * Draws the overlay for one vertically paged video: player controls, the author, the title and
 * text, the circle and topic tags, and the like, collect, comment and share buttons. setData binds
 * a VideoModel into the views. Clicks call a TikTokPresenter for network work, and its results
 * come back through the update* methods, which change both the views and fields on the shared
 * resultBean. Playback states from the base controller reach setPlayState, which resumes at a
 * saved position on first play and starts the progress poll; setProgress copies the position to
 * three seek bars and back into resultBean.progress. Two bottom bars, videoBottomMain and
 * videoBottomSecond, swap on taps, play/pause and seeks, and isFull tracks a separate full-screen
 * layout. Because the click handlers read resultBean, presenter and activity, setData must be
 * called before any click.
 */
package com.pet.cnn.ui.video.videotiktok;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.eventmodel.CommonArticleModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.comment.bottom.CommentBottomDialogUtil;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.CheckLoginModel;
import com.pet.cnn.ui.publish.edit.reedit.EditRePublishContentActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.TipHelper;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.appeal.AppealUtils;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.DialogPrivateInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.livedata.LiveDataRequestManager;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.EmailCenterTextView;
import com.pet.cnn.widget.FolderTextView;
import com.pet.cnn.widget.TextAndPictureUtil;
import com.pet.cnn.widget.floatingeditor.EditorCallback;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.floatingeditor.InputCheckRule;
import com.pet.cnn.widget.video.CutoutUtil;
import com.pet.cnn.widget.videoplayer.controller.GestureVideoController;
import com.pet.cnn.widget.videoplayer.controller.MediaPlayerControl;
import com.pet.cnn.widget.videoplayer.util.L;
import com.pet.cnn.widget.videoplayer.util.PlayerUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.pet.cnn.widget.videoplayer.player.VideoView;

/**
 * Generic over the player interface, so every mMediaPlayer call goes through MediaPlayerControl.
 * This one instance receives click, seek bar, gesture, folding-text and share-dialog callbacks,
 * and tells them apart by view id or by callback type.
 */
public class TikTokController<T extends MediaPlayerControl> extends GestureVideoController<T>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, GestureVideoController.GestureListener, FolderTextView.VideoTextChangeListener, NoticeInterface {
    /**
     * Status bar height in pixels, set by checkCutout only when the display allows drawing into
     * the cutout. Otherwise it stays 0. adjustLandscape uses it as the back arrow's left margin.
     */
    protected int mPadding;
    /**
     * Set by both setActivity and setData. Used as the Context for Glide, toasts, dialogs and
     * every startActivity call.
     */
    TikTokActivity activity;
    /**
     * The live model for the bound item. updateLike, updateFollow, updateBlacklist, setPrivate and
     * setProgress all write back into it, so later clicks read the updated state.
     */
    VideoModel resultBean;
    protected SeekBar mVideoProgress;
    private RelativeLayout videoRootView;
    private ImageView mPlayButton;
    private ImageView videoPause;
    private NestedScrollView videoNestedScroll;
    private ImageView videoUserIcon;
    private TextView videoUserName;
    private TextView videoCloseTitle;
    private TextView videoOpenUnSuspendTitle;
    private TextView videoOpenText;
    private FolderTextView videoCloseText;
    private TextView videoClose;
    private TextView videoFollow;
    private ImageView ivPrivateVideoFlag;
    private HorizontalScrollView videoTag;
    private RelativeLayout videoCircleTag;
    private ImageView videoCircleTagIcon;
    private TextView videoCircleTagText;
    private RelativeLayout videoTopicTag;
    private ImageView videoTopicTagIcon;
    private TextView videoTopicTagText;
    private TextView videoTime;
    private TextView videoInput;
    private EmailCenterTextView videoComment;
    private EmailCenterTextView videoLike;
    private EmailCenterTextView videoCollect;
    private ImageView videoShred;
    /**
     * Local copy of the collected state. The collect click reads it to send 0 (uncollect) or 1
     * (collect), and updateCollection flips it after each response.
     */
    private boolean isCollectionArticle;

    protected boolean mNeedAdaptCutout;
    /**
     * Starts at -1, which equals ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED. The first portrait
     * or landscape request therefore differs from it and gets its margins applied, while an
     * unspecified request is skipped by the equality check in adjustView.
     */
    private int mCurrentOrientation = -1;
    /**
     * Current visibility state of the post. setData and setPrivate keep it in step with
     * resultBean.isPrivate. The share dialog receives it, and notice type 2 compares the user's
     * choice against it.
     */
    private int mCurrentPrivate;

    private RelativeLayout videoTop;
    protected RelativeLayout videoBottomMain;
    private ImageView mStopFullscreen;
    private TextView mSysTime;
    private boolean mIsDragging;
    /**
     * One-shot flag: the first STATE_PLAYING clears it and seeks to progressPosition, so later
     * PLAYING states after a pause or a buffer do not jump back.
     */
    private boolean isSeekProgress = true;
    private Animation mHideAnim;
    private Animation mShowAnim;
    /**
     * Parameters for the share dialog. The same map instance is refilled on each shared() call and
     * never cleared, so a key set on an earlier call stays unless this call overwrites it.
     */
    private Map<String, Object> map = new HashMap<>();
    private Dialog mShareDialog;
    private ImageView videoShredFull;
    private ImageView videoArrowsFull;
    protected SeekBar seekBarSecond;
    protected RelativeLayout videoBottomSecond;
    private ImageView videoFullscreen;
    protected ImageView mFullScreenButton;

    private TextView videoFullStartTime;
    private TextView videoFullEndTime;
    private SeekBar videoFullBottomSeekBar;
    private ImageView videoFullPlayIcon;
    private LinearLayout videoFullBottom;
    /**
     * True while the custom full-screen layout from the fullscreen button is showing. hide() does
     * nothing while it is set, and onBackPressed uses it to pick which exit path to run.
     */
    private boolean isFull = false;
    /**
     * JSON snapshot of the model taken once in setData and passed to the re-edit screen. Later
     * changes to resultBean, such as privacy or likes, are not in it.
     */
    private String mVideoModelStr;

    /**
     * The three constructors mirror the standard View constructors, so the controller can be
     * created in code or inflated from XML with or without a style.
     */
    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds every child view from mControllerView and registers this instance as the click
     * listener for all action views. It also listens on all three seek bars and acts as the
     * gesture listener. Because of this, onClick and onStopTrackingTouch must branch on the view
     * id, and adding a new button means both wiring it here and adding a case there.
     */
    @Override
    protected void initView() {
        super.initView();
        videoRootView = mControllerView.findViewById(R.id.videoRootView);
        videoTop = mControllerView.findViewById(R.id.videoTop);
        mFullScreenButton = mControllerView.findViewById(R.id.fullscreen);
        mFullScreenButton.setOnClickListener(this);
        mVideoProgress = mControllerView.findViewById(R.id.seekBarMain);
        seekBarSecond = mControllerView.findViewById(R.id.seekBarSecond);
        seekBarSecond.setOnSeekBarChangeListener(this);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mPlayButton = mControllerView.findViewById(R.id.iv_play);
        mStopFullscreen = mControllerView.findViewById(R.id.videoArrows);
        videoPause = mControllerView.findViewById(R.id.videoPause);
        mStopFullscreen.setOnClickListener(this);
        videoPause.setOnClickListener(this);
        mSysTime = mControllerView.findViewById(R.id.startTime);
        videoBottomMain = mControllerView.findViewById(R.id.videoBottomMain);
        videoBottomSecond = mControllerView.findViewById(R.id.videoBottomSecond);
        // Routes slide, brightness, volume and position gestures to the empty callbacks further
        // down, and double and single taps to onDoubleTap and onSingleTapConfirmed.
        setGestureListener(this);
        // Opposite alpha fades of 300 ms each, 1 to 0 for hiding and 0 to 1 for showing.
        mHideAnim = new AlphaAnimation(1.0f, 0.0f);
        mHideAnim.setDuration(300);
        mShowAnim = new AlphaAnimation(0.0f, 1.0f);
        mShowAnim.setDuration(300);

        videoUserIcon = mControllerView.findViewById(R.id.videoIcon);
        videoUserName = mControllerView.findViewById(R.id.videoName);
        videoCloseTitle = mControllerView.findViewById(R.id.videoCloseTitle);//关闭标题名字
        videoCloseText = mControllerView.findViewById(R.id.videoCloseText);//关闭文本
        videoFollow = mControllerView.findViewById(R.id.videoFollow);//关注
        ivPrivateVideoFlag = mControllerView.findViewById(R.id.ivPrivateVideoFlag);//视频私密标志
        videoTag = mControllerView.findViewById(R.id.videoTag);//横向标签
        videoCircleTag = mControllerView.findViewById(R.id.videoCircleTag);//圈子标签
        videoCircleTagIcon = mControllerView.findViewById(R.id.videoCircleTagIcon);//圈子标签图片
        videoCircleTagText = mControllerView.findViewById(R.id.videoCircleTagText);//圈子标签名字
        videoTopicTag = mControllerView.findViewById(R.id.videoTopicTag);//话题标签
        videoTopicTagIcon = mControllerView.findViewById(R.id.videoTopicTagIcon);//话题图标
        videoTopicTagText = mControllerView.findViewById(R.id.videoTopicTagText);//话题名字
        videoTime = mControllerView.findViewById(R.id.videoTime);//发布时间
        videoInput = mControllerView.findViewById(R.id.videoInput);//评论框
        videoComment = mControllerView.findViewById(R.id.videoComment);//评论按钮
        videoLike = mControllerView.findViewById(R.id.videoLike);//点赞按钮
        videoCollect = mControllerView.findViewById(R.id.videoCollect);//收藏按钮
        videoShred = mControllerView.findViewById(R.id.videoShred);//分享按钮
        videoNestedScroll = mControllerView.findViewById(R.id.textNestedScroll);//文本内容
        videoOpenUnSuspendTitle = mControllerView.findViewById(R.id.videoOpenUnSuspendTitle);//展开中的标题名字
        videoOpenText = mControllerView.findViewById(R.id.videoOpenText);//展开中的文本
        videoClose = mControllerView.findViewById(R.id.textCloseBtn);//关闭按钮

        videoClose.setOnClickListener(this);//关闭文本
        videoOpenText.setOnClickListener(this);//展开中的文本
        videoCloseTitle.setOnClickListener(this);//关闭标题名字
        videoCircleTag.setOnClickListener(this);//圈子标签
        videoTopicTag.setOnClickListener(this);//话题标签
        videoUserIcon.setOnClickListener(this);//用户头像
        videoShred.setOnClickListener(this);//分享按钮
        videoInput.setOnClickListener(this); //评论框
        videoComment.setOnClickListener(this);//评论
        videoFollow.setOnClickListener(this);//关注按钮
        videoCollect.setOnClickListener(this);//收藏按钮
        videoLike.setOnClickListener(this);//点赞按钮
        videoCloseText.setOnClickListener(this);//关闭置顶文本
        videoOpenUnSuspendTitle.setOnClickListener(this);//关闭置顶标题
        //全屏底部操作栏的进度条
        videoFullBottom = mControllerView.findViewById(R.id.videoFullBottom);
        videoFullStartTime = mControllerView.findViewById(R.id.videoFullStartTime);
        videoFullEndTime = mControllerView.findViewById(R.id.videoFullEndTime);
        videoFullBottomSeekBar = mControllerView.findViewById(R.id.videoFullBottomSeekBar);
        videoFullPlayIcon = mControllerView.findViewById(R.id.videoFullPlayIcon);
        videoFullscreen = mControllerView.findViewById(R.id.videoFullscreen);

        videoShredFull = mControllerView.findViewById(R.id.videoShredFull);
        videoArrowsFull = mControllerView.findViewById(R.id.videoArrowsFull);

        videoFullBottomSeekBar.setOnSeekBarChangeListener(this);
        videoFullPlayIcon.setOnClickListener(this);
        videoArrowsFull.setOnClickListener(this);
        videoFullscreen.setOnClickListener(this);
        videoShredFull.setOnClickListener(this);

        // When the folding text view changes between folded and expanded, it calls
        // onVideoTextChange, which keeps the background and the expanded views in step.
        videoCloseText.setVideoTextChangeListener(this);//标题和文本监听切换

    }

    /**
     * Needs initView to have run first, because setStatusBarHeight changes the layout params of
     * videoTop to push the top bar below the status bar.
     */
    public void setActivity(TikTokActivity activity) {
        this.activity = activity;
        setStatusBarHeight(activity);
    }

    private TikTokPresenter presenter;

    /**
     * Binds one item, and can be called again for a different item on the same controller. For
     * that reason every branch sets both the shown and the hidden state, and the text section is
     * reset to collapsed. The model is stored before any view work, so an exception partway
     * through still leaves resultBean and presenter set.
     */
    public void setData(TikTokActivity activity, TikTokPresenter presenter, final VideoModel resultBean, int itemPosition) {
        // Serialized before anything else touches the model, so the snapshot holds exactly what
        // the server sent.
        mVideoModelStr = new Gson().toJson(resultBean);
        this.resultBean = resultBean;
        this.activity = activity;
        this.presenter = presenter;
        Log.e("TAG", "resultBean : " + resultBean.toString());
        //展示用户名字和头像
        Glide.with(activity)
                .load(resultBean.member.avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(videoUserIcon);
        //用户名字
        if (PetStringUtils.isEmpty(resultBean.member.remarks)) {
            videoUserName.setText(resultBean.member.nickName);
        } else {
            videoUserName.setText(resultBean.member.remarks);
        }
        //如果当前内容仅自己可见是显示私密标志
        mCurrentPrivate = resultBean.isPrivate;
        //标题栏
        if (!TextUtils.isEmpty(resultBean.title)) {
            videoCloseTitle.setVisibility(VISIBLE);
            videoOpenUnSuspendTitle.setVisibility(VISIBLE);
            if (resultBean.isEvent == 1) { // 是三十件事文章
                videoCloseTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(activity, " " + resultBean.title));
                videoOpenUnSuspendTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(activity, " " + resultBean.title));
            } else {
                videoCloseTitle.setText(resultBean.title);
                videoOpenUnSuspendTitle.setText(resultBean.title);
            }
        } else {
            videoCloseTitle.setVisibility(GONE);
            videoOpenUnSuspendTitle.setVisibility(GONE);
            videoCloseTitle.setText("");
            videoOpenUnSuspendTitle.setText("");
        }

        // Starts collapsed: the expanded scroll area and its close button are hidden, and the bar
        // gets the collapsed background. The expanded title made visible above is hidden again a
        // few lines down, so only the collapsed title shows until setTextOpen runs.
        videoClose.setVisibility(GONE);
        videoNestedScroll.setVisibility(GONE);
        videoBottomMain.setBackgroundResource(R.color.bg_gray_000);


        //收起前隐藏
        videoOpenUnSuspendTitle.setVisibility(View.GONE);


        //内容标题
        if (!TextUtils.isEmpty(resultBean.content)) {
            Spanned text = HtmlUtils.fromHtml(resultBean.content
                    .replaceAll("\\n", "<br>")
                    .replaceAll(" ", "\u00A0"));//设置HTML编辑后的效果
            videoOpenText.setText(text);
        } else {
            videoOpenText.setText("");
        }

        //文本内容
        if (!TextUtils.isEmpty(resultBean.text)) {
            videoCloseText.setVisibility(VISIBLE);
            videoCloseText.setText(resultBean.text);
        } else {
            videoCloseText.setVisibility(GONE);
            videoCloseText.setText("");
        }

        //关注
        if (resultBean.member != null && !TextUtils.isEmpty(resultBean.member.id)) {
            if (resultBean.member.id.equals(SPUtil.getString("id"))) {
                videoFollow.setVisibility(GONE);
            } else {
                videoFollow.setVisibility(VISIBLE);
            }
        }

        //拉黑的情况判断
        updateFollow(null, resultBean.member.isPullBlack);

        // The tag row is hidden only when both the topic and the circle are missing. Otherwise
        // each tag is shown or hidden on its own.
        if (resultBean.topic == null && resultBean.circleModel == null) {
            videoTag.setVisibility(GONE);
        } else {
            videoTag.setVisibility(VISIBLE);
            //圈子
            if (resultBean.circleModel != null) {
                videoCircleTag.setVisibility(VISIBLE);
                videoCircleTagText.setText(resultBean.circleModel.name);
            } else {
                videoCircleTag.setVisibility(GONE);
            }
            //话题
            if (resultBean.topic != null) {
                videoTopicTag.setVisibility(VISIBLE);
                videoTopicTagText.setText(resultBean.topic.name);
            } else {
                videoTopicTag.setVisibility(GONE);
            }
        }
        //私密标志显隐
        if (resultBean.isPrivate == 1) {
            ivPrivateVideoFlag.setVisibility(VISIBLE);
        } else {
            ivPrivateVideoFlag.setVisibility(GONE);
        }

        //发布时间
        String publishTime = DateTimeUtil.formatPublishTime(resultBean.publishTime);
        videoTime.setText(publishTime);

        // Both the label and the top drawable switch between the collected and uncollected
        // resources. updateCollection repeats the same two branches.
        isCollectionArticle = resultBean.isCollectionArticle;
        if (isCollectionArticle) {
            videoCollect.setText(R.string.txt_collected);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.collect_yes_icon), null, null);
        } else {
            videoCollect.setText(R.string.txt_collect);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.collect_no_icon), null, null);
        }
        // A count text of "0" shows the word label in place of a number. Comments follow the same
        // rule, and a null comment count text also shows the word label.
        if (resultBean.likedCountText.equals("0")) {
            videoLike.setText("点赞");
        } else {
            videoLike.setText(resultBean.likedCountText);
        }

        if (resultBean.isLiked) {
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.like_yes_icon), null, null);
        } else {
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.like_no_icon), null, null);
        }

        if (resultBean.totalCountText != null) {
            if ("0".equals(resultBean.totalCountText)) {
                videoComment.setText("评论");
            } else {
                videoComment.setText(resultBean.totalCountText);
            }
        } else {
            videoComment.setText("评论");
        }

        // Seeds the resume position from the model. setProgress keeps resultBean.progress current,
        // and the first STATE_PLAYING seeks here once.
        progressPosition = resultBean.progress;

    }

    @Override
    public void setMediaPlayer(T mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Checks the cutout on each attach, so mPadding reflects the context the view is attached to
     * before any orientation change calls adjustView.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkCutout();
    }

    /**
     * When cutout drawing is not allowed, mPadding is left as it was (0 unless set earlier), and
     * adjustView then returns at once.
     */
    private void checkCutout() {
        mNeedAdaptCutout = CutoutUtil.allowDisplayToCutout(getContext());
        if (mNeedAdaptCutout) {
            mPadding = (int) PlayerUtils.getStatusBarHeight(getContext());
        }
        L.d("needAdaptCutout: " + mNeedAdaptCutout + " padding: " + mPadding);
    }

    /**
     * Configuration changes and sensor orientation changes both go through adjustView. Repeated
     * calls are harmless because it returns when the requested orientation has not changed.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustView();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        super.onOrientationChanged(orientation);
        adjustView();
    }

    /**
     * Acts only when cutout adaptation is on, an Activity can be found from the context, and the
     * requested orientation differs from the last one handled. Portrait and reverse landscape
     * clear the back arrow's margins. Landscape gives it a left margin of mPadding, for example 72
     * px when the status bar is 72 px. Any other orientation is recorded without touching the
     * margins.
     */
    private void adjustView() {
        if (!mNeedAdaptCutout)
            return;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null)
            return;
        int requestedOrientation = activity.getRequestedOrientation();
        if (requestedOrientation == mCurrentOrientation)
            return;
        L.d("adjustView : " + requestedOrientation);
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //移除左边和右边的padding
            adjustPortrait();
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //需要将内容区域加上状态栏高度的padding
            adjustLandscape();
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            adjustReserveLandscape();
        }
        mCurrentOrientation = requestedOrientation;
    }

    /**
     * Protected so subclasses can move more views. The cast requires the back arrow's parent to be
     * a RelativeLayout, and the same holds for the two landscape variants below.
     */
    protected void adjustPortrait() {
        ((RelativeLayout.LayoutParams) mStopFullscreen.getLayoutParams()).setMargins(0, 0, 0, 0);
    }

    protected void adjustLandscape() {
        ((RelativeLayout.LayoutParams) mStopFullscreen.getLayoutParams()).setMargins(mPadding, 0, 0, 0);
    }

    protected void adjustReserveLandscape() {
        ((RelativeLayout.LayoutParams) mStopFullscreen.getLayoutParams()).setMargins(0, 0, 0, 0);
    }

    /**
     * The base class handles the state first, and then this switch syncs the overlay. The idle
     * state resets the progress and buffer of all three seek bars and shows the main bar again, so
     * a recycled page does not show stale progress.
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case VideoView.STATE_IDLE: //空闲：重置进度条
                hide();
                mIsLocked = false;
                videoFullBottomSeekBar.setProgress(0);
                videoFullBottomSeekBar.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                seekBarSecond.setProgress(0);
                seekBarSecond.setSecondaryProgress(0);
                videoBottomMain.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                PetLogs.s("setPlayState STATE_PREPARED");
                break;
            case VideoView.STATE_PLAYING:
                // Clears the flag before seeking, so only the first PLAYING for this binding jumps
                // to the saved position. For example, a saved progress of 12000 is applied once,
                // and a later resume from pause keeps the current position.
                if (isSeekProgress) {
                    isSeekProgress = false;
                    mMediaPlayer.seekTo((int) progressPosition);
                }
                // Hides the cover once frames play, and posts the base class's mShowProgress
                // runnable. Completion, error and the start of a seek-bar drag remove it again.
                if (mIvItemThumb != null) {
                    mIvItemThumb.setVisibility(GONE);
                }
                PetLogs.s("setPlayState   STATE_PLAYING");
                post(mShowProgress);
                mPlayButton.setVisibility(GONE);
                videoPause.setImageResource(R.mipmap.pause_icon);

                videoFullPlayIcon.setImageResource(R.mipmap.pause_icon);
                break;
            // Shows the large play button and switches both small icons to the play image, so the
            // icons match whichever bar is visible.
            case VideoView.STATE_PAUSED:
                PetLogs.s("setPlayState STATE_PAUSED");
                mPlayButton.setVisibility(VISIBLE);
                videoPause.setImageResource(R.mipmap.play_small_icon);
                videoFullPlayIcon.setImageResource(R.mipmap.play_small_icon);
                break;
            // Both buffering states set the play button's selected state from isPlaying.
            // pauseOrPlay ignores taps while the state is BUFFERING.
            case VideoView.STATE_BUFFERING:
                PetLogs.s("setPlayState STATE_BUFFERING");
                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                break;
            case VideoView.STATE_BUFFERED:
                PetLogs.s("setPlayState STATE_BUFFERED");
                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                break;
            // Loops the video with replay(true), then hides the controls, stops the progress
            // runnable and clears the lock.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                PetLogs.s("setPlayState  STATE_PLAYBACK_COMPLETED");
                mMediaPlayer.replay(true);
                hide();
                removeCallbacks(mShowProgress);
                mIsLocked = false;
                break;
            // Cancels both the fade-out and the progress runnables, so nothing keeps touching the
            // views after a failure.
            case VideoView.STATE_ERROR:
                PetLogs.s("setPlayState STATE_ERROR");
                removeCallbacks(mFadeOut);
                hide();
                removeCallbacks(mShowProgress);
                break;
        }
    }

    /**
     * Shows the cover again when the player is released, so the page shows its thumbnail instead
     * of a blank frame when it comes back into view.
     */
    @Override
    public void release() {
        if (mIvItemThumb != null) {
            //释放的时候显示
            mIvItemThumb.setVisibility(VISIBLE);
        }
    }

    public void setGoneThumb() {
        if (mIvItemThumb != null) {
            mIvItemThumb.setVisibility(GONE);
        }
    }


    /**
     * Returns the bound model, or null before setData. Its progress field carries the latest
     * position written by setProgress, so a caller can save it for resuming.
     */
    public VideoModel getVideoProgress() {
        if (resultBean != null) {
            return resultBean;
        } else {
            return null;
        }

    }


    /**
     * Dispatches by view id. Most actions need a login token; without one they clear
     * ApiConfig.loginSucceedModel and start the login flow. The network toasts after a request are
     * shown in addition to sending it, not in place of it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Enters the custom full-screen layout: isFull is set so that hide() becomes a no-op,
            // both normal bottom bars are hidden and the full-screen bar shown, and the author,
            // follow, share and back views are hidden.
            case R.id.fullscreen://全屏
                doStartStopFullScreen();
                isFull = true;
                videoBottomSecond.setVisibility(GONE);
                videoBottomMain.setVisibility(GONE);
                videoFullBottom.setVisibility(VISIBLE);
                videoArrowsFull.setVisibility(VISIBLE);
                videoShredFull.setVisibility(GONE);
                videoShred.setVisibility(GONE);
                mStopFullscreen.setVisibility(GONE);
                videoUserIcon.setVisibility(GONE);
                videoUserName.setVisibility(GONE);
                videoFollow.setVisibility(GONE);
                break;
            // Both the close button and a tap on the expanded text collapse the text again.
            case R.id.textCloseBtn:
            case R.id.videoOpenText: //点击文本取消到关闭
                setTextClose();
                break;
            case R.id.videoArrows:
                activity.finish();//关闭当前页面
                break;
            // Clears isFull before leaving full screen and restores the normal views. The follow
            // button comes back only for other users' content, which matches the rule in setData.
            case R.id.videoArrowsFull:
            case R.id.videoFullscreen:
                isFull = false;
                doStartStopFullScreen();
                videoBottomSecond.setVisibility(VISIBLE);
                videoBottomMain.setVisibility(GONE);
                videoFullBottom.setVisibility(GONE);
                videoArrowsFull.setVisibility(GONE);
                videoShredFull.setVisibility(GONE);
                if (!resultBean.member.id.equals(SPUtil.getString("id"))) {
                    videoFollow.setVisibility(VISIBLE);
                }
                videoShred.setVisibility(VISIBLE);
                mStopFullscreen.setVisibility(VISIBLE);
                videoUserIcon.setVisibility(VISIBLE);
                videoUserName.setVisibility(VISIBLE);
                break;
            // Logs an analytics event with the tag name and source page, then opens the circle
            // detail page for this circle's id.
            case R.id.videoCircleTag: //圈子标签
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "circle_tag_event");
                map.put("source", "视频详情页");
                MobclickAgentUtils.onEvent(map);
                Intent intent = new Intent(activity, CircleDetailActivity.class);
                intent.putExtra("circleId", resultBean.circleModel.id);
                activity.startActivity(intent);//跳转到圈子详情页
                break;
            case R.id.videoTopicTag: //话题标签
                presenter.topicDetail(resultBean.topic.id);
                break;
            // When this page was opened from that same user's profile, finishing returns to that
            // profile instead of opening a second copy of it. Otherwise the author's profile page
            // is opened.
            case R.id.videoIcon://点击头像
                boolean mIsFromCenter = activity.mIsFromCenter;
                String mFromUserId = activity.mFromUserId;
                if (mIsFromCenter && resultBean.member.id.equals(mFromUserId)) {
                    activity.finish();
                } else {
                    if (resultBean != null) {
                        intent = new Intent(activity, RecordActivity.class);
                        intent.putExtra("userId", resultBean.member.id);
                        activity.startActivity(intent);//跳转到个人主页
                    }

                }
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }
                break;
            // Expands only when the collapsed text currently contains "展开" (expand). Otherwise the
            // tap does nothing, so a short text that fits on screen is not expanded.
            case R.id.videoCloseText://点击文本把文本完全展开
            case R.id.videoCloseTitle://点击标题把文本充分展开

                if (videoCloseText.getText().toString().contains("展开")) {
                    setTextOpen();
                }

                break;
            // For a followed author (followStatus 1), a confirmation dialog comes first and then
            // an unfollow with 0; otherwise it follows with 1. For a blacklisted author the same
            // button asks to lift the blacklist (status 2) and reports the result in a toast;
            // errors are ignored.
            case R.id.videoFollow://关注
                if (TokenUtil.isToken()) {
                    if (!resultBean.member.isPullBlack) {
                        if (resultBean != null && (resultBean.member != null && !TextUtils.isEmpty(resultBean.member.id))) {
                            if (resultBean.member.followStatus == 1) {
                                DialogUtil.showFollowDialog(activity, type -> presenter.follow(resultBean.member.id, 0));
                            } else {
                                presenter.follow(resultBean.member.id, 1);
                            }
                        }
                    } else {
                        LiveDataRequestManager.getInstance().updateBlackStatus(resultBean.member.id, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                            @Override
                            public void onNext(BaseCommonData model) {
                                if (!model.result.isPullBlack) {
                                    ToastUtil.showAnimToast("已取消拉黑");
                                } else {
                                    if (!PetStringUtils.isEmpty(model.message))
                                        ToastUtil.showAnimToast(model.message);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }
                break;
            // Checks the account's report status first: "noSpeak" (muted) shows the forbid dialog.
            // Otherwise it asks the presenter whether the author blocks the viewer, and only when
            // not blocked opens the floating editor, prefilled with any saved draft for this
            // article and with no transition animation.
            case R.id.videoInput://评论框
                if (TokenUtil.isToken()) {
                    AppealUtils.checkLogin((CheckLoginModel appealModel) -> {
                        if ("noSpeak".equals(appealModel.result.reportHandleType)) {//被禁言
                            DialogUtil.showForbidDialog(appealModel.result.reportHandlePopUpMessage, appealModel.result.reportHandleType);
                        } else {
                            presenter.getBlackStatus(resultBean.member.id, new BasePresenter.BlackResultCallback() {
                                @Override
                                public void blackCallback(boolean isBlack) {
                                    if (!isBlack) {
                                        String content = "";
                                        // Drafts are the JSON written by
                                        // commentEditorCallback.onCancel, keyed by article id.
                                        // Only their content field is read back into the editor.
                                        if (CommentReplySaveContentUtil.getInstance().haveCache(resultBean.id)) {
                                            String cache = CommentReplySaveContentUtil.getInstance().getCache(resultBean.id);
                                            com.pet.cnn.util.comment.CommentReplyCacheModel model = new Gson().fromJson(cache, com.pet.cnn.util.comment.CommentReplyCacheModel.class);
                                            content = model.content;
                                        }
                                        FloatEditorActivity.openDefaultEditor(activity, commentEditorCallback, inputCheckRule, content);
                                        activity.overridePendingTransition(0, 0);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }
                break;
            // With no comments yet (totalCount 0), the button goes straight to the editor, the
            // same way as the input box. Otherwise it opens the bottom comment dialog; initDialog
            // must run before showComment for this article.
            case R.id.videoComment://评论按钮
                if (TokenUtil.isToken()) {
                    if (resultBean != null) {
                        if (resultBean.totalCount == 0) {
                            AppealUtils.checkLogin((CheckLoginModel appealModel) -> {
                                if ("noSpeak".equals(appealModel.result.reportHandleType)) {//被禁言
                                    DialogUtil.showForbidDialog(appealModel.result.reportHandlePopUpMessage, appealModel.result.reportHandleType);
                                } else {
                                    presenter.getBlackStatus(resultBean.member.id, new BasePresenter.BlackResultCallback() {
                                        @Override
                                        public void blackCallback(boolean isBlack) {
                                            if (!isBlack) {
                                                String content = "";
                                                if (CommentReplySaveContentUtil.getInstance().haveCache(resultBean.id)) {
                                                    String cache = CommentReplySaveContentUtil.getInstance().getCache(resultBean.id);
                                                    com.pet.cnn.util.comment.CommentReplyCacheModel model = new Gson().fromJson(cache, com.pet.cnn.util.comment.CommentReplyCacheModel.class);
                                                    content = model.content;
                                                }
                                                FloatEditorActivity.openDefaultEditor(activity, commentEditorCallback, inputCheckRule, content);
                                                activity.overridePendingTransition(0, 0);
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            CommentBottomDialogUtil.getInstance().initDialog(activity, resultBean.member.id, resultBean.id, true);
                            CommentBottomDialogUtil.getInstance().showComment(resultBean.id);
                        }
                    }
                    if (!SystemUtils.checkNetWork()) {
                        ToastUtil.showAnimToast(activity, "网络连接出错~");
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }
                break;
            // The share button and the full-screen share button only request storage permission
            // here. The answer comes back through setSharePermissionResult, which asks the
            // presenter for the share domain.
            case R.id.videoShred://分享
            case R.id.videoShredFull:
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                } else {
                    activity.requestSharePermission();
                }
                break;
            // Sends 0 to uncollect when the article is already collected, otherwise 1. The UI
            // changes only when updateCollection receives the response.
            case R.id.videoCollect://收藏
                if (TokenUtil.isToken()) {
                    if (resultBean != null) {
                        if (isCollectionArticle) {
                            presenter.collect(resultBean.member.id, resultBean.id, 0);
                        } else {
                            presenter.collect(resultBean.member.id, resultBean.id, 1);
                        }
                    }
                    if (!SystemUtils.checkNetWork()) {
                        ToastUtil.showAnimToast(activity, "网络连接出错~");
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }

                break;
            // Unlikes with 0 when already liked. Otherwise it vibrates and likes with 1. The view
            // updates in updateLike when the response arrives.
            case R.id.videoLike://点赞
                if (TokenUtil.isToken()) {
                    if (resultBean != null) {
                        if (resultBean.isLiked) {
                            presenter.getLike(resultBean.member.id, 0, 1, resultBean.id);
                        } else {
                            TipHelper.tipShort(activity);//震动
                            presenter.getLike(resultBean.member.id, 1, 1, resultBean.id);
                        }
                    }
                    if (!SystemUtils.checkNetWork()) {
                        ToastUtil.showAnimToast(activity, "网络连接出错~");
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }
                break;
            // Toggles playback, then swaps the bottom bars: if the main bar was visible, the
            // second bar replaces it, and the other way round.
            case R.id.videoPause:
            case R.id.videoFullPlayIcon: //暂停/播放
                pauseOrPlay();
                if (videoBottomMain.getVisibility() == VISIBLE) {
                    videoBottomMain.setVisibility(GONE);
                    videoBottomSecond.setVisibility(VISIBLE);
                } else {
                    videoBottomMain.setVisibility(VISIBLE);
                    videoBottomSecond.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
    }

    public void hidePause() {
        mPlayButton.setVisibility(GONE);
    }

    /**
     * Builds the share-dialog parameters and requires login. Own content (state 1) adds privacy
     * and audit status and passes this as the NoticeInterface, so delete, privacy and edit choices
     * reach notice(). Other users' content (state 2) adds blacklist and member id and gets a
     * callback that does nothing.
     */
    public void shared() {
        if (resultBean == null) {
            return;
        }
        if (TokenUtil.isToken()) {
            if (SPUtil.getString("id").equals(resultBean.member.id)) {
                //自己的内容
                map.put("activity", activity);
                map.put("type", 7);
                map.put("state", 1);
                // The share title is the post title, or else its text, cut to 10 characters plus
                // "...": "abcdefghijklmno" (15) becomes "abcdefghij...". If both are empty, no
                // title is put, so a title from an earlier call stays in the map.
                if (!TextUtils.isEmpty(resultBean.title)) {
                    String title = resultBean.title;
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                    map.put("title", title);
                } else if (!TextUtils.isEmpty(resultBean.text)) {
                    String text = resultBean.text;
                    if (text.length() > 10) {
                        text = text.substring(0, 10) + "...";
                    }
                    map.put("title", text);
                }
                // Falls back to a fixed logo image when the item has no thumbnail.
                if (TextUtils.isEmpty(resultBean.thumbnail)) {
                    map.put("photoUrl", "https://assets.example/image/logo/appLogo.png");
                } else {
                    map.put("photoUrl", resultBean.thumbnail);
                }
                map.put("addressUrl", ApiConfig.ContentHomePageAddress);
                map.put("des", resultBean.member.nickName);
                map.put("isPrivate", mCurrentPrivate);
                map.put("contentId", resultBean.id);
                map.put("contentType", 1);
                map.put("contentUserName", resultBean.member.nickName);
                map.put("auditStatus", resultBean.auditStatus);
                map.put("onShareEventType", 0);
                mShareDialog = DialogUtil.shredDialog(map, this);
            } else {
                //他人的内容
                map.put("activity", activity);
                map.put("type", 7);
                map.put("state", 2);
                if (!TextUtils.isEmpty(resultBean.title)) {
                    String title = resultBean.title;
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                    map.put("title", title);
                } else if (!TextUtils.isEmpty(resultBean.text)) {
                    String text = resultBean.text;
                    if (text.length() > 10) {
                        text = text.substring(0, 10) + "...";
                    }
                    map.put("title", text);
                }
                if (TextUtils.isEmpty(resultBean.thumbnail)) {
                    map.put("photoUrl", "https://assets.example/image/logo/appLogo.png");
                } else {
                    map.put("photoUrl", resultBean.thumbnail);
                }
                map.put("addressUrl", ApiConfig.ContentHomePageAddress);
                // For other users' content, the description is the author's nickname followed by a
                // fixed invitation sentence, not the bare nickname.
                map.put("des", resultBean.member.nickName + "在宠年年 APP发布了内容，快来围观！");
                map.put("contentId", resultBean.id);
                map.put("contentType", 1);
                map.put("contentUserName", resultBean.member.nickName);
                map.put("blacklist", resultBean.member.isPullBlack);
                map.put("memberId", resultBean.member.id);
                map.put("onShareEventType", 0);
                DialogUtil.shredDialog(map, (noticeTitle, type, status) -> {});
            }
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(activity);
        }
    }

    /**
     * Returns 0 without touching any view when there is no player or while the user drags a bar,
     * so the poll never moves the thumb under a finger. Otherwise it stores the position in
     * resultBean.progress for resuming later.
     */
    @Override
    protected int setProgress() {
        if (mMediaPlayer == null || mIsDragging) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        resultBean.progress = position;
        int duration = (int) mMediaPlayer.getDuration();
        if (mVideoProgress != null) {
            PetLogs.debug("setProgress", duration);
            if (duration > 0) {
                if (mIvItemThumb != null) {
                    mIvItemThumb.setVisibility(View.INVISIBLE);
                }
                mVideoProgress.setEnabled(true);
                // Scales the position to the main bar's max and writes the same value to all three
                // bars. For example, position 15000 of 60000 with max 1000 gives 250. An unknown
                // duration (0 or less) disables the main bar instead.
                int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
                seekBarSecond.setProgress(pos);
                videoFullBottomSeekBar.setProgress(pos);
            } else {
                mVideoProgress.setEnabled(false);
            }
            // The buffered percent is multiplied by 10, which fills the bar in proportion when its
            // max is 1000: 40 percent gives 400. At 95 percent or more, all three bars are filled
            // completely.
            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                seekBarSecond.setSecondaryProgress(seekBarSecond.getMax());
                videoFullBottomSeekBar.setSecondaryProgress(seekBarSecond.getMax());
            } else {
                mVideoProgress.setSecondaryProgress(percent * 10);
                seekBarSecond.setSecondaryProgress(percent * 10);
                videoFullBottomSeekBar.setSecondaryProgress(percent * 10);
            }
        }
        // The full-screen bar shows the position and the duration separately, while the main label
        // shows "position/duration". For example, 75 s of 200 s shows as both time strings joined
        // by a slash.
        totalTime = stringForTime(duration);
        videoFullStartTime.setText(stringForTime(position));
        videoFullEndTime.setText(stringForTime(duration));
        mSysTime.setText(stringForTime(position) + "/" + stringForTime(duration));
        return position;
    }


    /**
     * Ignored while buffering. Otherwise it pauses a playing video or starts a paused one, keeping
     * both small icons in step.
     */
    private void pauseOrPlay() {
        //缓冲中不响应
        if (mCurrentPlayState == VideoView.STATE_BUFFERING) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            stopVideo();
        } else {
            startVideo();
        }
    }


    /**
     * Same toggle as pauseOrPlay, but it also sets the bars directly: pausing shows the second
     * bar, and resuming shows the main bar.
     */
    private void pauseOrPlay2() {
        if (mCurrentPlayState == VideoView.STATE_BUFFERING) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            videoBottomSecond.setVisibility(VISIBLE);
            videoBottomMain.setVisibility(GONE);
            stopVideo();
        } else {
            videoBottomSecond.setVisibility(GONE);
            videoBottomMain.setVisibility(VISIBLE);
            startVideo();
        }
    }

    /**
     * Starting and pausing always update both the normal and the full-screen icon, so switching
     * layouts never shows a stale icon.
     */
    private void startVideo() {
        mMediaPlayer.start();
        videoPause.setImageResource(R.mipmap.pause_icon);

        videoFullPlayIcon.setImageResource(R.mipmap.pause_icon);
    }

    private void stopVideo() {
        mMediaPlayer.pause();
        videoPause.setImageResource(R.mipmap.play_small_icon);

        videoFullPlayIcon.setImageResource(R.mipmap.play_small_icon);
    }

    /**
     * Does nothing in custom full screen. In the player's own full screen, the second bar is
     * hidden unless the controls are locked; outside it, the second bar is always hidden. The main
     * bar comes back unless locked, and mShowing is cleared so show() will act again.
     */
    @Override
    public void hide() {
        if (!isFull) {
            if (mMediaPlayer.isFullScreen()) {
                if (!mIsLocked) {
                    hideAllViews();
                }
            } else {
                videoBottomSecond.setVisibility(GONE);
            }
            if (!mIsLocked) {
                videoBottomMain.setVisibility(VISIBLE);
            }
            mShowing = false;
        }
    }

    private void hideAllViews() {
        videoBottomSecond.setVisibility(GONE);
    }

    /**
     * If the text is expanded (collapsed view gone but not empty), the first tap only collapses
     * it. Otherwise it shows the second bar in place of the main one, once per mShowing cycle, and
     * schedules mFadeOut after timeout; a timeout of 0 keeps the bar up.
     */
    private void show(int timeout) {
        if (videoCloseText.getVisibility() == GONE && !TextUtils.isEmpty(videoCloseText.getText().toString())) {
            setTextClose();
        } else {
            if (!mShowing) {
                if (mMediaPlayer.isFullScreen()) {
                    if (!mIsLocked) {
                        showAllViews();
                    }
                } else {
                    videoBottomSecond.setVisibility(VISIBLE);
                }
                if (!mIsLocked) {
                    videoBottomMain.setVisibility(GONE);
                }
                mShowing = true;
            }
            removeCallbacks(mFadeOut);
            if (timeout != 0) {
                postDelayed(mFadeOut, timeout);
            }
        }

    }

    /**
     * Showing all views in player full screen also pauses playback.
     */
    private void showAllViews() {
        videoBottomSecond.setVisibility(VISIBLE);

        stopVideo();
    }


    /**
     * Uses the base class's default timeout, so the controls fade out on their own.
     */
    @Override
    public void show() {
        show(mDefaultTimeout);
    }


    @Override
    protected void slideToChangePosition(float deltaX) {
        super.slideToChangePosition(deltaX);
    }


    /**
     * When locked, back only shows the controls and is consumed. In custom full screen it exits
     * through the same onClick path as the exit arrow, so every view is restored. In the player's
     * own full screen it calls stopFullScreenFromUser, and is consumed in both cases.
     */
    @Override
    public boolean onBackPressed() {
        if (mIsLocked) {
            show();
            return true;
        }
        if (PlayerUtils.scanForActivity(getContext()) == null) {
            return super.onBackPressed();
        }
        if (mMediaPlayer.isFullScreen()) {
            if (isFull) {
                onClick(videoArrowsFull);
            } else {
                stopFullScreenFromUser();
            }
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Left empty on purpose: seeking is applied only when the drag ends, not on every progress
     * step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Marks dragging and removes the progress and fade runnables, so setProgress and the auto-hide
     * leave the bar alone during the drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    /**
     * Converts the dragged bar's progress with the main bar's max, in long math so the product
     * cannot overflow int: duration 60000 × progress 500 / max 1000 = 30000. Dragging the second
     * bar then returns to the main bar and resumes if paused.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        mIsDragging = false;
        post(mShowProgress);
        if (seekBar.getId() == R.id.seekBarSecond) {
            videoBottomMain.setVisibility(VISIBLE);
            videoBottomSecond.setVisibility(GONE);
            if (!mMediaPlayer.isPlaying()) {
                startVideo();
            }
        }
    }

    /**
     * The slide, position, brightness and volume gesture callbacks are empty, so those gestures
     * change nothing on this overlay.
     */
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
    public void onBrightnessChange(int percent) {

    }

    @Override
    public void onVolumeChange(int percent) {

    }

    /**
     * Both network-warning hooks do nothing here.
     */
    @Override
    public void showNetWarning() {
    }

    @Override
    public void hideNetWarning() {
    }

    public void updateShared(DeleteArticleModel model) {
        if (model != null) {
            int code = model.code;
        }
    }

    /**
     * Acts only on code 200: it stores the returned blacklist state in the member and shows a
     * blocked or unblocked toast. Other codes and a null model are ignored.
     */
    public void updateBlacklist(BlacklistModel model) {
        if (model != null) {
            if (model.code == 200) {
                resultBean.member.isPullBlack = model.result.isPullBlack;
                if (model.result.isPullBlack) {
                    ToastUtil.showAnimToast(activity, "已拉黑");
                } else {
                    ToastUtil.showAnimToast(activity, "解除拉黑");
                }
            }
        }
    }

    /**
     * Status 1 marks the item liked; any other status marks it unliked. The count label follows
     * the server's liked-count text, with "0" showing the word label. Double-tap likes also end up
     * here.
     */
    public void updateLike(LikeModel model) {
        if (model.result.status == 1) {
            resultBean.isLiked = true;
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.like_yes_icon), null, null);
        } else {
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.like_no_icon), null, null);
            resultBean.isLiked = false;
        }
        if (model.result.likedCountText.equals("0")) {
            videoLike.setText("点赞");
        } else {
            videoLike.setText(model.result.likedCountText);
        }
    }

    /**
     * Flips the local flag on each response and uses the status only to choose the toast. The
     * label and icon then follow the flipped flag.
     */
    public void updateCollection(CollectModel model) {
        isCollectionArticle = !isCollectionArticle;
        if (model.result.status == 1) {
            ToastUtil.showAnimToast(activity, "收藏成功");
        } else {
            ToastUtil.showAnimToast(activity, "取消成功");
        }
        if (isCollectionArticle) {
            videoCollect.setText(R.string.txt_collected);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.collect_yes_icon), null, null);
        } else {
            videoCollect.setText(R.string.txt_collect);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.collect_no_icon), null, null);
        }
    }


    /*********************************关注**********************************************/
    public void updateFollow(FollowModel model, boolean isPullBlack) {
        PetLogs.debug(model);
        if (!isPullBlack) {
            if (model != null) {
                resultBean.member.followStatus = model.result.followStatus;
                resultBean.member.isEachFollow = model.result.isEachFollow;
            }
            if (resultBean.member.followStatus == 1) {
                if (resultBean.member.isEachFollow) {
                    FollowTextUtils.setEachFollowChange(videoFollow, activity);
                } else {
                    FollowTextUtils.setVideoFollowChange(true, videoFollow, activity);
                }

            } else {
                FollowTextUtils.setVideoFollowChange(false, videoFollow, activity);
            }
        } else {
            FollowTextUtils.addBlackList(videoFollow, activity);
        }

    }

    /**
     * 标题和副标题的切换
     */
    @Override
    public void onVideoTextChange(boolean open) {//是否是展开的
        if (open) {//切换到展开的状态
            setTextOpen();
        } else {
            videoBottomMain.setBackgroundResource(R.color.bg_gray_000);//收起时父控件背景
        }
    }


    //把文本充分展开
    private void setTextOpen() {
        ApiConfig.isScrollShow = true;
        if (!TextUtils.isEmpty(resultBean.title)) {
            videoCloseTitle.setVisibility(GONE);
            videoOpenUnSuspendTitle.setVisibility(VISIBLE);
            setOpenSuspendTitle();
        }
        if (!TextUtils.isEmpty(resultBean.text)) {
            videoCloseText.setVisibility(GONE);
            videoNestedScroll.setVisibility(VISIBLE);
            videoClose.setVisibility(VISIBLE);
        }
        videoBottomMain.setBackgroundResource(R.color.bg_gray_600);//展开时父控件背景
        setOpenSuspendTitle();
    }

    //把文本关闭
    private void setTextClose() {
        ApiConfig.isScrollShow = false;
        if (!TextUtils.isEmpty(resultBean.title)) {
            videoCloseTitle.setVisibility(VISIBLE);
            videoOpenUnSuspendTitle.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(resultBean.text)) {
            videoCloseText.setVisibility(VISIBLE);
            videoNestedScroll.setVisibility(GONE);
            videoClose.setVisibility(GONE);
        }
        videoBottomMain.setBackgroundResource(R.color.bg_gray_000);//收起时父控件背景
    }

    /**
     * 自适应标题和内容长度
     */
    private void setOpenSuspendTitle() {
        ViewGroup.LayoutParams openLayoutParams = videoNestedScroll.getLayoutParams();
        openLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        videoNestedScroll.setLayoutParams(openLayoutParams);
        videoNestedScroll.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect rect = new Rect();
                activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                float maxHeight = rect.bottom / 2.255f;
                if (videoNestedScroll.getHeight() >= maxHeight) {
                    ViewGroup.LayoutParams openLayoutParams = videoNestedScroll.getLayoutParams();
                    openLayoutParams.height = (int) maxHeight;
                    videoNestedScroll.setLayoutParams(openLayoutParams);
                }
                videoNestedScroll.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }


    /**
     * Receives choices from the own-content share dialog. Type 1 deletes after confirmation. Type
     * 2 opens the privacy picker and sends a change only when the choice differs from the current
     * state and is not 2. Type 3 opens re-edit with the JSON snapshot when the account is
     * "normal", shows the forbid dialog when "noSpeak", and does nothing otherwise.
     */
    @Override
    public void notice(String title, int type, int status) {
        if (type == 1) {
            DialogUtil.showMobileDialog(activity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    presenter.deleteArticle(resultBean.id);
                }
            });
        } else if (type == 2) {
            //当前私密 0 公开  1私密 2部分可见
            DialogUtil.setPrivateDialog(activity, mCurrentPrivate, new DialogPrivateInterface() {
                @Override
                public void cameraDialogCallBack(int status) {
                    if (status != 2 && status != mCurrentPrivate) {
                        presenter.setPrivate(resultBean.id, status);
                    }
                }
            });
        } else if (type == 3) {
            AppealUtils.checkLogin((CheckLoginModel appealModel) -> {
                if ("normal".equals(appealModel.result.reportHandleType)) {
                    Intent intent = new Intent(activity, EditRePublishContentActivity.class);
                    intent.putExtra("videoModel", mVideoModelStr);
                    activity.startActivity(intent);
                } else if ("noSpeak".equals(appealModel.result.reportHandleType)) {
                    DialogUtil.showForbidDialog(appealModel.result.reportHandlePopUpMessage, appealModel.result.reportHandleType);
                }
            });
        }
    }

    /**
     * Acts only on code 200: a toast, the new count label ("0" shows the word label), and a
     * RefreshCommentCountModel on the default EventBus carrying the article id and counts, so
     * other screens can update their counts.
     */
    public void updateSendComment(SendCommentModel model) {
        if (model != null) {
            if (model.code == 200) {
                ToastUtil.showAnimToast(activity, "评论成功");
                if (!model.result.totalCountText.equals("0")) {
                    videoComment.setText(model.result.totalCountText);
                } else {
                    videoComment.setText("评论");
                }
                EventBus.getDefault().post(new RefreshCommentCountModel(model.result.commnet.articleId, model.result.totalCount, model.result.totalCountText));
            }
        }
    }

    /**
     * Only the text is used for the label: "0" shows the word label, any other value is shown as
     * is.
     */
    public void updateCommentDetail(int totalCount, String totalCountText) {
        if (totalCountText.equals("0")) {
            videoComment.setText("评论");
        } else {
            videoComment.setText(totalCountText);
        }
    }

    /**
     * Formats the new publish time the same way setData does.
     */
    public void updatePublishTime(String status) {
        String publishTime = DateTimeUtil.formatPublishTime(status);
        videoTime.setText(publishTime);
    }

    /**
     * Records the new status, then posts a CommonArticleModel with action 100 on
     * FeedApp.mEventBus, so other listeners can update the same article. It also copies the status
     * into resultBean; only 1 shows the private flag.
     */
    public void setPrivate(int privateStatus) {
        this.mCurrentPrivate = privateStatus;
        CommonArticleModel commonArticleModel = new CommonArticleModel();
        commonArticleModel.id = resultBean.id;
        commonArticleModel.result = mCurrentPrivate;
        commonArticleModel.action = 100;//表示修改私密状态
        FeedApp.mEventBus.post(commonArticleModel);

        resultBean.isPrivate = mCurrentPrivate;
        if (mCurrentPrivate == 1) {
            ivPrivateVideoFlag.setVisibility(VISIBLE);
        } else {
            ivPrivateVideoFlag.setVisibility(GONE);
        }
    }

    /**
     * Limits handed to the floating editor every time it opens from the comment input or the
     * comment button.
     */
    InputCheckRule inputCheckRule = new InputCheckRule(20, 1);

    /**
     * Submit sends a non-empty comment as the stored user for this article. Cancel saves a
     * non-empty draft as JSON {"placeHolder":"","content":...} under the article id, which the
     * comment branches read back. An empty cancel leaves any earlier draft in place.
     */
    EditorCallback commentEditorCallback = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup rootView) {

        }

        @Override
        public void onSubmit(String content) {
            if (resultBean != null && !TextUtils.isEmpty(content)) {
                presenter.sendComment(SPUtil.getString("id"), resultBean.id, content);
            }
        }

        @Override
        public void onCancel(String content) {
            if (!TextUtils.isEmpty(content)) {
                JsonObject ob = new JsonObject();
                ob.addProperty("placeHolder", "");
                ob.addProperty("content", content);
                String jsonCache = ob.toString();
                CommentReplySaveContentUtil.getInstance().putCache(resultBean.id, jsonCache);
            }
        }
    };

    /**
     * Reads the system "status_bar_height" dimension and builds new RelativeLayout params copied
     * from videoTop. It sets their top margin to that height and their height to 44 dp converted
     * by DisplayUtil.dip2px, so the top bar sits just below the status bar.
     */
    public void setStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        RelativeLayout.LayoutParams oldParams = new RelativeLayout.LayoutParams(videoTop.getLayoutParams());
        oldParams.setMargins(0, height, 0, 0);
        int statusHeight = DisplayUtil.dip2px(context, 44);
        oldParams.height = statusHeight;
        videoTop.setLayoutParams(oldParams);
    }

    /**
     * Cover image for the item, set from outside through setImageThumbView. It is null until then,
     * which is why every use is null-checked.
     */
    private TikTokImageView mIvItemThumb;

    /**
     * Passes the rotation to the cover as an int, cutting off any fraction: 90.7 becomes 90.
     */
    @Override
    public void setThumbRotation(float rotation) {
        if (mIvItemThumb != null) {
            mIvItemThumb.setVideoRotation((int) rotation);
        }
    }

    /**
     * Always sends a like (1) and never an unlike, then posts the string "VideoLikeAnim" on the
     * default EventBus for the animation. Without a login token, it starts login instead.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (TokenUtil.isToken()) {
            presenter.getLike(resultBean.member.id, 1, 1, resultBean.id);
            EventBus.getDefault().post("VideoLikeAnim");
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(activity);
        }
        return true;
    }

    /**
     * A single tap swaps the bars and the play state: with the second bar showing, it returns to
     * the main bar and resumes; otherwise it shows the second bar and pauses.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (videoBottomSecond.getVisibility() == VISIBLE) {
            videoBottomMain.setVisibility(View.VISIBLE);
            videoBottomSecond.setVisibility(View.GONE);
            if (!mMediaPlayer.isPlaying()) {
                startVideo();
            }
        } else {
            videoBottomMain.setVisibility(View.GONE);
            videoBottomSecond.setVisibility(View.VISIBLE);
            if (mMediaPlayer.isPlaying()) {
                stopVideo();
            }
        }
        return true;
    }

    /**
     * Builds a Glide request that loads a solid color from a resource id and rounds it with
     * GlideRoundTransform using 5.
     */
    private RequestBuilder<Drawable> loadTransform(int colorId) {
        return Glide.with(activity)
                .load(new ColorDrawable(activity.getResources().getColor(colorId)))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)));
    }

    /**
     * Called with the result of the storage-permission request started by the share buttons. If
     * allowed, it asks the presenter for the share domain; otherwise it shows a toast asking the
     * user to grant storage permission.
     */
    public void setSharePermissionResult(boolean isAllow) {
        if (isAllow) {
            presenter.getDomain();
        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }

    public void setImageThumbView(TikTokImageView ivItemThumb) {
        this.mIvItemThumb = ivItemThumb;
    }

    /**
     * Resume position copied from the model in setData and used once by the first STATE_PLAYING.
     */
    private long progressPosition;
    /**
     * Formatted duration, rewritten by each setProgress call.
     */
    private String totalTime;

    /**
     * Supplies the layout whose ids initView looks up. Every id used there and in onClick must
     * exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }

}
