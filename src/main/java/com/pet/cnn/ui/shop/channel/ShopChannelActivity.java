/*
 * Shows the goods of one shop channel in a two-column staggered grid with pull-to-refresh and
 * load-more. The channel title, the analytics page name and the channel id arrive as intent
 * extras. Every request goes through ShopChannelPresenter.shopNavigationList with the id, pageNo
 * and pageSize, and the presenter answers through shopChannel on success or netWorkError on
 * failure. pageNo is the shared paging cursor: refresh and retry reset it to 1, load-more raises
 * it before requesting, and a failure lowers it again.
 */
package com.pet.cnn.ui.shop.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityShopChannelBinding;
import com.pet.cnn.ui.main.shopping.ShoppingStaggeredItemDecoration;
import com.pet.cnn.ui.shop.ShopUtils;
import com.pet.cnn.util.FeedStaggeredLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopChannelActivity extends BaseActivity<ActivityShopChannelBinding, ShopChannelPresenter> implements View.OnClickListener, ShopChannelView, OnRefreshLoadMoreListener {
    private Intent intent;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Starts at 1; shopChannel compares it with the server's page count to decide whether more
     * pages exist.
     */
    private int pageNo = 1;      //页码
    private int pageSize = 20;    //一页加载的数据量
    /**
     * The same list instance the adapter displays. Page 1 replaces it with the server's list and
     * passes that to setNewData, so item clicks can index records by adapter position.
     */
    private List<GoodsModel> records = new ArrayList<>();
    private String channel; //导航名称
    private String channelStatistic;//友盟页面统计名称
    private String channelId;//导航id

    @Override
    protected int getRootViewId() {
        return R.layout.activity_shop_channel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUI must run before initData so the adapter and the refresh listener exist before the
        // first page is requested.
        super.onCreate(savedInstanceState);
        initUI();
        initData();
    }

    private void initUI() {
        intent = getIntent();
        channel = intent.getStringExtra("channel");
        channelStatistic = intent.getStringExtra("channelStatistic");
        // Sent to the server as areaId.
        channelId=intent.getStringExtra("channelId");
        mBinding.includeToolbar.titleName.setText(channel);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Two vertical columns of varying cell height.
        mBinding.recycler.setLayoutManager(new FeedStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsListAdapter = new GoodsListAdapter(records, this, channel);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes records, which stays in step with the adapter because both
                // refer to one list.
                GoodsModel item = records.get(position);
                ShopUtils.startWebGoodsDetails(ShopChannelActivity.this,item.id);
            }
        });
        mBinding.recycler.setAdapter(goodsListAdapter);
        ShoppingStaggeredItemDecoration shoppingStaggeredItemDecoration = new ShoppingStaggeredItemDecoration();
        mBinding.recycler.addItemDecoration(shoppingStaggeredItemDecoration);
        // The retry button in the no-data view reloads page 1 through onClick.
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
    }

    private void initData() {
        pageNo = 1;
        mPresenter.shopNavigationList(channelId,pageNo, pageSize);
    }

    @Override
    protected ShopChannelPresenter createPresenter() {
        return new ShopChannelPresenter(this);
    }

    /**
     * Empty-result state: it hides the retry button, since there is nothing to retry, and shows
     * the no-data image and text.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_dynamic);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_child_recommend);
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
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Rolls back the page raised by onLoadMore. If loading page 3 fails, pageNo returns to 2,
        // so the next load-more asks for 3 again; page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        // 2 means no network and 3 a failed request, as chosen by the presenter; any other type
        // only shows the toast. The full-screen error with a retry button appears only when no
        // goods are shown; otherwise the list stays and only the refresh indicators stop.
        switch (type) {
            case 2: //无网络
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3: //请求失败
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:
                pageNo = 1;
                mPresenter.shopNavigationList(channelId,pageNo, pageSize);
                break;
        }

    }

    @Override
    public void shopChannel(ShopChannelModel shopChannelModel) {
        // A null model means a failed call or a non-200 status, because the presenter passes null
        // in those cases.
        if (pageNo == 1) {
            // On page 1, any missing or empty record list shows the empty state instead of the
            // grid.
            if (shopChannelModel == null || shopChannelModel.data == null || shopChannelModel.data.records == null || shopChannelModel.data.records.size() == 0) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records.clear();
                records = shopChannelModel.data.records;
                goodsListAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);

                // When the server reports as many pages as the one just loaded, load-more is
                // closed; for example, pages 1 after loading page 1. Otherwise it is reopened,
                // which clears a no-more-data state left over from before a refresh.
                if (shopChannelModel.data.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            // Called in both branches so the pull-to-refresh spinner always stops.
            mBinding.refreshLayout.finishRefresh();
        } else {
            // On later pages, a null model ends load-more entirely instead of leaving room for
            // another attempt.
            if (shopChannelModel != null && shopChannelModel.data != null) {
                //records 与适配器共用同一列表，追加后仍包含全部数据
                goodsListAdapter.addData(shopChannelModel.data.records);

                mBinding.refreshLayout.finishLoadMore();
                // With pages 3, loading page 3 marks the list as complete.
                if (shopChannelModel.data.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so the presenter asks for the next page; netWorkError lowers
        // it again on failure.
        pageNo++;
        mPresenter.shopNavigationList(channelId,pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 so shopChannel replaces the list instead of appending to it.
        pageNo = 1;
        mPresenter.shopNavigationList(channelId,pageNo, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause pair the analytics page start and end under channelStatistic.
        MobclickAgentUtils.onPageStart(channelStatistic);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgentUtils.onPageEnd(channelStatistic);
    }
}
