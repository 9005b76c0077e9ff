/*
 * Shows a paged, pull-to-refresh list of topics for a note being published, with a fixed first row
 * for choosing no topic. initData reads the current topic id, binds the adapter to the records
 * list and asks the presenter for page 1. The presenter answers through publishTopicNote with each
 * page, or through netWorkError on failure. pageNo is the state these paths share: refresh and
 * retry set it to 1, load more increments it, and a network error steps it back.
 */
package com.pet.cnn.ui.publish.topic;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityFansLayoutBinding;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PublishTopicNoteActivity extends BaseActivity<ActivityFansLayoutBinding, PublishTopicNotePresenter> implements PublishTopicNoteView, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Page requested most recently, starting at 1; publishTopicNote replaces the list when it is 1
     * and appends otherwise, so it must match the page the presenter is loading.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private PublishTopicNoteAdapter publishTopicNoteAdapter;

    private String topicId;

    /**
     * Rows shown by the adapter, with the synthetic head row at index 0; load more appends here
     * and then notifies the adapter, so this is expected to be the adapter's own data list.
     */
    private List<PublishTopicNoteModel.ResultBean.RecordsBean> records = new ArrayList<>();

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

    /**
     * 初始化控件
     */
    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);//刷新加载
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.txt_select_topic);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        topicId = getIntent().getStringExtra("topicId");
        // A missing extra becomes an empty string so the adapter can call equals on the id without
        // a null check.
        if (topicId == null) {
            topicId = "";
        }
        publishTopicNoteAdapter = new PublishTopicNoteAdapter(records, this, topicId);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        mBinding.recycler.setAdapter(publishTopicNoteAdapter);
        // The head row is inserted before the first request, so it appears while page 1 is still
        // loading.
        records.add(0, new PublishTopicNoteModel.ResultBean.RecordsBean("head", "不添加任何话题"));
        mPresenter.publishTopicNote(pageNo, pageSize);
    }

    /**
     * 创建presenter
     *
     * @return
     */
    @Override
    protected PublishTopicNotePresenter createPresenter() {
        return new PublishTopicNotePresenter(this);
    }

    /**
     * 加载中
     */
    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    /**
     * 网络连接错误
     *
     * @param errorType 错误类型
     */
    @Override
    public void netWorkError(int errorType) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Undoes the increment made by onLoadMore: a failed page 3 leaves pageNo at 2, so the next
        // load more asks for page 3 again. Page 1 is never decremented.
        if (pageNo > 1) {
            pageNo--;
        }
        // Only types 2 and 3 end the refresh and load-more animations and may show the error
        // panel; they differ only in the description text.
        switch (errorType) {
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

    @Override
    public void publishTopicNote(PublishTopicNoteModel t) {
        if (pageNo == 1) {
            if (t == null) {
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
            } else {
                // On page 1 the field is replaced by the server's list, and the head row is put
                // back at index 0 because the new list does not contain it.
                records = t.result.records;
                records.add(0, new PublishTopicNoteModel.ResultBean.RecordsBean("head", "不添加任何话题"));
                publishTopicNoteAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                // Reaching the last page, for example pages 1 with pageNo 1, disables further load
                // more; otherwise the no-more-data state is reset for a list that may have ended
                // earlier.
                if (t.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (t != null) {
                for (int i = 0; i < t.result.records.size(); i++) {
                    records.add(t.result.records.get(i));
                }
                // The inserted range starts after the old rows plus any adapter header views. With
                // 21 rows (head plus 20) and 20 new ones, records grows to 41 and, with no
                // headers, the insert starts at 41 - 20 = 21.
                publishTopicNoteAdapter.notifyItemRangeInserted(records.size() - t.result.records.size() + publishTopicNoteAdapter.getHeaderLayoutCount(), t.result.records.size());
                if (t.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // A null page after the first is treated as the end of the list.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        mPresenter.publishTopicNote(pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.publishTopicNote(pageNo, pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage://返回
                finish();
                break;
            case R.id.noDataBt://重新加载
                pageNo = 1;
                mPresenter.publishTopicNote(pageNo, pageSize);
                break;
        }
    }
}
