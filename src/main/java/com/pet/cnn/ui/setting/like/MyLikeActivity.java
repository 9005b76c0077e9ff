/*
 * Shows a member's liked articles in a two-column grid. A presenter loads them in pages of 20 and
 * hands each page back through dynamicLikeList. The pageNo field is shared by refresh, load-more,
 * retry and error handling. It is set to 1 or incremented before each request, and stepped back
 * when page two or later fails. Events for cancelled likes and deleted articles remove entries
 * from the list and show an empty-state panel when none remain. setLikeChange updates the like
 * state of matching entries in place.
 */
package com.pet.cnn.ui.setting.like;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityMyLikeBinding;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.DynamicListModel.ResultBean.RecordsBean;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我赞过的..
public class MyLikeActivity extends BaseActivity<ActivityMyLikeBinding,MyLikePresenter> implements MyLikeView, OnRefreshLoadMoreListener , View.OnClickListener {

    /**
     * Reassigned to the first page's list in dynamicLikeList; netWorkError, setDeleteChange and
     * setLikeChange read this field rather than topicNewAdapter.getData().
     */
    private List<RecordsBean> records = new ArrayList<>();
    private MyLikeAdapter topicNewAdapter;
    /**
     * One-based page of the latest request; dynamicLikeList decides between replacing and
     * appending by this value, so it must be updated before each call to getLikeList.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String memberId;
    @Override
    protected MyLikePresenter createPresenter() {
        return new MyLikePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_my_like;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        initData();
    }

    public void initUI(){
        // Read once and passed unchanged to every page request and to the adapter.
        memberId = getIntent().getStringExtra("intent_memberId");

        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout does not move items between columns to close gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.recycler.setLayoutManager(manager);
        topicNewAdapter = new MyLikeAdapter(mPresenter, this, records,memberId);

        mBinding.recycler.setAdapter(topicNewAdapter);
        initTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelLikeEvent(EventCancelLiked event) {
        List<RecordsBean> likeList = topicNewAdapter.getData();
        if (null != mPresenter && null != likeList) {
            List<String> ids = event.getArticleIds();
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i);
                for (int j = likeList.size() - 1; j >= 0; j--) {
                    if (id.equals(likeList.get(j).id)) {
                        likeList.remove(j);
                        break;
                    }
                }
            }
            // Notified once after all removals instead of once per removed item.
            topicNewAdapter.notifyDataSetChanged();
            // An emptied list shows the no-data panel with its retry button hidden by setNoData.
            if (likeList.size() == 0) {
                setNoData();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            }
        }
    }


    private void initTitle() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText("我赞过的");
    }

    private void setNoData(){
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_my_like);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_like_dynamic_title);
    }

    private void setError(){
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    private void setNoNetWork(){
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    public void initData() {
        mPresenter.getLikeList(memberId,pageNo,pageSize);
    }

    @Override
    public void onEvent(Object event) {
        // The deleted article's id travels in result and is matched against records.
        super.onEvent(event);
        if (event instanceof DeleteArticleModel){
            DeleteArticleModel delete = (DeleteArticleModel) event;
            setDeleteChange(delete.result);
        }
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading1(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.titleLeftImage) {
            this.finish();
        } else if (id == R.id.noDataBt) {
            //重新加载数据
            showLoading();
            pageNo = 1;
            mPresenter.getLikeList(memberId,pageNo,pageSize);
        }
    }


    @Override
    public void netWorkError(int type) {
        // Undoes the increment made by onLoadMore. If page 3 fails, pageNo drops back to 2, so the
        // next load-more asks for page 3 again. Page 1 is never decremented.
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo--;
        }
        if (type == 1) {
            ToastUtil.showAnimToast(this, "网络连接出错~");
        } else if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // A fresh footer view is inflated on every failure and passed to setFooterView.
            View view = View.inflate(this, R.layout.refresh_footer, null);
            topicNewAdapter.setFooterView(view);
            // The full-screen error panel appears only when nothing has loaded yet; otherwise the
            // items already shown stay visible.
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(this, R.layout.refresh_footer, null);
            topicNewAdapter.setFooterView(view);
            if (records.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; netWorkError rolls it back on failure.
        pageNo++;
        mPresenter.getLikeList(memberId,pageNo,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.getLikeList(memberId,pageNo,pageSize);
    }

    @Override
    public void dynamicLikeList(DynamicListModel model) {
        if (pageNo == 1) {
            // A null first page is treated as having no likes.
            if (model == null ) {
                setNoData();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();

            } else{
                // clear() empties the old list object, and then the field is pointed at the
                // response's own list.
                records.clear();
                records = model.result.records;
                topicNewAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // Reaching the last page disables further load-more. For example, pages = 1 on the
                // first load ends paging at once. Otherwise setNoMoreData(false) re-enables it
                // after an earlier refresh had turned it off.
                if (model.result.pages==pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        }else {
            if (model!=null) {
                // Later pages are appended through the adapter.
                topicNewAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (model.result.pages==pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                // A null later page ends paging, and pageNo keeps the incremented value.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    //删除回调
    private void setDeleteChange(String result) {
        // Only the first matching entry is removed, then the list is reloaded from the first page.
        for (int i = 0; i < records.size(); i++) {
            // Entries with a null id are skipped.
            if (records.get(i).id!=null && records.get(i).id.equals(result)) {
                topicNewAdapter.remove(i);
                pageNo = 1;
                // Setting pageNo to 1 is what makes dynamicLikeList replace the list with the
                // reloaded page rather than append it.
                mPresenter.getLikeList(memberId,pageNo,pageSize);
                break;
            }
        }
    }

    //点赞回调
    public void setLikeChange(String result,String likedCount,int isLiked) {
        // Unlike setDeleteChange, there is no break here, so every entry with the matching id is
        // updated.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id!=null && records.get(i).id.equals(result)) {
                RecordsBean recordsBean = records.get(i);
                // Only 1 counts as liked; any other value clears the flag.
                if (isLiked==1) {
                    recordsBean.isLiked = true;
                }else {
                    recordsBean.isLiked = false;
                }
                // The count is stored as display text exactly as received.
                recordsBean.likedCountText = likedCount;
                records.set(i, recordsBean);
                // The adapter is refreshed at the same index i found in records.
                topicNewAdapter.setData(i, recordsBean);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
    }
}
