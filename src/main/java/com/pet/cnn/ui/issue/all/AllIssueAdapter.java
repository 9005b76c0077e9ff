/*
 * Binds each question record to an item_issue row, showing its text, follower count and answer
 * count, and starts IssueDetailActivity with the record's id as the "questionId" extra.
 */
package com.pet.cnn.ui.issue.all;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.ui.knowledge.issue.IssueDetailActivity;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class AllIssueAdapter extends BaseQuickAdapter<AllIssueModel.ResultBean.RecordsBean,
        BaseViewHolder> {

    /**
     * Context used to start the detail screen from a row click.
     */
    private Activity activity;

    public AllIssueAdapter(Activity activity, List<AllIssueModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_issue, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllIssueModel.ResultBean.RecordsBean item) {
        LinearLayout linear = helper.getView(R.id.itemIssueLinear);
        TextView title = helper.getView(R.id.itemIssueTitle);
        TextView like = helper.getView(R.id.itemIssueBottomTextLike);
        TextView comment = helper.getView(R.id.itemIssueBottomTextComment);
        TextView answer = helper.getView(R.id.itemIssueWriteAnswer);

        // When content is null or empty, the title keeps whatever text the recycled view already
        // held.
        if (!TextUtils.isEmpty(item.content)) {
            title.setText(item.content);
        }
        like.setText(item.followCount +"人关注");
        comment.setText(item.answerCount +"人回答");

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener is shared by the row and the answer view; only the itemIssueLinear
                // id opens the detail screen, and any other id falls through with no action.
                switch (v.getId()) {
                    case R.id.itemIssueLinear:
                        Intent intent = new Intent(activity, IssueDetailActivity.class);
                        intent.putExtra("questionId", item.id);
                        activity.startActivity(intent);
                        break;
                }
            }
        };

        answer.setOnClickListener(click);
        linear.setOnClickListener(click);
    }

}
