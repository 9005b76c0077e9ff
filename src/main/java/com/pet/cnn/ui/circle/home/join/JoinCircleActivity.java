/*
 * Shows a paged list of circles fetched through JoinCirclePresenter.circleJoin, with
 * pull-to-refresh, load-more and a placeholder for empty or failed loads. onCreate wires the views
 * and requests page 1. Refresh, load-more and the retry button set pageNo before each request. The
 * presenter answers through circleJoinList on success or netWorkError on failure. The records list
 * is handed to JoinCircleAdapter at construction, and follow-change events arriving through
 * EventBus patch matching rows in place.
 */
package com.pet.cnn.ui.circle.home.join;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityFansLayoutBinding;
import com.pet.cnn.ui.circle.home.CircleModel;
import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class JoinCircleActivity extends BaseActivity<ActivityFansLayoutBinding, JoinCirclePresenter> implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener, JoinCircleView {

    /**
     * One-based page the last request asked for; circleJoinList compares it with the server's page
     * count to decide whether more pages exist.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Backing rows for the adapter; setFollowChange searches it by circle id, and netWorkError
     * checks it for emptiness to choose between a toast and the full error page.
     */
    private List<CircleModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private JoinCircleAdapter joinCircleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    private void initData() {
        mPresenter.circleJoin(pageNo, pageSize);
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_my_join_circle);
        // Sets the empty-state texts up front and hides the retry button, so retry only appears
        // after netWorkError shows it.
        setNoDate();
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        joinCircleAdapter = new JoinCircleAdapter(mPresenter, this, records);
        mBinding.recycler.setAdapter(joinCircleAdapter);

    }

    @Override
    protected JoinCirclePresenter createPresenter() {
        return new JoinCirclePresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_fans_layout;
    }

    /**
     * Restores the empty-state image and text, which netWorkError may have replaced with error
     * content.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_big);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_join_circle_title);
    }

    /**
     * Types 2 and 3 both stop the refresh and load-more spinners and differ only in the text shown
     * when nothing is loaded yet.
     */
    @Override
    public void netWorkError(int error_type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        if (error_type == 1) {

        } else if (error_type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // Rolls back the increment from onLoadMore so the failed page is requested again: if
            // loading page 3 fails, pageNo returns to 2 and the next load-more asks for 3 again.
            if (pageNo > 1) pageNo = pageNo - 1;
            if (records.isEmpty()) {
                //本地没数据，显示错误页面
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (error_type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (pageNo > 1) pageNo = pageNo - 1;
            if (records.isEmpty()) {
                //本地没数据，显示错误页面
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
        }
    }

    /**
     * Receives EventBus events and reacts only to FollowCircleModel, which carries a circle's new
     * membership data.
     */
    @Override
    @Subscribe
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof FollowCircleModel) {
            setFollowChange((FollowCircleModel) event);
        }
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
    public void onClick(View v) {
        int viewID = v.getId();
        // Retry starts over from page 1, the same as a pull-to-refresh.
        if (viewID == R.id.noDataBt) {
            pageNo = 1;
            mPresenter.circleJoin(pageNo, pageSize);
        } else if (viewID == R.id.titleLeftImage) {
            JoinCircleActivity.this.finish();
        }
    }

    /**
     * Advances the page before requesting it; netWorkError undoes this on failure.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo = pageNo + 1;
        mPresenter.circleJoin(pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.circleJoin(pageNo, pageSize);
    }


    /**
     * A null model means the presenter found no records, so page 1 shows the empty state, and a
     * later page ends paging.
     */
    @Override
    public void circleJoinList(CircleModel model) {
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records.clear();
                records = model.result.records;
                joinCircleAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                // When the page count equals the current page, paging stops; for example, pages =
                // 1 on the first load disables load-more at once. Otherwise the no-more flag is
                // reset so load-more works again after a refresh.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (model != null) {
                joinCircleAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page is treated as the end of the list.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Toggles followStatus between 0 and 1 for every record whose id matches the event; any other
     * status value is left as it is. It also copies the member count and its text, then redraws
     * that row through setData.
     */
    private void setFollowChange(FollowCircleModel model) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(model.result.id)) {
                CircleModel.ResultBean.RecordsBean recordsBean = records.get(i);
                if (recordsBean.followStatus == 1) {
                    recordsBean.followStatus = 0;
                } else if (recordsBean.followStatus == 0) {
                    recordsBean.followStatus = 1;
                }
                recordsBean.memberCount = model.result.memberCount;
                recordsBean.memberCountText = model.result.memberCountText;
                records.set(i, recordsBean);
                joinCircleAdapter.setData(i, recordsBean);
            }
        }
    }
}
