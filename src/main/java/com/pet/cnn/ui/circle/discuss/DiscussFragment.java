/*
 * Shows the paged discussion list of one circle, whose id arrives through the fragment arguments
 * built by getInstance. initData requests page 1 through DiscussPresenter. The presenter calls
 * back discussList with a model, or with null when the page has no records, and calls netWorkError
 * with a code when the request fails. pageNo is the shared cursor: load-more increments it before
 * requesting, a failure rolls it back, and retry or the refreshDiscuss event resets it to 1. The
 * no-data panel replaces the recycler when the first page is empty or fails while nothing is
 * shown.
 */
package com.pet.cnn.ui.circle.discuss;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentDiscussBinding;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 圈子-话题/帖子
 * */
public class DiscussFragment extends BaseFragment<FragmentDiscussBinding, DiscussPresenter> implements DiscussView, View.OnClickListener, OnLoadMoreListener {

    /**
     * Cast from the host, so the fragment must be attached to a CircleDetailActivity; loading
     * indicators are delegated to it.
     */
    private CircleDetailActivity activity;
    private DiscussAdapter discussAdapter;
    private String id;
    /**
     * Next page to request, starting at 1; discussList and netWorkError read it to tell a first
     * load from a load-more.
     */
    private int  pageNo = 1;
    private int pageSize = 10;
    /**
     * Rows the adapter shows; replaced by the first page's list and searched when a discussion is
     * deleted.
     */
    private List<DiscussListModel.ResultBean.RecordsBean> records;

    public static DiscussFragment getInstance(String id) {
        DiscussFragment discussFragment = new DiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        discussFragment.setArguments(bundle);
        return discussFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_discuss;
    }


    @Override
    protected DiscussPresenter createPresenter() {
        return new DiscussPresenter(this);
    }

    @Override
    public void initUI() {
        activity = (CircleDetailActivity) getActivity();
        // The panel starts in its empty state but stays hidden until a load reports no data or an
        // error.
        setNoDate();
        records = new ArrayList<>();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        discussAdapter = new DiscussAdapter(records, getActivity());
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(discussAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(activity, 1);
        recycleViewDivider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(recycleViewDivider);

    }

    /**
     * Empty state hides the retry button, unlike setError and setNoNetWork, which show it so that
     * onClick can reload page 1.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_discuss_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_user_homepage_discuss_title);
    }

    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void initData() {
        id = getArguments().getString("id");
        mPresenter.discussList(id,pageNo,pageSize);

    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(activity,"网络连接出错~");
        // Type 1 only hides loading and shows the toast. The presenter sends type 2 or 3 depending
        // on SystemUtils.checkNetWork, and the two differ only in the panel text.
        if (type ==1){
        }else if (type ==2){
            // Undoes the increment made by onLoadMore so the next load-more asks for the same page
            // again: a failed page 3 leaves pageNo at 2. Page 1 is never lowered.
            if (pageNo > 1){
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerFailureView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            discussAdapter.setFooterView(footerFailureView);
            // The error panel replaces the list only when nothing has been loaded yet; otherwise
            // the existing rows stay and only the footer changes.
            if (records.isEmpty()){
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }else if (type ==3){
            if (pageNo > 1){
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerFailureView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            discussAdapter.setFooterView(footerFailureView);
            if (records.isEmpty()){
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void discussList(DiscussListModel t) {
        // A null model means the presenter found no result or an empty records list.
        if (pageNo == 1) {
            if (t == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records.clear();
                // records now refers to the first page's list, which setNewData hands to the
                // adapter.
                records = t.result.records;
                discussAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // pages is the server's total page count. When it equals the page just loaded (for
                // example pages 1 on page 1), load-more is closed; otherwise it is reopened after
                // any earlier no-more-data state.
                if (t.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);

                }
            }
        } else {
            if (t != null) {
                discussAdapter.addData(t.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (t.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page is treated as the end of the list.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.noDataBt) {
            pageNo =1;
            mPresenter.discussList(id,pageNo,pageSize);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; netWorkError decrements it again if the request fails.
        pageNo++;
        mPresenter.discussList(id,pageNo,pageSize);
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        // A plain string event triggers a reload from page 1.
        if(object.equals("refreshDiscuss")){
            pageNo = 1;
            mPresenter.discussList(id, pageNo, pageSize);
        }else if (object instanceof DeleteArticleModel){//文章删除
            DeleteArticleModel deleteArticleModel = (DeleteArticleModel) object;
            setDeleteChange(deleteArticleModel.result);
        }
    }

    /**
     * The parameter shadows the circle id field. Only the first row whose id matches is removed,
     * and the loop stops right after because removal shifts the later indices; rows with a null id
     * are skipped.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(id)) {
                    discussAdapter.remove(i);
                    break;
                }
            }
        }
    }
}
