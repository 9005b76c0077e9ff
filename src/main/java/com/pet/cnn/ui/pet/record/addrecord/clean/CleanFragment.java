/*
 * Lets the user log a cleaning record for a pet: a type picked from a server list or typed in, a
 * date, a remark, up to three photos and an optional reminder. initUI reads the fragment
 * arguments, wires the widgets and asks CleanPresenter for the type list. The reply arrives in
 * cleanList and unlocks the type picker. On submit, onClick checks the form and then either
 * uploads the photos through UploadHttps, whose success callback calls the presenter, or calls the
 * presenter's addRecord directly. The photo list and the reminder values returned by
 * RemindRepetitionActivity are shared fields read at submit time, and addRecord's reply posts the
 * result and closes the screens.
 */
package com.pet.cnn.ui.pet.record.addrecord.clean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.pet.cnn.databinding.FragmentAddRecordCleanBinding;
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

/**
 * The fragment is passed as this to AddRecordImageAdapter and to UploadHttps.uploadImages, so the
 * camera choice and the upload result return through cameraDialogCallBack and success below.
 */
public class CleanFragment extends BaseFragment<FragmentAddRecordCleanBinding,CleanPresenter> implements View.OnClickListener, CleanView, SwitchButton.OnCheckedChangeListener, DialogCameraInterface, AddRecordInterface {

    /**
     * Photo slots shown in the three-column grid. A null entry is the add-photo slot placed in
     * initUI. Real photos are inserted before it, and it is removed once three photos are held.
     */
    private List<File> photos = new ArrayList<>();
    private AddRecordImageAdapter addRecordImageAdapter;
    private AddRecordActivity activity;
    /**
     * -1 means no repetition has been chosen. It is set back to -1 when the reminder switch is
     * turned off. The repetition label is filled only when a value other than -1 comes back.
     */
    private int repeatNumber = -1;
    private String repeatUnit;
    private boolean isOnceRemind = false;
    /**
     * remindTime stays null until a reminder time is picked and becomes "" when the switch is
     * turned off. The presenter adds reminder fields only when it is non-empty.
     */
    private String remindTime,recordRemindIcon,petId, recordTypeId,recordTypeName;
    private TimePickerView futureTimePickerView,formerlyTimePickerView;

    //清洁弹框

    private List<String>optionsItems = new ArrayList<>();
    /**
     * Set only after a 200 type-list reply, so tapping the type field earlier does nothing.
     */
    private boolean isLoaded = false;
    private Dialog dialog;
    /**
     * Holds whether system notifications are enabled, read in initUI. When it is false, the first
     * submit with a reminder shows a prompt and flips it to true, so the next submit skips the
     * prompt.
     */
    private boolean isRejectOpenPush = true;

    /**
     * Stores the four values under the keys that initUI reads back, so they stay in the fragment's
     * argument bundle.
     */
    public static Fragment getInstance(String petId,String id, String recordTypeName,String recordRemindIcon) {
        Bundle bundle = new Bundle();
        bundle.putString("petId",petId);
        bundle.putString("recordTypeId",id);
        bundle.putString("recordTypeName",recordTypeName);
        bundle.putString("recordRemindIcon",recordRemindIcon);
        Fragment fragment = new CleanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_add_record_clean;
    }


