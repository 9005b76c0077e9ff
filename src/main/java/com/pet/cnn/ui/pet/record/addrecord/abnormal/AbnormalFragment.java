/*
 * Provides the form for an abnormal-type pet record. On start it asks AbnormalPresenter for the
 * list of abnormal type names, adds a "custom" option, and lets the user pick a type, a time, a
 * remark and up to three photos. On submit, a form with photos goes through UploadHttps first; the
 * success callback then saves the record with the upload's message as the image value. A form
 * without photos is saved directly. When the save succeeds, the record model is posted on EventBus
 * and the add and type-selection screens are closed.
 */
package com.pet.cnn.ui.pet.record.addrecord.abnormal;

import android.app.Activity;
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
import com.pet.cnn.databinding.FragmentAddRecordAbnormalBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordActivity;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordImageAdapter;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordInterface;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeActivity;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.ui.user.edituserinfo.CustomCoinNameFilter;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PhotoCompressUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.dateSelect.DateSelectUtil;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for AbnormalPresenter, the camera-dialog handler for the image adapter and
 * the upload callback target, all at once.
 */
public class AbnormalFragment extends BaseFragment<FragmentAddRecordAbnormalBinding, AbnormalPresenter> implements View.OnClickListener, AbnormalView, DialogCameraInterface, AddRecordInterface {
    private String petId;

    private String recordTypeId;

    private String recordTypeName;

    private String recordRemindIcon;

    /**
     * Cast from getActivity, so this fragment works only inside AddRecordActivity.
     */
    private AddRecordActivity activity;

    private AddRecordImageAdapter addRecordImageAdapter;

    private TimePickerView formerlyTimePickerView;

    /**
     * 最终发表图片
     */
    private List<File> photos = new ArrayList<>();

    /**
     * Holds the type names in picker order, with the appended custom entry always last.
     */
    private List<String> optionsItems = new ArrayList<>();

    /**
     * Becomes true only after a successful type list arrives; until then, taps on the type field
     * are ignored.
     */
    private boolean isLoaded = false;

