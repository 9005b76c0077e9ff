/*
 * Shows an existing abnormal-type pet record for editing, pre-filled from the RecordModel passed
 * in the fragment arguments, and sends the changes back through EditAbnormalPresenter. On start it
 * fills the date, type, remark and photo grid, builds the date picker and asks the presenter for
 * the list of type names, which unlocks the type picker once it arrives. Saving takes one of two
 * paths: if any photo is a local file, UploadHttps uploads them first and success() then sends the
 * edit; otherwise the existing URLs are joined and the edit is sent at once. A successful edit or
 * delete posts its model on EventBus and closes activities through FinishActivityManager.
 */
package com.pet.cnn.ui.pet.record.editrecord.abnormal;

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
import com.pet.cnn.databinding.FragmentEditRecordAbnormalBinding;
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

public class EditAbnormalFragment extends BaseFragment<FragmentEditRecordAbnormalBinding, EditAbnormalPresenter> implements View.OnClickListener, EditAbnormalView, DialogCameraInterface, AddRecordInterface {
    private EditRecordActivity activity;

    /**
     * Image entries for the grid, at most three: existing remote URLs, local file paths of newly
     * taken or picked photos, and a trailing null that stands for the add slot while fewer than
     * three images are present.
     */
    private List<String> photos = new ArrayList<>();
    private EditRecordImageAdapter editRecordImageAdapter;

    /**
     * Date picker opened from the time field; built in initEditData with the record's current date
     * as its start.
     */
    private TimePickerView formerlyTimePickerView;

    /**
     * Type names for the options picker, filled by abnormalList with the server names plus the
     * custom option at the end.
     */
    private List<String> optionsItems = new ArrayList<>();
    /**
     * Set only after a successful type list; until then, taps on the type field are ignored,
     * because the picker would have no items.
     */
    private boolean isLoaded = false;

    private RecordModel recordModel;

