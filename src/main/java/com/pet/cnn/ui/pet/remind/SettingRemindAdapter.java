/*
 * Binds each reminder row: a circular icon, a name, the date text, a repeat description and an
 * on/off switch, inside a swipe view that reveals a delete button. Row taps and the delete button
 * go to the activity's onItemChildClick. The switch area calls SettingRemindPresenter directly and
 * sets the switch from the server's reply. When an expired reminder is switched on, the adapter
 * opens EditRemindActivity instead, with request code 200.
 */
package com.pet.cnn.ui.pet.remind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.pet.remind.editremind.EditRemindActivity;
import com.pet.cnn.widget.SwipeView;
import com.pet.cnn.widget.SwitchButton;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * description：提醒列表适配器
 */
public class SettingRemindAdapter extends BaseQuickAdapter<RemindModel, BaseViewHolder> {
    private Activity activity;
    private SettingRemindPresenter mPresenter;
    private List<RemindModel> data;

    public SettingRemindAdapter(SettingRemindPresenter mPresenter, Activity activity, List<RemindModel> data) {
        super(R.layout.item_remind_layout, data);
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindModel item) {
        RelativeLayout itemRemind = helper.getView(R.id.itemRemind);
        SwipeView itemRemindSwipe = helper.getView(R.id.itemRemindSwipe);
        ImageView itemRemindIcon = helper.getView(R.id.itemRemindIcon);
        TextView itemRemindName = helper.getView(R.id.itemRemindName);
        TextView itemRemindTime = helper.getView(R.id.itemRemindTime);
        TextView itemRemindRepetition = helper.getView(R.id.itemRemindRepetition);
        SwitchButton itemRemindSwitch = helper.getView(R.id.itemRemindSwitch);
        View itemRemindSwitchView = helper.getView(R.id.itemRemindSwitchView);
        RelativeLayout itemRemindDelete = helper.getView(R.id.itemRemindDelete);

        Glide.with(activity).load(item.img).error(R.drawable.default_circle_icon_bg).placeholder(R.drawable.default_circle_icon_bg).apply(RequestOptions.circleCropTransform()).into(itemRemindIcon);
        // Reminders of type "清洁" show remindValue as their name; all others show remindType.
        if ("清洁".equals(item.remindType)) {
            itemRemindName.setText(item.remindValue);
        } else {
            itemRemindName.setText(item.remindType);
        }
        itemRemindTime.setText(item.remindDates);
        if (item.isOnceRemind == 1) {
            itemRemindRepetition.setText("单次提醒");
        } else {
            // The English unit is rewritten in item itself. The model kept in the list, and any
            // copy later sent to the editor, then holds the display character. A later bind of the
            // same item matches none of these branches and keeps that character.
            if ("day".equals(item.repeatUnit)) {
                item.repeatUnit = "天";
            } else if ("week".equals(item.repeatUnit)) {
                item.repeatUnit = "周";
            } else if ("month".equals(item.repeatUnit)) {
                item.repeatUnit = "月";
            } else if ("year".equals(item.repeatUnit)) {
                item.repeatUnit = "年";
            }
            itemRemindRepetition.setText(item.repeatNumber + item.repeatUnit);
            // Months above one take the measure word, so 3 with "month" shows "3个月", while 2 with
            // "week" shows "2周".
            if ("月".equals(item.repeatUnit) && item.repeatNumber > 1) {
                itemRemindRepetition.setText(item.repeatNumber + "个" + item.repeatUnit);
            } else {
                itemRemindRepetition.setText(item.repeatNumber + item.repeatUnit);
            }
            // A count of exactly one overrides both forms, so 1 with "month" shows "每月".
            if (item.repeatNumber == 1) {
                itemRemindRepetition.setText("每" + item.repeatUnit);
            }
        }
        // A status other than 0 or 1 leaves the switch as the recycled view last had it.
        if (item.status == 1) {
            itemRemindSwitch.setChecked(true);
        } else if (item.status == 0) {
            itemRemindSwitch.setChecked(false);
        }
        helper.addOnClickListener(R.id.itemRemind);
        helper.addOnClickListener(R.id.itemRemindDelete);
        itemRemindSwitchView.setOnClickListener(v -> {
            boolean checked = itemRemindSwitch.isChecked();
            // checked is the state before the tap, so the request asks for the opposite: a switch
            // showing off sends 1.
            mPresenter.switchRemind(item.id, !checked ? 1 : 0, data -> {
                if (data.result == null) {
                    return;
                }
                // An expired reminder is not toggled here. Only an attempt to switch it on opens
                // the editor with this item, and switching it off changes nothing on screen.
                if (data.result.remindIsExpiration) {
                    //      处理过期：开启时进编辑
                    if (!checked) {
                        Intent intent = new Intent(activity, EditRemindActivity.class);
                        intent.putExtra("remindModel", item);
                        activity.startActivityForResult(intent, 200);
                    }
                } else {
                    //            未过期  开关
                    if (data.result.status == 1) {
                        itemRemindSwitch.setChecked(true);
                    } else if (data.result.status == 0) {
                        itemRemindSwitch.setChecked(false);
                    }
                }
            });
        });
        itemRemindSwipe.setOnCloseSwipeListener(() -> {
        });
    }
}
