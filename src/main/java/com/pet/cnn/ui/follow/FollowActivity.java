/*
 * Shows the members that a given user follows, as a paged list driven by a refresh layout and
 * FollowUserPresenter. It decides between the signed-in user's own list and another user's list.
 * It does this by comparing the intent's "userId" with the "id" stored in SPUtil. pageNo tracks
 * the last page asked for, and the response callbacks use it to replace records on page 1 and
 * append to records on later pages. Error callbacks roll pageNo back. Blacklist LiveData updates
 * and EventBus FollowModel and LoginModel events patch rows in place or reload the list from page
 * 1.
 */
package com.pet.cnn.ui.follow;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityFansLayoutBinding;
import com.pet.cnn.ui.follow.user.FollowUserAdapter;
import com.pet.cnn.ui.follow.user.FollowUserModel;
import com.pet.cnn.ui.follow.user.FollowUserPresenter;
import com.pet.cnn.ui.follow.user.FollowUserView;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowActivity extends BaseActivity<ActivityFansLayoutBinding, FollowUserPresenter> implements View.OnClickListener, FollowView, OnRefreshLoadMoreListener, FollowUserView {

    /**
     * pageNo is the page last requested: load-more raises it before the request, refresh, retry
     * and login reset it to 1, and error codes 2 and 3 lower it again. pageSize stays 10.
     */
    private int pageNo = 1, pageSize = 10;

    private String appUserId;
    private String userId;
    private FollowUserAdapter followUserAdapter;
    /**
     * Passed to the adapter at construction, then replaced by the response list on each first page
     * and appended to in place on later pages.
     */
    private List<FollowUserModel.ResultBean.RecordsBean> records = new ArrayList<>();

    /**
     * Set only in initData; the blacklist observer uses it to remove rows from the user's own list
     * but only redraw them on another user's list.
     */
    private boolean isMyself;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_fans_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected FollowUserPresenter createPresenter() {
        return new FollowUserPresenter(this);
    }

    @Override
    public void netWorkError(int code) {
        //1.关注//2没有网络 //3.网络错误
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Code 1 only shows the toast. Codes 2 and 3 undo the page increment and stop both refresh
        // indicators, and they show the error panel only when no rows are loaded. Example: a
        // failed load-more of page 3 sets pageNo back to 2, so the next load-more asks for page 3
        // again.
        if (code == 1) {
        } else if (code == 2) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (code == 3) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
        }
    }


    private void initView() {
        mBinding.includeToolbar.titleName.setText("关注");
        appUserId = SPUtil.getString("id");
        userId = getIntent().getStringExtra("userId");
        setNoDate();
        mBinding.refreshLayout.setBackgroundResource(R.color.white);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        followUserAdapter = new FollowUserAdapter(userId, mPresenter, this, records);
        mBinding.recycler.setAdapter(followUserAdapter);
    }

    private void initData() {
        records.clear();
        // With no userId nothing is requested, and the blacklist observer below is never
        // registered.
        if (userId == null) {
            return;
        }
        if (userId.equals(appUserId)) {
            mPresenter.getFollowUser(pageNo, pageSize);
            isMyself = true;
        } else {
            mPresenter.getOtherFollowUser(userId, pageNo, pageSize);
            isMyself = false;
        }

        // For each row whose id matches the changed member, this stores the new blacklist flag. A
        // row that becomes blacklisted while followed has its followStatus set to 0, and a
        // FollowModel carrying that status goes out on EventBus. On the user's own list a
        // blacklisted row is then removed through the adapter; otherwise the row is only redrawn.
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData data) {
                String memberId = data.getMemberId();
                for (int i = 0; i < records.size(); i++) {
                    FollowUserModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    if (memberId.equals(recordsBean.id)) {
                        recordsBean.isPullBlack = data.isInBlackList();

                        // The followStatus check stops a FollowModel being posted for a row that
                        // already shows status 0.
                        if (recordsBean.isPullBlack && recordsBean.followStatus != 0) {
                            recordsBean.followStatus = 0;
                            FollowModel followModel = new FollowModel();
                            FollowModel.ResultBean resultBean = new FollowModel.ResultBean();
                            resultBean.followStatus = recordsBean.followStatus;
                            resultBean.isEachFollow = recordsBean.isEachFollow;
                            followModel.result = resultBean;
                            followModel.id = recordsBean.id;
                            EventBus.getDefault().post(followModel);
                        }
                        if (data.isInBlackList()) {
                            if (isMyself) {
                                followUserAdapter.remove(i);
                            } else {
                                followUserAdapter.notifyItemChanged(i);
                            }

                        } else {
                            followUserAdapter.notifyItemChanged(i);
                        }

                    }
                }

                // Once the matching rows are handled, an empty list switches to the no-data panel.
                if (records.size() == 0) {
                    setNoDate();
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.recycler.setVisibility(View.GONE);
                }

            }
        });
    }

    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow_user);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_follow_user_text_other);
    }

    /**
     * Shows the login success toast for message 0, which onEvent sends 500 ms after a LoginModel
     * arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtil.showAlwaysAnimToast(FollowActivity.this, "登录成功");
            }
        }
    };

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        if (object instanceof FollowModel) {
            FollowModel followModel = (FollowModel) object;
            setFollowChange(followModel);
        } else if (object instanceof LoginModel) {
            // After login the list is cleared and reloaded from page 1 with the current pageSize.
            mHandler.sendEmptyMessageDelayed(0, 500);
            // Clearing the rows and notifying the adapter before the reload removes the old rows
            // while the new page loads.
            records.clear();
            followUserAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (userId == null) {
                return;
            }
            if (userId.equals(appUserId)) {
                mPresenter.getFollowUser(pageNo, pageSize);
            } else {
                mPresenter.getOtherFollowUser(userId, pageNo, pageSize);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:
                // The retry button asks for page 1 again without clearing records; the page-1
                // callback then replaces them.
                pageNo = 1;
                if (userId == null) {
                    return;
                }
                if (userId.equals(appUserId)) {
                    mPresenter.getFollowUser(pageNo, pageSize);
                } else {
                    mPresenter.getOtherFollowUser(userId, pageNo, pageSize);
                }
                break;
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised first, so the response callbacks see the page just requested
        // and error codes 2 and 3 can lower it again.
        pageNo++;
        if (userId == null) {
            return;
        }
        if (userId.equals(appUserId)) {
            mPresenter.getFollowUser(pageNo, pageSize);
        } else {
            mPresenter.getOtherFollowUser(userId, pageNo, pageSize);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        if (userId == null) {
            return;
        }
        if (userId.equals(appUserId)) {
            mPresenter.getFollowUser(pageNo, pageSize);
        } else {
            mPresenter.getOtherFollowUser(userId, pageNo, pageSize);
        }
    }

    @Override
    public void getFollowUser(FollowUserModel followUserModel) {
        // A null first page is treated as empty: the no-data panel is shown and load-more stays
        // enabled through setNoMoreData(false).
        if (pageNo == 1) {
            if (followUserModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.setNoMoreData(false);
            } else {
                records = followUserModel.result.records;
                followUserAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);

                // pages equal to pageNo marks the last page. Example: pages 1 on page 1 disables
                // load-more at once, while pages 3 keeps it enabled.
                if (followUserModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();

        } else {
            if (followUserModel != null) {
                for (int j = 0; j < followUserModel.result.records.size(); j++) {
                    records.add(followUserModel.result.records.get(j));
                }
                // The insert position is the new size minus the added count, plus the header
                // count. Example: 10 rows held, 10 added and no headers gives size 20, start 10
                // and count 10.
                followUserAdapter.notifyItemRangeInserted(records.size() - followUserModel.result.records.size()
                        + followUserAdapter.getHeaderLayoutCount(), followUserModel.result.records.size());
                if (followUserModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mBinding.refreshLayout.finishLoadMore();

            } else {
                // A null later page is treated as the end of the list, and pageNo keeps the page
                // that came back empty.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }

    @Override
    public void getOtherFollowUser(FollowUserModel followUserModel) {
        // Same handling as getFollowUser for another user's list, except that a null first page
        // only stops the refresh and leaves load-more as it was.
        if (pageNo == 1) {
            if (followUserModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records = followUserModel.result.records;
                followUserAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                if (followUserModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (followUserModel != null) {
                for (int j = 0; j < followUserModel.result.records.size(); j++) {
                    records.add(followUserModel.result.records.get(j));
                }
                followUserAdapter.notifyItemRangeInserted(records.size() - followUserModel.result.records.size()
                        + followUserAdapter.getHeaderLayoutCount(), followUserModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
                if (followUserModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Updates each row whose id matches the event. On the user's own list the incoming
     * followStatus is inverted, and on another user's list it is copied. Example: on the own list,
     * an event with followStatus 1 sets the row to 0, and any other value sets 1. isEachFollow is
     * always copied, and setData makes the adapter redraw the row.
     */
    public void setFollowChange(FollowModel followModel) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(followModel.id)) {
                FollowUserModel.ResultBean.RecordsBean recordsBean = records.get(i);
                if (userId.equals(appUserId)) {
                    //我个人信息界面
                    if (followModel.result.followStatus == 1) {
                        recordsBean.followStatus = 0;
                    } else {
                        recordsBean.followStatus = 1;
                    }
                } else {
                    //其他人信息界面
                    recordsBean.followStatus = followModel.result.followStatus;
                }
                recordsBean.isEachFollow = followModel.result.isEachFollow;
                records.set(i, recordsBean);
                followUserAdapter.setData(i, recordsBean);
            }
        }
    }
}
