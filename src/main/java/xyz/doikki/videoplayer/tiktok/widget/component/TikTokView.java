/*
 * Draws and runs the overlay for a single item in a vertical video feed: author header, title and
 * folded text, circle and topic tags, a seek bar, and like, comment and collect buttons. The
 * player attaches it as a control component through attach(). The host then calls setBusinessData
 * with a VideoModel, the activity and a presenter, which fills every section. After that, taps go
 * to the presenter (follow, like, collect, comment, delete, privacy), and the results come back
 * through the public update methods. Player state callbacks decide whether the thumbnail and play
 * button show and which seek bar style is used, and a GestureDetector plus a delayed runnable tell
 * a single tap (toggle play) from a double tap (sent to the activity). Expanded or collapsed text
 * state lives in the static ApiConfig.isScrollShow flag, which onTouchEvent also reads.
 */
package xyz.doikki.videoplayer.tiktok.widget.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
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
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.TipHelper;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.appeal.AppealUtils;
import com.pet.cnn.util.comment.CommentReplyCacheModel;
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.tiktok.TikTok2Activity;
import xyz.doikki.videoplayer.tiktok.TikTok2Presenter;
import xyz.doikki.videoplayer.util.L;
import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 仿抖音播放器控制器
 */
public class TikTokView extends FrameLayout implements IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, NoticeInterface, FolderTextView.VideoTextChangeListener {

    /**
     * Assigned only in attach(); setProgress, the seek bar callbacks, the playing branch of
     * onPlayStateChanged and the tap runnable all use it, so attach must run before playback or
     * dragging begins.
     */
    private ControlWrapper mControlWrapper;

    private ImageView mPlayBtn,ivPrivateVideoFlag,videoArrows,videoHeaderIcon,
            thumb,videoShred,videoCircleTagIcon,videoTopicTagIcon;
    private SeekBar seekBarMain;
    private RelativeLayout videoTop,videoBottomMain,videoCircleTag,videoTopicTag,textContainer;
    private View videoTopView;
    private LinearLayout videoBottomComment,llVideoTime;
    private NestedScrollView textNestedScroll;
    private HorizontalScrollView hsvVideoTag;
    private TextView startTime,fullTime;
    private FolderTextView videoCloseText;
    private TextView videoCloseTitle,videoOpenText,videoCircleTagText,
            videoTopicTagText,videoTime,textCloseBtn,videoUserName,videoFollow,videoInput;

    private EmailCenterTextView videoLike,videoComment,videoCollect;

    private TextView videoOpenUnSuspendTitle;

    /**
     * Local copy of the collected state, first read from the model in setBottomMsg. It decides
     * whether a tap sends flag 0 or 1 to the presenter and is flipped in updateCollection.
     */
    private boolean isCollectionArticle;
    /**
     * Privacy value of the current item; 1 shows the lock flag. It is passed to the share dialog
     * and the privacy dialog and replaced in setPrivate.
     */
    private int mCurrentPrivate;
    /**
     * The same map instance is filled on every shared() call and passed to the share dialog, so
     * keys written by an earlier call stay in it unless overwritten.
     */
    private Map<String, Object> map = new HashMap<String, Object>();

    private GestureDetector mGestureDetector;//双击事件
    /**
     * Length in milliseconds of the window a first tap waits before toggling play, so a second tap
     * inside it can mark a double tap and cancel the toggle.
     */
    private int clickDuration = 300;
    private boolean isDoubleClicked = false;//是否双击了
    /**
     * Stops a second delayed runnable from being posted while one is already pending inside the
     * same window.
     */
    private boolean isStarted = false;//是否执行了点击事件
    private TikTok2Presenter mPresenter;

    private Dialog mShareDialog;

