/*
 * Binds each related-topic record to one row of item_knowledge_related_topic. Glide loads the
 * record's icon into a rounded image, using the default drawable both while loading and on
 * failure. The row then shows the name with the question and answer counts, and a tap opens
 * TopicKnowledgeActivity for that record. The Activity given to the constructor serves both as the
 * Glide context and as the starter of the next screen.
 */
package com.pet.cnn.ui.topic.knowledge.relatedtopics;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeActivity;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class RelatedTopicsAdapter extends BaseQuickAdapter<RelatedTopicsModel.ResultBean.RecordsBean, BaseViewHolder> {
    /**
     * Needed by Glide, by the rounding transform and by the click handler that starts
     * TopicKnowledgeActivity.
     */
    private Activity activity;

    public RelatedTopicsAdapter(Activity activity, List<RelatedTopicsModel.ResultBean.RecordsBean> records) {
        super(R.layout.item_knowledge_related_topic, records);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedTopicsModel.ResultBean.RecordsBean item) {
        RelativeLayout topic = helper.getView(R.id.relatedTopicRelative);
        ImageView img = helper.getView(R.id.relatedTopicHead);
        TextView title = helper.getView(R.id.relatedTopicTitle);
        TextView issue = helper.getView(R.id.relatedTopicIssue);
        TextView answer = helper.getView(R.id.relatedTopicAnswer);

        if (item != null) {
            // The rounding transform is created with radius 4, and default_icon_bg covers both the
            // loading state and a failed or missing icon.
            Glide.with(activity)
                    .load(item.icon)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(img);
            title.setText(item.name);
            // Each count is turned into text by string concatenation with a fixed label, so 12
            // questions shows as the digits 12 followed by the label.
            issue.setText(item.questionCount + "问题");
            answer.setText(item.answerCount + "回答");
        }

        // The tapped record's id travels to the new screen as the "topicId" extra, the same key
        // this package's fragment reads from its arguments.
        topic.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TopicKnowledgeActivity.class);
            intent.putExtra("topicId", item.id);
            activity.startActivity(intent);
        });
    }
}
