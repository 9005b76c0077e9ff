/*
 * Shows a paged, pull-to-refresh list of the questions a user follows. It sends the own-account
 * request when the userId argument matches the stored "id" preference and the other-user request
 * otherwise. initUI must run before initData because it reads both ids and builds the adapter.
 * Refresh, load-more and retry each reset or advance pageNo before making that same request.
 * Results come back through getFollowIssue or getOtherFollowIssue, which replace the list on page
 * 1 and append on later pages, while netWorkError rolls the page back.
 */
package com.pet.cnn.ui.follow.issue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.RecyclerLayoutBinding;
import com.pet.cnn.ui.follow.FollowActivity;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注问题主界面
 */
public class FollowIssueFragment extends BaseFragment<RecyclerLayoutBinding, FollowIssuePresenter> implements FollowIssueView, OnRefreshListener, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Page to request next; the result callbacks compare it with 1 to decide between replacing the
     * list and appending to it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String appUserId;
    private String userId;
    private boolean fragmentIsHide = true;
    private FollowActivity activity;
    private FollowActivity followActivity;

    private FollowIssueAdapter followIssueAdapter;
    /**
     * Backing list shared with the adapter; a page-1 result swaps in the server's list, and later
     * pages are appended to whichever list is current.
     */
    private List<FollowIssueModel.ResultBean.RecordsBean> records = new ArrayList<>();

    /**
     * Builds a new fragment whose arguments carry the userId under "userId"; initUI reads that
     * key, so the fragment must be created this way for getArguments to be set.
     */
    public synchronized Fragment getInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        FollowIssueFragment fragment = new FollowIssueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_layout;
    }

    @Override
    protected FollowIssuePresenter createPresenter() {
        return new FollowIssuePresenter(this);
    }

    @Override
    public void initUI() {
        // Both casts assume the host is FollowActivity; showLoading and hideLoading delegate to
        // it.
        activity = (FollowActivity) getActivity();
        followActivity = (FollowActivity) getActivity();
        appUserId = SPUtil.getString("id");
        userId = getArguments().getString("userId");
        // Runs after userId and appUserId are set because it picks the own-account or other-user
        // empty text from them; the empty view then stays hidden until a result or error arrives.
        setNoDate();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        followIssueAdapter = new FollowIssueAdapter(mPresenter, getActivity(), records);
        mBinding.childFollowRecycler.setAdapter(followIssueAdapter);
    }

    @Override
    public void initData() {
        if (userId == null) return;
        if (userId.equals(appUserId)) {
            mPresenter.getFollowIssue(userId, pageNo, pageSize);
        } else {
            mPresenter.getOtherFollowIssue(userId, pageNo, pageSize);
        }
    }

    /**
     * Restores the plain no-data look, hiding the retry button and resetting the icon and text
     * that netWorkError may have switched to the network-error ones.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_follow_issue_big);
        if (userId != null && userId.equals(appUserId)) {
            mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_follow_issue_title_member);
        } else {
            mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_follow_issue_text_other);
        }
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // A page that failed during load-more is requested again by the next load-more.
        if (pageNo > 1) pageNo--;
        // 2: no network connection
        if (type == 2) {
            // The error screen replaces the list only when nothing has loaded; with rows present
            // the toast alone reports the failure and the rows stay visible.
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                // The retry button is made visible only here; tapping it runs onClick, which
                // reloads page 1.
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }
    }

    @Override
    public void getFollowIssue(FollowIssueModel model) {
        if (pageNo == 1) {
            // A null model means the presenter received no records, so on page 1 the empty view
            // takes the list's place.
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
            } else {
                // The old list is cleared and then replaced by the server's list through
                // setNewData; later appends go to this same object, so the adapter must display
                // the list passed here.
                records.clear();
                records = model.result.records;
                followIssueAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Turns load-more back on after an empty later page switched it off.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                // The start position includes header rows: with 10 rows already shown, a second
                // page of 10 and no header, records.size() is 20 and the insert starts at 20 - 10
                // + 0 = 10 for 10 items.
                followIssueAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + followIssueAdapter.getHeaderLayoutCount(), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // An empty later page marks the end of the list, so load-more stays off until the
                // next refresh.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * Same replace-or-append handling as getFollowIssue, for the results of the other-user
     * request.
     */
    @Override
    public void getOtherFollowIssue(FollowIssueModel model) {
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
            } else {
                records.clear();
                records = model.result.records;
                followIssueAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                followIssueAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + followIssueAdapter.getHeaderLayoutCount(), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {
        followActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        followActivity.hideLoading();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the result replace the list and makes the presenter take a
        // new firstPageVisitTime.
        pageNo = 1;
        if (userId == null) return;
        if (userId.equals(appUserId)) {
            mPresenter.getFollowIssue(userId, pageNo, pageSize);
        } else {
            mPresenter.getOtherFollowIssue(userId, pageNo, pageSize);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented even when no request is sent; netWorkError steps it back when the request
        // fails.
        pageNo++;
        if (userId == null) return;
        if (userId.equals(appUserId)) {
            mPresenter.getFollowIssue(userId, pageNo, pageSize);
        } else {
            mPresenter.getOtherFollowIssue(userId, pageNo, pageSize);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noDataBt:
                // Retry from the network-error screen reloads from the first page, like a refresh.
                pageNo = 1;
                if (userId == null) return;
                if (userId.equals(appUserId)) {
                    mPresenter.getFollowIssue(userId, pageNo, pageSize);
                } else {
                    mPresenter.getOtherFollowIssue(userId, pageNo, pageSize);
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Nothing extra is saved here, so pageNo and the loaded records are not kept in the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