    /**
     * Stores the values in the arguments Bundle, so they survive recreation, when initUI reads
     * them back.
     */
    public static Fragment getInstance(String petId, String recordTypeId, String recordTypeName, String recordRemindIcon) {
        Bundle bundle = new Bundle();
        bundle.putString("petId", petId);
        bundle.putString("recordTypeId", recordTypeId);
        bundle.putString("recordTypeName", recordTypeName);
        bundle.putString("recordRemindIcon", recordRemindIcon);
        AbnormalFragment fragment = new AbnormalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected AbnormalPresenter createPresenter() {
        return new AbnormalPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_add_record_abnormal;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI() {
        petId = getArguments().getString("petId");
        recordTypeId = getArguments().getString("recordTypeId");
        recordTypeName = getArguments().getString("recordTypeName");
        recordRemindIcon = getArguments().getString("recordRemindIcon");
        activity = (AddRecordActivity) getActivity();
        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordAbnormal.setOnClickListener(this);
        mBinding.addRecordBt.setOnClickListener(this);
        // Seeds the list with the placeholder, so the grid starts with just the add tile.
        photos.add(null);
        addRecordImageAdapter = new AddRecordImageAdapter(photos, activity, this);
        FeedGridLayoutManager layoutManager = new FeedGridLayoutManager(activity, 3);
        mBinding.addRecordRecycler.setLayoutManager(layoutManager);
        mBinding.addRecordRecycler.setAdapter(addRecordImageAdapter);
        mBinding.addRecordRemark.setFilters(new InputFilter[]{new CustomCoinNameFilter(100)});
        mBinding.addRecordAbnormalCustom.setFilters(new InputFilter[]{new CustomCoinNameFilter(20)});
        /**
         * 时间选择器
         */
        formerlyTimePickerView = DateSelectUtil.initLunarPicker(activity, time -> {
            mBinding.addRecordTime.setText(time);
        });
        // Defaults the record time to now; the picker callback above replaces the text when the
        // user picks a time.
        mBinding.addRecordTime.setText(DateTimeUtil.getCurrentTime());
        // The response comes back through abnormalList, which fills optionsItems and enables the
        // type picker.
        mPresenter.abnormalList(recordTypeId);
    }

    @Override
    public void netWorkError(int requestCode) {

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addRecordAbnormal:
                /**
                 * 选择异常类型
                 */
                if (isLoaded) {
                    showAbnormalPickerView();
                }
                break;
            case R.id.addRecordTime:
                /**
                 * 选择记录时间
                 */
                formerlyTimePickerView.show();

                break;
            case R.id.addRecordBt:
                /**
                 * 提交保存
                 */
                if (!SystemUtils.checkNetWork()){
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                    return;
                }
                String recordDate = mBinding.addRecordTime.getText().toString();
                String remarks = mBinding.addRecordRemark.getText().toString();
                String abnormalValue = mBinding.addRecordAbnormal.getText().toString();
                // When the custom option is selected, the value sent is the custom text field
                // rather than the label.
                if ("自定义".equals(abnormalValue)) {
                    abnormalValue = mBinding.addRecordAbnormalCustom.getText().toString();
                }
                // The warning depends on the cause: custom chosen with empty text, or no type
                // chosen yet.
                if (TextUtils.isEmpty(abnormalValue)) {
                    if ("自定义".equals(mBinding.addRecordAbnormal.getText().toString())) {
                        ToastUtil.showAnimToast(activity, "请输入自定义名称");
                    } else {
                        ToastUtil.showAnimToast(activity, "未选择异常类型");
                    }
                    return;
                }
                // Any non-null entry means there are real photos, so the upload path is needed.
                boolean isHaveImage = false;
                for (File image : photos) {
                    if (image != null) {
                        isHaveImage = true;
                    }
                }
                Map<String, String> map = new HashMap<>();
                map.put("petId", petId);
                map.put("recordDate", recordDate);
                map.put("recordType", recordTypeName);
                map.put("recordValue", abnormalValue);
                if (TextUtils.isEmpty(remarks)) {
                    map.put("remarks", remarks);
                }
                // With photos, the save happens later in success() after the upload; without
                // photos, the record is saved now with no image value.
                if(isHaveImage){
                    UploadHttps.uploadImages(photos,recordDate,abnormalValue,remarks,this);
                } else {
                    mPresenter.addRecord(petId, recordDate, recordTypeName, recordTypeId, abnormalValue, remarks,null);
                }

                // Shows loading for both paths. The presenter hides it when the save answers, and
                // success() hides it if the upload fails.
                showLoading();
                break;
            default:
        }
    }

    @Override
    public void cameraDialogCallBack(int type) {
        // Type 1 opens the camera with request 101, type 2 opens the album with 102, and
        // any other value does nothing.
        if (type == 1) {
            try {
                //调用相机
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.pet.cnn.fileprovider")
                        .start(101);
            } catch (Exception e) {
            }
        } else if (type == 2) {
            //调用相册
            Intent intent = new Intent();
            // 开启Pictures画面Type设定为image
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            // 利用startActivityForResult方法开启一个child activity, 用requestCode来识别This child activity
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a different result code, so nothing is added.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                //相机
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                // Takes the first path from the EasyPhotos result, loads a reduced bitmap, applies
                // the rotation BitmapUtil reports for that file, and writes the result to a new
                // File.
                Bitmap srcBitmap = BitmapUtil.getSmallBitmap(resultPaths.get(0));
                int angle = BitmapUtil.getRotateAngle(resultPaths.get(0));
                srcBitmap = BitmapUtil.setRotateAngle(angle, srcBitmap);
                File file = PhotoCompressUtil.getFile(srcBitmap);
                //删除最后一位图片
                int size = photos.size() - 1;
                if (photos.size() == 3){
                    addRecordImageAdapter.remove(size);
                }

                // The size is read again after any removal. Cases: [a, b] (size 2, last non-null)
                // gives an appended [a, b, c] with no add tile. [a, null] gives an insert at 1:
                // [a, c, null]. [null] gives an insert at 0: [c, null].
                int index = photos.size() - 1;
                if (photos.size() == 2 && photos.get(index) != null){
                    addRecordImageAdapter.addData(file);
                }else {
                    addRecordImageAdapter.addData(index, file);
                }

            }
            if (requestCode == 102) {
                //相册
                String realPathFromUri = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                Bitmap srcBitmap = BitmapUtil.getSmallBitmap(realPathFromUri);
                int angle = BitmapUtil.getRotateAngle(realPathFromUri);
                srcBitmap = BitmapUtil.setRotateAngle(angle, srcBitmap);
                File file = PhotoCompressUtil.getFile(srcBitmap);
                //删除最后一位图片
                int size = photos.size() - 1;
                // Applies the same placeholder handling as the camera branch, so both sources keep
                // at most three photos.
                if (photos.size() == 3){
                    addRecordImageAdapter.remove(size);
                }

                int index = photos.size() - 1;

                if (photos.size() == 2 && photos.get(index) != null){
                    addRecordImageAdapter.addData(file);
                }else {
                    addRecordImageAdapter.addData(index, file);
                }
            }
        }
    }

