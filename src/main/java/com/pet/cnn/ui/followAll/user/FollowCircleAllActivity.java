/*
 * Shows a paged, refreshable list of recommended circles and keeps each row's follow state in step
 * with follow actions. onCreate sets up the toolbar, the empty state and an adapter over the
 * records list, then asks the presenter for page 1. The presenter answers through followCircleAll
 * with a page or null, or through netWorkError with a type code. Pull-to-refresh resets pageNo to
 * 1 and replaces the list, load-more raises pageNo and appends, and a failed request steps pageNo
 * back. Follow toggles made in the adapter come back here as FollowCircleModel events, which flip
 * followStatus on the matching rows.
 */
package com.pet.cnn.ui.followAll.user;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityFansLayoutBinding;
import com.pet.cnn.ui.circle.home.follow.CircleRecommendFollowModel;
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

public class FollowCircleAllActivity extends BaseActivity<ActivityFansLayoutBinding, FollowCircleAllPresenter> implements FollowCircleAllView, View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    private FollowCircleAllAdapter fansAdapter;
    /**
     * The page the next request asks for: onRefresh resets it to 1, onLoadMore raises it and
     * netWorkError lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    private String fromWhat;
    /**
     * Rows shown by the adapter. Load-more appends here and only notifies the adapter, so it
     * relies on the adapter holding this same list.
     */
    private List<CircleRecommendFollowModel.ResultBean.RecordsBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoadingUtil.showLoading(FollowCircleAllActivity.this);
        getIntent();
        mBinding.includeToolbar.titleName.setText("可能感兴趣的圈子");


        // Prepares the empty-state text and image before any reply arrives, with the retry button
        // hidden. The empty-state container becomes visible only when page 1 comes back null.
        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        fansAdapter = new FollowCircleAllAdapter(mPresenter,this, records );
        mBinding.recycler.setAdapter(fansAdapter);

        mPresenter.followCircleAll(pageNo, pageSize);
    }

    private void setNoDate(){
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText("暂无圈子，快去讨论吧");
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_big);
    }
    private void setError(){
        mBinding.includeNoData.noDataImg.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataDes1.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }
    @Override
    protected FollowCircleAllPresenter createPresenter() {
        return new FollowCircleAllPresenter(this);
    }
    @Override
    protected int getRootViewId() {
        return R.layout.activity_fans_layout;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int type) {
        // Any type other than 2 or 3 only runs hideLoading and the page step-back below.
        hideLoading();
        // Undoes the increment made by onLoadMore, so the next load-more asks for the failed page
        // again. A failure on page 3 leaves pageNo at 2, and the next pull requests 3. On page 1
        // nothing changes.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        // The error view replaces the list only when nothing has loaded yet. Otherwise a toast is
        // shown and the loaded rows stay. Type 3 shows the data-error text and type 2 the
        // no-network text.
        if(type == 3){
            ToastUtil.showAnimToast(FollowCircleAllActivity.this, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if(records.isEmpty()){// 刷新時沒有數據的情況顯示出錯
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }

        }else if(type == 2){
            ToastUtil.showAnimToast(FollowCircleAllActivity.this, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if(records.isEmpty()){// 刷新時沒有數據的情況顯示出錯

                // Unlike the type 3 branch, this sets the image and the network-error text
                // directly instead of calling setError, so noDataImg and noDataDes1 keep whatever
                // visibility they had.
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }
    }
    @Subscribe
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof FollowCircleModel) {

            // The adapter writes the row's circle id into result.id before posting, so this id
            // matches an entry in records.
            setFollowChange(((FollowCircleModel) event).result.id);

        }

    }
    @Override
    public void followCircleAll(CircleRecommendFollowModel data) {
        LoadingUtil.hideDismiss();
        if(pageNo == 1) {//刷新
            // The presenter sends null both for an empty page and for a non-200 code, so either
            // case shows the empty state here.
            if(data == null){
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            }else{
                // records now refers to the page's own list, which is also the list handed to
                // setNewData; later load-more appends go into it.
                records = data.result.records;
                fansAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Re-enables load-more in case an earlier null page ended it with
            // finishLoadMoreWithNoMoreData.
            mBinding.refreshLayout.setNoMoreData(false);//恢复上拉状态
        }else{
            //加载更多
            if(data!=null) {
                for (int i = 0; i < data.result.records.size(); i++) {
                    records.add(data.result.records.get(i));
                }
                // 通知adapter 插入
                fansAdapter.notifyItemRangeInserted((records.size() - data.result.records.size())+fansAdapter.getHeaderLayoutCount(), data.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            }else {

                // pageNo is not stepped back here, unlike in netWorkError; a refresh resets it to
                // 1 and calls setNoMoreData(false).
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId){
            case R.id.titleLeftImage:
                finish();
                // falls through to reload
            case R.id.noDataBt:
                // Retries with the current pageNo, which netWorkError has already stepped back
                // after a failed load-more.
                mPresenter.followCircleAll(pageNo, pageSize);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; if the request fails, netWorkError lowers it again.
        pageNo = pageNo+1;
        mPresenter.followCircleAll(pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.followCircleAll(pageNo, pageSize);
    }
    /**
     * 修改关注状态
     */
    public void setFollowChange(String id) {
        // Scans every row rather than stopping at the first match, so rows with duplicate circle
        // ids are all toggled. Only statuses 0 and 1 flip; any other value is left as it is.
        for(int i = 0; i< records.size();i++){
            if(records.get(i).id.equals(id)){
                CircleRecommendFollowModel.ResultBean.RecordsBean record = records.get(i);
                if(record.followStatus == 0){
                    record.followStatus = 1;
                }else if(record.followStatus == 1){
                    record.followStatus = 0;
                }
                records.set(i,record);

                // Hands the changed record to the adapter at index i, so that row is redrawn from
                // the new followStatus.
                fansAdapter.setData(i, record);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
