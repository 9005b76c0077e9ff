/*
 * Shows each topic search record as a row of item_search_result_topic: a rounded icon, a
 * "#"-prefixed name, an article count and a click handler that opens the topic's detail screen.
 * The activity passed in serves Glide and starts the detail screen.
 */
package com.pet.cnn.ui.search.result.topicnote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.HtmlUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class SearchTopicNoteAdapter extends BaseQuickAdapter<SearchTopicNoteModel.ResultBean.RecordsBean, BaseViewHolder> {

    private Activity activity;

    public SearchTopicNoteAdapter(Activity activity, List<SearchTopicNoteModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_search_result_topic, data);

        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final SearchTopicNoteModel.ResultBean.RecordsBean data) {

        RelativeLayout relativeLayout = viewHolder.getView(R.id.relatedTopicRelative);
        ImageView imageView = viewHolder.getView(R.id.relatedTopicHead);
        TextView title = viewHolder.getView(R.id.relatedTopicTitle);
        TextView issue = viewHolder.getView(R.id.relatedTopicIssue);
        // The default topic drawable shows while the icon loads and also when it fails or is null.
        // GlideRoundTransform is built with the activity and 18.
        Glide.with(activity).load(data.icon).error(R.drawable.default_topic_icon_bg).placeholder(R.drawable.default_topic_icon_bg)
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 18))
                ).into(imageView);
        // The name goes through HtmlUtils.fromHtml, so any markup inside it is rendered rather
        // than shown as text.
        title.setText(HtmlUtils.fromHtml("#" + " " + data.name));

        // A count of zero or below hides the label entirely, so no empty count is ever shown.
        if (data.articleCount <= 0) {
            issue.setVisibility(View.GONE);
        } else {
            issue.setText(data.articleCount + "记录");
            // VISIBLE is set again because rows are reused, and a row once bound with no articles
            // would otherwise stay hidden.
            issue.setVisibility(View.VISIBLE);
        }


        // data is final and captured here, so each row opens the record it was bound with, passed
        // as the "topicId" extra.
        relativeLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TopicDetailActivity.class);
            intent.putExtra("topicId", data.id);
            activity.startActivity(intent);
        });


    }
}
