/*
 * Shows one picture-and-text note. It asks NoteDetailPresenter for the note's detail and a paged
 * recommendation grid, then fills the author bar, the image pager with its dot indicator, the
 * text, the topic, the counters and an inline comment list. That list has a footer that opens the
 * full comment sheet. Likes, collects, follows, blacklisting, sharing, privacy, deletion, editing,
 * comments and replies go to the presenter or to dialog helpers, and their callbacks patch the
 * cached noteDetailModel and redraw only the affected views. noteDetailModel is the state the
 * handlers read, and several of them return early until noteDetails has stored a valid one.
 * Follow, comment-count and privacy changes are posted on EventBus as they happen, cancelled likes
 * or collects are posted on finish, and matching events from other screens are applied in onEvent.
 */
package com.pet.cnn.ui.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.eventmodel.CommonArticleModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityNoteDetailBinding;
import com.pet.cnn.databinding.NoteDetailCommentFooterLayoutBinding;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.NoteSyncCommentModel;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.comment.bottom.CommentBottomDialogUtil;
import com.pet.cnn.ui.comment.notice.CommentBottomNoticeDialogUtil;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.publish.edit.reedit.EditRePublishContentActivity;
import com.pet.cnn.ui.setting.collect.EventCancelCollect;
import com.pet.cnn.ui.setting.like.EventCancelLiked;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.topic.note.TopicNoteModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DateFormatUtil;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FeedStaggeredLayoutManager;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.TipHelper;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.Util;
import com.pet.cnn.util.appeal.AppealUtils;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.CommonDialogInterfaceWithId;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.DialogPrivateInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.LiveDataRequestManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.OnDoubleClickListener;
import com.pet.cnn.widget.TextAndPictureUtil;
import com.pet.cnn.widget.comment.InputTextMsgDialog;
import com.pet.cnn.widget.tag.TagModel;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteDetailActivity extends BaseActivity<ActivityNoteDetailBinding, NoteDetailPresenter> implements NoteDetailView, View.OnClickListener, NoticeInterface, OnRefreshLoadMoreListener, NoteCommentAdapter.CommentDialogInterface, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnDoubleClickListener.DoubleClickCallback {

    /**
     * Recommendation page cursor. onRefresh and the delete-comment sync reset it to 1, and
     * onLoadMore bumps it before requesting. recommendList reads page 1 as "replace the grid" and
     * any later page as "append".
     */
    private int recommendPageNo = 1;
    private int recommendPageSize = 10;

    private NoteDetailRecommendAdapter noteRecommendAdapter;
    private NoteCommentAdapter noteCommentAdapter;

    private View commentFooter;
    private NoteDetailCommentFooterLayoutBinding commentFooterBinding;

    /**
     * Comments shown inline under the note. noteDetails points this at the model's own comment
     * list, the sync event replaces it with a copy cut to at most five, and onRefresh clears it
     * before reloading.
     */
    private List<CommentModel> records = new ArrayList<>();
    private List<NoteRecommendModel.ResultBean.RecordsBean> recommendList = new ArrayList<>();
    private List<TagModel> labelList;

    /**
     * Reply-dialog state. The send* fields below record which comment, reply, nickname, member and
     * adapter position the open dialog targets. initInputTextMsgDialog sets them, and a successful
     * addComment or addReply resets them to empty strings and -1.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    private String sendCommentId = "";
    private String sendNikeName = "";
    private String sendMemberId = "";
    private int sendPosition = -1;
    private String sendReplyId = "";

    private String articleId;
    private Map<String, Object> map = new HashMap<>();

    NoteDetailModel noteDetailModel;

    /**
     * Set when setSharePermissionResult sends a share-domain request and cleared when getDomain
     * returns, whether it succeeded or not. A second tap while the first request is in flight
     * therefore sends nothing.
     */
    private boolean isGetDomainStart = false;

    /**
     * Comes from the intent's isFromCenter extra. Together with mFromUserId it decides whether
     * tapping the author closes this screen instead of opening the author's page.
     */
    private boolean mIsFromCenter;

    private String handleType;
    private String userId;

    /**
     * Like and collect states as first loaded by noteDetails. finish compares them with the live
     * flags in noteDetailModel and posts a cancel event only when a state went from true to false
     * during this visit.
     */
    private boolean originLikeStatus = false;
    private boolean originCollectStatus = false;

    /**
     * Runs delayed UI actions keyed by message code: 0 shows the login toast, 1 closes the screen
     * after a delete or a failed load, 2 hides the comment footer's load-more button, and 3 hides
     * the like hint. It is built with the no-argument constructor, so it binds to the looper of
     * the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtil.showAlwaysAnimToast(NoteDetailActivity.this, "登录成功");
                    break;
                case 1:
                    finish();
                    break;
                case 2:
                    commentFooterBinding.footerLoadMore.setVisibility(View.GONE);
                    break;
                case 3:
                    mBinding.noteLikeHintOut.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Guards the notification comment dialog in noteDetails, so it opens on the first successful
     * load only and not again after refreshes.
     */
    private boolean isFirst = true;

    // 0 公开可见 1 仅自己可见
    private int mCurrentPrivate = 0;
    private boolean mCanBeEdit = true; // 判断是否能编辑  true 能编辑 ； false：不能编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because it builds the adapters, layout managers and
        // footer binding that the presenter callbacks started by initData write into.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The note id comes from the intent's id extra. It is used for every request, for the
        // recommendation adapter and as the draft cache key for top-level comments. handleType,
        // when present, makes noteDetails open the notification comment dialog.
        articleId = getIntent().getStringExtra("id");
        handleType = getIntent().getStringExtra("handleType");

        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.noteDetailContent.setOnTouchListener(new OnDoubleClickListener(this));
        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.titleRightImage.setOnClickListener(this);
        mBinding.titleNoteUserIcon.setOnClickListener(this);
        mBinding.noteDetailUserFollow.setOnClickListener(this);
        mBinding.titleNoteUserName.setOnClickListener(this);
        mBinding.noteComment.setOnClickListener(this);
        mBinding.noteLike.setOnClickListener(this);
        mBinding.noteCollect.setOnClickListener(this);
        mBinding.noteNotLoginView.setOnClickListener(this);
        mBinding.sendCommentEdit.setOnClickListener(this);
        mBinding.noteDetailTopic.setOnClickListener(this);
        mBinding.noteLikeHintOut.setOnClickListener(this);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);

        // The footer is inflated with no parent so it can be handed to the comment adapter. Its
        // load-more button opens the full comment sheet, and refreshComment and the handler
        // control its visibility.
        commentFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.note_detail_comment_footer_layout, null, false);
        commentFooter = commentFooterBinding.getRoot();
        commentFooterBinding.footerLoadMore.setOnClickListener(this);

        // Both inline lists get layout managers that refuse vertical scrolling, so the lists never
        // take vertical scroll themselves. The recommendation list lays out as a two-column
        // staggered grid.
        FeedStaggeredLayoutManager staggeredGridLayoutManager = new FeedStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.noteDetailRecommendRecycler.setLayoutManager(staggeredGridLayoutManager);
        // The recommendation adapter receives the note id, the presenter and this activity, along
        // with the shared recommendList.
        noteRecommendAdapter = new NoteDetailRecommendAdapter(articleId, mPresenter, this, recommendList);
        mBinding.noteDetailRecommendRecycler.setAdapter(noteRecommendAdapter);

        FeedLinearLayoutManager linearLayoutManager = new FeedLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.noteDetailRecycler.setLayoutManager(linearLayoutManager);
        noteCommentAdapter = new NoteCommentAdapter(records, mPresenter, this, this);
        mBinding.noteDetailRecycler.setAdapter(noteCommentAdapter);
        noteCommentAdapter.setOnItemChildClickListener(this);

        // The footer is added once, here; sendComment reads getFooterLayoutCount before revealing
        // the footer's button.
        noteCommentAdapter.addFooterView(commentFooter);
    }

    /**
     * Reads the remaining extras, then starts the detail request and the first recommendation page
     * request without waiting between them. Their results arrive in noteDetails and recommendList.
     */
    private void initData() {
        mIsFromCenter = getIntent().getBooleanExtra("isFromCenter", false);
        mFromUserId = getIntent().getStringExtra("fromUserId");

        mPresenter.noteDetails(articleId);
        mPresenter.recommendList(articleId, recommendPageNo, recommendPageSize);

        // Keeps the author's blacklist state in step with changes made elsewhere. If a blacklisted
        // author was followed, the follow status is set to 0 here and a FollowModel with the
        // author's id is posted so other screens drop the follow too. Once the detail is loaded,
        // the button is redrawn in every case.
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData pullBlackData) {
                if (noteDetailModel != null && noteDetailModel.result != null) {
                    NoteDetailModel.ResultBean.MemberBean memberBean = noteDetailModel.result.member;
                    memberBean.isPullBlack = pullBlackData.isInBlackList();
                    if (memberBean.isPullBlack) {
                        if (memberBean.followStatus != 0) {
                            memberBean.followStatus = 0;
                            FollowModel followModel = new FollowModel();
                            FollowModel.ResultBean resultBean = new FollowModel.ResultBean();
                            resultBean.followStatus = memberBean.followStatus;
                            resultBean.isEachFollow = memberBean.isEachFollow;
                            followModel.result = resultBean;
                            followModel.id = memberBean.id;
                            EventBus.getDefault().post(followModel);
                        }
                    }
                    updateFollowStatus();
                }
            }
        });
    }

    /**
     * Single EventBus entry point. Events are told apart by type, or by string value for the
     * double-tap like. Most branches act only when the event's id matches this note or its author.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        super.onEvent(object);
        if (object instanceof LoginModel) {
            mHandler.sendEmptyMessageDelayed(0, 500);
        } else if (object instanceof NoteSyncCommentModel) {
            NoteSyncCommentModel noteSyncCommentModel = (NoteSyncCommentModel) object;
            Log.e("TAG", noteSyncCommentModel.toString());

            // Only sync events for this note are applied. A deleteComment sync clears the
            // comments, resets paging, reloads the detail after 10 ms and the recommendations
            // after 100 ms, then returns without touching the counters.
            if (articleId.equals(noteSyncCommentModel.id)) {
                if ("deleteComment".equals(noteSyncCommentModel.type)) {
                    records.clear();
                    recommendPageNo = 1;
                    handler.postDelayed(recommendRunnable, 100);
                    handler.postDelayed(noteDetailRunnable, 10);
                    return;
                } else {
                    // The footer is decided from the full list size before the list is cut. For 8
                    // synced comments, the load-more button shows and only the first five are
                    // kept.
                    refreshComment(noteSyncCommentModel.model.size());
                    if (noteSyncCommentModel.model.size() > 5) {
                        noteSyncCommentModel.model = noteSyncCommentModel.model.subList(0, 5);
                    }
                    for (int i = 0; i < noteSyncCommentModel.model.size(); i++) {
                        CommentModel commentModel = noteSyncCommentModel.model.get(i);
                        commentModel.replyNotSend.addAll(commentModel.reply);
                        noteSyncCommentModel.model.set(i, commentModel);
                    }
                    // A fresh copy is stored, so records no longer refers to the event's list.
                    records = new ArrayList<>(noteSyncCommentModel.model);
                    noteCommentAdapter.setNewData(records);
                }

                if (records.size() == 0) {
                    mBinding.includeCommentNoData.noteCommentNoDataOut.setVisibility(View.VISIBLE);
                    mBinding.noteDetailRecycler.setVisibility(View.GONE);
                    mBinding.noteDetailCommentCount.setVisibility(View.GONE);
                    mBinding.noteDetailCommentCountHint.setVisibility(View.GONE);
                }
                refreshTotal(noteSyncCommentModel.totalCountText, noteSyncCommentModel.totalCount);
            }

        } else if (object instanceof RefreshCommentCountModel) {
            RefreshCommentCountModel refreshCommentCountModel = (RefreshCommentCountModel) object;
        } else if (object instanceof DeleteArticleModel) {
            DeleteArticleModel deleteArticleModel = (DeleteArticleModel) object;
            setDeleteChange(deleteArticleModel.result);
        } else if (object.equals("VideoLikeAnim")) {
            // This string is posted by onDoubleClick. With a token and a loaded note, it plays the
            // like animation and always sends a like request with status 1; the flag, count and
            // icon are updated in the callback. Without a token it starts login instead.
            if (TokenUtil.isToken()) {
                if (noteDetailModel != null) {
                    mBinding.videoLikeAnim.playAnimation();
                    TipHelper.tipShort(this);
                    mPresenter.getLike(noteDetailModel.result.member.id, 1, 1, noteDetailModel.result.id, likeModel -> {

                        noteDetailModel.result.isLiked = true;

                        mBinding.noteLike.setText(likeModel.likedCountText);
                        @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.mipmap.like_yes_icon);
                        mBinding.noteLike.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                    });
                }
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(this, "网络连接出错~");
                }

            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(this);
            }
        } else if (object instanceof CommonArticleModel) {
            CommonArticleModel commonArticleModel = (CommonArticleModel) object;
            // Action 101 carries a new publish time in resultStr, which replaces the stored time
            // and is reformatted. Other actions, such as the 100 this screen posts from
            // setPrivate, are ignored here.
            if (commonArticleModel.action == 101) {
                noteDetailModel.result.publishTime = commonArticleModel.resultStr;
                mBinding.noteDetailTime.setText(DateTimeUtil.formatPublishTime(noteDetailModel.result.publishTime));
            }
        } else if (object instanceof FollowModel) {
            // Applies a follow change for this note's author, including the one this screen posts
            // itself, then redraws the button.
            FollowModel followModel = (FollowModel) object;
            if (followModel.id.equals(noteDetailModel.result.member.id)) {
                noteDetailModel.result.member.followStatus = followModel.result.followStatus;
                noteDetailModel.result.member.isEachFollow = followModel.result.isEachFollow;
                updateFollowStatus();
            }
        }
    }

    /**
     * Applies a new comment total. A size of 0 hides the count and list and shows the
     * empty-comments view; any other size reverses that. The text goes to the count label and to
     * the bottom comment button, which shows its plain label instead when the text is "0".
     */
    private void refreshTotal(String resultStr, int size) {
        if (size == 0) {
            mBinding.noteDetailCommentCount.setVisibility(View.GONE);
            mBinding.noteDetailCommentCountHint.setVisibility(View.GONE);
            mBinding.includeCommentNoData.noteCommentNoDataOut.setVisibility(View.VISIBLE);
            mBinding.noteDetailRecycler.setVisibility(View.GONE);
        } else {
            mBinding.noteDetailCommentCount.setVisibility(View.VISIBLE);
            mBinding.noteDetailCommentCountHint.setVisibility(View.VISIBLE);
            mBinding.includeCommentNoData.noteCommentNoDataOut.setVisibility(View.GONE);
            mBinding.noteDetailRecycler.setVisibility(View.VISIBLE);
        }
        noteDetailModel.result.totalCount = size;
        mBinding.noteDetailCommentCount.setText(resultStr);
        if ("0".equals(resultStr)) {
            mBinding.noteComment.setText("评论");
        } else {
            mBinding.noteComment.setText(resultStr);
        }
    }

    /**
     * The footer's load-more button shows only when there are more than five comments, matching
     * the five-comment cap on the inline list. For exactly 5 it stays hidden.
     */
    private void refreshComment(int size) {
        if (size > 5) {
            commentFooterBinding.footerLoadMore.setVisibility(View.VISIBLE);
        } else {
            commentFooterBinding.footerLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    protected NoteDetailPresenter createPresenter() {
        return new NoteDetailPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_note_detail;
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    /**
     * Every failure hides loading and shows a toast. Flags 2 and 3 also stop the refresh layout,
     * hide the page and the comment bar, and show the no-data view with a network or a data error
     * message. Any other flag only shows the toast.
     */
    @Override
    public void netWorkError(int flag) {
        hideLoading();
        ToastUtil.showAnimToast(this, "网络连接出错~");

        switch (flag) {
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noteCommentRelative.setVisibility(View.GONE);

                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noteCommentRelative.setVisibility(View.GONE);

                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                break;
            default:
                break;
        }
    }

    @Override
    public void noteDetails(NoteDetailModel noteDetailModel) {
        hideLoading();
        // A missing result or a non-200 code leaves the page as it is. Code 500 is special: its
        // message is toasted, and handler code 1 closes the screen a second later.
        if (noteDetailModel == null || noteDetailModel.result == null || noteDetailModel.code != 200) {
            if (noteDetailModel != null && noteDetailModel.code == 500) {
                ToastUtil.showAnimToast(this, noteDetailModel.message);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return;
        }
        this.noteDetailModel = noteDetailModel;
        // The first-load like and collect states are captured before any click can change them,
        // for the comparison in finish. The margins are then set from the image count and the
        // title.
        originCollectStatus = noteDetailModel.result.isCollectionArticle;
        originLikeStatus = noteDetailModel.result.isLiked;
        updateArticleMargin();
        updatePrivateIconMargin();

        // 点赞引导动画只显示一次
        boolean isShow = SPUtil.getBoolean("WatchNoteDetail", true);
        // The hint shows only while the stored WatchNoteDetail flag is still true and the
        // seven-day date check passes. The flag is written false at once. Handler code 3 hides the
        // animation after 5 seconds, unless the user taps it away first.
        if (isShow && DateFormatUtil.isArticleJudgeSevenDayTime()) {
            SPUtil.putBoolean("WatchNoteDetail", false);
            mBinding.noteLikeHintOut.setVisibility(View.VISIBLE);
            mBinding.noteLikeHint.playAnimation();
            mHandler.sendEmptyMessageDelayed(3, 5000);
        }

        // An extraType of 1 makes the note non-editable; the share dialog map receives this flag
        // as mCanBeEdit. Nothing here sets it back to true.
        if (noteDetailModel.result.extraType == 1) {
            mCanBeEdit = false;
        }
        userId = noteDetailModel.result.member.id;
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.noteCommentRelative.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.refreshLayout.finishRefresh();

        // With a handleType extra, the notification comment dialog opens on the first successful
        // load only, seeded with the handleId and commentId extras.
        if (!TextUtils.isEmpty(handleType)) {
            if (isFirst) {
                isFirst = false;
                String handleId = getIntent().getStringExtra("handleId");
                String commentId = getIntent().getStringExtra("commentId");
                CommentBottomNoticeDialogUtil.getInstance().initDialog(NoteDetailActivity.this, userId, handleType, handleId, noteDetailModel.result.id, true);
                CommentBottomNoticeDialogUtil.getInstance().showComment(noteDetailModel.result.id, handleId, commentId);
            }
        }

        mCurrentPrivate = noteDetailModel.result.isPrivate;
        // The follow button is hidden when the author id matches the signed-in id that SPUtil
        // stores under the key id.
        if (noteDetailModel.result.member.id.equals(SPUtil.getString("id"))) {
            mBinding.noteDetailUserFollow.setVisibility(View.GONE);
        } else {
            mBinding.noteDetailUserFollow.setVisibility(View.VISIBLE);
        }
        updateFollowStatus();

        Glide.with(this).load(noteDetailModel.result.member.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.circleCropTransform()).into(mBinding.titleNoteUserIcon);

        if (PetStringUtils.isEmpty(noteDetailModel.result.member.remarks)) {
            mBinding.titleNoteUserName.setText(noteDetailModel.result.member.nickName);
        } else {
            mBinding.titleNoteUserName.setText(noteDetailModel.result.member.remarks);
        }

        // Image area height: the largest ratio found is multiplied by the screen width, then
        // clamped between 211 dp and 500 dp.
        float maxRatio = 0;
        float imageHeight = DisplayUtil.dip2px(this, 500);
        float imageShortHeight = DisplayUtil.dip2px(this, 211);
        int maxRatioIndex = 0;
        if (noteDetailModel.result.imgs != null && !noteDetailModel.result.imgs.isEmpty()) {
            if (noteDetailModel.result.imgs.size() > 1) {
                mBinding.noteDetailImageNum.setVisibility(View.VISIBLE);
            } else {
                mBinding.noteDetailImageNum.setVisibility(View.GONE);
            }
            mBinding.noteDetailImageRelative.setVisibility(View.VISIBLE);
            ImgsBean imageModel = noteDetailModel.result.imgs.get(0);
            for (int i = 0; i < noteDetailModel.result.imgs.size(); i++) {
                // Each image's thumbnail height is divided by the first image's thumbnail width.
                // Because of the <= test, ties go to the later image.
                float ratio = (float) noteDetailModel.result.imgs.get(i).thumbHeight / (float) imageModel.thumbWidth;
                if (maxRatio <= ratio) {
                    maxRatio = ratio;
                    maxRatioIndex = i;
                }
            }

            PetLogs.debug("destRatio", maxRatio, maxRatioIndex);
            float temp = ScreenUtils.getScreenWidth(this) * maxRatio;
            float height = 0;

            // Worked case at 3 px per dp on a 1080 px wide screen, where the limits are 633 px and
            // 1500 px: a ratio of 1.25 gives 1350 px, which is kept; 2.0 gives 2160 px, cut to
            // 1500; 0.5 gives 540 px, raised to 633.
            if (temp > imageHeight) {
                height = imageHeight;
            } else if (temp < imageShortHeight) {
                height = imageShortHeight;
            } else {
                height = temp;
            }
            ViewGroup.LayoutParams layoutParams = mBinding.noteDetailImageRelative.getLayoutParams();
            layoutParams.height = (int) height;
            mBinding.noteDetailImageRelative.setLayoutParams(layoutParams);

            ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(noteDetailModel.result.imgs, this, mBinding.videoLikeAnim, height);
            mBinding.noteDetailImagePage.setAdapter(imagePagerAdapter);
            // A limit of 9 on each side keeps the neighbouring image pages built while the user
            // swipes.
            mBinding.noteDetailImagePage.setOffscreenPageLimit(9);
            mBinding.noteDetailImagePage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            mBinding.noteDetailImagePage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The counter is one-based: selecting the second of five images shows 2/5. The
                    // dots move only when the indicator adapter exists, which happens when there
                    // is more than one image.
                    mBinding.noteDetailImageNum.setText((position + 1) + "/" + noteDetailModel.result.imgs.size());

                    if (circleIndicatorAdapter != null) {
                        scrollIndicator(position, circleIndicatorAdapter);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
            imagePagerAdapter.setOnItemClickListener(this);
            // A single image needs no dots; several images build the indicator.
            if (noteDetailModel.result.imgs.size() == 1) {
                mBinding.noteDetailIndicatorScroll.setVisibility(View.GONE);
            } else {
                mBinding.noteDetailIndicatorScroll.setVisibility(View.VISIBLE);
                initMagicIndicator(noteDetailModel.result.imgs);
            }
        } else {
            mBinding.noteDetailImageRelative.setVisibility(View.GONE);
            mBinding.noteDetailIndicatorScroll.setVisibility(View.GONE);
        }

        setCurrentPrivateVisible();

        if (!TextUtils.isEmpty(noteDetailModel.result.title)) {
            mBinding.noteDetailTitle.setVisibility(View.VISIBLE);
            // For event notes, the title, led by a space, goes through TextAndPictureUtil, and the
            // text it returns is set on the title view. Other notes show the plain title.
            if (noteDetailModel.result.isEvent == 1) {
                mBinding.noteDetailTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(this, " " + noteDetailModel.result.title));
            } else {
                mBinding.noteDetailTitle.setText(noteDetailModel.result.title);
            }
        } else {
            mBinding.noteDetailTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(noteDetailModel.result.content)) {
            mBinding.noteDetailContent.setVisibility(View.VISIBLE);
            mBinding.noteDetailContent.setText(noteDetailModel.result.content);
        } else {
            mBinding.noteDetailContent.setVisibility(View.GONE);
        }

        // The topic row shows only when a topic with a non-empty id exists. Tapping it requests
        // the topic detail, and topicDetail opens that page.
        if (noteDetailModel.result.topic != null && !PetStringUtils.isEmpty(noteDetailModel.result.topic.id)) {
            mBinding.noteDetailTag.setVisibility(View.VISIBLE);
            mBinding.noteDetailTopic.setVisibility(View.VISIBLE);
            mBinding.noteDetailTopic.setText(noteDetailModel.result.topic.name);
        } else {
            mBinding.noteDetailTag.setVisibility(View.GONE);
        }

        mBinding.noteDetailTime.setText(DateTimeUtil.formatPublishTime(noteDetailModel.result.publishTime));
        mBinding.noteDetailCommentCount.setText(noteDetailModel.result.commentCountText);

        if (noteDetailModel.result.isLiked) {
            @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.mipmap.like_yes_icon);
            mBinding.noteLike.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        } else {
            @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.mipmap.dynamic_like_no_black);
            mBinding.noteLike.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        }
        if (noteDetailModel.result.isCollectionArticle) {
            mBinding.noteCollect.setText(R.string.txt_collected);
            @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.mipmap.collect_yes_icon);
            mBinding.noteCollect.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        } else {
            mBinding.noteCollect.setText(R.string.txt_collect);
            @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.mipmap.note_collect_no_black);
            mBinding.noteCollect.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        }

        // The bottom comment button shows the total count text, or its plain label when the text
        // is missing or "0".
        if (noteDetailModel.result.totalCountText != null) {
            if ("0".equals(noteDetailModel.result.totalCountText)) {
                mBinding.noteComment.setText("评论");
            } else {
                mBinding.noteComment.setText(noteDetailModel.result.totalCountText);
            }
        } else {
            mBinding.noteComment.setText("评论");
        }
        if (noteDetailModel.result.likedCountText.equals("0")) {
            mBinding.noteLike.setText("点赞");
        } else {
            mBinding.noteLike.setText(noteDetailModel.result.likedCountText);
        }
        // The footer here is decided from the detail's commentCount, while the list below shows
        // the comments the detail carried.
        refreshComment(noteDetailModel.result.commentCount);

        // With no comments, the empty view shows and the method ends there.
        if (noteDetailModel.result.comments.size() == 0) {
            mBinding.includeCommentNoData.noteCommentNoDataOut.setVisibility(View.VISIBLE);
            mBinding.noteDetailRecycler.setVisibility(View.GONE);
            mBinding.noteDetailCommentCount.setVisibility(View.GONE);
            mBinding.noteDetailCommentCountHint.setVisibility(View.GONE);
            return;
        } else {
            mBinding.includeCommentNoData.noteCommentNoDataOut.setVisibility(View.GONE);
            mBinding.noteDetailRecycler.setVisibility(View.VISIBLE);
            mBinding.noteDetailCommentCount.setVisibility(View.VISIBLE);
            mBinding.noteDetailCommentCountHint.setVisibility(View.VISIBLE);
            noteCommentAdapter.setTimestamp(noteDetailModel.timestamp);
            mBinding.noteDetailCommentCount.setText(noteDetailModel.result.totalCountText);

            // Each comment's loaded replies are also copied into replyNotSend. The sync event does
            // the same, so the adapter sees that list filled on both paths.
            for (int i = 0; i < noteDetailModel.result.comments.size(); i++) {
                CommentModel commentModel = noteDetailModel.result.comments.get(i);
                commentModel.replyNotSend.addAll(commentModel.reply);
                noteDetailModel.result.comments.set(i, commentModel);
            }

            // From here on, records refers to the model's comment list itself.
            records = noteDetailModel.result.comments;
            noteCommentAdapter.setNewData(records);
        }
    }

    @Override
    public void finish() {
        // Before closing, a cancel event for this note id is posted for each of collect and like
        // that was on when first loaded and is off now. A like that was added and then removed
        // again sends nothing. Each event carries a one-item id list.
        if (noteDetailModel != null) {
            if (originCollectStatus && !noteDetailModel.result.isCollectionArticle) {
                EventCancelCollect eventCancelCollect = new EventCancelCollect();
                List<String> articleId = new ArrayList<>();
                articleId.add(noteDetailModel.result.id);
                eventCancelCollect.setArticleIds(articleId);
                EventBus.getDefault().post(eventCancelCollect);
            }
            if (originLikeStatus && !noteDetailModel.result.isLiked) {
                EventCancelLiked eventCancelCollect = new EventCancelLiked();
                List<String> articleId = new ArrayList<>();
                articleId.add(noteDetailModel.result.id);
                eventCancelCollect.setArticleIds(articleId);
                EventBus.getDefault().post(eventCancelCollect);
            }
        }

        super.finish();
    }

    /**
     * Shows the private icon only for private notes (isPrivate 1) and sets its top margin from the
     * image count: 20 dp for one image, 0 for several, 10 for none.
     */
    private void updatePrivateIconMargin() {
        if (noteDetailModel.result.isPrivate == 1) {
            mBinding.ivPrivateFlag.setVisibility(View.VISIBLE);
            if (noteDetailModel.result.imgs != null && !noteDetailModel.result.imgs.isEmpty()) {
                if (noteDetailModel.result.imgs.size() == 1) {
                    setTextViewMarginTopHeight(mBinding.ivPrivateFlag, 20);
                } else {
                    setTextViewMarginTopHeight(mBinding.ivPrivateFlag, 0);
                }
            } else {
                setTextViewMarginTopHeight(mBinding.ivPrivateFlag, 10);
            }
        } else {
            mBinding.ivPrivateFlag.setVisibility(View.GONE);
        }

    }

    /**
     * The text block sits 6 dp below a multi-image pager and 16 dp below anything else. When there
     * is content but no title, the content moves up to the top of the block.
     */
    private void updateArticleMargin() {
        if (noteDetailModel.result.imgs != null && noteDetailModel.result.imgs.size() > 1) {
            setTextViewMarginTopHeight(mBinding.llArticleMsg, 6);
        } else {
            setTextViewMarginTopHeight(mBinding.llArticleMsg, 16);
        }

        if (PetStringUtils.isEmpty(noteDetailModel.result.title) && !PetStringUtils.isEmpty(noteDetailModel.result.content)) {
            setTextViewMarginTopHeight(mBinding.noteDetailContent, 0);
        }

    }

    /**
     * Converts dp to px with DisplayUtil and writes the result as the top margin; at 3 px per dp,
     * 16 becomes 48 px. The target's layout params must be LinearLayout.LayoutParams, so the view
     * must sit in a LinearLayout or the cast throws.
     */
    public void setTextViewMarginTopHeight(View targetView, int marginTop) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) targetView.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dip2px(this, marginTop);
        targetView.setLayoutParams(layoutParams);
    }

    @Override
    public void liked(LikeModel likeModel) {

    }

    /**
     * Page 1 replaces the grid: a null model turns load-more off; otherwise the new records become
     * recommendList and the adapter data. Later pages append, and a null model on a later page
     * ends paging with the no-more-data state.
     */
    @Override
    public void recommendList(NoteRecommendModel noteRecommendModel) {
        if (recommendPageNo == 1) {
            recommendList.clear();
            if (noteRecommendModel == null) {
                mBinding.refreshLayout.setEnableLoadMore(false);
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true);
                recommendList = noteRecommendModel.result.records;
                noteRecommendAdapter.setNewData(recommendList);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.noteDetailRecommendRecycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (noteRecommendModel == null) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            for (int i = 0; i < noteRecommendModel.result.records.size(); i++) {
                recommendList.add(noteRecommendModel.result.records.get(i));
            }
            // The insert range starts after the old items plus any adapter headers. With 10 items,
            // 10 more and no header, the start is 20 - 10 + 0 = 10 and the count is 10.
            noteRecommendAdapter.notifyItemRangeInserted(recommendList.size() - noteRecommendModel.result.records.size() + noteRecommendAdapter.getHeaderLayoutCount(),
                    noteRecommendModel.result.records.size());
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * With no title and no content, the text block is hidden and noteDetailText shows only for a
     * private note. Otherwise both show. In either case, the private icon and its margin are then
     * set from isPrivate.
     */
    private void setCurrentPrivateVisible() {
        if (TextUtils.isEmpty(noteDetailModel.result.title) && TextUtils.isEmpty(noteDetailModel.result.content)) {
            if (noteDetailModel.result.isPrivate == 1) {
                mBinding.noteDetailText.setVisibility(View.VISIBLE);
                mBinding.ivPrivateFlag.setVisibility(View.VISIBLE);
            } else {
                mBinding.noteDetailText.setVisibility(View.GONE);
            }
            mBinding.llArticleMsg.setVisibility(View.GONE);
        } else {
            mBinding.noteDetailText.setVisibility(View.VISIBLE);
            mBinding.llArticleMsg.setVisibility(View.VISIBLE);
        }
        if (noteDetailModel.result.isPrivate == 1) {
            mBinding.ivPrivateFlag.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivPrivateFlag.setVisibility(View.GONE);
        }
        updatePrivateIconMargin();
    }

    @Override
    public void setPrivate(BaseCommonData baseCommonData) {
        if (baseCommonData == null || baseCommonData.code != 200) {
            return;
        }
        // Only a 200 response changes anything. The reply's isPrivate decides the new value, which
        // is stored in both mCurrentPrivate and the model before the views are redrawn.
        if (baseCommonData.result.isPrivate) {
            ToastUtil.showAnimToast(this, "已设置为私密");
            mCurrentPrivate = 1;
        } else {
            mCurrentPrivate = 0;
            ToastUtil.showAnimToast(this, "已设置为公开可见");
        }
        noteDetailModel.result.isPrivate = mCurrentPrivate;
        setCurrentPrivateVisible();
        // Action 100 broadcasts this note's new private value, 1 or 0, on FeedApp's bus.
        CommonArticleModel commonArticleModel = new CommonArticleModel();
        commonArticleModel.id = noteDetailModel.result.id;
        commonArticleModel.result = mCurrentPrivate;
        commonArticleModel.action = 100;
        FeedApp.mEventBus.post(commonArticleModel);
    }

    @Override
    public void collect(CollectModel collectModel) {
        // Only redraws the collect button from the returned status: 0 shows the not-collected icon
        // and text, 1 shows the collected ones, and any other value changes nothing. The model
        // flag was already flipped when the button was tapped.
        if (collectModel == null || collectModel.code != 200) {
            return;
        }
        if (collectModel.result.status == 0) {
            ToastUtil.showAnimToast(this, "取消成功");
            mBinding.noteCollect.setText(R.string.txt_collect);
            @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.mipmap.collect_no_icon_black);
            mBinding.noteCollect.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        } else if (collectModel.result.status == 1) {
            ToastUtil.showAnimToast(this, "收藏成功");
            mBinding.noteCollect.setText(R.string.txt_collected);
            @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.mipmap.collect_yes_icon);
            mBinding.noteCollect.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel) {
        // On success, the deletion is toasted and handler code 1 closes the screen a second later.
        // A failure toasts the server message.
        if (deleteArticleModel == null || deleteArticleModel.code != 200) {
            ToastUtil.showAnimToast(this, deleteArticleModel.message);
            return;
        } else {
            ToastUtil.showAnimToast(this, "删除成功");
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void sendComment(SendCommentModel sendCommentModel) {
        if (sendCommentModel == null || sendCommentModel.code != 200) {
            ToastUtil.showAlwaysAnimToast(this, sendCommentModel.message);
        } else {
            // A successful send puts the new comment at the top of the list and reveals the
            // comment section. The model's total is then taken from the server's reply.
            noteCommentAdapter.addData(0, sendCommentModel.result.commnet);
            ToastUtil.showAnimToast(this, "评论成功");

            mBinding.includeCommentNoData.noteCommentNoDataOut.setVisibility(View.GONE);
            mBinding.noteDetailRecycler.setVisibility(View.VISIBLE);
            mBinding.noteDetailCommentCount.setVisibility(View.VISIBLE);
            mBinding.noteDetailCommentCountHint.setVisibility(View.VISIBLE);

            noteDetailModel.result.totalCount = sendCommentModel.result.totalCount;

        }
        if (sendCommentModel.result != null) {
            // The footer button is revealed when the returned comment's commentCount is over five
            // and the adapter holds at most one footer.
            if (sendCommentModel.result.commnet.commentCount > 5 && noteCommentAdapter.getFooterLayoutCount() <= 1) {
                commentFooterBinding.footerLoadMore.setVisibility(View.VISIBLE);
            }
        }
        if (mBinding.includeCommentNoData.noteCommentNoDataOut.getVisibility() == View.VISIBLE) {
            mBinding.includeCommentNoData.noteCommentNoDataOut.setVisibility(View.GONE);
            mBinding.noteDetailRecycler.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getDomain(GetDomainModel getDomainModel) {
        // A failed domain request only clears the in-flight flag. On success, the share base URL
        // is switched to the returned domain before the share dialog is built from the note.
        if (getDomainModel == null || getDomainModel.code != 200) {
            isGetDomainStart = false;
            return;
        }
        ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);
        if (TokenUtil.isToken()) {
            // The author gets the owner share dialog (state 1) with edit, privacy and audit keys.
            // Any other signed-in user gets state 2 with blacklist keys and a callback.
            if (SPUtil.getString("id").equals(noteDetailModel.result.member.id)) {
                map.put("activity", this);
                map.put("type", 7);
                map.put("state", 1);
                if (!TextUtils.isEmpty(noteDetailModel.result.title)) {
                    String title = noteDetailModel.result.title;
                    // A title longer than 10 characters, or the text when there is no title, is
                    // cut to its first 10 characters plus "...". A 15-character title keeps 10
                    // characters and gains the three dots; 10 or fewer stay whole.
                    if (title.length() > 10) {
                        title = title.substring(0, 10);
                        title = title.concat("...");
                    }
                    map.put("title", title);
                } else if (!TextUtils.isEmpty(noteDetailModel.result.text)) {
                    String text = noteDetailModel.result.text;
                    if (text.length() > 10) {
                        text = text.substring(0, 10);
                        text = text.concat("...");
                    }
                    map.put("title", text);
                }
                if (TextUtils.isEmpty(noteDetailModel.result.thumbnail)) {
                    map.put("photoUrl", "https://assets.example/image/logo/logo.png");
                } else {
                    map.put("photoUrl", noteDetailModel.result.thumbnail);
                }
                map.put("addressUrl", ApiConfig.ContentHomePageAddress);
                map.put("des", noteDetailModel.result.member.nickName);
                map.put("contentId", noteDetailModel.result.id);
                map.put("contentType", 1);
                // These owner-only keys pass the current privacy value, whether editing is allowed
                // and the audit status.
                map.put("isPrivate", mCurrentPrivate);
                map.put("mCanBeEdit", mCanBeEdit);
                map.put("contentUserName", noteDetailModel.result.member.nickName);
                map.put("auditStatus", noteDetailModel.result.auditStatus);
                map.put("onShareEventType", 3);
                DialogUtil.shredDialog(map, NoteDetailActivity.this);
            } else {
                map.put("activity", this);
                map.put("type", 7);
                map.put("state", 2);
                if (!TextUtils.isEmpty(noteDetailModel.result.title)) {
                    String title = noteDetailModel.result.title;
                    if (title.length() > 10) {
                        title = title.substring(0, 10);
                        title = title.concat("...");
                    }
                    map.put("title", title);
                } else if (!TextUtils.isEmpty(noteDetailModel.result.text)) {
                    String text = noteDetailModel.result.text;
                    if (text.length() > 10) {
                        text = text.substring(0, 10);
                        text = text.concat("...");
                    }
                    map.put("title", text);
                }
                if (TextUtils.isEmpty(noteDetailModel.result.thumbnail)) {
                    map.put("photoUrl", "https://assets.example/image/logo/logo.png");
                } else {
                    map.put("photoUrl", noteDetailModel.result.thumbnail);
                }
                map.put("addressUrl", ApiConfig.ContentHomePageAddress);
                map.put("des", noteDetailModel.result.member.nickName + "在萌趣 APP发布了内容，快来围观！");
                map.put("contentId", noteDetailModel.result.id);
                map.put("contentType", 1);
                map.put("contentUserName", noteDetailModel.result.member.nickName);
                // The author's blacklist flag is passed under two keys, and the author id is
                // passed for the dialog's own actions.
                map.put("blacklist", noteDetailModel.result.member.isPullBlack);
                map.put("memberId", noteDetailModel.result.member.id);
                map.put("onShareEventType", 3);
                map.put("mBlackStatus", noteDetailModel.result.member.isPullBlack);
                DialogUtil.shredDialog(map, (memberId, type, state) -> {
                    // Type 5 from the share dialog is the blacklist action; this callback ignores
                    // other types.
                    if (type == 5) {
                        //拉黑业务
                        int blackStatus = 2;
                        // blackStatus is 2 when the author is already blacklisted and 1 otherwise;
                        // the initial value is overwritten at once.
                        blackStatus = noteDetailModel.result.member.isPullBlack ? 2 : 1;
                        // An author who is already blacklisted is unblacklisted straight away with
                        // status 2, and only a toast follows.
                        if (noteDetailModel.result.member.isPullBlack) {
                            //拉黑态
                            LiveDataRequestManager.getInstance().updateBlackStatus(noteDetailModel.result.member.id, blackStatus, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                                @Override
                                public void onNext(BaseCommonData baseCommonData) {
                                    if (baseCommonData != null && baseCommonData.result != null) {
                                        if (!baseCommonData.result.isPullBlack) {
                                            ToastUtil.showAnimToast("已取消拉黑");
                                        } else {
                                            if (!PetStringUtils.isEmpty(baseCommonData.message)) {
                                                ToastUtil.showAnimToast(baseCommonData.message);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {

                                }
                            });
                        } else {
                            String nickName = noteDetailModel.result.member.nickName;
                            UpdateBlackCallback blackCallback = new UpdateBlackCallback(blackStatus);
                            // Otherwise a confirm dialog names the author by remark, or by
                            // nickname when there is no remark. Its confirm button calls
                            // commitBlackModel with access 1.
                            DialogUtil.showBlackListConfirmDialog(this, "将“" + (PetStringUtils.isEmpty(noteDetailModel.result.member.remarks) ? nickName : noteDetailModel.result.member.remarks) + "”拉黑", getResources().getString(R.string.txt_blacklist_content), "拉黑", v -> blackCallback.commitBlackModel("", 1));
                        }
                    }
                });
            }
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(this);
        }
        // Also cleared on every successful path, so the next share tap can request the domain
        // again.
        isGetDomainStart = false;
    }

    @Override
    public void topicDetail(TopicNoteModel topicNoteModel) {
        // A non-200 reply toasts its message. Otherwise a tracking event with the topic_tag_event
        // id is sent, and the topic page opens with the returned topic id.
        if (topicNoteModel.code != 200) {
            ToastUtil.showAnimToast(this, topicNoteModel.message);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "topic_tag_event");
            map.put("source", "图文详情页");
            MobclickAgentUtils.onEvent(map);
            Intent intent = new Intent(this, TopicDetailActivity.class);
            intent.putExtra("topicId", topicNoteModel.result.id);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the full comment sheet for this note, built with the author id. It needs a
            // token and a loaded note.
            case R.id.footerLoadMore:
                if (TokenUtil.isToken()) {
                    if (noteDetailModel != null) {
                        CommentBottomDialogUtil.getInstance().initDialog(NoteDetailActivity.this, noteDetailModel.result.member.id, articleId, false);
                        CommentBottomDialogUtil.getInstance().showComment(articleId);
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.noDataBt:
                mPresenter.noteDetails(articleId);
                break;
            case R.id.noteDetailTopic:
                // The topic request runs inside try, so a missing model or topic only prints the
                // exception.
                try {
                    mPresenter.topicDetail(noteDetailModel.result.topic.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.noteLikeHintOut:
                mBinding.noteLikeHintOut.setVisibility(View.GONE);
                break;
            case R.id.noteLike:
                if (TokenUtil.isToken()) {
                    if (noteDetailModel != null) {
                        // Likes toggle on the stored flag: when liked, status 0 is sent; otherwise
                        // status 1. The flag, count text and icon change only in the presenter
                        // callback. An unlike that brings the count to "0" shows the plain label
                        // again.
                        if (noteDetailModel.result.isLiked) {
                            mPresenter.getLike(noteDetailModel.result.member.id, 0, 1, noteDetailModel.result.id, likeModel -> {

                                noteDetailModel.result.isLiked = false;
                                if (!likeModel.likedCountText.equals("0")) {
                                    mBinding.noteLike.setText(likeModel.likedCountText);
                                } else {
                                    mBinding.noteLike.setText("点赞");
                                }

                                @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.mipmap.dynamic_like_no_black);
                                mBinding.noteLike.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                            });
                        } else {
                            TipHelper.tipShort(this);
                            mPresenter.getLike(noteDetailModel.result.member.id, 1, 1, noteDetailModel.result.id, likeModel -> {

                                noteDetailModel.result.isLiked = true;

                                mBinding.noteLike.setText(likeModel.likedCountText);
                                @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.mipmap.like_yes_icon);
                                mBinding.noteLike.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                            });
                        }
                    }
                    // The network check runs after the request is sent and only adds a toast.
                    if (!SystemUtils.checkNetWork()) {
                        ToastUtil.showAnimToast(this, "网络连接出错~");
                    }

                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.noteComment:
                if (TokenUtil.isToken()) {
                    if (noteDetailModel == null) {
                        return;
                    }
                    // With no comments yet, the input dialog opens straight away after the account
                    // check, or the block dialog shows if the user is barred from speaking. With
                    // comments, the full comment sheet opens.
                    if (noteDetailModel.result.totalCount == 0) {
                        AppealUtils.checkLogin(appealResultModel -> {
                            if ("noSpeak".equals(appealResultModel.result.reportHandleType)) {
                                DialogUtil.showForbidDialog(appealResultModel.result.reportHandlePopUpMessage, appealResultModel.result.reportHandleType);
                            } else {
                                initInputTextMsgDialog(null, -1, "", SPUtil.getString("id"), userId, "", "");
                            }
                        });
                    } else {
                        CommentBottomDialogUtil.getInstance().initDialog(NoteDetailActivity.this, noteDetailModel.result.member.id, articleId, false);
                        CommentBottomDialogUtil.getInstance().showComment(articleId);
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.noteCollect:
                if (TokenUtil.isToken()) {
                    if (noteDetailModel != null) {
                        // The flag flips as soon as the request is sent, before collect returns.
                        // finish reads this flag to decide on the cancel event.
                        if (noteDetailModel.result.isCollectionArticle) {
                            mPresenter.collect(noteDetailModel.result.id, 0, noteDetailModel.result.member.id);
                            noteDetailModel.result.isCollectionArticle = false;
                        } else {
                            mPresenter.collect(noteDetailModel.result.id, 1, noteDetailModel.result.member.id);
                            noteDetailModel.result.isCollectionArticle = true;
                        }
                    }
                    if (!SystemUtils.checkNetWork()) {
                        ToastUtil.showAnimToast(this, "网络连接出错~");
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImage:
                requestSharePermission();
                break;
            case R.id.titleNoteUserIcon:
            case R.id.titleNoteUserName:
                if (noteDetailModel == null) {
                    return;
                }
                Intent intent = new Intent(this, RecordActivity.class);
                // If the author is the user whose page opened this screen, and the screen came
                // from that page, it closes instead of opening the same profile again.
                if (noteDetailModel.result.member.id.equals(mFromUserId) && mIsFromCenter) {
                    finish();
                } else {
                    intent.putExtra("userId", noteDetailModel.result.member.id);
                    startActivity(intent);
                }
                break;
            case R.id.noteDetailUserFollow:
                if (noteDetailModel == null) {
                    return;
                }
                if (TokenUtil.isToken()) {
                    // For a blacklisted author, the button unblacklists with status 2 and does
                    // nothing else; follow changes wait for a later tap.
                    if (noteDetailModel.result.member.isPullBlack) {
                        LiveDataRequestManager.getInstance().updateBlackStatus(noteDetailModel.result.member.id, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                            @Override
                            public void onNext(BaseCommonData baseCommonData) {
                                if (!baseCommonData.result.isPullBlack) {
                                    ToastUtil.showAnimToast("已取消拉黑");
                                } else {
                                    if (!PetStringUtils.isEmpty(baseCommonData.message)) {
                                        ToastUtil.showAnimToast(baseCommonData.message);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        });
                        return;
                    }
                    // A followed author (status 1) needs confirmation before being unfollowed with
                    // 0; otherwise a follow with 1 is sent. Both callbacks copy the returned
                    // status, redraw the button and post the FollowModel with the author id
                    // attached.
                    if (noteDetailModel.result.member.followStatus == 1) {
                        DialogUtil.showFollowDialog(NoteDetailActivity.this, i -> {
                            mPresenter.followUser(noteDetailModel.result.member.id, 0, followModel -> {
                                noteDetailModel.result.member.followStatus = followModel.result.followStatus;
                                noteDetailModel.result.member.isEachFollow = followModel.result.isEachFollow;
                                updateFollowStatus();
                                followModel.id = noteDetailModel.result.member.id;
                                EventBus.getDefault().post(followModel);
                            });
                        });
                    } else {
                        mPresenter.followUser(noteDetailModel.result.member.id, 1, followModel -> {
                            noteDetailModel.result.member.followStatus = followModel.result.followStatus;
                            noteDetailModel.result.member.isEachFollow = followModel.result.isEachFollow;
                            updateFollowStatus();
                            followModel.id = noteDetailModel.result.member.id;
                            EventBus.getDefault().post(followModel);
                        });
                    }
                } else {
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.sendCommentEdit:
                if (TokenUtil.isToken()) {
                    // The account check runs first. A no-speak result shows the block dialog;
                    // otherwise a top-level comment dialog opens once the note is loaded.
                    AppealUtils.checkLogin(appealResultModel -> {
                        if ("noSpeak".equals(appealResultModel.result.reportHandleType)) {
                            DialogUtil.showForbidDialog(appealResultModel.result.reportHandlePopUpMessage, appealResultModel.result.reportHandleType);
                        } else {
                            if (noteDetailModel == null) {
                                return;
                            }
                            initInputTextMsgDialog(null, -1, "", SPUtil.getString("id"), userId, "", "");
                        }
                    });
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.noteNotLoginView:
                if (!TokenUtil.isToken()) {
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the follow button's look from the author's state. Blacklisted takes priority, then
     * mutual follow, then followed, then not followed.
     */
    private void updateFollowStatus() {
        NoteDetailModel.ResultBean.MemberBean memberBean = noteDetailModel.result.member;
        // isPullBlack is a boxed Boolean that can be null. It is normalised to false here and
        // stored back, so the next read unboxes a real value.
        memberBean.isPullBlack = memberBean.isPullBlack == null ? false : memberBean.isPullBlack;
        if (!memberBean.isPullBlack) {
            if (memberBean.followStatus == 1) {
                if (memberBean.isEachFollow) {
                    FollowTextUtils.setEachFollowChange(mBinding.noteDetailUserFollow, this);
                } else {
                    FollowTextUtils.setFollowChange(true, mBinding.noteDetailUserFollow, this);
                }
            } else {
                FollowTextUtils.setFollowChange(false, mBinding.noteDetailUserFollow, this);
            }
        } else {
            FollowTextUtils.addBlackList(mBinding.noteDetailUserFollow, this);
        }
    }

    private String mFromUserId;

    /**
     * type 1 asks to delete, 2 opens the privacy choice, and 3 opens the editor only when the
     * account status is "normal".
     */
    @Override
    public void notice(String id, int type, int position) {
        if (type == 1) {
            DialogUtil.showDeleteDialog(this, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int confirm) {
                    mPresenter.deleteArticle(noteDetailModel.result.id);
                }
            });
        } else if (type == 2) {
            //设置公私密
            DialogUtil.setPrivateDialog(this, mCurrentPrivate, new DialogPrivateInterface() {
                @Override
                public void cameraDialogCallBack(int access) {
                    // Access 2, or a choice equal to the current privacy, sends nothing. A 0 or 1
                    // that differs goes to the presenter, and setPrivate redraws when the reply
                    // arrives.
                    if (access != 2 && access != mCurrentPrivate) {
                        mPresenter.setPrivate(noteDetailModel.result.id, access);
                    }
                }
            });
        } else if (type == 3) {
            // Editing opens only for the normal account status. A no-speak status shows the block
            // dialog, and any other status does nothing.
            AppealUtils.checkLogin(appealResultModel -> {
                if ("normal".equals(appealResultModel.result.reportHandleType)) {
                    Intent intent = new Intent(NoteDetailActivity.this, EditRePublishContentActivity.class);
                    intent.putExtra("articleId", articleId);
                    startActivity(intent);
                } else if ("noSpeak".equals(appealResultModel.result.reportHandleType)) {
                    DialogUtil.showForbidDialog(appealResultModel.result.reportHandlePopUpMessage, appealResultModel.result.reportHandleType);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The not-logged-in overlay is rechecked on every resume, so it hides after a login
        // started from this screen. Tapping the overlay starts login.
        if (TokenUtil.isToken()) {
            mBinding.noteNotLoginView.setVisibility(View.GONE);
        } else {
            mBinding.noteNotLoginView.setVisibility(View.VISIBLE);
        }
    }

    private void addComment(int position, String toMemberId, String content) {
        if (inputTextMsgDialog == null) {
            return;
        }
        // Sends a top-level comment, only if a dialog was built. On a 200 reply, the draft under
        // the note id is removed, the reply target is reset and the dialog closes. The comment
        // then goes to the top, the new total is broadcast and the counters are redrawn.
        mPresenter.sendComment(toMemberId, articleId, content, sendCommentModel -> {
            ApiConfig.isSendComment = true;
            if (sendCommentModel.code == 200) {
                CommentReplySaveContentUtil.getInstance().removeCache(articleId);
                sendPosition = -1;
                sendCommentId = "";
                sendReplyId = "";
                sendNikeName = "";
                sendMemberId = "";
                ToastUtil.showAnimToast(this, "评论成功");
                inputTextMsgDialog.sendSuccess();
                inputTextMsgDialog.dismiss();
                noteCommentAdapter.addData(0, sendCommentModel.result.commnet);
                mBinding.noteDetailRecycler.scrollToPosition(0);
                EventBus.getDefault().post(new RefreshCommentCountModel(articleId, sendCommentModel.result.totalCount, sendCommentModel.result.totalCountText));
                if (sendCommentModel.result.totalCount != 0) {
                    mBinding.noteDetailRecycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
                }
                refreshTotal(sendCommentModel.result.totalCountText, sendCommentModel.result.totalCount);
                refreshComment(noteCommentAdapter.getData().size());
                // Keeps at most five comments inline. With five shown, a new one makes six:
                // refreshComment above shows the footer, and the list is cut back to its first
                // five entries.
                if (noteCommentAdapter.getData().size() > 5) {
                    List<CommentModel> records = noteCommentAdapter.getData();
                    noteCommentAdapter.setNewData(records.subList(0, 5));
                }
            } else {
                ToastUtil.showAnimToast(this, sendCommentModel.message);
            }
        });
    }

    private void addReply(int position, String commentId, String memberId, String replyId, String content) {
        mPresenter.sendReply(articleId, commentId, content, SPUtil.getString("id"), memberId, replyId, sendReplyModel -> {
            ApiConfig.isSendComment = true;
            if (sendReplyModel.code == 200) {
                // The draft is removed under the same key it was saved with: the comment id for a
                // reply to a comment, the reply id for a reply to a reply.
                if (TextUtils.isEmpty(replyId)) {
                    CommentReplySaveContentUtil.getInstance().removeCache(commentId);

                } else {
                    CommentReplySaveContentUtil.getInstance().removeCache(replyId);
                }
                sendPosition = -1;
                sendCommentId = "";
                sendReplyId = "";
                sendNikeName = "";
                sendMemberId = "";
                ToastUtil.showAnimToast(this, "评论成功");
                inputTextMsgDialog.sendSuccess();
                inputTextMsgDialog.dismiss();
                // The new reply is appended to the comment at the dialog's position, and that
                // comment's reply count goes up by one before the row is replaced.
                CommentModel commentModel = noteCommentAdapter.getData().get(position);
                commentModel.reply.add(sendReplyModel.result.reply);
                commentModel.replyCount += 1;
                noteCommentAdapter.setData(position, commentModel);
                EventBus.getDefault().post(new RefreshCommentCountModel(articleId, sendReplyModel.result.totalCount, sendReplyModel.result.totalCountText));
                // After 100 ms, the list scrolls so the next row sits half the list height from
                // the top. For the last row it targets that row itself with Integer.MIN_VALUE,
                // LinearLayoutManager's invalid-offset value, which behaves like a plain
                // scrollToPosition.
                mBinding.noteDetailRecycler.postDelayed(() -> ((LinearLayoutManager) mBinding.noteDetailRecycler.getLayoutManager()).scrollToPositionWithOffset(
                        position == noteCommentAdapter.getData().size() - 1 ? position : position + 1,
                        position == noteCommentAdapter.getData().size() - 1 ? Integer.MIN_VALUE : mBinding.noteDetailRecycler.getHeight() / 2), 100L);
                refreshTotal(sendReplyModel.result.totalCountText, sendReplyModel.result.totalCount);
            } else {
                ToastUtil.showAnimToast(this, sendReplyModel.message);
            }
        });
    }

    /**
     * A refresh clears the comments, restarts recommendation paging at page 1 and reloads the
     * detail and the recommendations.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        records.clear();
        recommendPageNo = 1;
        handler.postDelayed(noteDetailRunnable, 10);
        handler.postDelayed(recommendRunnable, 100);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Bumps the page before asking, so recommendList sees a page above 1 and appends.
        recommendPageNo++;
        mPresenter.recommendList(articleId, recommendPageNo, recommendPageSize);
    }

    /**
     * Plain handler for the two reload runnables. The same runnable objects are posted from the
     * refresh, comment-delete and sync paths.
     */
    private Handler handler = new Handler();
    private Runnable recommendRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.recommendList(articleId, recommendPageNo, recommendPageSize);
        }
    };

    private Runnable noteDetailRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.noteDetails(articleId);
        }
    };

    /**
     * Opens the comment or reply input, but only when getBlackStatus for the author reports false;
     * otherwise nothing opens. An empty commentId means a top-level comment on the note. Otherwise
     * the input replies to commentId, or to whatReplyId when that is set.
     */
    private void initInputTextMsgDialog(View footerCommentNum, int position, String commentId, String replyId, String memberId, String nikeName, String whatReplyId) {
        mPresenter.getBlackStatus(noteDetailModel.result.member.id, new BasePresenter.BlackResultCallback() {
            @Override
            public void blackCallback(boolean isBlack) {
                if (!isBlack) {
                    JsonObject jsonObject = new JsonObject();
                    //缓存的key
                    String id;
                    // Sets the draft key and seed. For a comment, the key is the note id and the
                    // placeholder is empty. For a reply, the placeholder, target member and
                    // comment id are stored, keyed by the reply id when given and by the comment
                    // id otherwise.
                    if (TextUtils.isEmpty(commentId)) {
                        id = articleId;
                        jsonObject.addProperty("placeHolder", "");
                    } else {
                        jsonObject.addProperty("placeHolder", "回复" + nikeName);
                        jsonObject.addProperty("toMemberId", memberId);
                        jsonObject.addProperty("commentId", commentId);
                        if (TextUtils.isEmpty(whatReplyId)) {
                            id = commentId;
                        } else {
                            id = whatReplyId;
                        }
                    }
                    // Mode 1 builds the dialog for a comment and mode 2 for a reply; both are
                    // keyed by the draft id.
                    if (TextUtils.isEmpty(commentId)) {
                        inputTextMsgDialog = new InputTextMsgDialog(NoteDetailActivity.this, R.style.dialog_center, 1, id);
                    } else {
                        inputTextMsgDialog = new InputTextMsgDialog(NoteDetailActivity.this, R.style.dialog_center, 2, id);
                    }

                    if (!TextUtils.isEmpty(commentId)) {
                        inputTextMsgDialog.setHint("回复" + nikeName);
                    }
                    sendPosition = position;
                    sendCommentId = commentId;
                    sendReplyId = whatReplyId;
                    sendNikeName = nikeName;
                    sendMemberId = memberId;
                    String finalId = id;
                    inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg) {
                            if (TextUtils.isEmpty(commentId)) {
                                addComment(position, memberId, msg);
                            } else {
                                addReply(position, commentId, memberId, whatReplyId, msg);
                            }
                        }

                        @Override
                        public void dismiss(String content) {
                            // On dismiss, the typed text is added to the JSON seed and cached
                            // under the draft key. A successful send later removes that entry.
                            jsonObject.addProperty("content", content);
                            String json = jsonObject.toString();
                            CommentReplySaveContentUtil.getInstance().putCache(finalId, json);
                        }
                    });
                    inputTextMsgDialog.show();
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on a comment row or its text reply to that comment's author, named by remark or
        // nickname. The comment is read from the adapter at the tapped position before any check.
        CommentModel commentModel = noteCommentAdapter.getData().get(position);
        if (commentModel == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.itemCommentRelative || id == R.id.itemCommentContent) {
            if (TokenUtil.isToken()) {
                AppealUtils.checkLogin(appealResultModel -> {
                    if ("noSpeak".equals(appealResultModel.result.reportHandleType)) {
                        DialogUtil.showForbidDialog(appealResultModel.result.reportHandlePopUpMessage, appealResultModel.result.reportHandleType);
                    } else {
                        String userName;
                        if (PetStringUtils.isEmpty(commentModel.member.remarks)) {
                            userName = commentModel.member.nickName;
                        } else {
                            userName = commentModel.member.remarks;
                        }
                        View footerCommentNum = (View) view.getParent();
                        initInputTextMsgDialog(footerCommentNum, position, commentModel.id, SPUtil.getString("id"), commentModel.member.id, userName, "");
                    }
                });
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(this);
            }
        }
    }

    @Override
    public void onClickReply(View view, int position, String commentId, String memberId, String content, String nikeName, String replyId) {
        if (TokenUtil.isToken()) {
            // Replies to a reply inside a comment. The replyId passed in becomes the draft key and
            // the reply target.
            AppealUtils.checkLogin(appealResultModel -> {
                if ("noSpeak".equals(appealResultModel.result.reportHandleType)) {
                    DialogUtil.showForbidDialog(appealResultModel.result.reportHandlePopUpMessage, appealResultModel.result.reportHandleType);
                } else {
                    View footerCommentNum = (View) view.getParent();
                    initInputTextMsgDialog(footerCommentNum, position, commentId, SPUtil.getString("id"), memberId, nikeName, replyId);
                }
            });
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(this);
        }
    }

    @Override
    public void onDeleteComment(int position, String id, DeleteCommentReturnCountModel deleteCommentReturnCountModel) {
        // Applies the server's counts after a comment is deleted. It updates the label, broadcasts
        // the new total and shows the empty view at 0. It then reloads the detail after 10 ms to
        // rebuild the inline list.
        mBinding.noteDetailCommentCount.setText(deleteCommentReturnCountModel.result.totalCountText);

        EventBus.getDefault().post(new RefreshCommentCountModel(articleId, deleteCommentReturnCountModel.result.totalCount, deleteCommentReturnCountModel.result.totalCountText));
        if (deleteCommentReturnCountModel.result.totalCount == 0) {
            mBinding.includeCommentNoData.noteCommentNoDataOut.setVisibility(View.VISIBLE);
            mBinding.noteDetailRecycler.setVisibility(View.GONE);
            mBinding.noteDetailCommentCount.setVisibility(View.GONE);
            mBinding.noteDetailCommentCountHint.setVisibility(View.GONE);
        }
        refreshTotal(deleteCommentReturnCountModel.result.totalCountText, deleteCommentReturnCountModel.result.totalCount);
        handler.postDelayed(noteDetailRunnable, 10);
    }

    @Override
    public void onDeleteReply(int position, int navigationIndex, String topId, String commentId, DeleteReplyReturnCountModel deleteReplyReturnCountModel) {
        mBinding.noteDetailCommentCount.setText(deleteReplyReturnCountModel.result.totalCountText);
        // A deleted reply only changes its row and the counts, so the row at position is redrawn
        // without a reload.
        noteCommentAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new RefreshCommentCountModel(articleId, deleteReplyReturnCountModel.result.totalCount, deleteReplyReturnCountModel.result.totalCountText));
        refreshTotal(deleteReplyReturnCountModel.result.totalCountText, deleteReplyReturnCountModel.result.totalCount);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a pager image opens the preview with all image URLs, the full image list as
        // JSON and the tapped index as both start positions. The transition animation is turned
        // off.
        ArrayList<String> list = new ArrayList<>();
        for (ImgsBean imgs : noteDetailModel.result.imgs) {
            list.add(imgs.url);
        }
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", list);
        intent.putExtra("urlList", new Gson().toJson(noteDetailModel.result.imgs));
        intent.putExtra("start_item_position", position);
        intent.putExtra("start_item_image_position", position);
        startActivity(intent);
        overridePendingTransition(0,0);

    }

    private void setDeleteChange(String id) {
        // Removes the first recommendation whose id equals the deleted article id, skipping
        // entries without an id. Nothing changes when none match.
        for (int i = 0; i < recommendList.size(); i++) {
            if (recommendList.get(i).id != null) {
                if (recommendList.get(i).id.equals(id)) {
                    noteRecommendAdapter.remove(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onDoubleClick() {
        // A double tap on the note text posts the VideoLikeAnim string, which onEvent turns into a
        // like.
        EventBus.getDefault().post("VideoLikeAnim");
    }


    /**
     * Dot indicator state. For more than five images, startPosition to endPosition is the window
     * of five visible dots. scrollTX is the accumulated scroll target, and scrollToWhat records
     * which way the last step moved the window.
     */
    private List<CircleIndicatorModel> indicatorList;
    private CircleIndicatorAdapter circleIndicatorAdapter;
    private int scrollTX = 0;
    private int lastPosition = 0;
    private int startPosition;
    private int endPosition;
    private static final int SCROLL_NULL = 0;
    private static final int SCROLL_LEFT = SCROLL_NULL + 1;
    private static final int SCROLL_RIGHT = SCROLL_LEFT + 1;
    private int scrollToWhat = SCROLL_NULL;

    private void initMagicIndicator(List<ImgsBean> imageModelList) {

        // The dot strip cannot be dragged, because this listener consumes every touch; only page
        // changes move it. One dot is built per image, and the first dot is built differently from
        // the rest.
        mBinding.noteDetailIndicatorScroll.setOnTouchListener((v, event) -> true);
        indicatorList = new ArrayList<>();

        for (int i = 0; i < imageModelList.size(); i++) {
            if (indicatorList.size() > 5) {
                if (i == 4) {
                    indicatorList.add(new CircleIndicatorModel(false, false));
                } else {
                    indicatorList.add(new CircleIndicatorModel(false, true));
                }
            } else {
                if (i == 0) {
                    indicatorList.add(new CircleIndicatorModel(true, true));
                } else {
                    indicatorList.add(new CircleIndicatorModel(false, true));
                }
            }
        }

        // Fewer than five dots wrap their content. Five or more get a fixed 44 dp viewport, and
        // more than five start with the window on dots 0 to 4.
        if (indicatorList.size() < 5) {
            ViewGroup.LayoutParams layoutParams = mBinding.noteDetailIndicatorScroll.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            mBinding.noteDetailIndicatorScroll.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mBinding.noteDetailIndicatorScroll.getLayoutParams();
            layoutParams.width = DisplayUtil.dp2px(44);
            mBinding.noteDetailIndicatorScroll.setLayoutParams(layoutParams);
        }

        circleIndicatorAdapter = new CircleIndicatorAdapter(indicatorList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.noteDetailIndicatorRecycler.setLayoutManager(linearLayoutManager);
        mBinding.noteDetailIndicatorRecycler.setAdapter(circleIndicatorAdapter);

        if (indicatorList.size() > 5) {
            startPosition = 0;
            endPosition = 4;
        }
    }

    private void initShopList(List<TagModel> list) {
        List<TagModel> shopModelList = new ArrayList<>();
        if (list.size() > 6) {
            for (TagModel tagModel : list.subList(0, 6)) {
                shopModelList.add(tagModel);
            }
            shopModelList.add(new TagModel());
        }
    }

    private void scrollIndicator(int position, CircleIndicatorAdapter recommendCircleIndicatorAdapter) {
        // Moves the selected dot from lastPosition to position. With more than five dots, the
        // current window ends are first made large and formatPosition may slide the window. The
        // new ends are then made small unless they are the first or last dot, so the edges taper
        // only where more dots lie beyond.
        CircleIndicatorModel circleIndicatorModel = indicatorList.get(lastPosition);
        circleIndicatorModel.isSelect = false;
        recommendCircleIndicatorAdapter.setData(lastPosition, circleIndicatorModel);

        circleIndicatorModel = indicatorList.get(position);
        circleIndicatorModel.isSelect = true;
        recommendCircleIndicatorAdapter.setData(position, circleIndicatorModel);
        if (indicatorList.size() > 5) {
            CircleIndicatorModel circleIndicatorModelStart = indicatorList.get(startPosition);
            CircleIndicatorModel circleIndicatorModelEnd = indicatorList.get(endPosition);
            circleIndicatorModelStart.isBig = true;
            circleIndicatorModelEnd.isBig = true;
            recommendCircleIndicatorAdapter.setData(startPosition, circleIndicatorModelStart);
            recommendCircleIndicatorAdapter.setData(endPosition, circleIndicatorModelEnd);
            formatPosition(lastPosition, position);
            if (endPosition != indicatorList.size() - 1) {
                circleIndicatorModelEnd = indicatorList.get(endPosition);
                circleIndicatorModelEnd.isBig = false;
                recommendCircleIndicatorAdapter.setData(endPosition, circleIndicatorModelEnd);
            }
            if (startPosition != 0) {
                circleIndicatorModelStart = indicatorList.get(startPosition);
                circleIndicatorModelStart.isBig = false;
                recommendCircleIndicatorAdapter.setData(startPosition, circleIndicatorModelStart);
            }
            // A window slide moves the viewport 10 dp left or right from the accumulated target.
            if (scrollToWhat == SCROLL_LEFT) {
                scrollTX += DisplayUtil.dp2px(-10);
                mBinding.noteDetailIndicatorScroll.smoothScrollTo(scrollTX, 0);
                int afterTX = mBinding.noteDetailIndicatorScroll.getScrollX(); // 移动后的坐标
            } else if (scrollToWhat == SCROLL_RIGHT) {
                scrollTX += DisplayUtil.dp2px(10);
                mBinding.noteDetailIndicatorScroll.smoothScrollTo(scrollTX, 0);
                int afterTX = mBinding.noteDetailIndicatorScroll.getScrollX(); // 移动后的坐标
            }
        }
        lastPosition = position;
    }

    /**
     * Slides the window one step when the selection lands on its edge while moving outward. With 8
     * dots and a window of 0 to 4, going from 3 to 4 makes it 1 to 5 and scrolls right. Going back
     * from 2 to 1 with a window of 1 to 5 makes it 0 to 4 and scrolls left. Landing on the first
     * or last dot, or staying put, never scrolls.
     */
    private void formatPosition(int lastPosition, int nowPosition) {
        int maxSize = indicatorList.size();
        if (lastPosition > nowPosition) {
            if (nowPosition == maxSize - 1 || nowPosition == 0) {
                scrollToWhat = SCROLL_NULL;
                return;
            }
            if (nowPosition == startPosition) {
                startPosition--;
                endPosition--;
                scrollToWhat = SCROLL_LEFT;
                return;
            }
        } else if (lastPosition < nowPosition) {
            if (nowPosition == maxSize - 1 || nowPosition == 0) {
                scrollToWhat = SCROLL_NULL;
                return;
            }
            if (nowPosition == endPosition) {
                startPosition++;
                endPosition++;
                scrollToWhat = SCROLL_RIGHT;
                return;
            }
        }
        scrollToWhat = SCROLL_NULL;
    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Looks up the status_bar_height dimension by name in the android package and returns its
        // pixel size. If the name is not found, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }


    @Override
    protected void setSharePermissionResult(boolean allow) {
        if (allow) {
            if (noteDetailModel == null) {
                return;
            }
            // With storage permission and a loaded note, the share flow starts by requesting the
            // share domain. The in-flight flag and the fast-click check stop repeat requests, and
            // getDomain shows the dialog.
            if (!isGetDomainStart && Util.isNotFastClick()) {
                mPresenter.getDomain();
                isGetDomainStart = true;
            }
        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }

    /**
     * Confirm callback for the blacklist dialog. type starts as the status chosen in getDomain,
     * and commitBlackModel replaces it with the access it receives. A value of 1 blacklists; any
     * other value is sent as an unblacklist request.
     */
    private class UpdateBlackCallback implements CommonDialogInterfaceWithId {
        private int type = 1;

        UpdateBlackCallback(int type) {
            this.type = type;
        }

        @Override
        public void dismiss(String access) {

        }

        @Override
        public void commitBlackModel(String result, int access) {
            if (access != type) {
                type = access;
            }
            if (type == 1) {
                // 先取消关注，再拉黑
                if (noteDetailModel.result.member.followStatus != 0) {
                    // A followed author is unfollowed first and only then blacklisted. On success,
                    // the button shows the blacklisted look and a toast confirms it.
                    mPresenter.followUser(noteDetailModel.result.member.id, 0, followModel -> {
                        noteDetailModel.result.member.followStatus = followModel.result.followStatus;
                        noteDetailModel.result.member.isEachFollow = followModel.result.isEachFollow;
                        LiveDataRequestManager.getInstance().updateBlackStatus(noteDetailModel.result.member.id, 1, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onNext(BaseCommonData baseCommonData) {
                                if (baseCommonData != null && baseCommonData.result != null) {
                                    if (baseCommonData.result.isPullBlack) {
                                        FollowTextUtils.addBlackList(mBinding.noteDetailUserFollow, NoteDetailActivity.this);
                                        Toast.makeText(NoteDetailActivity.this, "已拉入黑名单", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (!PetStringUtils.isEmpty(baseCommonData.message)) {
                                            ToastUtil.showAnimToast(baseCommonData.message);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        });
                    });
                } else {
                    // An author who is not followed is blacklisted directly. On success, the model
                    // is marked not followed and blacklisted, the button is redrawn, and a
                    // FollowModel with status 0 is posted for other screens.
                    LiveDataRequestManager.getInstance().updateBlackStatus(noteDetailModel.result.member.id, 1, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onNext(BaseCommonData baseCommonData) {
                            if (baseCommonData != null && baseCommonData.result != null) {
                                if (baseCommonData.result.isPullBlack) {
                                    updateFollowStatus();
                                    ToastUtil.showAnimToast("已拉黑");
                                    noteDetailModel.result.member.followStatus = 0;
                                    noteDetailModel.result.member.isPullBlack = true;
                                    updateFollowStatus();
                                    FollowModel followModel = new FollowModel();
                                    FollowModel.ResultBean resultBean = new FollowModel.ResultBean();
                                    resultBean.followStatus = noteDetailModel.result.member.followStatus;
                                    resultBean.isEachFollow = noteDetailModel.result.member.isEachFollow;
                                    followModel.result = resultBean;
                                    followModel.id = noteDetailModel.result.member.id;
                                    EventBus.getDefault().post(followModel);

                                } else {
                                    if (!PetStringUtils.isEmpty(baseCommonData.message)) {
                                        ToastUtil.showAnimToast(baseCommonData.message);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }
                    });
                }

            } else {
                // 取消拉黑
                LiveDataRequestManager.getInstance().updateBlackStatus(noteDetailModel.result.member.id, type, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                    @SuppressLint({"CheckResult", "SetTextI18n"})
                    @Override
                    public void onNext(BaseCommonData baseCommonData) {
                        if (baseCommonData != null && baseCommonData.result != null) {
                            if (!baseCommonData.result.isPullBlack) {
                                ToastUtil.showAnimToast("已取消拉黑");
                            } else {
                                if (!PetStringUtils.isEmpty(baseCommonData.message)) {
                                    ToastUtil.showAnimToast(baseCommonData.message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
            }
        }
    }

}
