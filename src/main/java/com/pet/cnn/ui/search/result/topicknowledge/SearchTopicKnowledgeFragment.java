/*
 * Shows the topic-knowledge tab of search results as a paged list with pull-to-refresh and
 * load-more. The fragment keeps pageNo as the shared paging cursor and asks the presenter for a
 * page. The presenter calls back searchTopicKnowledge with data, or with null when the page is
 * empty. Pages after the first are appended to the same records list and announced as an inserted
 * range. Failures roll the cursor back and, if nothing is listed yet, swap the list for an error
 * view with a retry button that restarts from page 1.
 */
package com.pet.cnn.ui.search.result.topicknowledge;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.RecyclerLayoutBinding;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.topic.knowledge.relatedtopics.RelatedTopicsModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicKnowledgeFragment extends BaseFragment<RecyclerLayoutBinding, SearchTopicKnowledgePresenter> implements SearchTopicKnowledgeView, View.OnClickListener, OnRefreshLoadMoreListener {

    private SearchActivity searchActivity;
    private String searchContent;
    /**
     * One-based page cursor. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private SearchTopicKnowledgeAdapter searchTopicKnowledgeAdapter;
    private List<RelatedTopicsModel.ResultBean.RecordsBean> records = new ArrayList<>();

    /**
     * Instance method that builds a fresh fragment, carrying the search text in its arguments,
     * which initUI later reads back.
     */
    public Fragment getInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        SearchTopicKnowledgeFragment searchTopicKnowledgeFragment = new SearchTopicKnowledgeFragment();
        searchTopicKnowledgeFragment.setArguments(bundle);
        return searchTopicKnowledgeFragment;
    }

    @Override
    protected SearchTopicKnowledgePresenter createPresenter() {
        return new SearchTopicKnowledgePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_layout;
    }

    @Override
    public void initUI() {
        searchActivity = (SearchActivity) getActivity();
        // Sets up the empty-result look first and hides the placeholder. It is only shown once a
        // first page comes back empty or a request fails.
        setNoDate();
        mBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        searchContent = getArguments().getString("searchContent");
        searchTopicKnowledgeAdapter = new SearchTopicKnowledgeAdapter(searchActivity, records);
        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(searchActivity));
        mBinding.childFollowRecycler.setAdapter(searchTopicKnowledgeAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_topic_knowledge_big);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_topic_knowledge);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    @Override
    public void initData() {
        // Every request here passes the fixed type value 3 along with the search text and page.
        mPresenter.searchTopicKnowledge(searchContent, pageNo, pageSize, 3);
    }

    @Override
    public void netWorkError(int type) {
        // Type 1 only shows a toast. Types 2 and 3 also end any refresh or load-more animation.
        // The presenter sends 2 when no network is detected and 3 when the network is up but the
        // request still failed.
        if (type == 1) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
        } else if (type == 2) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
            // Undoes the increment made in onLoadMore, so the next load-more asks for the same
            // page again.
            if (pageNo > 1) pageNo--;
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchTopicKnowledgeAdapter.setFooterView(footView);
            // The error placeholder and retry button replace the list only when nothing has been
            // loaded. If earlier pages are already listed, they stay visible.
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (type == 3) {
            if (pageNo > 1) pageNo--;
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchTopicKnowledgeAdapter.setFooterView(footView);
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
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
        // Advances the cursor before the request, so a callback arriving for this page sees pageNo
        // greater than 1 and appends instead of replacing.
        pageNo++;
        mPresenter.searchTopicKnowledge(searchContent, pageNo, pageSize, 3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noDataBt:
                // Retry from the error view starts again at the first page.
                pageNo = 1;
                mPresenter.searchTopicKnowledge(searchContent, pageNo, pageSize, 3);
                break;
        }
    }

    @Override
    public void searchTopicKnowledge(RelatedTopicsModel relatedTopicsModel) {
        // Branches on the current cursor, not on the response. A first-page result replaces the
        // list, while any later page is appended.
        if (pageNo == 1) {
            if (relatedTopicsModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.recyclerOut.setBackgroundResource(R.color.white);
            } else {
                records.clear();
                // After this, records refers to the list handed to the adapter, so later pages
                // appended to records extend what the adapter shows.
                records = relatedTopicsModel.result.records;
                searchTopicKnowledgeAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
            }
            mBinding.refreshLayout.finishRefresh();
            // Clears any earlier no-more-data state, so load-more works again after a new first
            // page.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (relatedTopicsModel != null) {
                for (int i = 0; i < relatedTopicsModel.result.records.size(); i++) {
                    records.add(relatedTopicsModel.result.records.get(i));
                }
                // Insert position is the old item count plus any header rows. For example, 10
                // existing records plus 10 new ones gives a start of 20 - 10 + 0 = 10 and a count
                // of 10.
                searchTopicKnowledgeAdapter.notifyItemRangeInserted(
                        records.size() - relatedTopicsModel.result.records.size() + searchTopicKnowledgeAdapter.getHeaderLayoutCount(),
                        relatedTopicsModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // An empty later page arrives as null, which is treated as the end of the results.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.searchTopicKnowledge(searchContent, pageNo, pageSize, 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
