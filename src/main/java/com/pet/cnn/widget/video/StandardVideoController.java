/*
 * Drives the overlay for a single video page. setData binds a VideoModel's author, title, text,
 * topic, follow, like, collect and comment state into the views, and taps on those views either
 * call VideoPresenter or start login, a profile screen or the share dialog. Playback changes from
 * the superclass arrive through setPlayState and setPlayerState, which swap the play/pause icons
 * and reset or refresh three parallel seek bars. setProgress is posted through mShowProgress and
 * mirrors the position and buffer into those bars and the time labels. Layout switches between a
 * portrait bottom area and a landscape bar (videoFullBottom), tracked by the local isFull flag,
 * and posts "Horizontal"/"vertical" on EventBus. setData and setActivity write into views looked
 * up in initView, and presenter results come back through updateLike and updateCollection.
 */
package com.pet.cnn.widget.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.video.CollectVideoModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.ui.video.VideoPresenter;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.EmailCenterTextView;
import com.pet.cnn.widget.FolderTextView;
import com.pet.cnn.widget.floatingeditor.EditorCallback;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.floatingeditor.InputCheckRule;
import com.pet.cnn.widget.videoplayer.controller.GestureVideoController;
import com.pet.cnn.widget.videoplayer.controller.MediaPlayerControl;
import com.pet.cnn.widget.videoplayer.util.L;
import com.pet.cnn.widget.videoplayer.util.PlayerUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.pet.cnn.widget.videoplayer.player.VideoView;

