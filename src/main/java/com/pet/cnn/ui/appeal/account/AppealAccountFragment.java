/*
 * Collects an account appeal made of an account, the appeal content, a contact phone and picked
 * photos, and submits them through UploadHttps. The three text fields share one TextWatcher that
 * enables the submit button. A camera-or-gallery choice from DialogCameraInterface launches a
 * picker, and its result is compressed into a File and put into photos, the same list that backs
 * AppealImageAdapter. Submitting shows a loading view that success hides; on a non-200 reply the
 * list gets a trailing null again and is handed back to the adapter. The host must be an
 * AppealActivity, since initUI casts getActivity() to it.
 */
package com.pet.cnn.ui.appeal.account;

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
import com.pet.cnn.databinding.FragmentAppealAccountBinding;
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
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.TextUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppealAccountFragment extends BaseFragment<FragmentAppealAccountBinding, BasePresenter> implements
        TextWatcher, View.OnClickListener, AppealInterface, DialogCameraInterface {


    /**
     * Returns a new fragment with no arguments bundle; its views are set up later in initUI.
     */
    public static Fragment getInstance() {
        return new AppealAccountFragment();
    }

    private AppealActivity activity;
    private AppealImageAdapter appealImageAdapter;
    /**
     * Given to AppealImageAdapter as its data. Null entries are not files and are skipped when
     * deciding whether to upload photos; new files go in front of the last entry.
     */
    private List<File> photos = new ArrayList<>();


    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
    }

    @Override
    public void initUI() {
        activity = (AppealActivity) getActivity();

        SpannableString accountTitle = new SpannableString("*申诉账号");
        SpannableString contentTitle = new SpannableString("*申诉内容");
        SpannableString phoneTitle = new SpannableString("*联系手机号（方便我们联系你）");
        mBinding.appealAccountTitle.setText(accountTitle);
        mBinding.appealAccountContentTitle.setText(contentTitle);
        mBinding.appealPhoneTitle.setText(phoneTitle);

        mBinding.appealAccount.addTextChangedListener(this);
        mBinding.appealAccountContent.addTextChangedListener(this);
        mBinding.appealPhones.addTextChangedListener(this);
        mBinding.appealAccountImageBt.setOnClickListener(this);
        mBinding.appealAccountScroll.setOnClickListener(this);
        mBinding.appealAccountRelative.setOnClickListener(this);
        mBinding.appealAccountImage.setOnClickListener(this);
        mBinding.appealAccountContentLinear.setOnClickListener(this);

        // The list starts with a single null entry, so the first picked file is inserted at index
        // 0, ahead of it.
        photos.add(null);
        appealImageAdapter = new AppealImageAdapter(photos, activity, this);
        FeedGridLayoutManager layoutManager = new FeedGridLayoutManager(activity, 3);
        mBinding.appealAccountImage.setLayoutManager(layoutManager);
        mBinding.appealAccountImage.setAdapter(appealImageAdapter);


        // Returning false leaves the event to the EditText itself. The parent is told not to
        // intercept only while the content field can still scroll up or down, and is released
        // again on ACTION_UP.
        mBinding.appealAccountContent.setOnTouchListener((v, event) -> {
            //解决EditText和ScrollView的滑动冲突问题
            if (mBinding.appealAccountContent.canScrollVertically(1) || mBinding.appealAccountContent.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 comes from the camera launched in cameraDialogCallBack and 102 from the
        // gallery pick. Any other code, or a cancelled result, leaves photos unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                //经过旋转角度的
                Bitmap bitmap = BitmapUtil.getSmallBitmap(resultPaths.get(0));
                // The angle read from the image path is applied to the decoded bitmap before
                // PhotoCompressUtil writes it to a File.
                int rotate = BitmapUtil.getRotateAngle(resultPaths.get(0));
                bitmap = BitmapUtil.setRotateAngle(rotate, bitmap);
                File file = PhotoCompressUtil.getFile(bitmap);
                int size = photos.size() - 1;
                // These branches read photos.size() after adapter calls, so they rely on the
                // adapter editing this same list. For example, four files plus the trailing null
                // (size 5) inserts at index 4, giving size 6. On the next pick, size 6 drops index
                // 5, which is the null; five files remain, so the new file is appended as the
                // sixth.
                if (photos.size() == 6) {
                    appealImageAdapter.remove(size);
                }
                int num = photos.size() - 1;
                if (photos.size() == 5 && photos.get(num) != null) {
                    appealImageAdapter.addData(file);
                } else {
                    appealImageAdapter.addData(photos.size() - 1, file);
                }
            }
            if (requestCode == 102) {
                // The gallery returns a content Uri, which is turned into a file path and then
                // goes through the same decode, rotate, compress and insert steps as request 101.
                String filePath = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                Bitmap bitmap = BitmapUtil.getSmallBitmap(filePath);
                int rotate = BitmapUtil.getRotateAngle(filePath);
                bitmap = BitmapUtil.setRotateAngle(rotate, bitmap);
                //压缩图片
                File file = PhotoCompressUtil.getFile(bitmap);
                int size = photos.size() - 1;
                if (photos.size() == 6) {
                    appealImageAdapter.remove(size);
                }
                int num = photos.size() - 1;
                if (photos.size() == 5 && photos.get(num) != null) {
                    appealImageAdapter.addData(file);
                } else {
                    appealImageAdapter.addData(photos.size() - 1, file);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit in any of the three fields. The button is enabled only when both
        // account and phone pass TextUtil.isEmptyLength with 11 and the content is not empty;
        // otherwise it is disabled and greyed.
        if (TextUtil.isEmptyLength(mBinding.appealAccount, 11) && TextUtil.isEmptyLength(mBinding.appealPhones, 11) && !TextUtils.isEmpty(mBinding.appealAccountContent.getText().toString())) {
            mBinding.appealAccountImageBt.setBackgroundResource(R.drawable.bt_checked);
            mBinding.appealAccountImageBt.setEnabled(true);
            mBinding.appealAccountImageBt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBinding.appealAccountImageBt.setBackgroundResource(R.drawable.bt_unchecked);
            mBinding.appealAccountImageBt.setEnabled(false);
            mBinding.appealAccountImageBt.setTextColor(getResources().getColor(R.color.color_BBBBBB));
        }

    }

    @Override
    public void cameraDialogCallBack(int index) {
        // Index 1 opens the camera and index 2 the system image picker; other values do nothing.
        // Exceptions from starting the camera are caught and dropped, so a failure leaves the form
        // as it was.
        if (index == 1) {
            try {
                // The FileProvider authority gives the camera a shareable Uri to write its photo
                // to, and request code 101 routes the result in onActivityResult.
                EasyPhotos.createCamera(this)
                        .setFileProviderAuthority("com.pet.cnn.fileprovider")
                        .start(101);
            } catch (Exception e) {
            }
        } else if (index == 2) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appealAccountImageBt:
                String account = mBinding.appealAccount.getText().toString();
                String content = mBinding.appealAccountContent.getText().toString();
                String phone = mBinding.appealPhones.getText().toString();
                // Every appeal from this screen is sent with appealType disableAccount, and
                // success passes the same value on to AppealSuccessActivity.
                Map<String, Object> map = new HashMap<>();
                map.put("appealType", "disableAccount");
                map.put("content", content);
                map.put("account", account);
                map.put("contact", phone);
                // photos holds its null entry from the start, so this loop, not the size check,
                // decides whether the photo upload is used. The whole list, nulls included, is
                // passed to it.
                boolean isPhoto = false;
                for (File file : photos) {
                    if (file != null) {
                        isPhoto = true;
                    }
                }
                if (photos.size() > 0 && isPhoto) {
                    UploadHttps.uploadAppeal(photos, map, this);
                } else {
                    UploadHttps.uploadAppeal(map, this);
                }
                // The loading view is hidden in success, the callback that UploadHttps receives
                // through this.
                LoadingUtil.showLoading(activity);
                break;
            case R.id.appealAccountContentLinear:
                mBinding.appealAccountContent.requestFocus();
                SystemUtils.showKeyboard(mBinding.appealAccountContent);
                break;
            // Taps on the scroll view, its layout or the image grid drop focus from the content
            // field.
            default:
                mBinding.appealAccountContent.clearFocus();
        }
    }

    @Override
    public void success(BaseData baseData) {
        LoadingUtil.hideDismiss();
        // Loading is hidden before the null check so that a null reply does not leave it showing.
        if (baseData == null) {
            return;
        }
        // Code 200 opens the success screen. Any other code shows the server message as a toast
        // posted to the UI thread.
        if (baseData.code == 200) {
            Intent intent = new Intent(activity, AppealSuccessActivity.class);
            intent.putExtra("appealType", "disableAccount");
            startActivity(intent);
        } else {
            activity.runOnUiThread(() -> ToastUtil.showAnimToast(activity, baseData.message));
            // A trailing null is added back only when the list does not already end with one, for
            // example after six files have filled it. An empty list also gets one.
            if (photos.size() != 0 && photos.get(photos.size() - 1) == null) {
                return;
            }
            photos.add(null);
            appealImageAdapter.setNewData(photos);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void netWorkError(int code) {
    }

    @Override
    protected TopicNewPresenter createPresenter() {
        // No presenter is used; uploads report straight back through AppealInterface.
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_appeal_account;
    }

}
