/*
 * Lets the user edit an existing pet reminder passed in as the parcelable "remindModel" extra,
 * then sends the changes through EditRemindPresenter. initData prefills the type, date and
 * repetition from that model. The type and repetition are chosen in other screens, started for
 * result with request codes 201 and 200; the date comes from a picker. Each choice updates a field
 * and one slot of a three-slot list, and the submit button is enabled only when all three slots
 * are non-null. When the request returns code 200, the updated model is put back into the
 * launching intent and returned with result code 200.
 */
package com.pet.cnn.ui.pet.remind.editremind;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.databinding.ActivityAddRemindLayoutBinding;
import com.pet.cnn.ui.pet.remind.RemindModel;
import com.pet.cnn.ui.pet.remind.remindtype.RemindTypeActivity;
import com.pet.cnn.ui.pet.remind.repetition.RemindRepetitionActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.dateSelect.DateSelectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑提醒
 */
public class EditRemindActivity extends BaseActivity<ActivityAddRemindLayoutBinding, EditRemindPresenter> implements View.OnClickListener, EditRemindView {

    /**
     * These hold the values sent on submit; initData seeds them from the incoming model, and they
     * are replaced when the type screen returns.
     */
    private String remindIcon, remindTypeName, remindValue, itemId;
    private TimePickerView futureTimePickerView;
    //返回数据
    private int repeatNumber = -1;
    /**
     * repeatUnit holds the Chinese unit labels (天/周/月/年), which only the presenter converts to
     * English keys; remindTime stays null until a valid stored date is kept or a new one is
     * picked.
     */
    private String repeatUnit, remindTime;
    private boolean isOnceRemind = false;
    /**
     * This holds the result of setBtHint; it is only compared against login_next and never shown.
     */
    private int btStringId;
    /**
     * The three slots are type, time and repetition, and null means not yet chosen. The list must
     * hold three entries before setBtColor calls set(), which is why initView adds three nulls.
     */
    private List<String> btShow = new ArrayList<>();
    private RemindModel remindModel;
    /**
     * This is the launching intent, read for the model and later reused as the result intent in
     * editRemind.
     */
    private Intent intent;
    /**
     * This is true when notifications are enabled. After the prompt has been shown once it is
     * forced to true, so the next tap submits anyway.
     */
    private boolean isRejectOpenPush = true;
    /**
     * This is the notification prompt, which onResume dismisses once notifications are on.
     */
    private Dialog dialog;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_remind_layout;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        getWindow().getDecorView().setBackground(getDrawable(R.color.white));
        // These pre-size btShow to three empty slots so that setBtColor's set() calls stay in
        // range.
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        intent = getIntent();
        // No null check is made here; initData dereferences remindModel immediately, so this
        // screen requires the extra.
        remindModel = intent.getParcelableExtra("remindModel");
        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.addRemindType.setOnClickListener(this);
        mBinding.addRemindTime.setOnClickListener(this);
        mBinding.addRemindRepetition.setOnClickListener(this);
        mBinding.addRemindBt.setOnClickListener(this);
        mBinding.titleName.setText("编辑提醒");