    /**
     * Factory that stores the record under the "recordModel" key, which initUI reads back; create
     * the fragment through this method, or initUI has no record.
     */
    public static Fragment getInstance(RecordModel recordModel) {
        Fragment fragment = new EditAbnormalFragment();
        Bundle args = new Bundle();
        args.putParcelable("recordModel", recordModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected EditAbnormalPresenter createPresenter() {
        return new EditAbnormalPresenter(this);
    }

    @Override
    public void initUI() {
        // recordModel and activity must be set before initEditData runs, since it reads both.
        recordModel = getArguments().getParcelable("recordModel");
        activity = (EditRecordActivity) getActivity();
        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordAbnormal.setOnClickListener(this);
        mBinding.addRecordBt.setOnClickListener(this);

        initEditData();

        // The adapter is built after initEditData has filled photos, and is given this fragment as
        // its DialogCameraInterface callback.
        editRecordImageAdapter = new EditRecordImageAdapter(photos, activity, this);
        FeedGridLayoutManager usersLayoutManager = new FeedGridLayoutManager(activity, 3);
        mBinding.addRecordRecycler.setLayoutManager(usersLayoutManager);
        mBinding.addRecordRecycler.setAdapter(editRecordImageAdapter);

        mBinding.addRecordRemark.setFilters(new InputFilter[]{new CustomCoinNameFilter(100)});
        mBinding.addRecordAbnormalCustom.setFilters(new InputFilter[]{new CustomCoinNameFilter(20)});
    }

    private void initEditData() {
        // Only the part before the first space is shown, so the time of day is dropped from the
        // stored date.
        mBinding.addRecordTime.setText(recordModel.recordDate.split(" ")[0]);
        mBinding.addRecordAbnormal.setText(recordModel.recordValue);
        if (!TextUtils.isEmpty(recordModel.remarks))
            mBinding.addRecordRemark.setText(recordModel.remarks);
        if (recordModel.imgs != null && recordModel.imgs.size() > 0) {
            photos.addAll(recordModel.imgs);
        }
        // Adds the null add slot when there is still room: with two existing images photos becomes
        // [u1, u2, null]; with three no slot is added.
        if (photos.size() < 3) {
            photos.add(null);
        }

        // Precondition: the date part must split on '-' into at least three integer fields (year,
        // month, day), or the array index or parseInt throws here.
        String[] from = recordModel.recordDate.split(" ")[0].split("-");
        formerlyTimePickerView = DateSelectUtil.initEditLunarPicker(activity, Integer.parseInt(from[0]), Integer.parseInt(from[1]), Integer.parseInt(from[2]),
                selectDate -> mBinding.addRecordTime.setText(selectDate));

        // The result comes back asynchronously in abnormalList; this call is made only once, so
        // the options are not doubled.
        mPresenter.abnormalList(recordModel.itemId);
    }


    @Override
    public void initData() {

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
        // The error code is ignored; every network failure shows the same message.
        ToastUtil.showAnimToast(activity, "网络连接出错~");
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_record_abnormal;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addRecordTime:
                formerlyTimePickerView.show();
                break;
            case R.id.addRecordAbnormal:
                if (isLoaded) showAbnormalPickerView();
                break;
            // Save: check the network, validate the type, then either upload new photos or send
            // the edit directly.
            case R.id.addRecordBt:
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                    return;
                }

                String date = mBinding.addRecordTime.getText().toString();
                String remark = mBinding.addRecordRemark.getText().toString();
                String abnormalValue;
                String abnormal = mBinding.addRecordAbnormal.getText().toString();
                // Picking the custom option means the real type name is the text typed in the
                // custom field.
                if ("自定义".equals(abnormal)) {
                    abnormal = mBinding.addRecordAbnormalCustom.getText().toString();
                }
                abnormalValue = abnormal;

                // An empty value means either no type was chosen or the custom field was left
                // blank; the two cases get different messages.
                if (TextUtils.isEmpty(abnormalValue)) {
                    if (!"自定义".equals(mBinding.addRecordAbnormal.getText().toString())) {
                        ToastUtil.showAnimToast(activity, "未选择异常类型");
                    } else {
                        ToastUtil.showAnimToast(activity, "请输入自定义名称");
                    }
                    return;
                }

                // Any non-null entry not starting with "http" is a local file that still has to be
                // uploaded, so one such entry sends the whole save through the upload path.
                boolean hasTakePhoto = false;
                for (String url : photos) {
                    if (url != null && !url.startsWith("http")) {
                        hasTakePhoto = true;
                    }
                }

                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("petId", recordModel.petId);
                stringMap.put("recordDate", date);
                stringMap.put("recordType", recordModel.recordType);
                stringMap.put("recordValue", abnormalValue);
                if (TextUtils.isEmpty(remark))
                    stringMap.put("remarks", remark);
                if (hasTakePhoto) {
                    // The upload result arrives in success() with the date, value and remark
                    // passed here, and success() then sends the edit.
                    UploadHttps.uploadEditImages(photos, date, abnormalValue, remark, EditAbnormalFragment.this);
                } else {
                    // No new photos: the remaining non-null entries are the existing URLs, e.g.
                    // [u1, u2, null] gives "u1,u2".
                    List<String> oldPhotos = new ArrayList<>();
                    List<String> data = editRecordImageAdapter.getData();
                    for (String string : data) {
                        if (string != null) {
                            oldPhotos.add(string);
                        }
                    }

                    StringBuilder imgUrls = new StringBuilder();
                    for (int i = 0; i < oldPhotos.size(); i++) {
                        imgUrls.append(oldPhotos.get(i));
                        imgUrls.append(((i + 1) == oldPhotos.size()) ? "" : ",");
                    }

                    mPresenter.editRecord(recordModel.id, recordModel.petId, date, recordModel.recordType, recordModel.itemId, abnormalValue, remark, imgUrls.toString());
                }
                //准备更新到服务器
                showLoading();

                break;
        }
    }


