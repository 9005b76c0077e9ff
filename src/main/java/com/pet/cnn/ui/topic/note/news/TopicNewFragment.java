/*
 * Shows the notes of one topic in a two-column staggered grid, 20 per page, inside
 * TopicDetailActivity. Requests go through the presenter with topicId and pageNo. Results come
 * back in topicNew and failures in netWorkError, and together they drive the refresh layout, the
 * footer and the empty-state panel. pageNo is the shared paging state: onLoadMore raises it before
 * requesting, while refresh, the retry button and a deletion reset it to 1. Like and delete events
 * from the event bus patch the cached records in place.
 */
package com.pet.cnn.ui.topic.note.news;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentTopicBinding;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TopicNewFragment extends BaseFragment<FragmentTopicBinding, TopicNewPresenter> implements TopicNewView, View.OnClickListener, OnRefreshLoadMoreListener {
    private TopicDetailActivity activity;
    private List<NoteRecommendModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private TopicNewAdapter topicNewAdapter;
    private int pageNo = 1, pageSize = 20;
    private String topicId;

    /**
     * Instance method that builds a new fragment carrying the topic id under "topicId". initUI
     * reads that argument back, so the fragment needs it to start.
     */
    public Fragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("topicId", id);
        TopicNewFragment fragment = new TopicNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TopicNewPresenter createPresenter() {
        return new TopicNewPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initUI() {
        // The host must be a TopicDetailActivity, since the loading indicators are delegated to
        // it. The adapter is given the same records list this fragment keeps.
        activity = (TopicDetailActivity) getActivity();
        topicId = getArguments().getString("topicId");
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.recycler.setLayoutManager(layoutManager);
        topicNewAdapter = new TopicNewAdapter(mPresenter, activity, records, topicId);
        mBinding.recycler.setAdapter(topicNewAdapter);
    }

    /**
     * Empty topic: the retry button is hidden, since there is nothing to retry.
     */
    private void setNoData() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_topic);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_topic);
    }

    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Leaves the retry button's visibility to the caller, which shows it.
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void initData() {
        mPresenter.topicNew(topicId, pageNo, pageSize);
    }

    @Override
    public void onEvent(Object msg) {
        super.onEvent(msg);
        if (msg instanceof LikeModel) {
            setLikeChange(((LikeModel) msg).result.id, ((LikeModel) msg).result.likedCountText, ((LikeModel) msg).result.status);
        } else if (msg instanceof DeleteArticleModel) {
            setDeleteChange(((DeleteArticleModel) msg).result);
        }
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
    public void onClick(View v) {
        // A retry from the empty state restarts from page 1.
        if (v.getId() == R.id.noDataBt) {
            showLoading();
            pageNo = 1;
            mPresenter.topicNew(topicId, pageNo, pageSize);
        }
    }

    /**
     * Type 1 only shows a toast. Types 2 and 3 step back pageNo of a failed load-more, stop both
     * indicators and swap in the footer, and they show the empty state only when nothing is
     * loaded yet.
     */
    @Override
    public void netWorkError(int type) {
        // Undoes the increment made by onLoadMore. A failed request for page 3 sets pageNo back to
        // 2, so the next load-more asks for page 3 again. A failed refresh is already at 1 and
        // stays there.
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo--;
        }
        if (type == 1) {
            ToastUtil.showAnimToast(activity, "网络连接出错~");
        } else if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerView = View.inflate(activity, R.layout.refresh_footer, null);
            topicNewAdapter.setFooterView(footerView);
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerView = View.inflate(activity, R.layout.refresh_footer, null);
            topicNewAdapter.setFooterView(footerView);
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
        // Raised before the request is sent. netWorkError lowers it again if the request fails.
        pageNo++;
        mPresenter.topicNew(topicId, pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.topicNew(topicId, pageNo, pageSize);
    }

    @Override
    public void topicNew(NoteRecommendModel model) {
        activity.hideLoading();
        // First page, reached from the initial load, a refresh, a retry or a deletion. A null
        // model shows the empty panel.
        if (pageNo == 1) {
            if (model == null) {
                setNoData();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                // Replaces the cached list with the page's own list and hands that same object to
                // the adapter. Later pages are appended to this list and only announced with
                // notifyItemRangeInserted.
                records.clear();
                records = model.result.records;
                topicNewAdapter.setNewData(records);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
                // pages is the total page count, so pages == pageNo means this is the last page.
                // With pages 1, the footer switches to "no more data" at once. Otherwise the flag
                // is reset in case an earlier load had reached the end.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                // The start index is the size before appending. With 20 cached and 20 new records
                // the size becomes 40, so 20 items are inserted at position 20.
                topicNewAdapter.notifyItemRangeInserted(records.size() - model.result.records.size(), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null model on a later page is treated as the end of the list.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Removes only the first match, then reloads the list from page 1.
     */
    private void setDeleteChange(String articleId) {
        for (int i = 0; i < records.size(); i++) {
            // Records without an id are skipped.
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(articleId)) {
                    topicNewAdapter.remove(i);
                    pageNo = 1;
                    mPresenter.topicNew(topicId, pageNo, pageSize);
                    break;
                }
            }
        }
    }

    /**
     * Updates every record with this id, not just the first. Status 1 means liked and any other
     * value means not liked. setData rebinds the row.
     */
    public void setLikeChange(String articleId, String count, int status) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(articleId)) {
                    NoteRecommendModel.ResultBean.RecordsBean bean = records.get(i);
                    if (status == 1) {
                        bean.isLiked = true;
                    } else {
                        bean.isLiked = false;
                    }
                    bean.likedCountText = count;
                    records.set(i, bean);
                    topicNewAdapter.setData(i, bean);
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
}
