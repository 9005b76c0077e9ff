/*
 * Binds each topic row and styles the synthetic head row, the currently selected topic and the
 * other rows differently. A tap returns the tapped row to its listeners through the default
 * EventBus, then closes the hosting activity.
 */
package com.pet.cnn.ui.publish.topic;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishTopicNoteAdapter extends BaseQuickAdapter<PublishTopicNoteModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    private String topicId;

    /**
     * topicId is the topic already chosen and must not be null, since convert calls equals on it.
     */
    public PublishTopicNoteAdapter(List<PublishTopicNoteModel.ResultBean.RecordsBean> records, Activity activity, String topicId) {
        super(R.layout.item_publish_topic_note_layout, records);
        this.activity = activity;
        this.topicId = topicId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishTopicNoteModel.ResultBean.RecordsBean item) {
        ImageView publishNoteTopicIcon = helper.getView(R.id.publishNoteTopicIcon);
        TextView publishNoteTopicName = helper.getView(R.id.publishNoteTopicName);
        View view = helper.getView(R.id.publishNoteTopicView);
        RelativeLayout publishNoteTopic = helper.getView(R.id.publishNoteTopic);
        // The head row gets a gray icon; any other row whose id equals topicId gets the accent
        // text color, and the rest get gray text.
        if ("head".equals(item.id)) {
            publishNoteTopicIcon.setImageResource(R.mipmap.topic_small_gray_icon);
            publishNoteTopicName.setTextColor(activity.getResources().getColor(R.color.text_gray_FF4));
        } else {
            if (topicId.equals(item.id)) {
                publishNoteTopicIcon.setImageResource(R.mipmap.topic_small_icon);
                publishNoteTopicName.setTextColor(activity.getResources().getColor(R.color.app_bg_topic_tag_color));
            } else {
                publishNoteTopicIcon.setImageResource(R.mipmap.topic_small_icon);
                publishNoteTopicName.setTextColor(activity.getResources().getColor(R.color.text_gray_FF4));
            }
        }
        publishNoteTopicName.setText(item.name);
        //列表多于一项时，最后一项隐藏分割视图
        if (helper.getAdapterPosition() == getData().size() - 1 && getData().size() != 1) {
            view.setVisibility(View.GONE);
        }
        // The whole row is tappable. The head row is posted too, so a receiver gets id "head" when
        // no topic is chosen. The accent color is applied only to real topics, and then the
        // activity finishes.
        publishNoteTopic.setOnClickListener(v-> {
                EventBus.getDefault().post(item);
                if (!"head".equals(item.id)) {
                    publishNoteTopicName.setTextColor(activity.getResources().getColor(R.color.app_bg_topic_tag_color));
                }
                activity.finish();
        });
    }
}
