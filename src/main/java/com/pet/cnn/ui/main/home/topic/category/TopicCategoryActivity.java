/*
 * Shows a paged, pull-to-refresh list of topics for one topic type taken from the launching
 * intent. initData wires up the list and the refresh callbacks, reads the type, sets the screen
 * title and asks the presenter for page one. The presenter answers through listWithHomePage or
 * netWorkError. pageNo is shared by the refresh callback, the load-more callback and the result
 * handler, which uses it to decide whether to replace the list or append to it.
 */
package com.pet.cnn.ui.main.home.topic.category;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityTopicCategoryBinding;
import com.pet.cnn.ui.main.home.topic.TopicNoteHomeModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.pet.refrsh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TopicCategoryActivity extends BaseActivity<ActivityTopicCategoryBinding, TopicCategoryPresenter> implements TopicCategoryView, View.OnClickListener {

    public static final String topicIntentKey = "topicType";

    private TopicCategoryAdapter mNoteHomeAdapter;
    /**
     * This is the same list instance handed to the adapter, and page-one results are written into
     * it directly before the adapter is notified.
     */
    private List<TopicNoteHomeModel.ResultBean.RecordsBean> mHomeModelList = new ArrayList<>();

    private int mTopicType;
    /**
     * pageNo starts at 1, and pageSize stays 20 for every request.
     */
    private int pageNo = 1, pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // 1 = vertical orientation
        FeedLinearLayoutManager linearLayoutManager = new FeedLinearLayoutManager(this, 1, false);
        mBinding.rvTopicList.setLayoutManager(linearLayoutManager);
        mNoteHomeAdapter = new TopicCategoryAdapter(this, mHomeModelList);
        mBinding.rvTopicList.setAdapter(mNoteHomeAdapter);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, so the result handler clears the list
                // instead of appending to it.
                pageNo = 1;
                mPresenter.listWithHomePage(mTopicType, pageNo, pageSize);

            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so the handler sees a pageNo above 1
                // and takes the append branch.
                pageNo++;
                mPresenter.listWithHomePage(mTopicType, pageNo, pageSize);
            }
        });

        // The type is read here, after the listeners are set, but the listeners read mTopicType
        // only when they fire, so they get this value. A missing extra yields -1, which, like
        // every value other than 2, gets the second title.
        if ((mTopicType = getIntent().getIntExtra(topicIntentKey, -1)) == 2) {
            mBinding.toolBar.titleName.setText("推荐话题");
        } else {
            mBinding.toolBar.titleName.setText("必做30事");
        }
        // The adapter forwards this type to the detail screen when an item is clicked.
        mNoteHomeAdapter.setTopicType(mTopicType);
        mBinding.toolBar.titleLeftImage.setOnClickListener(this);
        mPresenter.listWithHomePage(mTopicType, pageNo, pageSize);
    }

    @Override
    protected TopicCategoryPresenter createPresenter() {
        return new TopicCategoryPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_topic_category;
    }

    /**
     * 设置没有笔记数据
     */
    public void setNoData() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_topic);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_topic_category_note);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);

        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    /**
     * 网络错误
     */
    @Override
    public void netWorkError(int type) {
        // Both indicators are stopped whatever the error type, so neither spinner is left running.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void listWithHomePage(TopicNoteHomeModel topicHomeModel) {
        // A null body or a null result stops both indicators and leaves the current list
        // untouched.
        if (topicHomeModel == null || topicHomeModel.result == null) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            return;
        }

        // For example, after a refresh pageNo is 1, so the list is emptied and refilled; if that
        // page has no records, the empty-state view replaces the list.
        if (pageNo == 1) {
            mBinding.refreshLayout.finishRefresh();
            mHomeModelList.clear();

            if (topicHomeModel.result.records != null && topicHomeModel.result.records.size() > 0) {
                mHomeModelList.addAll(topicHomeModel.result.records);

                mBinding.rvTopicList.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            } else {
                mBinding.rvTopicList.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);

                setNoData();
            }
            mNoteHomeAdapter.notifyDataSetChanged();
        } else {
            // On later pages an empty batch means the end: if page 3 returns no records, load-more
            // is marked as having no more data and nothing is appended.
            if (topicHomeModel.result.records != null && topicHomeModel.result.records.size() > 0) {
                mBinding.refreshLayout.finishLoadMore();
                mNoteHomeAdapter.addData(topicHomeModel.result.records);
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleLeftImage) {
            finish();
        }
    }
}
