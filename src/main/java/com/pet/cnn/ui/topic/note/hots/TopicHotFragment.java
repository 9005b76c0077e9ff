/*
 * Shows a topic's notes in a two-column staggered grid with pull-to-refresh and paged load-more,
 * with TopicHotPresenter doing the fetching. Every fetch goes through the presenter's topicHot
 * with the shared pageNo. Refresh, retry and a deletion reset pageNo to 1, and load-more
 * increments it. The reply comes back through topicHot(model), which replaces the list on page 1
 * and appends on later pages. Failures arrive through netWorkError, which shows an empty-state
 * panel only while no records are held. Like and delete events received through onEvent update the
 * held records and the adapter, and the host activity shows and hides the loading indicator.
 */
package com.pet.cnn.ui.topic.note.hots;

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
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TopicHotFragment extends BaseFragment<FragmentTopicBinding, TopicHotPresenter> implements TopicHotView,
        View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Backing list for the grid. A first-page result replaces it with the server's list, and later
     * pages are appended to it in place.
     */
    private List<NoteRecommendModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private TopicHotAdapter topicHotAdapter;

    /**
     * A 1-based page counter shared by every request. It is read again when a reply arrives, to
     * decide whether to replace the list or append to it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private TopicDetailActivity activity;
    private String topicId;

    /**
     * 获取topicId，得到fragment实例
     */
    public Fragment getInstance(String topicId) {
        // The id is stored under the key "topicId", which initUI reads back. The method uses none
        // of this instance's state and always builds a new fragment.
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        Fragment fragment = new TopicHotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TopicHotPresenter createPresenter() {
        return new TopicHotPresenter(this);
    }

    @Override
    public void initUI() {
        // The cast requires the host to be a TopicDetailActivity, because loading indicators and
        // the note count are sent to it.
        activity = (TopicDetailActivity) getActivity();
        topicId = getArguments().getString("topicId");

        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The grid has two columns. GAP_HANDLING_NONE turns off the layout manager's gap handling,
        // so items are not moved between columns to close gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.recycler.setLayoutManager(manager);
        topicHotAdapter = new TopicHotAdapter(mPresenter, activity, records, topicId);
        mBinding.recycler.setAdapter(topicHotAdapter);
    }

    /**
     * 页面无数据
     */
    private void setNoData() {
        // The empty-topic state hides the retry button, while setError shows it and setNoNetWork
        // leaves it to its caller.
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_topic);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_topic);
    }

    /**
     * 服务器异常数据
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * 网络异常时
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void initData() {
        // Requests whatever pageNo holds, which is 1 when the fragment is first created.
        mPresenter.topicHot(topicId, pageNo, pageSize);

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_topic;
    }

    /**
     * 接收事件：点赞变化、文章删除
     */
    @Override
    public void onEvent(Object result) {
        super.onEvent(result);
        if (result instanceof LikeModel) {
            LikeModel model = (LikeModel) result;
            setLikeChange(model.result.id, model.result.likedCountText, model.result.status);

        } else if (result instanceof DeleteArticleModel) {
            DeleteArticleModel model = (DeleteArticleModel) result;
            // For a deletion event, model.result is the id of the deleted article.
            setDeleteChange(model.result);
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
        if (v.getId() == R.id.noDataBt) {//点击重试
            // Retry restarts from page 1, so a successful reply replaces the list and hides the
            // panel.
            showLoading();
            pageNo = 1;
            mPresenter.topicHot(topicId, pageNo, pageSize);
        }
    }

    @Override
    public void netWorkError(int type) {
        // A failed page load (2 or 3) steps pageNo back, so the next load-more asks for it again.
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo--;
        }
        // Type 2 (no network) and type 3 (server error) are handled here; both refresh and
        // load-more spinners are stopped either way.
        if (type == 2) {//网络异常
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();

            View footerView = View.inflate(activity, R.layout.refresh_footer, null);
            topicHotAdapter.setFooterView(footerView);
            // The full-screen panel with retry appears only when nothing is loaded. When records
            // are already on screen, the list stays as it is.
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {//服务器异常
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // The server-error panel likewise replaces the grid only when no records are held.
            if (records.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so topicHot sees the new page number when the reply
        // arrives.
        pageNo++;
        mPresenter.topicHot(topicId, pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.topicHot(topicId, pageNo, pageSize);
    }

    @Override
    public void topicHot(NoteRecommendModel model) {
        // The loading indicator is hidden on every reply, before any branching.
        activity.hideLoading();
        if (pageNo == 1) {
            // The presenter passes null when a page had no records, so on page 1 null means an
            // empty topic and -1 is sent to the activity as the count.
            if (model == null) {
                setNoData();
                activity.setTopicNoteCount(-1);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                activity.setTopicNoteCount(model.result.total);
                // The old list is emptied, and records then points at the server's list, which
                // later pages append to.
                records.clear();
                records = model.result.records;
                topicHotAdapter.setNewData(records);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
                // Example: pages = 1 on page 1 marks the end at once. pages = 3 re-enables
                // load-more, which an earlier session may have marked as finished.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (model != null) {
                // With 20 rows held and 20 new ones, records grows to 40 and insertion is reported
                // from position 40 - 20 = 20 for 20 items.
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                topicHotAdapter.notifyItemRangeInserted(records.size() - model.result.records.size(), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page ends load-more, and pageNo keeps the number of the page that
                // came back empty.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Removes only the first item whose id matches, then reloads the list from the first page.
     */
    private void setDeleteChange(String articleId) {
        // Reloading page 1 after a removal also updates the note count shown by the activity,
        // through topicHot.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(articleId)) {
                    topicHotAdapter.remove(i);
                    pageNo = 1;
                    mPresenter.topicHot(topicId, pageNo, pageSize);
                    break;
                }
            }
        }
    }

    /**
     * 处理喜欢事件
     */
    public void setLikeChange(String id, String likeCount, int type) {
        // Unlike setDeleteChange, this loop does not stop at the first match, so every record with
        // this id is updated. Type 1 marks it liked and any other value clears it.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(id)) {
                    NoteRecommendModel.ResultBean.RecordsBean bean = records.get(i);
                    if (type == 1) {
                        bean.isLiked = true;
                    } else {
                        bean.isLiked = false;
                    }
                    bean.likedCountText = likeCount;
                    records.set(i, bean);
                    topicHotAdapter.setData(i, bean);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
