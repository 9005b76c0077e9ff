package com.pet.cnn.ui.main.message.comment;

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

/**
 * Lists comments addressed to the user in two phases: unread ones first, then already-read ones.
 * Each page is requested with a cursor and a page size; the cursor flId is the id of the last
 * shown record, and "" means start from the first page.
 */
public class NewlyCommentActivity extends BaseActivity<ActivityFansLayoutBinding, NewlyCommentPresenter> implements NewlyCommentView, OnRefreshLoadMoreListener, View.OnClickListener {
    private NewlyCommentAdapter newlyCommentAdapter;
    private List<NewlyCommentModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private String flId = "";
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * 0 = paging through unread comments, 1 = paging through read comments. It decides which
     * presenter call onLoadMore makes.
     */
    private int haveUnreadMessage = 0;
    /**
     * When true, the next response replaces the list instead of being appended. Every success path
     * resets it.
     */
    private boolean isRefresh = false;
    private View newlyFooter;
    private NewlyFooterLayoutBinding newlyFooterBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDate();
    }

    private void initDate() {
        getIntent().getIntExtra("badgeCount", 0);
        mPresenter.newlyCommentUnread(flId, pageSize);
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_comment);
        setNoDate();
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        newlyCommentAdapter = new NewlyCommentAdapter(mPresenter, this, records);
        mBinding.recycler.setAdapter(newlyCommentAdapter);
        newlyFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.newly_footer_layout, null, false);
        newlyFooter = newlyFooterBinding.getRoot();

        newlyFooterBinding.newlyFooterText.setOnClickListener(this);
    }

    @Override
    protected NewlyCommentPresenter createPresenter() {
        return new NewlyCommentPresenter(this);
    }

    /**
     * Resets the shared empty view to the "no comments" look. Because it hides the retry button,
     * the error view has to re-show it.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_comment);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_newly_comment);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_fans_layout;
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
    public void netWorkError(int what) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Only code 2 clears refresh and load-more state. The error view with its retry button
        // appears only when no rows are shown.
        if (what == 2) {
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
        // Unread phase. With nothing loaded there is no cursor, so the spinner is just closed.
        if (haveUnreadMessage == 0) { //加载未读
            if (records.isEmpty()) {
                refreshLayout.finishLoadMore();
            } else {
                // A footer means the unread phase ended with the button row. Further unread pages
                // are not fetched until the button is tapped.
                if (newlyCommentAdapter.getFooterLayoutCount() < 1) {
                    flId = records.get(records.size() - 1).id;
                    mPresenter.newlyCommentUnread(flId, pageSize);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        } else if (haveUnreadMessage == 1) {
            if (records.isEmpty()) {
                flId = "";
            } else {
                flId = records.get(records.size() - 1).id;
            }
            mPresenter.newlyCommentRead(flId, pageSize);
        }
    }

    /**
     * Refresh goes straight to read mode with an empty cursor. The footer is dropped because the
     * whole list will be replaced.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        haveUnreadMessage = 1;
        flId = "";
        mPresenter.newlyCommentRefresh(flId, pageSize);
        refreshLayout.finishRefresh();
        newlyCommentAdapter.removeFooterView(newlyFooter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.newlyFooterText:
                // Switches to read comments and continues after the last shown record. Removing
                // the footer and enabling load-more undo what the unread handler set up.
                haveUnreadMessage = 1;
                flId = records.get(records.size() - 1).id;
                mPresenter.newlyCommentRead(flId, pageSize);
                mBinding.refreshLayout.setEnableLoadMore(true);
                newlyCommentAdapter.removeFooterView(newlyFooter);

                break;
            // Retry button of the network-error view: restarts from the first unread page.
            case R.id.noDataBt:
                flId = "";
                mPresenter.newlyCommentUnread(flId, pageSize);
                break;
        }
    }


    @Subscribe
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof FollowModel) {
            FollowModel followModel = (FollowModel) event;
        }
    }

    @Override
    public void newlyCommentRead(NewlyCommentModel model) {
        // Null with nothing shown gives the empty view. Null after earlier pages means the end of
        // the list.
        if (model == null) {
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
                // records must stay the list the adapter shows. setNewData hands the new list to
                // the adapter, so later appends to records line up with notifyItemRangeInserted.
                records = model.result.records;
                newlyCommentAdapter.setNewData(records);
                isRefresh = false;
            } else {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                // The adapter position is shifted by the header count because headers sit before
                // the data rows. Example: 20 rows before, 20 added, 1 header gives start 21 and
                // count 20.
                newlyCommentAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + newlyCommentAdapter.getHeaderLayoutCount(), model.result.records.size());
            }
            if (model.result.hasNext) {
                mBinding.refreshLayout.setNoMoreData(false);
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            mBinding.refreshLayout.finishLoadMore();
        }


    }

    @Override
    public void getNewlyComment(NewlyCommentModel model) {

    }


    /**
     * If the unread request returns null, it falls back to the read list from its start.
     */
    @Override
    public void newlyCommentUnread(NewlyCommentModel model) {
        if (model == null) {
            haveUnreadMessage = 1;
            flId = "";
            mPresenter.newlyCommentRead(flId, pageSize);
        } else {
            // isShowButton ends the unread phase with the footer button. Load-more stays off until
            // the button is tapped or the list is refreshed.
            if (model.result.isShowButton) {
                if (isRefresh) {
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    records = model.result.records;
                    newlyCommentAdapter.setNewData(records);
                    isRefresh = false;
                    haveUnreadMessage = 0;
                    if (newlyCommentAdapter.getFooterLayoutCount() < 1) {
                        newlyCommentAdapter.addFooterView(newlyFooter);
                        mBinding.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    for (int i = 0; i < model.result.records.size(); i++) {
                        records.add(model.result.records.get(i));
                    }
                    newlyCommentAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + newlyCommentAdapter.getHeaderLayoutCount(), model.result.records.size());
                    haveUnreadMessage = 0;
                    if (newlyCommentAdapter.getFooterLayoutCount() < 1) {
                        newlyCommentAdapter.addFooterView(newlyFooter);
                        mBinding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            } else {
                if (isRefresh) {
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    records = model.result.records;
                    newlyCommentAdapter.setNewData(records);
                    isRefresh = false;
                } else {
                    for (int i = 0; i < model.result.records.size(); i++) {
                        records.add(model.result.records.get(i));
                    }
                    newlyCommentAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + newlyCommentAdapter.getHeaderLayoutCount(), model.result.records.size());
                    // Once unread pages run out, the next load-more switches to read comments. The
                    // end marker is shown only when total matches the rows already held.
                    if (!model.result.hasNext) {
                        haveUnreadMessage = 1;
                        if (model.result.total == records.size()) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        }
        // Runs on every branch, so the load-more spinner never stays open.
        mBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void newlyCommentRefresh(NewlyCommentModel model) {
        if (model == null) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishLoadMore();
        } else {
            if (isRefresh) {
                mBinding.refreshLayout.setEnableLoadMore(true);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                records = model.result.records;
                newlyCommentAdapter.setNewData(records);
                isRefresh = false;
            } else {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                newlyCommentAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + newlyCommentAdapter.getHeaderLayoutCount(), model.result.records.size());
            }
            if (model.result.hasNext) {
                mBinding.refreshLayout.setNoMoreData(false);
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Every exit posts a "PushRefresh" event, including the toolbar back button, which also calls
     * finish().
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new EventPushModel("PushRefresh", ""));
    }
}
