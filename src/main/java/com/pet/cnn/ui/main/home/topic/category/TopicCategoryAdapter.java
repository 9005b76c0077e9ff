/*
 * Binds each topic record to a row with a "new" badge, a rounded icon, a "# "-prefixed title, a
 * count label and a click that opens the topic detail screen. The activity supplies the topic type
 * through setTopicType, and that type is forwarded in the click intent.
 */
package com.pet.cnn.ui.main.home.topic.category;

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
import com.pet.cnn.ui.main.home.topic.TopicNoteHomeModel;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class TopicCategoryAdapter extends BaseQuickAdapter<TopicNoteHomeModel.ResultBean.RecordsBean, BaseViewHolder> {

    private Activity activity;

    public TopicCategoryAdapter(Activity activity, List<TopicNoteHomeModel.ResultBean.RecordsBean> userHomeModels) {
        super(R.layout.item_common_topic, userHomeModels);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicNoteHomeModel.ResultBean.RecordsBean topicHomeModel) {

        RelativeLayout rlTopic = holder.getView(R.id.rlTopic);
        ImageView ivTopicIcon = (ImageView) holder.getView(R.id.ivTopicIcon);
        TextView tvTopicTitle = (TextView) holder.getView(R.id.tvTopicTitle);
        TextView tvTopicCount = (TextView) holder.getView(R.id.tvTopicCount);
        ImageView ivTopicNewIcon = holder.getView(R.id.ivTopicNewIcon);

        // isNew is a boxed value, so the null check comes first; only the value 1 shows the badge.
        if (topicHomeModel.isNew != null && topicHomeModel.isNew == 1) {
            ivTopicNewIcon.setVisibility(View.VISIBLE);
        } else {
            ivTopicNewIcon.setVisibility(View.GONE);
        }

        // An empty icon value skips both loading and outline clipping.
        if (!PetStringUtils.isEmpty(topicHomeModel.icon)) {
            // Only an all-lowercase or all-uppercase "gif" ending selects the animated loader, so
            // "a.Gif" goes through the plain load. Both paths use the same placeholder and error
            // drawable.
            if (topicHomeModel.icon.endsWith("gif") || topicHomeModel.icon.endsWith("GIF")) {
                Glide.with(activity).asGif().load(topicHomeModel.icon).error(R.drawable.default_topic_icon_bg).placeholder(R.drawable.default_topic_icon_bg)
                        .into(ivTopicIcon);
            } else {
                Glide.with(activity).load(topicHomeModel.icon).error(R.drawable.default_topic_icon_bg).placeholder(R.drawable.default_topic_icon_bg)
                        .into(ivTopicIcon);
            }

            ivTopicIcon.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The corner radius is 18dp converted to pixels, applied to the view's current
                    // size each time the outline is requested.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dp2px(18));
                }
            });
            ivTopicIcon.setClipToOutline(true);
        }
        tvTopicTitle.setText(HtmlUtils.fromHtml("# " + topicHomeModel.name));
        // A count of zero or less hides the label; a count of 5 shows as "5" followed by the
        // suffix text.
        if (topicHomeModel.topicCount <= 0) {
            tvTopicCount.setVisibility(View.GONE);
        } else {
            tvTopicCount.setVisibility(View.VISIBLE);
            tvTopicCount.setText(topicHomeModel.topicCount + "记录");
        }

        rlTopic.setOnClickListener(v -> {

            Intent intent = new Intent(activity, TopicDetailActivity.class);
            intent.putExtra("topicId", topicHomeModel.id);
            // mTopicType is read when the row is clicked, not when it is bound, so a later
            // setTopicType also affects rows already shown.
            intent.putExtra("topicType", mTopicType);
            activity.startActivity(intent);

        });
    }

    /**
     * Holds 0 until setTopicType is called.
     */
    private int mTopicType;

    public void setTopicType(int topicType) {
        mTopicType = topicType;
    }

}
