/*
 * Shows the records of one target date as a paged feed with autoplaying video, and keeps each row
 * in step with likes, comments, shares, privacy and deletions. initData reads the date from the
 * intent, builds the adapter over mRecordsBeanList and asks the presenter for page 1. The
 * presenter answers through the SingleDayRecordView callbacks: getArticleListByDate, sendComment,
 * getDomain and setPrivate. pageNum and selectedPos are shared state: refresh, load-more and retry
 * set pageNum before each request, and item clicks set selectedPos so that later results know
 * their row. Events posted elsewhere reach onEvent and patch the rows whose id matches.
 */
package com.pet.cnn.ui.main.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.eventmodel.CommonArticleModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivitySingleDayRecordBinding;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.comment.bottom.CommentBottomDialogUtil;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.record.adapter.SingleDayListAdapter;
import com.pet.cnn.ui.main.record.edittodo.TodoDetailsActivity;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.TipHelper;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.appeal.AppealUtils;
import com.pet.cnn.util.autoplay.RecycleAutoPlayUtils;
import com.pet.cnn.util.comment.CommentReplyCacheModel;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.livedata.AutoPlay;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.floatingeditor.EditorCallback;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.floatingeditor.InputCheckRule;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class SingleDayRecordActivity extends BaseActivity<ActivitySingleDayRecordBinding, SingleDayRecordPresenter> implements SingleDayRecordView, OnItemPictureClickListener, DialogShareDynamicInterface {
    /**
     * Comes from the "targetDate" intent extra and is sent unchanged with every page request.
     */
    private String mTargetDate;//目标日期
    /**
     * Read in initData from the stored "id" preference and handed to the adapter.
     */
    private String memberId;//自己的id
    /**
     * Read from the same "id" preference as memberId.
     */
    private String appUserId;
    private SingleDayListAdapter mAdapter;
    /**
     * The next page to request. A value of 1 means a full reload, so getArticleListByDate clears
     * the list when it sees 1. Load-more increments it before asking.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The list the adapter is built over and that every handler here indexes by adapter position.
     * Clearing or removing entries here changes what the rows refer to.
     */
    List<DynamicListModel.ResultBean.RecordsBean> mRecordsBeanList = new ArrayList<>();
    /**
     * The row last acted on through the comment, like or share buttons. Asynchronous results that
     * arrive later (comment submit, share permission, setPrivate) read the value it holds at that
     * moment.
     */
    int selectedPos;
    private Map<String, Object> map = new HashMap<>();
    /**
     * The row updated by setPrivate, taken from selectedPos when a privacy result arrives.
     */
    private DynamicListModel.ResultBean.RecordsBean mRecordsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initData();
    }

    private void initTitle() {
        mBinding.toolBar.titleName.setText("记录");
    }

    private void initData() {
        // If the extra is absent, getStringExtra returns null, and that null is sent as the date
        // with every request.
        mTargetDate = getIntent().getStringExtra("targetDate");
        memberId = SPUtil.getString("id");
        appUserId = SPUtil.getString("id");
        // shootVideo and mHandler cast the recycler's layout manager to LinearLayoutManager, so
        // this manager must stay a LinearLayoutManager.
        FeedLinearLayoutManager layoutManager = new FeedLinearLayoutManager(this);
        mBinding.recycler.setLayoutManager(layoutManager);
        // The adapter receives this activity as its picture-click listener, plus the presenter and
        // the recycler. Its rows line up with mRecordsBeanList, and the click handlers look rows
        // up in that list by position.
        mAdapter = new SingleDayListAdapter(this, mRecordsBeanList, this, mPresenter, memberId,mBinding.recycler);
        mBinding.recycler.setAdapter(mAdapter);
        // Keeps up to 20 off-screen item views cached before they are recycled.
        mBinding.recycler.setItemViewCacheSize(20);
        // Autoplay is attached before the first page is requested, so it is already active when
        // rows arrive.
        addRecyclerAutoPlay();
        mPresenter.getArticleListByDate(mTargetDate, pageNum, pageSize);
        initListener();
    }

    /**
     * Turns feed autoplay on for the recycler now, and again on every change of the AutoPlay live
     * data, which is observed with this activity as owner.
     */
    private void addRecyclerAutoPlay() {
        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the autoplaying video whenever the screen leaves the foreground.
        RecycleAutoPlayUtils.getInstance().pauseAutoPlayVideoView();
    }

    private void initListener() {
        // A single child-click listener handles the comment, like and share buttons and taps on
        // the whole row, telling them apart by view id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemDynamicCommentOut://评论按钮
                        // A logged-out user is sent to login and nothing else happens. Otherwise
                        // any saved draft for this record is parsed from its JSON cache entry, and
                        // its content pre-fills the editor.
                        selectedPos = position;
                        DynamicListModel.ResultBean.RecordsBean recordsBean = mRecordsBeanList.get(selectedPos);
                        if (!TokenUtil.isToken()) {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(SingleDayRecordActivity.this);
                            return;
                        }
                        String cacheContent = "";
                        if (CommentReplySaveContentUtil.getInstance().haveCache(recordsBean.id)) {
                            String content = CommentReplySaveContentUtil.getInstance().getCache(recordsBean.id);
                            Gson gson1 = new Gson();
                            CommentReplyCacheModel commentReplyCacheModel = gson1.fromJson(content, CommentReplyCacheModel.class);
                            cacheContent = commentReplyCacheModel.content;
                        }
                        // With no comments yet, the floating editor opens directly, but only if
                        // the account is not "noSpeak" (that case shows the forbid dialog) and
                        // getBlackStatus reports false. Records that already have comments open
                        // the bottom comment sheet instead.
                        if (recordsBean.totalCount == 0) {
                            String finalCacheContent = cacheContent;
                            AppealUtils.checkLogin(model -> {
                                if ("noSpeak".equals(model.result.reportHandleType)) {
                                    DialogUtil.showForbidDialog(model.result.reportHandlePopUpMessage, model.result.reportHandleType);
                                } else {
                                    mPresenter.getBlackStatus(recordsBean.member.id, (b) -> {
                                        if (!b) {
                                            FloatEditorActivity.openDefaultEditor(SingleDayRecordActivity.this, new EditorCallback() {
                                                @Override
                                                public void onAttached(ViewGroup rootView) {

                                                }

                                                @Override
                                                public void onSubmit(String input) {
                                                    if (!TextUtils.isEmpty(input)) {
                                                        // Empty input sends nothing. The request carries
                                                        // selectedPos as read at submit time, and the
                                                        // presenter passes it back to sendComment.
                                                        mPresenter.sendComment(SPUtil.getString("id"), recordsBean.id, input, selectedPos);
                                                    }
                                                }

                                                @Override
                                                public void onCancel(String input) {
                                                    // Cancelling saves the typed text under the record
                                                    // id as a JSON object with placeHolder and content,
                                                    // the same shape parsed above into
                                                    // CommentReplyCacheModel, so the next open pre-fills
                                                    // it.
                                                    JsonObject jsonObject = new JsonObject();
                                                    jsonObject.addProperty("placeHolder", "");
                                                    jsonObject.addProperty("content", input);
                                                    CommentReplySaveContentUtil.getInstance().putCache(recordsBean.id, jsonObject.toString());
                                                }
                                            }, new InputCheckRule(20, 1),
                                                    finalCacheContent);
                                            // Passing zero for both animations makes the editor
                                            // appear without a transition.
                                            SingleDayRecordActivity.this.overridePendingTransition(0, 0);
                                        }
                                    });
                                }
                            });
                        } else {
                            CommentBottomDialogUtil.getInstance().initDialog(SingleDayRecordActivity.this, recordsBean.member.id, recordsBean.id, false);
                            CommentBottomDialogUtil.getInstance().showComment(recordsBean.id);
                        }
                        break;
                    case R.id.itemDynamicLikeOut://点赞按钮
                        // Toggles the like state for logged-in users. getLike gets 0 to unlike a
                        // liked row and 1 to like an unliked one, and its callback writes the
                        // server's count and text onto the same row object.
                        selectedPos = position;
                        DynamicListModel.ResultBean.RecordsBean model = mRecordsBeanList.get(selectedPos);
                        if (TokenUtil.isToken()) {
                            if (model.isLiked) {
                                mPresenter.getLike(model.member.id, 0, 1, model.id, (modelCallback) -> {
                                    model.isLiked = false;
                                    model.likedCount = modelCallback.count;
                                    model.likedCountText = modelCallback.likedCountText;
                                    mRecordsBeanList.set(selectedPos, model);
                                });
                            } else {
                                // The short tip fires only when liking, not when unliking.
                                TipHelper.tipShort(SingleDayRecordActivity.this);
                                mPresenter.getLike(model.member.id,1, 1, model.id, (modelCallback) -> {
                                    model.isLiked = true;
                                    model.likedCount = modelCallback.count;
                                    model.likedCountText = modelCallback.likedCountText;
                                    mRecordsBeanList.set(selectedPos, model);
                                });
                            }
                        } else {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(SingleDayRecordActivity.this);
                        }
                        break;
                    case R.id.itemDynamicShareOut://分享按钮

                        selectedPos = position;
                        // Only rows with isPrivate == 0 can be shared; any other value shows a
                        // toast. Public rows call requestSharePermission, whose result comes back
                        // through setSharePermissionResult, then getDomain, then the share dialog.
                        if (mRecordsBeanList.get(selectedPos).isPrivate == 0) {
                            requestSharePermission();
                        } else {
                            ToastUtil.showAnimToast("私密内容不可分享");
                        }
                        break;
                    case R.id.ll_parentCommon:
                        DynamicListModel.ResultBean.RecordsBean cbean = mRecordsBeanList.get(position);
                        if (cbean.getItemType() == SingleDayListAdapter.record_type_to_do) {
                            Intent intent = new Intent(SingleDayRecordActivity.this, TodoDetailsActivity.class);
                            intent.putExtra("todoId", cbean.todoId);
                            intent.putExtra("articleId", cbean.id);
                            startActivity(intent);
                        } else {
                            Map<String, Object> data = new HashMap<>();
                            data.put("eventId", "moment_view_event");
                            data.put("source", "记录-记录页");
                            data.put("momentId", cbean.id);
                            if (cbean.articleType == 3) {
                                data.put("momentType", "视频");
                                Intent intent = new Intent(SingleDayRecordActivity.this, TikTok2Activity.class);
                                intent.putExtra("id", cbean.id);
                                intent.putExtra("page", "newlyLike");
                                // The cover is preloaded at the thumbnail size, and
                                // TikTok2Activity is then started through PreloadUtils instead of
                                // startActivity.
                                PreloadUtils.preloadVideoCover(SingleDayRecordActivity.this, cbean.id, cbean.thumbnail, cbean.thumbWidth, cbean.thumbHeight);
                                PreloadUtils.delayStartTikTok(SingleDayRecordActivity.this, intent);
                            } else if (cbean.articleType == 1 || cbean.articleType == 2) {
                                data.put("momentType", "图文");
                                Intent intent = new Intent(SingleDayRecordActivity.this, NoteDetailActivity.class);
                                intent.putExtra("id", cbean.id);
                                startActivity(intent);
                            }
                        }
                        break;

                }
            }
        });


        mBinding.toolBar.titleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances pageNum before the request. Refresh resets it to 1, and
                // getArticleListByDate then replaces the list.
                pageNum++;
                mPresenter.getArticleListByDate(mTargetDate, pageNum, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                mPresenter.getArticleListByDate(mTargetDate, pageNum, pageSize);
            }
        });
        mBinding.includeNoData.noDataBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This retry button is made visible only by netWorkError. It reloads from page 1.
                pageNum = 1;
                mPresenter.getArticleListByDate(mTargetDate, pageNum, pageSize);
            }
        });
    }


    //图片点击事件
    @Override
    public void onItemPictureClick(int pos, int picturePos, String thumbnail, List<ImgsBean> imgsBeanList, ImageView imageView) {
        // A tap on any picture opens the row's note detail, whichever picture it was; a negative
        // pos is ignored.
        if (pos >= 0) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = mRecordsBeanList.get(pos);
            Intent intent = new Intent(this, NoteDetailActivity.class);
            intent.putExtra("id", recordsBean.id);
            startActivity(intent);
        }

    }

    @Override
    protected SingleDayRecordPresenter createPresenter() {
        return new SingleDayRecordPresenter(this);
    }

    @Override
    public void netWorkError(int errorCode) {
        // On a network error the list is hidden and the error image and retry button are shown.
        // mRecordsBeanList keeps its rows.
        mBinding.recycler.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
    }

    @Override
    public void getArticleListByDate(DynamicListModel it) {
        // it.result is dereferenced, so a non-null response must carry a result. Example with
        // pages = 3: page 1 clears, fills and resets no-more-data; load-more to page 2 appends;
        // page 3 equals pages, so loading stops with no more data.
        if (it != null && it.result.records != null) {
            if (pageNum == 1) {
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                // The old rows are cleared and the adapter notified before the new page is added,
                // so a reload never shows rows from the previous load.
                mRecordsBeanList.clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.addData(it.result.records);
                if (it.result.pages == pageNum) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.resetNoMoreData();
                }
            } else {
                mAdapter.addData(it.result.records);
                if (it.result.pages == pageNum) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            // This runs after both branches, so page 1 returning zero records lands on the "no
            // records" view.
            if (mRecordsBeanList == null || mRecordsBeanList.isEmpty()) {
                setNoDate();
            } else {
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            }
        } else {
            // A null response or null records empties the screen on page 1. On a later page it
            // only marks that no more data exists.
            if (pageNum == 1) {
                if (mRecordsBeanList != null) {
                    mRecordsBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                setNoDate();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Both finish calls run on every path, so whichever indicator started, refresh or
        // load-more, is stopped.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    /**
     * The empty state hides the retry button and shows the no-records image and text, unlike
     * netWorkError.
     */
    private void setNoDate() {
        mBinding.recycler.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_record_no_data);
        mBinding.includeNoData.noDataDes1.setText("暂无记录");
        mBinding.includeNoData.noDataDes1.setVisibility(View.VISIBLE);
    }


    /**
     * 事件传递
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // action 100 is a privacy change and 101 a publish-time change. Any other action is
        // ignored.
        if (event instanceof CommonArticleModel) {
            CommonArticleModel commonArticleModel = (CommonArticleModel) event;
            if (commonArticleModel.action == 100) {
                setPrivateChange(commonArticleModel);
            } else if (commonArticleModel.action == 101) {
                setPublishTimeChange(commonArticleModel);
            }
        } else if (event instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel shootVideoModel = (DynamicShootVideoModel) event;
            // Only the first row with the event's id resumes its video, at the progress the event
            // reports.
            for (int i = 0; i < mRecordsBeanList.size(); i++) {
                if (mRecordsBeanList.get(i).id.equals(shootVideoModel.id)) {
                    shootVideo(shootVideoModel.progress, i);
                    break;
                }
            }
        } else if (event instanceof DeleteArticleModel) {
            DeleteArticleModel deleteArticleModel = (DeleteArticleModel) event;
            // A deletion event is applied only when it carries a non-empty id.
            if (!PetStringUtils.isEmpty(deleteArticleModel.result)) {
                setDeleteChange(deleteArticleModel.result);
            }
        } else if (event instanceof ShareCountEvent) {
            ShareCountEvent shareCountEvent = (ShareCountEvent) event;
            setShareCountChange(shareCountEvent);
        } else if (event instanceof RefreshCommentCountModel) {
            RefreshCommentCountModel refreshCommentCountModel = (RefreshCommentCountModel) event;
            setRefreshCommentCount(refreshCommentCountModel);
        } else if (event instanceof LikeModel) {
            LikeModel likeModel = (LikeModel) event;
            // Only like events of type 1 are applied to the rows.
            if (likeModel.result.type == 1) {
                setLikeChange(likeModel.result.id, likeModel.result.likedCountText, likeModel.result.status, likeModel.result.count);
            }
        }
    }

    //内容删除，刷新视图
    private void setDeleteChange(String id) {
        for (int i = 0; i < mRecordsBeanList.size(); i++) {
            if (mRecordsBeanList.get(i).id != null && mRecordsBeanList.get(i).id.equals(id)) {
                // The removal is notified at i plus the header count, because adapter positions
                // count headers while the list does not. Only the first match is removed, and an
                // emptied list switches to the no-records view.
                mAdapter.notifyItemRemoved(i + mAdapter.getHeaderLayoutCount());
                mRecordsBeanList.remove(i);
                break;
            }
        }
        if (mRecordsBeanList.isEmpty()) {
            setNoDate();
        }
    }

    /**
     * Unlike deletion, this updates every row with a matching id. A status of 1 marks the row
     * liked, and any other status marks it not liked.
     */
    public void setLikeChange(String id, String likedCountText, int status, int count) {
        for (int i = 0; i < mRecordsBeanList.size(); i++) {
            if (mRecordsBeanList.get(i).id != null && mRecordsBeanList.get(i).id.equals(id)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = mRecordsBeanList.get(i);
                recordsBean.likedCountText = likedCountText;
                recordsBean.likedCount = count;
                if (status == 1) {
                    recordsBean.isLiked = true;
                } else {
                    recordsBean.isLiked = false;
                }
                mAdapter.setData(i, recordsBean);
            }
        }
    }

    /***
     * 刷新分享数
     * @param shareCountEvent
     */
    public void setShareCountChange(ShareCountEvent shareCountEvent) {
        // Writes the new share count and text onto every row with the event's id and redraws each
        // of them.
        for (int i = 0; i < mRecordsBeanList.size(); i++) {
            if (mRecordsBeanList.get(i).id != null && mRecordsBeanList.get(i).id.equals(shareCountEvent.id)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = mRecordsBeanList.get(i);
                recordsBean.articleShareCount = shareCountEvent.count;
                recordsBean.articleShareCountText = shareCountEvent.countText;
                mAdapter.setData(i, recordsBean);
            }
        }
    }

    //评论数
    private void setRefreshCommentCount(RefreshCommentCountModel refreshCommentCountModel) {
        // Copies the new comment count and text onto each row whose id matches the event's
        // articleId.
        for (int i = 0; i < mRecordsBeanList.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = mRecordsBeanList.get(i);
            if (recordsBean.id.equals(refreshCommentCountModel.articleId)) {
                recordsBean.totalCount = refreshCommentCountModel.totalCount;
                recordsBean.totalCountText = refreshCommentCountModel.totalCountText;
                mAdapter.setData(i, recordsBean);
            }
        }
    }

    //延时启动指定位置的视频播放
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                View itemView = layoutManager1.findViewByPosition(msg.arg1);
                if (itemView == null) return;
                VideoView videoView = itemView.findViewById(R.id.itemDynamicVideoPlayer);
                videoView.setEnableAudioFocus(false);
                videoView.start();
            }
        }
    };

    private void shootVideo(long progress, int pos) {
        // Does nothing unless feed autoplay is on.
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        // The view is looked up at pos + 1, one past the list index: record 2 is searched at
        // layout position 3. The same offset is sent to mHandler.
        View itemView = layoutManager.findViewByPosition(pos + 1);
        if (itemView == null) return;
        VideoView videoView = itemView.findViewById(R.id.itemDynamicVideoPlayer);
        if (videoView != null && !TextUtils.isEmpty(videoView.getUrl())) {
            // A player that is already playing is left alone. Otherwise it is prepared with its
            // current URL and told to skip to the progress, and mHandler starts it 100 ms later.
            if (!videoView.isPlaying()) {
                videoView.setVideoControllerData(videoView.getUrl());
                Message message = new Message();
                message.what = 1;
                message.arg1 = pos + 1;
                mHandler.sendMessageDelayed(message, 100);
                videoView.skipPositionWhenPlay((int) progress);
            }
        }
    }

    //私密与公开设置
    private void setPrivateChange(CommonArticleModel it) {
        // Sets isPrivate from the event on the first row with the id and redraws only that row.
        if (mRecordsBeanList.isEmpty()) return;
        for (int i = 0; i < mRecordsBeanList.size(); i++) {
            if (mRecordsBeanList.get(i).id != null && mRecordsBeanList.get(i).id.equals(it.id)) {
                mRecordsBeanList.get(i).isPrivate = it.result;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //发布时间变更后重新加载
    private void setPublishTimeChange(CommonArticleModel it) {
        // An empty list ignores the event. Otherwise the rows are dropped and page 1 is requested
        // again, so the server's list for mTargetDate replaces them.
        if (mRecordsBeanList.isEmpty()) return;
        mRecordsBeanList.clear();
        pageNum = 1;
        if (mPresenter != null) {
            mPresenter.getArticleListByDate(mTargetDate, pageNum, pageSize);
        }
    }

    @Override
    public void sendComment(SendCommentModel it, int position) {
        // The current activity is captured first: on success it is closed if it is the floating
        // editor, and on failure the server's message is toasted there. ApiConfig.isSendComment is
        // set in both cases.
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (it.code == 200) {
            if (activity instanceof FloatEditorActivity) {
                activity.finish();
            }
            ToastUtil.showAnimToast(this, "评论成功");
            DynamicListModel.ResultBean.RecordsBean model = mRecordsBeanList.get(position);
            // After a successful send the draft for this record is removed, and the server's new
            // comment totals are written to the row.
            CommentReplySaveContentUtil.getInstance().removeCache(model.id);
            model.totalCount = it.result.totalCount;
            model.totalCountText = it.result.totalCountText;
            mRecordsBeanList.set(position, model);
            mAdapter.setData(position, model);
        } else {
            ToastUtil.showAnimToast(activity, it.message);
        }
        ApiConfig.isSendComment = true;
    }

    @Override
    public void getDomain(GetDomainModel it, int position) {
        // A null result or a code other than 200 ends silently. Otherwise the share base URL is
        // switched to the returned domain before the dialog is built.
        if (it != null && it.code == 200) {
            DynamicListModel.ResultBean.RecordsBean model = mRecordsBeanList.get(position);
            ChangeUtils.changeShareBaseUrl(it.result.domain);
            if (TokenUtil.isToken()) {
                Map<String, Object> map = new HashMap<>();
                map.put("activity", this);
                if (!TextUtils.isEmpty(model.title)) {
                    // The title is the HTML-stripped title, or the content if there is no title,
                    // cut to 10 characters plus "...": a 14-character title keeps its first 10
                    // characters. If both are empty, no "title" key is added.
                    String substring = HtmlUtils.fromHtml(model.title).toString();
                    if (substring.length() > 10) {
                        substring = substring.substring(0, 10).concat("...");
                    }
                    map.put("title", substring);
                } else if (!TextUtils.isEmpty(model.content)) {
                    String substring = HtmlUtils.fromHtml(model.content).toString();
                    if (substring.length() > 10) {
                        substring = substring.substring(0, 10).concat("...");
                    }
                    map.put("title", substring);
                }
                // An empty thumbnail falls back to a fixed default logo image.
                if (TextUtils.isEmpty(model.thumbnail)) {
                    String defaultPath = "https://static.example/image/logo/logo.png";
                    map.put("photoUrl", defaultPath);
                } else {
                    map.put("photoUrl", model.thumbnail);
                }
                map.put("des", model.member.nickName);
                map.put("contentId", model.id);
                map.put("contentUserName", model.member.nickName);
                map.put("auditStatus", model.auditStatus);
                // The row position travels in the map so the share dialog can report back through
                // this activity's share callback.
                map.put("position", position);
                DialogUtil.sharedDynamicDialog(map, this);
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(this);
            }
        }
    }

    @Override
    public void setPrivate(BaseCommonData baseCommonData) {
        // The privacy result is applied to the row at selectedPos: a true result sets isPrivate to
        // 1, false sets it to 0, and a toast confirms the change.
        if (baseCommonData != null && baseCommonData.code == 200) {
            mRecordsBean = mRecordsBeanList.get(selectedPos);
            if (baseCommonData.result.isPrivate) {
                ToastUtil.showAnimToast(this, "已设置为私密");
                mRecordsBean.isPrivate = 1;
            } else {
                mRecordsBean.isPrivate = 0;
                ToastUtil.showAnimToast(this, "已设置为公开可见");
            }
            mRecordsBeanList.set(selectedPos, mRecordsBean);
            mAdapter.setData(selectedPos, mRecordsBean);
        }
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
     * Returns whether a token exists; when none does, it also clears the saved login model and
     * starts login.
     */
    public boolean isLogin() {
        if (TokenUtil.isToken()) {
            return true;
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(this);
            return false;
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_single_day_record;
    }

    @Override
    protected void setSharePermissionResult(boolean allPermissionGranted) {
        // With storage permission granted, the presenter fetches the share domain for selectedPos.
        // Otherwise a toast asks for the permission.
        if (allPermissionGranted) {
            mPresenter.getDomain(selectedPos);
        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }

    @Override
    public void share(String id, SHARE_MEDIA share_media, int count, String countText) {
        for (int i = 0; i < mRecordsBeanList.size(); i++) {
            if (mRecordsBeanList.get(i).id.equals(id)) {
                DynamicListModel.ResultBean.RecordsBean model = mRecordsBeanList.get(i);
                model.articleShareCount = count;
                model.articleShareCountText = countText;
                mRecordsBeanList.set(i, model);
                mAdapter.setData(i, model);
            }
        }
    }
}
