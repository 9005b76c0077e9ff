/*
 * Shows the goods tab of the search results, driven by SearchShopPresenter. initUI wires the
 * adapter over records and the refresh and load-more listener. initData asks for page 1, onRefresh
 * and the retry button reset to page 1, and onLoadMore advances pageNo before asking. searchShop
 * replaces the list on page 1 or appends on later pages, while netWorkError steps pageNo back and
 * shows an error state when nothing is listed.
 */
package com.pet.cnn.ui.search.result.shop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.RecyclerLayoutBinding;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.shop.channel.GoodsModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods tab of the search results. pageNo holds the page last loaded or being requested, and every request uses
 * page size 20 and type 9.
 */
public class SearchShopFragment extends BaseFragment<RecyclerLayoutBinding, SearchShopPresenter> implements SearchShopView, View.OnClickListener, OnRefreshLoadMoreListener {
    private SearchActivity searchActivity;
    private int pageNo = 1;
    private int pageSize = 20;

    private List<GoodsModel> records = new ArrayList<>();

    private SearchGoodsAdapter searchGoodsAdapter;
    private String searchContent;

    /**
     * Builds a new fragment instead of returning this one. initUI reads the "searchContent"
     * argument stored here, so a fragment created any other way has no arguments to read.
     */
    public Fragment getInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        SearchShopFragment searchShopFragment = new SearchShopFragment();
        searchShopFragment.setArguments(bundle);
        return searchShopFragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.recycler_layout;
    }

    @Override
    protected SearchShopPresenter createPresenter() {
        return new SearchShopPresenter(this);
    }

    @Override
    public void initUI() {
        searchActivity = (SearchActivity) getActivity();
        // The empty view is prepared but kept hidden until the first response decides between the
        // list and the empty state.
        setNoDate();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

        searchContent = getArguments().getString("searchContent");

        searchGoodsAdapter = new SearchGoodsAdapter(mPresenter, searchActivity, records, searchContent);
        FeedLinearLayoutManager childFollowManager = new FeedLinearLayoutManager(searchActivity);
        mBinding.childFollowRecycler.setLayoutManager(childFollowManager);


        mBinding.childFollowRecycler.setAdapter(searchGoodsAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Restores the empty-search look with the retry button hidden. searchShop calls it again so
     * that an empty page-1 result replaces any network-error image and text that netWorkError
     * left.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_shop_big);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_shop);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);

    }

    @Override
    public void initData() {
        mPresenter.searchShop(searchContent, pageNo, pageSize, 9);
    }

    @Override
    public void netWorkError(int errorCode) {
        if (errorCode == 1) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
        } else if (errorCode == 2) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchGoodsAdapter.setFooterView(footView);
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (errorCode == 3) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchGoodsAdapter.setFooterView(footView);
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
    public void showLoading() {
        searchActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        searchActivity.hideLoading();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; if the request fails, netWorkError steps it back, never
        // below 1.
        pageNo++;
        mPresenter.searchShop(searchContent, pageNo, pageSize, 9);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noDataBt:
                pageNo = 1;
                mPresenter.searchShop(searchContent, pageNo, pageSize, 9);
                break;
        }
    }

    @Override
    public void searchShop(SearchShopModel model) {
        // pageNo is the page just requested, so a page-1 reply replaces the list and any later
        // page appends to it.
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.recyclerOut.setBackgroundResource(R.color.white);

            } else {
                records.clear();
                // records now refers to the response list, and later pages append to it.
                records = model.result.records;
                searchGoodsAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);

                // On the last page load-more is closed; otherwise setNoMoreData(false) reopens it
                // after a refresh that follows an exhausted list.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }

            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                // Adapter positions include header views, so the insert starts after the old items
                // plus the headers. With 20 rows shown, 20 new and no header, records.size() is 40
                // and the range is 20 items starting at 20.
                searchGoodsAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + searchGoodsAdapter.getHeaderLayoutCount(), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

            } else {
                // The presenter sends null for an empty page, so this branch means the results are
                // exhausted.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requesting page 1 also makes the presenter take a new firstPageVisitTime.
        pageNo = 1;
        mPresenter.searchShop(searchContent, pageNo, pageSize, 9);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
