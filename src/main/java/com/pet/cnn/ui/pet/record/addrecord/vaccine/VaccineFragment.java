/*
 * Runs the vaccine-record form inside AddRecordActivity. initUI reads the fragment arguments,
 * wires the clicks and pickers, and asks VaccinePresenter for the vaccine list; vaccineList turns
 * that list into picker options with a custom entry at the end. On save, onClick checks the name
 * and reminder fields. It then either uploads the chosen photos through UploadHttps, whose success
 * callback passes the returned message to the presenter's addRecord as the image, or calls
 * addRecord directly with no image. Reminder time, repeat settings and photos are fields filled by
 * picker and activity-result callbacks and read at save time.
 */
package com.pet.cnn.ui.pet.record.addrecord.vaccine;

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
import com.pet.cnn.databinding.FragmentAddRecordVaccineBinding;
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

public class VaccineFragment extends BaseFragment<FragmentAddRecordVaccineBinding, VaccinePresenter> implements View.OnClickListener, VaccineView, SwitchButton.OnCheckedChangeListener, DialogCameraInterface, AddRecordInterface {
    private String petId;
    private AddRecordActivity activity;
    /**
     * Image grid slots. initUI seeds this list with one null entry, and the save check counts only
     * non-null entries as chosen photos.
     */
    private List<File> photos= new ArrayList<>();
    private AddRecordImageAdapter addRecordImageAdapter;
    private String recordTypeId;
    private String recordTypeName;
    private TimePickerView formerlyTimePickerView;
    private String remindTime;
    /**
     * -1 means no frequency is chosen. The switch-off handler resets it to -1, and the repetition
     * result reads it back with -1 as the default.
     */
    private int repeatNumber=-1;//   提醒频次数量
    private String repeatUnit;//    提醒频次单位
    private boolean isOnceRemind=false;//   是否单次提醒
    private String recordRemindIcon;
    /**
     * Picker labels filled by vaccineList in server order, with "自定义" appended last.
     * showVaccinePickerView indexes into this list by the selected position.
     */
    private List<String> optionsItems=new ArrayList<>();
    private TimePickerView futureTimePickerView;
    private Dialog dialog;
    /**
     * Set only after a successful vaccine list response; until then tapping the vaccine field does
     * nothing.
     */
    private boolean isLoaded=false;
    private boolean isRejectOpenPush=true;//   为true时不再提示开启push

    /**
     * Packs the four strings into the arguments under the same keys initUI reads back, so both
     * sides must keep matching keys.
     */
    public static Fragment getInstance(String petId, String recordTypeId, String recordTypeName,String remindImg) {
        Bundle bundle = new Bundle();
        bundle.putString("petId", petId);
        bundle.putString("recordTypeId", recordTypeId);
        bundle.putString("recordTypeName", recordTypeName);
        bundle.putString("recordRemindIcon", remindImg);
        VaccineFragment fragment = new VaccineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_add_record_vaccine;
    }

    @Override
    public void initData() {

    }

    @Override
    protected VaccinePresenter createPresenter() {
        return new VaccinePresenter(this);
    }


    @Override
    public void initUI() {
        // Relies on the fragment having been built through getInstance; otherwise getArguments has
        // no bundle to read.
        petId = getArguments().getString("petId");
        recordTypeId = getArguments().getString("recordTypeId");
        recordTypeName = getArguments().getString("recordTypeName");
        recordRemindIcon=getArguments().getString("recordRemindIcon");
        // The host must be AddRecordActivity, because showLoading and hideLoading delegate to it.
        activity= (AddRecordActivity) getActivity();
        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordVaccine.setOnClickListener(this);
        mBinding.addRecordRemindTime.setOnClickListener(this);
        mBinding.addRecordRemindRepetition.setOnClickListener(this);
        mBinding.addRecordBt.setOnClickListener(this);
        mBinding.addRecordOpenRemind.setOnCheckedChangeListener(this);
        // The null entry is added before the adapter is built, so the grid starts with only the
        // empty slot.
        photos.add(null);
        //   初始化图片
        addRecordImageAdapter = new AddRecordImageAdapter(photos,activity,this);
        FeedGridLayoutManager manager = new FeedGridLayoutManager(activity,3);
        mBinding.addRecordRecycler.setLayoutManager(manager);
        mBinding.addRecordRecycler.setAdapter(addRecordImageAdapter);
        // Length filters with arguments 100 for the remark and 20 for the custom vaccine name.
        mBinding.addRecordRemark.setFilters(new InputFilter[]{new CustomCoinNameFilter(100)});
        mBinding.addRecordVaccineCustom.setFilters(new InputFilter[]{new CustomCoinNameFilter(20)});
        //   初始化记录时间选择器
        formerlyTimePickerView = DateSelectUtil.initLunarPicker(activity, time -> {
            mBinding.addRecordTime.setText(time);
        });
        // The record date defaults to now, and the formerly picker overwrites it when a date is
        // chosen.
        String currentTime = DateTimeUtil.getCurrentTime();
        mBinding.addRecordTime.setText(currentTime);
        // The vaccine list arrives asynchronously in vaccineList, which enables the picker.
        mPresenter.vaccineList(petId,recordTypeId);
        // Starts as true when notifications are already enabled, so in that case the save flow
        // never shows the push prompt.
        isRejectOpenPush= SystemUtils.isNotificationEnabled(activity);
    }

