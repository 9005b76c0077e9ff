/*
 * Shows the stored user's blacklist as a paged, pull-to-refresh list and lets the user open a
 * blocked member's record page. initView builds the views and the adapter, then initData asks
 * BlackListPresenter for page 1. The presenter answers through getBlackList or netWorkError, which
 * switch between the list and the shared no-data panel. pageNo is the shared paging cursor:
 * refresh and retry reset it to 1, load-more increments it before requesting, and a failed
 * load-more rolls it back. A LiveData observer removes a member from records once PullBlackData
 * reports them as no longer blacklisted.
 */
package com.pet.cnn.ui.setting.blacklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityBlackListLayoutBinding;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BlackListActivity extends BaseActivity<ActivityBlackListLayoutBinding, BlackListPresenter> implements BlackListView,
        View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    private BlackListAdapter blackListAdapter;
    /**
     * Holds the rows on screen. It starts empty and is repointed to the list from each first-page
     * response, so the click and LiveData callbacks search whichever list was assigned last.
     */
    private List<BlackListModel.ResultBean.RecordsBean> records = new ArrayList<>();
    /**
     * Read from SPUtil key "id" in initView. While it is null, no blacklist request is ever sent.
     */
    private String userId;
    /**
     * Page number to request, starting at 1; each page asks for pageSize (10) rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_black_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it sets userId and creates blackListAdapter, and
        // initData uses both.
        initView();
        initData();
    }

    private void initData() {
        // Without a stored id the list stays unloaded and neither listener below is attached.
        if (userId == null) {
            return;
        }
        mPresenter.getBlackList(pageNo, pageSize);
        // Fires for child views the adapter registers, which is the avatar. The size check skips a
        // position beyond the current records.
        blackListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击头像
                if (records != null && records.size() > position) {
                    String userId = records.get(position).memberId;
                    if (!PetStringUtils.isEmpty(userId)) {
                        Intent intent = new Intent(BlackListActivity.this, RecordActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                }
            }
        });

        // Only a change whose isInBlackList() is false removes anything, and it removes just the
        // first record with the same memberId.
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData pullBlackData) {
                if (!pullBlackData.isInBlackList()) {
                    String userId = pullBlackData.getMemberId();
                    for (int i = 0; i < records.size(); i++) {
                        BlackListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                        if (recordsBean.memberId.equals(userId)) {
                            records.remove(i);
                            break;
                        }
                    }
                    blackListAdapter.notifyDataSetChanged();
                }
                // 如果无数据
                if (records == null || records.size() == 0) {
                    setNoDate();
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.recycler.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initView() {
        mBinding.includeToolbar.titleRightImage.setVisibility(View.VISIBLE);

        mBinding.includeToolbar.titleRightImage.setImageResource(R.mipmap.community_convention);
        mBinding.includeToolbar.titleRightImage.setOnClickListener(this);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText("黑名单");
        userId = SPUtil.getString("id");

        // Prepares the no-data panel's empty-blacklist image and text in case page 1 comes back
        // empty.
        setNoDate();
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        blackListAdapter = new BlackListAdapter(userId, mPresenter, this, records);

        mBinding.recycler.setAdapter(blackListAdapter);
    }

    @Override
    protected BlackListPresenter createPresenter() {
        return new BlackListPresenter(this);
    }


    /**
     * Puts back the empty-blacklist look of the shared no-data panel. netWorkError may have
     * swapped in the error image and retry button.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_black_list);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText("你还没有拉黑任何人");
    }


    /**
     * Type 1 only shows the toast. The presenter sends 2 when no network is detected and 3 when a
     * request fails while a network is present.
     */
    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Undoes the increment made by onLoadMore. For example, a failed request for page 3
        // returns pageNo to 2, so the next load-more asks for page 3 again. Page 1 is never
        // decremented.
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo--;
        }
        switch (type) {
            case 1: // 底部
                break;
            case 2://全局
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // The error panel with its retry button replaces the list only when no rows are
                // shown yet. With rows already loaded, the toast is the only feedback.
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);

                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3://局部
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                }
                break;
        }

    }

    @Override
    @Subscribe
    public void onEvent(Object event) {
        super.onEvent(event);
    }


    @Override
    public void getBlackList(BlackListModel model) {
        // A null model means the presenter got no records. On page 1 that shows the empty panel,
        // and on later pages it ends paging.
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                // records is repointed to the new page's list, so later lookups and removals use
                // it.
                records.clear();
                records = model.result.records;
                blackListAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                // For example, pages = 1 ends load-more at once. Otherwise setNoMoreData(false)
                // re-enables load-more after a refresh that follows an exhausted list.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (model != null) {
                blackListAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
                // For example, with pages = 3 the response for pageNo 3 stops further load-more.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImage:
                DialogUtil.showBlackListConfirmDialog(this, getResources().getString(R.string.txt_publish_black_confirm), "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            // The retry button on the error panel restarts from page 1.
            case R.id.noDataBt:
                pageNo = 1;
                if (userId == null) {
                    return;
                }
                mPresenter.getBlackList(pageNo, pageSize);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNo is incremented before the userId check and the request, and netWorkError steps it
        // back if the request fails.
        pageNo++;
        if (userId == null) {
            return;
        }
        mPresenter.getBlackList(pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 1 makes getBlackList replace the rows instead of appending them.
        pageNo = 1;
        if (userId == null) {
            return;
        }
        mPresenter.getBlackList(pageNo, pageSize);
    }
}