public class StandardVideoController<T extends MediaPlayerControl> extends GestureVideoController<T>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, GestureVideoController.GestureListener,
        FolderTextView.VideoTextChangeListener, NoticeInterface {


    /**
     * Cutout inset in pixels. It is set to the status-bar height only when cutout adaptation is
     * allowed, and it becomes the back arrow's left margin in landscape.
     */
    protected int mPadding;
    /**
     * Main progress bar. Its max is the scale used for every seek and progress value in
     * setProgress and onStopTrackingTouch, including those of the other two bars.
     */
    protected SeekBar mVideoProgress;

    /**
     * Mirrors mVideoProgress's progress and buffer inside videoBottomSecond, the area shown while
     * the controls are visible.
     */
    protected SeekBar seekBarSecond;

    /**
     * show() and hide() swap these two areas: videoBottomMain is visible while the controls are
     * hidden, and videoBottomSecond while they are shown.
     */
    protected RelativeLayout videoBottomMain;
    protected RelativeLayout videoBottomSecond;

    protected ImageView mFullScreenButton;

    /**
     * Top back arrow. A tap finishes the activity, and adjustView shifts its left margin for the
     * cutout.
     */
    private ImageView mStopFullscreen;

    /**
     * Shows "position/duration" as formatted by stringForTime, refreshed on every setProgress
     * tick.
     */
    private TextView mSysTime;


    private ImageView mPlayButton;

    /**
     * True when CutoutUtil allows drawing into the cutout. It gates the orientation margin changes
     * and the cutout toggling in setPlayerState.
     */
    protected boolean mNeedAdaptCutout;


    private Animation mShowAnim;

    private Animation mHideAnim;

    /**
     * True while any of the three seek bars is being touched. setProgress returns 0 without
     * updating in that case, so periodic ticks don't move the thumb under the user's finger.
     */
    private boolean mIsDragging;

    /**
     * The last requested orientation adjustView handled. It starts unspecified, so the first real
     * portrait or landscape value always applies margins.
     */
    private int mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;


    private RelativeLayout videoTop;
    private RelativeLayout topicTag;
    private ImageView topicTagIcon;
    private TextView topicTagText;

    private NestedScrollView videoNestedScroll;

    /**
     * Parameters for the share dialog. The same map is reused by every shared() call and is not
     * cleared, so a key put by one call stays for later calls.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Set only by the local fullscreen button and cleared by videoArrowsFull or videoFullscreen.
     * While set, hide() does nothing, and onBackPressed picks the videoArrowsFull path to leave
     * full screen.
     */
    private boolean isFull = false;
    /**
     * Local collected flag. It is seeded from the model in setData and flipped in
     * updateCollection, and it picks 0 or 1 for presenter.noInterest.
     */
    private boolean isCollectionArticle;

    /**
     * Formatted duration, rewritten on each setProgress call.
     */
    private String totalTime;


    /**
     * Landscape control bar with its own times, seek bar, play icon, exit and share buttons. It is
     * visible only after the fullscreen button.
     */
    private LinearLayout videoFullBottom;
    private TextView videoFullStartTime;
    private TextView videoFullEndTime;
    private SeekBar videoFullBottomSeekBar;
    private ImageView videoFullPlayIcon;
    private ImageView videoFullscreen;
    private ImageView videoPause;
    private ImageView videoShred;
    private ImageView videoShredFull;
    private ImageView videoArrowsFull;
    private RelativeLayout videoRootView;
    private ImageView videoUserIcon;
    private TextView videoUserName;
    private TextView videoCloseTitle;
    private FolderTextView videoCloseText;
    private TextView videoOpenText;
    private TextView videoOpenSuspendTitle;
    private TextView videoOpenUnSuspendTitle;
    private TextView videoFollow;
    private TextView videoClose;
    private TextView videoInput;
    private EmailCenterTextView videoComment;
    private EmailCenterTextView videoLike;
    private EmailCenterTextView videoCollect;
    /**
     * Null until setData runs. Several click branches check for null, but the videoArrowsFull and
     * videoFullscreen branches read it directly.
     */
    private VideoModel videoModel;
    private Activity activity;
    private VideoPresenter presenter;


    /**
     * Also moves videoTop below the status bar, so initView must already have found videoTop.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        setStatusBarHeight(activity);
    }

    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here with null attrs and style 0.
     */
    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // The superclass inflates this layout into mControllerView, which initView then searches
        // by id.
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        // super.initView runs first so mControllerView exists before any findViewById call below.
        super.initView();


        videoRootView = (RelativeLayout) mControllerView.findViewById(R.id.videoRootView);
        videoTop = (RelativeLayout) mControllerView.findViewById(R.id.videoTop);

        mFullScreenButton = (ImageView) mControllerView.findViewById(R.id.fullscreen);
        mFullScreenButton.setOnClickListener(this);
        mVideoProgress = (SeekBar) mControllerView.findViewById(R.id.seekBarMain);
        seekBarSecond = (SeekBar) mControllerView.findViewById(R.id.seekBarSecond);
        // All three seek bars report to this one listener, so onStartTrackingTouch and
        // onStopTrackingTouch handle whichever bar is dragged.
        seekBarSecond.setOnSeekBarChangeListener(this);
        mVideoProgress.setOnSeekBarChangeListener(this);


        mPlayButton = (ImageView) mControllerView.findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);

        mStopFullscreen = (ImageView) mControllerView.findViewById(R.id.videoArrows);
        videoPause = (ImageView) mControllerView.findViewById(R.id.videoPause);


        mStopFullscreen.setOnClickListener(this);
        videoPause.setOnClickListener(this);


        mSysTime = (TextView) mControllerView.findViewById(R.id.startTime);

        videoBottomMain = (RelativeLayout) mControllerView.findViewById(R.id.videoBottomMain);

        videoBottomSecond = (RelativeLayout) mControllerView.findViewById(R.id.videoBottomSecond);


        // Registers this class for gesture callbacks. Of those, only onStartSlide acts, by hiding
        // the controls.
        setGestureListener(this);

        //显示或隐藏动画
        mHideAnim = new AlphaAnimation(1f, 0f);
        // Both fades last 300 ms and run from fully opaque to transparent and back.
        mHideAnim.setDuration(300);
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);


        videoUserIcon = (ImageView) mControllerView.findViewById(R.id.videoIcon);
        videoUserName = (TextView) mControllerView.findViewById(R.id.videoName);
        videoCloseTitle = (TextView) mControllerView.findViewById(R.id.videoCloseTitle);
        videoCloseText = (FolderTextView) mControllerView.findViewById(R.id.videoCloseText);
        videoFollow = (TextView) mControllerView.findViewById(R.id.videoFollow);
        videoInput = mControllerView.findViewById(R.id.videoInput);
        videoComment = mControllerView.findViewById(R.id.videoComment);
        videoLike = mControllerView.findViewById(R.id.videoLike);
        videoCollect = mControllerView.findViewById(R.id.videoCollect);
        videoShred = (ImageView) mControllerView.findViewById(R.id.videoShred);
        videoNestedScroll = (NestedScrollView) mControllerView.findViewById(R.id.textNestedScroll);
        videoOpenUnSuspendTitle = (TextView) mControllerView.findViewById(R.id.videoOpenUnSuspendTitle);
        videoOpenSuspendTitle = (TextView) mControllerView.findViewById(R.id.videoOpenSuspendTitle);
        topicTag = (RelativeLayout) mControllerView.findViewById(R.id.topicTag);
        topicTagText = (TextView) mControllerView.findViewById(R.id.topicTagText);
        videoOpenText = (TextView) mControllerView.findViewById(R.id.videoOpenText);
        videoClose = (TextView) mControllerView.findViewById(R.id.textCloseBtn);

        // Every tappable view routes to onClick, which switches on the view id.
        videoClose.setOnClickListener(this);
        videoOpenText.setOnClickListener(this);
        videoOpenSuspendTitle.setOnClickListener(this);
        videoCloseTitle.setOnClickListener(this);
        topicTag.setOnClickListener(this);
        videoUserIcon.setOnClickListener(this);
        videoShred.setOnClickListener(this);
        videoInput.setOnClickListener(this);
        videoComment.setOnClickListener(this);
        videoFollow.setOnClickListener(this);
        videoCollect.setOnClickListener(this);
        videoLike.setOnClickListener(this);
        videoCloseText.setOnClickListener(this);
        videoOpenUnSuspendTitle.setOnClickListener(this);


        videoFullBottom = (LinearLayout) mControllerView.findViewById(R.id.videoFullBottom);
        videoFullStartTime = (TextView) mControllerView.findViewById(R.id.videoFullStartTime);
        videoFullEndTime = (TextView) mControllerView.findViewById(R.id.videoFullEndTime);
        videoFullBottomSeekBar = (SeekBar) mControllerView.findViewById(R.id.videoFullBottomSeekBar);
        videoFullPlayIcon = (ImageView) mControllerView.findViewById(R.id.videoFullPlayIcon);
        videoFullscreen = (ImageView) mControllerView.findViewById(R.id.videoFullscreen);
        videoShredFull = (ImageView) mControllerView.findViewById(R.id.videoShredFull);
        videoArrowsFull = (ImageView) mControllerView.findViewById(R.id.videoArrowsFull);


        videoFullBottomSeekBar.setOnSeekBarChangeListener(this);

        videoFullPlayIcon.setOnClickListener(this);
        videoArrowsFull.setOnClickListener(this);
        videoFullscreen.setOnClickListener(this);
        videoShredFull.setOnClickListener(this);


        // FolderTextView reports fold and expand changes to onVideoTextChange, which opens the
        // full-text panel or resets the bottom background.
        videoCloseText.setVideoTextChangeListener(this);


    }


    /**
     * Stores the activity and presenter used by later clicks, then fills every view from the
     * model. The model's member, likedCountText and commentCountText must be non-null because
     * equals is called on them.
     */
    public void setData(Activity activity, VideoPresenter presenter, VideoModel videoModel) {
        this.videoModel = videoModel;
        this.activity = activity;
        this.presenter = presenter;
        Glide.with(activity)
                .load(videoModel.avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(videoUserIcon);


        // A non-empty remarks value is shown instead of the nickname.
        if (PetStringUtils.isEmpty(videoModel.remarks))
            videoUserName.setText(videoModel.nickName);
        else
            videoUserName.setText(videoModel.remarks);

        // The title goes into all three title views. If it is empty, those views keep whatever
        // text they already had.
        if (!TextUtils.isEmpty(videoModel.title)) {
            videoCloseTitle.setText(videoModel.title);
            videoOpenSuspendTitle.setText(videoModel.title);
            videoOpenUnSuspendTitle.setText(videoModel.title);
        }
        if (!TextUtils.isEmpty(videoModel.content)) {
            String s = videoModel.content.replaceAll("\\n", "<br>").replaceAll(" ", "\u00A0");
            Spanned content = HtmlUtils.fromHtml(s);

            videoOpenText.setText(content);
        }

        if (!TextUtils.isEmpty(videoModel.text)) {
            videoCloseText.setText(videoModel.text);
        }


        // The follow button is hidden when the author id equals the id stored in SPUtil under
        // "id", which is the viewer's own video.
        if (videoModel.member.id.equals(SPUtil.getString("id"))) {
            videoFollow.setVisibility(GONE);
        } else {
            videoFollow.setVisibility(VISIBLE);
        }
        // A followStatus of 1 selects the gray followed style. Any other value shows the blue
        // follow prompt.
        if (videoModel.member.followStatus == 1) {
            videoFollow.setText("已关注");
            videoFollow.setBackgroundResource(R.drawable.bg_circle_gray14);
            videoFollow.setTextColor(getResources().getColor(R.color.text_gray_FFA));
        } else {
            videoFollow.setText("+ 关注");
            videoFollow.setBackgroundResource(R.drawable.bg_circle_blue14);
            videoFollow.setTextColor(getResources().getColor(R.color.white));
        }

        // The topic tag is shown only when the model carries a topic, labeled with its name.
        if (videoModel.topic != null) {
            topicTag.setVisibility(VISIBLE);
            topicTagText.setText(videoModel.topic.name);
        } else {
            topicTag.setVisibility(GONE);
        }
        // The collect text and icon come from this copied flag, not from the model, because
        // updateCollection flips only the copy.
        isCollectionArticle = videoModel.isCollectionArticle;
        if (isCollectionArticle) {
            videoCollect.setText(R.string.txt_collected);
            Drawable dr2 = activity.getResources().getDrawable(R.mipmap.collect_yes_icon);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, dr2, null, null);
        } else {
            videoCollect.setText(R.string.txt_collect);
            Drawable dr2 = activity.getResources().getDrawable(R.mipmap.collect_no_icon);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, dr2, null, null);
        }

        // A count of exactly "0" shows the bare label. Otherwise the count follows after a space,
        // for example "点赞 12".
        if (videoModel.likedCountText.equals("0")) {
            videoLike.setText("点赞");
        } else {
            videoLike.setText("点赞 " + videoModel.likedCountText);
        }
        // isLiked selects the filled or empty like icon. updateLike later flips this same model
        // field.
        if (videoModel.isLiked) {
            Drawable dr2 = activity.getResources().getDrawable(R.mipmap.like_yes_icon);
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, dr2, null, null);
        } else {
            Drawable dr2 = activity.getResources().getDrawable(R.mipmap.like_no_icon);
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, dr2, null, null);
        }

        // Same rule as the like label: "0" shows only "评论", and any other count is appended after
        // a space.
        if (videoModel.commentCountText.equals("0")) {
            videoComment.setText("评论");
        } else {
            videoComment.setText("评论 " + videoModel.commentCountText);
        }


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
        // The cutout check runs on every attach, so mNeedAdaptCutout and mPadding are set before
        // any orientation change reaches adjustView.
        checkCutout();
    }

    private void checkCutout() {
        // mPadding is only written when adaptation is allowed. Otherwise it keeps its previous
        // value, 0 at first.
        mNeedAdaptCutout = CutoutUtil.allowDisplayToCutout(getContext());
        if (mNeedAdaptCutout) {
            //保存刘海的高度
            mPadding = (int) PlayerUtils.getStatusBarHeight(getContext());
        }
        L.d("needAdaptCutout: " + mNeedAdaptCutout + " padding: " + mPadding);
    }

    @Override
    protected void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // A configuration change and an orientation callback both route to adjustView, which
        // ignores repeats of the same orientation.
        adjustView();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        super.onOrientationChanged(orientation);
        adjustView();
    }

    /**
     * Reads the activity's requested orientation, not the sensor angle. It returns early when
     * adaptation is off, no activity is found, or the orientation matches the last one handled, so
     * margins are applied once per change. Orientations other than the three handled change no
     * margin but are still recorded.
     */
    private void adjustView() {
        if (mNeedAdaptCutout) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity == null)
                return;
            int currentOrientation = activity.getRequestedOrientation();
            if (currentOrientation == mCurrentOrientation) {
                return;
            }
            L.d("adjustView : " + currentOrientation);
            if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == currentOrientation) {
                adjustPortrait();
            } else if (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == currentOrientation) {
                adjustLandscape();
            } else if (ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE == currentOrientation) {
                adjustReserveLandscape();
            }
            mCurrentOrientation = currentOrientation;
        }
    }

    protected void adjustPortrait() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mStopFullscreen.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
    }

    /**
     * Only landscape adds the cutout inset as the back arrow's left margin. Portrait and reverse
     * landscape reset all its margins to 0.
     */
    protected void adjustLandscape() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mStopFullscreen.getLayoutParams();
        layoutParams.setMargins(mPadding, 0, 0, 0);
    }

    protected void adjustReserveLandscape() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mStopFullscreen.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Login-gated actions clear ApiConfig.loginSucceedModel and start login when TokenUtil
        // reports no token. Several branches also show a network-error toast after their request,
        // independent of its outcome.
        switch (v.getId()) {
            case R.id.fullscreen:

                // Switches the player into full screen, then marks isFull so hide() stops acting.
                // It hides the portrait bars, share button, back arrow and author info, shows the
                // landscape bar, and posts "Horizontal" for any EventBus subscriber.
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


                EventBus.getDefault().post("Horizontal");


                break;


            case R.id.videoPause:

                // pauseOrPlay ignores the tap while buffering.
                pauseOrPlay();

                break;

            case R.id.videoArrows:

                // Needs activity to be set, through setActivity or setData, before this is tapped.
                activity.finish();

                break;

            case R.id.videoArrowsFull:

                // Restores the portrait layout. The videoFullscreen branch below repeats the same
                // steps, and onBackPressed reuses this branch by passing videoArrowsFull to
                // onClick.
                isFull = false;

                doStartStopFullScreen();

                videoBottomSecond.setVisibility(VISIBLE);
                videoBottomMain.setVisibility(GONE);
                videoFullBottom.setVisibility(GONE);
                videoArrowsFull.setVisibility(GONE);
                videoShredFull.setVisibility(GONE);
                // Follow is restored only for other authors, matching the rule in setData.
                if (!this.videoModel.member.id.equals(SPUtil.getString("id")))
                    videoFollow.setVisibility(VISIBLE);

                videoShred.setVisibility(VISIBLE);
                mStopFullscreen.setVisibility(VISIBLE);
                videoUserIcon.setVisibility(VISIBLE);
                videoUserName.setVisibility(VISIBLE);


                EventBus.getDefault().post("vertical");


                break;

            case R.id.videoFullscreen:

                isFull = false;

                doStartStopFullScreen();

                videoBottomSecond.setVisibility(VISIBLE);
                videoBottomMain.setVisibility(GONE);
                videoFullBottom.setVisibility(GONE);
                videoArrowsFull.setVisibility(GONE);
                videoShredFull.setVisibility(GONE);
                if (!this.videoModel.member.id.equals(SPUtil.getString("id")))
                    videoFollow.setVisibility(VISIBLE);
                videoShred.setVisibility(VISIBLE);
                mStopFullscreen.setVisibility(VISIBLE);
                videoUserIcon.setVisibility(VISIBLE);
                videoUserName.setVisibility(VISIBLE);


                EventBus.getDefault().post("vertical");


                break;
            case R.id.videoFullPlayIcon:
                pauseOrPlay();
                break;
            case R.id.videoFollow:


                // When the user already follows the author, a confirmation dialog runs first and
                // its callback ignores the position it gets. Otherwise presenter.follow is called
                // at once with the author's id.
                if (TokenUtil.isToken()) {

                    if (videoModel != null) {

                        if (videoModel.member.followStatus == 1) {
                            DialogUtil.showFollowDialog(activity, new DialogHintInterface() {
                                @Override
                                public void dialogCallBack(int position) {

                                    presenter.follow(videoModel.member.id);

                                }
                            });

                        } else {
                            presenter.follow(videoModel.member.id);
                        }
                    }

                } else {

                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);

                }


                if (SystemUtils.checkNetWork() == false) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }

                break;
            case R.id.videoInput:


                if (TokenUtil.isToken()) {

                    // The comment editor opens only when the block-status callback reports false,
                    // and the activity's transition animation is then cleared. A true status
                    // leaves the tap with no visible effect.
                    presenter.getBlackStatus(videoModel.member.id, new BasePresenter.BlackResultCallback() {
                        @Override
                        public void blackCallback(boolean status) {

                            if (!status) {

                                FloatEditorActivity.openDefaultEditor(activity, commentEditorCallback, inputCheckRule, "commentContent");
                                // 关闭默认的切换动画
                                activity.overridePendingTransition(0, 0);
                            }

                        }
                    });

                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }


                break;

            case R.id.videoComment:

                // With a token this branch makes no request; it only warns when the network check
                // fails.
                if (TokenUtil.isToken()) {

                    if (SystemUtils.checkNetWork() == false) {
                        ToastUtil.showAnimToast(activity, "网络连接出错~");
                    }

                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }

                break;

            case R.id.videoCollect:


                if (TokenUtil.isToken()) {

                    if (videoModel != null) {
                        // Sends 0 when the video is already collected and 1 otherwise. The label
                        // and icon change only later, in updateCollection.
                        if (isCollectionArticle) {
                            presenter.noInterest(videoModel.id, 0);

                        } else {
                            presenter.noInterest(videoModel.id, 1);
                        }
                    }

                    if (SystemUtils.checkNetWork() == false) {
                        ToastUtil.showAnimToast(activity, "网络连接出错~");
                    }

                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }

                break;


            case R.id.videoLike:

                if (TokenUtil.isToken()) {

                    if (videoModel != null) {

                        // The second argument is 0 to unlike when already liked and 1 otherwise.
                        // The third is always 1, and the author and video ids are passed too.
                        if (videoModel.isLiked) {
                            presenter.getLike(videoModel.member.id, 0, 1, videoModel.id);
                        } else {
                            presenter.getLike(videoModel.member.id, 1, 1, videoModel.id);
                        }

                    }

                    if (SystemUtils.checkNetWork() == false) {
                        ToastUtil.showAnimToast(activity, "网络连接出错~");
                    }

                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }

                break;


            case R.id.videoShredFull:
            // The portrait and landscape share buttons run the same path.
            case R.id.videoShred:


                shared();

                if (SystemUtils.checkNetWork() == false) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }

                break;


            // Each of these three views collapses the expanded text panel.
            case R.id.videoOpenUnSuspendTitle:
            case R.id.videoOpenText:
            case R.id.textCloseBtn:

                setTextClose();


                break;

            case R.id.videoCloseText:
            case R.id.videoCloseTitle:

                // The panel expands only while the folded text contains the 展开 marker. Otherwise
                // the tap does nothing.
                if (videoCloseText.getText().toString().contains("展开")) {
                    setTextOpen();

                }

                break;

            case R.id.videoIcon:

                // Opens RecordActivity for the author, passing the author id under "userId".
                if (videoModel != null) {
                    Intent intent = new Intent(activity, RecordActivity.class);
                    intent.putExtra("userId", videoModel.member.id);
                    activity.startActivity(intent);

                }


                if (SystemUtils.checkNetWork() == false) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }


                break;
        }
    }

    /**
     * The reverse of setTextClose. It hides the folded text and title, shows the scrollable full
     * text and close button, darkens the bottom area, then lets setOpenSuspendTitle choose between
     * the two title variants.
     */
    private void setTextOpen() {
        //展开屏幕样式

        videoCloseText.setVisibility(GONE);
        videoCloseTitle.setVisibility(GONE);
        videoClose.setVisibility(VISIBLE);
        videoNestedScroll.setVisibility(VISIBLE);
        videoOpenSuspendTitle.setVisibility(VISIBLE);
        videoBottomMain.setBackgroundResource(R.color.bg_gray_600);

        setOpenSuspendTitle();
    }


    /**
     * Does nothing without a model and starts login without a token. Otherwise it fills map and
     * opens the share dialog. The owner gets state 1, auditStatus, and this class as the callback,
     * so notice can offer deletion. Other viewers get state 2, memberId and a callback that
     * ignores everything.
     */
    public void shared() {


        if (videoModel == null)
            return;


        if (TokenUtil.isToken()) {


            if (SPUtil.getString("id").equals(videoModel.member.id)) {

                map.put("activity", activity);
                map.put("type", 7);
                map.put("state", 1);


                // The share title is the video title, or the text when the title is empty, cut to
                // 10 characters plus "...". A 14-character title becomes its first 10 characters
                // followed by "...". If both are empty, "title" keeps the value from an earlier
                // share.
                if (!TextUtils.isEmpty(videoModel.title)) {

                    String title = videoModel.title;
                    if (title.length() > 10) {
                        title = title.substring(0, 10).concat("...");
                    }
                    map.put("title", title);

                } else if (!TextUtils.isEmpty(videoModel.text)) {

                    String text = videoModel.text;
                    if (text.length() > 10) {
                        text = text.substring(0, 10).concat("...");
                    }
                    map.put("title", text);

                }

                map.put("photoUrl", videoModel.thumbnail);
                map.put("addressUrl", ApiConfig.ContentHomePageAddress);
                map.put("des", videoModel.member.nickName);
                map.put("contentId", videoModel.id);
                map.put("contentType", 1);
                map.put("contentUserName", videoModel.nickName);
                map.put("auditStatus", videoModel.auditStatus);

                map.put("onShareEventType", 0);
                DialogUtil.shredDialog(map, this);


            } else {

                map.put("activity", activity);
                map.put("type", 7);
                map.put("state", 2);


                if (!TextUtils.isEmpty(videoModel.title)) {

                    String title = videoModel.title;
                    if (title.length() > 10) {
                        title = title.substring(0, 10).concat("...");
                    }
                    map.put("title", title);

                } else if (!TextUtils.isEmpty(videoModel.text)) {

                    String text = videoModel.text;
                    if (text.length() > 10) {
                        text = text.substring(0, 10).concat("...");
                    }
                    map.put("title", text);

                }

                map.put("photoUrl", videoModel.thumbnail);
                map.put("addressUrl", ApiConfig.ContentHomePageAddress);
                map.put("des", videoModel.member.nickName);
                map.put("contentId", videoModel.id);
                map.put("contentType", 1);
                map.put("contentUserName", videoModel.nickName);
                map.put("memberId", videoModel.member.id);

                map.put("onShareEventType", 0);
                DialogUtil.shredDialog(map, new NoticeInterface() {
                    @Override
                    public void notice(String edit, int type, int position) {


                    }
                });


            }


        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(activity);
        }


    }

    /**
     * Returns at once when no result model is passed; otherwise it only reads the response code.
     */
    public void updateShared(DeleteArticleModel deleteArticleModel) {


        if (deleteArticleModel == null)
            return;

        int code = deleteArticleModel.code;


    }


    /**
     * While locked, normal and full screen both return early and leave the layout and gesture
     * state unchanged.
     */
    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                L.e("PLAYER_NORMAL");
                if (mIsLocked) return;
                // Cutout drawing is turned off for normal mode and on for full screen, and only
                // when adaptation is allowed.
                if (mNeedAdaptCutout) {
                    CutoutUtil.adaptCutoutAboveAndroidP(getContext(), false);
                }
                // Normal mode restores match-parent size, disables gestures and unselects the
                // fullscreen button.
                setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mIsGestureEnabled = false;
                mFullScreenButton.setSelected(false);
                break;
            case VideoView.PLAYER_FULL_SCREEN:

                L.e("PLAYER_FULL_SCREEN");
                if (mIsLocked) return;
                if (mNeedAdaptCutout) {
                    CutoutUtil.adaptCutoutAboveAndroidP(getContext(), true);
                }
                // Gestures are enabled only in full screen.
                mIsGestureEnabled = true;
                mFullScreenButton.setSelected(true);

                break;
        }
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            // Idle unlocks, hides, and zeroes primary and secondary progress on all three bars, so
            // a restarted video starts from an empty bar.
            case VideoView.STATE_IDLE:
                PetLogs.s("setPlayState STATE_IDLE");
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
            case VideoView.STATE_PLAYING:
                PetLogs.s("setPlayState   STATE_PLAYING");

                // Starts the periodic progress ticks. STATE_ERROR, playback completion and
                // dragging remove them again.
                post(mShowProgress);
                mPlayButton.setSelected(true);

                videoPause.setImageResource(R.mipmap.pause_icon);
                videoFullPlayIcon.setImageResource(R.mipmap.pause_icon);

                break;
            case VideoView.STATE_PAUSED:
                PetLogs.s("setPlayState STATE_PAUSED");

                mPlayButton.setSelected(false);
                videoPause.setImageResource(R.mipmap.play_small_icon);
                videoFullPlayIcon.setImageResource(R.mipmap.play_small_icon);

                break;
            case VideoView.STATE_PREPARING:
                PetLogs.s("setPlayState STATE_PREPARING");
                break;
            case VideoView.STATE_PREPARED:
                PetLogs.s("setPlayState STATE_PREPARED");
                break;
            case VideoView.STATE_ERROR:
                PetLogs.s("setPlayState STATE_ERROR");

                // On error both the auto-hide and the progress ticks are cancelled, so nothing
                // keeps polling a failed player.
                removeCallbacks(mFadeOut);
                hide();
                removeCallbacks(mShowProgress);

                break;
            case VideoView.STATE_BUFFERING:
                PetLogs.s("setPlayState STATE_BUFFERING");
                // While buffering, the play button follows whether the player reports playing
                // rather than the last state.
                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                break;
            case VideoView.STATE_BUFFERED:
                PetLogs.s("setPlayState STATE_BUFFERED");
                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                PetLogs.s("setPlayState  STATE_PLAYBACK_COMPLETED");


                // On completion the player replays with true as the argument, the controls hide,
                // ticks stop and the lock is cleared.
                mMediaPlayer.replay(true);
                hide();
                removeCallbacks(mShowProgress);
                mIsLocked = false;


                break;
        }

    }

    private void pauseOrPlay() {
        // 缓冲中不响应
        if (mCurrentPlayState == VideoView.STATE_BUFFERING) return;
        // Toggles according to isPlaying and sets both play icons right away. setPlayState later
        // sets the same icons when the state arrives.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            videoPause.setImageResource(R.mipmap.play_small_icon);
            videoFullPlayIcon.setImageResource(R.mipmap.play_small_icon);
        } else {
            mMediaPlayer.start();
            videoPause.setImageResource(R.mipmap.pause_icon);
            videoFullPlayIcon.setImageResource(R.mipmap.pause_icon);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the progress ticks and the auto-hide while dragging, so neither moves the thumb or
        // hides the bar mid-drag.
        mIsDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mMediaPlayer.getDuration();
        // Converts the dropped bar's progress to milliseconds, using mVideoProgress's max as the
        // scale for every bar. For example, a duration of 60000, progress 500 and max 1000 seek to
        // 30000. The product is computed as a long.
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        mIsDragging = false;

        // Restarts ticks after the seek and shows the controls, which also re-arms the fade-out.
        post(mShowProgress);
        show();
    }

    @Override
    public void hide() {
        // Nothing happens while isFull is set. Otherwise full screen hides videoBottomSecond
        // unless locked, and normal mode always hides it. The main area returns unless locked, and
        // mShowing is cleared even when locked.
        if (!isFull) {
            if (mMediaPlayer.isFullScreen()) {
                if (!mIsLocked)
                    hideAllViews();
            } else {

                videoBottomSecond.setVisibility(GONE);

            }
            if (!mIsLocked)
                videoBottomMain.setVisibility(VISIBLE);

            mShowing = false;
        }
    }

    private void hideAllViews() {

        videoBottomSecond.setVisibility(GONE);


    }

    /**
     * When the folded text is hidden because the panel is expanded, a show request only collapses
     * the panel and returns, without showing controls or arming the fade. Otherwise the bars are
     * swapped once per hidden-to-shown change and the fade-out is re-armed; a timeout of 0 keeps
     * the controls up.
     */
    private void show(int timeout) {


        if (videoCloseText.getVisibility() == GONE)
            setTextClose();
        else {

            if (!mShowing) {
                if (mMediaPlayer.isFullScreen()) {
                    if (!mIsLocked) showAllViews();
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


    private void showAllViews() {

        videoBottomSecond.setVisibility(VISIBLE);

    }

    @Override
    public void show() {
        // Uses the superclass's default timeout for the auto-hide.
        show(mDefaultTimeout);
    }

    @Override
    protected int setProgress() {
        // Returns the current position in milliseconds, or 0 without touching any view when there
        // is no player or a bar is being dragged.
        if (mMediaPlayer == null || mIsDragging) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                // Position is scaled to mVideoProgress's max and copied to all three bars. For
                // example, 15000 of 60000 ms with a max of 1000 gives 250.
                int pos = (int) (1.0 * position / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
                seekBarSecond.setProgress(pos);
                videoFullBottomSeekBar.setProgress(pos);


            } else {
                // 没有有效时长，禁止拖动进度
                mVideoProgress.setEnabled(false);
            }
            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) { // 缓冲接近完成时直接显示满进度
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                seekBarSecond.setSecondaryProgress(seekBarSecond.getMax());
                videoFullBottomSeekBar.setSecondaryProgress(seekBarSecond.getMax());

            } else {
                // percent * 10 maps 0–100 onto 0–1000. For example, 40% buffered gives a secondary
                // progress of 400.
                mVideoProgress.setSecondaryProgress(percent * 10);
                seekBarSecond.setSecondaryProgress(percent * 10);
                videoFullBottomSeekBar.setSecondaryProgress(percent * 10);

            }
        }
        // The time labels are written even when the duration is not positive and the main bar is
        // disabled.
        totalTime = stringForTime(duration);

        videoFullStartTime.setText(stringForTime(position));
        videoFullEndTime.setText(stringForTime(duration));


        mSysTime.setText(stringForTime(position) + "/" + stringForTime(duration));


        return position;
    }


    @Override
    protected void slideToChangePosition(float deltaX) {
        super.slideToChangePosition(deltaX);

    }

    @Override
    public boolean onBackPressed() {
        // While locked, back only shows the controls and is consumed.
        if (mIsLocked) {
            show();
            return true;
        }
        if (PlayerUtils.scanForActivity(getContext()) == null) {
            return super.onBackPressed();
        }
        // In full screen, back is always consumed. A local isFull session is undone through the
        // videoArrowsFull click path so the portrait layout comes back; any other full screen goes
        // through stopFullScreenFromUser.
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

    @Override
    public void showNetWarning() {

    }

    @Override
    public void hideNetWarning() {

    }

    @Override
    public void onStartSlide() {
        // Starting a slide gesture hides the controls, subject to the same isFull and lock rules
        // as hide().
        hide();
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

    public void updateLike(LikeModel likeModel) {
        // isLiked is flipped locally whatever the response holds. The icon follows result.status,
        // where 1 means liked, and the count label uses the same "0" rule as setData.
        videoModel.isLiked = !videoModel.isLiked;
        if (likeModel.result.status == 1) {
            Drawable dr2 = activity.getResources().getDrawable(R.mipmap.like_yes_icon);
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, dr2, null, null);
        } else {
            Drawable dr2 = activity.getResources().getDrawable(R.mipmap.like_no_icon);
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, dr2, null, null);

        }

        if (likeModel.result.likedCountText.equals("0")) {
            videoLike.setText("点赞");
        } else {
            videoLike.setText("点赞 " + likeModel.result.likedCountText);
        }

    }

    public void updateCollection(CollectVideoModel collectVideoModel) {
        // Flips the local flag without reading the response model, then shows the matching toast
        // and sets the collect label and icon.
        isCollectionArticle = !isCollectionArticle;
        if (isCollectionArticle) {
            ToastUtil.showAnimToast(activity, "收藏成功");
        } else {
            ToastUtil.showAnimToast(activity, "取消收藏");
        }
        if (isCollectionArticle) {
            videoCollect.setText(R.string.txt_collected);
            Drawable dr2 = activity.getResources().getDrawable(R.mipmap.collect_yes_icon);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, dr2, null, null);
        } else {
            videoCollect.setText(R.string.txt_collect);
            Drawable dr2 = activity.getResources().getDrawable(R.mipmap.collect_no_icon);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, dr2, null, null);
        }
    }

    @Override
    public void onVideoTextChange(boolean isOpen) {

        // Expansion goes through setTextOpen. Folding only resets the bottom background, leaving
        // panel visibility unchanged.
        if (isOpen) {
            setTextOpen();
        } else {
            videoBottomMain.setBackgroundResource(R.color.bg_gray_000);
        }
    }


    /**
     * Shows the folded text and title, hides the close button, full-text scroll and both
     * expanded-title variants, and restores the light bottom background.
     */
    private void setTextClose() {
        videoCloseText.setVisibility(VISIBLE);
        videoCloseTitle.setVisibility(VISIBLE);
        videoClose.setVisibility(GONE);
        videoNestedScroll.setVisibility(GONE);
        videoOpenSuspendTitle.setVisibility(GONE);
        videoBottomMain.setBackgroundResource(R.color.bg_gray_000);


        videoOpenSuspendTitle.setVisibility(GONE);
        videoOpenUnSuspendTitle.setVisibility(GONE);
    }

    private void setOpenSuspendTitle() {
        // A scroll area taller than 1500 px gets the suspended title; shorter ones get the
        // unsuspended title. getHeight reports the last completed layout, so right after the area
        // is made visible it may still read 0.
        if (videoNestedScroll.getHeight() > 1500) {

            videoOpenSuspendTitle.setVisibility(VISIBLE);
            videoOpenUnSuspendTitle.setVisibility(GONE);
        } else {
            videoOpenSuspendTitle.setVisibility(GONE);
            videoOpenUnSuspendTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Passed with commentEditorCallback to FloatEditorActivity when the comment input opens.
     */
    InputCheckRule inputCheckRule = new InputCheckRule(20, 1);


    /**
     * Sends a non-empty comment, with the stored user id and the video id, through the presenter.
     * A missing model or empty input is dropped, and cancel and attach do nothing.
     */
    EditorCallback commentEditorCallback = new EditorCallback() {
        @Override
        public void onSubmit(String input) {

            if (videoModel == null)
                return;


            if (TextUtils.isEmpty(input))
                return;


            presenter.sendComment(SPUtil.getString("id"), videoModel.id, input);

        }

        @Override
        public void onAttached(ViewGroup decorView) {

        }

        @Override
        public void onCancel(String input) {

        }

    };

    @Override
    public void notice(String edit, int type, int position) {


        // Only type 1 from the owner's share dialog acts. It opens a confirmation dialog whose
        // callback asks the presenter to delete this video; other types are ignored.
        if (type == 1) {

            DialogUtil.showMobileDialog(activity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int position) {

                    presenter.deleteArticle(videoModel.id);

                }
            });


        }

    }


    public void setStatusBarHeight(Context activity) {
        // Looks up the platform's "status_bar_height" dimension by name, then gives videoTop a top
        // margin of that height and a fixed height of 44 dp.
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoTop.getLayoutParams());

        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        layoutParams.height = DisplayUtil.dip2px(activity, 44);
        videoTop.setLayoutParams(layoutParams);
    }


}
