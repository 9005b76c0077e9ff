/*
 * Shows one topic's questions as a paged list with pull-to-refresh and load-more. initData reads
 * the topic id from the arguments and asks the presenter for page 1. Results come back through
 * topicIssue, which replaces the list on page 1 and appends on later pages, while netWorkError
 * handles failures. pageNo is the shared cursor: refresh and the retry button reset it to 1,
 * load-more increments it before the request, and a failed later page steps it back. An
 * empty-state block replaces the list when there is nothing to show, in a no-data, server-error or
 * no-network variant.
 */
package com.pet.cnn.ui.topic.knowledge.issue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentTopicKnowledgeBinding;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeActivity;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TopicIssueFragment extends BaseFragment<FragmentTopicKnowledgeBinding, TopicIssuePresenter>
        implements TopicIssueView, View.OnClickListener, OnRefreshLoadMoreListener {

    private Activity activity;
    private TopicKnowledgeActivity topicKnowledgeActivity;

    /**
     * Page counter sent with every request. A value of 1 means a fresh first page, and the
     * presenter restarts its visit time whenever it sees 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isTimeStamp = true;

    private String topicId;
    /**
     * Rows currently shown. Page 1 replaces this reference with the response's list, and later
     * pages append to it.
     */
    private List<TopicIssueModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private TopicIssueAdapter topicIssueAdapter;

    /**
     * Creates a new fragment with the topic id as an argument. initData reads that argument back,
     * so the fragment must be built through this method.
     */
    public Fragment getInstance(String topicId) {
        TopicIssueFragment fragment = new TopicIssueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TopicIssuePresenter createPresenter() {
        return new TopicIssuePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_topic_knowledge;
    }

    @Override
    public void initUI() {
        activity = getActivity();
        // The cast requires the host to be a TopicKnowledgeActivity, which owns the loading
        // indicator used by showLoading and hideLoading.
        topicKnowledgeActivity = (TopicKnowledgeActivity) activity;
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        setNoData();

        topicIssueAdapter = new TopicIssueAdapter(activity, records);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(activity));
        mBinding.recycler.setAdapter(topicIssueAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.decoration_knowledge);
        // Fails at once with a NullPointerException if the divider drawable cannot be loaded,
        // instead of passing null on.
        Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        mBinding.recycler.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void initData() {
        // getArguments is non-null only when the fragment came from getInstance.
        topicId = getArguments().getString("topicId");
        mPresenter.topicIssue(topicId, pageNo, pageSize);
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
    }


    private void setNoData() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_follow_issue_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_topic_issue);
    }

    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Unlike the other variants, this one leaves the retry button's visibility alone, and the
     * caller makes it visible.
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void showLoading() {
        topicKnowledgeActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        topicKnowledgeActivity.hideLoading();
    }

    @Override
    public void netWorkError(int errorType) {
        // The presenter sends 2 for no network and 3 for a server error. 1 only shows a toast.
        // Both 2 and 3 end refresh and load-more, and switch to the empty state only when no rows
        // are loaded. A failed page load (2 or 3) steps pageNo back, so load-more asks for it again.
        if ((errorType == 2 || errorType == 3) && pageNo > 1) {
            // Example: load-more moves pageNo from 2 to 3, the request fails, and pageNo returns
            // to 2, so the next load-more asks for page 3 again. A failed page 1 stays at 1.
            pageNo--;
        }
        if (errorType == 1) {
            ToastUtil.showAnimToast(activity, "网络连接出错~");
        } else if (errorType == 2) { //网络不可用
            ToastUtil.showAnimToast(activity, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (errorType == 3) { //服务器开小差
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The presenter passes null when a page has no records. On page 1 that shows the no-data
     * state; on a later page it ends load-more with no more data.
     */
    @Override
    public void topicIssue(TopicIssueModel topicIssueModel) {
        if (pageNo == 1) {
            if (topicIssueModel == null) {
                setNoData();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records = topicIssueModel.result.records;
                topicIssueAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Clears any earlier no-more-data flag so load-more works again after a refresh.
            mBinding.refreshLayout.setNoMoreData(false);

        } else {
            if (topicIssueModel != null) {
                for (int i = 0; i < topicIssueModel.result.records.size(); i++) {
                    records.add(topicIssueModel.result.records.get(i));
                }

                // The insert starts at the header count plus the old row count. Example: 10 rows,
                // no header and 4 new rows give a list of 14, so the range starts at 14 - 4 = 10
                // with length 4.
                topicIssueAdapter.notifyItemRangeInserted(topicIssueAdapter.getHeaderLayoutCount() +
                        records.size() - topicIssueModel.result.records.size(), topicIssueModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noDataBt:
                // Retry from the empty state: shows the loader and restarts from page 1, as a
                // refresh would.
                showLoading();
                pageNo = 1;
                mPresenter.topicIssue(topicId, pageNo, pageSize);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so the presenter gets the next page. netWorkError undoes
        // this on failure.
        pageNo++;
        mPresenter.topicIssue(topicId, pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.topicIssue(topicId, pageNo, pageSize);
    }

    /**
     * Finds the first row whose id equals questionId, skipping rows with a null id, marks it
     * unanswered and rebinds that position.
     */
    private void setDeleteChange(String questionId) { //删除回答
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(questionId)) {
                TopicIssueModel.ResultBean.RecordsBean bean = records.get(i);
                bean.isAnswered = false;
                records.set(i, bean);
                topicIssueAdapter.setData(i, bean);
                break;
            }
        }
    }

    /**
     * Marks every row with this question id as answered and stores answeredId, rebinding each one.
     * questionId must not be null because equals is called on it.
     */
    private void setEditChange(String questionId, String answeredId) { //修改问答
        for (int i = 0; i < records.size(); i++) {
            if (questionId.equals(records.get(i).id)) {
                TopicIssueModel.ResultBean.RecordsBean bean = records.get(i);
                bean.isAnswered = true;
                bean.answeredId = answeredId;
                records.set(i, bean);
                topicIssueAdapter.setData(i, bean);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
