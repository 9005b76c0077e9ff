/*
 * Shows paged topic search results. The fragment asks SearchTopicNotePresenter for a page, and the
 * presenter calls back either searchTopicNote, with a model or null, or netWorkError, with a code.
 * The first load, refresh and the empty-state button all request page 1, which replaces the list.
 * Load-more increments pageNo and appends. The records list is shared with SearchTopicNoteAdapter,
 * so new rows appear by adding to it and notifying the adapter. Failures roll pageNo back, and
 * when nothing is shown they replace the empty view with an error view.
 */
package com.pet.cnn.ui.search.result.topicnote;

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

/**
 * Paged list of topic search results for one query. pageNo holds the last page loaded or in flight and
 * decides whether a reply replaces the list or extends it.
 */
public class SearchTopicNoteFragment extends BaseFragment<RecyclerLayoutBinding, SearchTopicNotePresenter> implements
        View.OnClickListener, SearchTopicNoteView, OnRefreshLoadMoreListener {

    private SearchActivity searchActivity;
    private SearchTopicNoteAdapter searchTopicNoteAdapter;
    private int pageNo = 1;
    private int pageSize = 10;
    private List<SearchTopicNoteModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private String searchContent;

    /**
     * Builds a new fragment carrying the query under "searchContent", which initUI reads back. The
     * instance it is called on plays no part.
     */
    public Fragment getInstance(String searchContent) {
        Bundle args = new Bundle();
        args.putString("searchContent", searchContent);

        SearchTopicNoteFragment fragment = new SearchTopicNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SearchTopicNotePresenter createPresenter() {
        return new SearchTopicNotePresenter(this);
    }

    /**
     * getArguments() must hold "searchContent", so the fragment has to come from getInstance. The
     * adapter is given the same records list that this class later appends to.
     */
    @Override
    public void initUI() {
        searchActivity = (SearchActivity) getActivity();
        // The empty view starts with the topic-specific image and text and stays hidden until a
        // first page comes back empty.
        setNoDate();
        mBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

        searchContent = getArguments().getString("searchContent");

        searchTopicNoteAdapter = new SearchTopicNoteAdapter(searchActivity, records);
        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(searchActivity));
        mBinding.childFollowRecycler.setAdapter(searchTopicNoteAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_topic);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_topic_note);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }


    @Override
    public int getRootViewId() {
        return R.layout.recycler_layout;
    }

    @Override
    public void initData() {
        // Loads page 1 for the query. The value 5 is the type sent with every request from this
        // screen.
        mPresenter.searchTopicNote(searchContent, pageNo, pageSize, 5);
    }

    /**
     * The presenter sends 3 when SystemUtils.checkNetWork() reports a connection and 2 when it
     * does not. Code 1 only shows a toast.
     */
    @Override
    public void netWorkError(int code) {
        if (code == 1) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");

        } else if (code == 2) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
            // Undoes the increment from onLoadMore so the next pull asks for the same page again;
            // page 1 is never lowered. Example: loading page 3 fails, pageNo goes back to 2, and
            // the next load-more requests 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();

            View footer = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchTopicNoteAdapter.setFooterView(footer);
            // Only an empty list gets the error view. When rows are already shown, the user keeps
            // them and sees just the toast and the footer.
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                // The retry button is shown here, while setNoDate hides it for the plain
                // no-results case. Pressing it reloads page 1 through onClick.
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }

        } else if (code == 3) {
            // This branch does the same rollback and error view as code 2, but shows no toast and
            // uses the data-error text.
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();

            View footer = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchTopicNoteAdapter.setFooterView(footer);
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
        pageNo++;
        mPresenter.searchTopicNote(searchContent, pageNo, pageSize, 5);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        pageNo = 1;
        mPresenter.searchTopicNote(searchContent, pageNo, pageSize, 5);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noDataBt) {
            pageNo = 1;
            mPresenter.searchTopicNote(searchContent, pageNo, pageSize, 5);
        }

    }

    @Override
    public void searchTopicNote(SearchTopicNoteModel searchTopicNoteModel) {

        // pageNo already holds the page of this reply, so page 1 means a fresh search or refresh
        // and any other value means an append.
        if (pageNo == 1) {

            // The presenter passes null both for a missing result and for an empty record list, so
            // null here means no matches. setNoDate restores the search image and text that an
            // earlier error may have replaced.
            if (searchTopicNoteModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.recyclerOut.setBackgroundResource(R.color.white);
            } else {
                // Clearing before reassigning empties the old list the adapter may still hold.
                // setNewData then points the adapter at the reply's list, which later pages append
                // to.
                records.clear();
                records = searchTopicNoteModel.result.records;
                searchTopicNoteAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
                // When pages equals pageNo this was the last page. Otherwise the no-more flag is
                // cleared, so load-more works again after a refresh that follows an exhausted
                // list.
                if (searchTopicNoteModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (searchTopicNoteModel != null) {
                for (int i = 0; i < searchTopicNoteModel.result.records.size(); i++) {
                    records.add(searchTopicNoteModel.result.records.get(i));
                }
                // The first inserted position is the old record count plus any header rows.
                // Example: 10 rows plus 10 new ones with no header gives start 10 and count 10.
                searchTopicNoteAdapter.notifyItemRangeInserted(records.size() - searchTopicNoteModel.result.records.size() + searchTopicNoteAdapter.getHeaderLayoutCount(), searchTopicNoteModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
                if (searchTopicNoteModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // On later pages, null means the reply held no records, so paging stops. pageNo
                // stays on that empty page.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
