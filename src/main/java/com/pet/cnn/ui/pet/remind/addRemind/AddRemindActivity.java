/*
 * Collects a new reminder's type, time and repeat rule, then submits it through
 * AddRemindPresenter. The type and the repeat rule come back from child screens in
 * onActivityResult, under request codes 201 and 200, and the time comes from a date picker. Each
 * choice fills one of three slots in btShow, and the submit button is enabled only once all three
 * slots are filled. Submitting first checks the network and then notification permission. On a 200
 * response the screen sends an analytics event and finishes with result code 201.
 */
package com.pet.cnn.ui.pet.remind.addRemind;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.databinding.ActivityAddRemindLayoutBinding;
import com.pet.cnn.ui.pet.remind.remindtype.RemindTypeActivity;
import com.pet.cnn.ui.pet.remind.repetition.RemindRepetitionActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.dateSelect.DateSelectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRemindActivity extends BaseActivity<ActivityAddRemindLayoutBinding, AddRemindPresenter>
        implements View.OnClickListener , AddRemindView {
    /**
     * Holds the launching intent from getIntent; it supplies petId and is returned unchanged as
     * the result data on success.
     */
    private Intent intent;

    private String petId;

    private String remindTime;//  提醒时间
    /**
     * -1 means no repeat rule is chosen yet; it is also the fallback read from the repetition
     * screen's result.
     */
    private int repeatNumber = -1;//  重复次数
    private String repeatUnit;//  年月日 单位
    private boolean isOnceRemind = false;//  单次提醒还是周期循环
    private Dialog dialog;

    private int btStringId;//   button需要显示的颜色与文本

    private String remindTypeName;//  提醒类型
    private String remindValue;//  如何提醒
    private String itemId;//  类型ID  如果是自定义提醒则没有
    private String remindIcon;//  提醒类型icon

    private TimePickerView futureTimePickerView;

    /**
     * Three slots, in the order type, time and repeat; a null slot means that choice is still
     * missing and keeps the submit button disabled.
     */
    private List<String> btShow = new ArrayList<>();
    /**
     * Set from isNotificationEnabled in initView, so true means notifications were on when the
     * screen opened.
     */
    private boolean isRejectOpenPush = true;//是否允许通知

    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_remind_layout;
    }

    @Override
    protected AddRemindPresenter createPresenter() {
        return new AddRemindPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(AddRemindActivity.this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int code) {
        ToastUtil.showAnimToast(AddRemindActivity.this, "网络连接出错~");
    }

    private void initView() {
        getWindow().getDecorView().setBackground(getDrawable(R.color.white));
        // Pre-filling three nulls lets setBtColor call set by index; calling set on an empty list
        // would throw IndexOutOfBoundsException.
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        intent = getIntent();
        petId = intent.getStringExtra("petId");

        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.addRemindType.setOnClickListener(this);
        mBinding.addRemindTime.setOnClickListener(this);
        mBinding.addRemindRepetition.setOnClickListener(this);
        mBinding.addRemindBt.setOnClickListener(this);

        mBinding.titleName.setText("添加提醒");

        isRejectOpenPush = SystemUtils.isNotificationEnabled(AddRemindActivity.this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.addRemindBt:
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(AddRemindActivity.this, "网络连接出错~");
                    return;
                }
                //判断是否开启通知
                if(!isRejectOpenPush){
                    isRejectOpenPush = true;
                    // The dialog's action opens the system notification settings; onResume closes
                    // the dialog once notifications are on.
                    dialog = DialogUtil.showOpenPushDialog(AddRemindActivity.this, dialog -> {
                        SystemUtils.startSystemNotice(AddRemindActivity.this);
                    });
                    return;
                }
                mPresenter.addRemind(petId, remindTypeName, remindTime, isOnceRemind, repeatNumber, repeatUnit, remindValue
                , remindIcon, itemId);
                break;

            case R.id.addRemindTime:
                // A new picker is built on each tap; its callback stores the formatted time, shows
                // it, closes the picker and fills slot 1.
                futureTimePickerView = DateSelectUtil.initLunarFuturePicker(AddRemindActivity.this, date -> {
                    remindTime = DateSelectUtil.getShowTime(date);
                    mBinding.addRemindTime.setText(remindTime);
                    futureTimePickerView.dismiss();
                    setBtColor(1, remindTime);
                });
                futureTimePickerView.show();
                break;
            case R.id.addRemindType:
                startActivityForResult(new Intent(AddRemindActivity.this, RemindTypeActivity.class), 201);
                break;
            case R.id.addRemindRepetition:
                // This local intent shadows the field, so the launching intent kept for setResult
                // is left untouched.
                Intent intent = new Intent(AddRemindActivity.this, RemindRepetitionActivity.class);
                intent.putExtra("repeatNumber", repeatNumber);
                intent.putExtra("repeatUnit", repeatUnit);
                intent.putExtra("isOnceRemind", isOnceRemind);
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match the ones the child screens return; any other pair, such as a
        // cancel, leaves the current choices unchanged.
        if (requestCode == 200 && resultCode == 200) {

            repeatNumber = data.getIntExtra("repeatNumber", -1);
            repeatUnit = data.getStringExtra("repeatUnit");
            isOnceRemind = data.getBooleanExtra("isOnceRemind", false);
            // Label examples: a one-off rule shows 单次提醒, 1 with 周 gives 每周, 3 with 月 gives 3个月,
            // and 2 with 天 falls through to 2天.
            if (repeatNumber != -1) {
                if(isOnceRemind){
                    mBinding.addRemindRepetition.setText("单次提醒");
                }else if (repeatNumber == 1 && "天".equals(repeatUnit)) {
                    mBinding.addRemindRepetition.setText("每天");
                } else if (repeatNumber == 1 && "周".equals(repeatUnit)) {
                    mBinding.addRemindRepetition.setText("每周");
                } else if (repeatNumber == 1 && "月".equals(repeatUnit)) {
                    mBinding.addRemindRepetition.setText("每月");
                } else if (repeatNumber == 1 && "年".equals(repeatUnit)) {
                    mBinding.addRemindRepetition.setText("每年");
                } else if ("月".equals(repeatUnit) && repeatNumber > 1) {
                    mBinding.addRemindRepetition.setText(repeatNumber + "个" + repeatUnit);
                } else {
                    mBinding.addRemindRepetition.setText(repeatNumber + repeatUnit);
                }
                setBtColor(2, "重复");
            }else {
                // With no rule chosen the label is cleared, but slot 2 keeps its earlier value, so
                // the button state does not change.
                mBinding.addRemindRepetition.setText("");
            }
        } else if (requestCode == 201 && resultCode == 201) {

            remindIcon = data.getStringExtra("remindIcon");
            remindTypeName = data.getStringExtra("remindTypeName");
            remindValue = data.getStringExtra("remindValue");
            // itemId is read from the extra named remindTypeId.
            itemId = data.getStringExtra("remindTypeId");
            mBinding.addRemindType.setText(remindValue);
            setBtColor(0, remindTypeName);
        }
    }

    //    添加提醒返回
    @Override
    public void addRemind(BaseData baseData) {
        // The presenter passes every response here, so this is the only check of the server code.
        if(baseData.code ==200){
            //        友盟数据统计
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "install_remind_event");
            map.put("installSource", "宠物主页");
            map.put("remindType",remindTypeName);
            if(isOnceRemind){
                map.put("repeatType","单次提醒");
            }else {
                // A count of 1 with unit 周 records 每周; any other count records the custom label
                // 自定义.
                if (repeatNumber == 1 ) {
                    map.put("repeatType","每"+repeatUnit);
                }else {
                    map.put("repeatType","自定义");
                }
            }

            MobclickAgentUtils.onEvent(map);

            // Returns result code 201 with the launching intent as the data, then closes the
            // screen.
            setResult(201, intent);
            finish();
        }else {
            ToastUtil.showAnimToast(AddRemindActivity.this, baseData.message);
        }

    }

    /**
     * Records one choice in its slot, then restyles the button: it is enabled with the complete
     * background only when setBtHint returns login_next.
     */
    private void setBtColor(int position, String content) {
        //        可以点击按钮赋值改变状态
        btShow.set(position, content);
        btStringId = setBtHint();
        if (btStringId == R.string.login_next) {
            mBinding.addRemindBt.setBackgroundResource(R.drawable.bg_circle_gray_complete);
            mBinding.addRemindBt.setTextColor(getResources().getColor(R.color.white));
            mBinding.addRemindBt.setEnabled(true);
        } else {
            mBinding.addRemindBt.setBackgroundResource(R.drawable.bg_circle_gray_complete_un);
            mBinding.addRemindBt.setTextColor(getResources().getColor(R.color.app_txt_help_color));
            mBinding.addRemindBt.setEnabled(false);
        }
    }

    /**
     * Returns login_next only when slots 0, 1 and 2 are all non-null; otherwise it returns the
     * string id tied to the first null slot, so a missing time (slot 1) yields
     * petInfo_import_nikeName. Callers only compare the result with login_next.
     */
    private int setBtHint() {
        int selectColor = R.string.login_next;

        for (int i = 0; i < btShow.size(); i++) {
            if (i == 0) {
                if (btShow.get(i) == null) {
                    selectColor = R.string.petInfo_import_icon;
                    break;
                }
            } else if (i == 1) {
                if (btShow.get(i) == null) {
                    selectColor = R.string.petInfo_import_nikeName;
                    break;
                }
            } else if (i == 2) {
                if (btShow.get(i) == null) {
                    selectColor = R.string.petInfo_import_breed;
                    break;
                }
            }
        }

        return selectColor;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on resume so that coming back from system settings with notifications now
        // enabled closes the prompt; if they are still off, the prompt stays open.
        if (null != dialog && dialog.isShowing() && SystemUtils.isNotificationEnabled(AddRemindActivity.this)) {
            dialog.dismiss();
        }
    }

}
