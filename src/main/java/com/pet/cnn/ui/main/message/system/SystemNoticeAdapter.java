/*
 * Binds each system notice record to one list row. It sets the title and a friendly send time,
 * then picks one of two image layouts depending on whether the notice has body text, and loads the
 * images with Glide. It also attaches a click handler that routes by targetType. For targetType 1
 * the record's path, pathId and articleType are packed into a PushModel JSON string and resolved
 * by IntentPushUtils under the tag "systemNotice". For targetType 2 the record's pageHref opens in
 * WebViewActivity.
 */
package com.pet.cnn.ui.main.message.system;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.push.PushModel;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.IntentPushUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeModel.ResultBean.RecordsBean, BaseViewHolder> {

    private Activity activity;
    private SystemNoticePresenter mPresenter;
    private List<SystemNoticeModel.ResultBean.RecordsBean> data;

    public SystemNoticeAdapter(SystemNoticePresenter presenter, Activity activity, List<SystemNoticeModel.ResultBean.RecordsBean> data) {
        // The row layout and the record list are handed to the base adapter, which calls convert
        // once per visible row.
        super(R.layout.item_system_notice_layout, data);
        this.activity = activity;
        this.mPresenter = presenter;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemNoticeModel.ResultBean.RecordsBean bean) {
        RelativeLayout systemNoticeRelatives = holder.getView(R.id.systemNoticeRelative);
        ImageView head = holder.getView(R.id.systemNoticeHead);
        TextView title = holder.getView(R.id.systemNoticeHeadTitle);
        TextView time = holder.getView(R.id.systemNoticeHeadTime);
        RelativeLayout systemNoticeHeadRelative = holder.getView(R.id.systemNoticeHeadOut);
        TextView head_content = holder.getView(R.id.systemNoticeHeadContent);
        ImageView system_notice_icon = holder.getView(R.id.systemNoticeHeadIcon);
        ImageView user_icon = holder.getView(R.id.systemNoticeIcon);

        title.setText(bean.title);
        time.setText(DateTimeUtil.formatSystemNoticeFriendly(bean.sendTime));
        // Layout choice, for example: content "Hi" with an empty pageImg shows the header block
        // and text but hides the inner icon and the standalone icon. Empty content with a
        // non-empty pageImg hides the header block and shows only the standalone icon.
        if (!TextUtils.isEmpty(bean.content)) {
            user_icon.setVisibility(View.GONE);
            systemNoticeHeadRelative.setVisibility(View.VISIBLE);
            head_content.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.pageImg)) {
                system_notice_icon.setVisibility(View.VISIBLE);
            } else {
                system_notice_icon.setVisibility(View.GONE);
            }
        } else {
            // Holders are reused between rows, so each branch sets visibility explicitly. Here the
            // hidden container also hides the header text and inner icon left over from an earlier
            // row.
            systemNoticeHeadRelative.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.pageImg)) {
                user_icon.setVisibility(View.VISIBLE);
            } else {
                user_icon.setVisibility(View.GONE);
            }
        }
        // Text is only set when present. When content is empty, stale text from a recycled row
        // stays in the view, but its container is already hidden.
        if (!TextUtils.isEmpty(bean.content)) {
            head_content.setText(bean.content);
        }
        // The same image is loaded into both image views whatever the layout, so whichever one the
        // branch above made visible already has it. Both use a rounded transform and share one
        // drawable for placeholder and error.
        if (!TextUtils.isEmpty(bean.pageImg)) {
            Glide.with(activity)
                    .load(bean.pageImg).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(user_icon);
            Glide.with(activity)
                    .load(bean.pageImg).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(system_notice_icon);
        }

        // The row avatar is always the fixed system-message mipmap, circle-cropped, so it is the
        // same for every record.
        Glide.with(activity)
                .load(R.mipmap.message_system).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg)
                .apply(RequestOptions.circleCropTransform())
                .into(head);
        // The listener is replaced on every bind so the lambda captures the record now shown in
        // this row, not the one a recycled holder showed before.
        systemNoticeRelatives.setOnClickListener(v -> {
            if (bean.targetType == 1) {
                PushModel model = new PushModel(bean.path, bean.pathId, bean.articleType);
                Gson gson = new Gson();
                String pushMessage = gson.toJson(model);
                Intent intent = IntentPushUtils.startIntent(activity, pushMessage, "systemNotice");
                // A null intent means IntentPushUtils resolved no screen for this payload, and the
                // click then does nothing.
                if (intent != null) {
                    activity.startActivity(intent);
                }
            } else if (bean.targetType == 2) {
                Log.e("TAG", "item : " + bean.toString());
                // A targetType 2 record with an empty pageHref does nothing on click, and any
                // targetType other than 1 or 2 is ignored.
                if (!TextUtils.isEmpty(bean.pageHref)) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", bean.pageHref);
                    activity.startActivity(intent);
                }
            }
        });
    }
}
