/*
 * Shows the current member's collected posts in a two-column staggered grid with pull-to-refresh
 * and paged load-more, driven by MyCollectPresenter. Each refresh, load-more or retry calls
 * getCollectList with memberId, pageNo and pageSize; the presenter answers through
 * dynamicCollectList on success or netWorkError on failure. pageNo is the shared state: refresh,
 * retry and delete reset it to 1, load-more raises it, and some failures roll it back. Bus events
 * keep the grid in step with other screens by removing uncollected or deleted posts and updating
 * like state in place.
 */
package com.pet.cnn.ui.setting.collect;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityMyCollectBinding;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectActivity extends BaseActivity<ActivityMyCollectBinding, MyCollectPresenter> implements MyCollectView, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Read once from the "intent_memberId" extra in initUI and passed unchanged to the adapter and
     * to every list request.
     */
    private String memberId;

    /**
     * Backing list handed to the adapter; it is replaced by the server's list when page 1 arrives.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records = new ArrayList<>();

    private MyCollectAdapter topicNewAdapter;


    /**
     * One-based page of the last request; dynamicCollectList compares it with the server's page
     * count.
     */
    private int pageNo = 1;

    private int pageSize = 20;  //每页的条数

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI must run first so memberId and the adapter exist before initData fires the first
        // request.
        initUI();
        initData();
    }

    /**
     * 取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectEvent(EventCancelCollect cancelCollect) {
        // Reads the adapter's own list so removals act on exactly what the grid shows.
        List<DynamicListModel.ResultBean.RecordsBean> list = topicNewAdapter.getData();
        if (mPresenter == null || list == null) return;
        List<String> articleIds = cancelCollect.getArticleIds();
        for (int i = 0; i < articleIds.size(); i++) {
            String articleId = articleIds.get(i);
            // Scans backwards and stops at the first match, so each id removes at most one entry.
            for (int j = list.size() - 1; j >= 0; j--) {
                if (articleId.equals(list.get(j).id)) {
                    list.remove(j);
                    break;
                }
            }
        }
        topicNewAdapter.notifyDataSetChanged();
        // Once the last entry is gone the empty-collection placeholder replaces the grid, with no
        // retry button.
        if (list.size() == 0) {
            setNoData();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
        }
    }

    public void initUI() {
        memberId = getIntent().getStringExtra("intent_memberId");
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.recycler.setLayoutManager(staggeredGridLayoutManager);
        topicNewAdapter = new MyCollectAdapter(mPresenter, this, records, memberId);
        mBinding.recycler.setAdapter(topicNewAdapter);
        initTitle();
    }

    private void initTitle() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText("我的收藏");
    }

    /**
     * Empty state: hides the retry button, since an empty collection has nothing to retry.
     */
    private void setNoData() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_my_collect);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_collect_dynamic_title);
    }


    /**
     * Server-error state: shows the retry button so the user can request page 1 again.
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Leaves the retry button alone; netWorkError makes it visible after calling this.
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    public void initData() {
        mPresenter.getCollectList(memberId, pageNo, pageSize);
    }


    /**
     * LikeModel updates a post's like state and count; DeleteArticleModel removes a post and
     * reloads.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof LikeModel) {
            LikeModel mModel = (LikeModel) event;
            setLikeChange(mModel.result.id, mModel.result.likedCountText, mModel.result.status);
        } else if (event instanceof DeleteArticleModel) {
            DeleteArticleModel mModel = (DeleteArticleModel) event;
            setDeleteChange(mModel.result);
        }
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading1(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;

            // Retry from the placeholder always restarts at page 1.
            case R.id.noDataBt:
                showLoading();
                pageNo = 1;
                mPresenter.getCollectList(memberId, pageNo, pageSize);
                break;
        }
    }


    @Override
    public void netWorkError(int flag) {
        // Undoes the pageNo++ of a failed load-more, so the same page is asked for again; e.g. a
        // failure on page 3 leaves pageNo at 2, and the next load-more requests 3. Flag 1 does not
        // roll back.
        if ((flag == 2 || flag == 3) && pageNo > 1) {
            pageNo--;
        }
        if (flag == 1) {
            ToastUtil.showAnimToast(this, "网络连接出错~");
        } else if (flag == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // Both failure flags end any running refresh or load-more and set the refresh_footer
            // layout as the adapter footer; the full-screen placeholder appears only if nothing is
            // loaded yet.
            View view = View.inflate(this, R.layout.refresh_footer, null);
            topicNewAdapter.setFooterView(view);
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (flag == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(this, R.layout.refresh_footer, null);
            topicNewAdapter.setFooterView(view);
            if (records.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page; netWorkError lowers pageNo again if this request fails with flag
        // 2 or 3.
        pageNo++;
        mPresenter.getCollectList(memberId, pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.getCollectList(memberId, pageNo, pageSize);
    }

    @Override
    public void dynamicCollectList(DynamicListModel dynamicListModel) {
        // Page 1 replaces the whole list; later pages append. A null page 1 means an empty
        // collection.
        if (pageNo == 1) {
            if (dynamicListModel == null) {
                setNoData();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records.clear();
                records = dynamicListModel.result.records;
                topicNewAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // When the server's page count equals the page just loaded, load-more is closed;
                // e.g. pages 1 on the first page turns it off at once. Otherwise a earlier "no
                // more data" state is cleared.
                if (dynamicListModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (dynamicListModel != null) {
                topicNewAdapter.addData(dynamicListModel.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (dynamicListModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null later page is taken as the end of the list.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * Removes the first entry whose id matches, then reloads from page 1 so later pages are
     * fetched again without the removed entry. Entries with a null id are skipped.
     */
    private void setDeleteChange(String articleId) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(articleId)) {
                    topicNewAdapter.remove(i);
                    //删除之后从第一页重新请求列表
                    pageNo = 1;
                    mPresenter.getCollectList(memberId, pageNo, pageSize);
                    break;
                }
            }
        }
    }

    /**
     * Status 1 marks the post liked; any other value marks it not liked. Every entry with the id
     * is updated in place, with no reload.
     */
    public void setLikeChange(String likeArticleId, String likedCountText, int status) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(likeArticleId)) {
                    DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    if (status == 1) {
                        recordsBean.isLiked = true;
                    } else {
                        recordsBean.isLiked = false;
                    }
                    recordsBean.likedCountText = likedCountText;
                    records.set(i, recordsBean);
                    topicNewAdapter.setData(i, recordsBean);
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getRootViewId() {
        return R.layout.activity_my_collect;
    }
}
