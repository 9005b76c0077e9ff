package com.pet.cnn.ui.main.record.todo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TodoAdapter extends BaseQuickAdapter<TodoListModel.ResultBean.ToDoVOListBean, BaseViewHolder> {
    /**
     * Used only to read colors from resources.
     */
    private Activity mActivity;

    public TodoAdapter(Activity activity, List<TodoListModel.ResultBean.ToDoVOListBean> data) {
        super(R.layout.item_todo_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoListModel.ResultBean.ToDoVOListBean item) {
        // Only the last row shows viewPlaceHolder: with 5 items, the row at position 4 does. Rows
        // are reused, so the else branch must hide it again on every other row.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.viewPlaceHolder).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.viewPlaceHolder).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ll_parent);
        helper.addOnClickListener(R.id.rl_todoFinishBtn);

        CircleImageView civHandImg = helper.getView(R.id.civ_petHeadTodo);//头像
        TextView tvType = helper.getView(R.id.tv_todoType);//待办事项
        TextView tvReminderTime = helper.getView(R.id.tv_todoReminderTime);//提醒时间
        TextView tvOverTimeTip = helper.getView(R.id.tv_overTimeTip);//天数
        TextView tvPrefixText = helper.getView(R.id.tv_prefixText);//前缀
        TextView tvSuffixText = helper.getView(R.id.tv_suffixText);//后缀
        TextView tvFinishBtn = helper.getView(R.id.tv_todoFinishBtn);//完成按钮

        // The default pet head is shown while loading and when the avatar fails to load.
        Glide.with(civHandImg)
                .load(item.petAvatar)
                .placeholder(R.mipmap.default_pet_head)
                .error(R.mipmap.default_pet_head)
                .into(civHandImg);

        tvType.setText(PetStringUtils.getStringIfEmpty(item.todoName));//待办事项
        // Type "8" shows the reminder with hour and minute, other types only the date; trim drops
        // the trailing space left by the date-only pattern.
        if ("8".equals(item.todoType)) {
            tvReminderTime.setText(PetDateUtil.convertStr2Format(item.reminderTime, "yyyy-MM-dd HH:mm").trim());//提醒时间
        } else {
            tvReminderTime.setText(PetDateUtil.convertStr2Format(item.reminderTime, "yyyy-MM-dd ").trim());//提醒时间
        }
        // The sign of days picks the label. For -3 it reads （已逾期 3 天） with the count in the
        // primary color and the button 完成. For 0 only （今天） shows. For 2 it reads （ 2 天后） in dark
        // text and the button 提前完成. Each branch sets the visibility of all three label views,
        // since a reused row keeps whatever an earlier item left.
        int days = item.days;//负数为逾期天数
        if (days < 0) {
            tvPrefixText.setVisibility(View.VISIBLE);
            tvSuffixText.setVisibility(View.VISIBLE);
            tvOverTimeTip.setVisibility(View.VISIBLE);
            tvPrefixText.setText("（已逾期");
            tvSuffixText.setText("天）");
            tvOverTimeTip.setText(String.valueOf(-days));
            tvOverTimeTip.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
            tvFinishBtn.setText("完成");
        } else if (days == 0) {
            tvPrefixText.setVisibility(View.VISIBLE);
            tvSuffixText.setVisibility(View.GONE);
            tvOverTimeTip.setVisibility(View.GONE);
            tvPrefixText.setText("（今天）");
            tvFinishBtn.setText("完成");
        } else {
            tvPrefixText.setVisibility(View.VISIBLE);
            tvSuffixText.setVisibility(View.VISIBLE);
            tvOverTimeTip.setVisibility(View.VISIBLE);
            tvPrefixText.setText("（");
            tvSuffixText.setText("天后）");
            tvOverTimeTip.setText(String.valueOf(days));
            tvOverTimeTip.setTextColor(mActivity.getResources().getColor(R.color.color_FF272928));
            tvFinishBtn.setText("提前完成");
        }
    }
}