    /**
     * Called from the image grid; type 1 opens the camera (result code 101) and type 2 the system
     * image picker (result code 102).
     */
    @Override
    public void cameraDialogCallBack(int type) {
        if (type == 1) {
            try {
                EasyPhotos.createCamera(EditAbnormalFragment.this)
                        .setFileProviderAuthority("com.pet.cnn.fileprovider")
                        .start(101);
            } catch (Exception ignored) {
            }
        } else if (type == 2) {
            Intent intent = new Intent();
            /* 开启Pictures画面Type设定为image */
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            /* 取得相片后返回本画面 */
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled results are ignored.
        if (-1 == resultCode) {
            if (requestCode == 101) {
                // Only the first returned path is used; the image is downscaled, rotated to its
                // stored orientation and written to a compressed file before it is added.
                ArrayList<String> value = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                Bitmap bitmap = BitmapUtil.getSmallBitmap(value.get(0));
                File file = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(value.get(0)), bitmap));
                int lastIndex = photos.size() - 1;
                // A full list of three loses its last entry before the add.
                if (photos.size() == 3) {
                    editRecordImageAdapter.remove(lastIndex);
                }
                int addPosition = (photos.size() - 1);
                // With two entries, a non-null last entry means the path is appended at the end; a
                // null add slot means the path goes in before it, e.g. [a, null] gives addPosition
                // 1, so a, path, null.
                if (photos.size() == 2) {
                    if (photos.get(addPosition) != null) {
                        editRecordImageAdapter.addData(file.getAbsolutePath());
                    } else {
                        editRecordImageAdapter.addData(addPosition, file.getAbsolutePath());
                    }
                } else {
                    // Other sizes insert at the last index, ahead of the slot, e.g. [null] gives
                    // [path, null].
                    editRecordImageAdapter.addData(addPosition, file.getAbsolutePath());
                }
            }
            // Same placement rules as the camera branch, but the path is resolved from the picked
            // content Uri.
            if (requestCode == 102) {
                String path = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                Bitmap bitmap = BitmapUtil.getSmallBitmap(path);
                File file = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(path), bitmap));
                int lastIndex = photos.size() - 1;
                if (photos.size() == 3) {
                    editRecordImageAdapter.remove(lastIndex);
                }
                int addPosition = (photos.size() - 1);
                if (photos.size() == 2) {
                    if (photos.get(addPosition) != null) {
                        editRecordImageAdapter.addData(file.getAbsolutePath());
                    } else {
                        editRecordImageAdapter.addData(addPosition, file.getAbsolutePath());

                    }
                } else {
                    editRecordImageAdapter.addData(addPosition, file.getAbsolutePath());

                }
            }
        }
    }

    @Override
    public void abnormalList(RecordTypeModel recordTypeModel) {
        // The custom entry is added to the server list before the names are copied, so it is
        // always the last option in the picker.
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

    @Override
    public void editRecord(EditRecordModel editRecordModel) {
        hideLoading();
        // On success the edited model is posted on EventBus, then both the current activity and
        // RecordTypeActivity are closed.
        if (editRecordModel.code == 200) {
            EventBus.getDefault().post(editRecordModel);
            FinishActivityManager.getManager().finishActivity();
            FinishActivityManager.getManager().finishActivity(RecordTypeActivity.class);
        } else {
            ToastUtil.showAnimToast(activity, editRecordModel.message);
        }
    }

    @Override
    public void deleteRecord(DeleteRecordModel deleteRecordModel) {
        // A successful delete is posted on EventBus before the page is closed.
        if (deleteRecordModel.code == 200) {
            EventBus.getDefault().post(deleteRecordModel);
            //关闭本页面
            FinishActivityManager.getManager().finishActivity();
        } else {
            ToastUtil.showAnimToast(activity, deleteRecordModel.message);
        }
    }

    /**
     * Upload callback: the new image URLs from baseData.message are joined after the remote URLs
     * that were kept.
     */
    @Override
    public void success(BaseData baseData, String date, String abnormalValue, String remark) {
        if (baseData.code == 200) {
            List<String> oldPhotos = new ArrayList<>();
            List<String> data = editRecordImageAdapter.getData();
            for (String string : data) {
                // Only entries starting with "http" are kept here; local paths are left out,
                // because the upload result stands for them.
                if (string != null && string.startsWith("http")) {
                    oldPhotos.add(string);
                }
            }

            StringBuilder imgUrls = new StringBuilder();
            for (int i = 0; i < oldPhotos.size(); i++) {
                imgUrls.append(oldPhotos.get(i));
                imgUrls.append(((i + 1) == oldPhotos.size()) ? "" : ",");
            }
            // A comma goes in only when old URLs exist: u1 with message m gives "u1,m"; no old
            // URLs gives just "m".
            imgUrls.append(TextUtils.isEmpty(imgUrls) ? "" : ",");
            imgUrls.append(baseData.message);
            mPresenter.editRecord(recordModel.id, recordModel.petId, date, recordModel.recordType, recordModel.itemId, abnormalValue, remark, imgUrls.toString());
        } else {
            // The edit is not sent when the upload fails, so loading is hidden here.
            hideLoading();
            ToastUtil.showAnimToast(activity, baseData.message);
        }
    }

    /**
     * 删除记录
     */
    public void deleteRecordClick() {
        // The delete request is sent only from the dialog's confirm callback; the position it
        // passes is not used.
        DialogUtil.showMobileDialog(activity, 0, position -> mPresenter.deleteRecord(recordModel.id));
    }

    private void showAbnormalPickerView() {
        // options1 indexes optionsItems; the custom choice shows the custom input, and any other
        // choice hides it and clears its text.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = optionsItems.size() > 0 ? optionsItems.get(options1) : "";
            mBinding.addRecordAbnormal.setText(tx);
            if ("自定义".equals(tx)) {
                mBinding.addRecordAbnormalCustomOut.setVisibility(View.VISIBLE);
            } else {
                mBinding.addRecordAbnormalCustomOut.setVisibility(View.GONE);
                mBinding.addRecordAbnormalCustom.setText("");
            }
        }).setCancelColor(getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(getResources().getColor(R.color.app_txt_main_color))
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)//设置分割线的类型
                .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextXOffset(0, 0, 0)
                .setDividerColor(getResources().getColor(R.color.white))
                .setTextColorOut(getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(17)
                .build();
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }
}
