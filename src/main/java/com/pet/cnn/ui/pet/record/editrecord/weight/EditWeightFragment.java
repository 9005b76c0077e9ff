/*
 * Edits an existing weight record. It fills the form from the RecordModel passed in its arguments,
 * lets the user change the date, weight, remark and up to three photos, and submits the change
 * through EditWeightPresenter. Photos are kept in the photos list handed to
 * EditRecordImageAdapter, where a trailing null entry stands for the add-photo tile. On submit, if
 * any photo is a local path, the photos first go through UploadHttps, whose reply comes back in
 * success() and is merged into the image URL list before editRecord is called; otherwise
 * editRecord is called directly. Server replies arrive in editRecord and deleteRecord, which post
 * the model on EventBus and close screens on code 200.
 */
package com.pet.cnn.ui.pet.record.editrecord.weight;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.view.TimePickerView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentEditRecordWeightBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.pet.pethomepage.RecordModel;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordInterface;
import com.pet.cnn.ui.pet.record.addrecord.weight.MoneyInputFilter;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordActivity;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordImageAdapter;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeActivity;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：编辑记录--体重fragment ( 可修改数值、图片、备注和记录日期 )
 */
public class EditWeightFragment extends BaseFragment<FragmentEditRecordWeightBinding, EditWeightPresenter> implements View.OnClickListener, DialogCameraInterface, EditWeightView, AddRecordInterface {

    /**
     * Date picker preset to the record's date in initEditData; its callback writes the chosen text
     * back into addRecordTime.
     */
    private TimePickerView formerlyTimePickerView;
    /**
     * 图片适配器
     */
    private EditRecordImageAdapter editRecordImageAdapter;
    /**
     * Image slots for the grid: existing URLs, new local file paths, and at most one trailing null
     * entry that marks the add-photo tile.
     */
    private List<String> photos = new ArrayList<>();
    /**
     *  EditRecordActivity
     */
    private EditRecordActivity activity;
    /**
     * Record being edited, read from the arguments in initUI; its id, petId, recordType and itemId
     * are sent unchanged with every edit.
     */
    private RecordModel recordModel;

