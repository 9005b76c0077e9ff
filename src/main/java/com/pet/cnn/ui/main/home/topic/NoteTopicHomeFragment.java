/*
 * Fragment that shows topics page by page in a pull-to-refresh list with two shortcut buttons that
 * open the category screen. pageNo holds the page being loaded: refresh and initData reset it to
 * 1, load-more raises it, and netWorkError rolls it back. The presenter's reply comes back through
 * listWithHomePage, which replaces the list on page 1, appends on later pages, and ends paging
 * once a page is short. mHomeModelList is the same list object the adapter shows, so changes to it
 * appear in the list after a notify call.
 */
package com.pet.cnn.ui.main.home.topic;

import android.content.Intent;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.TopicNoteFragmentBinding;
import com.pet.cnn.ui.main.home.topic.category.TopicCategoryActivity;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.pet.refrsh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoteTopicHomeFragment extends BaseFragment<TopicNoteFragmentBinding, TopicNoteHomePresenter> implements TopicNoteHomeView, View.OnClickListener {

    /**
     * The adapter is built with this exact list, so clear() and addAll() here change what the
     * adapter shows.
     */
    private List<TopicNoteHomeModel.ResultBean.RecordsBean> mHomeModelList = new ArrayList<>();
    private TopicNoteHomeAdapter mNoteHomeAdapter;
    private int pageNo = 1;
    /**
     * pageSize is also the threshold for the last page: a reply with fewer records ends load-more.
     */
    private int pageSize = 20;

    public static NoteTopicHomeFragment getInstance() {
        return new NoteTopicHomeFragment();
    }

    @Override
    public int getRootViewId() {
        return R.layout.topic_note_fragment;
    }

    @Override
    protected TopicNoteHomePresenter createPresenter() {
        return new TopicNoteHomePresenter(this);
    }

    @Override
    public void initUI() {
        mBinding.ivRecommendTopic.setOnClickListener(this);
        mBinding.ivThirtyTopic.setOnClickListener(this);

        // orientation 1 = vertical
        FeedLinearLayoutManager feedLinearLayoutManager = new FeedLinearLayoutManager(getActivity(), 1, false);
        mBinding.rvTopicList.setLayoutManager(feedLinearLayoutManager);
        mNoteHomeAdapter = new TopicNoteHomeAdapter(getActivity(), mHomeModelList);
        mBinding.rvTopicList.setAdapter(mNoteHomeAdapter);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The first argument, topic type 1, is fixed for every request from this fragment.
                mPresenter.listWithHomePage(1, pageNo, pageSize);
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is raised before the request, and netWorkError lowers it again if the
                // request fails.
                pageNo++;
                mPresenter.listWithHomePage(1, pageNo, pageSize);
            }
        });

    }

    @Override
    public void initData() {
        pageNo = 1;
        mPresenter.listWithHomePage(1, pageNo, pageSize);
    }

    @Override
    public void netWorkError(int type) {
        // Rolling back keeps the next load-more on the failed page; for example, if page 3 fails,
        // pageNo goes back to 2, and the next load-more asks for 3 again. Page 1 is never lowered
        // to 0.
        if (pageNo > 1) {
            pageNo--;
        }
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRecommendTopic: {
                Intent categoryActivity = new Intent(getActivity(), TopicCategoryActivity.class);
                // The two buttons open the same activity and differ only in the "topicType" extra,
                // 2 here and 3 below.
                categoryActivity.putExtra("topicType", 2);
                startActivity(categoryActivity);
            }
            break;

            case R.id.ivThirtyTopic: {
                Intent categoryActivity = new Intent(getActivity(), TopicCategoryActivity.class);
                categoryActivity.putExtra("topicType", 3);
                startActivity(categoryActivity);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void listWithHomePage(TopicNoteHomeModel searchTopicNoteModel) {
        // With no model or no result, both indicators stop and the current list is kept as it is.
        if (searchTopicNoteModel == null || searchTopicNoteModel.result == null) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            return;
        }

        // Page 1 replaces the whole list, so a page-1 reply with no records leaves the list empty.
        if (pageNo == 1) {
            mBinding.refreshLayout.finishRefresh();
            mHomeModelList.clear();
            if (searchTopicNoteModel.result.records != null && searchTopicNoteModel.result.records.size() > 0) {
                mHomeModelList.addAll(searchTopicNoteModel.result.records);
            }
            mNoteHomeAdapter.notifyDataSetChanged();
        } else {
            // On later pages finishLoadMore is called only for a non-empty page; an empty page
            // falls through to the no-more-data check below, which ends loading instead.
            if (searchTopicNoteModel.result.records != null && searchTopicNoteModel.result.records.size() > 0) {
                mBinding.refreshLayout.finishLoadMore();
                mNoteHomeAdapter.addData(searchTopicNoteModel.result.records);
            }
        }

        // A short page marks the end; for example, with pageSize 20 a reply of 7 records, or null
        // records, calls finishLoadMoreWithNoMoreData.
        if (searchTopicNoteModel.result.records == null || searchTopicNoteModel.result.records.size() < pageSize) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
