/*
 * Lets the user edit an existing deworming record. The form is filled from the RecordModel passed
 * in the arguments, and the presenter loads the deworming type list; the user can then change the
 * date, type, remark and up to three images. On save, any local image paths are first uploaded
 * through UploadHttps, whose success callback builds the img value and then calls the presenter's
 * editRecord. If the list holds only remote URLs, the edit request is sent directly. Results come
 * back through the EditExpellingParasiteView methods, and a successful edit or delete is posted on
 * EventBus before activities are finished. The photos list, ending in a null slot while not full,
 * is handed to the image adapter and read again by the save and result code.
 */
package com.pet.cnn.ui.pet.record.editrecord.expellingparasite;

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
import com.pet.cnn.databinding.FragmentEditRecordExpellingParasiteBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.pet.pethomepage.RecordModel;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordInterface;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordActivity;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordImageAdapter;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeActivity;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.ui.user.edituserinfo.CustomCoinNameFilter;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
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
 * 驱虫记录编辑页面
 */
public class EditExpellingParasiteFragment extends BaseFragment<FragmentEditRecordExpellingParasiteBinding, EditExpellingParasitePresenter> implements View.OnClickListener, EditExpellingParasiteView, DialogCameraInterface, AddRecordInterface {
    private RecordModel recordModel;
    private EditRecordActivity activity;
    private TimePickerView formerlyTimePickerView;//选择时间
    private EditRecordImageAdapter editRecordImageAdapter;
    private List<String> photos = new ArrayList<>();

