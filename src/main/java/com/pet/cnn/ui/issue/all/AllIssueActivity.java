/*
 * Shows a paged list of questions with pull-to-refresh, load-more and an empty or network-error
 * placeholder. initView builds the adapter over the records list. initData then either fills that
 * list from an AllIssueModel passed in the Intent or asks the presenter for page 1. Results come
 * back through allIssue, which replaces the list on page 1 and appends on later pages. pageNo is
 * the state shared by the refresh listeners, the retry button, the error rollback and the result
 * handling.
 */
package com.pet.cnn.ui.issue.all;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityFansLayoutBinding;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, the refresh layout's listener and the click handler for the back
 * and retry buttons.
 */
public class AllIssueActivity extends BaseActivity<ActivityFansLayoutBinding, AllIssuePresenter>
        implements AllIssueView, OnRefreshLoadMoreListener, View.OnClickListener {

    private Intent intent;


    /**
     * Backing list handed to the adapter; a page-1 result swaps in the response's own list and
     * passes it on with setNewData.
     */
    private List<AllIssueModel.ResultBean.RecordsBean> records = new ArrayList<>();
    /**
     * Either the model passed in the Intent or the latest non-null page-1 response; later pages
     * never replace it, and finish posts it.
     */
    private AllIssueModel allIssue;
    private AllIssueAdapter issueListAdapter;

    /**
     * One-based page number: load-more raises it before the request, refresh resets it to 1, and a
     * network error takes it back by one.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String userId;//用户id
    private String appUserId;//用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because the adapter it creates wraps the same records list that
        // initData fills.
        initView();
        initData();
    }

    private void initData() {
        intent = getIntent();
        allIssue = (AllIssueModel) intent.getSerializableExtra("allIssue");
        if (allIssue != null) {
            // A passed-in model is shown without a request; pageNo stays 1, so the first load-more
            // asks for page 2.
            records.addAll(allIssue.result.records);
        } else {
            mPresenter.allIssue(pageNo, pageSize);
        }
    }

    private void initView() {
        // Prepares the empty placeholder up front; its visibility is switched later by allIssue
        // and netWorkError.
        setNoDate();
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);

        mBinding.includeToolbar.titleName.setText(R.string.txt_response_answer);
        issueListAdapter = new AllIssueAdapter(this, records);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        mBinding.recycler.setAdapter(issueListAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.decoration_knowledge);
        // Fails at once with NullPointerException if the divider drawable cannot be resolved,
        // rather than handing null to the decoration.
        Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        mBinding.recycler.addItemDecoration(dividerItemDecoration);
    }

    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);//没有数据,隐藏刷新按钮
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_follow_issue_big);//没有数据,图片
        mBinding.includeNoData.noDataDes1.setText("很遗憾，还没有问题");
    }

    /**
     * Only swaps the image and text; the retry button and container visibility are set by the
     * caller.
     */
    private void setNoNetWork() {//无网络
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);//网络错误,图片
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    protected AllIssuePresenter createPresenter() {
        return new AllIssuePresenter(this);
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int flag) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Undoes the increment from onLoadMore so the next attempt asks for the same page, e.g. a
        // failed page 3 leaves pageNo at 2.
        if (pageNo > 1) {
            pageNo--;
        }
        if (flag == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(this, R.layout.refresh_footer, null);
            issueListAdapter.setFooterView(view);
            // The error placeholder replaces the list only when nothing is loaded, and its retry
            // button re-requests the current pageNo.
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        mPresenter.allIssue(pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.allIssue(pageNo, pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:
                mPresenter.allIssue(pageNo, pageSize);
                break;
        }
    }

    @Override
    public void allIssue(AllIssueModel allIssueModel) {
        // On page 1 a null model means the presenter found no records, so the empty placeholder is
        // shown instead of the list.
        if (pageNo == 1) {
            if (allIssueModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                allIssue = allIssueModel;
                records = allIssueModel.result.records;
                issueListAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Re-enables load-more in case an earlier empty page called
            // finishLoadMoreWithNoMoreData.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (allIssueModel != null) {
                for (int i = 0; i < allIssueModel.result.records.size(); i++) {
                    records.add(allIssueModel.result.records.get(i));
                }
                // The start position counts header rows, e.g. 0 headers, 10 old records and 10 new
                // gives 20 - 10 + 0 = 10, with 10 items inserted.
                issueListAdapter.notifyItemRangeInserted(
                        records.size()-allIssueModel.result.records.size()+issueListAdapter.getHeaderLayoutCount(),
                        allIssueModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // An empty later page marks the footer as having no more data, and pageNo keeps
                // that page's number.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The model is sent to the default EventBus after the screen finishes; nothing is posted
        // if no model was ever set.
        if (allIssue != null) {
            EventBus.getDefault().post(allIssue);
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_fans_layout;
    }

    /**
     * Reloads from page 1 once for each loaded record whose id equals questionId; with no match,
     * no request is made.
     */
    public void setEditChange(String questionId) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(questionId)) {
                pageNo =1;
                mPresenter.allIssue(pageNo,pageSize);
            }
        }
    }
}
