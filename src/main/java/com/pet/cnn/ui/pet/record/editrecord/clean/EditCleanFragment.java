/*
 * Edits an existing cleaning record of a pet. It fills the form from the RecordModel in its
 * arguments, loads the selectable cleaning types through EditCleanPresenter, and lets the user
 * change the date, the type, a custom type name, the remark and the photos in a three-column grid.
 * On submit, if any photo is a local path (one not starting with "http"), the images are first
 * uploaded through UploadHttps; the upload result arrives in success(), which then sends the edit
 * request. Otherwise the edit request is sent directly. The presenter answers through cleanList,
 * editRecord and deleteRecord; a successful edit or delete is posted on EventBus and screens are
 * closed through FinishActivityManager.
 */
package com.pet.cnn.ui.pet.record.editrecord.clean;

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
import com.pet.cnn.databinding.FragmentEditRecordCleanBinding;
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
 * Must be hosted by EditRecordActivity: initUI casts getActivity() to it, and loading and toasts
 * go through that activity.
 */
public class EditCleanFragment extends BaseFragment<FragmentEditRecordCleanBinding,EditCleanPresenter> implements View.OnClickListener, EditCleanView, DialogCameraInterface, AddRecordInterface {

    private TimePickerView formerlyTimePickerView;
    private EditRecordImageAdapter editRecordImageAdapter;
    /**
     * Grid entries: remote URLs (starting with "http"), local file paths of newly picked photos,
     * and a null entry added when there are fewer than three items, which the adapter receives as
     * an empty slot.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Cleaning type names from a successful cleanList, ending with the "自定义" entry; positions
     * match the picker's options1 index.
     */
    private List<String> optionsItems = new ArrayList<>();
    /**
     * Set only after cleanList succeeds; until then, tapping the type field does nothing.
     */
    private boolean isLoaded = false;
    private RecordModel recordModel;
    private EditRecordActivity activity;

    /**
     * Stores the record under the "recordModel" argument key that initUI reads back, so the two
     * keys must stay identical.
     */
    public static Fragment getInstance(RecordModel recordModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("recordModel",recordModel);
        Fragment cleanFragment = new EditCleanFragment();
        cleanFragment.setArguments(bundle);
        return cleanFragment;
    }

    @Override
    protected EditCleanPresenter createPresenter() {
        return new EditCleanPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_record_clean;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // Both recordModel and activity must be set before initEditData below, which reads them; a
        // host that is not EditRecordActivity fails this cast.
        recordModel = getArguments().getParcelable("recordModel");
        activity = (EditRecordActivity) getActivity();
        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordClean.setOnClickListener(this);
        mBinding.addRecordBt.setOnClickListener(this);
        initEditData();
        editRecordImageAdapter = new EditRecordImageAdapter(photos, activity, this);
        FeedGridLayoutManager feedGridLayoutManager = new FeedGridLayoutManager(activity, 3);
        mBinding.addRecordRecycler.setLayoutManager(feedGridLayoutManager);
        mBinding.addRecordRecycler.setAdapter(editRecordImageAdapter);
        InputFilter[] filters1 = {new CustomCoinNameFilter(100)};
        mBinding.addRecordRemark.setFilters(filters1);
        InputFilter[] filters2 = {new CustomCoinNameFilter(20)};
        mBinding.addRecordCleanCustom.setFilters(filters2);
    }