    @Override
    protected CleanPresenter createPresenter() {
        return new CleanPresenter(this);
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
    public void initUI() {
        petId = getArguments().getString("petId");
        recordTypeId = getArguments().getString("recordTypeId");
        recordTypeName = getArguments().getString("recordTypeName");
        recordRemindIcon = getArguments().getString("recordRemindIcon");
        // The cast requires the host to be AddRecordActivity; showLoading and hideLoading both
        // delegate to it.
        activity = (AddRecordActivity) getActivity();

        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordClean.setOnClickListener(this);
        mBinding.addRecordRemindTime.setOnClickListener(this);
        mBinding.addRecordRemindRepetition.setOnClickListener(this);
        mBinding.addRecordBt.setOnClickListener(this);
        mBinding.addRecordOpenRemind.setOnCheckedChangeListener(this);

        // The add slot must stay last, because the slot arithmetic in onActivityResult reads the
        // final index to find it.
        photos.add(null);
        addRecordImageAdapter = new AddRecordImageAdapter(photos,activity,this);
        FeedGridLayoutManager gridLayoutManager = new FeedGridLayoutManager(activity,3);
        mBinding.addRecordRecycler.setLayoutManager(gridLayoutManager);
        mBinding.addRecordRecycler.setAdapter(addRecordImageAdapter);
        mBinding.addRecordRemark.setFilters(new InputFilter[]{new CustomCoinNameFilter(100)});
        mBinding.addRecordCleanCustom.setFilters(new InputFilter[]{new CustomCoinNameFilter(20)});


        //处理选择时间
        formerlyTimePickerView = DateSelectUtil.initLunarPicker(activity, time -> mBinding.addRecordTime.setText(time));
        //设置当前时间
        String currentTime = DateTimeUtil.getCurrentTime();
        // The record date starts as the current time and is replaced by whatever the past-date
        // picker built above returns.
        mBinding.addRecordTime.setText(currentTime);
        //网络请求类型
        mPresenter.cleanList(recordTypeId);
        //分析用户是否拒绝打开通知权限
        isRejectOpenPush = SystemUtils.isNotificationEnabled(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addRecordTime:
                formerlyTimePickerView.show();
                break;
            case R.id.addRecordClean:
                // The picker reads optionsItems, which only cleanList fills, so taps before the
                // list arrives are ignored.
                if (isLoaded){
                    showCleanPickerView();
                }
                break;
            case R.id.addRecordRemindTime:
                // A new future picker is built on each tap. Its callback stores the formatted date
                // in remindTime, shows it, and dismisses the picker through the field just
                // assigned.
                futureTimePickerView = DateSelectUtil.initLunarFuturePicker(activity, date -> {
                    remindTime = DateSelectUtil.getShowTime(date);
                    mBinding.addRecordRemindTime.setText(remindTime);
                    futureTimePickerView.dismiss();
                });
                futureTimePickerView.show();
                break;
            case R.id.addRecordRemindRepetition:
                // Passes the current choice to the repetition screen. Its reply comes back to
                // onActivityResult under request code 200.
                Intent intent = new Intent(activity, RemindRepetitionActivity.class);
                intent.putExtra("repeatNumber",repeatNumber);
                intent.putExtra("repeatUnit",repeatUnit);
                intent.putExtra("isOnceRemind",isOnceRemind);
                startActivityForResult(intent,200);
                break;
            case R.id.addRecordBt:
                if (!SystemUtils.checkNetWork()){
                    ToastUtil.showAnimToast(activity,"网络连接出错~");
                    return;
                }
                String time = mBinding.addRecordTime.getText().toString();
                String remark = mBinding.addRecordRemark.getText().toString();
                String cleanName = mBinding.addRecordClean.getText().toString();
                // When "自定义" is the selected label, the value sent is the text typed in the custom
                // box rather than the label itself.
                if ("自定义".equals(cleanName) ){
                    cleanName = mBinding.addRecordCleanCustom.getText().toString();
                }
                // An empty name means either the custom option was chosen with nothing typed, or
                // no type label is set yet. Each case gets its own message.
                if (TextUtils.isEmpty(cleanName)){
                    if ("自定义".equals(mBinding.addRecordClean.getText().toString())){
                        ToastUtil.showAnimToast(activity,"请输入自定义名称");
                    }else {
                        ToastUtil.showAnimToast(activity,"未选择清洁类型");
                    }
                    return;
                }
                // These checks run only with the switch on. Because the repetition label is filled
                // only for a value other than -1, a non-empty label means repeatNumber holds a
                // chosen value.
                if (mBinding.addRecordOpenRemind.isChecked()){
                    if (TextUtils.isEmpty(mBinding.addRecordRemindTime.getText().toString())){
                        ToastUtil.showAnimToast(activity,"请选择提醒时间");
                        return;
                    }
                    if (TextUtils.isEmpty(mBinding.addRecordRemindRepetition.getText().toString())){
                        ToastUtil.showAnimToast(activity,"请选择提醒频次");
                        return;
                    }
                    //打开提醒权限
                    if (!isRejectOpenPush){
                        // The flag is flipped before the dialog is shown, so this prompt appears
                        // at most once per fragment. The next tap submits even if notifications
                        // stay off.
                        isRejectOpenPush = true;
                        // The dialog's callback opens the system notification settings. onResume
                        // closes the dialog once notifications are enabled.
                        dialog = DialogUtil.showOpenPushDialog(activity, type -> SystemUtils.startSystemNotice(activity));
                        return;
                    }
                }


                // Any non-null entry is a real photo, since the only null in the list is the add
                // slot.
                boolean hasImage = false;
                for (File photo : photos) {
                    if (photo!=null){
                        hasImage = true;
                    }
                }
                Map<String,Object> map = new HashMap<>();
                map.put("petId",petId);
                map.put("recordDate",time);
                map.put("recordType",recordTypeName);
                map.put("recordValue",cleanName);
                if (TextUtils.isEmpty(remark)){
                    map.put("remarks",remark);
                }
                // With photos, UploadHttps uploads them first and then calls success with the
                // date, name and remark, and the record is saved from there. Without photos, the
                // record is saved now with a null image.
                if (hasImage){
                    UploadHttps.uploadImages(photos,time,cleanName,remark,this);
                }else {
                    mPresenter.addRecord(petId,time,recordTypeName,recordTypeId,cleanName,remark,null,remindTime,isOnceRemind,repeatNumber,repeatUnit,recordRemindIcon);
                }
                // The loading indicator is shown after the request starts. The presenter hides it
                // on the save reply or error, and success hides it when the upload fails.
                showLoading();
                break;
            default:
                break;
        }
    }


    @Override
    public void cameraDialogCallBack(int type) {
        // Type 1 launches the camera with request code 101 and type 2 the gallery picker with 102.
        // Both results are handled in onActivityResult; any other type does nothing.
        if (type == 1) {
            try {
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.pet.cnn.fileprovider")
                        .start(101);
            } catch (Exception e) {
            }
        }
        else if (type == 2) {
            Intent intent = new Intent();
            // 设置类型为图片类型
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            // 跳转启动
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        switch (button.getId()) {
            // Turning the switch off hides the reminder panel and resets every reminder field to
            // its unset value, so a later submit sends no reminder data.
            case R.id.addRecordOpenRemind:
                mBinding.addRecordRemindContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked){
                    //清楚选择数据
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
        // Activity.RESULT_OK is -1, so the repetition screen's reply, which uses resultCode 200,
        // is handled in the else branch.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101){
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                // Loads a reduced bitmap from the first returned path, rotates it by the angle
                // read from that path, and writes it out as a compressed file.
                Bitmap bitmap = BitmapUtil.getSmallBitmap(resultPaths.get(0));
                //3.获取旋转角度
                int rotateAngle = BitmapUtil.getRotateAngle(resultPaths.get(0));
                //4.根据角度对图片进行处理
                bitmap = BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                File file = PhotoCompressUtil.getFile(bitmap);
                // The size checks read photos after each adapter call, so they depend on the
                // adapter editing the list it was given. Trace: [null] becomes [f1, null], then
                // [f1, f2, null]. On the third pick the size is 3, so index 2 is removed and f3
                // appended, giving [f1, f2, f3] with no add slot. A further pick replaces the last
                // photo.
                int realLength = photos.size() - 1;
                if (photos.size() == 3) {
                    addRecordImageAdapter.remove(realLength);
                }
                int realLength2 = photos.size() - 1;
                if (photos.size() == 2 && photos.get(realLength2) != null) {
                    addRecordImageAdapter.addData(file);
                } else {
                    addRecordImageAdapter.addData(realLength2,file);
                }
            }
            if (requestCode == 102) {
                //获取原图路径
                String imagePath = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                //2.根据Path获取到bitmap
                Bitmap bitmap = BitmapUtil.getSmallBitmap(imagePath);
                //3.获取旋转角度
                int rotateAngle = BitmapUtil.getRotateAngle(imagePath);
                //4.根据角度对图片进行处理
                bitmap = BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                //5.根据bitmap获取file
                File file = PhotoCompressUtil.getFile(bitmap);
                // Same slot handling as for camera photos: a full list first loses its last entry,
                // then the file is appended or inserted just before the add slot.
                int realLength = photos.size() - 1;
                //然后是修改数组后，刷新集合（必须集合满了时候才对数组进行处理）
                if (photos.size() == 3) { //表示上一次是满的,多了条数据,需要对集合额外处理
                    addRecordImageAdapter.remove(realLength);
                }
                int realLength2 = photos.size() - 1;
                if (photos.size() == 2 && photos.get(realLength2) != null) {
                    addRecordImageAdapter.addData(file);
                } else {
                    addRecordImageAdapter.addData(realLength2,file);
                }
            }
        }
        else {
            // Only request code 200 from RemindRepetitionActivity is handled here; other codes
            // leave the reminder state unchanged.
            switch (requestCode) {
                case 200:  //提醒频次
                    if (resultCode == 200) {
                        // The -1 and false defaults apply when the reply carries no values, and in
                        // that case the label is cleared below.
                        repeatNumber = data.getIntExtra("repeatNumber", -1);
                        repeatUnit = data.getStringExtra("repeatUnit");
                        isOnceRemind = data.getBooleanExtra("isOnceRemind", false);
                        if (repeatNumber != -1) {
                            if (isOnceRemind){
                                mBinding.addRecordRemindRepetition.setText("单次提醒");
                            }else {
                                // Label examples: 1 with "天" shows "每天", 3 with "月" shows "3个月",
                                // and 2 with "周" shows "2周".
                                if (repeatNumber == 1 && "天".equals(repeatUnit)) {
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
                            }
                        } else {
                            mBinding.addRecordRemindRepetition.setText("");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void cleanList(RecordTypeModel recordTypeModel) {
        // A 200 reply gets an extra "自定义" entry appended. The options therefore always end with
        // the custom choice, and get(0) has an item even when the server list is empty.
        if (recordTypeModel.code == 200){
            RecordTypeModel.ResultBean result = new RecordTypeModel.ResultBean();
            result.name = "自定义";
            recordTypeModel.result.add(result);
            for (int i = 0; i < recordTypeModel.result.size(); i++) {
                // optionsItems is never cleared, which relies on the list being requested only
                // once, from initUI.
                optionsItems.add(recordTypeModel.result.get(i).name);
            }
            isLoaded = true;
            mBinding.addRecordClean.setText(recordTypeModel.result.get(0).name);
        }else {
            ToastUtil.showAnimToast(activity,recordTypeModel.message);
        }
    }


    @Override
    public void addRecord(AddRecordModel addRecordModel) {
        if (addRecordModel.code == 200){
            // The reminder analytics event is sent only when the switch was on at save time. The
            // record event below is sent for every successful save.
            if (mBinding.addRecordOpenRemind.isChecked()){
                Map<String, Object> map = new HashMap<>();
                map.put("eventId","install_remind_event");
                map.put("installSource","记录事项");
                map.put("remindType",recordTypeName);
                if (isOnceRemind){
                    map.put("repeatType","单次提醒");
                }else {
                    // repeatType examples: a once-only reminder gives "单次提醒", 1 with "周" gives
                    // "每周", and any count other than 1 gives "自定义".
                    if (repeatNumber == 1){
                        map.put("repeatType","每"+repeatUnit);
                    }else {
                        map.put("repeatType","自定义");
                    }
                }
                MobclickAgentUtils.onEvent(map);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("eventId","record_matters_event");
            map.put("recordType",recordTypeName);
            MobclickAgentUtils.onEvent(map);
            // Posts the reply model to the default EventBus, then closes screens through
            // FinishActivityManager, including RecordTypeActivity.
            EventBus.getDefault().post(addRecordModel);
            FinishActivityManager.getManager().finishActivity();
            FinishActivityManager.getManager().finishActivity(RecordTypeActivity.class);
        }else {
            // A non-200 reply keeps the screen open and shows the server message.
            ToastUtil.showAnimToast(activity,addRecordModel.message);
        }
    }


    @Override
    public void success(BaseData data, String time, String valueName, String remark) {
        //只有在图片有数据的时候，才有可能不为200，否则一定为200
        if (data.code == 200) { //如果图片数据出现问题，则所有数据都不允许上传
            // data.message is passed as the image argument, so the upload reply's message becomes
            // the record's img field.
            mPresenter.addRecord(petId,time,recordTypeName,recordTypeId,valueName,remark,data.message,remindTime,isOnceRemind,repeatNumber,repeatUnit,recordRemindIcon);
        } else {
            // The loading indicator is hidden here because no save request will run to hide it.
            hideLoading();
            ToastUtil.showAnimToast(activity, data.message);
        }
    }

    @Override
    public void netWorkError(int flag) {

    }

    private void showCleanPickerView() {//条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String recycleType= "";
            // An empty options list leaves the label blank instead of indexing into it.
            if (optionsItems.size()>0) {
                recycleType = optionsItems.get(options1);
            }
            mBinding.addRecordClean.setText(recycleType);

            // The custom input box is shown only for the custom choice. For other choices it is
            // hidden and emptied, so earlier typed text cannot be sent.
            if ("自定义".equals(recycleType)){
                mBinding.addRecordCleanCustomOut.setVisibility(View.VISIBLE);
            }else {
                mBinding.addRecordCleanCustomOut.setVisibility(View.GONE);
                mBinding.addRecordCleanCustom.setText("");
            }

        })
                .setCancelColor(getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(getResources().getColor(R.color.app_txt_main_color))
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)
                .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextXOffset(0,0,0)
                .setDividerColor(getResources().getColor(R.color.white))
                .setTextColorOut(getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(17)
                .build();


        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the user comes back with notifications now enabled, the permission prompt is
        // closed. If they are still disabled, it stays open.
        if (dialog!=null&&dialog.isShowing()) {
            boolean notificationEnabled = SystemUtils.isNotificationEnabled(activity);
            if (notificationEnabled) {
                dialog.dismiss();
            }
        }


    }
}
