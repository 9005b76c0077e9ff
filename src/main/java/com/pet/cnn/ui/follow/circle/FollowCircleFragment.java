/*
 * Shows one user's followed circles as a paged list with pull-to-refresh and load-more, driving
 * FollowCirclePresenter and receiving results through the FollowCircleView callbacks. pageNo is
 * the shared paging cursor. Refresh and the retry button reset it to 1, load-more increments it
 * before requesting, and a failed page request steps it back. Page 1 replaces the record list and
 * the adapter data, and later pages append to it. A null result means an empty first page or no
 * more data. Follow changes made in the adapter come back as FollowCircleModel events and flip the
 * matching record's followStatus in place.
 */
package com.pet.cnn.ui.follow.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.RecyclerLayoutBinding;
import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;
import com.pet.cnn.ui.follow.FollowActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 关注的圈子列表
 */

public class FollowCircleFragment extends BaseFragment<RecyclerLayoutBinding, FollowCirclePresenter> implements OnRefreshListener, OnRefreshLoadMoreListener, View.OnClickListener, FollowCircleView {

    /**
     * Page number of the latest request; followCircleList checks for 1 to decide between replacing
     * and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private FollowCircleAdapter followCircleAdapter;
    /**
     * List backing the adapter; it is replaced with the server's list when page 1 arrives and
     * appended to on later pages.
     */
    private List<FollowCircleListModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private String userId;
    private String appUserId;
    private FollowActivity activity;
    private boolean fragmentIsHide = true;
    private FollowActivity followActivity;
    /**
     * Shows the login-success toast; onEvent sends message 0 with a 500 ms delay when a LoginModel
     * arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtil.showAlwaysAnimToast(followActivity, "登录成功");
            }

        }
    };

    public FollowCircleFragment() {
    }

    /**
     * Builds a new fragment carrying userId in its arguments; it does not use or return the
     * instance it is called on.
     */
    public synchronized Fragment getInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        FollowCircleFragment fragment = new FollowCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected FollowCirclePresenter createPresenter() {
        return new FollowCirclePresenter(this);
    }

    @Override
    public void initUI() {
        // Both fields hold the same host activity cast to FollowActivity, so attaching this
        // fragment to any other activity throws ClassCastException here.
        activity = (FollowActivity) getActivity();
        followActivity = (FollowActivity) getActivity();

        appUserId = SPUtil.getString("id");
        // userId must be read before setNoDate, which compares it with the stored id in appUserId
        // to pick the empty-page text.
        userId = getArguments().getString("userId");

        setNoDate();

        mBinding.refreshLayout.setBackgroundResource(R.color.white);
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        followCircleAdapter = new FollowCircleAdapter(mPresenter, getActivity(), records);
        mBinding.childFollowRecycler.setAdapter(followCircleAdapter);
    }

    @Override
    public void initData() {
        // A missing userId leaves the list empty with no request sent.
        if (userId == null) {
            return;
        }
        mPresenter.followCircleList(userId, pageNo, pageSize);
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_layout;
    }


    /**
     * Receives EventBus posts: follow results update the list, and a login success shows a toast
     * half a second later through mHandler.
     */
    @Subscribe
    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        if (o instanceof FollowCircleModel) {//关注圈子
            FollowCircleModel followCircleModel = (FollowCircleModel) o;

            setFollowChange(followCircleModel);

        } else if (o instanceof LoginModel) {//登录成功
            mHandler.sendEmptyMessageDelayed(0, 500);
        }

    }

    /*关注或取消关注*/
    private void setFollowChange(FollowCircleModel followCircleModel) {
        // Every record with a matching id is toggled from 1 to 0 or from 0 to 1, and other status
        // values are left unchanged. For example, a record at index 3 with status 1 becomes 0, and
        // setData(3, item) redraws that row as not followed.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(followCircleModel.result.id)) {
                FollowCircleListModel.ResultBean.RecordsBean item = records.get(i);
                if (item.followStatus == 1) {
                    item.followStatus = 0;
                } else if (item.followStatus == 0) {
                    item.followStatus = 1;
                }
                records.set(i, item);
                followCircleAdapter.setData(i, item);
            }
        }
    }

    /**
     * Resets the empty page to its normal look: retry button hidden, circle image shown, and text
     * chosen by whether userId equals appUserId. netWorkError changes these same views, so an
     * empty first page calls this first to undo the error look.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_big);

        if (userId != null && userId.equals(appUserId)) {//自己
            mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_follow_circle_title_member);
        } else {
            mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_follow_circle_text_other);
        }
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(getActivity(), "网络连接出错~");
        // Type 1 changes nothing, and types 2 and 3 differ only in the message text. The error
        // page with its retry button appears only when no records are shown, so a failed load-more
        // keeps the existing list.
        switch (type) {
            case 1:
                break;
            case 2://网络失败
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, a failed request for page 3 leaves pageNo at 2, and the
                // next load-more raises it back to 3.
                if (pageNo > 1) {
                    pageNo--;
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (records.isEmpty()) {
                    mBinding.childFollowRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3://系统错误
                if (pageNo > 1) {
                    pageNo--;
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (records.isEmpty()) {
                    mBinding.childFollowRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void followCircleList(FollowCircleListModel followCircleModel) {
        // On page 1, a null model (which the presenter sends for an empty record list) shows the
        // empty page. Otherwise the records list is replaced by the server's list and handed to
        // the adapter.
        if (pageNo == 1) {
            if (followCircleModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
            } else {
                records.clear();
                records = followCircleModel.result.records;
                followCircleAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Re-enables load-more in case an earlier load reached the end of the data.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (followCircleModel != null) {
                for (int i = 0; i < followCircleModel.result.records.size(); i++) {
                    records.add(followCircleModel.result.records.get(i));
                }
                // Notifies only the appended rows, offset by any header rows. For example, 10
                // existing records plus 10 new ones give size 20, so insertion starts at 20 - 10 +
                // 0 = 10 with a count of 10.
                followCircleAdapter.notifyItemRangeInserted(records.size()-followCircleModel.result.records.size()+followCircleAdapter.getHeaderLayoutCount(), followCircleModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // A null model on a later page means that page had no records, so the footer
                // switches to its no-more-data state.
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
        // Page 1 makes followCircleList replace the list and makes the presenter record a new
        // firstPageVisitTime.
        pageNo = 1;
        if (userId == null) {
            return;
        }
        mPresenter.followCircleList(userId, pageNo, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载
        // Incremented before requesting; netWorkError steps it back if the request fails.
        pageNo++;
        if (userId == null) {
            return;
        }
        mPresenter.followCircleList(userId, pageNo, pageSize);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The retry button that netWorkError shows reloads from page 1.
            case R.id.noDataBt://空页面按钮
                pageNo = 1;
                if (userId == null) {
                    return;
                }
                mPresenter.followCircleList(userId, pageNo, pageSize);
                break;
            default:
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

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

}
