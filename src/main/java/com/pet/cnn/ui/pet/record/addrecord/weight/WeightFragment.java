/*
 * Collects a pet weight record and submits it: a date, a weight value, an optional remark, up to
 * three photos and an optional reminder. On submit, onClick validates the form. If photos were
 * chosen, it uploads them through UploadHttps, whose success callback passes the returned image
 * reference on to WeightPresenter.addRecord; otherwise it calls addRecord directly with no image.
 * The presenter answers through addRecord(AddRecordModel). When the reply code is 200, that method
 * logs analytics events, posts the model on EventBus and finishes the current activity and
 * RecordTypeActivity. Reminder state (remindTime, repeatNumber, repeatUnit, isOnceRemind) is
 * filled by the date picker and the RemindRepetitionActivity result, and reset when the reminder
 * switch is turned off.
 */
package com.pet.cnn.ui.pet.record.addrecord.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.view.TimePickerView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentAddRecordWeightBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordActivity;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordImageAdapter;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordInterface;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeActivity;
import com.pet.cnn.ui.pet.remind.repetition.RemindRepetitionActivity;
import com.pet.cnn.ui.user.edituserinfo.CustomCoinNameFilter;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PhotoCompressUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.dateSelect.DateSelectUtil;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;
import com.pet.cnn.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 宠物记录-体重
 */
public class WeightFragment extends BaseFragment<FragmentAddRecordWeightBinding, WeightPresenter> implements View.OnClickListener, DialogCameraInterface, SwitchButton.OnCheckedChangeListener, WeightView, AddRecordInterface {
    /**
     * Backs the image grid and is handed to the adapter; initUI seeds it with one null entry used
     * as the add-photo slot, and onActivityResult rereads its size after calling the adapter, so
     * that logic depends on the adapter editing this same list.
     */
    private List<File> photos = new ArrayList<>();
    private AddRecordImageAdapter addRecordImageAdapter;
    private String petId;
    private TimePickerView futureTimePickerView;
    private TimePickerView formerlyTimePickerView;
    private String recordTypeId;
    private String recordTypeName;
    private AddRecordActivity activity;
    private String remindTime;
    /**
     * -1 means no repetition has been chosen; onActivityResult clears the repetition label when
     * the picker returns -1.
     */
    private int repeatNumber = -1;//重复数量
    private String repeatUnit;//重复单位
    private boolean isOnceRemind = false;//是否是单次提醒
    private String recordRemindIcon;
    private Dialog dialog;
    /**
     * Starts as whether notifications are enabled; a false value makes the first reminder submit
     * show the open-notification dialog instead, and it is then set true so the next tap goes
     * through.
     */
    private boolean isRejectOpenPush = true;

    /**
     * Packs the four values under the keys initUI reads back, so the keys on both sides must stay
     * identical.
     */
    public static Fragment getInstance(String petId, String recordTypeId, String recordTypeName, String recordRemindIcon) {
        Bundle bundle = new Bundle();
        bundle.putString("petId", petId);
        bundle.putString("recordTypeId", recordTypeId);
        bundle.putString("recordTypeName", recordTypeName);
        bundle.putString("recordRemindIcon", recordRemindIcon);
        WeightFragment weightFragment = new WeightFragment();
        weightFragment.setArguments(bundle);
        return weightFragment;
    }

