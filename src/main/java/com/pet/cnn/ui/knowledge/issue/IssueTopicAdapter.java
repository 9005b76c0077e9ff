/*
 * Binds each topic row of the issue list: the item's name fills the row's text, and tapping the
 * row's container opens TopicKnowledgeActivity with the item's id as the "topicId" extra. The
 * activity given to the constructor is used both as the Intent context and to start the new
 * screen.
 */
package com.pet.cnn.ui.knowledge.issue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeActivity;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class IssueTopicAdapter extends BaseQuickAdapter<IssueTopicModel.ResultBean, BaseViewHolder> {

    private Activity activity;

    public IssueTopicAdapter(Activity activity, List<IssueTopicModel.ResultBean> data) {
        // The row layout passed here must contain the three view ids that convert looks up.
        super(R.layout.item_issue_topic, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, IssueTopicModel.ResultBean item) {
        LinearLayout itemIssueTopicLinear = helper.getView(R.id.itemIssueTopicLinear);
        ImageView itemIssueTopicIcon = helper.getView(R.id.itemIssueTopicIcon);
        TextView itemIssueTopicName = helper.getView(R.id.itemIssueTopicName);
        // A null or empty name leaves the text as it is, so a reused row can keep the name from an
        // earlier item.
        if (!TextUtils.isEmpty(item.name)) {
            itemIssueTopicName.setText(item.name);
        }
        itemIssueTopicLinear.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TopicKnowledgeActivity.class);
            intent.putExtra("topicId", item.id);
            activity.startActivity(intent);
        });
    }
}
