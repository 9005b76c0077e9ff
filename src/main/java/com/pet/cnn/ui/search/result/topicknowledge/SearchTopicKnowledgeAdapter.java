/*
 * Binds each topic record from a search result into one list row: a rounded icon, the name
 * rendered from HTML, and the question and answer counts. Tapping a row opens the topic's
 * knowledge screen. The hosting activity passed to the constructor is used both as the
 * image-loading context and to start that screen.
 */
package com.pet.cnn.ui.search.result.topicknowledge;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.topic.knowledge.TopicKnowledgeActivity;
import com.pet.cnn.ui.topic.knowledge.relatedtopics.RelatedTopicsModel;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.HtmlUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class SearchTopicKnowledgeAdapter extends BaseQuickAdapter<RelatedTopicsModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Context used for image loading and for launching the detail screen, so it must stay valid
     * for as long as the adapter is showing rows.
     */
    private Activity activity;

    public SearchTopicKnowledgeAdapter(Activity activity, List<RelatedTopicsModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_knowledge_related_topic, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedTopicsModel.ResultBean.RecordsBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.relatedTopicRelative);
        ImageView head = helper.getView(R.id.relatedTopicHead);
        TextView title = helper.getView(R.id.relatedTopicTitle);
        TextView issue = helper.getView(R.id.relatedTopicIssue);
        TextView answer = helper.getView(R.id.relatedTopicAnswer);
        // A null or failed icon URL falls back to the default background drawable, and corners are
        // rounded with a radius value of 4.
        Glide.with(activity).load(item.icon).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg)
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                .into(head);
        title.setText(HtmlUtils.fromHtml(item.name));
        // Each count is joined directly to a fixed text suffix, so the number is shown as it
        // arrives with no formatting.
        issue.setText(item.questionCount + "问题");
        answer.setText(item.answerCount + "回答");
        // The whole row is clickable, and the record's id is passed as the "topicId" extra that
        // the opened screen reads.
        relativeLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TopicKnowledgeActivity.class);
            intent.putExtra("topicId", item.id);
            activity.startActivity(intent);
        });
    }
}
