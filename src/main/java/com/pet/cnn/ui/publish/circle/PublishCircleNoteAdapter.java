/*
 * Binds each circle record to one row. The head row shows a gray icon; other rows load circleImg
 * with rounded corners and highlight the circle matching topicId. A section label appears above
 * rows whose isWhatFirst marks the start of the joined or recommended group. Tapping a row posts
 * that record on the default EventBus and finishes the hosting activity, which ends the selection.
 */
package com.pet.cnn.ui.publish.circle;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishCircleNoteAdapter extends BaseQuickAdapter<PublishCircleNoteModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Id of the preselected circle. It must not be null, since convert calls equals on it; the
     * activity passes an empty string when there is none.
     */
    private String topicId;

    public PublishCircleNoteAdapter(@Nullable List<PublishCircleNoteModel.ResultBean.RecordsBean> data, Activity activity, String topicId) {
        super(R.layout.item_publish_circle_note_layout, data);
        this.activity = activity;
        this.topicId = topicId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishCircleNoteModel.ResultBean.RecordsBean item) {
        LinearLayout publishNoteCircle = helper.getView(R.id.publishNoteCircle);
        TextView publishNoteCircleType = helper.getView(R.id.publishNoteCircleType);
        RelativeLayout publishNoteCircleOut = helper.getView(R.id.publishNoteCircleOut);
        ImageView publishNoteCircleIcon = helper.getView(R.id.publishNoteCircleIcon);
        TextView publishNoteCircleName = helper.getView(R.id.publishNoteCircleName);
        // The head row keeps the gray icon. The text set here is later replaced by item.name at
        // the end of binding.
        if ("head".equals(item.id)) {//空圈
            publishNoteCircleIcon.setImageResource(R.mipmap.circle_big_gray_icon);
            publishNoteCircleName.setText("不发布到任何圈子");
            publishNoteCircleName.setTextColor(activity.getResources().getColor(R.color.app_bg_main_color));
        } else {
            // Both branches load the same image; only the name colour marks the preselected
            // circle.
            if (topicId.equals(item.id)) {//默认选圈
                Glide.with(mContext).load(item.circleImg)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                        .into(publishNoteCircleIcon);
                publishNoteCircleName.setTextColor(activity.getResources().getColor(R.color.app_bg_topic_tag_color));
            } else {//正常状态
                Glide.with(mContext).load(item.circleImg)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                        .into(publishNoteCircleIcon);
                publishNoteCircleName.setTextColor(activity.getResources().getColor(R.color.app_bg_main_color));
            }
        }
        // Rows are recycled, so ordinary rows hide the label explicitly instead of keeping one
        // from an earlier bind.
        if (item.isWhatFirst == 1) {//我加入的
            publishNoteCircleType.setVisibility(View.VISIBLE);
            publishNoteCircleType.setText("我加入的圈子");
        } else if (item.isWhatFirst == 2) {//热门圈子
            publishNoteCircleType.setVisibility(View.VISIBLE);
            publishNoteCircleType.setText("热门圈子");
        } else {//正常状态
            publishNoteCircleType.setVisibility(View.GONE);
        }
        publishNoteCircleName.setText(item.name);
        // The subscriber receives the selected record itself, including the head row whose id is
        // "head". The colour change happens just before the activity closes.
        publishNoteCircleOut.setOnClickListener(view -> {
            EventBus.getDefault().post(item);
            if (!"head".equals(item.id)) {
                publishNoteCircleName.setTextColor(activity.getResources().getColor(R.color.app_bg_topic_tag_color));
            }
            activity.finish();
        });
    }
}