    public TikTokView(@NonNull Context context) {
        super(context);
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls in initView can find them; initView must run before initListener,
        // which binds listeners to those views.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_tiktok_controller, this, true);
        initView();
        initListener();

        // Pixel distance onTouchEvent uses to tell a tap from a drag.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // Rule object handed to the floating comment editor each time it opens.
        inputCheckRule = new InputCheckRule(20, 1);

        // Callback shared by both comment-entry paths in onClick; its methods run when the
        // floating editor closes.
        commentEditorCallback = new EditorCallback() {

            public void onAttached(ViewGroup rootView) {

            }

            // A non-empty draft left on cancel is saved as a small JSON object under the video id.
            // The next time the editor opens, onClick reads it back and uses its content as the
            // placeholder.
            public void onCancel(String text) {
                if (!TextUtils.isEmpty(text)) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("placeHolder", "");
                    jsonObject.addProperty("content", text);
                    String jsonString = jsonObject.toString();
                    CommentReplySaveContentUtil.getInstance().putCache(mVideoModel.id, jsonString);
                }
            }

            public void onSubmit(String text) {
                // Nothing is sent when no model is bound or the text is empty; the sender id is
                // the logged-in user id read from SPUtil, and the result comes back through
                // updateSendComment.
                if (mVideoModel == null || TextUtils.isEmpty(text)) return;
                mPresenter.sendComment(SPUtil.getString("id"), mVideoModel.id, text);
            }

        };
    }

    /**
     * Same setup as the single-argument constructor: inflate, bind views, bind listeners, read
     * touch slop, build the editor rule and callback.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_tiktok_controller, this, true);
        initView();
        initListener();

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        inputCheckRule = new InputCheckRule(20, 1);

        commentEditorCallback = new EditorCallback() {

            public void onAttached(ViewGroup rootView) {

            }

            public void onCancel(String text) {
                if (!TextUtils.isEmpty(text)) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("placeHolder", "");
                    jsonObject.addProperty("content", text);
                    String jsonString = jsonObject.toString();
                    CommentReplySaveContentUtil.getInstance().putCache(mVideoModel.id, jsonString);
                }
            }

            public void onSubmit(String text) {
                if (mVideoModel == null || TextUtils.isEmpty(text)) return;
                mPresenter.sendComment(SPUtil.getString("id"), mVideoModel.id, text);
            }

        };
    }

    /**
     * Same setup again for the style-attribute constructor, so all three entry points leave the
     * view in an identical state.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_tiktok_controller, this, true);
        initView();
        initListener();

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        inputCheckRule = new InputCheckRule(20, 1);

        commentEditorCallback = new EditorCallback() {

            public void onAttached(ViewGroup rootView) {

            }

            public void onCancel(String text) {
                if (!TextUtils.isEmpty(text)) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("placeHolder", "");
                    jsonObject.addProperty("content", text);
                    String jsonString = jsonObject.toString();
                    CommentReplySaveContentUtil.getInstance().putCache(mVideoModel.id, jsonString);
                }
            }

            public void onSubmit(String text) {
                if (mVideoModel == null || TextUtils.isEmpty(text)) return;
                mPresenter.sendComment(SPUtil.getString("id"), mVideoModel.id, text);
            }

        };
    }

    /**
     * Caches every child view by id; setStatusBarHeight is called only after videoTop is found
     * because it edits that view's layout params.
     */
    private void initView() {
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.iv_play);

        videoTop = findViewById(R.id.videoTop);
        videoArrows = findViewById(R.id.videoArrows);
        videoHeaderIcon = findViewById(R.id.videoIcon);
        videoUserName = findViewById(R.id.videoName);
        videoShred = findViewById(R.id.videoShred);
        videoFollow = findViewById(R.id.videoFollow);
        videoBottomMain = findViewById(R.id.videoBottomMain);
        videoTopView = findViewById(R.id.videoTopView);
        ivPrivateVideoFlag = findViewById(R.id.ivPrivateVideoFlag);
        textContainer = findViewById(R.id.textContainer);
        videoCloseTitle = findViewById(R.id.videoCloseTitle);
        videoCloseText = findViewById(R.id.videoCloseText);
        videoOpenUnSuspendTitle = findViewById(R.id.videoOpenUnSuspendTitle);
        textNestedScroll = findViewById(R.id.textNestedScroll);
        videoOpenText = findViewById(R.id.videoOpenText);
        textCloseBtn = findViewById(R.id.textCloseBtn);
        hsvVideoTag = findViewById(R.id.videoTag);
        videoCircleTag = findViewById(R.id.videoCircleTag);
        videoCircleTagIcon = findViewById(R.id.videoCircleTagIcon);
        videoCircleTagText = findViewById(R.id.videoCircleTagText);
        videoTopicTag = findViewById(R.id.videoTopicTag);
        videoTopicTagIcon = findViewById(R.id.videoTopicTagIcon);
        videoTopicTagText = findViewById(R.id.videoTopicTagText);
        videoTime = findViewById(R.id.videoTime);
        seekBarMain = findViewById(R.id.seekBarMain);
        videoBottomComment = findViewById(R.id.videoBottomComment);
        videoInput = findViewById(R.id.videoInput);
        videoLike = findViewById(R.id.videoLike);
        videoComment = findViewById(R.id.videoComment);
        videoCollect = findViewById(R.id.videoCollect);

        setStatusBarHeight(this.getContext());

        // A double tap sets isDoubleClicked so the single-tap runnable already posted from
        // initListener skips togglePlay; the activity's onDoubleTap decides the return value, so
        // mActivity must be set by setBusinessData before the first double tap.
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                PetLogs.debug("double click");
                //双击事件
                isDoubleClicked = true;
                return mActivity.onDoubleTap(e);
            }
        });

        llVideoTime = findViewById(R.id.llVideoTime);
        startTime = findViewById(R.id.startTime);
        fullTime = findViewById(R.id.fullTime);

    }

    /**
     * Pushes the top bar below the system status bar by looking up the platform's
     * status_bar_height dimension and using it as the top margin, then fixes the bar's height at
     * 44dp converted to pixels.
     */
    public void setStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        // New params are built from the existing ones so the width is kept before the margin and
        // height are overwritten.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(videoTop.getLayoutParams());
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        layoutParams.height = DisplayUtil.dip2px(context, 44.0F);
        videoTop.setLayoutParams(layoutParams);
    }

    /**
     * Single taps are delayed to tell them apart from double taps. For example, a tap at 0 ms
     * posts the runnable for 300 ms; a second tap at 150 ms fires onDoubleTap and sets
     * isDoubleClicked, so at 300 ms the runnable skips togglePlay and clears isStarted. A lone tap
     * toggles play at 300 ms.
     */
    private void initListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                PetLogs.debug("double click 22");
                if (!isStarted) {
                    isStarted = true;
                    // Reset here so a double tap from an earlier window cannot suppress this
                    // window's toggle.
                    isDoubleClicked = false;
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PetLogs.debug("double click 33");
                            // Removes any other pending post of this same runnable from the view's
                            // queue.
                            v.removeCallbacks(this);
                            if (!isDoubleClicked) {
                                if (mControlWrapper != null) {
                                    mControlWrapper.togglePlay();
                                }
                            }
                            // Clearing the guard last opens the next tap window only after this
                            // one has fully resolved.
                            isStarted = false;
                        }
                    }, clickDuration);
                }
            }
        });

        videoArrows.setOnClickListener(this);
        videoHeaderIcon.setOnClickListener(this);
        videoUserName.setOnClickListener(this);
        videoShred.setOnClickListener(this);
        videoFollow.setOnClickListener(this);
        videoCircleTag.setOnClickListener(this);
        videoTopicTag.setOnClickListener(this);
        videoInput.setOnClickListener(this);
        videoLike.setOnClickListener(this);
        videoCloseTitle.setOnClickListener(this);
        videoCloseText.setOnClickListener(this);
        videoComment.setOnClickListener(this);
        videoCollect.setOnClickListener(this);
        // Lets the folded text view report when it expands or collapses itself; the report arrives
        // in onVideoTextChange.
        videoCloseText.setVideoTextChangeListener(this);

        textCloseBtn.setOnClickListener(this);
        videoCloseText.setOnClickListener(this);
        videoOpenText.setOnClickListener(this);
        // Drag callbacks land in onProgressChanged, onStartTrackingTouch and onStopTrackingTouch
        // below.
        seekBarMain.setOnSeekBarChangeListener(this);

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Only idle shows the thumbnail. Playing hides the thumbnail and play button and starts
     * progress updates, which requires attach to have been called.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                // A new or reset item shows its cover image until playback begins.
                thumb.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.GONE);
                // From here the wrapper begins driving setProgress, which writes the position back
                // into the model.
                mControlWrapper.startProgress();
                // Also restores the tags, text, comment bar and privacy flag that
                // setSeekBarTrackUi hides during a drag.
                setSeekBarPlayUi();
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(View.GONE);
                // Paused shows the play button over the frame and switches the seek bar to the
                // visible-thumb style.
                mPlayBtn.setVisibility(View.VISIBLE);
                setSeekBarPauseUi();
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                // An error shows only a toast; the thumbnail and buttons keep whatever state they
                // had before.
                Toast.makeText(getContext(), "播放器出错，稍后再试", Toast.LENGTH_SHORT).show();
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
            default:
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Negative values from the player are clamped to 0 before use, and the position is stored in
     * the model so getVideoProgress can report it. The position maps to the bar's scale: duration
     * 60000 ms, position 15000 ms and max 1000 give 250. With duration 0 the floating division
     * gives NaN (cast to 0) or infinity (cast to Integer.MAX_VALUE, which SeekBar clamps to max).
     */
    @Override
    public void setProgress(int duration, int position) {
        int buff = mControlWrapper.getBufferedPercentage();
        if (position < 0) {
            position = 0;
        }
        if (duration < 0) {
            duration = 0;
        }
        if (buff < 0) {
            buff = 0;
        }
        mVideoModel.progress = position;
        if (seekBarMain != null) {
            seekBarMain.setEnabled(true);
            int pos = (int) (position * 1.0 / duration * seekBarMain.getMax());
            seekBarMain.setProgress(pos);
        }
        //视频缓冲百分比
        if (buff >= 95) {
            seekBarMain.setSecondaryProgress(seekBarMain.getMax());
        } else {
            seekBarMain.setSecondaryProgress(buff * 100);
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // The wrapper stays referenced for the lifetime of this view; nothing here clears it.
        mControlWrapper = controlWrapper;
    }

    /**
     * JSON snapshot of the model taken when it is bound; the re-edit flow in notice() sends this
     * string, so later changes to the live model (likes, privacy) are not included in it.
     */
    private String mVideoModelStr;
    /**
     * Bound item and host activity; almost every handler reads them, so they are meaningful only
     * after setBusinessData.
     */
    VideoModel mVideoModel;
    TikTok2Activity mActivity;

    /**
     * 设置文章业务数据
     *
     * @param mVideoModel 文章实体类
     */
    public void setBusinessData(VideoModel mVideoModel, TikTok2Activity mActivity, TikTok2Presenter mPresenter) {
        // The snapshot is taken before any update method can change the model.
        mVideoModelStr = new Gson().toJson(mVideoModel);
        this.mVideoModel = mVideoModel;
        this.mActivity = mActivity;
        // The fields are assigned before the three fill methods run, because each of them reads
        // mVideoModel and mActivity.
        this.mPresenter = mPresenter;

        setHeaderMsg();
        setMiddleMsg();
        setBottomMsg();
    }

    /**
     * Loads the avatar with a circle crop, shows the viewer's remark name in place of the nickname
     * when one is set, hides the follow button on the viewer's own content, then styles that
     * button from the model.
     */
    private void setHeaderMsg() {
        //头像
        Glide.with(mActivity).load(mVideoModel.member.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(videoHeaderIcon);
        if (!PetStringUtils.isEmpty(mVideoModel.member.remarks)) {
            videoUserName.setText(mVideoModel.member.remarks);
        } else {
            videoUserName.setText(mVideoModel.member.nickName);
        }

        if (!(mVideoModel.member == null) && !TextUtils.isEmpty(mVideoModel.member.id)) {
            if (mVideoModel.member.id.equals(SPUtil.getString("id"))) {//自己不显示关注按钮
                videoFollow.setVisibility(GONE);
            } else {
                videoFollow.setVisibility(VISIBLE);
            }
        }

        //关注
        updateFollow(null, mVideoModel.member.isPullBlack);

    }

    /**
     * Fills title and body, then forces the collapsed layout: close button, scroll area and
     * expanded title are hidden, and the background is reset, so a newly bound item never starts
     * expanded.
     */
    private void setMiddleMsg() {
        //有标题
        if (!TextUtils.isEmpty(mVideoModel.title)) {
            videoCloseTitle.setVisibility(View.VISIBLE);
            videoOpenUnSuspendTitle.setVisibility(View.VISIBLE);
            // For items with isEvent 1, the title is prefixed with a space and passed through
            // TextAndPictureUtil before it is shown.
            if (mVideoModel.isEvent == 1) {
                videoCloseTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(mActivity, " " + mVideoModel.title));
                videoOpenUnSuspendTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(mActivity, " " + mVideoModel.title));
            } else {
                videoCloseTitle.setText(mVideoModel.title);
                videoOpenUnSuspendTitle.setText(mVideoModel.title);
            }
        } else {
            videoCloseTitle.setVisibility(View.GONE);
            videoOpenUnSuspendTitle.setVisibility(View.GONE);
            videoCloseTitle.setText("");
            videoOpenUnSuspendTitle.setText("");
        }
        textCloseBtn.setVisibility(GONE);
        textNestedScroll.setVisibility(GONE);
        videoBottomMain.setBackgroundResource(R.color.bg_gray_000);
        // This overrides the visibility set a few lines above, so the expanded title stays hidden
        // until setTextOpen shows it.
        videoOpenUnSuspendTitle.setVisibility(GONE);
        if (!TextUtils.isEmpty(mVideoModel.content)) {
            String replace = mVideoModel.content.replaceAll("\\n","<br>").replaceAll(" ","\u00A0");

            Spanned spanned = HtmlUtils.fromHtml(replace);
            videoOpenText.setText(spanned);
        } else {
            videoOpenText.setText("");
        }

        // The short text goes into the folding view shown in the collapsed layout; the HTML body
        // above is seen only once expanded.
        if (!TextUtils.isEmpty(mVideoModel.text)) {
            videoCloseText.setVisibility(View.VISIBLE);
            videoCloseText.setText(mVideoModel.text);
        } else {
            videoCloseText.setVisibility(View.GONE);
            videoCloseText.setText("");
        }
        setVideoTagUi();

        mCurrentPrivate = mVideoModel.isPrivate;
        if (mVideoModel.isPrivate == 1) {
            ivPrivateVideoFlag.setVisibility(View.VISIBLE);
        } else {
            ivPrivateVideoFlag.setVisibility(View.GONE);
        }
    }

    /**
     * The tag row is hidden only when the item has neither a circle nor a topic; otherwise each
     * tag is shown or hidden on its own. setSeekBarPlayUi calls this again to restore the row
     * after a drag.
     */
    private void setVideoTagUi() {
        //隐藏标签
        if (mVideoModel.topic == null && mVideoModel.circleModel == null) {
            hsvVideoTag.setVisibility(View.GONE);
        } else {
            hsvVideoTag.setVisibility(View.VISIBLE);

            //圈子标签
            if (mVideoModel.circleModel != null) {
                videoCircleTag.setVisibility(View.VISIBLE);
                videoCircleTagText.setText(mVideoModel.circleModel.name);
            } else {
                videoCircleTag.setVisibility(View.GONE);
            }

            //话题标签
            if (mVideoModel.topic != null) {
                videoTopicTag.setVisibility(View.VISIBLE);
                videoTopicTagText.setText(mVideoModel.topic.name);
            } else {
                videoTopicTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills publish time, collect state, like and comment counts. A count text of exactly "0" is
     * replaced by the button's label, and a null comment count also shows the label.
     */
    private void setBottomMsg() {
        String s = DateTimeUtil.formatPublishTime(mVideoModel.publishTime);
        videoTime.setText(s);

        // Copied into the field so collect taps and updateCollection can flip it without touching
        // the model.
        isCollectionArticle = mVideoModel.isCollectionArticle;
        if (isCollectionArticle) {
            videoCollect.setText(R.string.txt_collected);
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.collect_yes_icon);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            videoCollect.setText(R.string.txt_collect);
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.collect_no_icon);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        // Compared with equals on the model's string, so this expects likedCountText to be
        // present.
        if (mVideoModel.likedCountText.equals("0")) {
            videoLike.setText("点赞");
        } else {
            videoLike.setText(mVideoModel.likedCountText);
        }

        if (mVideoModel.isLiked) {
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.like_yes_icon);
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.like_no_icon);
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        if (mVideoModel.totalCountText != null) {
            if ("0".equals(mVideoModel.totalCountText)) {
                videoComment.setText("评论");
            } else {
                videoComment.setText(mVideoModel.totalCountText);
            }
        } else {
            videoComment.setText("评论");
        }
        // Keeps a copy of the progress stored in the model when the item is bound.
        progressPosition = mVideoModel.progress;
    }

    /**
     * When blacklisted, the button always shows the blacklist style and any FollowModel is
     * ignored. Otherwise a non-null result is first merged into the model, then followStatus 1
     * picks the followed or mutual style and any other value picks the unfollowed style.
     */
    public void updateFollow(FollowModel followModel, boolean isPullBlack) {
        PetLogs.debug(followModel);
        if (!isPullBlack) {
            //如果拉黑，则不改变
            if (followModel != null) {
                mVideoModel.member.followStatus = followModel.result.followStatus;
                mVideoModel.member.isEachFollow = followModel.result.isEachFollow;
            }

            if (mVideoModel.member.followStatus == 1) {//已关注
                if (mVideoModel.member.isEachFollow) {
                    FollowTextUtils.setEachFollowChange(videoFollow, mActivity);
                } else {
                    FollowTextUtils.setVideoFollowChange(true, videoFollow, mActivity);
                }
            } else {//未关注
                FollowTextUtils.setVideoFollowChange(false, videoFollow, mActivity);
            }
        } else {//已拉黑
            FollowTextUtils.addBlackList(videoFollow, mActivity);
        }
    }

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean mIsDragging;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by setProgress during playback also call this method, so only user drags
        // are handled.
        if (!fromUser) {
            // 不是用户拖动 视频播放引起的 progress 变化不做操作
            return;
        }

        // Long arithmetic turns bar position into milliseconds: duration 60000, progress 500 and
        // max 1000 give 30000. Only the start label changes here; the actual seek happens on
        // release.
        long newPosition = (mControlWrapper.getDuration() * seekBar.getProgress()) / seekBarMain.getMax();
        startTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        // Progress updates stop so setProgress does not move the thumb under the user's finger.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
        setSeekBarTrackUi();
        // The publish-time label gives way to the current and total time row for the length of the
        // drag.
        videoTime.setVisibility(GONE);
        llVideoTime.setVisibility(VISIBLE);
        String s = PlayerUtils.stringForTime((int) mControlWrapper.getDuration());
        fullTime.setText(s);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same position formula as onProgressChanged, so the time shown at release is the
        // time seeked to.
        long newPosition = (mControlWrapper.getDuration() * seekBar.getProgress()) / seekBarMain.getMax();
        PetLogs.debug("setProgress:" + newPosition);
        // The seek is issued before progress updates restart, and start() follows, so releasing
        // the thumb resumes playback even if the video was paused.
        mControlWrapper.seekTo((int) newPosition);
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
        mControlWrapper.start();
        llVideoTime.setVisibility(GONE);
        videoTime.setVisibility(VISIBLE);
    }

    private int mScaledTouchSlop;//阈值
    private int mStartX;
    private int mStartY;

    /**
     * While text is expanded, any touch collapses it and returns false, so no tap or double tap
     * reaches the player. Otherwise events feed the gesture detector, and an ACTION_UP that stays
     * within touch slop on both axes counts as a click. With slop 24 px, a move of 10 and 5 px
     * clicks and a move of 30 px does not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ApiConfig.isScrollShow) {
            setTextClose();
            return false;
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Returning true on ACTION_DOWN makes the view the target for the rest of the
                // gesture; without it ACTION_UP would never arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (Math.abs(x - mStartX) < mScaledTouchSlop && Math.abs(y - mStartY) < mScaledTouchSlop) {
                    // Fires the listener from initListener, which starts the single or double tap
                    // window.
                    performClick();
                }
                break;
        }
        return false;
    }

    /**
     * Paused style: pause-state track and a visible white thumb so the bar can be grabbed.
     */
    private void setSeekBarPauseUi() {
        seekBarMain.setProgressDrawable(getResources().getDrawable(R.drawable.sb_tiktok_bg_pause));
        seekBarMain.setThumb(getResources().getDrawable(R.drawable.dkplayer_seekbar_thumb_white));
    }

    /**
     * Playing style: normal track and a transparent thumb, plus the overlays that
     * setSeekBarTrackUi hides; the privacy flag is re-read from the model here.
     */
    private void setSeekBarPlayUi() {
        seekBarMain.setProgressDrawable(getResources().getDrawable(R.drawable.sb_tiktok_bg));
        seekBarMain.setThumb(new ColorDrawable(getResources().getColor(R.color.transparent)));
        videoBottomComment.setVisibility(VISIBLE);
        setVideoTagUi();
        textContainer.setVisibility(VISIBLE);
        if (mVideoModel.isPrivate == 1) {
            ivPrivateVideoFlag.setVisibility(View.VISIBLE);
        } else {
            ivPrivateVideoFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Drag style: visible thumb, and the comment bar, play button, text, tags and privacy flag are
     * all hidden so only the bar and time row remain.
     */
    private void setSeekBarTrackUi() {
        seekBarMain.setProgressDrawable(getResources().getDrawable(R.drawable.sb_tiktok_bg_pause));
        seekBarMain.setThumb(getResources().getDrawable(R.drawable.dkplayer_seekbar_thumb_white));
        videoBottomComment.setVisibility(GONE);
        mPlayBtn.setVisibility(GONE);
        textContainer.setVisibility(GONE);
        hsvVideoTag.setVisibility(GONE);
        ivPrivateVideoFlag.setVisibility(GONE);
    }

    /**
     * Dispatches by view id. Actions that need an account check TokenUtil first; without a token
     * they clear ApiConfig.loginSucceedModel and open login. In the collect, comment, like and
     * follow branches the network check runs after the request is issued and only adds a toast.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.textCloseBtn || id == R.id.videoOpenText) {
            setTextClose();
        } else if (id == R.id.videoArrows) {// 关闭按钮
            mActivity.finish();
        } else if (id == R.id.videoCircleTag) {// 圈子标签
            // Logs an analytics event with its source before opening the circle detail screen for
            // the bound item's circle.
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "circle_tag_event");
            map.put("source", "视频详情页");
            MobclickAgentUtils.onEvent(map);
            Intent intent = new Intent(mActivity, CircleDetailActivity.class);
            intent.putExtra("circleId", mVideoModel.circleModel.id);
            mActivity.startActivity(intent);
        } else if (id == R.id.videoCloseText || id == R.id.videoCloseTitle) {
            // Expands only when the folding view's visible text contains the 展开 marker, meaning
            // the text is currently folded.
            if (videoCloseText.getText().toString().contains("展开")) {
                setTextOpen();
            }
        } else if (id == R.id.videoCollect) {
            if (TokenUtil.isToken()) {
                if (mVideoModel != null) {//收藏
                    // Sends 0 to remove a collection and 1 to add one; the button updates only
                    // when updateCollection receives the result.
                    if (isCollectionArticle) {
                        mPresenter.collect(mVideoModel.member.id, mVideoModel.id, 0);
                    } else {
                        mPresenter.collect(mVideoModel.member.id, mVideoModel.id, 1);
                    }
                }
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(mActivity, "网络连接出错~");
                    return;
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(mActivity);
            }
        } else if (id == R.id.videoComment) {
            if (TokenUtil.isToken()) {
                if (mVideoModel != null) {//评论列表
                    // With no comments yet, the input editor opens directly. Otherwise the bottom
                    // comment dialog is prepared for this author and item and then shown.
                    if (mVideoModel.totalCount == 0) {
                        AppealUtils.checkLogin(new AppealUtils.CheckResultCallback() {
                            @Override
                            public void onCheckResult(CheckLoginModel checkLoginModel) {
                                // A "noSpeak" account state shows the ban dialog with the server's
                                // message instead of the editor.
                                if ("noSpeak".equals(checkLoginModel.result.reportHandleType)) {
                                    DialogUtil.showForbidDialog(checkLoginModel.result.reportHandlePopUpMessage, checkLoginModel.result.reportHandleType);
                                } else {
                                    mPresenter.getBlackStatus(mVideoModel.member.id, new BasePresenter.BlackResultCallback() {
                                        @Override
                                        public void blackCallback(boolean isBlack) {
                                            // The editor opens only when the blacklist check
                                            // reports false; a cached draft for this item becomes
                                            // the placeholder.
                                            if (!isBlack) {
                                                String placeHolder = "";
                                                if (CommentReplySaveContentUtil.getInstance().haveCache(mVideoModel.id)) {
                                                    String cacheStr = CommentReplySaveContentUtil.getInstance().getCache(mVideoModel.id);
                                                    CommentReplyCacheModel commentReplyCacheModel = new Gson().fromJson(cacheStr, CommentReplyCacheModel.class);
                                                    placeHolder = commentReplyCacheModel.content;
                                                }
                                                FloatEditorActivity.openDefaultEditor(mActivity, commentEditorCallback, inputCheckRule, placeHolder);
                                                // Zero enter and exit animations keep the editor
                                                // from sliding over the video.
                                                mActivity.overridePendingTransition(0, 0);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        CommentBottomDialogUtil.getInstance().initDialog(mActivity, mVideoModel.member.id, mVideoModel.id, true);
                        CommentBottomDialogUtil.getInstance().showComment(mVideoModel.id);
                    }
                }
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(mActivity, "网络连接出错~");
                    return;
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(mActivity);
            }
        } else if (id == R.id.videoFollow) {
            if (TokenUtil.isToken()) {
                // A blacklisted author's button acts as unblock: the request sends type 2 and
                // shows a toast with the result.
                if (!mVideoModel.member.isPullBlack) {
                    if (mVideoModel != null && mVideoModel.member != null && !TextUtils.isEmpty(mVideoModel.member.id)) {
                        //关注
                        if (mVideoModel.member.followStatus == 1) {
                            DialogUtil.showFollowDialog(mActivity, new DialogUtil.setFollowListener() {
                                @Override
                                public void setDialogDismissListened(View v) {
                                    mPresenter.follow(mVideoModel.member.id, 0);
                                }
                            });
                        } else {
                            mPresenter.follow(mVideoModel.member.id, 1);
                        }
                    }
                } else {
                    //已拉黑，点击时直接取消拉黑
                    LiveDataRequestManager.getInstance().updateBlackStatus(mVideoModel.member.id, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                        @Override
                        public void onNext(BaseCommonData requestCallbackType) {
                            if (!requestCallbackType.result.isPullBlack) {
                                ToastUtil.showAnimToast("已取消拉黑");
                            } else {
                                if (!PetStringUtils.isEmpty(requestCallbackType.message)) {
                                    ToastUtil.showAnimToast(requestCallbackType.message);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(mActivity);
            }

            if (!SystemUtils.checkNetWork()) {
                ToastUtil.showAnimToast(mActivity, "网络连接出错~");
                return;
            }
        } else if (id == R.id.videoIcon) {
            boolean isFromCenter = mActivity.mIsFromCenter;
            String fromUserId = mActivity.mFromUserId;
            // When this screen was opened from that same user's profile, finishing goes back to it
            // instead of opening a second copy of that profile.
            if (isFromCenter && mVideoModel.member.id.equals(fromUserId)) {
                mActivity.finish();
            } else {
                if (mVideoModel != null) {// 个人主页
                    Intent intent = new Intent(mActivity, RecordActivity.class);
                    intent.putExtra("userId", mVideoModel.member.id);
                    mActivity.startActivity(intent);
                }
            }
            if (!SystemUtils.checkNetWork()) {
                ToastUtil.showAnimToast(mActivity, "网络连接出错~");
                return;
            }
        } else if (id == R.id.videoInput) {
            if (TokenUtil.isToken()) {
                AppealUtils.checkLogin(new AppealUtils.CheckResultCallback() {
                    @Override
                    public void onCheckResult(CheckLoginModel checkLoginModel) {
                        if ("noSpeak".equals(checkLoginModel.result.reportHandleType)) {
                            DialogUtil.showForbidDialog(checkLoginModel.result.reportHandlePopUpMessage, checkLoginModel.result.reportHandleType);
                        } else {
                            mPresenter.getBlackStatus(mVideoModel.member.id, new BasePresenter.BlackResultCallback() {
                                @Override
                                public void blackCallback(boolean isBlack) {
                                    if (!isBlack) {
                                        String placeHolder = "";
                                        if (CommentReplySaveContentUtil.getInstance().haveCache(mVideoModel.id)) {
                                            String cacheStr = CommentReplySaveContentUtil.getInstance().getCache(mVideoModel.id);
                                            CommentReplyCacheModel commentReplyCacheModel = new Gson().fromJson(cacheStr, CommentReplyCacheModel.class);
                                            placeHolder = commentReplyCacheModel.content;
                                        }
                                        FloatEditorActivity.openDefaultEditor(mActivity, commentEditorCallback, inputCheckRule, placeHolder);
                                        mActivity.overridePendingTransition(0, 0);
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(mActivity);
            }
        } else if (id == R.id.videoLike) {
            if (TokenUtil.isToken()) {
                if (mVideoModel != null) {//点赞
                    if (mVideoModel.isLiked) {
                        mPresenter.getLike(mVideoModel.member.id, 0, 1, mVideoModel.id);
                    } else {
                        TipHelper.tipShort(mActivity);
                        mPresenter.getLike(mVideoModel.member.id, 1, 1, mVideoModel.id);
                    }
                }
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(mActivity, "网络连接出错~");
                    return;
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(mActivity);
            }
        } else if (id == R.id.videoPause) {
            videoBottomMain.setVisibility(VISIBLE);
        } else if (id == R.id.videoShred) {
            // Sharing stops early when offline; otherwise the activity requests storage
            // permission, and the outcome arrives in setSharePermissionResult.
            if (!SystemUtils.checkNetWork()) {
                ToastUtil.showAnimToast(mActivity, "网络连接出错~");
                return;
            }
            mActivity.requestSharePermission();
        } else if (id == R.id.videoTopicTag) {
            mPresenter.topicDetail(mVideoModel.topic.id);
        }
    }

    /**
     * Sets the global flag so the next touch collapses, swaps the folded title for the expanded
     * one, shows the scrolling body and close button, darkens the bottom area, and caps the body
     * height.
     */
    private void setTextOpen() {
        ApiConfig.isScrollShow = true;

        if (!TextUtils.isEmpty(mVideoModel.title)) {
            videoCloseTitle.setVisibility(View.GONE);
            videoOpenUnSuspendTitle.setVisibility(View.VISIBLE);
            setOpenSuspendTitle();
        }

        if (!TextUtils.isEmpty(mVideoModel.text)) {//文章内容点击展开
            videoCloseText.setVisibility(View.GONE);
            textNestedScroll.setVisibility(View.VISIBLE);
            textCloseBtn.setVisibility(View.VISIBLE);
        }

        videoBottomMain.setBackgroundResource(R.color.bg_gray_600);
        setOpenSuspendTitle();
    }

    /**
     * Sets the body to wrap_content, then on the next pre-draw measures it; if it is at least the
     * display height divided by 2.255 it is capped there. A 2255 px tall display gives a 1000 px
     * cap. The listener removes itself, so it runs once per call, and returning true lets that
     * frame draw.
     */
    private void setOpenSuspendTitle() {
        ViewGroup.LayoutParams layoutParams = textNestedScroll.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textNestedScroll.setLayoutParams(layoutParams);
        textNestedScroll.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect rect = new Rect();
                mActivity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                float v = rect.bottom / 2.255f;
                if (textNestedScroll.getHeight() >= v) {
                    ViewGroup.LayoutParams layoutParams1 = textNestedScroll.getLayoutParams();
                    layoutParams1.height = (int) v;
                    textNestedScroll.setLayoutParams(layoutParams1);

                }
                textNestedScroll.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Reverse of setTextOpen: clears the global flag, shows the folded title and text again, hides
     * the scroll area and close button, and restores the light background.
     */
    private void setTextClose() {
        ApiConfig.isScrollShow = false;
        if (!TextUtils.isEmpty(mVideoModel.title)) {
            videoCloseTitle.setVisibility(View.VISIBLE);
            videoOpenUnSuspendTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mVideoModel.text)) {//关闭点击展开
            videoCloseText.setVisibility(View.VISIBLE);
            textNestedScroll.setVisibility(View.GONE);
            textCloseBtn.setVisibility(View.GONE);
        }

        videoBottomMain.setBackgroundResource(R.color.bg_gray_000);
    }

    /**
     * Builds the share dialog's parameters. When the stored user id matches the author, state 1 is
     * sent with this view as the NoticeInterface, so delete, privacy and re-edit choices come back
     * to notice(). Other viewers get state 2, blacklist data, and an inline handler for the
     * blacklist option.
     */
    public void shared() {
        if (mVideoModel == null) {
            return;
        }
        if (TokenUtil.isToken()) {
            if (SPUtil.getString("id").equals(mVideoModel.member.id)) {
                map.put("activity", mActivity);
                map.put("type", 7);
                map.put("state", 1);
                // The title falls back to the text; either one longer than 10 characters keeps its
                // first 10 plus "...", so a 14-character title becomes 13 characters. When both
                // are empty, no title is written.
                if (!TextUtils.isEmpty(mVideoModel.title)) {
                    String substring = mVideoModel.title;
                    if (substring.length() > 10) {
                        substring = substring.substring(0, 10).concat("...");
                    }
                    map.put("title", substring);
                } else if (!TextUtils.isEmpty(mVideoModel.text)) {
                    String substring = mVideoModel.text;
                    if (substring.length() > 10) {
                        substring = substring.substring(0, 10).concat("...");
                    }
                    map.put("title", substring);
                }

                // An item without a thumbnail uses a fixed default logo image.
                if (TextUtils.isEmpty(mVideoModel.thumbnail)) {
                    map.put("photoUrl", "https://assets.example/image/logo/appLogo.png");
                } else {
                    map.put("photoUrl", mVideoModel.thumbnail);
                }

                map.put("addressUrl", ApiConfig.ContentHomePageAddress);
                map.put("des", mVideoModel.member.nickName);
                map.put("isPrivate", mCurrentPrivate);
                map.put("contentId", mVideoModel.id);
                map.put("contentType", 1);
                map.put("contentUserName", mVideoModel.member.nickName);
                map.put("auditStatus", mVideoModel.auditStatus);
                map.put("onShareEventType", 0);

                // The dialog is kept in a field only on the author branch.
                mShareDialog = DialogUtil.shredDialog(map, this);
            } else {
                map.put("activity", mActivity);
                map.put("type", 7);
                map.put("state", 2);
                if (!TextUtils.isEmpty(mVideoModel.title)) {
                    String substring = mVideoModel.title;
                    if (substring.length() > 10) {
                        substring = substring.substring(0, 10).concat("...");
                    }
                    map.put("title", substring);
                } else if (!TextUtils.isEmpty(mVideoModel.text)) {
                    String substring = mVideoModel.text;
                    if (substring.length() > 10) {
                        substring = substring.substring(0, 10).concat("...");
                    }
                    map.put("title", substring);
                }

                if (TextUtils.isEmpty(mVideoModel.thumbnail)) {
                    map.put("photoUrl", "https://assets.example/image/logo/appLogo.png");
                } else {
                    map.put("photoUrl", mVideoModel.thumbnail);
                }
                map.put("addressUrl", ApiConfig.ContentHomePageAddress);
                map.put("des", mVideoModel.member.nickName + "在毛孩子 APP发布了内容，快来围观！");
                map.put("contentId", mVideoModel.id);
                map.put("contentType", 1);
                map.put("contentUserName", mVideoModel.member.nickName);
                map.put("blacklist", mVideoModel.member.isPullBlack);
                map.put("memberId", mVideoModel.member.id);
                map.put("onShareEventType", 0);
                map.put("mBlackStatus", mVideoModel.member.isPullBlack);

                DialogUtil.shredDialog(map, new NoticeInterface() {
                    @Override
                    public void notice(String text, int noticeType, int state) {
                        // Notice type 5 toggles the blacklist. Type 2 unblocks at once and updates
                        // the local model on success; type 1 first asks for confirmation in a
                        // dialog.
                        if (noticeType == 5) {
                            int type;
                            if (mVideoModel.member.isPullBlack) {//已拉黑则取消拉黑
                                type = 2;
                            } else {
                                type = 1;
                            }
                            if (mVideoModel.member.isPullBlack) {
                                LiveDataRequestManager.getInstance().updateBlackStatus(mVideoModel.member.id, type, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                                    @Override
                                    public void onNext(BaseCommonData requestCallbackType) {
                                        if (!requestCallbackType.result.isPullBlack) {
                                            mVideoModel.member.isPullBlack = requestCallbackType.result.isPullBlack;
                                            ToastUtil.showAnimToast("已取消拉黑");
                                        } else {
                                            if (!PetStringUtils.isEmpty(requestCallbackType.message)) {
                                                ToastUtil.showAnimToast(requestCallbackType.message);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                            } else {
                                String nickName = mVideoModel.member.nickName;
                                // The confirmation title uses the viewer's remark name for the
                                // author when one exists, the same rule as the header.
                                if (!PetStringUtils.isEmpty(mVideoModel.member.remarks)) {
                                    nickName = mVideoModel.member.remarks;
                                }
                                String title = "将“" + nickName + "”拉黑";

                                DialogUtil.showBlackListConfirmDialog(mActivity, title, mActivity.getResources().getString(R.string.txt_blacklist_content),
                                        "拉黑",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                LiveDataRequestManager.getInstance().updateBlackStatus(mVideoModel.member.id, type, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                                                    @Override
                                                    public void onNext(BaseCommonData requestCallbackType) {
                                                        if (requestCallbackType.result.isPullBlack) {
                                                            ToastUtil.showAnimToast("已拉黑，可在设置中查看");
                                                        } else {
                                                            if (!PetStringUtils.isEmpty(requestCallbackType.message)) {
                                                                ToastUtil.showAnimToast(requestCallbackType.message);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }
                                                });
                                            }
                                        });
                            }
                        }
                    }
                });
            }
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(mActivity);
        }
    }

    // 弹窗提示(删除、编辑)
    @Override
    public void notice(String text, int deleteType, int state) {
        if (deleteType == 1) { // 删除提示
            DialogUtil.showMobileDialog(mActivity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int style) {
                    mPresenter.deleteArticle(mVideoModel.id);
                }
            });
        } else if (deleteType == 2) {
            DialogUtil.setPrivateDialog(mActivity, mCurrentPrivate, new DialogPrivateInterface() {
                @Override
                public void cameraDialogCallBack(int state) {
                    // A picked state of 2, or one equal to the current value, sends nothing, so
                    // only a real change reaches the presenter.
                    if (state != 2 && state != mCurrentPrivate) {
                        mPresenter.setPrivate(mVideoModel.id, state);
                    }
                }
            });
        } else if (deleteType == 3) { // 重新编辑
            AppealUtils.checkLogin(new AppealUtils.CheckResultCallback() {
                @Override
                public void onCheckResult(CheckLoginModel checkLoginModel) {
                    // Re-edit opens only for the "normal" account state and receives the JSON
                    // snapshot taken in setBusinessData; "noSpeak" shows the ban dialog, and any
                    // other state does nothing.
                    if ("normal".equals(checkLoginModel.result.reportHandleType)) {
                        Intent intent = new Intent(mActivity, EditRePublishContentActivity.class);
                        intent.putExtra("videoModel", mVideoModelStr);
                        mActivity.startActivity(intent);
                    } else if ("noSpeak".equals(checkLoginModel.result.reportHandleType)) {
                        DialogUtil.showForbidDialog(checkLoginModel.result.reportHandlePopUpMessage, checkLoginModel.result.reportHandleType);
                    }
                }
            });
        }
    }

    /**
     * Applies a confirmed privacy change: it posts a CommonArticleModel with action 100, the item
     * id and the new value on the app event bus for other screens, then updates the model and the
     * lock flag.
     */
    public void setPrivate(int isPrivate) {
        mCurrentPrivate = isPrivate;
        CommonArticleModel commonArticleModel = new CommonArticleModel();
        commonArticleModel.id = mVideoModel.id;
        commonArticleModel.result = mCurrentPrivate;
        commonArticleModel.action = 100;
        FeedApp.mEventBus.post(commonArticleModel);

        mVideoModel.isPrivate = mCurrentPrivate;
        if (mCurrentPrivate == 1) {
            ivPrivateVideoFlag.setVisibility(View.VISIBLE);
        } else {
            ivPrivateVideoFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the host hide the play button without a player state change.
     */
    public void hidePause() {
        mPlayBtn.setVisibility(GONE);
    }

    public void setGoneThumb() {
        if (thumb != null) {
            thumb.setVisibility(GONE);
        }
    }

    private long progressPosition;

    /**
     * Returns the bound model, whose progress field setProgress keeps current, so the host can
     * read the playback position; null before setBusinessData.
     */
    public VideoModel getVideoProgress() {
        if (mVideoModel != null) {
            return mVideoModel;
        }
        return null;
    }

    /**
     * Formats a raw publish time with the same formatter setBottomMsg uses.
     */
    public void updatePublishTime(String timeText) {
        String showPublishTime = DateTimeUtil.formatPublishTime(timeText);
        videoTime.setText(showPublishTime);
    }

    public void updateCommentDetail(int totalCount, String totalCountText) {
        // Like the other counters, a text of "0" shows the label instead of a number; only the
        // text argument affects the display.
        if (totalCountText.equals("0")) {
            videoComment.setText("评论");
        } else {
            videoComment.setText(totalCountText);
        }
    }

    /**
     * Status 1 from the server means liked. The model's isLiked is kept in step so the next tap
     * sends the opposite flag, and a count text of "0" shows the label.
     */
    public void updateLike(LikeModel model) {
        if (model.result.status == 1) {
            mVideoModel.isLiked = true;
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.like_yes_icon);
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.like_no_icon);
            videoLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mVideoModel.isLiked = false;
        }

        if (model.result.likedCountText.equals("0")) {
            videoLike.setText("点赞");
        } else {
            videoLike.setText(model.result.likedCountText);
        }
    }

    /**
     * Flips the local flag on every call and uses the server status only to pick the toast text,
     * then redraws the button from the flipped flag.
     */
    public void updateCollection(CollectModel model) {
        isCollectionArticle = !isCollectionArticle;

        if (model.result.status == 1) {
            ToastUtil.showAnimToast(mActivity, "收藏成功");
        } else {
            ToastUtil.showAnimToast(mActivity, "取消成功");
        }

        if (isCollectionArticle) {
            videoCollect.setText(R.string.txt_collected);
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.collect_yes_icon);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            videoCollect.setText(R.string.txt_collect);
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.collect_no_icon);
            videoCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public void updateShared(DeleteArticleModel model) {
        if (model != null) {
            int code = model.code;
        }
    }

    @Override
    public void onVideoTextChange(boolean isOpen) {
        // Expanding from the folding view runs the full open layout; collapsing only resets the
        // bottom background.
        if (isOpen) {
            setTextOpen();
        } else {
            videoBottomMain.setBackgroundResource(R.color.bg_gray_000);
        }
    }

    public void updateBlacklist(BlacklistModel model) {
        // Only a response with code 200 changes the model's blacklist state and shows a toast.
        if (model != null && model.code == 200) {
            mVideoModel.member.isPullBlack = model.result.isPullBlack;
            if (model.result.isPullBlack) {
                ToastUtil.showAnimToast(mActivity, "已拉黑");
            } else {
                ToastUtil.showAnimToast(mActivity, "解除拉黑");
            }
        }
    }

    /**
     * Both are assigned in every constructor and passed together to FloatEditorActivity when the
     * editor opens.
     */
    InputCheckRule inputCheckRule;

    EditorCallback commentEditorCallback;

    /**
     * On code 200, shows a toast, updates the comment count (a text of "0" shows the label), and
     * posts a RefreshCommentCountModel with the article id and new counts on the default EventBus
     * so other screens showing this item can update.
     */
    public void updateSendComment(SendCommentModel model) {
        if (model != null && model.code == 200) {
            ToastUtil.showAnimToast(mActivity, "评论成功");
            if (!model.result.totalCountText.equals("0")) {
                videoComment.setText(model.result.totalCountText);
            } else {
                videoComment.setText("评论");
            }

            EventBus.getDefault().post(new RefreshCommentCountModel(model.result.commnet.articleId, model.result.totalCount, model.result.totalCountText));
        }
    }

    /**
     * Called once the permission request finishes: granted continues the share flow through the
     * presenter's getDomain, denied shows a toast asking for storage permission.
     */
    public void setSharePermissionResult(boolean isSuccess) {
        if (isSuccess) {
            mPresenter.getDomain();
        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }
}
