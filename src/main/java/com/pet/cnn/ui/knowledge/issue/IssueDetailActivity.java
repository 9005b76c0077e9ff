/*
 * Shows one question with its related topic tags and a paged list of its answers, and lets the
 * user follow, share or search from it. On creation the activity reads the question id from the
 * intent and asks the presenter for the topics, the details and the first answer page. The
 * presenter calls back into the IssueDetailView methods here, which fill a header view placed
 * above the answers and the two adapters' lists. The pageNo and records fields carry paging state
 * between onLoadMore, allAnswer and netWorkError. The questionBean field is set once the details
 * arrive; it gates the share, follow and write buttons and holds the follow and answer flags the
 * header shows.
 */
package com.pet.cnn.ui.knowledge.issue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityIssueDetailBinding;
import com.pet.cnn.databinding.HeaderIssueDetailBinding;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.TopicTagDividerItem;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题详情
 */

public class IssueDetailActivity extends BaseActivity<ActivityIssueDetailBinding, IssueDetailPresenter> implements IssueDetailView, OnLoadMoreListener, View.OnClickListener {


    private LinearLayoutManager issueTopicLayoutManager;
    private FeedLinearLayoutManager allAnswerLayoutManager;
    /**
     * Fills the horizontal tag list inside the header; its backing list is issueTopicList.
     */
    private IssueTopicAdapter issueTopicAdapter;
    private AllAnswerAdapter allAnswerAdapter;
    /**
     * One-based page of answers last requested; it goes up on load more, resets to 1 on retry or
     * after an edit, and netWorkError steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Stays null until issueDetail gets a code of 200, so every click handler that reads it checks
     * for null first.
     */
    private IssueDetailModel.ResultBean questionBean;
    private String questionContent;
    private View issueHeader;
    private HeaderIssueDetailBinding issueHeaderBinding;
    private String questionId;
    /**
     * Given to the topic adapter at construction, so this list and the adapter start from the same
     * object.
     */
    private List<IssueTopicModel.ResultBean> issueTopicList = new ArrayList<>();
    /**
     * Holds the answers loaded so far; on the first page it is replaced by the response's list,
     * and later pages are appended to it.
     */
    private List<AllIssueModel.ResultBean.RecordsBean> records = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        mBinding.title.setLeftIconOnClickListener(this);
        mBinding.title.setRightOneIcon(R.mipmap.share_black);
        mBinding.title.setRightTwoIcon(R.mipmap.search_black);
        mBinding.title.setLeftIconOnClickListener(this);
        mBinding.title.setRightIconOneOnClickListener(this);
        mBinding.title.setRightIconTwoOnClickListener(this);
        issueTopicAdapter = new IssueTopicAdapter(this, issueTopicList);
        allAnswerAdapter = new AllAnswerAdapter(this, records);
        issueTopicLayoutManager = new LinearLayoutManager(this);
        issueTopicLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        allAnswerLayoutManager = new FeedLinearLayoutManager(this);
        mBinding.recycler.setLayoutManager(allAnswerLayoutManager);
        mBinding.recycler.setAdapter(allAnswerAdapter);
        // The header is inflated with no parent, then attached as the answer adapter's header, so
        // the question, its tags and its empty-answer area scroll together with the answers at
        // position 0.
        issueHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_issue_detail, null, false);
        issueHeader = issueHeaderBinding.getRoot();
        allAnswerAdapter.addHeaderView(issueHeader);
        issueHeaderBinding.issueTopicFollow.setOnClickListener(this);
        issueHeaderBinding.issueTopicWrite.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        // Puts the question text into the title bar only after the header has scrolled out of
        // view.
        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int first = allAnswerLayoutManager.findFirstVisibleItemPosition();
                // A first visible position of 1 or more means the header at position 0 is gone.
                // The visibility checks make each change happen once, not on every scroll event.
                if (first >= 1 && mBinding.title.titleLeftName.getVisibility() == View.GONE) {
                    mBinding.title.setViewVisibility(R.id.titleLeftName, View.VISIBLE);
                } else if (first == 0 && mBinding.title.titleLeftName.getVisibility() == View.VISIBLE) {
                    mBinding.title.setViewVisibility(R.id.titleLeftName, View.GONE);
                }
            }
        });
        // The tag recycler lives inside the header binding, so it can only be wired after the
        // header has been inflated.
        issueHeaderBinding.issueTopicRecycler.setLayoutManager(issueTopicLayoutManager);
        issueHeaderBinding.issueTopicRecycler.setAdapter(issueTopicAdapter);
    }

    private void initData() {
        // The same id is passed to all four presenter calls in this class: these three, follow and
        // retry.
        questionId = getIntent().getStringExtra("questionId");
        // The three requests are started one after another without waiting; whichever answers
        // first updates its own part of the screen.
        mPresenter.issueTopic(questionId);
        mPresenter.issueDetail(questionId);
        mPresenter.allAnswer(questionId, pageNo, pageSize);
    }

    /**
     * Prepares the empty-answer area inside the header, with no retry button. The caller makes it
     * visible, so the question itself stays on screen when there are no answers.
     */
    private void setNoDate() {
        issueHeaderBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        issueHeaderBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_knowledge_small);
        issueHeaderBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_all_answer);
    }

    /**
     * Unlike the empty case, a failure uses the full-screen area with a retry button, and hides
     * the header's own empty area.
     */
    private void setError() {
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        issueHeaderBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    private void setNoNetWork() {
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        issueHeaderBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }


    @Override
    protected IssueDetailPresenter createPresenter() {
        return new IssueDetailPresenter(this);
    }


    @Override
    public void showLoading() {
        LoadingUtil.showLoading1(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    /**
     * The presenter passes 2 when there is no network and 3 for any other failure. Type 1 only
     * shows the toast. Failures of the detail, topic and follow requests also land here, not only
     * failures of the answer list. A failed answer page, whose records have not arrived, steps
     * pageNo back so that load more asks for it again.
     */
    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Example with pageSize 10: after a failed request for page 3 with 20 records held, 20 <=
        // 20, so pageNo goes back to 2. If 30 records are held, page 3 has already arrived, so a
        // failing topic or follow request leaves pageNo alone.
        if ((type == 2 || type == 3) && pageNo > 1 && records.size() <= (pageNo - 1) * pageSize) {
            pageNo--;
        }
        switch (type) {
            case 1:  //! data*
                break;
            case 2://! net*
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A fresh footer view is inflated and set on every such error.
                View netFooter = View.inflate(this, R.layout.refresh_footer, null);
                allAnswerAdapter.setFooterView(netFooter);
                // The full-screen error replaces the list only when no answers are shown;
                // otherwise the loaded answers stay visible.
                if (records.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                }
                break;
            case 3:  //! code*
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View dataFooter = View.inflate(this, R.layout.refresh_footer, null);
                allAnswerAdapter.setFooterView(dataFooter);
                if (records.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void issueTopic(IssueTopicModel model) {
        if (model != null) {
            issueHeaderBinding.issueTopicRecycler.setVisibility(View.VISIBLE);
            // Topics are appended to the adapter's list. The presenter passes null for an empty or
            // missing result, which hides the tag row.
            issueTopicAdapter.addData(model.result);
            // The decoration is given the index of the last tag, worked out after the new tags
            // were added. Each call adds another decoration.
            TopicTagDividerItem topicTagDividerItem = new TopicTagDividerItem(IssueDetailActivity.this, issueTopicAdapter.getData().size() - 1);
            issueHeaderBinding.issueTopicRecycler.addItemDecoration(topicTagDividerItem);
        } else {
            issueHeaderBinding.issueTopicRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void issueDetail(IssueDetailModel model) {
        // Only code 200 is treated as success; any other code shows the server's message, and
        // questionBean stays as it was.
        if (model.code == 200) {
            questionBean = model.result;
            issueHeaderBinding.issueTopicTitle.setText(model.result.content);
            mBinding.title.setLeftName(model.result.content);
            questionContent = model.result.content;
            // Must come after questionBean is set, because changeFollowIssue writes the flag into
            // it.
            changeFollowIssue(model.result.isFollowed);
            if (model.result.isAnswered) {
                //已经回答
                issueHeaderBinding.issueTopicWrite.setText(R.string.txt_look_answer);
            } else {
                issueHeaderBinding.issueTopicWrite.setText(R.string.txt_write_answer);
            }
        } else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    @Override
    public void allAnswer(AllIssueModel model) {
        if (pageNo == 1) {
            // The presenter passes null when the first page has no records, so an empty question
            // still shows its header with the empty-answer notice.
            if (model == null) {
                setNoDate();
                issueHeaderBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            } else {
                // Empties the old list before the field is pointed at the response's list, which
                // is then handed to the adapter.
                records.clear();
                records = model.result.records;
                allAnswerAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                issueHeaderBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            }
            //!刷新
            mBinding.refreshLayout.finishRefresh();
            // Clears any earlier end-of-list state, so load more works again after a refresh or a
            // retry.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            //!加载更多
            if (model != null) {
                records.addAll(model.result.records);
                // The start index counts the header rows. Example: with one header, 10 answers
                // already held and 10 new ones, records.size() is 20, so rows are inserted from 20
                // - 10 + 1 = 11, and 10 rows are added.
                allAnswerAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + allAnswerAdapter.getHeaderLayoutCount(), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                //!加载全部
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void followIssue(FollowIssueDetailModel model) {
        if (model.code == 200) {
            // Here the result is the follow state after the server's change, and it decides how
            // the button looks.
            changeFollowIssue(model.result);
        } else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }


    /**
     * Marks the question as answered with the given answer id, then reloads the answers from the
     * first page so the new answer shows up.
     */
    private void setEditChange(String questionId, String id) {
        Log.e("TAG", "answeredId : " + id);
        issueHeaderBinding.issueTopicWrite.setText(R.string.txt_look_answer);
        questionBean.answeredId = id;
        questionBean.isAnswered = true;
        pageNo = 1;
        mPresenter.allAnswer(questionId, pageNo, pageSize);
    }

    /**
     * Removes only the first answer whose id matches and hands its index within records to the
     * adapter. Answers with a null id are skipped.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(id)) {
                    allAnswerAdapter.remove(i);
                    questionBean.isAnswered = false;
                    issueHeaderBinding.issueTopicWrite.setText(R.string.txt_write_answer);
                    break;
                }
            }
        }
    }


    /**
     * Unlike delete, this goes through all records and updates every one whose id matches, both in
     * records and in the adapter.
     */
    public void setLikeChange(String id, String likeCount, int position) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(id)) {
                    AllIssueModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    recordsBean.likedCountText = likeCount;
                    records.set(i, recordsBean);
                    allAnswerAdapter.setData(i, recordsBean);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Goes up before the request; netWorkError steps it back if this page fails.
        pageNo++;
        mPresenter.allAnswer(questionId, pageNo, pageSize);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImageOne:
                // Share, follow and write need a login token. Without one, the cached login model
                // is cleared and the login flow starts.
                if (TokenUtil.isToken()) {
                    if (questionBean != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("activity", this);
                        map.put("type", 5);
                        map.put("state", 4);
                        map.put("title", questionBean.content);
                        map.put("photoUrl", "https://images.example/image/logo/cnnLogo.png");
                        map.put("addressUrl", ApiConfig.AllIssueAddress);
                        // Example: 3 answers and 5 followers give the text 已有3个回答，5人关注.
                        map.put("des", "已有" + questionBean.answerCount + "个回答，" + questionBean.followCount + "人关注");
                        map.put("contentId", questionBean.id);  //问题ID
                        map.put("contentType", 1); //问题
                        DialogUtil.shredDialog(map, new NoticeInterface() {
                            @Override
                            public void notice(String id, int type, int position) {
                            }
                        });
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.titleRightImageTwo:  //搜索
                startActivity(new Intent(this, SearchActivity.class).putExtra("action", "knowledge"));
                break;
            case R.id.noDataBt:
                // Retry reloads only the answer list from page 1; topics and details are not
                // requested again.
                pageNo = 1;
                mPresenter.allAnswer(questionId, pageNo, pageSize);
                break;
            case R.id.issueTopicFollow:
                if (TokenUtil.isToken()) {
                    if (questionBean == null) {
                        break;
                    }
                    // Unfollowing goes through a confirmation dialog, and the request is sent from
                    // its callback. Following is sent at once. Either way the server's reply sets
                    // the new state in followIssue.
                    if (questionBean.isFollowed) {
                        DialogUtil.showFollowDialog(this, new DialogHintInterface() {
                            @Override
                            public void dialogCallBack(int code) {
                                mPresenter.followIssue(questionId);
                            }
                        });
                    } else {
                        mPresenter.followIssue(questionId);
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
            case R.id.issueTopicWrite:
                if (TokenUtil.isToken()) {
                    if (questionBean != null) {
                        boolean isAnswered =  questionBean.isAnswered;
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;
        }
    }

    /**
     * Needs questionBean to be non-null. Every caller reaches this only after questionBean has
     * been set or checked. Keeps the flag and the button's text, color and icon in step; the
     * followed state gets an icon with 5 dp of padding.
     */
    private void changeFollowIssue(boolean b) {
        if (b) {
            questionBean.isFollowed = true;
            issueHeaderBinding.issueTopicFollow.setText(R.string.txt_followed);
            issueHeaderBinding.issueTopicFollow.setTextColor(getResources().getColor(R.color.text_gray_FFA));
            issueHeaderBinding.issueTopicFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.plus_follow_white), null, null, null);
            issueHeaderBinding.issueTopicFollow.setCompoundDrawablePadding(DisplayUtil.dip2px(this, 5));
            issueHeaderBinding.issueTopicFollow.invalidate();
        } else {
            questionBean.isFollowed = false;
            issueHeaderBinding.issueTopicFollow.setText(R.string.txt_follow_issue);
            issueHeaderBinding.issueTopicFollow.setTextColor(getResources().getColor(R.color.text_blue_FF8));
            issueHeaderBinding.issueTopicFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            issueHeaderBinding.issueTopicFollow.setCompoundDrawablePadding(0);
            issueHeaderBinding.issueTopicFollow.invalidate();
        }
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_issue_detail;
    }


    private int height;
    private boolean hasMeasured;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
