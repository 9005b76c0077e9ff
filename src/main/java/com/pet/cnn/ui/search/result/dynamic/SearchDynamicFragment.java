/*
 * Shows the "dynamic" results for one search term as a paged, pull-to-refresh list inside
 * SearchActivity. initUI builds the adapter over the records list and turns on video auto-play.
 * initData, onRefresh, onLoadMore and the retry button each ask the presenter for a page, and the
 * presenter answers through searchDynamic, netWorkError and the other view callbacks. pageNo is
 * the shared cursor: it is set to 1 for a fresh load, raised before a load-more and lowered again
 * when a request fails. EventBus and LiveData events update matching records by id and redraw
 * those rows, while sharing runs permission, then domain lookup, then the share dialog, with
 * sharePos carrying the row between them.
 */
package com.pet.cnn.ui.search.result.dynamic;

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
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.RecyclerDynamicLayoutBinding;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.search.result.knowledge.SearchKnowledgeModel;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.autoplay.RecycleAutoPlayUtils;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.livedata.AutoPlay;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.nine.NineUtils;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for SearchDynamicPresenter and also as the listener for refresh, clicks,
 * picture taps, delete notices and the share dialog, so all of these callbacks act on the same
 * records list and adapter.
 */
public class SearchDynamicFragment extends BaseFragment<RecyclerDynamicLayoutBinding, SearchDynamicPresenter> implements SearchDynamicView, View.OnClickListener, OnRefreshLoadMoreListener, OnItemPictureClickListener, NoticeInterface, BaseQuickAdapter.OnItemChildClickListener, DialogShareDynamicInterface {
    private SearchActivity searchActivity;
    private String searchContent;
    /**
     * 1-based index of the page most recently requested; searchDynamic compares it with the
     * response's page count to decide whether more pages exist.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The list the adapter shows. After a first-page response it is replaced by the response's
     * list and handed to setNewData. The load-more path appends here and then only notifies the
     * adapter, so that path relies on the adapter holding this same list.
     */
    private List<SearchDynamicModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private SearchDynamicAdapter searchDynamicAdapter;
    /**
     * Nine placeholder colour resource ids, filled once in initUI and passed to both the adapter
     * and every presenter request.
     */
    private List<Integer> colorList = new ArrayList<>();
    private FeedLinearLayoutManager feedLinearLayoutManager;