    @Override
    public void abnormalList(RecordTypeModel getRecordModel) {
        // Anything other than code 200 only shows the server message, and the picker stays
        // disabled.
        if (getRecordModel.code == 200) {
            // The custom entry is added after the server's items, so it is always the last choice.
            RecordTypeModel.ResultBean other = new RecordTypeModel.ResultBean();
            other.name = "自定义";
            getRecordModel.result.add(other);
            for (int i = 0; i < getRecordModel.result.size(); i++) {
                optionsItems.add(getRecordModel.result.get(i).name);
            }
            isLoaded = true;

            // Preselects the first server item, so the form has a type even if the user never
            // opens the picker. If the server list is empty, the custom entry is preselected.
            mBinding.addRecordAbnormal.setText(getRecordModel.result.get(0).name);
        } else {
            ToastUtil.showAnimToast(activity, getRecordModel.message);
        }
    }

    @Override
    public void addRecord(AddRecordModel getRecordModel) {
        // On code 200, this logs an analytics event with the record type, posts the response on
        // EventBus for any listening screens, and closes this screen and RecordTypeActivity
        // through FinishActivityManager.
        if (getRecordModel.code == 200) {
            //埋点统计
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("eventId", "record_matters_event");
            eventMap.put("recordType", recordTypeName);
            MobclickAgentUtils.onEvent(eventMap);
            //发送通知
            EventBus.getDefault().post(getRecordModel);
            FinishActivityManager.getManager().finishActivity();
            FinishActivityManager.getManager().finishActivity(RecordTypeActivity.class);
        } else {
            ToastUtil.showAnimToast(activity, getRecordModel.message);
        }
    }

    @Override
    public void success(BaseData baseData, String recordDate, String recordValue, String remarks) {
        // The upload response's message becomes the img value of the save request. A failed upload
        // ends the flow here with a toast.
        if (baseData.code == 200){
            //保存
            mPresenter.addRecord(petId, recordDate, recordTypeName, recordTypeId, recordValue, remarks,baseData.message);
        } else {
            hideLoading();
            ToastUtil.showAnimToast(activity, baseData.message);
        }
    }

    private void showAbnormalPickerView() {

        // options1 is the chosen index in optionsItems; the size check gives an empty label when
        // no items exist.
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String option = "";
            if (optionsItems.size() > 0) {
                option = optionsItems.get(options1);
            }
            mBinding.addRecordAbnormal.setText(option);
            // Picking custom shows the text input. Any other pick hides it and clears it, so the
            // next custom choice starts empty.
            if ("自定义".equals(option)) {
                mBinding.addRecordAbnormalCustomOut.setVisibility(View.VISIBLE);
            } else {
                mBinding.addRecordAbnormalCustomOut.setVisibility(View.GONE);
                mBinding.addRecordAbnormalCustom.setText("");
            }
        }).setCancelColor(getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(getResources().getColor(R.color.app_txt_main_color))
                .setSubCalSize(15).setDividerType(WheelView.DividerType.FILL)
                .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextXOffset(0, 0, 0)
                .setDividerColor(getResources().getColor(R.color.white))
                .setTextColorOut(getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(17)
                .build();

        // The picker is rebuilt and refilled on every tap, so it always shows the current
        // optionsItems.
        pickerView.setPicker(optionsItems);
        pickerView.show();
    }
}
