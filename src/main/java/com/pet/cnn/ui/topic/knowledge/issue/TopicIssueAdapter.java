/*
 * Binds each question record to one item_issue row: the question text, the follower and answer
 * counts, and an answer button whose label follows the record's isAnswered flag. Each bind
 * attaches one click listener to the row and the button. Tapping the row opens the question detail
 * screen with the record's id.
 */
package com.pet.cnn.ui.topic.knowledge.issue;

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

public class TopicIssueAdapter extends BaseQuickAdapter<TopicIssueModel.ResultBean.RecordsBean, BaseViewHolder> {

    private Activity activity;

    /**
     * The activity is used as the Intent context when a row is tapped, so it must be the screen
     * that hosts the list.
     */
    public TopicIssueAdapter(Activity activity, List<TopicIssueModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_issue, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicIssueModel.ResultBean.RecordsBean item) {
        final LinearLayout itemIssueLinear = helper.getView(R.id.itemIssueLinear);
        final TextView itemIssueTitle = helper.getView(R.id.itemIssueTitle);
        final TextView itemIssueBottomTextLike = helper.getView(R.id.itemIssueBottomTextLike);
        final TextView itemIssueBottomTextComment = helper.getView(R.id.itemIssueBottomTextComment);
        final TextView itemIssueWriteAnswer = helper.getView(R.id.itemIssueWriteAnswer);

        // A null or empty content leaves the title untouched, so a recycled row keeps whatever
        // text it showed before.
        if (!TextUtils.isEmpty(item.content)) {
            itemIssueTitle.setText(item.content);
        }
        // Counts are plain ints, so 12 followers renders as "12" and then the fixed suffix, and
        // zero renders as "0".
        StringBuilder stringBuilder = new StringBuilder();
        itemIssueBottomTextLike.setText(stringBuilder.append(item.followCount).append("人关注").toString());
        StringBuilder stringBuilder2 = new StringBuilder();
        itemIssueBottomTextComment.setText(stringBuilder2.append(item.answerCount).append("人回答").toString());

        if (item.isAnswered) {
            itemIssueWriteAnswer.setText(R.string.txt_look_answer);
        } else {
            itemIssueWriteAnswer.setText(R.string.txt_write_answer);
        }

        // One listener serves both views and dispatches on view id. It captures this row's item,
        // so it is rebuilt and reattached on every bind to keep each tap tied to the record now
        // shown.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.itemIssueLinear:
                        Intent intent = new Intent(activity, IssueDetailActivity.class);
                        intent.putExtra("questionId", item.id);
                        activity.startActivity(intent);
                        break;

                    case R.id.itemIssueWriteAnswer:
                        // the answer button has no action
                        boolean isAnswered = item.isAnswered;
                        break;
                }
            }
        };

        itemIssueWriteAnswer.setOnClickListener(listener);
        itemIssueLinear.setOnClickListener(listener);
    }
}