    @Override
    protected WeightPresenter createPresenter() {
        return new WeightPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_add_record_weight;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI() {
        // getArguments is expected non-null here, which holds when the fragment is built through
        // getInstance.
        petId = getArguments().getString("petId");
        recordTypeId = getArguments().getString("recordTypeId");
        recordTypeName = getArguments().getString("recordTypeName");
        recordRemindIcon = getArguments().getString("recordRemindIcon");
        // The cast means this fragment works only inside AddRecordActivity; showLoading and
        // hideLoading are forwarded to it.
        activity = (AddRecordActivity) getActivity();
        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordRemindTime.setOnClickListener(this);
        mBinding.addRecordRemindRepetition.setOnClickListener(this);
        mBinding.addRecordBt.setOnClickListener(this);
        mBinding.addRecordOpenRemind.setOnCheckedChangeListener(this);
        // The single null entry is the add-photo slot, and photo results are inserted in front of
        // it.
        photos.add(null);
        addRecordImageAdapter = new AddRecordImageAdapter(photos, activity, this);
        // Three columns match the three-photo limit kept by onActivityResult.
        FeedGridLayoutManager gridLayoutManager = new FeedGridLayoutManager(activity, 3);
        mBinding.addRecordRecycler.setLayoutManager(gridLayoutManager);
        mBinding.addRecordRecycler.setAdapter(addRecordImageAdapter);
        mBinding.addRecordRemark.setFilters(new InputFilter[]{new CustomCoinNameFilter(100)});
        mBinding.addRecordWeight.setFilters(new InputFilter[]{new MoneyInputFilter()});
        // The past-date picker is built once and writes its result straight into the record-time
        // field, which defaults to the current time.
        formerlyTimePickerView = DateSelectUtil.initLunarPicker(activity, time -> mBinding.addRecordTime.setText(time));
        mBinding.addRecordTime.setText(DateTimeUtil.getCurrentTime());
        isRejectOpenPush = SystemUtils.isNotificationEnabled(activity);
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void netWorkError(int code) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addRecordTime:  //时间
                formerlyTimePickerView.show();
                break;
            case R.id.addRecordRemindTime:
                // A fresh future-date picker is built on every tap; its callback stores the
                // formatted time in remindTime, which the presenter uses to decide whether to send
                // reminder fields, and dismisses the picker through the field.
                futureTimePickerView = DateSelectUtil.initLunarFuturePicker(activity, date -> {
                    remindTime = DateSelectUtil.getShowTime(date);
                    mBinding.addRecordRemindTime.setText(remindTime);
                    futureTimePickerView.dismiss();
                });
                futureTimePickerView.show();
                break;
            case R.id.addRecordRemindRepetition:
                // The current repetition is passed in so the picker can show it; the answer comes
                // back under request code 200.
                Intent intent = new Intent(activity, RemindRepetitionActivity.class);
                intent.putExtra("repeatNumber", repeatNumber);
                intent.putExtra("repeatUnit", repeatUnit);
                intent.putExtra("isOnceRemind", isOnceRemind);
                startActivityForResult(intent, 200);
                break;
            case R.id.addRecordBt:   //添加按钮
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                    return;
                }
                String recordTime = mBinding.addRecordTime.getText().toString();
                String value = mBinding.addRecordWeight.getText().toString();
                String remark = mBinding.addRecordRemark.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showAnimToast(activity, "请输入要添加的体重");
                    return;
                }
                // The value is truncated before the limit check, so 999.9 becomes 999 and passes
                // while 1000 is rejected.
                int weight = (int) Float.parseFloat(value);
                if (weight >= 1000) {
                    ToastUtil.showAnimToast(activity, "你输入的体重不合规");
                    return;
                }
                // Reminder checks apply only while the switch is on; the repetition is checked
                // through its label, which onActivityResult fills.
                if (mBinding.addRecordOpenRemind.isChecked()) {
                    if (TextUtils.isEmpty(mBinding.addRecordRemindTime.getText().toString())) {
                        ToastUtil.showAnimToast(activity, "请选择提醒时间");
                        return;
                    }
                    if (TextUtils.isEmpty(mBinding.addRecordRemindRepetition.getText().toString())) {
                        ToastUtil.showAnimToast(activity, "请选择提醒频次");
                        return;
                    }
                    // Only the first submit is blocked when notifications are off; because the
                    // flag is set here, a second tap submits even if notifications stay disabled.
                    if (!isRejectOpenPush) {
                        isRejectOpenPush = true;
                        dialog = DialogUtil.showOpenPushDialog(activity, view -> SystemUtils.startSystemNotice(activity));
                        return;
                    }
                }
                // The null placeholder is skipped, so only real photos count.
                boolean isHavePhoto = false;
                for (File photo : photos) {
                    if (photo != null) {
                        isHavePhoto = true;
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("petId", petId);
                map.put("recordDate", recordTime);
                map.put("recordType", recordTypeName);
                map.put("recordValue", value);
                if (TextUtils.isEmpty(remark)) {
                    map.put("remarks", remark);
                }
                // With photos, the record is sent later from success once the upload returns;
                // without photos, it is sent now with no image.
                if (isHavePhoto) {
                    UploadHttps.uploadImages(photos, recordTime, value, remark, this);
                } else {
                    mPresenter.addRecord(petId, recordTime, recordTypeName, recordTypeId, value, remark, null, remindTime, isOnceRemind, repeatNumber, repeatUnit, recordRemindIcon);
                }
                // Loading is shown on both paths; success hides it again if the upload fails.
                showLoading();
                break;
        }
    }