    /**
     * 展示加载弹窗
     */
    @Override
    public void showLoading() {
        activity.showLoading();

    }

    /**
     * 隐藏加载弹窗
     */
    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addRecordBt:
                // The network check runs before any validation, so nothing is read or sent while
                // offline.
                if(!SystemUtils.checkNetWork()){
                    ToastUtil.showAnimToast(activity,"网络连接出错~");
                    return;
                }
                String time=mBinding.addRecordTime.getText().toString();
                String remark=mBinding.addRecordRemark.getText().toString();
                String itemName=mBinding.addRecordVaccine.getText().toString();
                // When the picker shows "自定义", the typed custom name is used as the record value
                // instead of the label.
                if("自定义".equals(itemName)){
                    itemName=mBinding.addRecordVaccineCustom.getText().toString();
                }
                // An empty name gets one of two toasts: asking for the custom name if the custom
                // entry is selected, or saying no vaccine was chosen.
                if(TextUtils.isEmpty(itemName)){
                    if("自定义".equals(mBinding.addRecordVaccine.getText().toString())){
                        ToastUtil.showAnimToast(activity,"请输入自定义名称");
                    }else {
                        ToastUtil.showAnimToast(activity,"未选择疫苗");
                    }
                    return;
                }
                // Reminder time and frequency are checked only while the reminder switch is on;
                // otherwise their empty values go to the presenter, which then skips the reminder
                // fields.
                if(mBinding.addRecordOpenRemind.isChecked()){
                    if(TextUtils.isEmpty(mBinding.addRecordRemindTime.getText().toString())){
                        ToastUtil.showAnimToast(activity,"请选择提醒时间");
                        return;
                    }
                    if(TextUtils.isEmpty(mBinding.addRecordRemindRepetition.getText().toString())){
                        ToastUtil.showAnimToast(activity,"请选择提醒频次");
                        return;
                    }
                    // The first save with notifications off shows the prompt and stops. Because
                    // the flag is now true, the next tap saves without prompting again.
                    if(!isRejectOpenPush){
                        isRejectOpenPush=true;
                        dialog= DialogUtil.showOpenPushDialog(activity, v1 -> SystemUtils.startSystemNotice(activity));
                        return;
                    }
                }
                //图片
                boolean isAddPhotos=false;
                // Any non-null slot means at least one real photo, so the upload path is taken.
                for (File photo:photos){
                    if(photo!=null){
                        isAddPhotos=true;
                    }
                }
                Map map=new HashMap();
                map.put("petId",petId);
                map.put("recordDate",time);//   记录日期
                map.put("recordType",recordTypeName);//记录类型
                map.put("recordValue",itemName);//记录项
                if(TextUtils.isEmpty(remark)){
                    map.put("remarks",remark);//备注
                }
                // With photos, the upload runs first and success() later calls addRecord with the
                // returned message as the image. Without photos, addRecord gets null for the
                // image.
                if(isAddPhotos){
                    UploadHttps.uploadImages(photos,time,itemName,remark,this);
                }else {
                    mPresenter.addRecord(petId,time,recordTypeName,recordTypeId,itemName,remark,null,remindTime,isOnceRemind,repeatNumber,repeatUnit,recordRemindIcon);
                }
                // Loading is hidden by the presenter's addRecord callbacks, or by success() when
                // the upload reports a failure code.
                showLoading();
                break;
            case R.id.addRecordRemindRepetition://   选择提醒频次
                // The current settings are passed so the repetition screen can show them. Its
                // reply comes back in onActivityResult under request code 200.
                Intent intent=new Intent(activity,RemindRepetitionActivity.class);
                intent.putExtra("repeatNumber", repeatNumber);
                intent.putExtra("repeatUnit", repeatUnit);
                intent.putExtra("isOnceRemind", isOnceRemind);
                startActivityForResult(intent, 200);
                break;
            case R.id.addRecordRemindTime://   选择提醒时间
                // A new future-date picker is built on each tap. Its callback stores remindTime,
                // which addRecord reads at save time, and mirrors it in the field.
                futureTimePickerView = DateSelectUtil.initLunarFuturePicker(activity, date -> {
                    remindTime=DateSelectUtil.getShowTime(date);
                    mBinding.addRecordRemindTime.setText(remindTime);
                    futureTimePickerView.dismiss();
                });
                futureTimePickerView.show();
                break;
            case R.id.addRecordTime:
                formerlyTimePickerView.show();
                break;
            case R.id.addRecordVaccine://   选择疫苗
                // Ignored until vaccineList has filled optionsItems.
                if(isLoaded) {
                    showVaccinePickerView();
                }
                break;
        }
    }

    @Override
    public void netWorkError(int type) {

    }

    /**
     * 选择相机回调
     */
    @Override
    public void cameraDialogCallBack(int type) {
        // Type 1 opens the camera with request code 101, and type 2 opens the gallery picker with
        // 102. onActivityResult matches on these codes.
        if(type==1){//拍照
            try {
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.pet.cnn.fileprovider")
                        .start(101);
            }catch (Exception e){

            }

        }else if(type==2){//相册
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.setType("image/*"); // 查看类型
            startActivityForResult(intent, 102);
        }
    }

    /**
     * 设置是否显示提醒回调
     * @param view
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()){
            case R.id.addRecordOpenRemind:
                // Switching off hides the section and clears every reminder field, so a later save
                // sends an empty remindTime and repeatNumber -1.
                if(isChecked){
                    mBinding.addRecordRemindContent.setVisibility(View.VISIBLE);
                }else {
                    mBinding.addRecordRemindContent.setVisibility(View.GONE);
                    mBinding.addRecordRemindTime.setText("");
                    mBinding.addRecordRemindRepetition.setText("");
                    remindTime="";
                    repeatNumber=-1;
                    isOnceRemind=false;
                    repeatUnit="";
                }
                break;
        }
    }

    /**
     * 相册或者拍照回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results need RESULT_OK. The repetition screen instead replies with
        // result code 200, handled in the else branch.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {//相机
                // EasyPhotos returns its paths under this extra key, and only the first path is
                // used.
                ArrayList<String> resultPhotos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                String imagePath = resultPhotos.get(0);
                // The image is loaded scaled down, rotated by the angle read from the file, then
                // written to a compressed file for upload.
                Bitmap bitmap = BitmapUtil.getSmallBitmap(imagePath);
                int rotateAngle = BitmapUtil.getRotateAngle(resultPhotos.get(0)); //获取图片角度
                bitmap = BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                File file = PhotoCompressUtil.getFile(bitmap); //比例压缩
                // When the list holds three entries, the last one is removed through the adapter.
                // Then, if two entries remain and the last is non-null, the file is appended;
                // otherwise it is inserted at the last index. For example, with [null], size is 0,
                // so the file goes to index 0, ahead of the empty slot.
                int index = photos.size() - 1;
                if (photos.size() == 3) {
                    addRecordImageAdapter.remove(index);
                }
                int size = photos.size() - 1;
                if (photos.size() == 2 && photos.get(size) != null) {
                    addRecordImageAdapter.addData(file);
                } else {
                    addRecordImageAdapter.addData(size, file);
                }
            }
            // Same pipeline as the camera branch, but the path is resolved from the gallery
            // content Uri.
            if (requestCode == 102) {//相册
                String imagePath = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                // 根据图片的filepath获取到一个bitmap
                Bitmap bitmap = BitmapUtil.getSmallBitmap(imagePath);
                int rotateAngle = BitmapUtil.getRotateAngle(imagePath); //获取图片角度
                bitmap = BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                File file = PhotoCompressUtil.getFile(bitmap);
                int index = photos.size() - 1;
                if (photos.size() == 3) {
                    addRecordImageAdapter.remove(index);
                }
                int size = photos.size() - 1;

                if (photos.size() == 2 && photos.get(size) != null) {
                    addRecordImageAdapter.addData(file);
                } else {
                    addRecordImageAdapter.addData(size, file);
                }
            }

        }else if (requestCode == 200 && resultCode == 200) {
            repeatNumber = data.getIntExtra("repeatNumber", -1);
            repeatUnit = data.getStringExtra("repeatUnit");
            isOnceRemind = data.getBooleanExtra("isOnceRemind", false);
            // Builds the frequency label. Once means "单次提醒", a count of 1 gives "每天", "每周", "每月"
            // or "每年", months above 1 give e.g. 3 → "3个月", and other cases join count and unit,
            // e.g. 2 and "周" → "2周". A count of -1 clears the label.
            if(repeatNumber!=-1){
                if (isOnceRemind){
                    mBinding.addRecordRemindRepetition.setText("单次提醒");
                }else {
                    if(repeatNumber==1&&"天".equals(repeatUnit)){
                        mBinding.addRecordRemindRepetition.setText("每天");
                    }else if(repeatNumber==1&&"周".equals(repeatUnit)){
                        mBinding.addRecordRemindRepetition.setText("每周");
                    }else if(repeatNumber==1&&"月".equals(repeatUnit)){
                        mBinding.addRecordRemindRepetition.setText("每月");
                    }else if(repeatNumber==1&&"年".equals(repeatUnit)){
                        mBinding.addRecordRemindRepetition.setText("每年");
                    }else if("月".equals(repeatUnit)&&repeatNumber>1){
                        mBinding.addRecordRemindRepetition.setText(repeatNumber+"个"+repeatUnit);
                    }else {
                        mBinding.addRecordRemindRepetition.setText(repeatNumber+repeatUnit);
                    }
                }
            }else {
                mBinding.addRecordRemindRepetition.setText("");
            }
        }
    }

    /**
     *疫苗列表
     * @param recordTypeModel
     */
    @Override
    public void vaccineList(RecordTypeModel recordTypeModel) {
        // On code 200, a "自定义" entry is appended to the result before the labels are copied, so
        // the custom option is always last. The field shows the first label, which is "自定义" when
        // the server list is empty.
        if(recordTypeModel.code==200){
            RecordTypeModel.ResultBean resultBean=new RecordTypeModel.ResultBean();
            resultBean.name="自定义";
            recordTypeModel.result.add(resultBean);
            for (int i=0;i<recordTypeModel.result.size();i++){
                optionsItems.add(recordTypeModel.result.get(i).name);
            }
            isLoaded=true;
            mBinding.addRecordVaccine.setText(recordTypeModel.result.get(0).name);
        }else {
            ToastUtil.showAnimToast(activity,recordTypeModel.message);
        }
    }

    /**
     * 添加记录
     * @param addRecordModel
     */
    @Override
    public void addRecord(AddRecordModel addRecordModel) {
        // On success, an install_remind_event is logged when the reminder is on, then the
        // record_matters_event is always logged.
        if(addRecordModel.code==200){
            if(mBinding.addRecordOpenRemind.isChecked()){
                Map map=new HashMap();
                map.put("eventId","install_remind_event");
                map.put("installSource","记录事项");
                map.put("remindType",recordTypeName);
                if(isOnceRemind){
                    map.put("repeatType","单次提醒");
                }else {
                    // A count of 1 is logged as "每" plus the unit, e.g. "每周"; any other count is
                    // logged as "自定义".
                    if(repeatNumber==1){
                        map.put("repeatType","每"+repeatUnit);
                    }else {
                        map.put("repeatType","自定义");
                    }
                }
                MobclickAgentUtils.onEvent(map);
            }
            Map<String,Object> infoMap=new HashMap<>();
            infoMap.put("eventId","record_matters_event");
            infoMap.put("recordType",recordTypeName);
            MobclickAgentUtils.onEvent(infoMap);
            // The saved model is posted on EventBus. The current activity and RecordTypeActivity
            // are then finished through FinishActivityManager.
            EventBus.getDefault().post(addRecordModel);
            FinishActivityManager.getManager().finishActivity();
            FinishActivityManager.getManager().finishActivity(RecordTypeActivity.class);
        }else {
            ToastUtil.showAnimToast(activity,addRecordModel.message);
        }
    }

    @Override
    public void success(BaseData baseData, String time, String itemName, String remark) {
        if(baseData.code==200){
            mPresenter.addRecord(petId,time,recordTypeName,recordTypeId,itemName,remark,baseData.message,remindTime,isOnceRemind,repeatNumber,repeatUnit,recordRemindIcon);
        }else {
            hideLoading();
            ToastUtil.showAnimToast(activity,baseData.message);
        }
    }

    /**
     * 展示接种列表
     */
    private void showVaccinePickerView() {
        // The selected index maps into optionsItems. The size check leaves the text empty when the
        // list has no items.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = "";
            if (optionsItems.size() > 0) {
                tx = optionsItems.get(options1);
            }
            mBinding.addRecordVaccine.setText(tx);
            // Choosing "自定义" shows the custom name input. Choosing any other item hides it and
            // clears its text, so a stale custom name is not saved.
            if ("自定义".equals(tx)) {
                mBinding.addRecordVaccineCustomOut.setVisibility(View.VISIBLE);
            } else {
                mBinding.addRecordVaccineCustomOut.setVisibility(View.GONE);
                mBinding.addRecordVaccineCustom.setText("");
            }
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

        pvOptions.setPicker(optionsItems);//一级选择器
        pvOptions.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the push prompt is still open and the user returns with notifications now enabled,
        // the prompt is closed.
        if(dialog!=null&&dialog.isShowing()){
            if(SystemUtils.isNotificationEnabled(activity)){
                dialog.dismiss();
            }
        }
    }
}
