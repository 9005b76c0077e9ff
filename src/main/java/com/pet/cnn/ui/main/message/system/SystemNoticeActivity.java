/*
 * Shows system notices in a paged list in which rows can be swiped to delete them. onCreate builds
 * the views and then asks the presenter for page 1. The presenter answers through systemNotice,
 * which replaces the list on page 1 and appends on later pages, and through delSystemNotice after
 * a delete. pageNo, mLoadingMore and mDelPos link the refresh and load-more listener, the swipe
 * menu and these callbacks. Finishing posts a "PushRefresh" EventPushModel on EventBus.
 */
package com.pet.cnn.ui.main.message.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivitySystemNoticeBinding;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemNoticeActivity extends BaseActivity<ActivitySystemNoticeBinding, SystemNoticePresenter>
        implements SystemNoticeView, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * records is reassigned to each page's server list, so after a load it holds only that page.
     * The whole list is read through systemNoticeAdapter.getData().
     */
    private List<SystemNoticeModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private SystemNoticeAdapter systemNoticeAdapter;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Adapter position of the row whose delete was tapped; delSystemNotice receives only a
     * boolean, so it reads this value.
     */
    private int mDelPos;
    /**
     * Set by onLoadMore and cleared by the next result or error, so a failed load can undo the
     * pageNo increment.
     */
    private boolean mLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView runs first because the presenter callbacks use systemNoticeAdapter, which
        // initView creates.
        initDate();
    }

    private void initDate() {
        mPresenter.systemNotice(pageNo, pageSize);
    }

    private void initView() {
        mBinding.includeToolbar.titleRightImage.setImageResource(R.mipmap.community_convention);
        mBinding.includeToolbar.titleRightImage.setVisibility(View.VISIBLE);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeToolbar.titleRightImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_system_notice);
        // The empty state is shown from the start and is hidden only when a first page arrives
        // with records.
        setNoDate();
        initSlideDeleteRv();

    }

    private void initSlideDeleteRv() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Only notices of type "audit" get the delete item. For other types, any items the
                // menu already holds are cleared, so their rows show no delete button.
                if (systemNoticeAdapter.getData() != null) {
                    SystemNoticeModel.ResultBean.RecordsBean bean = systemNoticeAdapter.getData().get(position);
                    PetLogs.debug(bean.type);
                    if ("audit".equals(bean.type)) {
                        SwipeMenuItem deleteItem = new SwipeMenuItem(SystemNoticeActivity.this)
                                .setBackgroundColor(getResources().getColor(R.color.colorPrimary))
                                .setText("删除")
                                .setTextColor(getResources().getColor(R.color.white))
                                .setTextSize(15)
                                .setWidth(DisplayUtil.dip2px(SystemNoticeActivity.this, 74))
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        rightMenu.addMenuItem(deleteItem);
                        PetLogs.debug(position);
                    } else {
                        if (rightMenu.hasMenuItems()) {
                            rightMenu.getMenuItems().clear();
                        }
                    }
                }
            }
        };

        mBinding.recycler.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                mDelPos = adapterPosition;
                mPresenter.delSystemNotice(systemNoticeAdapter.getData().get(adapterPosition).id);
                menuBridge.closeMenu();
                PetLogs.debug(mDelPos);
            }
        });
        mBinding.recycler.setSwipeMenuCreator(mSwipeMenuCreator);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        // The adapter starts with the empty records list and gets the presenter too.
        systemNoticeAdapter = new SystemNoticeAdapter(mPresenter, this, records);
        mBinding.recycler.setAdapter(systemNoticeAdapter);
        mBinding.recycler.addItemDecoration(new SystemItemDecoration(this, RecyclerView.VERTICAL));

    }


    @Override
    protected SystemNoticePresenter createPresenter() {
        return new SystemNoticePresenter(this);
    }

    private void setNoDate() {
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_system);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_notice);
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
    public void netWorkError(int from) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // A failed load-more steps pageNo back. For example, on page 2 onLoadMore raises it to 3,
        // and the failure returns it to 2, so the next load asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            pageNo--;
        }
        // Only code 2 stops the refresh and load-more indicators, and only code 2 swaps an empty
        // list for the network-error view with a retry button. Other codes show just the toast.
        if (from == 2) {
            ToastUtil.showAnimToast(this, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (systemNoticeAdapter.getData().isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request because systemNotice compares it with 1 to choose
        // between replacing the list and appending to it.
        pageNo++;
        mLoadingMore = true;
        mPresenter.systemNotice(pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the reply replace the whole list.
        pageNo = 1;
        mPresenter.systemNotice(pageNo, pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noDataBt:
                // The retry button asks again for the current pageNo.
                mPresenter.systemNotice(pageNo, pageSize);
                break;
            case R.id.titleLeftImage:
                this.finish();
                break;
            case R.id.titleRightImage:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", ApiConfig.CommunityConvention);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_system_notice;
    }

    @Override
    public void systemNotice(SystemNoticeModel systemNotice) {
        mLoadingMore = false;
        // On page 1 a null reply means no notices and shows the empty state; otherwise the list is
        // replaced with the new page.
        if (pageNo == 1) {
            if (systemNotice == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records.clear();
                records = systemNotice.result.records;
                systemNoticeAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // When the total page count equals the current page, for example pages 3 while on
                // page 3, load-more is closed. Otherwise it is reopened after a refresh.
                if (systemNotice.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            // A later page is appended. A null reply on a later page is taken as the end, so
            // load-more is closed.
            if (systemNotice != null) {
                records = systemNotice.result.records;
                systemNoticeAdapter.addData(records);
                mBinding.refreshLayout.finishLoadMore();
                if (systemNotice.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void delSystemNotice(boolean success) {
        if (success) {
            // The row is removed at the stored mDelPos. If that empties the list, the empty state
            // is shown.
            systemNoticeAdapter.getData().remove(mDelPos);
            systemNoticeAdapter.notifyDataSetChanged();
            ToastUtil.showAnimToast("删除成功");
            if (systemNoticeAdapter.getData().size() == 0) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted on every exit, by the back arrow or otherwise, so subscribers to EventPushModel
        // learn to refresh.
        EventBus.getDefault().post(new EventPushModel("PushRefresh", ""));
    }

}
