/*
 * Shows a paged feed of a circle's hot posts inside CircleDetailActivity, with data fetched
 * through CircleHotPresenter. initData reads the circle id and asks for page 1, and onLoadMore
 * advances pageNo and asks for the next page. Results return through dynamicHotList, which
 * replaces or appends rows in DynamicHotAdapter, while netWorkError rolls pageNo back and shows an
 * empty state. Bus events and presenter callbacks for comments, shares, deletes, follows and likes
 * patch single records in place and push them through adapter.setData. Video rows play through
 * RecycleAutoPlayUtils, and the shared player is released on pause.
 */
package com.pet.cnn.ui.circle.hot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentDynamicBinding;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.autoplay.RecycleAutoPlayUtils;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.livedata.AutoPlay;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.nine.NineUtils;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.pet.cnn.widget.videoplayer.player.VideoViewManager;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Serves as the presenter's view and as the click, load-more, picture, notice, child-click and
 * share-dialog listener, so every list change funnels through the methods below.
 */
public class CircleHotFragment extends BaseFragment<FragmentDynamicBinding, CircleHotPresenter> implements CircleHotView,
        View.OnClickListener, OnLoadMoreListener, OnItemPictureClickListener, NoticeInterface,
        BaseQuickAdapter.OnItemChildClickListener, DialogShareDynamicInterface {

    /**
     * Set in initUI; the loading indicator and every dialog, toast and intent use it as their
     * context.
     */
    private CircleDetailActivity activity;
    /**
     * One-based page being requested. It is advanced before a load-more request and decremented
     * after a failed one, so a retry asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String id;
    private String type;
    /**
     * Feed row whose picture last opened the preview; mCallback uses it to rebuild the transition
     * name on return.
     */
    private int itemPosition;
    private DynamicHotAdapter dynamicHotAdapter;
    /**
     * Shares its list with the adapter from initUI on; a page-1 response replaces the reference
     * and hands the new list to setNewData.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records;
    private FeedLinearLayoutManager feedLinearLayoutManager;

    public CircleHotFragment() {
    }

    /**
     * The circle id is stored under "id", the key initData reads back.
     */
    public static Fragment getInstance(String id) {
        Fragment fragment = new CircleHotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CircleHotPresenter createPresenter() {
        return new CircleHotPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initUI() {
        // The cast throws ClassCastException unless the host is CircleDetailActivity.
        activity = (CircleDetailActivity) getActivity();
        // Gives the empty-state panel its no-data look before any result arrives, with the retry
        // button hidden.
        setNoDate();
        records = new ArrayList<>();
        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        // The adapter gets the same records list, this fragment and the presenter, so taps inside
        // rows come back to the callbacks below.
        dynamicHotAdapter = new DynamicHotAdapter(activity, records, this, mPresenter, mBinding.recycler);

        feedLinearLayoutManager = new FeedLinearLayoutManager(activity);
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);
        mBinding.recycler.setAdapter(dynamicHotAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        RecycleViewDivider divider = new RecycleViewDivider(activity,
                1);
        // requireNonNull throws at once if the divider drawable cannot be resolved, so a bad
        // resource cannot turn into a silent missing divider.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(divider);
        dynamicHotAdapter.setOnItemChildClickListener(this);
        // Runs last, once the recycler has its layout manager and adapter.
        addRecyclerAutoPlay();
    }

    private void addRecyclerAutoPlay() {
        //开启动态列表的自动播放功能
        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
        // Re-enables autoplay on the recycler each time the AutoPlay live data changes, with this
        // fragment passed as the owner.
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }

    /**
     * 暂无数据
     */
    private void setNoDate() {
        // The retry button is hidden because an empty result has nothing to retry.
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_user_homepage_dynamic_title);
    }

    /**
     * 数据请求异常
     */
    private void setError() {
        // The retry button is visible here and calls onClick, which reloads page 1.
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * 网络无连接
     */
    private void setNoNetWork() {
        // Same layout as setError, differing only in the message text.
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    private void initCallback() {
        // Registers mCallback so a return from the image preview can remap the shared element.
        setExitSharedElementCallback(mCallback);
    }

    /**
     * Holds the start and current image indexes from the preview; null means no remapping is
     * needed.
     */
    private Bundle mReenterState;
    /**
     * If the user swiped to another image in the preview, the shared element is swapped for the
     * thumbnail at the new index. For example, if the preview opened on image 0 and closed on
     * image 2, the name comes from getNameByPosition(itemPosition, 2) and the view is looked up by
     * that tag. If no such view is found, the default mapping stays. The state is cleared after
     * one use.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mReenterState != null) {
                int startingPosition = mReenterState.getInt("start_item_image_position");
                int currentPosition = mReenterState.getInt("current_item_image_position");
                if (startingPosition != currentPosition) {
                    String newTransitionName = NineUtils.getNameByPosition(itemPosition, currentPosition);
                    View newSharedElement = mBinding.recycler.findViewWithTag(newTransitionName);
                    if (newSharedElement != null) {
                        names.clear();
                        names.add(newTransitionName);
                        sharedElements.clear();
                        sharedElements.put(newTransitionName, newSharedElement);
                    }
                }
                mReenterState = null;
            }
        }
    };

    @Override
    public void initData() {
        // Assumes arguments were set, as getInstance does.
        Bundle mBundle = getArguments();
        id = mBundle.getString("id");
        type = mBundle.getString("type");
        mPresenter.dynamicHot(id, pageNo, pageSize);
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        if (pageNo > 1 && (type == 2 || type == 3)) {
            pageNo--;
        }
        if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // A fresh refresh_footer view replaces the adapter footer on each failure.
            View footView = View.inflate(activity, R.layout.refresh_footer, null);
            dynamicHotAdapter.setFooterView(footView);
            // The list is hidden only when no rows are loaded; rows already shown stay visible.
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footView = View.inflate(activity, R.layout.refresh_footer, null);
            dynamicHotAdapter.setFooterView(footView);
            if (records.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noDataBt) { //刷新数据
            // Retry starts over from the first page.
            pageNo = 1;
            mPresenter.dynamicHot(id, pageNo, pageSize);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, because dynamicHotList compares pageNo with the total page
        // count.
        pageNo++;
        mPresenter.dynamicHot(id, pageNo, pageSize);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel model = (DynamicShootVideoModel) event;
            // Only the first row with the event's post id has its video resumed.
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id.equals(model.id)) {
                    shootVideo(model.progress, i);
                    break;
                }
            }
        } else if (event.equals("refreshDynamic")) {
            pageNo = 1;
            mPresenter.dynamicHot(id, pageNo, pageSize);
        } else if (event instanceof DeleteArticleModel) {  //动态删除
            setDeleteChange(((DeleteArticleModel) event).result);
        } else if (event instanceof RefreshCommentCountModel) {   //刷新评论数量
            setRefreshCommentCount((RefreshCommentCountModel) event);
        } else if (event instanceof FollowModel) {
            setFollowChange((FollowModel) event);
        } else if (event instanceof ShareCountEvent) {  //分享数量
            setShareCountChange((ShareCountEvent) event);
        } else if (event instanceof LoginModel) {          //刷新列表
            pageNo = 1;
            initData();
        }
    }

    /**
     * For message what 1, the handler starts the video in row arg1 without taking audio focus. The
     * row must still be laid out, because findViewByPosition is used to reach it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LinearLayoutManager layoutManagerMain = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                View itemView = layoutManagerMain.findViewByPosition(msg.arg1);
                VideoView videoView = itemView.findViewById(R.id.itemDynamicVideoPlayer);
                videoView.setEnableAudioFocus(false);
                videoView.start();
            }
        }
    };

    /**
     * Does nothing unless autoplay is on and the row has a URL and is not already playing.
     * Otherwise it loads the controller, sets the resume point with skipPositionWhenPlay and
     * starts playback 100 ms later through mHandler.
     */
    private void shootVideo(long progress, int position) {
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager layoutManagerMain = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        View itemView = layoutManagerMain.findViewByPosition(position);
        VideoView videoView = itemView.findViewById(R.id.itemDynamicVideoPlayer);
        if (videoView != null && !TextUtils.isEmpty(videoView.getUrl()) && !videoView.isPlaying()) {
            videoView.setVideoControllerData(videoView.getUrl());
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = position;
            mHandler.sendMessageDelayed(msg, 100);
            videoView.skipPositionWhenPlay((int) progress);
        }
    }

    /**
     * Updates the follow state on every post by that member, except rows whose post id equals
     * model.articleId.
     */
    public void setFollowChange(FollowModel model) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).member.id.equals(model.id) && !records.get(i).id.equals(model.articleId)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.member.followStatus = model.result.followStatus;
                recordsBean.member.isEachFollow = model.result.isEachFollow;
                records.set(i, recordsBean);
                dynamicHotAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * Copies the new comment total and its display text onto every row with the matching post id.
     */
    private void setRefreshCommentCount(RefreshCommentCountModel model) {
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
            if (recordsBean.id.equals(model.articleId)) {
                recordsBean.totalCount = model.totalCount;
                recordsBean.totalCountText = model.totalCountText;
                records.set(i, recordsBean);
                dynamicHotAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * Only likedCountText is written to the matching rows; isLike is not stored.
     */
    public void setLikeChange(String articleId, String likedCountText, int isLike) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(articleId)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.likedCountText = likedCountText;
                records.set(i, recordsBean);
                dynamicHotAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * Rows with a null id are skipped before the id comparison.
     */
    public void setShareCountChange(ShareCountEvent model) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(model.id)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.articleShareCount = model.count;
                recordsBean.articleShareCountText = model.countText;
                records.set(i, recordsBean);
                dynamicHotAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * Removes the first matching row through the adapter and stops, so the index shift after
     * removal cannot skip a row. If that empties the adapter, the no-data state replaces the list.
     */
    private void setDeleteChange(String articleId) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(articleId)) {
                    dynamicHotAdapter.remove(i);
                    if (dynamicHotAdapter.getData().size() == 0) {
                        setNoDate();
                        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                        mBinding.recycler.setVisibility(View.GONE);
                        mBinding.refreshLayout.finishRefresh();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onItemPictureClick(int itemPosition, int imagePosition, String thumbUrl, List<ImgsBean> imgsBeanList, ImageView imageView) {
        ArrayList<String> list = new ArrayList<>();
        for (ImgsBean imgsBean : imgsBeanList) {
            list.add(imgsBean.url);
        }
        this.itemPosition = itemPosition;
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", list);
        intent.putExtra("urlList", new Gson().toJson(imgsBeanList));
        intent.putExtra("start_item_position", this.itemPosition);
        intent.putExtra("start_item_image_position", imagePosition);
        startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void dynamicHotList(DynamicListModel model) {
        // On page 1, a null model shows the no-data state; otherwise the loaded rows are replaced
        // wholesale.
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records.clear();
                records = model.result.records;
                dynamicHotAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // With pages 1 and pageNo 1, the footer shows no more data. Otherwise
                // setNoMoreData(false) re-enables load-more after an earlier end.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (model != null) {
                // Later pages are appended through the adapter, and a null model is treated as the
                // end of the list.
                dynamicHotAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getDomain(GetDomainModel model, int position) {
        if (model != null) {
            if (model.code == 200) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
                ChangeUtils.changeShareBaseUrl(model.result.domain);
                // Logged-in users get the share dialog. Otherwise the stored login model is
                // cleared and the login flow starts.
                if (TokenUtil.isToken()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("activity", activity);
                    // The share title is the post title, or its content when the title is empty,
                    // cut to 10 characters plus "...". A 14-character title becomes its first 10
                    // characters followed by "...", 13 in all.
                    if (!TextUtils.isEmpty(recordsBean.title)) {
                        String title = recordsBean.title;
                        if (title.length() > 10) {
                            title = title.substring(0, 10).concat("...");
                        }
                        map.put("title", title);
                    } else if (!TextUtils.isEmpty(recordsBean.content)) {
                        String content = recordsBean.content;
                        if (content.length() > 10) {
                            content = content.substring(0, 10).concat("...");
                        }
                        map.put("title", content);
                    }
                    // Posts without a thumbnail use the app logo image.
                    if (TextUtils.isEmpty(recordsBean.thumbnail)) {
                        map.put("photoUrl", "https://assets.example/image/logo/appLogo.png");
                    } else {
                        map.put("photoUrl", recordsBean.thumbnail);
                    }
                    map.put("des", recordsBean.member.nickName);
                    map.put("contentId", recordsBean.id);
                    map.put("contentUserName", recordsBean.member.nickName);
                    map.put("auditStatus", recordsBean.auditStatus);
                    // position travels in the map so the dialog can report which row was shared.
                    map.put("position", position);
                    DialogUtil.sharedDynamicDialog(map, this);
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }
            }
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel model, int position) {
        // On success the row at the given position is removed, and the server's message is shown
        // otherwise.
        if (model != null && model.code == 200) {
            ToastUtil.showAnimToast(activity, "删除成功");
            dynamicHotAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(activity, model.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel model, int position) {
        Activity topActivity = FinishActivityManager.getManager().currentActivity();
        if (model.code == 200) {
            if (topActivity instanceof FloatEditorActivity) {
                topActivity.finish();
            }
            ToastUtil.showAnimToast(activity, "评论成功");
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            CommentReplySaveContentUtil.getInstance().removeCache(recordsBean.id);
            recordsBean.totalCount = model.result.totalCount;
            recordsBean.totalCountText = model.result.totalCountText;
            dynamicHotAdapter.setData(position, recordsBean);
        } else {
            ToastUtil.showAnimToast(topActivity, model.message);
        }
        // Set in both branches, after the response is handled.
        ApiConfig.isSendComment = true;
    }

    @Override
    public void notice(String id, int type, int position) {
        // Type 1 opens the delete confirmation. Its callback asks the presenter to delete the post
        // at that position, and the row goes away in deleteArticle once the server answers.
        if (type == 1) {
            DialogUtil.showDeleteDialog(activity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int confirm) {
                    mPresenter.deleteArticle(records.get(position).id, position);
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The share button starts a domain request whose answer arrives in getDomain with the same
        // position.
        if (view.getId() == R.id.itemDynamicShareOut) {
            mPresenter.getDomain(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared player so video does not keep playing while the fragment is paused.
        VideoViewManager.instance().release();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (feedLinearLayoutManager != null) {
                int firstPosition = feedLinearLayoutManager.findFirstVisibleItemPosition();
                feedLinearLayoutManager.findLastVisibleItemPosition();
                int position = feedLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                int realPosition = position - firstPosition;
                if (feedLinearLayoutManager != null && feedLinearLayoutManager.getChildAt(realPosition) != null) {
                    VideoView videoView = feedLinearLayoutManager.getChildAt(realPosition).findViewById(R.id.itemDynamicVideoPlayer);
                    if (videoView != null) {
                        videoView.setEnableAudioFocus(false);
                        videoView.start();
                    }
                }
            }
        }
    }

    @Override
    public void share(String articleId, SHARE_MEDIA plat, int articleShareCount, String articleShareCountText) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(articleId)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.articleShareCount = articleShareCount;
                recordsBean.articleShareCountText = articleShareCountText;
                records.set(i, recordsBean);
                dynamicHotAdapter.setData(i, recordsBean);
            }
        }
    }
}
