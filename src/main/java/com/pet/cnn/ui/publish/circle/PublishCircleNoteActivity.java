/*
 * Lets the user pick a circle from a list filled in two phases: first pages of circles the user
 * joined, then pages of recommended circles appended after them. The presenter fetches each page
 * and calls back publishCircleJoin or publishCircleHot. These callbacks add rows to the shared
 * records list and tell the adapter. When the joined list runs out, on its last page or on an
 * empty first page, the activity requests recommended page 1 itself. The next page is requested by
 * a scroll listener, not by the refresh layout's load-more callback; isLoadingMore guards it and
 * isJoinedList picks the list. Pull-to-refresh and the retry button restart from joined page 1.
 */
package com.pet.cnn.ui.publish.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityNoLoadRecyclerLayoutBinding;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择圈子
 */
public class PublishCircleNoteActivity extends BaseActivity<ActivityNoLoadRecyclerLayoutBinding, PublishCircleNotePresenter> implements PublishCircleNoteView, OnRefreshLoadMoreListener, View.OnClickListener {
    private PublishCircleNoteAdapter publishCircleNoteAdapter;
    /**
     * Page counters for each list. onLoadMore raises the active one before requesting, and the
     * callbacks compare it with result.pages to detect the last page.
     */
    private int joinPageNo = 1;
    private int hotPageNo = 1;
    private int pageSize = 20;
    /**
     * True while a page request from scrolling is outstanding, which blocks another trigger. It is
     * left true after the final recommended page, so scroll loads stop until a refresh.
     */
    private boolean isLoadingMore = false;
    private String circleId;
    private boolean isJoinedList = true;//true=获取加入的圈子  false=获取推荐的圈子
    private boolean isJoinHaveData = true;//加入的圈子是否有数据  默认true  有数据 false 没有数据
    /**
     * Backing list for the adapter. The joined callback replaces it on page 1, and later pages
     * append to it in place.
     */
    private List<PublishCircleNoteModel.ResultBean.RecordsBean> records = new ArrayList<>();

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        addScroll();
        mBinding.includeToolbar.titleName.setText(R.string.txt_add_note_circle);
    }

    private void addScroll() {
        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("TAG", "onScrolled: dx" + dx + "---dy" + dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                Log.d("LUO", "===【总数】" + totalItemCount + "【位置】" + lastVisibleItemPosition);
                // Example: with 40 records and 40 items, last visible position 20 gives 40 - 20 =
                // 20, which is not above 40 / 2, so the next page is requested while scrolling
                // down.
                if ((totalItemCount - lastVisibleItemPosition <= records.size() / 2) && dy > 0 && !isLoadingMore) {
                    //向下滚动且剩余条目不多于已有数据的一半时开始加载
                    isLoadingMore = !isLoadingMore;
                    onLoadMore();
                }
            }
        });
    }

    private void initData() {
        // A missing extra becomes an empty string, so the adapter's equals check and the
        // TextUtils.isEmpty tests in the callbacks never get null.
        circleId = getIntent().getStringExtra("circleId");
        if (circleId == null)
            circleId = "";
        publishCircleNoteAdapter = new PublishCircleNoteAdapter(records, this, circleId);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        mBinding.recycler.setAdapter(publishCircleNoteAdapter);
        // Loading always starts with joined circles; recommended page 1 is requested only from the
        // joined callback.
        mPresenter.publishCircleJoin(joinPageNo, pageSize);
    }

    @Override
    protected PublishCircleNotePresenter createPresenter() {
        return new PublishCircleNotePresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_no_load_recycler_layout;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Codes 2 and 3 end refresh and load-more. Only when nothing is listed do they swap in the
     * error page with its retry button. Code 1 changes nothing else on screen.
     */
    @Override
    public void netWorkError(int requestCode) {
        ToastUtil.showAnimToast(PublishCircleNoteActivity.this, "网络连接出错~");
        // A failed load-more gives its page back, so scrolling can request it again.
        if (isLoadingMore) {
            isLoadingMore = false;
            // Example: joined page 3 fails, joinPageNo drops back to 2, and the next scroll
            // trigger raises it to 3 again.
            if (isJoinedList) joinPageNo--; else hotPageNo--;
        }
        switch (requestCode) {
            case 1:

                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3:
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

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * isJoinedList picks which list's next page to request.
     */
    private void onLoadMore() {
        if (isJoinedList) {
            joinPageNo++;
            mPresenter.publishCircleJoin(joinPageNo, pageSize);
        } else {
            hotPageNo++;
            mPresenter.publishCircleHot(hotPageNo, pageSize);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more stays off until a recommended callback finds the last page and turns it back
        // on with the no-more-data footer. The counters and flags are reset so the
        // joined-then-recommended sequence runs again from the top.
        mBinding.refreshLayout.setEnableLoadMore(false);
        isJoinedList = true;
        isLoadingMore = false;
        joinPageNo = 1;
        hotPageNo = 1;
        mPresenter.publishCircleJoin(joinPageNo, pageSize);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:
                // Retry restarts from joined page 1 like a refresh, but leaves load-more enabled.
                joinPageNo = 1;
                hotPageNo = 1;
                mPresenter.publishCircleJoin(joinPageNo, pageSize);
                break;
            default:
                break;
        }
    }

    //推荐的圈子、首页
    @Override
    public void publishCircleHot(PublishCircleNoteModel model) {
        // Recommended page 1 arrives only after the joined list has run out, so from here on
        // scrolling loads recommended pages.
        if (hotPageNo == 1) {
            isJoinedList = false;
            // With no rows at all, the empty view replaces the list. With joined rows present,
            // only the footer shows there is nothing more.
            if (model == null) {//没有数据了
                if (records.isEmpty()) {
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.recycler.setVisibility(View.GONE);
                } else {
                    mBinding.refreshLayout.setEnableLoadMore(true);
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // joinPageNo still at 1 means the joined page-1 path replaced records without
                // calling setNewData. The rows are then bound anew below instead of being
                // announced as an insertion.
                if (joinPageNo == 1) {
                    isJoinHaveData = false;
                } else {
                    isJoinHaveData = true;
                }
                if (!model.result.records.isEmpty())
                    model.result.records.get(0).isWhatFirst = 2;//推荐的圈子  标注推荐的头部
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                if (isJoinHaveData) {
                    // Example: 25 rows present and 20 recommended added gives 45 rows, so the
                    // insertion starts at 45 - 20 = 25 plus the adapter's header count.
                    publishCircleNoteAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + publishCircleNoteAdapter.getHeaderLayoutCount(), model.result.records.size());
                } else {
                    //带圈子ID进入时在头部加上“不发布”选项
                    if (!TextUtils.isEmpty(circleId) && !circleId.equals("head"))
                        records.add(0, new PublishCircleNoteModel.ResultBean.RecordsBean("head", "不发布到任何圈子"));//头部固定选项
                    publishCircleNoteAdapter.setNewData(records);
                }
                // On the last recommended page isLoadingMore stays true, so the scroll listener
                // stops asking. Otherwise it is cleared to allow the next page.
                if (model.result.pages == hotPageNo) {
                    mBinding.refreshLayout.setEnableLoadMore(true);
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    mBinding.refreshLayout.finishRefresh();
                } else {
                    isLoadingMore = false;
                    mBinding.refreshLayout.finishRefresh();
                }
            }
        } else {
            // A null later page adds nothing and leaves isLoadingMore true, so scrolling requests
            // no more pages.
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                publishCircleNoteAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + publishCircleNoteAdapter.getHeaderLayoutCount(), model.result.records.size());
                if (model.result.pages == hotPageNo) {
                    mBinding.refreshLayout.setEnableLoadMore(true);
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    isLoadingMore = false;
                    mBinding.refreshLayout.finishLoadMore();
                }
            }
        }
    }

    //我加入的圈子
    @Override
    public void publishCircleJoin(PublishCircleNoteModel model) {
        // An empty first joined page clears the list and goes straight to recommended page 1. That
        // page then shows either its circles or the empty view.
        if (joinPageNo == 1) {
            if (model == null) {
                records = new ArrayList<>();
                hotPageNo = 1;
                mPresenter.publishCircleHot(hotPageNo, pageSize);
            } else {
                // Clears any no-more-data state left from a previous pass before the rows are
                // replaced.
                mBinding.refreshLayout.setNoMoreData(false);
                if (!model.result.records.isEmpty())
                    model.result.records.get(0).isWhatFirst = 1;//我加入的  标注我加入的头部
                // The list is now the response's own records. On the single-page path it reaches
                // the adapter only in publishCircleHot.
                records = model.result.records;
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                if (model.result.pages == joinPageNo) {//我加入的已取完，接着取推荐的圈子
                    hotPageNo = 1;
                    mPresenter.publishCircleHot(hotPageNo, pageSize);
                } else {
                    //带圈子ID进入时在头部加上“不添加”选项
                    if (!TextUtils.isEmpty(circleId) && !circleId.equals("head"))
                        records.add(0, new PublishCircleNoteModel.ResultBean.RecordsBean("head", "不添加任何圈子"));//头部固定选项
                    // The head row, if added, sits at index 0, ahead of the first joined circle
                    // that carries the section label.
                    publishCircleNoteAdapter.setNewData(records);
                    mBinding.refreshLayout.finishRefresh();
                }
            }
        } else {
            if (model != null) {
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                if (model.result.pages == joinPageNo) {//我加入的已取完，接着取推荐的圈子
                    // The final joined page is shown, then recommended page 1 is requested.
                    // isLoadingMore stays set until that response clears it.
                    publishCircleNoteAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + publishCircleNoteAdapter.getHeaderLayoutCount(), model.result.records.size());
                    hotPageNo = 1;
                    mPresenter.publishCircleHot(hotPageNo, pageSize);
                } else {
                    isLoadingMore = false;
                    publishCircleNoteAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + publishCircleNoteAdapter.getHeaderLayoutCount(), model.result.records.size());
                    mBinding.refreshLayout.finishLoadMore();
                }
            }
        }
    }
}
