/*
 * Lists hot circles page by page with pull-to-refresh and load-more, and shows an empty or error
 * panel when there is nothing to show. Every fetch goes through HotCirclePresenter.circleHot with
 * the current pageNo. Results come back through circleHotList or netWorkError, and both adjust
 * pageNo and the refresh layout. Follow results arrive as FollowCircleModel events in onEvent,
 * which flip the matching rows' follow state. initView must run before initData so the adapter
 * exists when the first page arrives.
 */
package com.pet.cnn.ui.circle.home.hot;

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

public class HotCircleActivity extends BaseActivity<ActivityFansLayoutBinding, HotCirclePresenter>
        implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener, HotCircleView {
    private List<CircleModel.ResultBean.RecordsBean> records = new ArrayList<>();
    /**
     * The 1-based page that is currently requested or was last loaded. onLoadMore raises it before
     * each request, and netWorkError lowers it again if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private HotCircleAdapter hotCircleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        mPresenter.circleHot(pageNo, pageSize);
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_hot_circle);
        // Presets the empty-state panel's image and text with the retry button hidden. The error
        // branches of netWorkError show the button and swap the image.
        setNoDate();
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        // The adapter starts on the same list object as records, until circleHotList points the
        // field at a first-page result.
        hotCircleAdapter = new HotCircleAdapter(mPresenter, this, records);
        mBinding.recycler.setAdapter(hotCircleAdapter);
    }

    @Override
    protected HotCirclePresenter createPresenter() {
        return new HotCirclePresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_fans_layout;
    }

    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_big);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText("还没有热门圈子");
    }

    @Override
    public void netWorkError(int errorType) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // The presenter sends 2 when the device is offline and 3 when it is connected but the
        // request failed. It sends 1 when a follow request fails offline, and that case gets only
        // the toast above.
        switch (errorType) {
            case 1:

                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again. For example, if loading page 3 fails, pageNo returns to 2 and the
                // next pull requests 3. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                // The full-screen panel with its retry button replaces the list only when nothing
                // has been loaded. Otherwise the loaded rows stay and only the toast shows.
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (pageNo > 1) {
                    pageNo--;
                }

                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                }
                break;
        }
    }

    @Subscribe
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // isAnimation decides whether the changed row is also pushed into the adapter via setData
        // (setItemFollowChange) or only its bean is changed (setFollowChange). The adapter's own
        // follow callback posts it as false.
        if (event instanceof FollowCircleModel) {
            FollowCircleModel followModel = (FollowCircleModel) event;
            if (followModel.result.isAnimation) {
                setItemFollowChange(followModel);
            } else {
                setFollowChange(followModel);
            }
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
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:
                // Retry restarts from page 1, so a success goes through the page-1 branch of
                // circleHotList and replaces the error panel.
                pageNo = 1;
                mPresenter.circleHot(pageNo, pageSize);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        mPresenter.circleHot(pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.circleHot(pageNo, pageSize);
    }


    @Override
    public void circleHotList(CircleModel model) {
        // The presenter passes null for a missing result or an empty records list, so null here
        // means there is nothing to show, not an error.
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                // Clearing empties the list the adapter held before the field is pointed at the
                // server's list, which setNewData then gives to the adapter.
                records.clear();
                records = model.result.records;
                hotCircleAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                // On the last page the footer switches to no-more-data; otherwise the flag is
                // reset, because an earlier load may have set it. For example, pages=1 with
                // pageNo=1 disables load-more at once.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            // Later pages are appended to what the adapter holds. A null model (an empty page)
            // ends loading with no-more-data, and pageNo stays on that empty page.
            if (model != null) {
                hotCircleAdapter.addData(model.result.records);
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mBinding.refreshLayout.finishLoadMore();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /* 关注或取消关注 */
    private void setFollowChange(FollowCircleModel followModel) {
        // Toggles every row whose id matches, switching only between 0 and 1, and copies the
        // server's member count and its text into the bean. The row is not rebound here, so the
        // change shows when it is next bound.
        List<CircleModel.ResultBean.RecordsBean> data = hotCircleAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id.equals(followModel.result.id)) {
                CircleModel.ResultBean.RecordsBean bean = data.get(i);
                if (bean.followStatus == 1) {
                    bean.followStatus = 0;
                } else if (bean.followStatus == 0) {
                    bean.followStatus = 1;
                }
                /* 为了状态同步圈子加入成员数量与圈子改变的同步 */
                bean.memberCount = followModel.result.memberCount;
                bean.memberCountText = followModel.result.memberCountText;
                data.set(i, bean);
            }
        }
    }

    /* 关注或取消关注 */
    private void setItemFollowChange(FollowCircleModel followModel) {
        List<CircleModel.ResultBean.RecordsBean> data = hotCircleAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id.equals(followModel.result.id)) {
                CircleModel.ResultBean.RecordsBean bean = data.get(i);
                if (bean.followStatus == 1) {
                    bean.followStatus = 0;
                } else if (bean.followStatus == 0) {
                    bean.followStatus = 1;
                }
                /* 为了状态同步圈子加入成员数量与圈子改变的同步 */
                bean.memberCount = followModel.result.memberCount;
                bean.memberCountText = followModel.result.memberCountText;
                data.set(i, bean);
                // Unlike setFollowChange, this also hands the changed row to the adapter's
                // setData.
                hotCircleAdapter.setData(i, bean);
            }
        }
    }


}
