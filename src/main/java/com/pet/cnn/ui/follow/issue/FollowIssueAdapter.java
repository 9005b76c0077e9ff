/*
 * Binds each followed-question record to one row of item_my_follow_issue_layout, showing the
 * question text and a follow/answer count line, and opens IssueDetailActivity for that question
 * when the row is tapped.
 */
package com.pet.cnn.ui.follow.issue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.ui.knowledge.issue.IssueDetailActivity;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * 关注问题适配器
 */
public class FollowIssueAdapter extends BaseQuickAdapter<FollowIssueModel.ResultBean.RecordsBean, BaseViewHolder> {

    private FollowIssuePresenter mPresenter;
    private Activity activity;

    /**
     * Holds the list given to the constructor; nothing else in this class reads it.
     */
    List<FollowIssueModel.ResultBean.RecordsBean> records;

    public FollowIssueAdapter(FollowIssuePresenter mPresenter, Activity activity, List<FollowIssueModel.ResultBean.RecordsBean> records) {
        super(R.layout.item_my_follow_issue_layout, records);
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.records = records;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowIssueModel.ResultBean.RecordsBean item) {
        RelativeLayout myFollowIssue = helper.getView(R.id.myFollowIssue);
        TextView myFollowIssueTitle = helper.getView(R.id.myFollowIssueTitle);
        TextView myFollowIssueInfo = helper.getView(R.id.myFollowIssueInfo);

        try {
            myFollowIssueTitle.setText(item.content);
            // Both counts go on one line, so followCount 3 and answerCount 5 give "3关注 • 5回答".
            myFollowIssueInfo.setText(item.followCount + "关注 • " + item.answerCount + "回答");

            // The listener is set again on every bind so that a recycled row opens the question it
            // now shows rather than an earlier one.
            myFollowIssue.setOnClickListener((v -> {
                Intent intent = new Intent(activity, IssueDetailActivity.class);
                intent.putExtra("questionId", item.id);
                activity.startActivity(intent);
            }));
        } catch (Exception e) {
        }
    }
}
