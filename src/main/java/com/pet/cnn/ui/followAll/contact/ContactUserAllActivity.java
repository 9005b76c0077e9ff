/*
 * Shows the user's address-book friends in a pull-to-refresh, load-more list and lets the user
 * follow or unfollow them through the adapter. The activity keeps the page counter and the row
 * list, and the adapter is built on that same result list, so edits to result followed by a notify
 * call redraw the rows. ContactUserAllPresenter fetches pages and reports back through getMailList
 * or netWorkError. Follow changes come back as FollowModel events on EventBus and are passed to
 * the adapter. Blacklist changes observed through LiveDataManager drop the matching rows.
 */
package com.pet.cnn.ui.followAll.contact;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityContactLayoutBinding;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 通讯录好友列表
 */
public class ContactUserAllActivity extends BaseActivity<ActivityContactLayoutBinding, ContactUserAllPresenter> implements ContactUserAllView, View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    private ContactUserAllAdapter fansAdapter;
    /**
     * Page last requested. It is raised before a load-more request and lowered again in
     * netWorkError if that request fails.
     */
    private int pageNo = 1 ;
    private int pageSize = 20 ;
    private List<ContactUserAllModel.ResultBean.RecordsBean> result = new ArrayList<>();
    /**
     * True only while a load-more request is pending. netWorkError uses it to tell a failed
     * load-more from a failed first page.
     */
    private boolean isLoadMore = false ;
    @Override
    protected int getRootViewId() {
        return R.layout.activity_contact_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mBinding.includeToolbar.titleName.setText("通讯录好友");

        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(ContactUserAllActivity.this));

        fansAdapter = new ContactUserAllAdapter(mPresenter,this,result);
        mBinding.recycler.setAdapter(fansAdapter);

        // The first page is requested only after the views and adapter are set up, since
        // getMailList writes into both.
        mPresenter.getMailList(pageNo,pageSize);

        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData data) {
                String memberId=data.getMemberId();
                // Walks backwards so removing a row does not shift the indexes still to be
                // checked. Every row whose id equals the member id is removed, duplicates
                // included.
                for (int i=result.size()-1;i>=0;i--){
                    if (memberId.equals(result.get(i).id)){
                        result.remove(i);
                    }
                }
                fansAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the empty-list look. The retry button is hidden because an empty address book is not an
     * error.
     */
    private void setNoDate(){
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText("暂无通讯录好友");
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_contact);
    }

    /**
     * Sets the data-error look with every part of the placeholder visible.
     */
    private void setError(){
        mBinding.includeNoData.noDataImg.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataDes1.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    @Override
    protected ContactUserAllPresenter createPresenter() {
        return new ContactUserAllPresenter(this);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void netWorkError(int type) {
        hideLoading();
        // Undoes the page step from onLoadMore so the next load-more or retry asks for the same
        // page. For example, pageNo 2 becomes 3 in onLoadMore and returns to 2 here when that
        // request fails.
        if (isLoadMore && pageNo > 1){
            pageNo--;
        }
        isLoadMore = false ;
        // Code 3 shows the data-error placeholder and code 2 the network-error one. Both replace
        // the list only when no rows are loaded, so rows already shown stay. Other codes only
        // reset the paging state.
        if (type==3){
            ToastUtil.showAnimToast(ContactUserAllActivity.this,"网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (result.isEmpty()){
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }else if (type==2){
            ToastUtil.showAnimToast(ContactUserAllActivity.this,"网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (result.isEmpty()){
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
    public void onEvent(Object obj) {
        super.onEvent(obj);
        // FollowModels posted by the adapter carry the member's memberMailId in id, which
        // setFollowChange uses to find the row.
        if (obj instanceof FollowModel){
            FollowModel followModel= (FollowModel) obj;
            fansAdapter.setFollowChange(followModel.id,followModel);
        }
    }

    /****************************************    接口回调数据     ***********************************************************/
    @Override
    public void getMailList(ContactUserAllModel contactUserAllModel) {

        // Each response, success or empty, closes the loading dialog and clears the load-more
        // flag.
        LoadingUtil.hideDismiss();
        isLoadMore = false ;

        // Page 1 replaces the whole list, while later pages append.
        if (pageNo==1){

            // A null model, a null result or an empty records list all show the empty placeholder.
            // records is read without a null check whenever result is present.
            if (contactUserAllModel != null && contactUserAllModel.result != null && !contactUserAllModel.result.records.isEmpty()){
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                result.clear();
                result.addAll(contactUserAllModel.result.records);
                fansAdapter.notifyDataSetChanged();
                mBinding.refreshLayout.finishRefresh();
            }else {
                setNoDate();
                result.clear();
                fansAdapter.setNewData(result);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            }

            // On page 1, both the refresh and load-more indicators are finished whatever the
            // outcome.
            mBinding.refreshLayout.finishLoadMore();
        }else {
            if (contactUserAllModel!=null && contactUserAllModel.result!=null && !contactUserAllModel.result.records.isEmpty()){
                fansAdapter.addData(contactUserAllModel.result.records);
                mBinding.refreshLayout.finishLoadMore();
            }else {
                // An empty or missing later page tells the refresh layout there is no more data.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    /****************************************    点击事件     ***********************************************************/
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:
                // Retries with the current pageNo, which netWorkError has already stepped back
                // after a failed load-more.
                mPresenter.getMailList(pageNo,pageSize);
                break;
        }
    }


    /****************************************    下拉刷新上拉加载     ***********************************************************/
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        isLoadMore = true ;
        mPresenter.getMailList(pageNo,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 and clears the load-more flag, so the response
        // replaces the list.
        pageNo = 1 ;
        isLoadMore = false ;
        mPresenter.getMailList(pageNo,pageSize);
    }

}
