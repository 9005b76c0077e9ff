/*
 * Lets the user write a text appeal for the "noSpeak" appeal type, attach photos from the camera
 * or gallery, and submit them. Photos are kept in a list shared with the grid adapter, and a
 * trailing null entry stands for the add-image tile. Choosing a source in the camera dialog starts
 * an activity with request code 101 or 102, and onActivityResult turns the result into a
 * compressed file in that list. The submit click uploads the text and any photos, and the success
 * callback either opens the success screen or shows the error and restores the placeholder.
 */
package com.pet.cnn.ui.appeal.speak;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentAppealSpeakBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.appeal.AppealActivity;
import com.pet.cnn.ui.appeal.AppealImageAdapter;
import com.pet.cnn.ui.appeal.AppealSuccessActivity;
import com.pet.cnn.ui.topic.note.news.TopicNewPresenter;
import com.pet.cnn.ui.userinfo.AppealInterface;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PhotoCompressUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppealSpeakFragment extends BaseFragment<FragmentAppealSpeakBinding, BasePresenter> implements DialogCameraInterface, View.OnClickListener, AppealInterface {

    /**
     * Backing list for the image grid: real entries are compressed photo files and a null entry
     * marks the add-image slot; the submit handler reads it to decide whether files are uploaded.
     */
    private List<File> photos = new ArrayList<>();
    private AppealImageAdapter appealImageAdapter;
    private AppealActivity activity;

    public static Fragment getInstance() {
        return new AppealSpeakFragment();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
    }

    @Override
    protected TopicNewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_appeal_speak;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // The host is cast to AppealActivity, so this fragment throws ClassCastException if placed
        // in any other activity.
        activity = (AppealActivity) getActivity();
        SpannableString spannableString = new SpannableString("*申诉内容");
        mBinding.appealSpeakContentTitle.setText(spannableString);

        // trailing null slot is the "add image" placeholder
        photos.add(null);
        mBinding.appealSpeakImageBt.setOnClickListener(this);
        mBinding.appealSpeakScroll.setOnClickListener(this);
        mBinding.appealSpeakRelative.setOnClickListener(this);
        mBinding.appealSpeakImage.setOnClickListener(this);
        mBinding.appealSpeakContentLinear.setOnClickListener(this);
        appealImageAdapter = new AppealImageAdapter(photos, activity, this);
        FeedGridLayoutManager gridLayoutManager = new FeedGridLayoutManager(activity, 3);
        mBinding.appealSpeakImage.setLayoutManager(gridLayoutManager);
        mBinding.appealSpeakImage.setAdapter(appealImageAdapter);
        mBinding.appealSpeakContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button is enabled and styled as checked only while the content field
                // is non-empty, so an empty appeal cannot be sent.
                if (!TextUtils.isEmpty(mBinding.appealSpeakContent.getText().toString())) {
                    mBinding.appealSpeakImageBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.appealSpeakImageBt.setEnabled(true);
                    mBinding.appealSpeakImageBt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mBinding.appealSpeakImageBt.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.appealSpeakImageBt.setEnabled(false);
                    mBinding.appealSpeakImageBt.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When the text field can scroll either way, the parent is told not to intercept touches
        // so dragging scrolls the text and not the page, and interception is allowed again on
        // ACTION_UP.
        mBinding.appealSpeakContent.setOnTouchListener((view, motionEvent) -> {
            if (mBinding.appealSpeakContent.canScrollVertically(1) || mBinding.appealSpeakContent.canScrollVertically(-1)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false leaves the event to the field's own handling, so cursor placement
            // and text scrolling still work.
            return false;
        });
    }

    @Override
    public void netWorkError(int errorCode) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored; only RESULT_OK with request 101 (camera) or 102
        // (gallery) adds a photo.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // Only the first returned path is used, so each camera result adds one photo.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                Bitmap bitmap = BitmapUtil.getSmallBitmap(resultPaths.get(0));
                // The image is decoded at reduced size, rotated by the angle read from the same
                // path, and written out as a compressed file.
                File file = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(resultPaths.get(0)), bitmap));
                int lastData = photos.size() - 1;
                // With six entries the last one is removed first, which caps the grid before the
                // new file is added.
                if (photos.size() == 6) {
                    appealImageAdapter.remove(lastData);
                }
                lastData = photos.size() - 1;
                // If five entries remain and the last is a real photo, the file is appended;
                // otherwise it is inserted at the placeholder's index. For example, from [a, b,
                // null] lastData is 2 and the file goes in at index 2, leaving the null slot last.
                if (photos.size() == 5 && photos.get(lastData) != null) {
                    appealImageAdapter.addData(file);
                } else {
                    appealImageAdapter.addData(lastData, file);
                }
            }
            if (requestCode == 102) {
                // The gallery returns a content URI, which is resolved to a file path before the
                // same decode, rotate and compress steps as the camera branch.
                String realPathFromUri = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                Bitmap bitmap = BitmapUtil.getSmallBitmap(realPathFromUri);
                File file = PhotoCompressUtil.getFile(BitmapUtil.setRotateAngle(BitmapUtil.getRotateAngle(realPathFromUri), bitmap));
                int lastData = photos.size() - 1;
                if (photos.size() == 6) {
                    appealImageAdapter.remove(lastData);
                }
                lastData = photos.size() - 1;
                if (photos.size() == 5 && photos.get(lastData) != null) {
                    appealImageAdapter.addData(file);
                } else {
                    appealImageAdapter.addData(lastData, file);
                }
            }

        }
    }


    /**
     * 拍照、相册回调，处理函数
     */
    @Override
    public void cameraDialogCallBack(int i) {
        // Option 1 opens the camera through EasyPhotos with request code 101; any exception from
        // starting it is swallowed, so nothing is added.
        if (i == 1) {
            try {
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.pet.cnn.fileprovider")
                        .start(101);
            } catch (Exception e) {

            }
        } else if (i == 2) {
            // Option 2 opens the system image picker with request code 102, which onActivityResult
            // handles.
            Intent intent = new Intent();
            // 开启Pictures画面Type设定为image

            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            // 取得相片后返回本画面
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appealSpeakContentLinear:
                mBinding.appealSpeakContent.requestFocus();
                SystemUtils.showKeyboard(mBinding.appealSpeakContent);
                break;
            case R.id.appealSpeakImageBt:
                // The request carries the fixed appeal type, the typed content and the phone
                // number stored in preferences as the account.
                String s = mBinding.appealSpeakContent.getText().toString();
                Map<String, Object> params = new HashMap<>();
                params.put("appealType", "noSpeak");
                params.put("content", s);
                params.put("account", SPUtil.getString("phone"));
                boolean haveFile = false;
                // haveFile becomes true as soon as any entry is not null, so the placeholder alone
                // does not count as an attachment.
                for (File file : photos) {
                    if (file != null) {
                        haveFile = true;
                    }
                }
                // The overload taking the photo list is used only when a real photo exists;
                // otherwise just the parameters are sent.
                if (photos.size() > 0 && haveFile) {
                    UploadHttps.uploadAppeal(photos, params, this);
                } else {
                    UploadHttps.uploadAppeal(params, this);
                }
                // The loading indicator stays up until success() hides it.
                LoadingUtil.showLoading(activity);
                break;
            default:
                // Taps on the other registered views drop focus from the content field.
                mBinding.appealSpeakContent.clearFocus();
                break;
        }
    }

    @Override
    public void success(BaseData baseData) {
        // The loading indicator is hidden before the null check, so it also closes when no data
        // arrives.
        LoadingUtil.hideDismiss();
        if (baseData == null)
            return;
        // Code 200 opens the success screen with the same appeal type; any other code is treated
        // as a failure.
        if (baseData.code == 200) {
            Intent intent = new Intent(activity, AppealSuccessActivity.class);
            intent.putExtra("appealType", "noSpeak");
            startActivity(intent);
        } else {
            // The toast is posted to the UI thread, whichever thread delivers this callback.
            activity.runOnUiThread(() -> ToastUtil.showAnimToast(activity, baseData.message));
            // On failure a null placeholder is appended only if the list is empty or its last
            // entry is a photo, so the add-image tile returns without being duplicated.
            if (photos.size() == 0 || photos.get(photos.size() - 1) != null) {
                photos.add(null);
                appealImageAdapter.setNewData(photos);
            }
        }
    }
}
