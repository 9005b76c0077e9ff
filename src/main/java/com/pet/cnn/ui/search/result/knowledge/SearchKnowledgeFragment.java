/*
 * Shows paged knowledge-search answers for one query, with an optional related-topic header above
 * them. initUI builds the adapter and header, initData reads the query from the arguments and
 * requests page 1, and refresh, load-more and the retry button request pages through the
 * presenter. The presenter answers through searchKnowledge for the answer pages and through
 * searchKnowledgeTopic for the topic. pageNo is shared state: it is raised before each load-more
 * request and lowered again on error, and its value decides whether a result replaces the list or
 * is appended to it.
 */
package com.pet.cnn.ui.search.result.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.databinding.ItemKnowledgeRelatedTopicBinding;
import com.pet.cnn.databinding.RecyclerLayoutBinding;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeActivity;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchKnowledgeFragment extends BaseFragment<RecyclerLayoutBinding, SearchKnowledgePresenter> implements SearchKnowledgeView ,
        View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Page currently requested, starting at 1; 1 means replace the list, anything higher means
     * append.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private SearchActivity searchActivity;
    private List<SearchKnowledgeModel.ResultBean.AnswersBean.RecordsBean > records = new ArrayList<>();
    private SearchKnowledgeAdapter searchKnowledgeAdapter;
    private String searchContent;
    private ItemKnowledgeRelatedTopicBinding topicHeaderBinding;
    private View topicHeader;
    private SearchKnowledgeModel searchKnowledgeModel;
    /**
     * Lets the topic header be handled at most once, on the first topic callback.
     */
    private boolean isTopic = true;


    /**
     * Builds a new fragment rather than configuring this one; the query travels in the arguments
     * and is read back in initData.
     */
    public Fragment getInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        SearchKnowledgeFragment fragment = new SearchKnowledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SearchKnowledgePresenter createPresenter() {
        return new SearchKnowledgePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_layout;
    }

    @Override
    public void initUI() {
        // The host is expected to be a SearchActivity; it supplies the loading indicator and the
        // context for toasts and Glide.
        searchActivity = (SearchActivity) getActivity();

        setNoDate();

        mBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

        mBinding.includeNoData.noDataBt.setOnClickListener(this);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        searchKnowledgeAdapter = new SearchKnowledgeAdapter(searchActivity,records);

        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(searchActivity));
        mBinding.childFollowRecycler.setAdapter(searchKnowledgeAdapter);
        // The header is inflated here but stays detached from the adapter until a topic with an id
        // arrives.
        topicHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.item_knowledge_related_topic,null,false);
        topicHeader = topicHeaderBinding.getRoot();

        topicHeaderBinding.relatedTopicRelative.setOnClickListener(this);


    }

    @Override
    public void initData() {
        searchContent = getArguments().getString("searchContent");
        // Every request passes the same page size and the fixed type argument 2; only the page
        // number changes.
        mPresenter.searchKnowledge(searchContent,pageNo,pageSize,2);
    }

    private void setNoDate(){
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_knowledge_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_knowledge);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    @Override
    public void netWorkError(int errorType) {
        // Type 1 only shows a toast. Types 2 and 3 also end the refresh and load-more animations,
        // set a footer, and show an error panel with a retry button when no records are loaded.
        if (errorType == 1) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
        } else if (errorType == 2) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
            // Rolls the page back so the next load-more asks for the failed page again: onLoadMore
            // moves 2 to 3, the request fails, pageNo returns to 2, and the next attempt requests
            // 3 again.
            if (pageNo > 1) {
                pageNo--;
            }

            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // A new footer view is inflated and set on the adapter each time an error arrives.
            View view = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchKnowledgeAdapter.setFooterView(view);
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (errorType == 3) {//数据异常
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchKnowledgeAdapter.setFooterView(view);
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
        this.searchActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        this.searchActivity.hideLoading();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the netWorkError handlers must undo it on failure.
        pageNo++;
        mPresenter.searchKnowledge(searchContent,pageNo,pageSize,2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the result replace the list instead of appending to it.
        pageNo = 1;
        mPresenter.searchKnowledge(searchContent,pageNo,pageSize,2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The retry button reloads from page 1.
            case R.id.noDataBt:
                pageNo = 1;
                mPresenter.searchKnowledge(searchContent,pageNo,pageSize,2);
                break;
                case R.id.relatedTopicRelative:
                    // searchKnowledgeModel is set only when a topic with a non-empty id arrived,
                    // so a tap before then does nothing.
                    if (searchKnowledgeModel !=null){
                        Intent intent=new Intent(searchActivity, TopicKnowledgeActivity.class);
                        intent.putExtra("topicId", searchKnowledgeModel.result.topic.id);
                        startActivity(intent);
                    }
                    break;

        }
    }

    @Override
    public void searchKnowledge(SearchKnowledgeModel searchContentModel) {
        // On page 1 a null result leads to one of two states: with no topic the empty panel is
        // shown, while with a topic the records are cleared but the list stays visible so the
        // header remains.
        if (pageNo == 1) {
            if (searchContentModel == null) {
                if (searchKnowledgeModel == null){
                    setNoDate();
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.childFollowRecycler.setVisibility(View.GONE);
                    mBinding.recyclerOut.setBackgroundResource(R.color.white);
                }else {
                    records.clear();
                    searchKnowledgeAdapter.notifyDataSetChanged();
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                    mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
                }
            } else {
                records.clear();
                // The field now points at the list from the response, which is handed to the
                // adapter; later pages append to this field.
                records = searchContentModel.result.answers.records;
                searchKnowledgeAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                mBinding.recyclerOut.setBackgroundResource(R.drawable.bg_gradual_white);
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            // A null result on a later page ends paging with the no-more-data state.
            if (searchContentModel != null) {
                for (int i = 0;i < searchContentModel.result.answers.records.size();i++){
                    records.add(searchContentModel.result.answers.records.get(i));
                }
                // The insert position counts the header. With 10 records already loaded, 10 new
                // ones and one header, the size becomes 20 and the range starts at 20 − 10 + 1 =
                // 11 for 10 items, right after the header at 0 and the old rows at 1 to 10.
                searchKnowledgeAdapter.notifyItemRangeInserted(records.size() - searchContentModel.result.answers.records.size() + searchKnowledgeAdapter.getHeaderLayoutCount(), searchContentModel.result.answers.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void searchKnowledgeTopic(SearchKnowledgeModel searchKnowledgeModel) {
        // The flag is cleared whatever the outcome, so only the first topic callback can add the
        // header. A later response, even one carrying a topic, is ignored.
        if (isTopic){
            if (searchKnowledgeModel.code == 200){
                // The header is added only for a non-empty topic id, and only then is the model
                // kept for the click handler.
                if (!TextUtils.isEmpty(searchKnowledgeModel.result.topic.id)){
                    this.searchKnowledgeModel = searchKnowledgeModel;

                    Glide.with(searchActivity).load(searchKnowledgeModel.result.topic.icon)
                            .error(R.drawable.default_icon_bg)
                            .placeholder(R.drawable.default_icon_bg)
                            .apply(new RequestOptions().transform(new GlideRoundTransform(searchActivity, 4)))
                            .into(topicHeaderBinding.relatedTopicHead);
                    topicHeaderBinding.relatedTopicTitle.setText(HtmlUtils.fromHtml(searchKnowledgeModel.result.topic.name));
                    topicHeaderBinding.relatedTopicIssue.setText(searchKnowledgeModel.result.topic.questionCount + "问题");
                    topicHeaderBinding.relatedTopicAnswer.setText(searchKnowledgeModel.result.topic.answerCount + "回答");

                    searchKnowledgeAdapter.addHeaderView(topicHeader);
                    isTopic = false;
                }
                isTopic = false;
            }
            isTopic = false;
        }

    }

    /**
     * Removes the first record whose id matches and posts a toast event through EventBus; nothing
     * happens when no id matches.
     */
    private void setDeleteChange(String articleId) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(articleId)) {
                searchKnowledgeAdapter.remove(i);
                EventBus.getDefault().post(new EventPushModel("ToastAnim", "删除成功"));
                break;
            }
        }
    }

    /**
     * Unlike the delete, this loop does not stop at the first match, so every record with that id
     * gets the new like text and is rebound. isLike is not used.
     */
    public void setLikeChange(String articleId, String num, int isLike) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(articleId)) {
                SearchKnowledgeModel.ResultBean.AnswersBean.RecordsBean recordsBean = records.get(i);
                recordsBean.likedCountText = num;
                records.set(i, recordsBean);
                searchKnowledgeAdapter.setData(i,recordsBean);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