    /**
     * The Parcelable is stored under "recordModel", the same key initUI reads back, so the two
     * must stay in step.
     */
    public static Fragment getInstance(RecordModel recordModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("recordModel",recordModel);
        EditWeightFragment fragment = new EditWeightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected EditWeightPresenter createPresenter() {
        return new EditWeightPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_record_weight;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // Must run before initEditData, which dereferences recordModel; the cast below fails if
        // the fragment is hosted by any activity other than EditRecordActivity.
        recordModel = getArguments().getParcelable("recordModel");

        activity = (EditRecordActivity) getActivity();

        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordBt.setOnClickListener(this);

        // photos is filled here, including the null add tile, before it is handed to the adapter,
        // so the grid starts with the existing images.
        initEditData();

        editRecordImageAdapter = new EditRecordImageAdapter(photos,activity,this);
        FeedGridLayoutManager layoutManager = new FeedGridLayoutManager(activity,3);
        mBinding.addRecordRecycler.setLayoutManager(layoutManager);
        mBinding.addRecordRecycler.setAdapter(editRecordImageAdapter);

        mBinding.addRecordRemark.setFilters(new InputFilter[]{new CustomCoinNameFilter(100)});//添加备注，最多输入100个字符
        // MoneyInputFilter restricts what can be typed into the weight field; onClick still checks
        // for empty input and for values of 1000 or more.
        mBinding.addRecordWeight.setFilters(new InputFilter[]{new MoneyInputFilter()});
    }

    private void initEditData() {
        mBinding.addRecordTime.setText(recordModel.recordDate);
        mBinding.addRecordWeight.setText(recordModel.recordValue);
        if (!TextUtils.isEmpty(recordModel.remarks)) {
            mBinding.addRecordRemark.setText(recordModel.remarks);
        }
        if (recordModel.imgs != null && recordModel.imgs.size() > 0) {
            photos.addAll(recordModel.imgs);
        }
        // The null add tile is appended only while there is room: one existing image gives [u1,
        // null], and three give [u1, u2, u3] with no tile.
        if (photos.size() < 3) {
            photos.add(null);
        }

        // recordDate is read as year-month-day separated by "-"; each part goes through
        // Integer.parseInt, so a date in any other shape throws here while the screen is being
        // built.
        String[] split = recordModel.recordDate.split("-");
        formerlyTimePickerView = DateSelectUtil.initEditLunarPicker(activity, Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), text -> mBinding.addRecordTime.setText(text));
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
    public void netWorkError(int i) {
        // The code argument is ignored, and every failure shows the same network error toast.
        ToastUtil.showAnimToast(activity, "网络连接出错~");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addRecordTime://选择记录日期
                formerlyTimePickerView.show();
                break;
            case R.id.addRecordBt://编辑
                // Submission stops early without a connection, before any field is read or loading
                // is shown.
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                    return;
                }
                String addRecordTime = mBinding.addRecordTime.getText().toString();
                String addRecordWeight = mBinding.addRecordWeight.getText().toString();
                String addRecordRemark = mBinding.addRecordRemark.getText().toString();
                if (TextUtils.isEmpty(addRecordWeight)) {
                    ToastUtil.showAnimToast(activity, "请输入要添加的体重");
                    return;
                }
                // The weight is checked by its integer part: 999.99 truncates to 999 and passes,
                // while 1000 is rejected.
                float aFloat = Float.parseFloat(addRecordWeight);
                int i = (int) aFloat;
                if (i >= 1000) {
                    ToastUtil.showAnimToast(activity, "你输入的体重不合规");
                    return;
                }
                // "#.##" keeps at most two decimals and drops trailing zeros, so 12.50 is sent as
                // "12.5" and 7.0 as "7".
                DecimalFormat df = new DecimalFormat("#.##");
                String format = df.format(aFloat);
                boolean isLocalImg = false;
                // Any non-null entry not starting with "http" is a local file path from the camera
                // or gallery, and it must be uploaded before the record can reference it.
                for (String photo : photos) {
                    //是否有本地图片需要上传
                    if (photo != null && !photo.startsWith("http")) {
                        isLocalImg = true;
                    }
                }
                Map<String, String> map = new HashMap<>();
                map.put("petId", recordModel.petId);
                map.put("recordDate", addRecordTime);
                map.put("recordType", recordModel.recordType);
                map.put("recordValue", format);
                if (TextUtils.isEmpty(addRecordRemark)) {
                    map.put("remarks", addRecordRemark);
                }
                if (isLocalImg) {//上传图片，获取真实的URL地址
                    // The upload result comes back asynchronously through success(), which then
                    // calls editRecord with the merged image URLs.
                    UploadHttps.uploadEditImages(photos, addRecordTime, format, addRecordRemark,this);
                } else {//编辑记录
                    // With no local files, every non-null entry is already a URL, so they are
                    // joined with commas: [u1, u2, null] becomes "u1,u2". With no images the
                    // string is empty and the presenter omits img.
                    List<String> imgPath = new ArrayList<>();
                    for (String photo : editRecordImageAdapter.getData()) {
                        if (photo != null) {
                            imgPath.add(photo);
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < imgPath.size(); j++) {
                        builder.append(imgPath.get(j)).append(j + 1 == imgPath.size() ? "" : ",");
                    }
                    mPresenter.editRecord(recordModel.id,recordModel.petId,addRecordTime,recordModel.recordType,recordModel.itemId,format,addRecordRemark,builder.toString());
                }
                // Loading is shown after either request is dispatched; the presenter callbacks, or
                // success() on a failed upload, hide it again.
                showLoading();
                break;
            default:
        }
    }

