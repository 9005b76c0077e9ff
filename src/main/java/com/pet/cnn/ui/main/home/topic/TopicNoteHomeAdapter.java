/*
 * Binds each topic record to a row of the topic list. It shows a "new" badge, loads the icon with
 * Glide and clips it to rounded corners, sets the title and count, and opens TopicDetailActivity
 * with the topic id when the row is tapped.
 */
package com.pet.cnn.ui.main.home.topic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * 话题首页列表 Adapter
 */
public class TopicNoteHomeAdapter extends BaseQuickAdapter<TopicNoteHomeModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * This activity is used both as the Glide context and to start the detail screen.
     */
    private Activity activity;

    public TopicNoteHomeAdapter(Activity activity, List<TopicNoteHomeModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_common_topic, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicNoteHomeModel.ResultBean.RecordsBean recordsBean) {
        RelativeLayout rlTopic = helper.getView(R.id.rlTopic);
        ImageView ivTopicIcon = helper.getView(R.id.ivTopicIcon);
        TextView tvTopicTitle = helper.getView(R.id.tvTopicTitle);
        TextView tvTopicCount = helper.getView(R.id.tvTopicCount);
        ImageView ivTopicNewIcon = helper.getView(R.id.ivTopicNewIcon);

        // isNew is an Integer, so a null value counts as "not new" rather than failing on
        // unboxing.
        if (recordsBean.isNew != null && recordsBean.isNew == 1) {
            ivTopicNewIcon.setVisibility(View.VISIBLE);
        } else {
            ivTopicNewIcon.setVisibility(View.GONE);
        }

        if (!PetStringUtils.isEmpty(recordsBean.icon)) {
            String pathStr = recordsBean.icon;
            // The suffix check matches only "gif" or "GIF"; a mixed-case ending such as "Gif" goes
            // through the normal load path.
            if (pathStr.endsWith("gif") || pathStr.endsWith("GIF")) {
                Glide.with(activity).asGif().load(pathStr)
                        .error(R.drawable.default_topic_icon_bg)
                        .placeholder(R.drawable.default_topic_icon_bg)
                        .into(ivTopicIcon);
            } else {
                Glide.with(activity).load(pathStr)
                        .error(R.drawable.default_topic_icon_bg)
                        .placeholder(R.drawable.default_topic_icon_bg)
                        .into(ivTopicIcon);
            }
            // The 18dp rounded outline and clipping are applied only when an icon path is present.
            ivTopicIcon.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dp2px(18.0F));
                }
            });
            ivTopicIcon.setClipToOutline(true);
        }

        // The name gets a "# " prefix and goes through HtmlUtils.fromHtml, so markup in the name
        // is parsed and not shown as text.
        tvTopicTitle.setText(HtmlUtils.fromHtml("# " + recordsBean.name));

        // A count of zero or less hides the count view, and a positive count shows it with the
        // "记录" suffix.
        if (recordsBean.topicCount <= 0) {
            tvTopicCount.setVisibility(View.GONE);
        } else {
            tvTopicCount.setVisibility(View.VISIBLE);
            tvTopicCount.setText(recordsBean.topicCount + "记录");
        }

        rlTopic.setOnClickListener(view -> {
            Intent topicIntent = new Intent(activity, TopicDetailActivity.class);
            topicIntent.putExtra("topicId", recordsBean.id);
            activity.startActivity(topicIntent);
        });
    }

}
