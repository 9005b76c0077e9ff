/*
 * Shows note search results for one keyword in a two-column staggered grid, paged with
 * pull-to-refresh and load-more. initUI reads the keyword from the arguments and builds the
 * adapter over records. initData, each refresh, the retry button and each load-more call
 * SearchNotePresenter.searchNote with pageNo, and answers come back through searchNote or
 * netWorkError. pageNo and records are the shared state: a first-page answer replaces records,
 * later pages append to them, and a failed later page rolls pageNo back. setLikeChange lets
 * outside code update the like state of notes in place.
 */
package com.pet.cnn.ui.search.result.note;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.RecyclerLayoutBinding;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果--笔记
 */

public class SearchNoteFragment extends BaseFragment<RecyclerLayoutBinding, SearchNotePresenter> implements SearchNoteView, View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Host activity, cast in initUI, so this fragment must sit in a SearchActivity or the cast
     * fails; it is the toast context and shows or hides the loading dialog.
     */
    private SearchActivity searchActivity;
    /**
     * 1-based page last requested: raised before each load-more request, reset to 1 on refresh or
     * retry, and lowered again when a later search page fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String searchContent;//搜索内容
    private SearchNoteAdapter searchNoteAdapter;
    /**
     * Notes shown by the adapter: replaced by the response list on page 1 and appended to on later
     * pages.
     */
    private List<NoteRecommendModel.ResultBean.RecordsBean> records = new ArrayList<>();

    /**
     * Builds a new instance rather than configuring this one; the keyword travels in the arguments
     * bundle under searchContent, which initUI reads back.
     */
    public Fragment getInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        SearchNoteFragment searchNoteFragment = new SearchNoteFragment();
        searchNoteFragment.setArguments(bundle);
        return searchNoteFragment;
    }

    /**
     * 获取布局文件ID
     */
    @Override
    public int getRootViewId() {
        return R.layout.recycler_layout;
    }

    /**
     * 初始化view
     */
    @Override
    public void initUI() {
        searchActivity = (SearchActivity) getActivity();
        // Fills the empty panel with the search-empty picture and text, then keeps it hidden until
        // a response shows there is nothing to list.
        setNoDate();

        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        searchContent = getArguments().getString("searchContent");
        searchNoteAdapter = new SearchNoteAdapter(mPresenter, searchActivity, records, searchContent);
        mBinding.childFollowRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.childFollowRecycler.setAdapter(searchNoteAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);


        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 设置没有数据
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_dynamic);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_note);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //请求搜索内容
        mPresenter.searchNote(searchContent, pageNo, pageSize, 1);
    }

    /**
     * 创建presenter
     */
    @Override
    protected SearchNotePresenter createPresenter() {
        return new SearchNotePresenter(this);
    }

    /**
     * 处理网络错误
     */
    @Override
    public void netWorkError(int type) {
        // Type 1 comes from a failed like, so paging is left alone; for a failed search on a later
        // page the counter steps back so the next load-more asks for the same page again, e.g.
        // page 3 fails, pageNo returns to 2 and the next onLoadMore requests 3.
        if (type != 1 && pageNo > 1) pageNo--;
        if (type == 1) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
        } else if (type == 2) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // Both search-failure branches stop the refresh and load-more animations and attach a
            // freshly inflated footer; the full error panel with its retry button appears only
            // when no notes are on screen.
            View view = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchNoteAdapter.setFooterView(view);

            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchNoteAdapter.setFooterView(view);

            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
        }
    }

    /**
     * 显示Dialog
     */
    @Override
    public void showLoading() {
        searchActivity.showLoading();
    }

    /**
     * 隐藏Dialog
     */
    @Override
    public void hideLoading() {
        searchActivity.hideLoading();
    }

    /**
     * 加载更多
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advance first so the request asks for the next page; netWorkError undoes this if the
        // request fails.
        pageNo++;
        mPresenter.searchNote(searchContent, pageNo, pageSize, 1);
    }

    /**
     * Removes only the first record whose id matches; records with a null id are skipped.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                searchNoteAdapter.remove(i);
                break;
            }
        }
    }

    /**
     * For every record with this id, sets isLiked from unLike (1 means liked, any other value not
     * liked) and the shown count text, then refreshes that adapter position.
     */
    public void setLikeChange(String id, String count, int unLike) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                NoteRecommendModel.ResultBean.RecordsBean likeModel = records.get(i);
                if (unLike == 1) {
                    likeModel.isLiked = true;
                } else {
                    likeModel.isLiked = false;
                }
                likeModel.likedCountText = count;
                records.set(i, likeModel);
                searchNoteAdapter.setData(i, likeModel);
            }
        }
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noDataBt:
                // Retry from the error panel restarts at page 1, so a success replaces the whole
                // list.
                pageNo = 1;
                mPresenter.searchNote(searchContent, pageNo, pageSize, 1);
                break;
        }
    }

    /**
     * 动态搜索回调
     */
    @Override
    public void searchNote(NoteRecommendModel noteRecommendModel) {
        if (pageNo == 1) {
            // null stands for a missing result as well as an empty record list, since the
            // presenter maps all of these to null; setNoDate restores the empty-search picture and
            // text that a network error may have replaced.
            if (noteRecommendModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.recyclerOut.setBackgroundResource(R.color.white);
            } else {
                records.clear();
                // The response list itself becomes records and is handed to the adapter, so later
                // appends go into this list.
                records = noteRecommendModel.result.records;
                searchNoteAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
                // When pages equals 1, load-more is switched off after the first page; otherwise
                // the no-more-data flag is cleared in case an earlier search had set it.
                if (noteRecommendModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);//恢复上拉状态
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (noteRecommendModel != null) {
                for (int i = 0; i < noteRecommendModel.result.records.size(); i++) {
                    records.add(noteRecommendModel.result.records.get(i));
                }
                // The inserted range starts after the old items plus any header rows: with 10 old
                // notes, 10 new ones and no header, records.size() is 20 and the range covers
                // positions 10 to 19. The adapter must be reading this same records list for the
                // notification to match its data.
                searchNoteAdapter.notifyItemRangeInserted(records.size() - noteRecommendModel.result.records.size() + searchNoteAdapter.getHeaderLayoutCount(), noteRecommendModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
                if (noteRecommendModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
            } else {
                // An empty later page ends paging, and pageNo stays at the page that came back
                // empty.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts at page 1, which also makes the presenter stamp a new
        // firstPageVisitTime.
        pageNo = 1;
        mPresenter.searchNote(searchContent, pageNo, pageSize, 1);
    }

    /**
     * destroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