    @Override
    public void cameraDialogCallBack(int type) {
        // Type 1 opens the camera (request 101). Type 2 opens the gallery picker (request 102).
        if (type == 1) {
            try {
                EasyPhotos.createCamera(this).setFileProviderAuthority("com.pet.cnn.fileprovider").start(101);
            } catch (Exception e) {
            }
        } else if (type == 2) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Hiding the reminder section also resets every reminder value to its default, so a later
     * submit sends no reminder, because the presenter skips reminder fields when remindTime is
     * empty.
     */
    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        int id = switchButton.getId();
        switch (id) {
            case R.id.addRecordOpenRemind:
                mBinding.addRecordRemindContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    mBinding.addRecordRemindTime.setText("");
                    mBinding.addRecordRemindRepetition.setText("");
                    remindTime = "";
                    repeatNumber = -1;
                    isOnceRemind = false;
                    repeatUnit = "";
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture results (101 camera, 102 gallery) arrive with RESULT_OK; the repetition screen
        // answers with result code 200 instead, which is why it is checked in the else branch.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // The camera result gives file paths in this extra; only the first is used.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                // The image is downscaled, rotated by the angle BitmapUtil reads for the path,
                // then written out as a compressed file.
                Bitmap bitmap = BitmapUtil.getSmallBitmap(resultPaths.get(0));
                int rotateAngle = BitmapUtil.getRotateAngle(resultPaths.get(0));
                Bitmap bitmap1 = BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                File file = PhotoCompressUtil.getFile(bitmap1);
                // Keeps at most three entries, with the null slot last until the third photo. From
                // [null], one pick gives [f1, null] and a second gives [f1, f2, null]. On the
                // third pick the size is 3, so the slot at index 2 is removed, leaving [f1, f2].
                // Because index 1 now holds a photo, the new file is appended, giving [f1, f2, f3]
                // with no slot.
                int footerPosition = photos.size() - 1;
                if (photos.size() == 3) {
                    addRecordImageAdapter.remove(footerPosition);
                }
                footerPosition = photos.size() - 1;
                if (photos.size() == 2 && photos.get(footerPosition) != null) {
                    addRecordImageAdapter.addData(file);
                } else {
                    addRecordImageAdapter.addData(footerPosition, file);
                }
            }
            if (requestCode == 102) {
                // Gallery picks come back as a content URI, which is resolved to a file path
                // before the same processing and insertion as the camera branch.
                String path = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                Bitmap bitmap = BitmapUtil.getSmallBitmap(path);
                int rotateAngle = BitmapUtil.getRotateAngle(path);
                Bitmap bitmap1 = BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                File file = PhotoCompressUtil.getFile(bitmap1);
                int footerPosition = photos.size() - 1;
                if (photos.size() == 3) {
                    addRecordImageAdapter.remove(footerPosition);
                }
                footerPosition = photos.size() - 1;
                if (photos.size() == 2 && photos.get(footerPosition) != null) {
                    addRecordImageAdapter.addData(file);
                } else {
                    addRecordImageAdapter.addData(footerPosition, file);
                }
            }
        } else if (requestCode == 200 && resultCode == 200) {
            repeatNumber = data.getIntExtra("repeatNumber", -1);
            repeatUnit = data.getStringExtra("repeatUnit");
            isOnceRemind = data.getBooleanExtra("isOnceRemind", false);
            // Label examples: a once-only reminder shows 单次提醒; 1 with 天 shows 每天; 3 with 月 shows
            // 3个月; 2 with 周 shows 2周.
            if (repeatNumber != -1) {
                if (isOnceRemind) {
                    mBinding.addRecordRemindRepetition.setText("单次提醒");
                } else {
                    if (repeatNumber == 1 && "天".equals(repeatUnit)) {
                        mBinding.addRecordRemindRepetition.setText("每天");
                    } else if (repeatNumber == 1 && "周".equals(repeatUnit)) {
                        mBinding.addRecordRemindRepetition.setText("每周");
                    } else if (repeatNumber == 1 && "月".equals(repeatUnit)) {
                        mBinding.addRecordRemindRepetition.setText("每月");
                    } else if (repeatNumber == 1 && "年".equals(repeatUnit)) {
                        mBinding.addRecordRemindRepetition.setText("每年");
                    } else {
                        if (("月").equals(repeatUnit) && repeatNumber > 1) {
                            mBinding.addRecordRemindRepetition.setText(repeatNumber + "个" + repeatUnit);
                        } else {
                            mBinding.addRecordRemindRepetition.setText(repeatNumber + repeatUnit);
                        }
                    }
                }
            } else {
                mBinding.addRecordRemindRepetition.setText("");
            }
        }
    }

    @Override
    public void addRecord(AddRecordModel addRecordModel) {
        if (addRecordModel.code == 200) {
            if (mBinding.addRecordOpenRemind.isChecked()) {
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "install_remind_event");
                map.put("installSource", "记录事项");
                map.put("remindType", recordTypeName);
                // repeatType is 单次提醒 for a one-time reminder, 每 plus the unit when repeatNumber is
                // 1 (for example 每周), and 自定义 otherwise.
                if (isOnceRemind) {
                    map.put("repeatType", "单次提醒");
                } else if (repeatNumber == 1) {
                    map.put("repeatType", "每" + repeatUnit);
                } else {
                    map.put("repeatType", "自定义");
                }
                MobclickAgentUtils.onEvent(map);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "record_matters_event");
            map.put("recordType", recordTypeName);
            MobclickAgentUtils.onEvent(map);
            //关闭页面
            EventBus.getDefault().post(addRecordModel);
            // After the model is posted to EventBus subscribers, both the current activity and the
            // record-type screen are finished.
            FinishActivityManager.getManager().finishActivity();
            FinishActivityManager.getManager().finishActivity(RecordTypeActivity.class);
        } else {
            ToastUtil.showAnimToast(activity, addRecordModel.message);
        }
    }

    @Override
    public void success(BaseData data, String recordTime, String value, String remark) {
        if (data.code == 200) {
            mPresenter.addRecord(petId, recordTime, recordTypeName, recordTypeId, value, remark, data.message, remindTime, isOnceRemind, repeatNumber, repeatUnit, recordRemindIcon);
        } else {
            hideLoading();
            ToastUtil.showAnimToast(activity, data.message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog != null && dialog.isShowing() && SystemUtils.isNotificationEnabled(activity)) {
            dialog.dismiss();
        }
    }
}
