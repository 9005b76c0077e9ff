package com.pet.cnn.ui.main.message.like;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.databinding.ActivityFansLayoutBinding;
import com.pet.cnn.databinding.NewlyFooterLayoutBinding;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewlyLikeActivity extends BaseActivity<ActivityFansLayoutBinding, NewlyLikePresenter> implements NewlyLikeView, OnRefreshLoadMoreListener, View.OnClickListener {
    private List<NewlyLikeModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private NewlyLikeAdapter newlyLikeAdapter;
    private View newlyFooter;
    private NewlyFooterLayoutBinding newlyFooterBinding;

    private String flId = "";// item id
    private int pageNo = 1;
    private int pageSize = 20;

    private int haveUnreadMessage = 0;// 0 加载未读消息  1 加载已读消息
    private boolean isRefresh = false;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_fans_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDate();

    }

    @Override
    protected NewlyLikePresenter createPresenter() {
        return new NewlyLikePresenter(this);
    }


    /**
     * 页面初始数据
     */
    private void initDate() {
        getIntent().getIntExtra("badgeCount", 0);
        mPresenter.newlyLikeUnread(flId, pageSize);
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_like);

        setNoDate();

        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        newlyLikeAdapter = new NewlyLikeAdapter(mPresenter, this, records);
        mBinding.recycler.setAdapter(newlyLikeAdapter);
        newlyFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.newly_footer_layout, null, false);
        newlyFooter = newlyFooterBinding.getRoot();
        newlyFooterBinding.newlyFooterText.setOnClickListener(this);
    }

    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_like);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_newly_like);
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
        if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataDes1.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (haveUnreadMessage == 0) {// 加载未读消息
            if (records.isEmpty()) {
                refreshLayout.finishLoadMore();
            } else {
                // 加载未读消息
                if (newlyLikeAdapter.getFooterLayoutCount() < 1) {
                    flId = records.get(records.size() - 1).id;
                    mPresenter.newlyLikeUnread(flId, pageSize);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        } else if (haveUnreadMessage == 1) {// 加载已读消息
            if (records.isEmpty()) {
                flId = "";
                mPresenter.newlyLikeRead(flId, pageSize);
            } else {
                flId = records.get(records.size() - 1).id;
                mPresenter.newlyLikeRead(flId, pageSize);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;

        haveUnreadMessage = 1;

        flId = "";
        mPresenter.newlyLikeRefresh(flId, pageSize);

        refreshLayout.finishRefresh();
        newlyLikeAdapter.removeFooterView(newlyFooter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:// 重新加载
                flId = "";
                mPresenter.newlyLikeUnread(flId, pageSize);
                break;
            case R.id.newlyFooterText:
                haveUnreadMessage = 1;

                flId = records.get(records.size() - 1).id;
                mPresenter.newlyLikeRead(flId, pageSize);

                mBinding.refreshLayout.setEnableLoadMore(true);
                newlyLikeAdapter.removeFooterView(newlyFooter);
                break;
        }
    }

    @Override
    @Subscribe
    public void onEvent(Object event) {
        super.onEvent(event);
        boolean isFollow = event instanceof FollowModel;
    }

    @Override
    public void getNewlyLike(NewlyLikeModel newlyLikeModel) {

    }

    @Override
    public void newlyLikeRefresh(NewlyLikeModel newlyLikeModel) {
        if (newlyLikeModel == null) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishLoadMore();
        } else {
            if (isRefresh) {
                mBinding.refreshLayout.setEnableLoadMore(true);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                records = newlyLikeModel.result.records;
                newlyLikeAdapter.setNewData(records);
                isRefresh = false;
            } else {
                for (int i = 0; i < newlyLikeModel.result.records.size(); i++) {
                    records.add(newlyLikeModel.result.records.get(i));
                }
                newlyLikeAdapter.notifyItemRangeInserted(records.size() - newlyLikeModel.result.records.size() + newlyLikeAdapter.getHeaderLayoutCount(),
                        newlyLikeModel.result.records.size());
            }
            if (newlyLikeModel.result.hasNext) {
                mBinding.refreshLayout.setNoMoreData(false);
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            mBinding.refreshLayout.finishLoadMore();

        }
    }

    @Override
    public void newlyLikeRead(NewlyLikeModel newlyLikeModel) {
        if (newlyLikeModel == null) {
            if (records.isEmpty()) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            mBinding.refreshLayout.finishLoadMore();
        } else {
            if (isRefresh) {
                mBinding.refreshLayout.setEnableLoadMore(true);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                records = newlyLikeModel.result.records;
                newlyLikeAdapter.setNewData(records);
                isRefresh = false;
            } else {
                for (int i = 0; i < newlyLikeModel.result.records.size(); i++) {
                    records.add(newlyLikeModel.result.records.get(i));
                }
                newlyLikeAdapter.notifyItemRangeInserted(records.size() - newlyLikeModel.result.records.size() + newlyLikeAdapter.getHeaderLayoutCount(),
                        newlyLikeModel.result.records.size());
            }
            if (newlyLikeModel.result.hasNext) {
                mBinding.refreshLayout.setNoMoreData(false);
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void newlyLikeUnread(NewlyLikeModel newlyLikeModel) {
        if (newlyLikeModel == null) {
            haveUnreadMessage = 1;

            flId = "";
            mPresenter.newlyLikeRead(flId, pageSize);
        } else { // 未读点赞数据获取成功
            if (newlyLikeModel.result.isShowButton) {
                if (isRefresh) {
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    records = newlyLikeModel.result.records;
                    newlyLikeAdapter.setNewData(records);
                    isRefresh = false;

                    haveUnreadMessage = 0;

                    if (newlyLikeAdapter.getFooterLayoutCount() < 1) {
                        newlyLikeAdapter.addFooterView(newlyFooter);
                        mBinding.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    for (int i = 0; i < newlyLikeModel.result.records.size(); i++) {
                        records.add(newlyLikeModel.result.records.get(i));
                    }
                    newlyLikeAdapter.notifyItemRangeInserted(records.size() - newlyLikeModel.result.records.size() + newlyLikeAdapter.getHeaderLayoutCount(),
                            newlyLikeModel.result.records.size());
                    haveUnreadMessage = 0;
                    if (newlyLikeAdapter.getFooterLayoutCount() < 1) {
                        newlyLikeAdapter.addFooterView(newlyFooter);
                        mBinding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            } else {
                if (isRefresh) {
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    records = newlyLikeModel.result.records;
                    newlyLikeAdapter.setNewData(records);
                    isRefresh = false;
                } else {
                    for (int i = 0; i < newlyLikeModel.result.records.size(); i++) {
                        records.add(newlyLikeModel.result.records.get(i));
                    }
                    newlyLikeAdapter.notifyItemRangeInserted(records.size() - newlyLikeModel.result.records.size() + newlyLikeAdapter.getHeaderLayoutCount(),
                            newlyLikeModel.result.records.size());
                    if (!newlyLikeModel.result.hasNext) {
                        haveUnreadMessage = 1;
                        if (newlyLikeModel.result.total == records.size()) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        }
        mBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new EventPushModel("PushRefresh", ""));
    }
}
