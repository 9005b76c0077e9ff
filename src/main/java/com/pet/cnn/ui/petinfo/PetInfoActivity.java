/*
 * Collects a pet's profile during sign-up (avatar, nickname, breed, sex, birthday, arrival date,
 * sterilization and status) and submits it through the presenter. Each field is filled by a
 * picker, a sub-activity or a dialog, and every result goes through setBtColor. setBtColor records
 * the field in the eight-slot btShow list and relabels the next button with the first field still
 * missing, enabling it only when all eight are set. The avatar goes from camera (101) or album
 * (102) results to the crop screen (300), then is compressed, shown and uploaded, and url()
 * receives the stored address. A successful addPetMsg response, or the skip button, moves on to
 * RecommendFollowActivity and finishes this screen.
 */
package com.pet.cnn.ui.petinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.contrarywind.view.WheelView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.PetInfoActivityBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.breed.PetBreedModel;
import com.pet.cnn.ui.breed.PetTypeActivity;
import com.pet.cnn.ui.crop.HeadPortraitCropActivity;
import com.pet.cnn.ui.recommendFollow.RecommendFollowActivity;
import com.pet.cnn.ui.user.edituserinfo.CustomCoinNameFilter;
import com.pet.cnn.ui.userinfo.UploadInterface;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.dateSelect.DateSelectUtil;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PetInfoActivity extends BaseActivity<PetInfoActivityBinding, PetInfoPresenter> implements PetInfoView, View.OnClickListener, UploadInterface, DialogHintInterface, DialogCameraInterface {

    /**
     * photoUrl is the uploaded avatar address that url() stores; breed holds the chosen breed's
     * id, not the name shown in the view.
     */
    private String photoUrl, breed;

    /**
     * isSelectWhat tells the shared date picker callback which field to fill: 1 for birthday, 2
     * for arrival home. btStringId is the label resource last chosen by setBtHint.
     */
    private int isSelectWhat = 1, btStringId;

    /**
     * isSex stays 0 until a sex button is tapped (1 man, 2 girl). isSterilizing is 0 for not
     * sterilized and 1 for sterilized, but 0 is also its default, so the submit check reads the
     * sterilization text view instead.
     */
    private byte isSex, isSterilizing;

    /**
     * One slot per required field in button order: 0 icon, 1 name, 2 breed, 3 sex, 4 birthday, 5
     * arrival, 6 sterilization, 7 status. Null means missing. The list is empty until initData
     * adds eight nulls, and set() on it before then would throw IndexOutOfBoundsException.
     */
    private List<String> btShow = new ArrayList<>();

    /**
     * Rows of the sterilization picker. The picker callback maps these exact strings to
     * isSterilizing, so changing a label means changing that comparison too.
     */
    private List<String> optionsItemsSterilizing = new ArrayList<String>() {

        {
            add("已绝育");
            add("未绝育");
        }
    };

    /**
     * Rows of the status picker, mapped by exact text to the values "normal", "lost" and "death"
     * sent in petStatus.
     */
    private List<String> optionsItemsStatus = new ArrayList<String>() {

        {
            add("正常");
            add("走失");
            add("回它星");
        }
    };

    /**
     * A single picker serves both date fields; isSelectWhat decides where its result goes. It is
     * created in initData.
     */
    private TimePickerView timePickerView;

    /**
     * Server value of the status, null until the status picker returns.
     */
    private String petStatus;

    /**
     * Compressed avatar file that is handed to the upload.
     */
    private File photo;

    private boolean isSelect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // initData sizes btShow, so it must run before anything calls setBtColor.
        initData();
    }

    private void initView() {

        mBinding.petInfoPass.setOnClickListener(this);
        mBinding.petInfoBreed.setOnClickListener(this);
        mBinding.petInfoMan.setOnClickListener(this);
        mBinding.petInfoGirl.setOnClickListener(this);
        mBinding.petInfoIcon.setOnClickListener(this);
        mBinding.petInfoBirthday.setOnClickListener(this);
        mBinding.petInfoArriveHome.setOnClickListener(this);
        mBinding.petInfoSterilizing.setOnClickListener(this);
        mBinding.petInfoNext.setOnClickListener(this);
        mBinding.petInfoStatus.setOnClickListener(this);
    }

    private void initData() {

        // Exactly eight placeholders, matching the indices 0 to 7 used by setBtColor callers and
        // setBtHint.
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);

        // Asks for the camera permission up front with request code 100. The camera dialog
        // callback checks the permission again before opening the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请相机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    100);
        }

        mBinding.petInfoName.setFilters(new InputFilter[]{new CustomCoinNameFilter(24)});

        mBinding.petInfoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole current text. An empty name puts null back in slot 1, so the
                // button returns to asking for the nickname.
                String name = mBinding.petInfoName.getText().toString();
                if (name.length() > 0) {
                    setBtColor(1, name);
                } else {
                    setBtColor(1, null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        timePickerView = DateSelectUtil.initLunarPicker(this, new DateSelectUtil.SelectTimeListener() {

            @Override
            public void selectTime(String dateStr) {

                // Routes the picked date by the isSelectWhat value set by the last date field
                // tapped; slots 4 and 5 are marked with the date string itself.
                if (isSelectWhat == 1) {

                    mBinding.petInfoBirthday.setText(dateStr);
                    setBtColor(4, dateStr);
                } else if (isSelectWhat == 2) {

                    mBinding.petInfoArriveHome.setText(dateStr);
                    setBtColor(5, dateStr);
                }
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.pet_info_activity;
    }

    @Override
    protected PetInfoPresenter createPresenter() {
        return new PetInfoPresenter(this);
    }

    /**
     * Swaps both drawables so only one sex looks checked. "GG" only serves as a non-null marker
     * for slot 3.
     */
    public void selectMan() {

        isSex = 1;
        mBinding.petInfoMan.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.sex_man_checked), null, null, null);
        mBinding.petInfoGirl.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.sex_woman_default), null, null, null);
        setBtColor(3, "GG");
    }

    /**
     * Mirror of selectMan; "MM" is likewise only a non-null marker.
     */
    public void selectGirl() {

        isSex = 2;
        mBinding.petInfoGirl.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.sex_woman_checked), null, null, null);
        mBinding.petInfoMan.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.sex_man_default), null, null, null);
        setBtColor(3, "MM");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.petInfoPass:

                // Logs the skip as an analytics event, then leaves for the recommendation screen.
                // finish() removes this screen so it is not returned to.
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "register_pass_event");
                map.put("pageType", "宠物资料页");
                MobclickAgentUtils.onEvent(map);

                startActivity(new Intent(this, RecommendFollowActivity.class));

                finish();
                break;

            case R.id.petInfoStatus:

                showStatusPickerView();
                break;

            case R.id.petInfoIcon:

                DialogUtil.showCameraDialog(this,this);
                break;

            case R.id.petInfoMan:

                selectMan();
                break;

            case R.id.petInfoGirl:

                selectGirl();
                break;

            case R.id.petInfoBreed:

                // Breed selection uses request code 200, and its result is read only when the
                // result code is 201.
                startActivityForResult(new Intent(this, PetTypeActivity.class), 200);
                break;

            case R.id.petInfoBirthday:

                isSelectWhat = 1;

                //时间选择器
                Calendar selectedDate = Calendar.getInstance();
                // Opens the picker on the date already shown. The text must hold three
                // dash-separated integers; the month gets minus 1 because Calendar months start at
                // 0, so "2020-03-15" becomes set(2020, 2, 15). Empty text leaves today's date.
                String birthdayTime = mBinding.petInfoBirthday.getText().toString();
                if (!TextUtils.isEmpty(birthdayTime)) {
                    String[] birthdayTimes = birthdayTime.split("-");
                    selectedDate.set(Integer.parseInt(birthdayTimes[0]),
                            Integer.parseInt(birthdayTimes[1]) - 1,
                            Integer.parseInt(birthdayTimes[2]));
                }
                timePickerView.setDate(selectedDate);
                timePickerView.show();
                break;

            case R.id.petInfoArriveHome:

                isSelectWhat = 2;

                //时间选择器
                Calendar selectedDate1 = Calendar.getInstance();
                // Same preloading as the birthday case, applied to the arrival date.
                String arriveHomeTime = mBinding.petInfoArriveHome.getText().toString();
                if (!TextUtils.isEmpty(arriveHomeTime)) {
                    String[] arriveHomes = arriveHomeTime.split("-");
                    selectedDate1.set(Integer.parseInt(arriveHomes[0]), Integer.parseInt(arriveHomes[1]) - 1,
                            Integer.parseInt(arriveHomes[2]));
                }
                timePickerView.setDate(selectedDate1);
                timePickerView.show();
                break;

            case R.id.petInfoSterilizing:

                showSterilizingPickerView();
                break;

            case R.id.petInfoNext:

                // Submit checks run in slot order and stop at the first missing value with a
                // toast. url() can store an empty string, which counts as filled in btShow but is
                // caught here.
                if (photoUrl == null || photoUrl.length() == 0) {
                    ToastUtil.showAnimToast(this, "请上传宠物头像");
                    return;
                }

                String petName = mBinding.petInfoName.getText().toString();
                if (TextUtils.isEmpty(petName)) {
                    ToastUtil.showAnimToast(this, "宠物昵称有误");
                    return;
                }

                if (breed == null || breed.length() == 0) {
                    ToastUtil.showAnimToast(this, "请选择宠物品种");
                    return;
                }

                // 0 means neither sex button has been tapped.
                if (isSex == 0) {
                    ToastUtil.showAnimToast(this, "请选择宠物性别");
                    return;
                }

                String birthdayTime1 = mBinding.petInfoBirthday.getText().toString();
                if (TextUtils.isEmpty(birthdayTime1)) {
                    ToastUtil.showAnimToast(this, "请选择宠物生日");
                    return;
                }

                String arriveHome = mBinding.petInfoArriveHome.getText().toString();
                if (TextUtils.isEmpty(arriveHome)) {
                    ToastUtil.showAnimToast(this, "请选择到家时间");
                    return;
                }

                // Checks the shown text because isSterilizing's default 0 cannot tell "not chosen"
                // from "not sterilized".
                String sterlizingStr = mBinding.petInfoSterilizing.getText().toString();
                if (TextUtils.isEmpty(sterlizingStr)) {
                    ToastUtil.showAnimToast(this, "请选择绝育情况");
                    return;
                }

                if (TextUtils.isEmpty(petStatus)) {
                    ToastUtil.showAnimToast(this, "请选择宠物状态");
                    return;
                }

                // The presenter sends the profile, and its response comes back through
                // addPetMsg(PetInfoModel).
                mPresenter.addPetMsg(photoUrl, petName, breed, isSex, birthdayTime1, arriveHome, isSterilizing, petStatus);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera (101) and album (102) results are handled only on RESULT_OK. The crop result
        // (300) is handled in the non-OK branch below, and the breed result only with result code
        // 201.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // Only the first path from the photo library is used, and the crop screen receives
                // that path.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");

                Bitmap bitmap = BitmapFactory.decodeFile(resultPaths.get(0));
                int rotateAngle = BitmapUtil.getRotateAngle(resultPaths.get(0));
                bitmap = BitmapUtil.setRotateAngle(rotateAngle, bitmap);

                Intent intentPortrait = new Intent(this, HeadPortraitCropActivity.class);
                intentPortrait.putExtra("path", resultPaths.get(0));
                startActivityForResult(intentPortrait, 300);
            }
            if (requestCode == 102) {
                Uri uri = data.getData();
                String photoPath = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, uri);
                // A format rejected by isSupportPicFormat shows a toast and does not open the crop
                // screen.
                if (GetPhotoFromPhotoAlbum.isSupportPicFormat(photoPath)) {
                    Bitmap bitmap1 = BitmapFactory.decodeFile(photoPath);
                    int rotateAngle = BitmapUtil.getRotateAngle(photoPath);
                    bitmap1 = BitmapUtil.setRotateAngle(rotateAngle, bitmap1);

                    Intent intent = new Intent(this, HeadPortraitCropActivity.class);
                    intent.putExtra("path", photoPath);
                    startActivityForResult(intent, 300);
                } else {
                    ToastUtil.showAnimToast("暂不支持webp格式图片");
                }
            }

        } else if (requestCode == 300) {
            // 303 means the crop screen could not read the file; nothing is changed, so the user
            // can pick again.
            if (resultCode == 303) {
                //获取文件异常，重新截取
            } else if (data != null) {
                Uri imageUri = data.getData();
                String ruzhuPhotoPath = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, imageUri);
                // The image is compressed with argument 80 before upload, while the preview loads
                // the uncompressed path. The upload reports back through url().
                photo = new File(BitmapUtil.compressImage(ruzhuPhotoPath, 80));

                setPhoto(ruzhuPhotoPath);
                showLoading();
                UploadHttps.upload(photo, 1, this);
            }
        } else if (201 == resultCode && requestCode == 200) {

            // The breed name is shown to the user, but the id is stored and marks slot 2.
            PetBreedModel petBreedModel = data.getParcelableExtra("petBreedModel");
            mBinding.petInfoBreed.setText(petBreedModel.name);
            breed = petBreedModel.id;
            setBtColor(2, petBreedModel.id);
        }
    }

    /**
     * Shows the picked image as a circle in the avatar view.
     */
    private void setPhoto(String photoPath) {

        Glide.with(this)
                .load(photoPath)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mBinding.petInfoIcon);
    }

    @Override
    public void showLoading() {

        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {

        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int code) {

    }

    @Override
    public void addPetMsg(PetInfoModel petInfoModel) {

        // Only code 200 counts as success; any other code shows the server message and stays on
        // the form.
        if (petInfoModel.code == 200) {

            startActivity(new Intent(this, RecommendFollowActivity.class));

            finish();
        } else {

            ToastUtil.showAnimToast(this, petInfoModel.message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back key event, so the screen is left only by skipping or by a successful
        // submit.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //禁用返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void uploadPhoto(UserInfoPhotoModel userInfoPhotoModel) {

    }

    @Override
    public void url(String url) {

        // Loading is hidden and the toast shown via runOnUiThread. A null url clears slot 0, while
        // an empty string still marks it as filled and is then rejected on submit.
        runOnUiThread(this::hideLoading);
        if (TextUtils.isEmpty(url)) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ToastUtil.showAnimToast(PetInfoActivity.this, "没有上传头像");
                }
            });
        }
        this.photoUrl = url;
        setBtColor(0, photoUrl);
        PetLogs.s("  uploadPetMsg  " + url);
    }

    private void setBtColor(int position, String text) {

        // Records the field and recomputes the button label; the label resource also decides the
        // button's look and whether it is enabled.
        btShow.set(position, text);
        btStringId = setBtHint();

        mBinding.petInfoNext.setText(btStringId);
        // Only the all-filled label enables the button; any hint label disables it and greys it
        // out.
        if (btStringId == R.string.login_next) {

            //设置背景图
            mBinding.petInfoNext.setBackgroundResource(R.drawable.bg_circle_gray_complete);
            mBinding.petInfoNext.setTextColor(getResources().getColor(R.color.white));
            mBinding.petInfoNext.setEnabled(true);

        } else {

            //设置背景图
            mBinding.petInfoNext.setBackgroundResource(R.drawable.bg_circle_gray_complete_un);
            mBinding.petInfoNext.setTextColor(getResources().getColor(R.color.app_txt_help_color));
            mBinding.petInfoNext.setEnabled(false);
        }
    }

    /**
     * Returns the hint for the first null slot in order. For example, with the icon set and the
     * name null it returns petInfo_import_nikeName; with every slot non-null it returns
     * login_next.
     */
    private int setBtHint() {

        for (int i = 0; i < btShow.size(); i++) {

            if (i == 0) {
                if (btShow.get(i) == null) {
                    return R.string.petInfo_import_icon;
                }
            } else if (i == 1) {
                if (btShow.get(i) == null) {
                    return R.string.petInfo_import_nikeName;
                }
            } else if (i == 2) {
                if (btShow.get(i) == null) {
                    return R.string.petInfo_import_breed;
                }
            } else if (i == 3) {
                if (btShow.get(i) == null) {
                    return R.string.petInfo_import_sex;
                }
            } else if (i == 4) {
                if (btShow.get(i) == null) {
                    return R.string.petInfo_import_birthday;
                }
            } else if (i == 5) {
                if (btShow.get(i) == null) {
                    return R.string.petInfo_import_arriveHome;
                }
            } else if (i == 6) {
                if (btShow.get(i) == null) {
                    return R.string.petInfo_import_sterilizing;
                }
            } else if (i == 7) {
                if (btShow.get(i) == null) {
                    return R.string.petInfo_import_state;
                }
            }
        }

        return R.string.login_next;
    }

    private void showSterilizingPickerView() {

        // options1 is the selected row; only the first wheel is used because the picker gets a
        // single flat list.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = "";
            if (optionsItemsSterilizing.size() > 0) {
                tx = optionsItemsSterilizing.get(options1);
            }

            mBinding.petInfoSterilizing.setText(tx);

            // If neither label matches, isSterilizing keeps its previous value.
            if ("未绝育".equals(optionsItemsSterilizing.get(options1))) {
                isSterilizing = 0;
            } else if ("已绝育".equals(optionsItemsSterilizing.get(options1))) {
                isSterilizing = 1;
            }

            setBtColor(6, tx);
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

        pvCustomOptions.setPicker(optionsItemsSterilizing);//添加联动

        pvCustomOptions.show();
    }

    private void showStatusPickerView() {

        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = "";
            if (optionsItemsStatus.size() > 0) {

                tx = optionsItemsStatus.get(options1);
            }

            mBinding.petInfoStatus.setText(tx);

            // Maps the shown label to the value that addPetMsg sends; slot 7 is marked with the
            // label text.
            if ("正常".equals(optionsItemsStatus.get(options1))) {

                petStatus = "normal";
            } else if ("走失".equals(optionsItemsStatus.get(options1))) {

                petStatus = "lost";
            } else if ("回它星".equals(optionsItemsStatus.get(options1))) {

                petStatus = "death";
            }

            setBtColor(7, tx);
        })
                .setCancelColor(getResources().getColor(R.color.text_gray_FFA))
                .setSubmitColor(getResources().getColor(R.color.text_blue_FF6))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.bg_blue_FF6))
                .setDividerType(WheelView.DividerType.FILL)
                .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextColorCenter(getResources().getColor(R.color.text_gray_FF4))
                .setContentTextSize(17)
                .build();

        pvCustomOptions.setPicker(optionsItemsStatus);//添加联动

        pvCustomOptions.show();
    }

    @Override
    public void dialogCallBack(int type) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void cameraDialogCallBack(int type) {
        // 1：去相机
        if (type == 1) {
            //调用相机
            boolean boo = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (boo) {
                try {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.pet.cnn.fileprovider")
                            .start(101);
                } catch (Exception e) {
                }
            } else {
                //申请相机权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        100);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        //防止多次点击，造成重复跳转
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (checkDoubleClick()) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static, so the timestamp is shared by all instances in the process.
     */
    private static long lastClickTime;

    /**
     * 判断是否双击了
     *
     * @return 双击了 true  没双击 false
     */
    public static boolean checkDoubleClick() {

        boolean isClick;

        long currentTime = SystemClock.uptimeMillis();
        // Example: with lastClickTime 1000, a tap at 1400 gives 1000 < 900, which is false, so it
        // counts as a double click and the time is not updated. A tap at 1600 gives 1000 < 1100,
        // so it is accepted and becomes the new lastClickTime.
        if (lastClickTime < (currentTime - 500)) {

            isClick = false;
            lastClickTime = currentTime;
        } else {

            isClick = true;
        }

        return isClick;
    }

}
