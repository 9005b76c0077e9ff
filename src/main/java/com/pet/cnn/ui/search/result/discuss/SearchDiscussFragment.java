/*
 * Shows the discussion tab of a search screen. initData sends page 1 to SearchDiscussPresenter,
 * and the presenter calls back into searchDiscuss, netWorkError and the loading methods. pageNo
 * moves up on load-more and goes back to 1 on refresh or retry, and the result handling depends on
 * it to decide between replacing the list and appending to it. A topic header can be added once
 * through searchKnowledgeTopic, and tapping it opens TopicKnowledgeActivity. The records list is
 * shared with SearchDiscussAdapter, so changes made here must also be reported to the adapter.
 */
package com.pet.cnn.ui.search.result.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.databinding.ItemKnowledgeRelatedTopicBinding;
import com.pet.cnn.databinding.RecyclerDiscussLayoutBinding;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.search.result.knowledge.SearchKnowledgeModel;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeActivity;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * The host activity must be a SearchActivity, because initUI casts getActivity() to it.
 */
public class SearchDiscussFragment extends BaseFragment<RecyclerDiscussLayoutBinding,SearchDiscussPresenter>
                implements SearchDiscussView, View.OnClickListener, OnRefreshLoadMoreListener {
    private SearchActivity searchActivity;
    private SearchDiscussAdapter searchDiscussAdapter;
    private View topicHeader;
    private ItemKnowledgeRelatedTopicBinding topicHeaderBinding;
    /**
     * Holds the 1-based page most recently requested. Error handling moves it back so a failed
     * load-more asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * 记录帖子数据源
     */
    private List<SearchDiscussModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private String searchContent;
    /**
     * Set to false on the first topic callback, which lets the topic header be added at most once.
     */
    private boolean isTopic = true;
    /**
     * Holds the topic result only when it had a non-empty topic id. It is read by the header click
     * and by the empty first-page branch.
     */
    private SearchKnowledgeModel searchCircleModel;

    /**
     * This is an instance method, yet it returns a new fragment whose arguments carry the search
     * text, and initData reads that text back.
     */
    public Fragment getInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        SearchDiscussFragment searchDiscussFragment = new SearchDiscussFragment();
        searchDiscussFragment.setArguments(bundle);
        return searchDiscussFragment;
    }

    @Override
    protected SearchDiscussPresenter createPresenter() {
        return new SearchDiscussPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_discuss_layout;
    }

    @Override
    public void initUI() {
        // The cast must run before the adapter and divider are built, because both use
        // searchActivity as their context.
        searchActivity = ((SearchActivity)getActivity());
        setNoDate();

        mBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

        // The adapter receives the same list object as records, so appending to records and then
        // notifying the adapter is enough to show new rows.
        searchDiscussAdapter = new SearchDiscussAdapter(searchActivity, records);
        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(searchActivity));
        mBinding.childFollowRecycler.setAdapter(searchDiscussAdapter);
        //设置topic_header
        topicHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.item_knowledge_related_topic,null,false);
        topicHeader = topicHeaderBinding.getRoot();
        topicHeaderBinding.relatedTopicRelative.setOnClickListener(this);
        //设置recyclerView间隔
        RecycleViewDivider divider = new RecycleViewDivider(searchActivity, LinearLayoutManager.VERTICAL);
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.childFollowRecycler.addItemDecoration(divider);

    }

    @Override
    public void initData() {
        // getArguments() is only set by getInstance, so a fragment made any other way has no
        // arguments to read here.
        searchContent = getArguments().getString("searchContent");

        // The last argument, 7, is passed unchanged on every request that this fragment makes.
        mPresenter.searchDiscuss(searchContent,pageNo,pageSize, 7);
    }

    /**
     * Restores the empty-search image and text and hides the retry button, so that a screen left
     * in the network-error state goes back to plain "no results".
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_discuss_big);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_discuss);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    @Override
    public void netWorkError(int type) {
        // Type 1 only shows a toast. The presenter sends 2 when SystemUtils.checkNetWork() is
        // false and 3 when it is true.
        if (type == 1){
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
        }else if (type == 2){
            //没网
            if (pageNo > 1) pageNo--;
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // A new refresh_footer view is set as the adapter footer on each type 2 or type 3
            // error.
            View footerView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchDiscussAdapter.setFooterView(footerView);
            // The full-screen error view with its retry button appears only when no rows are
            // loaded. Otherwise the rows already shown stay visible.
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }else if (type == 3){
            if (pageNo > 1) pageNo--;
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchDiscussAdapter.setFooterView(footerView);
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
        }
    }

    @Override
    public void showLoading() {
        searchActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        searchActivity.hideLoading();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request, and both error handling and the result callback
        // read that new value.
        pageNo++;
        mPresenter.searchDiscuss(searchContent, pageNo, pageSize, 7);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.searchDiscuss(searchContent, pageNo, pageSize, 7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.noDataBt:
                // Retry starts again from page 1, which replaces the list when the result arrives.
                pageNo = 1;
                mPresenter.searchDiscuss(searchContent, pageNo, pageSize, 7);
                break;
            case R.id.relatedTopicRelative:
                //跳转交流话题
                if (searchCircleModel != null){
                    Intent intent = new Intent(searchActivity, TopicKnowledgeActivity.class);
                    intent.putExtra("topicId", searchCircleModel.result.topic.id);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void searchDiscuss(SearchDiscussModel searchDiscussModel) {
        if (pageNo == 1) {
            if (null == searchDiscussModel) {
                // When no topic is stored, an empty first page shows the no-results view. When a
                // topic is stored, the list is cleared but stays visible so the topic header can
                // still be seen.
                if (searchCircleModel == null){
                    setNoDate();
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.childFollowRecycler.setVisibility(View.GONE);
                    mBinding.recyclerOut.setBackgroundResource(R.color.white);
                }else {
                    records.clear();
                    searchDiscussAdapter.notifyDataSetChanged();
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                    mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
                }
            } else {
                // records is cleared and then pointed at the new page's list, and setNewData hands
                // that same list to the adapter, so the fragment and adapter keep sharing one
                // list.
                records.clear();
                records = searchDiscussModel.result.records;
                searchDiscussAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
                //判断是否有更多数据
                if (searchDiscussModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (null != searchDiscussModel) {
                for (int i = 0; i < searchDiscussModel.result.records.size(); i++) {
                    records.add(searchDiscussModel.result.records.get(i));
                }

                // The insert position counts header rows. With 10 rows shown, 10 new rows and one
                // topic header, the position is 20 - 10 + 1 = 11 and the count is 10.
                searchDiscussAdapter.notifyItemRangeInserted(records.size() - searchDiscussModel.result.records.size()+ searchDiscussAdapter.getHeaderLayoutCount(), searchDiscussModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
                //判断是否有更多数据
                if (searchDiscussModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A later page with no records is taken as the end of the results.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void searchKnowledgeTopic(SearchKnowledgeModel searchCircleModel) {
        if (isTopic) {
            // Only a code of 200 with a non-empty topic id stores the model and fills the header.
            // Any other result still clears isTopic, so a later call does nothing.
            if (searchCircleModel.code == 200) {
                if (!TextUtils.isEmpty(searchCircleModel.result.topic.id)) {
                    //显示topic
                    this.searchCircleModel = searchCircleModel;

                    Glide.with(searchActivity)
                            .load(searchCircleModel.result.topic.icon)
                            .error(R.drawable.default_icon_bg)
                            .placeholder(R.drawable.default_icon_bg)
                            .apply(new RequestOptions().transform(new GlideRoundTransform(searchActivity, 4)))
                            .into(topicHeaderBinding.relatedTopicHead);
                    topicHeaderBinding.relatedTopicTitle.setText(HtmlUtils.fromHtml(searchCircleModel.result.topic.name));
                    topicHeaderBinding.relatedTopicIssue.setText(searchCircleModel.result.topic.questionCount + "问题");
                    topicHeaderBinding.relatedTopicAnswer.setText(searchCircleModel.result.topic.answerCount + "回答");

                    // The header is added after the text and image are set, so it appears already
                    // filled. Because it comes before the rows, getHeaderLayoutCount goes from 0
                    // to 1.
                    searchDiscussAdapter.addHeaderView(topicHeader);

                    isTopic = false;
                }
            }
            isTopic = false;
        }
    }

    /**
     * Removes only the first record whose id matches, through the adapter so that the row and the
     * list stay in step, then posts a toast event on EventBus.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                searchDiscussAdapter.remove(i);
                EventBus.getDefault().post(new EventPushModel("ToastAnim", "删除成功"));
                break;
            }
        }
    }

    /**
     * Updates likedCountText on every record whose id matches, then rebinds that row through the
     * adapter's setData.
     */
    public void setLikeChange(String id, String likedCountText, int likedStatus) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                SearchDiscussModel.ResultBean.RecordsBean dataBean = records.get(i);
                //设置点赞数
                dataBean.likedCountText = likedCountText;

                records.set(i, dataBean);

                searchDiscussAdapter.setData(i, dataBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