    /**
     * Builds a fresh fragment rather than configuring this one; the search text is carried in the
     * arguments under "searchContent", where initUI reads it back, so it is kept when the fragment
     * is recreated.
     */
    public Fragment getInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        SearchDynamicFragment searchDynamicFragment = new SearchDynamicFragment();
        searchDynamicFragment.setArguments(bundle);
        return searchDynamicFragment;
    }

    @Override
    protected SearchDynamicPresenter createPresenter() {
        return new SearchDynamicPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_dynamic_layout;
    }

    @Override
    public void initUI() {
        // getArguments() is non-null only when the fragment was made through getInstance;
        // otherwise this line throws.
        searchContent = getArguments().getString("searchContent");

        colorList.add(R.color.app_load_image_one);
        colorList.add(R.color.app_load_image_two);
        colorList.add(R.color.app_load_image_three);
        colorList.add(R.color.app_load_image_four);
        colorList.add(R.color.app_load_image_five);
        colorList.add(R.color.app_load_image_six);
        colorList.add(R.color.app_load_image_seven);
        colorList.add(R.color.app_load_image_eight);
        colorList.add(R.color.app_load_image_nine);

        // The host activity must be a SearchActivity or this cast fails; it serves as the context
        // for the adapter, toasts and dialogs and shows the loading indicator.
        searchActivity = (SearchActivity) getActivity();

        // Sets the empty-result picture and text before the no-data area is wired up;
        // searchDynamic calls it again to undo the error picture that netWorkError may have set.
        setNoDate();

        //去掉item动画
        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        mBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter is built over the current records list and receives this fragment as
        // listener, the presenter, the colours, the search text and the RecyclerView.
        searchDynamicAdapter = new SearchDynamicAdapter(searchActivity, records, this, mPresenter, colorList, searchContent, mBinding.recycler);
        feedLinearLayoutManager = new FeedLinearLayoutManager(searchActivity);
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);
        mBinding.recycler.setAdapter(searchDynamicAdapter);
        //添加分割线
        RecycleViewDivider itemDecoration = new RecycleViewDivider(searchActivity, 1);
        // requireNonNull makes a missing divider drawable fail here instead of later during
        // drawing.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(itemDecoration);
        searchDynamicAdapter.setOnItemChildClickListener(this);

        addRecyclerAutoPlay();

        // Sync block-list changes into the member of each record
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData pullBlackData) {
                // Every record by the affected member is updated, because one author can appear in
                // several rows.
                for (int i = 0; i < records.size(); i++) {
                    SearchDynamicModel.ResultBean.RecordsBean.MemberBean member = records.get(i).member;
                    if (member.id.equals(pullBlackData.getMemberId())) {
                        FollowModel followModel = new FollowModel();
                        followModel.result = new FollowModel.ResultBean();
                        followModel.result.isEachFollow = member.isEachFollow;
                        followModel.id = member.id;
                        member.isPullBlack = pullBlackData.isInBlackList();
                        // When a member is blocked while still followed, the follow status drops
                        // to 0 and a FollowModel is posted so other listeners learn of the
                        // unfollow; isEachFollow is carried over unchanged. Unblocking changes
                        // only isPullBlack.
                        if (pullBlackData.isInBlackList()) {
                            if (member.followStatus != 0) {
                                member.followStatus = 0;
                                followModel.result.followStatus = 0;
                                EventBus.getDefault().post(followModel);
                            }
                        }
                        // The row is redrawn for both block and unblock so its block state shows
                        // right away.
                        searchDynamicAdapter.notifyItemChanged(i);
                    }
                }
            }
        });

    }

    /**
     * Turns on auto-play for the list now, and again each time the AutoPlay LiveData emits, as
     * long as this fragment is observing.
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

    /**
     * Installs mCallback as the exit shared-element callback, which fixes the return transition
     * from the image preview.
     */
    private void initCallback() {
        setExitSharedElementCallback(mCallback);
    }

    @Override
    public void initData() {
        // Loads page pageNo with pageSize rows; the constant 8 is passed to the presenter as it
        // stands.
        mPresenter.searchDynamic(searchContent, pageNo, pageSize, 8, colorList);
    }

    /**
     * Dispatches bus events by type. Each branch finds records by id and redraws the affected
     * rows, except a login, which reloads from page 1.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel model = (DynamicShootVideoModel) event;
            for (int i = 0; i < records.size(); i++) {
                // Only the first record with the video's id is resumed; the method returns
                // straight after.
                if (records.get(i).id.equals(model.id)) {
                    shootVideo(model.progress, i);
                    return;
                }
            }
        } else if (event instanceof RefreshCommentCountModel) {//更新评论数量
            RefreshCommentCountModel countModel = (RefreshCommentCountModel) event;
            setRefreshCommentCount(countModel);
        } else if (event instanceof FollowModel) {//关注修改
            FollowModel followModel = (FollowModel) event;
            setFollowChange(followModel);
        } else if (event instanceof ShareCountEvent) {
            ShareCountEvent countEvent = (ShareCountEvent) event;
            setShareCountChange(countEvent);
        } else if (event instanceof LoginModel) {
            pageNo = 1;
            initData();
        }
    }

    //视频拍摄
    private void shootVideo(long progress, int position) {
        // Resuming is skipped when auto-play is off.
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        // findViewByPosition returns null for rows that are scrolled off screen, so only a visible
        // row can resume playback.
        View view = manager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        VideoView itemDynamicVideoPlayer = view.findViewById(R.id.itemDynamicVideoPlayer);
        if (itemDynamicVideoPlayer != null) {
            if (!TextUtils.isEmpty(itemDynamicVideoPlayer.getUrl())) {
                if (!itemDynamicVideoPlayer.isPlaying()) {
                    // The player is re-armed with its own URL and told to jump to the saved
                    // progress. The start itself is posted 100 ms later as message what=1 carrying
                    // the row position, so it runs after this setup. For example, progress 15000
                    // leads to skipPositionWhenPlay(15000).
                    itemDynamicVideoPlayer.setVideoControllerData(itemDynamicVideoPlayer.getUrl());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = position;
                    mHandler.sendMessageDelayed(msg, 100);
                    itemDynamicVideoPlayer.skipPositionWhenPlay((int) progress);
                }
            }
        }

    }

    /**
     * Handles the delayed start that shootVideo posts. The row is looked up again because it may
     * have scrolled away during the delay, and in that case nothing starts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LinearLayoutManager manager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                View view = manager.findViewByPosition(msg.arg1);
                if (view == null) {
                    return;
                }
                VideoView itemDynamicVideoPlayer = view.findViewById(R.id.itemDynamicVideoPlayer);
                // Audio focus is switched off before start.
                itemDynamicVideoPlayer.setEnableAudioFocus(false);
                itemDynamicVideoPlayer.start();
            }
        }
    };

    /**
     * Sets the no-data area to the "no search result" picture and text with the retry button
     * hidden; it does not change visibility.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_dynamic);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_dynamic);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    @Override
    public void netWorkError(int type) {
        // type selects the failure kind. 1 only shows a toast. 2 shows a toast, ends refresh and
        // load-more, and shows the network error page if nothing is listed yet. 3 does the same
        // without the toast and with the data-error text.
        if (type == 1) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
        } else if (type == 2) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
            // Undoes the increment made by onLoadMore so the next load-more asks for the same page
            // again. For example, if page 3 fails, pageNo goes back to 2 and the next pull
            // requests 3. Page 1 is never lowered.
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // A new footer view is inflated and set each time a request fails.
            View view = View.inflate(FeedApp.mContext, R.layout.refresh_footer, null);
            searchDynamicAdapter.setFooterView(view);
            // The error page only replaces the list when nothing has loaded; otherwise the rows
            // already shown stay visible.
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (type == 3) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(FeedApp.mContext, R.layout.refresh_footer, null);
            searchDynamicAdapter.setFooterView(view);
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
        }

    }

    @Override
    public void showLoading() {
        searchActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        searchActivity.hideLoading();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        mPresenter.searchDynamic(searchContent, pageNo, pageSize, 8, colorList);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.searchDynamic(searchContent, pageNo, pageSize, 8, colorList);
    }

    @Override
    public void onClick(View v) {
        // noDataBt retries from page 1. relatedTopicRelative opens the topic screen only when
        // searchCircleModel is set, using its topic id.
        switch (v.getId()) {
            case R.id.noDataBt:
                pageNo = 1;
                mPresenter.searchDynamic(searchContent, pageNo, pageSize, 8, colorList);
                break;
            case R.id.relatedTopicRelative:
                if (searchCircleModel != null) {
                    Intent intent = new Intent(searchActivity, TopicKnowledgeActivity.class);
                    intent.putExtra("topicId", searchCircleModel.result.topic.id);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Copies the follow status and mutual-follow flag into every record by that member. The loop
     * does not stop at the first match because one author may own several rows.
     */
    public void setFollowChange(FollowModel followModel) {
        List<SearchDynamicModel.ResultBean.RecordsBean> recordsBeanList = records;
        for (int i = 0; i < recordsBeanList.size(); i++) {
            if (recordsBeanList.get(i).member.id.equals(followModel.id)) {
                SearchDynamicModel.ResultBean.RecordsBean recordsBean = recordsBeanList.get(i);
                recordsBean.member.followStatus = followModel.result.followStatus;
                recordsBean.member.isEachFollow = followModel.result.isEachFollow;
                records.set(i, recordsBean);
                searchDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * Matches by article id and copies both the numeric comment count and its display text before
     * redrawing the row.
     */
    private void setRefreshCommentCount(RefreshCommentCountModel countModel) {
        for (int i = 0; i < records.size(); i++) {
            SearchDynamicModel.ResultBean.RecordsBean recordsBean = records.get(i);
            if (recordsBean.id.equals(countModel.articleId)) {
                recordsBean.totalCount = countModel.totalCount;
                recordsBean.totalCountText = countModel.totalCountText;
                records.set(i, recordsBean);
                searchDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * Removes only the first record with the id, then posts a toast event instead of showing the
     * toast directly.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                searchDynamicAdapter.remove(i);
                EventBus.getDefault().post(new EventPushModel("ToastAnim", "删除成功"));
                break;
            }
        }
    }

    /**
     * Updates the share count and its text on every record with the event's id.
     */
    public void setShareCountChange(ShareCountEvent event) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(event.id)) {
                SearchDynamicModel.ResultBean.RecordsBean bean = records.get(i);
                bean.articleShareCount = event.count;
                bean.articleShareCountText = event.countText;
                records.set(i, bean);
                searchDynamicAdapter.setData(i, bean);
            }
        }
    }

    /**
     * Only the liked-count text is copied into the matching records.
     */
    public void setLikeChange(String id, String likedCountText, int likeState) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                SearchDynamicModel.ResultBean.RecordsBean bean = records.get(i);
                bean.likedCountText = likedCountText;
                records.set(i, bean);
                searchDynamicAdapter.setData(i, bean);
            }
        }
    }

    /**
     * Read by searchDynamic and onClick; when it is null, an empty first page shows the no-data
     * view.
     */
    private SearchKnowledgeModel searchCircleModel;

    @Override
    public void searchDynamic(SearchDynamicModel searchDynamicModel) {
        // Page 1 replaces the list and decides whether more pages exist; later pages append to it.
        if (pageNo == 1) {
            // A null first-page response shows the empty view unless searchCircleModel is present,
            // in which case the list area stays visible with no records.
            if (searchDynamicModel == null) {
                if (searchCircleModel == null) {
                    setNoDate();
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.recyclerOut.setBackgroundResource(R.color.white);
                } else {
                    records.clear();
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
                }
            } else {
                // The old list is cleared before the field is pointed at the response's list and
                // given to setNewData.
                records.clear();
                records = searchDynamicModel.result.records;
                searchDynamicAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
                // When the page count equals the current page, there is nothing more to load. For
                // example, with pages 1 load-more ends right after the first response; otherwise
                // load-more is switched back on after an earlier "no more data".
                if (searchDynamicModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (searchDynamicModel != null) {
                for (int i = 0; i < searchDynamicModel.result.records.size(); i++) {
                    records.add(searchDynamicModel.result.records.get(i));
                }
                // The insert start is the new size minus the added count plus the header count.
                // For example, with 10 rows, no header and 10 new rows, that is 20 − 10 + 0 = 10,
                // and 10 items are inserted.
                searchDynamicAdapter.notifyItemRangeInserted(records.size() - searchDynamicModel.result.records.size() + searchDynamicAdapter.getHeaderLayoutCount(), searchDynamicModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
                if (searchDynamicModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null response on a later page ends load-more as "no more data" and leaves
                // pageNo at the page just requested.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.itemDynamicShareOut:
                sharePos = position;
                requestSharePermission();
                break;
        }
    }

    /**
     * Row index kept from the share click until the presenter's getDomain call returns with it.
     */
    private int sharePos;

    @Override
    public void getDomain(GetDomainModel getDomainModel, int position) {
        // A null response or any code other than 200 ends the share silently.
        if (getDomainModel == null || getDomainModel.code != 200) {
            return;
        }
        SearchDynamicModel.ResultBean.RecordsBean recordsBean = records.get(position);
        // The share base URL is switched to the returned domain before the dialog data is built.
        ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);
        // A logged-in user gets the share dialog; otherwise loginSucceedModel is cleared and login
        // starts, and no dialog opens.
        if (TokenUtil.isToken()) {
            Map<String, Object> map = new HashMap<>();
            map.put("activity", searchActivity);
            // The title comes from the record's title, or else from its content, with HTML
            // stripped and cut to 10 characters plus "...". For example, a 14-character title
            // becomes its first 10 characters followed by "...", 13 in total. If both are empty,
            // no title key is added.
            if (!TextUtils.isEmpty(recordsBean.title)) {
                String title = HtmlUtils.fromHtml(recordsBean.title).toString();
                if (title.length() > 10) {
                    title = title.substring(0, 10);
                    title = title + "...";
                }
                map.put("title", title);
            } else {
                if (!TextUtils.isEmpty(recordsBean.content)) {
                    String title = HtmlUtils.fromHtml(recordsBean.content).toString();
                    if (title.length() > 10) {
                        title = title.substring(0, 10);
                        title = title + "...";
                    }
                    map.put("title", title);
                }
            }
            // Records without a thumbnail fall back to a fixed logo image URL.
            if (TextUtils.isEmpty(recordsBean.thumbnail)) {
                map.put("photoUrl", "https://feed-oss.oss-cn-beijing.aliyuncs.com/image/logo/cnnLogo.png");
            } else {
                map.put("photoUrl", recordsBean.thumbnail);
            }
            map.put("des", recordsBean.member.nickName);
            map.put("contentId", recordsBean.id);
            map.put("contentUserName", recordsBean.member.nickName);
            map.put("auditStatus", recordsBean.auditStatus);
            map.put("position", position);
            // The map also carries the row position and audit status; the dialog reports a
            // finished share back through share().
            DialogUtil.sharedDynamicDialog(map, this);
        } else {
            //登录返回结果
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(searchActivity);
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel, int position) {
        // On success, the row at the position given to the presenter is removed and a toast is
        // shown.
        if (deleteArticleModel != null && deleteArticleModel.code == 200) {
            ToastUtil.showAnimToast(searchActivity, "删除成功");
            searchDynamicAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(searchActivity, deleteArticleModel.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel model, int position) {
        // The activity currently on top is read first. After a successful comment it is closed if
        // it is the floating editor, and on failure it shows the error toast.
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (model.code == 200) {
            //移除发送界面
            if (activity instanceof FloatEditorActivity) {
                activity.finish();
            }
            ToastUtil.showAnimToast(searchActivity, "评论成功");
            SearchDynamicModel.ResultBean.RecordsBean recordsBean = records.get(position);
            // The saved draft for this article is dropped once the comment is posted, and the
            // row's comment counts are replaced with the server's values.
            CommentReplySaveContentUtil.getInstance().removeCache(recordsBean.id);
            recordsBean.totalCount = model.result.totalCount;
            recordsBean.totalCountText = model.result.totalCountText;
            searchDynamicAdapter.setData(position, recordsBean);
        } else {
            ToastUtil.showAnimToast(activity, model.message);
        }
        // The flag is set whether the send succeeded or failed.
        ApiConfig.isSendComment = true;
    }

    @Override
    public void onItemPictureClick(int position, int imgPosition, String dynamicId, List<ImgsBean> imgs, ImageView sharedView) {
        List<String> imageList = new ArrayList<>();
        for (ImgsBean imgsBean : imgs) {
            imageList.add(imgsBean.url);
        }
        itemPosition = position;
        Intent imageIntent = new Intent(searchActivity, ImagePreviewActivity.class);
        imageIntent.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);
        imageIntent.putExtra("urlList", new Gson().toJson(imgs));
        imageIntent.putExtra("start_item_position", itemPosition);
        imageIntent.putExtra("start_item_image_position", imgPosition);
        startActivity(imageIntent);
        searchActivity.overridePendingTransition(0, 0);
    }

    @Override
    public void notice(String id, int type, int position) {
        if (type == 1) {
            DialogUtil.showDeleteDialog(searchActivity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    mPresenter.deleteArticle(records.get(position).id, position);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        RecycleAutoPlayUtils.getInstance().pauseAutoPlayVideoView();
    }

    /**
     * Row of the last tapped picture, used to build the shared-element name on return.
     */
    private int itemPosition;
    /**
     * Return state read by mCallback and set back to null after one use, so each return is
     * remapped at most once.
     */
    private Bundle mReenterState;
    /**
     * When the preview returns on a different image than the one tapped, the shared element is
     * switched to the list view tagged with NineUtils.getNameByPosition(itemPosition,
     * currentPosition). If no such view is found, the default mapping is kept.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mReenterState != null) {
                int startingPosition = mReenterState.getInt("start_item_image_position");
                int currentPosition = mReenterState.getInt("current_item_image_position");
                if (startingPosition != currentPosition) {
                    //如果位置不一样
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
    public void share(String id, SHARE_MEDIA platForm, int count, String countText) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(id)) {
                SearchDynamicModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.articleShareCount = count;
                recordsBean.articleShareCountText = countText;
                records.set(i, recordsBean);
                searchDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    @Override
    protected void setSharePermissionResult(boolean result) {
        // With permission granted, the domain is fetched for the stored sharePos, and getDomain
        // continues the share; without it, only a toast is shown.
        if (result) {
            //分享
            mPresenter.getDomain(sharePos);
        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }

    /**
     * Both state callbacks have empty bodies.
     */
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    };
}