        // This is read once at creation; onResume only dismisses the dialog and does not refresh
        // this flag.
        isRejectOpenPush = SystemUtils.isNotificationEnabled(this);
    }

    private void initData() {
        // For a custom type the user's own text is shown, but slot 0 and remindTypeName still take
        // remindType.
        if ("自定义".equals(remindModel.remindType)) {
            mBinding.addRemindType.setText(remindModel.remindValue);
        } else {
            mBinding.addRemindType.setText(remindModel.remindType);
        }
        setBtColor(0, remindModel.remindType);
        remindIcon = remindModel.img;
        remindTypeName = remindModel.remindType;
        remindValue = remindModel.remindValue;
        itemId = remindModel.itemId;
        // The stored date is prefilled only when DateTimeUtil.compareFeedDate accepts it;
        // otherwise slot 1 stays null and the button stays disabled until a new date is picked.
        if (DateTimeUtil.compareFeedDate(remindModel.remindDate)) {
            remindTime = remindModel.remindDate;
            mBinding.addRemindTime.setText(remindTime);
            setBtColor(1, remindTime);
        }
        if (remindModel.isOnceRemind == 1) {
            mBinding.addRemindRepetition.setText("单次提醒");
            isOnceRemind = remindModel.isOnceRemind == 1;
            // The value 0 marks a single reminder, matching the "-1 unset, 0 single" convention
            // used in onActivityResult.
            repeatNumber = 0;
        } else {
            // These branches rewrite the server's English unit into the Chinese label in place on
            // remindModel, so the later text and the presenter's reverse mapping see the same form
            // that the repetition screen returns.
            if ("day".equals(remindModel.repeatUnit)) {
                remindModel.repeatUnit = "天";
            } else if ("week".equals(remindModel.repeatUnit)) {
                remindModel.repeatUnit = "周";
            } else if ("month".equals(remindModel.repeatUnit)) {
                remindModel.repeatUnit = "月";
            } else if ("year".equals(remindModel.repeatUnit)) {
                remindModel.repeatUnit = "年";
            }
            repeatNumber = remindModel.repeatNumber;
            repeatUnit = remindModel.repeatUnit;
            // For example, 3 and 月 become "3个月" and 2 and 周 become "2周". A count of 1 is then
            // overwritten below, for instance to "每月".
            if ("月".equals(remindModel.repeatUnit) && remindModel.repeatNumber > 1) {
                mBinding.addRemindRepetition.setText(remindModel.repeatNumber + "个" + remindModel.repeatUnit);
            } else {
                mBinding.addRemindRepetition.setText(remindModel.repeatNumber + remindModel.repeatUnit);
            }
            if (remindModel.repeatNumber == 1) {
                mBinding.addRemindRepetition.setText("每" + remindModel.repeatUnit);
            }
        }
        // getText().toString() is never null, so after this slot 2 is always filled.
        setBtColor(2, mBinding.addRemindRepetition.getText().toString());
    }

    @Override
    protected EditRemindPresenter createPresenter() {
        return new EditRemindPresenter(this);
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int code) {
        ToastUtil.showAnimToast(this, "网络连接出错~");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.addRemindType:
                Intent intent = new Intent(this, RemindTypeActivity.class);
                // Request code 201 must match the branch in onActivityResult, which also expects
                // result code 201.
                startActivityForResult(intent, 201);
                break;
            case R.id.addRemindTime:
                // A new picker is built on each tap. Its callback stores the formatted time, shows
                // it, closes the picker and fills slot 1.
                futureTimePickerView = DateSelectUtil.initLunarFuturePicker(this, date -> {
                    remindTime = DateSelectUtil.getShowTime(date);
                    mBinding.addRemindTime.setText(remindTime);
                    futureTimePickerView.dismiss();
                    setBtColor(1, remindTime);
                });
                futureTimePickerView.show();
                break;
            case R.id.addRemindRepetition:
                Intent intent2 = new Intent(this, RemindRepetitionActivity.class);
                // The current values are passed so the repetition screen can start from them; -1
                // means unset.
                intent2.putExtra("repeatNumber", repeatNumber);
                intent2.putExtra("repeatUnit", repeatUnit);
                intent2.putExtra("isOnceRemind", isOnceRemind);
                startActivityForResult(intent2, 200);
                break;
            case R.id.addRemindBt:
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(this, "网络连接出错~");
                    return;
                }
                // With notifications off, the first tap only shows the prompt to open the system
                // settings and returns. Because the flag is set to true, the next tap goes
                // straight to the request.
                if (!isRejectOpenPush) {
                    isRejectOpenPush = true;
                    dialog = DialogUtil.showOpenPushDialog(this, v -> {
                        SystemUtils.startSystemNotice(this);
                    });
                    return;
                }

                // The id and petId always come from the original model, while the other values may
                // have been replaced by the picker screens.
                mPresenter.editRemind(remindModel.id, remindModel.petId, remindTypeName, remindTime, isOnceRemind, repeatNumber, repeatUnit, remindValue, remindIcon, itemId);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes must both be 200. data is read without a null check.
        if (requestCode == 200 && resultCode == 200) {
            repeatNumber = data.getIntExtra("repeatNumber", -1);
            repeatUnit = data.getStringExtra("repeatUnit");
            isOnceRemind = data.getBooleanExtra("isOnceRemind", false);
            //-1为未设置 单次提醒为0
            if (repeatNumber != -1) {
                // The order matters here: a single reminder wins first, then a count of 1 gives
                // "每天/每周/每月/每年", then months above 1 get "个", and otherwise the plain count and
                // unit are shown, such as "3天".
                if (isOnceRemind) {
                    mBinding.addRemindRepetition.setText("单次提醒");
                } else if (repeatNumber == 1 && "天".equals(repeatUnit)) {
                    //如果是每天、每周等形式则需要单独设置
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
                // Only non-null matters for the button, so a fixed marker fills slot 2.
                setBtColor(2, "重复");
            } else {
                // Clearing the label leaves slot 2 as it was, so the button state does not change.
                mBinding.addRemindRepetition.setText("");
            }
        } else if (requestCode == 201 && resultCode == 201) {
            // The returned remindTypeId is stored as itemId. The label shows the type name here
            // even for custom types, unlike initData.
            remindIcon = data.getStringExtra("remindIcon");
            remindTypeName = data.getStringExtra("remindTypeName");
            remindValue = data.getStringExtra("remindValue");
            itemId = data.getStringExtra("remindTypeId");
            mBinding.addRemindType.setText(remindTypeName);
            setBtColor(0, remindTypeName);
        }
    }

    @Override
    public void editRemind(BaseData<RemindModel> remindModelBaseData) {
        // Only code 200 counts as success; the returned model replaces the extra on the original
        // intent.
        if (remindModelBaseData.code == 200) {
            intent.putExtra("remindModel", remindModelBaseData.result);
            setResult(200, intent);
            finish();
        } else {
            // For any other code the server message is shown and the screen stays open.
            ToastUtil.showAnimToast(this, remindModelBaseData.message);
        }
    }

    /**
     * This records the value in its slot, then restyles the button. When setBtHint returns
     * login_next the button is styled as complete and enabled; otherwise it is greyed and
     * disabled.
     */
    private void setBtColor(int position, String string) {
        btShow.set(position, string);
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
     * 需要维护一个list作为触发Button
     */
    private int setBtHint() {
        // This returns the hint id of the first null slot, checked in the order type, time,
        // repetition, and returns login_next only when all three are filled. For example, [type,
        // null, "每天"] yields petInfo_import_nikeName.
        int stringId = 0;
        for (int i = 0; i < btShow.size(); i++) {
            if (i == 0) {
                String string = btShow.get(i);
                if (string == null) {
                    stringId = R.string.petInfo_import_icon;
                    return stringId;
                }
            } else if (i == 1) {
                String string = btShow.get(i);
                if (string == null) {
                    stringId = R.string.petInfo_import_nikeName;
                    return stringId;
                }
            } else if (i == 2) {
                String string = btShow.get(i);
                if (string == null) {
                    stringId = R.string.petInfo_import_breed;
                    return stringId;
                }
            }
        }
        stringId = R.string.login_next;
        return stringId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This covers the return from the system notification settings: the prompt closes only if
        // notifications are now enabled.
        if (dialog != null && dialog.isShowing() && SystemUtils.isNotificationEnabled(this)) {
            dialog.dismiss();
        }
    }
}