    /**
     * Stores the record in the arguments bundle under "recordModel". initUI reads it back with the
     * same key, so the two keys must stay in step.
     */
    public static Fragment getInstance(RecordModel recordModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("recordModel", recordModel);
        EditExpellingParasiteFragment fragment = new EditExpellingParasiteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected EditExpellingParasitePresenter createPresenter() {
        return new EditExpellingParasitePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_record_expelling_parasite;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI() {
        // Requires the arguments set by getInstance and a host of type EditRecordActivity; without
        // them the read or the cast below throws.
        recordModel = getArguments().getParcelable("recordModel");
        activity = ((EditRecordActivity) getActivity());
        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordExpellingParasite.setOnClickListener(this);
        //保存
        mBinding.addRecordBt.setOnClickListener(this);
        //数据填充
        initEditData();
        //设置adapter
        editRecordImageAdapter = new EditRecordImageAdapter(photos, activity, this);
        // The adapter is built after initEditData, so it starts with the record's images and the
        // empty slot. The three columns match the three-image limit kept elsewhere.
        FeedGridLayoutManager layoutManager = new FeedGridLayoutManager(activity, 3);
        mBinding.addRecordRecycler.setLayoutManager(layoutManager);
        mBinding.addRecordRecycler.setAdapter(editRecordImageAdapter);
        //设置备注长度
        mBinding.addRecordRemark.setFilters(new InputFilter[]{new CustomCoinNameFilter(100)});
    }

    private void initEditData() {
        // Only the part of recordDate before the first space is shown. The same part is split on
        // '-' below, so it must hold numeric year, month and day parts.
        mBinding.addRecordTime.setText(recordModel.recordDate.split(" ")[0]);
        mBinding.addRecordExpellingParasite.setText(recordModel.recordValue);
        if (!TextUtils.isEmpty(recordModel.remarks)) {
            mBinding.addRecordRemark.setText(recordModel.remarks);
        }
        if (recordModel.imgs != null && recordModel.imgs.size() > 0) {
            photos.addAll(recordModel.imgs);
        }
        // A null entry marks the empty slot at the end of the list. It is added only while there
        // are fewer than three images, so a record with three images has no slot.
        if (photos.size() < 3) {
            photos.add(null);
        }
        // Integer.parseInt needs at least three numeric parts here; any other shape of recordDate
        // throws during init.
        String[] finallyTimes = recordModel.recordDate.split(" ")[0].split("-");//编辑初始时间
        //时间选择器
        formerlyTimePickerView = DateSelectUtil.initEditLunarPicker(activity, Integer.parseInt(finallyTimes[0]), Integer.parseInt(finallyTimes[1]), Integer.parseInt(finallyTimes[2]), time -> {
            mBinding.addRecordTime.setText(time);
        });
        //获取驱虫类型列表
        mPresenter.expellingParasiteList(recordModel.itemId);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addRecordTime://选择时间
                formerlyTimePickerView.show();
                break;
            case R.id.addRecordExpellingParasite://驱虫类型
                // The type picker opens only after expellingParasiteList has filled optionsItems
                // from a 200 response; before that, taps do nothing.
                if (isLoaded) {
                    showExpellingParasitePickerView();
                }
                break;
            case R.id.addRecordBt://保存
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                    return;
                }
                String times = mBinding.addRecordTime.getText().toString();
                String text = mBinding.addRecordRemark.getText().toString();
                String expellingParasite = mBinding.addRecordExpellingParasite.getText().toString();//选择的驱虫类型
                // The type text comes only from the record or the picker, so it is empty only if
                // the record had none or the picker chose from an empty list.
                if (TextUtils.isEmpty(expellingParasite)) {
                    ToastUtil.showAnimToast(activity, "未选择驱虫类型");
                    return;
                }
                // Any non-null entry that does not start with "http" is a local file path from the
                // camera or gallery, and one such entry is enough to take the upload route.
                boolean isBase64 = false;//是否有本地图片
                for (String s : photos) {
                    if (s != null && !s.startsWith("http")) {
                        isBase64 = true;
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("petId", recordModel.petId);
                map.put("recordDate", times);
                map.put("recordType", recordModel.recordType);
                map.put("recordValue", expellingParasite);
                if (TextUtils.isEmpty(text)) {
                    map.put("remarks", text);
                }
                if (isBase64) {
                    //上传图片
                    UploadHttps.uploadEditImages(photos, times, expellingParasite, text, this);
                } else {
                    // With only remote URLs, the null slot is dropped and the URLs are joined with
                    // commas. For example, [u1, u2, null] gives "u1,u2". An empty list gives "",
                    // and the presenter then leaves img out.
                    List<String> list = new ArrayList<>();
                    for (String s : editRecordImageAdapter.getData()) {
                        if (s != null) {
                            list.add(s);
                        }
                    }
                    StringBuilder stringBuffer = new StringBuilder("");
                    for (int i = 0; i < list.size(); i++) {
                        stringBuffer.append(list.get(i)).append(i + 1 == list.size() ? "" : ",");
                    }
                    mPresenter.editRecord(recordModel.id, recordModel.petId, times, recordModel.recordType, recordModel.itemId, expellingParasite, text, stringBuffer.toString());
                }
                // Loading is shown for both routes. It is hidden in editRecord, in the failure
                // branch of success, or by the presenter when the edit request errors.
                showLoading();
                break;
        }
    }

    @Override
    public void cameraDialogCallBack(int type) {
        // Type 1 opens the camera with result code 101. Type 2 opens the gallery picker with
        // result code 102.
        switch (type) {
            case 1:
                try {
                    // The authority string must match the FileProvider the app declares, or the
                    // camera cannot get a file Uri.
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.pet.cnn.fileprovider")//通过FileProvider访问路径
                            .start(101);
                } catch (Exception e) {

                }
                break;
            case 2:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 102);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled camera or gallery picks are ignored.
        if (-1 == resultCode) {
            if (requestCode == 101) {
                ArrayList<String> resultPhotos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                // The picked image is downscaled, rotated by its stored angle and written to a
                // file; that file's absolute path is what enters the list.
                Bitmap b = BitmapUtil.getSmallBitmap(resultPhotos.get(0));
                File f = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(resultPhotos.get(0)), b));
                // Treats photos and the adapter data as the same list. With [a, b, null], the slot
                // at index 2 is removed, and because index 1 is non-null the path is appended,
                // giving [a, b, p]. With [a, null], nothing is removed and p is inserted at index
                // 1, giving [a, p, null].
                int index = photos.size() - 1;
                if (photos.size() == 3) {
                    editRecordImageAdapter.remove(index);
                }
                int afterIndex = photos.size() - 1;
                if (photos.size() == 2 && photos.get(afterIndex) != null) {
                    editRecordImageAdapter.addData(f.getAbsolutePath());
                } else {
                    editRecordImageAdapter.addData(afterIndex, f.getAbsolutePath());
                }
            }
            if (requestCode == 102) {
                // Same steps as the camera branch, except the path is resolved from the gallery
                // Uri.
                String path = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                Bitmap b = BitmapUtil.getSmallBitmap(path);
                File f = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(path), b));
                int index = photos.size() - 1;
                if (photos.size() == 3) {
                    editRecordImageAdapter.remove(index);
                }
                int afterIndex = photos.size() - 1;
                if (photos.size() == 2 && photos.get(afterIndex) != null) {
                    editRecordImageAdapter.addData(f.getAbsolutePath());
                } else {
                    editRecordImageAdapter.addData(afterIndex, f.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading UI is delegated to the host activity, so both calls need the activity set in
        // initUI.
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void netWorkError(int errorType) {//网络错误
        ToastUtil.showAnimToast(activity, "网络连接出错~");
    }

    /**
     * Filled in response order, so picker indices map straight onto it.
     */
    private List<String> optionsItems = new ArrayList<>();//驱虫类型
    private boolean isLoaded = false;

    @Override
    public void expellingParasiteList(RecordTypeModel recordTypeModel) {
        // On a non-200 response, isLoaded stays false and the type picker never opens.
        if (recordTypeModel.code == 200) {
            for (int i = 0; i < recordTypeModel.result.size(); i++) {
                optionsItems.add(recordTypeModel.result.get(i).name);
            }
            isLoaded = true;
        } else {
            ToastUtil.showAnimToast(activity, recordTypeModel.message);
        }
    }

    @Override
    public void editRecord(EditRecordModel editRecordModel) {
        hideLoading();
        if (editRecordModel.code == 200) {
            // Posts the response for other screens to react to, then closes this screen and
            // RecordTypeActivity through FinishActivityManager.
            EventBus.getDefault().post(editRecordModel);
            FinishActivityManager.getManager().finishActivity();
            FinishActivityManager.getManager().finishActivity(RecordTypeActivity.class);
        } else {
            ToastUtil.showAnimToast(activity, editRecordModel.message);
        }
    }

    @Override
    public void deleteRecord(DeleteRecordModel deleteRecordModel) {
        if (deleteRecordModel.code == 200) {
            EventBus.getDefault().post(deleteRecordModel);
            FinishActivityManager.getManager().finishActivity();
        } else {
            ToastUtil.showAnimToast(activity, deleteRecordModel.message);
        }
    }

    @Override
    public void success(BaseData baseData, String times, String expellingParasite, String text) {
        // Called by UploadHttps after the images are uploaded. Only remote URLs are kept, then
        // baseData.message is appended as the uploaded part. For example, [u1, local, null] with
        // message m gives "u1,m", and with no URLs it gives just "m".
        if (baseData.code == 200) {
            List<String> list = new ArrayList<>();
            for (String s : editRecordImageAdapter.getData()) {
                if (s != null && s.startsWith("http")) {
                    list.add(s);
                }
            }
            StringBuilder stringBuffer = new StringBuilder("");
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i)).append(i + 1 == list.size() ? "" : ",");
            }
            stringBuffer.append(TextUtils.isEmpty(stringBuffer) ? "" : ",").append(baseData.message);
            mPresenter.editRecord(recordModel.id, recordModel.petId, times, recordModel.recordType, recordModel.itemId, expellingParasite, text, stringBuffer.toString());
        } else {
            // No edit request follows a failed upload, so loading must be hidden here.
            hideLoading();
            ToastUtil.showAnimToast(activity, baseData.message);
        }
    }

    /**
     * 删除记录
     */
    public void deleteRecordClick() {
        // The dialog's position argument is ignored; confirming sends a delete for this record id,
        // and the response arrives in deleteRecord.
        DialogUtil.showMobileDialog(activity, 0, position -> mPresenter.deleteRecord(recordModel.id));
    }

    private void showExpellingParasitePickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // options1 is the selected index in the single column. An empty list yields empty
            // text, which save then rejects.
            String tx = optionsItems.size() > 0 ? optionsItems.get(options1) : "";
            mBinding.addRecordExpellingParasite.setText(tx);
        }).setCancelColor(getResources().getColor(R.color.app_txt_hint_color))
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
        // The picker is rebuilt on every tap, so it always shows the current optionsItems.
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }
}
