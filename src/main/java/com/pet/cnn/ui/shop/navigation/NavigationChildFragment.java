/*
 * Serves as one page of the shop navigation pager: it loads a paged goods list for a single
 * category id through ShopNavigationListPresenter and shows it with GoodsListAdapter inside a
 * pull-to-refresh layout. getInstance stores the category id and the section title in the
 * arguments, and initUI reads them, builds the adapter and asks for page 1. Refresh, load-more and
 * the retry button all send the shared pageNo, and the answer returns through shopNavigationList,
 * which replaces the list on page 1 and appends on later pages. Loading indicators are forwarded
 * to the host ShopNavigationActivity.
 */
package com.pet.cnn.ui.shop.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.RecyclerShopNavigationChildLayoutBinding;
import com.pet.cnn.ui.shop.channel.GoodsListAdapter;
import com.pet.cnn.ui.shop.channel.GoodsModel;
import com.pet.cnn.ui.shop.channel.ShopChannelModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NavigationChildFragment extends BaseFragment<RecyclerShopNavigationChildLayoutBinding, ShopNavigationListPresenter> implements View.OnClickListener, OnRefreshLoadMoreListener, ShopNavigationListView {


    /**
     * Set in initUI by casting getActivity(), so hosting this fragment anywhere but
     * ShopNavigationActivity throws ClassCastException.
     */
    private ShopNavigationActivity shopNavigationActivity;
    /**
     * One-based page of the last request. Load-more raises it before requesting, and error codes 2
     * and 3 lower it again.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Backing list handed to the adapter. A page-1 result makes it point at the response's list,
     * and later pages append to it.
     */
    private List<GoodsModel> records = new ArrayList<>();
    private GoodsListAdapter goodsListAdapter;
    private String sid;
    private String navigation;

    /**
     * The keys "sid" and "navigation" must match the ones initUI reads back.
     */
    public static Fragment getInstance(String id ,String navigation) {
        Bundle args = new Bundle();
        args.putString("sid", id);
        args.putString("navigation", navigation);

        NavigationChildFragment navigationChildFragment = new NavigationChildFragment();
        navigationChildFragment.setArguments(args);

        return navigationChildFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_shop_navigation_child_layout;
    }

    @Override
    protected ShopNavigationListPresenter createPresenter() {
        return new ShopNavigationListPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {

        shopNavigationActivity = (ShopNavigationActivity) getActivity();

        setNoDate();
        mBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // The empty panel stays hidden until the first response decides what to show.
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        // getArguments() is null when the fragment was not created through getInstance, so the
        // next line would throw.
        Bundle arguments = getArguments();
        sid = arguments.getString("sid");
        navigation = arguments.getString("navigation");


        goodsListAdapter = new GoodsListAdapter(records, shopNavigationActivity, navigation);
        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(shopNavigationActivity));
        mBinding.childFollowRecycler.setAdapter(goodsListAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // First request, always for page 1 because pageNo starts at 1.
        mPresenter.shopNavigationList(sid, pageNo, pageSize);
    }

    /**
     * Only sets the empty panel's look and hides its button. Callers decide when the panel is
     * visible.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_big);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_circle);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    @Override
    public void showLoading() {
        shopNavigationActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        shopNavigationActivity.hideLoading();
    }

    @Override
    public void netWorkError(int workError) {
        // Code 1 only shows a toast. Code 2 shows a toast and resets the list state. Code 3 resets
        // the list state and shows the data-error text instead. Example: if loading page 3 fails
        // with code 2, pageNo returns to 2, so the next load-more asks for page 3 again.
        if (workError == 1) {
            ToastUtil.showAnimToast(shopNavigationActivity, "网络连接出错~");
        } else if (workError == 2) {
            ToastUtil.showAnimToast(shopNavigationActivity, "网络连接出错~");
            if (pageNo > 1) {
                pageNo--;
            }

            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // A fresh refresh_footer view replaces the adapter footer on each such error.
            View inflate = View.inflate(getActivity(), R.layout.refresh_footer, null);
            goodsListAdapter.setFooterView(inflate);

            // The list is swapped for the error panel and retry button only when nothing is
            // loaded. Items already shown stay visible.
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (workError == 3) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View inflate = View.inflate(getActivity(), R.layout.refresh_footer, null);
            goodsListAdapter.setFooterView(inflate);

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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the response handler sees pageNo greater than 1 and
        // appends.
        pageNo++;
        mPresenter.shopNavigationList(sid, pageNo, pageSize);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Retry restarts from page 1, which replaces the list when the answer arrives.
        if (id == R.id.noDataBt) {
            pageNo = 1;
            mPresenter.shopNavigationList(sid, pageNo, pageSize);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.shopNavigationList(sid, pageNo, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void shopNavigationList(ShopChannelModel shopChannelModel) {
        // The response is matched to its request only through the shared pageNo, which the caller
        // set before requesting.
        if (pageNo == 1) {
            // The presenter passes null for failures and for empty or missing records alike.
            if (shopChannelModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.recyclerOut.setBackgroundResource(R.color.white);
            } else {
                records.clear();
                // records now refers to the response's list, the same list passed to the adapter
                // below, and later pages are appended to it.
                records = shopChannelModel.data.records;
                goodsListAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);

                // The loaded page equals the total page count, so load-more is closed. Otherwise
                // it is reopened in case an earlier result had closed it. Example: with pages = 1,
                // the first page already ends paging.
                if (shopChannelModel.data.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (shopChannelModel != null) {
                for (int i = 0; i < shopChannelModel.data.records.size(); i++) {
                    records.add(shopChannelModel.data.records.get(i));
                }
                // Start position = new size − added count + header count. Example: 20 existing
                // items, 20 added and 1 header give a start of 21 and a count of 20.
                goodsListAdapter.notifyItemRangeInserted(records.size() - shopChannelModel.data.records.size() + goodsListAdapter.getHeaderLayoutCount(), shopChannelModel.data.records.size());

                mBinding.refreshLayout.finishLoadMore();
                if (shopChannelModel.data.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null result on a later page ends load-more, and pageNo keeps its incremented
                // value.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
