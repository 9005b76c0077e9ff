/*
 * Shows a paged list of fan records that is filled in two phases: first unread entries, then read
 * ones. initDate sends the first unread request. newlyFansUnread, newlyFansRead and
 * newlyFansRefresh are the presenter callbacks, and each one either replaces records when
 * isRefresh is set or appends a page and notifies only the inserted range. haveUnreadMessage
 * chooses which request onLoadMore sends, and flId, taken from the last record, is the paging
 * cursor. Follow and block changes arrive through EventBus and LiveData and are written into the
 * matching rows in place.
 */
package com.pet.cnn.ui.main.message.newlyFans;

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
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view and as the refresh, load-more and click listener for its own
 * layout.
 */
public class NewlyFansActivity extends BaseActivity<ActivityFansLayoutBinding, NewlyFansPresenter> implements NewlyFansView, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Rows shown by the adapter. A refresh replaces it with the response list and later pages
     * append to it; the flId of its last element is the cursor for the next request.
     */
    private List<NewlyFansModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private NewlyFooterLayoutBinding newlyFooterBinding;
    private NewlyFansAdapter newlyFansAdapter;
    private View newlyFooter;
    /**
     * Paging cursor sent to the presenter; an empty value means start from the first page.
     */
    private String flId = "";
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Phase flag: 0 makes onLoadMore fetch more unread entries and 1 makes it fetch read entries.
     * It becomes 1 when unread entries run out, on refresh, or when the footer is tapped.
     */
    private int haveUnreadMessage = 0;
    /**
     * When true, the next successful response replaces records instead of appending. Each success
     * path clears it, and so does netWorkError.
     */
    private boolean isRefresh = false;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_fans_layout;
    }

    @Override
    protected NewlyFansPresenter createPresenter() {
        return new NewlyFansPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDate();
    }

    /**
     * Sends the first unread request with an empty cursor, then registers a block-list listener
     * with this activity passed as owner.
     */
    private void initDate() {
        int badgeCount = getIntent().getIntExtra("badgeCount", 0);
        mPresenter.newlyFansUnread(flId, pageSize);
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData data) {
                String memberId = data.getMemberId();
                for (int i = 0; i < records.size(); i++) {
                    NewlyFansModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    // Compares the changed member with each row's id, and every matching row is
                    // updated, not just the first.
                    if (memberId.equals(recordsBean.id)) {
                        recordsBean.isPullBlack = data.isInBlackList();
                        // Blocking a followed user drops the follow: followStatus becomes 0 and a
                        // FollowModel with that state is posted, which also reaches this
                        // activity's onEvent.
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
                        // Rebinds the row even when only isPullBlack changed, so the button shows
                        // the block state.
                        newlyFansAdapter.notifyItemChanged(i);
                    }
                }
            }
        });

    }

    @Override
    public void getNewlyFans(NewlyFansModel newlyFansModel) {

    }

    @Override
    public void newlyFansUnread(NewlyFansModel newlyFansModel) {
        // A null model moves straight to the read phase: unread entries count as finished and
        // reading starts from the first page.
        if (newlyFansModel == null) {
            haveUnreadMessage = 1;
            flId = "";
            mPresenter.newlyFansRead(flId, pageSize);
        } else {
            // isShowButton ends the unread phase with a tappable footer. Load-more is turned off,
            // so the user has to tap the footer to go on to read entries.
            if (newlyFansModel.result.isShowButton) {
                if (isRefresh) {
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    records = newlyFansModel.result.records;
                    newlyFansAdapter.setNewData(records);
                    isRefresh = false;
                    haveUnreadMessage = 0;

                    // Adds the footer only once, because this callback can run again after an
                    // append.
                    if (newlyFansAdapter.getFooterLayoutCount() < 1) {
                        newlyFansAdapter.addFooterView(newlyFooter);
                        mBinding.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    for (int i = 0; i < newlyFansModel.result.records.size(); i++) {
                        records.add(newlyFansModel.result.records.get(i));
                    }
                    // Start position of the new rows, counting headers. For example, with 20 rows
                    // already shown, 20 new rows and no header, 40 - 20 + 0 = 20.
                    newlyFansAdapter.notifyItemRangeInserted(records.size() - newlyFansModel.result.records.size() + newlyFansAdapter.getHeaderLayoutCount(), newlyFansModel.result.records.size());
                    haveUnreadMessage = 0;

                    if (newlyFansAdapter.getFooterLayoutCount() < 1) {
                        newlyFansAdapter.addFooterView(newlyFooter);
                        mBinding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            } else {
                if (isRefresh) {
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    records = newlyFansModel.result.records;
                    newlyFansAdapter.setNewData(records);
                    isRefresh = false;
                } else {
                    for (int i = 0; i < newlyFansModel.result.records.size(); i++) {
                        records.add(newlyFansModel.result.records.get(i));
                    }
                    newlyFansAdapter.notifyItemRangeInserted(records.size() - newlyFansModel.result.records.size() + newlyFansAdapter.getHeaderLayoutCount(), newlyFansModel.result.records.size());
                    // When unread pages run out and no footer is shown, this switches to the read
                    // phase so the next load-more asks for read entries. Load-more stops
                    // completely only when the server total equals the number of rows shown.
                    if (!newlyFansModel.result.hasNext) {
                        haveUnreadMessage = 1;
                        if (newlyFansModel.result.total == records.size()) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        }
        // Runs on every branch, the null one included, so the load-more indicator always closes.
        mBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void newlyFansRefresh(NewlyFansModel newlyFansModel) {
        // A null result from a refresh shows the no-data view with its fan text and hides the
        // list.
        if (newlyFansModel == null) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishLoadMore();
        } else {
            if (isRefresh) {
                // A refresh turns load-more back on, since the unread phase may have turned it off
                // behind the footer.
                mBinding.refreshLayout.setEnableLoadMore(true);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                records = newlyFansModel.result.records;
                newlyFansAdapter.setNewData(records);
                isRefresh = false;
            } else {
                for (int i = 0; i < newlyFansModel.result.records.size(); i++) {
                    records.add(newlyFansModel.result.records.get(i));
                }
                newlyFansAdapter.notifyItemRangeInserted(records.size() - newlyFansModel.result.records.size() + newlyFansAdapter.getHeaderLayoutCount(), newlyFansModel.result.records.size());
            }
            // hasNext decides whether further load-more requests stay allowed.
            if (newlyFansModel.result.hasNext) {
                mBinding.refreshLayout.setNoMoreData(false);
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void newlyFansRead(NewlyFansModel newlyFansModel) {
        if (newlyFansModel == null) {
            // A null read page ends the list: with no rows at all it shows the empty view,
            // otherwise it marks the list as complete.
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
                records = newlyFansModel.result.records;
                newlyFansAdapter.setNewData(records);
                isRefresh = false;
            } else {
                for (int i = 0; i < newlyFansModel.result.records.size(); i++) {
                    records.add(newlyFansModel.result.records.get(i));
                }
                newlyFansAdapter.notifyItemRangeInserted(records.size() - newlyFansModel.result.records.size() + newlyFansAdapter.getHeaderLayoutCount(), newlyFansModel.result.records.size());
            }
            if (newlyFansModel.result.hasNext) {
                mBinding.refreshLayout.setNoMoreData(false);
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        haveUnreadMessage = 1;
        flId = "";
        mPresenter.newlyFansRefresh(flId, pageSize);
        refreshLayout.finishRefresh();
        newlyFansAdapter.removeFooterView(newlyFooter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (haveUnreadMessage == 0) {
            if (records.isEmpty()) {
                refreshLayout.finishLoadMore();
            } else if (newlyFansAdapter.getFooterLayoutCount() < 1) {
                flId = records.get(records.size() - 1).flId;
                mPresenter.newlyFansUnread(flId, pageSize);
            } else {
                refreshLayout.finishLoadMore();
            }
        } else if (haveUnreadMessage == 1) {
            if (records.isEmpty()) {
                flId = "";
            } else {
                flId = records.get(records.size() - 1).flId;
            }
            mPresenter.newlyFansRead(flId, pageSize);
        }
    }

    /**
     * Sets the empty view to the no-fans image and text and hides its retry button; netWorkError
     * overwrites these values and shows the button.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_newly_fans);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_newly_fans);
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    /**
     * Clears isRefresh, so a later response appends rather than replaces. Only position 2 closes
     * the indicators and, when no rows are loaded, switches the empty view to the network error
     * state with the retry button visible.
     */
    @Override
    public void netWorkError(int position) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        isRefresh = false;
        if (position == 2) {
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

    /**
     * Has to run before initDate, because the callbacks use the adapter and footer it creates. The
     * footer is inflated once with no parent and is then added to or removed from the adapter as
     * the phase changes.
     */
    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_newly_fans);
        setNoDate();

        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        newlyFansAdapter = new NewlyFansAdapter(mPresenter, this, records);
        mBinding.recycler.setAdapter(newlyFansAdapter);


        newlyFooterBinding = (NewlyFooterLayoutBinding) DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.newly_footer_layout, null, false);
        newlyFooter = newlyFooterBinding.getRoot();
        newlyFooterBinding.newlyFooterText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            // Retry button: fetches unread entries again from the start and replaces the list.
            case R.id.noDataBt:
                isRefresh = true;
                flId = "";
                mPresenter.newlyFansUnread(flId, pageSize);
                break;
            // Footer tap: ends the unread phase and continues with read entries after the last row
            // shown, turning load-more back on and removing the footer.
            case R.id.newlyFooterText:
                haveUnreadMessage = 1;
                flId = records.get(records.size() - 1).flId;
                mPresenter.newlyFansRead(flId, pageSize);
                mBinding.refreshLayout.setEnableLoadMore(true);
                newlyFansAdapter.removeFooterView(newlyFooter);
                break;
        }
    }

    /**
     * Calls the base handler first, then applies follow changes posted by the adapter or by the
     * block listener.
     */
    @Subscribe
    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        if (object instanceof FollowModel) {
            setFollowChange((FollowModel) object);
        }
    }

    /**
     * Copies the follow state into every row whose id matches the event's id and rebinds that row
     * through setData.
     */
    public void setFollowChange(FollowModel event) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(event.id)) {
                NewlyFansModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.isEachFollow = event.result.isEachFollow;
                recordsBean.followStatus = event.result.followStatus;
                records.set(i, recordsBean);
                newlyFansAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * Posts a PushRefresh event after closing, on any exit that calls finish, the back arrow
     * included.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new EventPushModel("PushRefresh", ""));
    }
}
