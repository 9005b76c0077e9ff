/*
 * Shows one page of circle search results with pull-to-refresh and load-more paging. The fragment
 * asks SearchCirclePresenter for pages, using type 6 and 10 items per page. The presenter calls
 * back either searchCircle, with null meaning no records, or netWorkError with a numeric kind.
 * pageNo is shared state: load-more raises it before the request, and a failure rolls it back. The
 * records list holds what the adapter shows, and the empty state and error state swap with the
 * recycler depending on whether records is empty. The host activity must be a SearchActivity,
 * because loading indicators are delegated to it.
 */
package com.pet.cnn.ui.search.result.circle;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.RecyclerLayoutBinding;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchCircleFragment extends BaseFragment<RecyclerLayoutBinding, SearchCirclePresenter> implements SearchCircleView, View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * The 1-based page number of the latest request. It is reset to 1 by refresh and retry, and
     * compared with the server's pages count to stop paging.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String searchContent;
    private SearchActivity searchActivity;
    private SearchCircleAdapter searchCircleAdapter;
    /**
     * The rows shown by the adapter. It is replaced on page 1 and appended to on later pages.
     */
    private List<SearchCircleModel.ResultBean.RecordsBean> records = new ArrayList<>();

    public Fragment getInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        SearchCircleFragment searchCircleFragment = new SearchCircleFragment();
        searchCircleFragment.setArguments(bundle);
        return searchCircleFragment;
    }

    @Override
    protected SearchCirclePresenter createPresenter() {
        return new SearchCirclePresenter(this);
    }

    @Override
    public void initUI() {
        // This cast throws if the fragment is hosted by any other activity.
        searchActivity = (SearchActivity) getActivity();
        // Sets up the empty state with the "no circles" look, then hides it until the first
        // response decides which view to show.
        setNoDate();

        mBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

        searchContent = getArguments().getString("searchContent");
        searchCircleAdapter = new SearchCircleAdapter(searchActivity, records);
        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(searchActivity));
        mBinding.childFollowRecycler.setAdapter(searchCircleAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Resets the empty-state icon, text and hidden retry button. It is called again after an error
     * so the error look does not remain when a later search comes back empty.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_big);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_circle);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    @Override
    public void initData() {
        // The first load always asks for page 1, because pageNo starts at 1.
        mPresenter.searchCircle(searchContent, pageNo, pageSize, 6);

    }

    @Override
    public void netWorkError(int type) {
        // Type 1 only shows a toast. Type 2 (no connection) and type 3 (connected but the request
        // failed) also end the refresh or load-more spinners and undo the pageNo increment from
        // onLoadMore.
        if (type == 1) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
        } else if (type == 2) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
            // For example, a load-more that raised pageNo from 2 to 3 and then failed goes back to
            // 2, so the next load-more asks for page 3 again. Page 1 is never decremented below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchCircleAdapter.setFooterView(footerView);
            // Results that are already loaded stay on screen. Only an empty list is replaced by
            // the error view with a visible retry button.
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (type == 3) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchCircleAdapter.setFooterView(footerView);
            // Same handling as type 2, but with no toast and with the bad-data message in place of
            // the network message.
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
        // The page number goes up before the request, and netWorkError undoes this if the request
        // fails.
        pageNo++;
        mPresenter.searchCircle(searchContent, pageNo, pageSize, 6);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noDataBt:
                // The retry button restarts from the first page, as a refresh does.
                pageNo = 1;
                mPresenter.searchCircle(searchContent, pageNo, pageSize, 6);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.searchCircle(searchContent, pageNo, pageSize, 6);
    }

    @Override
    public void searchCircle(SearchCircleModel baseResultModel) {
        // pageNo decides how the response is applied: page 1 replaces the list and later pages
        // append to it.
        if (pageNo == 1) {
            // null means the presenter found no records, so the recycler is swapped for the "no
            // circles" empty state.
            if (baseResultModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.recyclerOut.setBackgroundResource(R.color.white);
            } else {
                records.clear();
                // records now refers to the response's list, so later pages append into that list.
                records = baseResultModel.result.records;
                searchCircleAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
                // If the server reports as many pages as the one just loaded, load-more is closed.
                // Otherwise it is reopened, because a refresh can follow an earlier no-more-data
                // state.
                if (baseResultModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (baseResultModel != null) {
                for (int i = 0; i < baseResultModel.result.records.size(); i++) {
                    records.add(baseResultModel.result.records.get(i));
                }
                // Rows are inserted only for the new block, with its start shifted by any header
                // rows. For example, with 10 rows loaded, no header and 10 new rows, the range
                // starts at 20 − 10 + 0 = 10 and covers 10 items. This assumes the adapter is
                // displaying the records list.
                searchCircleAdapter.notifyItemRangeInserted(
                        records.size() - baseResultModel.result.records.size() + searchCircleAdapter.getHeaderLayoutCount(), baseResultModel.result.records.size());

                mBinding.refreshLayout.finishLoadMore();

                // For example, with pages = 3, the response for pageNo 3 ends paging.
                if (baseResultModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

            } else {
                // An empty later page closes load-more, but pageNo keeps the raised value.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_layout;
    }


}
