/*
 * Binds each discussion record in the list to one row of the item_circle_home layout. convert
 * fills the author header from the record's member and shows the post time. It then picks one of
 * two content layouts by contentType and writes the circle name into the detail view of both.
 * Finally it sets click listeners that start DiscussDetailActivity, CircleDetailActivity or
 * RecordActivity through the stored Activity, passing ids from the record as intent extras.
 */
package com.pet.cnn.ui.circle.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.discuss.DiscussDetailActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.widget.EmailCenterTextView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * Rows are typed by CircleDiscussModel.ResultBean.RecordsBean, and BaseQuickAdapter calls convert
 * for every row it binds, reused holders included.
 */
public class CircleDiscussAdapter extends BaseQuickAdapter<CircleDiscussModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Serves both as the Glide context and as the context that starts every screen opened from a
     * row.
     */
    private Activity activity;
    private CirclePresenter mPresenter;

    /**
     * The data list goes to BaseQuickAdapter together with the row layout; the presenter is only
     * stored.
     */
    public CircleDiscussAdapter(CirclePresenter presenter, Activity activity, List<CircleDiscussModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_circle_home, data);
        this.activity = activity;
        this.mPresenter = presenter;
    }

    private int position = 0;

    @Override
    protected void convert(BaseViewHolder holder, CircleDiscussModel.ResultBean.RecordsBean item) {
        // Views are fetched through the holder on each bind. itemOneCircle and itemTwoCircle each
        // have their own text, thumbnail, icon and detail view.
        LinearLayout itemCircleLinear=holder.getView(R.id.itemCircleLinear);
        RelativeLayout itemCircleUser=holder.getView(R.id.itemCircleUser);
        ImageView itemCircleHead=holder.getView(R.id.itemCircleHead);
        TextView itemCircleName=holder.getView(R.id.itemCircleName);
        TextView itemCircleTime=holder.getView(R.id.itemCircleTime);
        RelativeLayout itemOneCircle=holder.getView(R.id.itemOneCircle);
        RelativeLayout itemCircleSmallThumbnail=holder.getView(R.id.itemCircleSmallThumbnail);
        ImageView itemCircleIcon=holder.getView(R.id.itemCircleIcon);
        ImageView itemCircleSmallVideoIcon=holder.getView(R.id.itemCircleSmallVideoIcon);
        TextView itemCircleText=holder.getView(R.id.itemCircleText);
        EmailCenterTextView itemCircleDetail=holder.getView(R.id.itemCircleDetail);
        LinearLayout itemTwoCircle=holder.getView(R.id.itemTwoCircle);
        TextView itemTwoCircleText=holder.getView(R.id.itemTwoCircleText);
        RelativeLayout itemTwoCircleSmallThumbnail=holder.getView(R.id.itemTwoCircleSmallThumbnail);
        ImageView itemTwoCircleIcon=holder.getView(R.id.itemTwoCircleIcon);
        ImageView itemTwoCircleSmallVideoIcon=holder.getView(R.id.itemTwoCircleSmallVideoIcon);
        EmailCenterTextView itemTwoCircleDetail=holder.getView(R.id.itemTwoCircleDetail);


        // With no member, the avatar and name are not touched, so a reused row keeps whatever the
        // previous record set there.
        if (item.member!=null){
            Glide.with(activity)
                    .load(item.member.avatar)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemCircleHead);
            itemCircleName.setText(item.member.nickName);
        }

        itemCircleTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        // contentType picks the layout. 1 shows text only in the second layout. 2 shows the first
        // layout with text and a thumbnail. 3 shows the second layout with the thumbnail only. Any
        // other value changes no visibility, so the row keeps the layout left by its previous
        // bind.
        if (item.contentType==1){
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            // Types 1 and 3 share the second layout, so each branch sets both its thumbnail and
            // text visibility rather than trusting what a reused row left behind.
            itemTwoCircleSmallThumbnail.setVisibility(View.GONE);
            itemTwoCircleText.setVisibility(View.VISIBLE);
            itemTwoCircleText.setText(item.contentText);

        }else if (item.contentType==2){
            itemOneCircle.setVisibility(View.VISIBLE);
            itemTwoCircle.setVisibility(View.GONE);
            itemCircleText.setText(item.contentText);
            // The default drawable is shown while loading and also on error.
            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)))
                    .into(itemCircleIcon);
        }else if (item.contentType==3){
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);


            itemTwoCircleSmallThumbnail.setVisibility(View.VISIBLE);
            itemTwoCircleText.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)))
                    .into(itemTwoCircleIcon);
        }
        // Both detail views get the name whatever the type, so the one in the visible layout
        // always shows it.
        itemCircleDetail.setText(item.circle.name);
        itemTwoCircleDetail.setText(item.circle.name);


        // Listeners are set on each bind and replace the earlier ones, so a reused row always
        // opens its current record. Here and in the user listener, member is read only when tapped
        // and may be null.
        itemCircleLinear.setOnClickListener(view -> {
            Intent intent=new Intent(activity, DiscussDetailActivity.class);
            // discussId is always sent, while userId is added only when the record has a member.
            intent.putExtra("discussId",item.id);
            if (item.member!=null){
                intent.putExtra("userId",item.member.id);
            }
            activity.startActivity(intent);
        });
        itemCircleDetail.setOnClickListener(view -> {
            Intent intent=new Intent(activity,CircleDetailActivity.class);
            // The extra named circleId carries the circle's parentId, not its id. The second
            // layout's detail view below opens the same screen with the same value.
            intent.putExtra("circleId",item.circle.parentId);
            activity.startActivity(intent);
        });
        itemTwoCircleDetail.setOnClickListener(view -> {
            Intent intent=new Intent(activity,CircleDetailActivity.class);
            intent.putExtra("circleId",item.circle.parentId);
            activity.startActivity(intent);
        });
        itemCircleUser.setOnClickListener(view -> {
            // Without a member there is no user id to pass, so the tap does nothing.
            if (item.member==null){
                return;
            }
            Intent mIntent = new Intent(activity, RecordActivity.class);
            mIntent.putExtra("userId",item.member.id);
            activity.startActivity(mIntent);
        });

    }


}
