/*
 * Drives the form that adds one parasite-treatment record to a pet: on start it asks the presenter
 * for the list of treatment type names, lets the user pick a type and a record date, attach up to
 * three photos, and optionally switch on a reminder with a time and a repetition chosen on another
 * screen. On submit, photos are first uploaded through UploadHttps, whose success callback then
 * calls the presenter's addRecord with the upload's message as the image value; without photos
 * addRecord is called directly with no image. The reminder fields are shared state set by the
 * picker and the repetition screen and cleared when the switch is turned off. initUI must run
 * first, since every other method relies on the arguments and host activity it reads.
 */
package com.pet.cnn.ui.pet.record.addrecord.expellingparasite;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentAddRecordExpellingParasiteBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordActivity;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordImageAdapter;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordInterface;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeActivity;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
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

public class ExpellingParasiteFragment extends BaseFragment<FragmentAddRecordExpellingParasiteBinding,
        ExpellingParasitePresenter> implements View.OnClickListener, ExpellingParasiteView,
        SwitchButton.OnCheckedChangeListener, DialogCameraInterface, AddRecordInterface {

    private AddRecordActivity activity;
    /**
     * Starts as a single null entry; new files are inserted before the last entry, and the null is
     * dropped once three files are held, so the list never exceeds three entries.
     */
    private List<File> photos = new ArrayList<>();
    private AddRecordImageAdapter addRecordImageAdapter;

    private String remindTime;
    /**
     * -1 means no repetition has been chosen; it is both the reset value and the default read back
     * from the repetition screen.
     */
    private int repeatNumber = -1;
    private boolean isOnceRemind = false;
    private String repeatUnit;
    /**
     * Rebuilt on every tap of the reminder-time field, so its callback always refers to the newest
     * instance.
     */
    private TimePickerView futureTimePickerView;
    private TimePickerView formerlyTimePickerView;
    /**
     * Type names in server order; the picker returns an index into this list.
     */
    private List<String> optionsItems = new ArrayList<>();
    /**
     * Set only after a successful type-list response, and gates opening the type picker.
     */
    private boolean isLoaded = false;
    /**
     * Holds whether notifications were enabled when the form opened; the first reminder submit
     * while it is false shows the settings dialog and sets it to true, so the next submit proceeds
     * without asking again.
     */
    private boolean isRejectOpenPush = true;
    /**
     * Kept so onResume can close the notification dialog once the user has enabled notifications.
     */
    private Dialog dialog;

    private String petId;
    private String recordTypeId;
    private String recordTypeName;
    private String recordRemindIcon;


    /**
     * The four values are stored as arguments and read back in initUI under the same keys.
     */
    public static Fragment getInstance(String petId, String recordTypeId, String recordTypeName, String recordRemindIcon) {
        Bundle bundle = new Bundle();
        bundle.putString("petId", petId);
        bundle.putString("recordTypeId", recordTypeId);
        bundle.putString("recordTypeName", recordTypeName);
        bundle.putString("recordRemindIcon", recordRemindIcon);
        ExpellingParasiteFragment fragment = new ExpellingParasiteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ExpellingParasitePresenter createPresenter() {
        return new ExpellingParasitePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_add_record_expelling_parasite;
    }

    @Override
    public void initUI() {
        petId = getArguments().getString("petId");
        recordTypeId = getArguments().getString("recordTypeId");
        recordTypeName = getArguments().getString("recordTypeName");
        recordRemindIcon = getArguments().getString("recordRemindIcon");
        // The host must be an AddRecordActivity, because loading indicators and the adapter's
        // context go through it.
        activity = (AddRecordActivity) getActivity();

        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordExpellingParasite.setOnClickListener(this);
        mBinding.addRecordRemindTime.setOnClickListener(this);
        mBinding.addRecordRemindRepetition.setOnClickListener(this);
        mBinding.addRecordBt.setOnClickListener(this);
        mBinding.addRecordOpenRemind.setOnCheckedChangeListener(this);

        // The null entry occupies the last grid slot until photos fill the list.
        photos.add(null);
        addRecordImageAdapter = new AddRecordImageAdapter(photos, activity, this);
        FeedGridLayoutManager feedGridLayoutManager = new FeedGridLayoutManager(activity, 3);
        mBinding.addRecordRecycler.setLayoutManager(feedGridLayoutManager);
        mBinding.addRecordRecycler.setAdapter(addRecordImageAdapter);

        // Remark input is limited by a filter built with 100.
        InputFilter[] filters = new InputFilter[]{new CustomCoinNameFilter(100)};
        mBinding.addRecordRemark.setFilters(filters);

        // Picker for the record date; its callback writes the chosen time straight into the date
        // field, which submit later reads.
        formerlyTimePickerView = DateSelectUtil.initLunarPicker(activity, time ->
                mBinding.addRecordTime.setText(time));

        //时间
        mBinding.addRecordTime.setText(DateTimeUtil.getCurrentTime());
        // The type picker stays disabled until this request answers through expellingParasiteList.
        mPresenter.expellingParasiteList(recordTypeId);

        // Read once here; later changes to the system setting are seen only by onResume's dialog
        // check.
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
    public void netWorkError(int errorType) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addRecordBt:
                // Checked before any validation, so an offline submit never starts an upload or
                // request.
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                    return;
                }

                // The date comes from the field text, which defaults to the current time set in
                // initUI.
                String time = mBinding.addRecordTime.getText().toString();
                String remark = mBinding.addRecordRemark.getText().toString();
                String hospitalName = mBinding.addRecordExpellingParasite.getText().toString();

                // Despite its name, this holds the chosen treatment type, and it becomes
                // recordValue in the request.
                if (TextUtils.isEmpty(hospitalName)) {
                    ToastUtil.showAnimToast(activity, "未选择驱虫类型");
                    return;
                }

                // Reminder time and repetition are required only while the reminder switch is on.
                if (mBinding.addRecordOpenRemind.isChecked()) {
                    if (TextUtils.isEmpty(mBinding.addRecordRemindTime.getText().toString())) {
                        ToastUtil.showAnimToast(activity, "请选择提醒时间");
                        return;
                    }

                    if (TextUtils.isEmpty(mBinding.addRecordRemindRepetition.getText().toString())) {
                        ToastUtil.showAnimToast(activity, "请选择提醒频次");
                        return;
                    }
                    //提醒权限
                    if (!isRejectOpenPush) {
                        isRejectOpenPush = true;
                        dialog = DialogUtil.showOpenPushDialog(activity, v1 -> {
                            SystemUtils.startSystemNotice(activity);
                        });
                        return;
                    }
                }

                // True if any entry is a real file; the trailing null slot alone means no image.
                boolean hasImage = false;
                for (File photo : photos) {
                    if (photo != null) {
                        hasImage = true;
                    }
                }
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("petId", petId);
                eventParams.put("recordDate", time);
                eventParams.put("recordType", recordTypeName);
                eventParams.put("recordValue", hospitalName);
                if (TextUtils.isEmpty(remark)) {
                    eventParams.put("remarks", remark);
                }
                // With images, upload runs first and the record is added from success(); the
                // photos list, null slot included, is passed as is.
                if (hasImage) {
                    UploadHttps.uploadImages(photos, time, hospitalName, remark, this);
                } else {
                    mPresenter.addRecord(petId, time, recordTypeName, recordTypeId,
                            hospitalName, remark, null,
                            remindTime, isOnceRemind, repeatNumber, repeatUnit, recordRemindIcon);
                }
                // Loading is hidden by the presenter when addRecord answers, or by success() when
                // the upload fails.
                showLoading();
                break;
            case R.id.addRecordExpellingParasite:
                // Taps before the type list arrives do nothing.
                if (isLoaded) {
                    showExpellingParasitePickerView();
                }
                break;
            case R.id.addRecordTime:
                formerlyTimePickerView.show();
                break;
            case R.id.addRecordRemindRepetition:
                // Current repetition values are passed so the screen can show them; its answer
                // comes back in onActivityResult under request 200.
                Intent remind = new Intent(activity, RemindRepetitionActivity.class);
                remind.putExtra("repeatNumber", repeatNumber);
                remind.putExtra("repeatUnit", repeatUnit);
                remind.putExtra("isOnceRemind", isOnceRemind);
                startActivityForResult(remind, 200);
                break;
            case R.id.addRecordRemindTime:
                // The chosen reminder time is stored both as text and in remindTime, which
                // addRecord sends as remindDate.
                futureTimePickerView = DateSelectUtil.initLunarFuturePicker(activity, date -> {
                    remindTime = DateSelectUtil.getShowTime(date);
                    mBinding.addRecordRemindTime.setText(remindTime);
                    futureTimePickerView.dismiss();
                });
                futureTimePickerView.show();
                break;
            default:
                break;
        }
    }


    @Override
    public void cameraDialogCallBack(int type) {
        // Type 1 opens the camera with request 101; type 2 opens the gallery picker with request
        // 102.
        if (type == 1) {
            try {
                // Any exception while starting the camera is caught, so the tap simply has no
                // effect.
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.pet.cnn.fileprovider")
                        .start(101);
            } catch (Exception e) {

            }
        } else if (type == 2) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (view.getId() == R.id.addRecordOpenRemind) {
            mBinding.addRecordRemindContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Switching off clears the stored state as well as the labels, so remindTime is empty
            // and the presenter sends no reminder fields.
            if (!isChecked) {
                mBinding.addRecordRemindTime.setText("");
                mBinding.addRecordRemindRepetition.setText("");
                remindTime = "";
                repeatNumber = -1;
                isOnceRemind = false;
                repeatUnit = "";
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the repetition screen answers with its own result code 200,
        // which is handled in the else branch.
        if (-1 == resultCode) {
            if (requestCode == 101) {
                // Only the first returned path is used, so one photo is added per camera capture.
                ArrayList<String> filePath = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                Bitmap bitmap = BitmapUtil.getSmallBitmap(filePath.get(0));
                //角度值
                int angle = BitmapUtil.getRotateAngle(filePath.get(0));
                // The image is scaled down, rotated by the angle read from the file, then written
                // to a new file for upload.
                File file = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(angle, bitmap));
                // Trace, assuming the adapter edits this same list: [null] becomes [f1, null],
                // then [f1, f2, null]; at size 3 the last entry is removed, giving [f1, f2], and
                // since f2 is not null f3 is appended, giving [f1, f2, f3]; a fourth photo then
                // replaces f3.
                int index = photos.size() - 1;
                if (photos.size() == 3) {
                    addRecordImageAdapter.remove(index);
                }
                int index2 = photos.size() - 1;
                if (photos.size() == 2 && photos.get(index2) != null) {
                    addRecordImageAdapter.addData(file);
                } else {
                    addRecordImageAdapter.addData(index2, file);
                }
            }
            if (requestCode == 102) {
                // Gallery results arrive as a content Uri, which is resolved to a file path before
                // the same scaling and slot handling as the camera branch.
                Uri uri = data.getData();
                String filePath = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, uri);
                Bitmap bitmap = BitmapUtil.getSmallBitmap(filePath);
                //角度值
                int angle = BitmapUtil.getRotateAngle(filePath);
                File file = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(angle, bitmap));
                int index = photos.size() - 1;
                if (photos.size() == 3) {
                    addRecordImageAdapter.remove(index);
                }
                int index2 = photos.size() - 1;
                if (photos.size() == 2 && photos.get(index2) != null) {
                    addRecordImageAdapter.addData(file);
                } else {
                    addRecordImageAdapter.addData(index2, file);
                }
            }
        } else {
            //自定义提醒时间
            if (requestCode == 200 && resultCode == 200) {
                // Missing extras fall back to -1 and false, which leads to the empty label below.
                repeatNumber = data.getIntExtra("repeatNumber", -1);
                repeatUnit = data.getStringExtra("repeatUnit");
                isOnceRemind = data.getBooleanExtra("isOnceRemind", false);
                // Labels: single reminder first, then fixed labels for a count of 1 with a day,
                // week, month or year unit; a month count above 1 gets a measure word, so 3 with
                // the month unit shows the number, measure word and unit; any other case, such as
                // 2 weeks, shows number and unit joined.
                if (repeatNumber != -1) {
                    if (isOnceRemind) {
                        mBinding.addRecordRemindRepetition.setText("单次提醒");
                    } else if (repeatNumber == 1 && "天".equals(repeatUnit)) {
                        mBinding.addRecordRemindRepetition.setText("每天");
                    } else if (repeatNumber == 1 && "周".equals(repeatUnit)) {
                        mBinding.addRecordRemindRepetition.setText("每周");
                    } else if (repeatNumber == 1 && "月".equals(repeatUnit)) {
                        mBinding.addRecordRemindRepetition.setText("每月");
                    } else if (repeatNumber == 1 && "年".equals(repeatUnit)) {
                        mBinding.addRecordRemindRepetition.setText("每年");
                    } else if ("月".equals(repeatUnit) && repeatNumber > 1) {
                        mBinding.addRecordRemindRepetition.setText(repeatNumber + "个" + repeatUnit);
                    } else {
                        mBinding.addRecordRemindRepetition.setText(repeatNumber + repeatUnit);
                    }
                } else {
                    mBinding.addRecordRemindRepetition.setText("");
                }
            }
        }
    }

    @Override
    public void expellingParasiteList(RecordTypeModel model) {
        // A non-200 code only shows the server message, so isLoaded stays false and the type
        // picker remains disabled.
        if (model.code == 200) {
            //加载驱虫
            for (int i = 0; i < model.result.size(); i++) {
                optionsItems.add(model.result.get(i).name);
            }
            isLoaded = true;
            // The first type is preselected, so the required-type check passes unless the user
            // clears it.
            mBinding.addRecordExpellingParasite.setText(model.result.get(0).name);
        } else {
            ToastUtil.showAnimToast(activity, model.message);
        }
    }

    @Override
    public void addRecord(AddRecordModel model) {
        // On success, a reminder event is logged only if the switch is on, then a record event is
        // always logged.
        if (model.code == 200) {
            if (mBinding.addRecordOpenRemind.isChecked()) {
                Map<String, Object> eventParams = new HashMap<>();
                eventParams.put("eventId", "install_remind_event");
                eventParams.put("installSource", "记录事项");
                eventParams.put("remindType", recordTypeName);
                // repeatType is the single-reminder label, "每" joined with the unit for a count of
                // 1, or the custom label otherwise.
                if (isOnceRemind) {
                    eventParams.put("repeatType", "单次提醒");
                } else {
                    if (repeatNumber == 1) {
                        eventParams.put("repeatType", "每" + repeatUnit);
                    } else {
                        eventParams.put("repeatType", "自定义");
                    }
                }
                MobclickAgentUtils.onEvent(eventParams);
            }
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("eventId", "record_matters_event");
            eventParams.put("recordType", recordTypeName);
            MobclickAgentUtils.onEvent(eventParams);
            // The response model is posted on the default EventBus for other screens, and then the
            // add-record and record-type activities are closed.
            EventBus.getDefault().post(model);
            FinishActivityManager.getManager().finishActivity();
            FinishActivityManager.getManager().finishActivity(RecordTypeActivity.class);
        } else {
            ToastUtil.showAnimToast(activity, model.message);
        }
    }

    @Override
    public void success(BaseData baseData, String time, String hospitalName, String remark) {
        // Called by UploadHttps after the upload; on code 200 the returned message is sent as the
        // record's img value, and the time, type and remark passed to the upload come back
        // unchanged.
        if (baseData.code == 200) {
            mPresenter.addRecord(petId, time, recordTypeName, recordTypeId,
                    hospitalName, remark, baseData.message,
                    remindTime, isOnceRemind, repeatNumber, repeatUnit, recordRemindIcon);
        } else {
            hideLoading();
            ToastUtil.showAnimToast(activity, baseData.message);
        }
    }


    private void showExpellingParasitePickerView() {
        // The selected option index is mapped back through optionsItems to a name; an empty list
        // yields an empty string.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            String tx = "";
            if (optionsItems.size() > 0) tx = optionsItems.get(options1);
            mBinding.addRecordExpellingParasite.setText(tx);
        })
                .setCancelColor(getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(getResources().getColor(R.color.app_txt_main_color))
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)
                .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextXOffset(0, 0, 0)
                .setDividerColor(getResources().getColor(R.color.white))
                .setTextColorOut(getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(17)
                .build();
        // Built fresh on each open, showing the current optionsItems with no preselection.
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the notification prompt when the user returns from system settings with
        // notifications now enabled.
        if (dialog != null && dialog.isShowing() && SystemUtils.isNotificationEnabled(activity)) {
            dialog.dismiss();
        }
    }
}