    /**
     * Copies the record into the form. Only the date part before the first space is shown,
     * existing image URLs are copied into photos, and a null slot is added while there are fewer
     * than three entries: two URLs become [u1, u2, null], while three stay as they are. The same
     * date part is split on "-" into year, month and day integers so the picker opens on the
     * record's date; a date without two dashes, or with non-numeric parts, throws here. Last, it
     * requests the type list, whose answer arrives in cleanList.
     */
    private void initEditData() {
        mBinding.addRecordTime.setText(recordModel.recordDate.split(" ")[0]);
        mBinding.addRecordClean.setText(recordModel.recordValue);
        if (!TextUtils.isEmpty(recordModel.remarks)) {
            mBinding.addRecordRemark.setText(recordModel.remarks);
        }
        if (recordModel.imgs != null && recordModel.imgs.size() > 0){
            photos.addAll(recordModel.imgs);
        }
        if (photos.size() < 3){
            photos.add(null);
        }
        String[] split = recordModel.recordDate.split(" ")[0].split("-");
        formerlyTimePickerView = DateSelectUtil.initEditLunarPicker(activity, Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]),
                text -> mBinding.addRecordTime.setText(text));
        mPresenter.cleanList(recordModel.itemId);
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
        ToastUtil.showAnimToast(activity, "网络连接出错~");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addRecordTime:
                formerlyTimePickerView.show();
                break;
            case R.id.addRecordClean:
                // The picker needs optionsItems, so taps are ignored until the type list has
                // loaded.
                if (isLoaded) {
                    showCleanPickerView();
                }
                break;
            case R.id.addRecordBt:
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                    return;
                }
                String addRecordTime = mBinding.addRecordTime.getText().toString();
                String remarks = mBinding.addRecordRemark.getText().toString();
                String addRecordClean = mBinding.addRecordClean.getText().toString();
                // When "自定义" is selected, the free-text field supplies the value sent as
                // recordValue; an empty value shows one of two toasts, depending on whether the
                // custom entry was chosen or nothing was.
                if ("自定义".equals(addRecordClean)) {
                    addRecordClean = mBinding.addRecordCleanCustom.getText().toString();
                }
                if (TextUtils.isEmpty(addRecordClean)) {
                    if ("自定义".equals(mBinding.addRecordClean.getText().toString())) {
                        ToastUtil.showAnimToast(activity, "请输入自定义名称");
                    } else {
                        ToastUtil.showAnimToast(activity, "未选择清洁类型");
                    }
                    return;
                }
                // Any non-null entry that does not start with "http" is a local file that must be
                // uploaded first; null slots are skipped.
                boolean isUpload = false;
                for (String photo : photos) {
                    if (photo != null && !photo.startsWith("http")) {
                        isUpload = true;
                    }
                }
                Map<String, String> param = new HashMap<>();
                param.put("petId", recordModel.petId);
                param.put("recordDate", addRecordTime);
                param.put("recordType", recordModel.recordType);
                param.put("recordValue", addRecordClean);
                if (TextUtils.isEmpty(remarks)) {
                    param.put("remarks", remarks);
                }
                // With local files, the upload runs first and success() continues to the edit
                // request. Otherwise the non-null adapter entries are joined with commas, so [u1,
                // u2, null] gives "u1,u2", and an empty grid gives "", which the presenter then
                // leaves out of the request.
                if (isUpload) {
                    UploadHttps.uploadEditImages(photos, addRecordTime, addRecordClean, remarks, this);
                } else {
                    List<String> strings = new ArrayList<>();
                    for (String str : editRecordImageAdapter.getData()) {
                        if (str != null) {
                            strings.add(str);
                        }
                    }
                    StringBuilder imgs = new StringBuilder();
                    for (int i = 0; i < strings.size(); i++) {
                        imgs.append(strings.get(i)).append(i + 1 == strings.size() ? "" : ",");
                    }
                    mPresenter.editRecord(recordModel.id, recordModel.petId, addRecordTime, recordModel.recordType, recordModel.itemId, addRecordClean, remarks, imgs.toString());
                }
                // Loading is shown after either request starts; editRecord, the failure branch of
                // success and the presenter's error handlers hide it.
                showLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void cameraDialogCallBack(int type) {
        // Type 1 opens the EasyPhotos camera (request 101) and 2 opens the system picker
        // (request 102); other values do nothing.
        if (type == 1) {
            try {
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.pet.cnn.fileprovider")
                        .start(101);
            } catch (Exception e) {

            }
        } else if (type == 2) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*"); //选择图片
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Handles results started by cameraDialogCallBack. Request 101 carries EasyPhotos paths, of
     * which only the first is used; 102 carries a content Uri that is resolved to a file path.
     * Each branch scales the image down, rotates it by the angle read from the source file, writes
     * it to a compressed file and puts that file's path in the grid. Results other than RESULT_OK
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {//相机
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                Bitmap bitmap = BitmapUtil.getSmallBitmap(resultPaths.get(0));
                File file = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(resultPaths.get(0)), bitmap));
                // Size checks read photos, while changes go through the adapter. With three
                // entries, the last one is removed first. Then, if exactly two entries remain and
                // the last is an image, the new path is appended; otherwise it is inserted at the
                // last index, so whatever sits last stays at the end.
                int lastIndex = photos.size() - 1;
                if (photos.size() == 3) {
                    editRecordImageAdapter.remove(lastIndex);
                }
                lastIndex = photos.size() - 1;
                if (photos.size() == 2 && photos.get(lastIndex) != null) {
                    editRecordImageAdapter.addData(file.getAbsolutePath());
                } else {
                    editRecordImageAdapter.addData(lastIndex, file.getAbsolutePath());
                }
            }
            if (requestCode == 102) {//相册
                String realPathFromUri = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                Bitmap bitmap = BitmapUtil.getSmallBitmap(realPathFromUri);
                File file = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(realPathFromUri), bitmap));
                // Same placement rules as the camera branch above.
                int lastIndex = photos.size() - 1;
                if (photos.size() == 3) {
                    editRecordImageAdapter.remove(lastIndex);
                }
                lastIndex = photos.size() - 1;
                if (photos.size() == 2 && photos.get(lastIndex) != null) {
                    editRecordImageAdapter.addData(file.getAbsolutePath());
                } else {
                    editRecordImageAdapter.addData(lastIndex, file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * On code 200, appends a "自定义" entry to the server's list so it is the last picker option,
     * copies every name into optionsItems and enables the picker. Any other code shows the server
     * message and leaves the picker disabled.
     */
    @Override
    public void cleanList(RecordTypeModel recordTypeModel) {
        if (recordTypeModel.code == 200) {
            RecordTypeModel.ResultBean resultBean = new RecordTypeModel.ResultBean();
            resultBean.name = "自定义";
            recordTypeModel.result.add(resultBean);
            for (int i = 0; i < recordTypeModel.result.size(); i++) {
                optionsItems.add(recordTypeModel.result.get(i).name);
            }
            isLoaded = true;
        } else {
            ToastUtil.showAnimToast(activity, recordTypeModel.message);
        }
    }

    /**
     * Hides the loading shown in onClick. On code 200, the model is posted on EventBus, then
     * finishActivity() runs and RecordTypeActivity is closed as well; otherwise the server message
     * is shown and the form stays open.
     */
    @Override
    public void editRecord(EditRecordModel editRecordModel) {
        hideLoading();
        if (editRecordModel.code == 200) {
            EventBus.getDefault().post(editRecordModel);
            FinishActivityManager.getManager().finishActivity();
            FinishActivityManager.getManager().finishActivity(RecordTypeActivity.class);
        } else {
            ToastUtil.showAnimToast(activity, editRecordModel.message);
        }
    }

    /**
     * Reached after the user confirms in deleteRecordClick; the presenter has already hidden
     * loading. On success, the model is posted on EventBus and finishActivity() is called.
     */
    @Override
    public void deleteRecord(DeleteRecordModel deleteRecordModel) {
        if (deleteRecordModel.code == 200) {
            EventBus.getDefault().post(deleteRecordModel);
            FinishActivityManager.getManager().finishActivity();
        } else {
            ToastUtil.showAnimToast(activity, deleteRecordModel.message);
        }
    }

    /**
     * Called back by UploadHttps.uploadEditImages with the values read at submit time. On code
     * 200, the message is used as the uploaded images' value and appended after the remote URLs
     * already in the grid: [u1, u2, local, null] with message m gives "u1,u2,m", and a grid
     * without URLs gives just "m". On failure, loading is hidden and the message is shown.
     */
    @Override
    public void success(BaseData baseData, String addRecordTime, String addRecordClean, String remarks) {
        if (baseData.code == 200) {
            List<String> stringList = new ArrayList<>();
            for (String str : editRecordImageAdapter.getData()) {
                if (str != null && str.startsWith("http")) {
                    stringList.add(str);
                }
            }
            StringBuilder imgs = new StringBuilder();
            for (int i = 0; i < stringList.size(); i++) {
                imgs.append(stringList.get(i)).append((i + 1) == stringList.size() ? "" : ",");
            }
            imgs.append(TextUtils.isEmpty(imgs) ? "" : ",").append(baseData.message);
            mPresenter.editRecord(recordModel.id, recordModel.petId, addRecordTime, recordModel.recordType, recordModel.itemId, addRecordClean, remarks, imgs.toString());
        } else {
            hideLoading();
            ToastUtil.showAnimToast(activity, baseData.message);
        }
    }

    /**
     * Asks for confirmation through DialogUtil before deleting by the record's id; the result
     * arrives in deleteRecord.
     */
    public void deleteRecordClick() {
        DialogUtil.showMobileDialog(activity, 0, s -> {
            mPresenter.deleteRecord(recordModel.id);
        });
    }

    /**
     * Builds a new picker on every open, filled from optionsItems.
     */
    private void showCleanPickerView() {
        // 条件选择器
        OptionsPickerView _optionsPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String name = "";
            // options1 indexes optionsItems; an empty list yields an empty name instead of an
            // index error.
            if (optionsItems.size() > 0) {
                name = optionsItems.get(options1);
            }
            mBinding.addRecordClean.setText(name);
            // Only the "自定义" choice shows the custom-name field; other choices hide it and clear
            // its text, so a later switch back starts empty.
            if ("自定义".equals(name)) {
                mBinding.addRecordCleanCustomOut.setVisibility(View.VISIBLE);
            } else {
                mBinding.addRecordCleanCustomOut.setVisibility(View.GONE);
                mBinding.addRecordCleanCustom.setText("");
            }
        }).setCancelColor(getResources().getColor(R.color.app_txt_hint_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.app_txt_main_color))//确定按钮文字颜色
                .setSubCalSize(15)//确定和取消文字大小
                .setDividerType(WheelView.DividerType.FILL)
                .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextXOffset(0, 0, 0)
                .setDividerColor(getResources().getColor(R.color.white))
                .setTextColorOut(getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(17).build();
        _optionsPickerView.setPicker(optionsItems);
        _optionsPickerView.show();
    }


}
