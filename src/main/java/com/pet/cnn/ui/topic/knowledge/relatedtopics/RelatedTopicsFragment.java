/*
 * Shows a paged list of topics related to one topic, hosted inside TopicKnowledgeActivity.
 * initData reads the topic id from the arguments and asks the presenter for page 1.
 * Pull-to-refresh and the retry button both reset to page 1, while load-more increments pageNo
 * before requesting. The presenter answers through relatedTopics, which replaces the list on page
 * 1 or appends on later pages, or through netWorkError, which shows an empty-state layout only
 * when nothing is listed. Because results are read against the current pageNo, that field is the
 * state shared between requests and their answers.
 */
package com.pet.cnn.ui.topic.knowledge.relatedtopics;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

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

/**
 * 关联话题
 */
public class RelatedTopicsFragment extends BaseFragment<FragmentTopicKnowledgeBinding, RelatedTopicsPresenter>
        implements RelatedTopicsView, View.OnClickListener, OnRefreshLoadMoreListener {

    private Activity activity;
    private String topicId;
    /**
     * Page index starting at 1. Load-more raises it before the request, refresh and retry set it
     * back to 1, and a failed load-more steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isTimeStamp = true;
    /**
     * Backing list for the adapter. A first-page response replaces it with the server's list, and
     * later pages are appended to it.
     */
    private List<RelatedTopicsModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private RelatedTopicsAdapter relatedTopicsAdapter;
    private TopicKnowledgeActivity topicKnowledgeActivity;

    /**
     * Builds a new fragment rather than configuring this one. The topic id goes into the arguments
     * Bundle, which the framework keeps across recreation and which initData reads back.
     */
    public Fragment getInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("topicId", str);
        RelatedTopicsFragment relatedTopicsFragment = new RelatedTopicsFragment();
        relatedTopicsFragment.setArguments(bundle);
        return relatedTopicsFragment;
    }

    @Override
    protected RelatedTopicsPresenter createPresenter() {
        return new RelatedTopicsPresenter(this);
    }

    @Override
    public void initUI() {
        activity = getActivity();
        // The host is cast to TopicKnowledgeActivity, so this fragment can only be attached to
        // that activity. showLoading and hideLoading delegate to it.
        topicKnowledgeActivity = (TopicKnowledgeActivity) getActivity();
        mBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The no-data content is set up front, with the retry button hidden, before any response
        // arrives.
        setNoData();

        relatedTopicsAdapter = new RelatedTopicsAdapter(activity, records);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(activity));
        mBinding.recycler.setAdapter(relatedTopicsAdapter);
    }

    @Override
    public void initData() {
        // getArguments() is expected to hold "topicId", as set by getInstance; the first page is
        // requested right away.
        topicId = getArguments().getString("topicId");
        mPresenter.relatedTopics(topicId, pageNo, pageSize);
    }

    @Override
    public void onEvent(Object msgEvent) {
        super.onEvent(msgEvent);
    }

    private void setNoData() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_topic_knowledge_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_related_topic);
    }

    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Only the image and text change here. netWorkError makes the retry button visible right after
     * calling this.
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_topic_knowledge;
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
    public void netWorkError(int flag) {
        // Flag 1 only toasts. Flag 2 means no network and flag 3 means a failure while online;
        // both stop the refresh and load-more spinners, and step back pageNo of a failed load-more.
        if ((flag == 2 || flag == 3) && pageNo > 1) {
            // If load-more for page 3 fails, pageNo goes back to 2, so the next load-more asks for
            // page 3 again.
            pageNo--;
        }
        if (flag == 1) {
            ToastUtil.showAnimToast(activity, "网络连接出错~");
        } else if (flag == 2) {
            ToastUtil.showAnimToast(activity, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // The empty-state layout replaces the list only when nothing has loaded yet. Otherwise
            // the current list stays visible.
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (flag == 3) {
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

    @Override
    public void relatedTopics(RelatedTopicsModel model) {
        if (pageNo == 1) {
            // The presenter passes null when the response has no records, so a null first page
            // means the topic has no related topics.
            if (model == null) {
                setNoData();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records = model.result.records;
                relatedTopicsAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Clears any earlier end-of-list state so that load-more works again after a refresh.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                // Insertion starts at the first appended row, offset by any adapter headers. For
                // example, with 10 rows already shown, 10 new rows and no headers, records.size()
                // is 20, so the start is 20 - 10 + 0 = 10 and the count is 10.
                relatedTopicsAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() +
                        relatedTopicsAdapter.getHeaderLayoutCount(), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // An empty later page counts as the end of the list, and further load-more is
                // turned off.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noDataBt) {
            // Retry resets to page 1 and shows the host's loading indicator while the request
            // runs.
            showLoading();
            pageNo = 1;
            mPresenter.relatedTopics(topicId, pageNo, pageSize);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request. netWorkError undoes this if the request fails.
        pageNo++;
        mPresenter.relatedTopics(topicId, pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.relatedTopics(topicId, pageNo, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
