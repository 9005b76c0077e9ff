/*
 * Edits an existing vaccination record, pre-filling the date, vaccine name, remark and up to three
 * photos from the RecordModel argument, and loading vaccine choices through the presenter. The
 * photo list given to EditRecordImageAdapter keeps a trailing null as an add slot while it holds
 * fewer than three photos. Camera and gallery results insert a shrunk, rotated, compressed file
 * before that slot. On submit, if any photo is a local path, the images go through UploadHttps
 * first, and success() joins the upload's message with the remaining http URLs before calling
 * editRecord. Otherwise the URLs are joined directly.
 */
package com.pet.cnn.ui.pet.record.editrecord.vaccine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentEditRecordVaccineBinding;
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
 * 编辑接种记录
 */

public class EditVaccineFragment extends BaseFragment<FragmentEditRecordVaccineBinding, EditVaccinePresenter> implements View.OnClickListener,
        EditVaccineView, DialogCameraInterface, AddRecordInterface {

    /**
     * Host activity, set in initUI; the cast requires the fragment to live in an
     * EditRecordActivity.
     */
    private EditRecordActivity activity;
    private TimePickerView formerlyTimePickerView;  //日期选择器
    /**
     * Passed to the adapter as its data. onActivityResult reads its size after adapter edits to
     * decide where a new photo goes.
     */
    private List<String> photos = new ArrayList<>();
    private RecordModel recordModel;
    /**
     * Picker labels filled by vaccineList, with the custom entry always last.
     */
    private List<String> optionsItems = new ArrayList<>();
    /**
     * Becomes true only after a successful vaccineList response, so the picker never opens on an
     * empty list.
     */
    private boolean isLoaded = false;
    private EditRecordImageAdapter editRecordImageAdapter;

    /**
     * initUI reads the record back from these arguments, so the fragment must be created through
     * this factory.
     */
    public static Fragment getInstance(RecordModel recordModel) {
        Bundle argument = new Bundle();
        argument.putParcelable("recordModel", recordModel);

        EditVaccineFragment editVaccineFragment = new EditVaccineFragment();
        editVaccineFragment.setArguments(argument);

        return editVaccineFragment;
    }

    @Override
    protected EditVaccinePresenter createPresenter() {
        return new EditVaccinePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_record_vaccine;
    }

    @Override
    public void initUI() {
        recordModel = getArguments().getParcelable("recordModel");

        activity = (EditRecordActivity) getActivity();

        mBinding.addRecordTime.setOnClickListener(this);
        mBinding.addRecordVaccine.setOnClickListener(this);
        mBinding.addRecordBt.setOnClickListener(this);

        // Must run before the adapter is built so the adapter starts with the record's photos plus
        // the add slot.
        initEditData();

        editRecordImageAdapter = new EditRecordImageAdapter(photos, activity, this);
        FeedGridLayoutManager feedGridLayoutManager = new FeedGridLayoutManager(activity, 3);
        mBinding.addRecordRecycler.setLayoutManager(feedGridLayoutManager);
        mBinding.addRecordRecycler.setAdapter(editRecordImageAdapter);

        mBinding.addRecordRemark.setFilters(new InputFilter[]{new CustomCoinNameFilter(100)});
        mBinding.addRecordVaccineCustom.setFilters(new InputFilter[]{new CustomCoinNameFilter(20)});
    }

    private void initEditData() {
        // Keeps only the text before the first space of recordDate, so a "y-m-d time" value shows
        // just its date part.
        mBinding.addRecordTime.setText(recordModel.recordDate.split(" ")[0]);

        mBinding.addRecordVaccine.setText(recordModel.recordValue);
        if (!TextUtils.isEmpty(recordModel.remarks)) {
            mBinding.addRecordRemark.setText(recordModel.remarks);
        }

        if (recordModel.imgs != null && recordModel.imgs.size() > 0) {
            photos.addAll(recordModel.imgs);
        }

        // The null entry is the add slot; with three photos there is none.
        if (photos.size() < 3) {
            photos.add(null);
        }

        // Asynchronous; the vaccine choices arrive in vaccineList.
        mPresenter.vaccineList(recordModel.petId, recordModel.itemId);

        String date = recordModel.recordDate.split(" ")[0];
        String[] split = date.split("-");
        // Expects a dash-separated year-month-day; non-numeric parts throw NumberFormatException.
        int startYear = Integer.parseInt(split[0]);
        int startMonth = Integer.parseInt(split[1]);
        int startDay = Integer.parseInt(split[2]);
        formerlyTimePickerView = DateSelectUtil.initEditLunarPicker(activity, startYear, startMonth, startDay,
                selected -> mBinding.addRecordTime.setText(selected));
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
    public void netWorkError(int tag) {
        ToastUtil.showAnimToast(activity, "网络连接出错~");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addRecordTime:
                formerlyTimePickerView.show();
                break;

            case R.id.addRecordVaccine:
                // Taps before the vaccine list has loaded are ignored.
                if (isLoaded) {
                    showVaccinePickerView();  // 显示疫苗选择器
                }
                break;

            case R.id.addRecordBt: {
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                    return;
                }

                String time = mBinding.addRecordTime.getText().toString();
                String remark = mBinding.addRecordRemark.getText().toString();
                String vaccine = mBinding.addRecordVaccine.getText().toString();
                // Choosing the custom entry swaps in the typed name. The empty-name message then
                // depends on whether the custom entry or nothing was chosen.
                if ("自定义".equals(vaccine)) {
                    vaccine = mBinding.addRecordVaccineCustom.getText().toString();
                }
                if (TextUtils.isEmpty(vaccine)) {
                    if ("自定义".equals(mBinding.addRecordVaccine.getText().toString())) {
                        ToastUtil.showAnimToast(activity, "请输入自定义名称");
                    } else {
                        ToastUtil.showAnimToast(activity, "未选择疫苗");
                    }
                    return;
                }

                // Any non-null entry not starting with "http" is a local file that must be
                // uploaded before the record is saved.
                boolean localData = false;
                for (String s : photos) {
                    if (s != null && !s.startsWith("http")) {
                        localData = true;
                    }
                }

                Map<String, String> map = new HashMap<>();
                map.put("petId", recordModel.petId);
                map.put("recordDate", time);
                map.put("recordType", recordModel.recordType);
                map.put("recordValue", vaccine);
                if (TextUtils.isEmpty(remark))
                    map.put("remarks", remark);

                if (localData) {
                    // The upload result comes back through success(), which receives time, vaccine
                    // and remark unchanged.
                    UploadHttps.uploadEditImages(photos, time, vaccine, remark, this);
                } else {
                    // The null add slot is skipped and the URLs are comma-joined with no trailing
                    // comma, so [u1, u2, null] gives "u1,u2".
                    List<String> getPhotos = new ArrayList<>();
                    for (String s : editRecordImageAdapter.getData()) {
                        if (s != null) {
                            getPhotos.add(s);
                        }
                    }

                    StringBuilder photoStr = new StringBuilder();
                    for (int i = 0; i < getPhotos.size(); i++) {
                        photoStr.append(getPhotos.get(i));
                        photoStr.append(i + 1 == getPhotos.size() ? "" : ",");
                    }
                    // The record's id, type and itemId are sent unchanged; only date, vaccine
                    // name, remark and photos are edited.
                    mPresenter.editRecord(recordModel.id, recordModel.petId, time, recordModel.recordType, recordModel.itemId, vaccine, remark, photoStr.toString());
                }
                // Loading is shown on both paths; it is hidden in editRecord or in the failure
                // branch of success.
                showLoading();
                break;
            }
        }
    }

    @Override
    public void cameraDialogCallBack(int type) {
        // Type 1 opens the camera with request 101, and type 2 opens a gallery pick with request
        // 102. Any other value does nothing.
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
            intent.setType("image/*");
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so cancelled or failed picks are ignored.
        if (-1 == resultCode) {
            if (requestCode == 101) {
                ArrayList<String> paths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");

                // Shrinks the captured image, rotates it by the angle BitmapUtil reads for the
                // path, and writes a compressed file that the list will hold.
                Bitmap smallBitmap = BitmapUtil.getSmallBitmap(paths.get(0));
                int rotateAngle = BitmapUtil.getRotateAngle(paths.get(0));
                Bitmap angleBitmap = BitmapUtil.setRotateAngle(rotateAngle, smallBitmap);
                File file = PhotoCompressUtil.getFile(angleBitmap);

                // Worked cases: [a, b, null] loses the slot, becomes [a, b], and the new photo c
                // is appended to give [a, b, c] with no slot left. [a, null] inserts at index 1 to
                // give [a, c, null]. [null] inserts at 0 to give [c, null].
                int sizeIndex = photos.size() - 1;
                if (this.photos.size() == 3) {
                    editRecordImageAdapter.remove(sizeIndex);
                }

                int aLastIndex = photos.size() - 1;
                if (photos.size() == 2 && photos.get(aLastIndex) != null) {
                    editRecordImageAdapter.addData(file.getAbsolutePath());
                } else {
                    editRecordImageAdapter.addData(aLastIndex, file.getAbsolutePath());
                }
            }

            if (requestCode == 102) {
                Uri uri = data.getData();

                // The gallery Uri is turned into a file path first; after that, processing and
                // insertion match the camera case above.
                String filePath = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, uri);

                Bitmap smallBitmap = BitmapUtil.getSmallBitmap(filePath);
                int rotateAngle = BitmapUtil.getRotateAngle(filePath);
                Bitmap angleBitmap = BitmapUtil.setRotateAngle(rotateAngle, smallBitmap);
                File file = PhotoCompressUtil.getFile(angleBitmap);

                int sizeIndex = photos.size() - 1;
                if (this.photos.size() == 3) {
                    editRecordImageAdapter.remove(sizeIndex);
                }

                int aLastIndex = photos.size() - 1;
                if (photos.size() == 2 && photos.get(aLastIndex) != null) {
                    editRecordImageAdapter.addData(file.getAbsolutePath());
                } else {
                    editRecordImageAdapter.addData(aLastIndex, file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void vaccineList(RecordTypeModel recoeTypeModel) {
        if (recoeTypeModel.code == 200) {
            RecordTypeModel.ResultBean resultBean = new RecordTypeModel.ResultBean();
            // The custom entry is appended before the names are copied, so it is always the last
            // choice and the list is never empty.
            resultBean.name = "自定义";
            recoeTypeModel.result.add(resultBean);

            for (int i = 0; i < recoeTypeModel.result.size(); i++) {
                optionsItems.add(recoeTypeModel.result.get(i).name);
            }
            isLoaded = true;
        } else {
            ToastUtil.showAnimToast(activity, recoeTypeModel.message);
        }
    }

    @Override
    public void editRecord(EditRecordModel editRecordModel) {
        hideLoading();
        if (editRecordModel.code == 200) {
            // Posts the result on EventBus, then calls FinishActivityManager's no-argument
            // finishActivity and its finishActivity for RecordTypeActivity.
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

    /**
     * 上传照片成功
     */
    @Override
    public void success(BaseData baseData, String time, String vaccine, String remark) {
        // Existing http URLs come first, then a comma, then the upload's message. For example,
        // [u1, local, null] gives "u1," followed by the message; with no remote photos only the
        // message is sent.
        if (baseData.code == 200) {
            List<String> getPhotos = new ArrayList<>();
            for (String s : editRecordImageAdapter.getData()) {
                if (s != null && s.startsWith("http")) {
                    getPhotos.add(s);
                }
            }
            StringBuilder photoStr = new StringBuilder();
            for (int i = 0; i < getPhotos.size(); i++) {
                photoStr.append(getPhotos.get(i));
                photoStr.append(i + 1 == getPhotos.size() ? "" : ",");
            }

            if (!TextUtils.isEmpty(photoStr)) {
                photoStr.append(",");
            }
            photoStr.append(baseData.message);

            mPresenter.editRecord(recordModel.id, recordModel.petId, time, recordModel.recordType, recordModel.itemId, vaccine, remark, photoStr.toString());
        } else {
            // Upload failed, so editRecord will not run to hide the loading indicator.
            hideLoading();
            ToastUtil.showAnimToast(activity, baseData.message);
        }
    }

    public void deleteRecordClick() {
        // The delete request is sent only from the dialog's callback; the callback's argument is
        // ignored.
        DialogUtil.showMobileDialog(activity, 0, type -> mPresenter.deleteRecord(recordModel.id));
    }

    private void showVaccinePickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String vaccine = "";
                // With an empty list the label would be cleared, although vaccineList always adds
                // the custom entry.
                if (optionsItems.size() > 0) {
                    vaccine = optionsItems.get(options1);
                }

                mBinding.addRecordVaccine.setText(vaccine);

                // Only the custom choice shows the custom-name field. Any other choice hides it
                // and clears its text so an earlier entry does not reappear.
                if ("自定义".equals(vaccine)) {
                    mBinding.addRecordVaccineCustomOut.setVisibility(View.VISIBLE);
                } else {
                    mBinding.addRecordVaccineCustomOut.setVisibility(View.GONE);
                    mBinding.addRecordVaccineCustom.setText("");
                }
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
                .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color)) //设置选中项文字颜色
                .setContentTextSize(17)
                .build();

        // A single list gives a one-column picker; options1 is the index into optionsItems.
        pvOptions.setPicker(optionsItems);

        pvOptions.show();
    }
}
