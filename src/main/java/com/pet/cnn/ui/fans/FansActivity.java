/*
 * Shows a paged list of followers for the user id passed in the intent, loading pages through
 * FansPresenter and handing rows to FansAdapter. If that id equals the logged-in id stored in
 * SPUtil, the presenter's getFans path is used; otherwise getOtherFans is used, and the presenter
 * answers through the matching callback with each page. records is handed to the adapter at
 * creation and replaced by each first page. pageNo is the one cursor that refresh, load-more,
 * retry and error handling all move. Blacklist changes arrive through LiveDataManager and follow
 * changes through EventBus, and both patch rows in place.
 */
package com.pet.cnn.ui.fans;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityFansLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FansActivity extends BaseActivity<ActivityFansLayoutBinding, FansPresenter>
        implements FansView, View.OnClickListener, OnRefreshListener , OnRefreshLoadMoreListener {


    /**
     * Rows in display order. They are passed to the adapter at creation, swapped for each first
     * page's list, and searched by id when blacklist or follow changes arrive.
     */
    private List<FansModel.ResultBean.RecordsBean> records = new ArrayList<>();
    /**
     * One-based page cursor. It is set to 1 on refresh, retry and login, raised by load-more, and
     * lowered again by netWorkError when a page above 1 fails, so the next load-more asks for the
     * same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String userId;
    /**
     * Logged-in user's id read from SPUtil. Comparing it with userId chooses the own-list request
     * or the other-user request.
     */
    private String appUserId;
    private FansAdapter fansAdapter;
    /**
     * Decides in the blacklist listener whether a blocked row is removed or only redrawn.
     */
    private boolean isMyself; // 是否是自己的粉丝


    @Override
    protected int getRootViewId() {
        return R.layout.activity_fans_layout;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super .onCreate(saveInstanceState);
        initView();
        initData();
    }

    /**
     * Builds a new adapter and sends the first request. It runs on create and again after a
     * LoginModel event, so the adapter and the blacklist observer are set up anew each time. With
     * no userId extra it stops after building the empty adapter, and no request or observer is
     * made.
     */
    private void initData() {
        userId = getIntent().getStringExtra("userId");
        setNoDate();
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        fansAdapter = new FansAdapter(userId,mPresenter,this,records);
        mBinding.recycler.setAdapter(fansAdapter);
        appUserId = SPUtil.getString("id");
        if (userId == null) {
            return;
        }
        if (userId.equals(appUserId)) {
            isMyself = true;
            mPresenter.getFans(pageNo,pageSize);
        } else {
            isMyself = false;
            mPresenter.getOtherFans(userId, pageNo,pageSize);
        }
        // For each blacklist change, finds rows whose id matches memberId. Blocking a followed row
        // zeroes its followStatus and posts a FollowModel so other screens drop the follow too. On
        // the own list a blocked row is removed, elsewhere it is redrawn with the blocked label,
        // and unblocking only redraws it.
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData pullBlackData) {
                String memberId = pullBlackData.getMemberId();
                for (int i = 0; i < records.size(); i++) {
                    FansModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    if (memberId.equals(recordsBean.id)) {
                        recordsBean.isPullBlack = pullBlackData.isInBlackList();
                        if(recordsBean.isPullBlack && recordsBean.followStatus != 0){
                            recordsBean.followStatus = 0;
                            // 拉黑后取消关注主页更新
                            FollowModel followModel = new FollowModel();
                            FollowModel.ResultBean resultData = new FollowModel.ResultBean();
                            resultData.followStatus = recordsBean.followStatus;
                            resultData.isEachFollow = recordsBean.isEachFollow;
                            followModel.result = resultData;
                            followModel.id = recordsBean.id;
                            EventBus.getDefault().post((followModel));
                        }
                        if(pullBlackData.isInBlackList()){
                            if(isMyself){ // 自己的拉黑后移除
                                fansAdapter.remove(i);
                            }else{
                                fansAdapter.notifyItemChanged(i);
                            }
                        }else{// 取消拉黑
                            fansAdapter.notifyItemChanged(i);
                        }
                    }
                }
                // If removals emptied the list, the empty state replaces the recycler.
                if (records.size() == 0) {
                    setNoDate();
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.recycler.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText("粉丝");
    }

    @Override
    protected FansPresenter createPresenter() {
        return new FansPresenter(this);
    }

    /**
     * Sets up the "no followers" empty state with its retry button hidden. The text depends on
     * whether the list belongs to the logged-in user. Callers still make noDataOut visible
     * themselves.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_newly_fans);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        if (userId != null && userId.equals(SPUtil.getString("id"))) {
            mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_fans_user_title);
        } else {
            mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_fans_other_title);
        }
    }


    @Override
    public void netWorkError(int type) {

        ToastUtil.showAnimToast(FansActivity.this,"网络连接出错~");
        // Type 1 only shows the toast. Types 2 (network) and 3 (bad data) end the spinners and
        // step back the page. With nothing loaded, they also show an error screen whose retry
        // button leads to onClick.
        switch (type) {
            case 1:
                break;
            case 2: // 网络错误
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore. For example, if page 3 fails, pageNo goes
                // back to 2 and the next load-more asks for 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3: // 数据出错
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (pageNo > 1) {
                    pageNo--;
                }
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
    public void onEvent(Object object) {
        super.onEvent(object);
        // A FollowModel patches the matching row, while a LoginModel reloads from page 1 so the
        // list reflects the new login.
        if (object instanceof FollowModel) {
            setFollowChange((FollowModel) object);
        } else if (object instanceof LoginModel) {
            pageNo = 1;
            initData();
        }
    }

    @Override
    public void getFans(FansModel data) {
        // First page (initial load, refresh or retry): null data means an empty list and shows the
        // empty state; otherwise the page replaces the whole list.
        if (pageNo == 1) {
            if (data == null) { // 首次加载无数据
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records = data.result.records;
                fansAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                // When the server's page count equals the current page, nothing more can load. For
                // example, pages 1 on page 1 locks load-more, while pages 3 re-enables it.
                if (data.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (data != null) {
                for (int i = 0; i < data.result.records.size(); i++) {
                    records.add(data.result.records.get(i));
                }
                // The start index counts adapter headers before the list. For example, 10 old rows
                // plus 10 new with no header gives start 10, count 10.
                fansAdapter.notifyItemRangeInserted(records.size() - data.result.records.size() +
                        fansAdapter.getHeaderLayoutCount(), data.result.records.size());

                mBinding.refreshLayout.finishLoadMore();
                if (data.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null later page is taken as the end of the list.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Same page-1 and later-page handling as getFans, used for another user's list; later pages go
     * through the adapter's addData instead of manual inserts.
     */
    @Override
    public void getOtherFans(FansModel data) {
        if (pageNo == 1) {
            if (data == null) { // 首次加载无数据
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records.clear();
                records = data.result.records;
                fansAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                if (data.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (data != null) {
                // records is the adapter's list, so it grows with the new page
                fansAdapter.addData(data.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (data.result.pages == pageNo) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage: // 返回
                finish();
                break;
            case R.id.noDataBt:// 重新请求
                // Retry from the error screen restarts at page 1, making the same own-or-other
                // choice as initData.
                pageNo = 1;
                if (userId == null) {
                    return;
                }
                if (userId.equals(appUserId)) {
                    mPresenter.getFans(pageNo, pageSize);
                } else {
                    mPresenter.getOtherFans(userId, pageNo, pageSize);
                }
                break;
        }
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo moves to the page being requested; netWorkError moves it back if that request
        // fails.
        pageNo++;
        if (userId == null) {
            return;
        }
        if (userId.equals(appUserId)) {
            mPresenter.getFans(pageNo, pageSize);
        } else {
            mPresenter.getOtherFans(userId, pageNo, pageSize);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so the callbacks replace the list rather than append
        // to it.
        pageNo = 1;
        if (userId == null) {
            return;
        }
        if (userId.equals(appUserId)) {
            mPresenter.getFans(pageNo, pageSize);
        } else {
            mPresenter.getOtherFans(userId, pageNo, pageSize);
        }
    }

    /**
     * Copies followStatus and isEachFollow from a follow result into every row whose id matches
     * followModel.id. Each matching row is handed to the adapter's setData at its position; rows
     * without a match are left alone.
     */
    public void setFollowChange(FollowModel followModel) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(followModel.id)) {
                FansModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.isEachFollow = followModel.result.isEachFollow;
                recordsBean.followStatus = followModel.result.followStatus;
                records.set(i, recordsBean);
                fansAdapter.setData(i, recordsBean);
            }
        }
    }

}