    @Override
    public void cameraDialogCallBack(int type) {
        // Type 1 opens the camera with request code 101 and type 2 the system picker with 102;
        // onActivityResult tells the two results apart by these codes.
        if (type == 1) {//拍照
            try {
                EasyPhotos.createCamera(this).setFileProviderAuthority("com.pet.cnn.fileprovider").start(101);
            } catch (Exception e) {
            }
        } else if (type == 2) {//相册
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored.
        if (-1 == resultCode) {
            if (requestCode == 101) {//相机
                ArrayList<String> resultPhotos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                // Only the first returned path is used; the image is downscaled, rotated by the
                // angle read from the file, and written to a new file whose path goes into the
                // grid.
                Bitmap bm = BitmapUtil.getSmallBitmap(resultPhotos.get(0));
                Bitmap bmFile = BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(resultPhotos.get(0)), bm);

                File file = PhotoCompressUtil.getFile(bmFile);

                int index = photos.size() - 1;
                // With three entries, the last slot is removed first so the new image can take its
                // place.
                if (photos.size() == 3) {//先移除“+”号
                    editRecordImageAdapter.remove(index);
                }

                int index1 = photos.size() - 1;
                // If two real images remain, the new one is appended as the third and no add tile
                // is left; otherwise it is inserted before the trailing null tile. For example,
                // [a, b, null] becomes [a, b] and then [a, b, new], while [a, null] becomes [a,
                // new, null].
                if (photos.size() == 2 && photos.get(index1) != null) {
                    editRecordImageAdapter.addData(file.getAbsolutePath());
                } else {
                    editRecordImageAdapter.addData(index1, file.getAbsolutePath());
                }


            }
            // Gallery results take the same path as camera results, except that the picked Uri is
            // first resolved to a file path.
            if (requestCode == 102) {//相册
                Uri uri = data.getData();
                String realPathFromUri = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, uri);
                Bitmap bm1 = BitmapUtil.getSmallBitmap(realPathFromUri);
                Bitmap bmFile1 = BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(realPathFromUri), bm1);

                File file = PhotoCompressUtil.getFile(bmFile1);

                int index = photos.size() - 1;
                if (photos.size() == 3) {
                    editRecordImageAdapter.remove(index);
                }
                int index1 = photos.size() - 1;
                if (photos.size() == 2 && photos.get(index1) != null) {
                    editRecordImageAdapter.addData(file.getAbsolutePath());
                } else {
                    editRecordImageAdapter.addData(index1, file.getAbsolutePath());
                }

            }

        }
    }

    @Override
    public void editRecord(EditRecordModel model) {
        // On code 200 the model is posted on EventBus for other screens, and both the current
        // screen and RecordTypeActivity are closed; otherwise the server message is shown and the
        // form stays open.
        if (model.code == 200) {
            EventBus.getDefault().post(model);
            FinishActivityManager.getManager().finishActivity();//finish 编辑doEdit页面
            FinishActivityManager.getManager().finishActivity(RecordTypeActivity.class);//finish 记录类型页面
        } else {
            ToastUtil.showAnimToast(activity, model.message);
        }
    }

    @Override
    public void deleteRecord(DeleteRecordModel model) {
        // After a delete only the current screen is closed, whereas editRecord also closes
        // RecordTypeActivity.
        if (model.code == 200) {
            EventBus.getDefault().post(model);
            FinishActivityManager.getManager().finishActivity();//finish 编辑doEdit页面
        } else {
            ToastUtil.showAnimToast(activity, model.message);
        }
    }

    @Override
    public void success(BaseData baseData, String recordDate, String recordValue, String recordRemark) {
        // Upload callback: on code 200, baseData.message carries the uploaded image URL text,
        // which is appended after the kept remote URLs. Kept [u1] gives "u1," followed by the
        // message; with none kept, the message is used alone.
        if (baseData.code == 200) {
            List<String> imgPath = new ArrayList<>();
            for (String photo : editRecordImageAdapter.getData()) {
                //保留已有的网络图片
                if (photo != null && photo.startsWith("http")) {
                    imgPath.add(photo);
                }
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < imgPath.size(); i++) {
                builder.append(imgPath.get(i)).append(i + 1 == imgPath.size() ? "" : ",");
            }

            String imgUrl = builder + (TextUtils.isEmpty(builder) ? "" : ",") + baseData.message;
            mPresenter.editRecord(recordModel.id,recordModel.petId,recordDate,recordModel.recordType,recordModel.itemId,recordValue,recordRemark,imgUrl);
        } else {
            // The edit request is not sent when the upload fails, so the loading shown in onClick
            // is hidden here.
            hideLoading();
            ToastUtil.showAnimToast(activity, baseData.message);
        }
    }

    /**
     * 点击删除体重
     */
    public void deleteRecordClick() {
        // The delete request is sent only from the dialog callback, and the position value it
        // passes is not used.
        DialogUtil.showMobileDialog(activity, 0, position -> {
            mPresenter.deleteRecord(recordModel.id);
        });
    }
}
