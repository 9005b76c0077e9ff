/*
 * Lets the user choose how often a reminder repeats and returns the choice with result code 200.
 * The caller's repeatNumber, repeatUnit and isOnceRemind extras preselect one of six fixed rows:
 * once, daily, weekly, monthly, yearly or custom. Each of the first five rows sends back a count
 * of 0 or 1, plus a unit for counts of 1. The custom row opens a two-wheel picker, and the count
 * and unit chosen there are sent back instead. All three extras are read on entry and written on
 * exit, using the Intent that started the activity.
 */
package com.pet.cnn.ui.pet.remind.repetition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityRemindRepetitionBinding;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

public class RemindRepetitionActivity extends BaseActivity<ActivityRemindRepetitionBinding, BasePresenter> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private RemindRepetitionAdapter remindRepetitionAdapter;
    private Intent intent;
    /**
     * -1 means no count was given. Row 0 sets 0, rows 1 to 4 set 1, and the custom picker sets a
     * value from 1 to 30.
     */
    private int repeatNumber = -1;
    private String repeatUnit;
    private boolean isOnceRemind = false;

    /**
     * Row order matters, because initData and onItemClick address rows by index 0 to 5 in exactly
     * this order.
     */
    private List<RemindRepetitionModel> list = Arrays.asList(new RemindRepetitionModel(
            "单次提醒", false), new RemindRepetitionModel("每天", false),
            new RemindRepetitionModel("每周", false),
            new RemindRepetitionModel("每月", false),
            new RemindRepetitionModel("每年", false),
            new RemindRepetitionModel("自定义", false));

    /**
     * Counts 1 to 30 for the picker's first wheel. options2Items must hold one unit list per entry
     * here, in the same order.
     */
    private List<String> options1Items = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"
            , "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25"
            , "26", "27", "28", "29", "30");
    /**
     * Units allowed for each count: counts 1 to 4 may use 天, 周 or 月, counts 5 to 12 may use 天 or
     * 月, and counts 13 to 30 may use 天 only. For example, the seventh list, which belongs to count
     * 7, holds 天 and 月.
     */
    private List<List<String>> options2Items = Arrays.asList(Arrays.asList("天", "周", "月"),
            Arrays.asList("天", "周", "月"),
            Arrays.asList("天", "周", "月"),
            Arrays.asList("天", "周", "月"),
            Arrays.asList("天", "月"),
            Arrays.asList("天", "月"),
            Arrays.asList("天", "月"),
            Arrays.asList("天", "月"),
            Arrays.asList("天", "月"),
            Arrays.asList("天", "月"),
            Arrays.asList("天", "月"),
            Arrays.asList("天", "月"),
            Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天")
            , Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天")
            , Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天")
            , Arrays.asList("天"), Arrays.asList("天"), Arrays.asList("天"));


    @Override
    protected int getRootViewId() {
        return R.layout.activity_remind_repetition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        intent = getIntent();
        // The defaults -1 and false mean there is no existing setting, and then initData checks no
        // row.
        repeatNumber = intent.getIntExtra("repeatNumber", -1);
        repeatUnit = intent.getStringExtra("repeatUnit");
        isOnceRemind = intent.getBooleanExtra("isOnceRemind", false);

        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.titleName.setText("重复");
        remindRepetitionAdapter = new RemindRepetitionAdapter(list);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        mBinding.recycler.setAdapter(remindRepetitionAdapter);
        remindRepetitionAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // A count of 1 maps its unit to a preset row: 天 to row 1, 周 to row 2, 月 to row 3 and 年 to
        // row 4. Any other unit checks nothing here.
        if (repeatNumber == 1) {
            if ("天".equals(repeatUnit)) {
                RemindRepetitionModel repetitionModel = list.get(1);
                repetitionModel.isCheck = true;
                // The model has already been changed in place. setData hands it back to the
                // adapter at the same index.
                remindRepetitionAdapter.setData(1, repetitionModel);
            } else if ("周".equals(repeatUnit)) {
                RemindRepetitionModel repetitionModel = list.get(2);
                repetitionModel.isCheck = true;
                remindRepetitionAdapter.setData(2, repetitionModel);
            } else if ("月".equals(repeatUnit)) {
                RemindRepetitionModel repetitionModel = list.get(3);
                repetitionModel.isCheck = true;
                remindRepetitionAdapter.setData(3, repetitionModel);
            } else if ("年".equals(repeatUnit)) {
                RemindRepetitionModel repetitionModel = list.get(4);
                repetitionModel.isCheck = true;
                remindRepetitionAdapter.setData(4, repetitionModel);
            }
        }
        // This check is separate from the block above, so a one-time flag marks row 0 whatever the
        // count is.
        if (isOnceRemind) {
            RemindRepetitionModel repetitionModel = list.get(0);
            repetitionModel.isCheck = true;
            remindRepetitionAdapter.setData(0, repetitionModel);
        }
        // Any count other than -1, 0 or 1 on a repeating reminder is shown as the custom row. For
        // example, repeatNumber 7 with unit 月 checks 自定义.
        if (!isOnceRemind && repeatNumber != -1 && (repeatNumber != 0 && repeatNumber != 1)) {
            RemindRepetitionModel repetitionModel = list.get(5);
            repetitionModel.isCheck = true;
            remindRepetitionAdapter.setData(5, repetitionModel);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
        }
    }

    @Override
    public void netWorkError(int status) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows 0 to 4 only set the fields here; the result itself is sent after the switch.
        switch (position) {
            case 0:
                isOnceRemind = true;
                // Row 0 keeps whatever repeatUnit was already held, which may be the caller's
                // value or null.
                repeatNumber = 0;
                break;
            case 1:
                isOnceRemind = false;
                repeatNumber = 1;
                repeatUnit = "天";
                break;
            case 2:
                isOnceRemind = false;
                repeatNumber = 1;
                repeatUnit = "周";
                break;
            case 3:
                isOnceRemind = false;
                repeatNumber = 1;
                repeatUnit = "月";
                break;
            case 4:
                isOnceRemind = false;
                repeatNumber = 1;
                repeatUnit = "年";
                break;
            case 5:
                // The custom row returns nothing yet. The picker's callback sends the result, and
                // if that callback never runs, nothing is returned.
                showPickerView();
                break;
        }
        // Skips row 5 so the screen is not closed before the picker has been used.
        if (position != 5) {
            intent.putExtra("repeatNumber", repeatNumber);
            intent.putExtra("repeatUnit", repeatUnit);
            intent.putExtra("isOnceRemind", isOnceRemind);
            setResult(200, intent);
            finish();
        }
    }

    private void showPickerView() {
        // The callback receives the index chosen on each wheel. The third index is unused, because
        // only two lists are set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String number = "";
            String unit = "";
            if (options1Items.size() > 0) {
                number = options1Items.get(options1);
            }

            if (options2Items.size() > 0
                    && options2Items.get(options1).size() > 0) {
                // options2 indexes the unit list of the chosen count. For example, options1 6 and
                // options2 1 give the number "7" and the unit 月.
                unit = options2Items.get(options1).get(options2);
            }
            // Parses the chosen label back into an int, so the first wheel's labels must stay
            // numeric.
            repeatNumber = Integer.valueOf(number);
            repeatUnit = unit;
            isOnceRemind = false;
            Log.e("TAG", "repeatUnit : " + repeatUnit);
            intent.putExtra("repeatNumber", repeatNumber);
            intent.putExtra("repeatUnit", repeatUnit);
            // A custom choice always repeats, so isOnceRemind is sent as false even when the count
            // picked is 1.
            intent.putExtra("isOnceRemind", false);
            setResult(200, intent);
            finish();
        })
                .setCancelColor(getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(getResources().getColor(R.color.app_txt_main_color))
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)
                .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextXOffset(0, 0, 0)
                .setDividerColor(getResources().getColor(R.color.white))//设置分割线的颜色
                .setTextColorOut(getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(17)
                .build();
        // Passing both lists links the wheels, so the second wheel shows only the units for the
        // count picked on the first.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; nothing on this screen uses mPresenter.
        return null;
    }

}
