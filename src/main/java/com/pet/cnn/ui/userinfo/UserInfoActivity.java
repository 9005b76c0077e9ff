/*
 * Profile-setup screen that collects an avatar, nickname, sex, birthday and area, then sends them
 * through the presenter's uploadMsg before opening PetInfoActivity. Each input writes its value
 * into a five-slot list through setBtColor. setBtHint turns the first empty slot into the Next
 * button's hint and enables the button only when all five slots are filled. The avatar goes from
 * the camera or gallery to HeadPortraitCropActivity, is shown with Glide and is uploaded with
 * UploadHttps, whose url callback stores the remote address. Province and city lists load once on
 * a worker thread, and the area picker opens only after the handler marks them loaded; on success
 * the returned profile is cached with SPUtil.
 */
package com.pet.cnn.ui.userinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.UserInfoActivityBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.crop.HeadPortraitCropActivity;
import com.pet.cnn.ui.petinfo.PetInfoActivity;
import com.pet.cnn.ui.user.edituserinfo.CustomCoinNameFilter;
import com.pet.cnn.ui.userinfo.bean.AreaModel;
import com.pet.cnn.ui.userinfo.bean.CityBean;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.GetJsonDataUtil;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.dateSelect.DateInterface;
import com.pet.cnn.util.dateSelect.DateSelectUtil;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * The activity is its own click listener, upload callback and dialog callback, so DialogUtil and
 * UploadHttps call back into this instance.
 */
public class UserInfoActivity extends BaseActivity<UserInfoActivityBinding, UserInfoPresenter> implements UserInfoView,
        View.OnClickListener,
        UploadInterface,
        DialogHintInterface,
        DialogCameraInterface {

    /**
     * Handler message codes: MSG_LOAD_DATA starts the area load, MSG_LOAD_SUCCESS marks it done,
     * and MSG_LOAD_FAILED, which parseData sends on a parse error, has no effect in handleMessage.
     */
    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    private final static int MSG_LOAD_FAILED = 0x0003;
    /**
     * Sex sent to the server: 0 until chosen, 1 after selectMan, 2 after selectGirl; the Next
     * handler refuses 0.
     */
    private byte isSex;
    /**
     * String resource last written to the Next button, as computed by setBtHint.
     */
    private int btStringId;
    /**
     * One slot per required field, in the order avatar URL, nickname, sex, birthday, area; null
     * means the field is not yet filled.
     */
    private List<String> btShow;
    /**
     * Local file of the cropped avatar handed to UploadHttps.
     */
    private File photo;
    /**
     * Remote avatar URL from the url callback; Next requires it to be non-null and non-empty.
     */
    private String photoUrl;
    private TimePickerView timePickerView;
    /**
     * Filled by initJsonData with the parsed CityBean entries; options1Items and options2Items
     * below are parallel, so options2Items.get(i) lists the cities under options1Items.get(i).
     */
    private List<CityBean> optionsItems = new ArrayList<>();
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Static, so the flag is shared by all instances of this activity and stays true after one
     * load has succeeded.
     */
    private static boolean isLoaded = false;
    /**
     * Worker thread that runs the area request; it is non-null once started, which stops a second
     * start.
     */
    private Thread thread;
    private boolean isSelect;


    public UserInfoActivity() {
        isSelect = true;
        btShow = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.user_info_activity;
    }

    private void initView() {
        mBinding.userInfoPass.setOnClickListener(this);
        mBinding.userInfoMan.setOnClickListener(this);
        mBinding.userInfoGirl.setOnClickListener(this);
        mBinding.userInfoIcon.setOnClickListener(this);
        mBinding.userInfoBirthday.setOnClickListener(this);
        mBinding.userInfoArea.setOnClickListener(this);
        mBinding.userInfoNext.setOnClickListener(this);
    }

    private void initData() {
        // Five nulls create the slots, because setBtColor uses List.set, which throws
        // IndexOutOfBoundsException for an index that does not exist yet.
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);

        // Request code 100 is reused by cameraDialogCallBack when the user picks the camera
        // without this permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }

        mBinding.userInfoName.setFilters(new InputFilter[]{new CustomCoinNameFilter(24)});
        mBinding.userInfoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty name writes null into slot 1, so the button falls back to the nickname
                // hint.
                String nikeName = mBinding.userInfoName.getText().toString();
                if (nikeName.length() > 0) {
                    setBtColor(1, nikeName);
                } else {
                    setBtColor(1, null);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Starts the area load through mHandler; see the MSG_LOAD_DATA case.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // The picker's callback fills the birthday text and slot 3; Next later turns the dots in
        // that text into hyphens.
        timePickerView = DateSelectUtil.initLunarPicker(this, new DateInterface() {
            @Override
            public void complete(String date) {
                mBinding.userInfoBirthday.setText(date);
                setBtColor(3, date);
            }
        });

    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * Sets sex 1, shows the checked man icon with the default woman icon, and fills slot 2.
     */
    public void selectMan() {
        isSex = 1;
        mBinding.userInfoMan.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.sex_man_checked), null, null
                , null);

        mBinding.userInfoGirl.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.sex_woman_default), null,
                null, null);
        setBtColor(2, "男");
    }

    /**
     * Sets sex 2, shows the checked woman icon with the default man icon, and fills slot 2.
     */
    public void selectGirl() {
        isSex = 2;
        mBinding.userInfoGirl.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.sex_woman_checked), null,
                null, null);
        mBinding.userInfoMan.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.sex_man_default), null, null
                , null);
        setBtColor(2, "女");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The sex buttons only open a dialog, with type 1 or 2; isSex changes only when
            // selectMan or selectGirl is called.
            case R.id.userInfoMan:
                DialogUtil.showMobileDialog(this, 1, this);
                break;
            case R.id.userInfoGirl:
                DialogUtil.showMobileDialog(this, 2, this);
                break;
            // Checks name, sex, birthday, avatar URL and area in that order, stops with a toast at
            // the first one missing, and otherwise sends all five to the presenter.
            case R.id.userInfoNext:
                String nikeName = mBinding.userInfoName.getText().toString();
                if (TextUtils.isEmpty(nikeName)) {
                    ToastUtil.showAnimToast(this, "昵称有误");
                    return;
                }
                if (isSex == 0) {
                    ToastUtil.showAnimToast(this, "请选择性别");
                    return;
                }
                String date = mBinding.userInfoBirthday.getText().toString();
                if (date == null || date.length() == 0) {
                    ToastUtil.showAnimToast(this, "请选择生日");
                    return;
                }
                // The server gets the birthday with each dot replaced by a hyphen, so the text
                // "a.b.c" becomes "a-b-c".
                date = date.replace(".", "-");
                if (photoUrl == null || photoUrl.length() == 0) {
                    ToastUtil.showAnimToast(this, "请上传头像");
                    return;
                }
                String area = mBinding.userInfoArea.getText().toString();
                if (area == null || area.length() == 0) {
                    ToastUtil.showAnimToast(this, "请选择城市");
                    return;
                }
                mPresenter.uploadMsg(nikeName, isSex, date, photoUrl, area);
                break;
            case R.id.userInfoBirthday:
                timePickerView.show();
                break;
            case R.id.userInfoArea:
                // Until the handler sets isLoaded, the picker lists may still be empty, so the tap
                // shows a wait toast instead.
                if (isLoaded) {
                    showPickerView();
                } else {
                    ToastUtil.showAnimToast(this, "请等待城市数据初始化完成");
                }

                break;
            case R.id.userInfoPass:
                // Skipping logs an analytics event and goes straight to PetInfoActivity without
                // uploading anything; finish removes this screen from the back stack.
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "register_pass_event");
                map.put("pageType", "填写个人资料页");
                MobclickAgentUtils.onEvent(map);
                startActivity(new Intent(this, PetInfoActivity.class));
                finish();
                break;
            case R.id.userInfoIcon:
                DialogUtil.showCameraDialog(this, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 101 is the EasyPhotos camera started by cameraDialogCallBack, and 102 is a
        // gallery pick; both pass the image path to the crop screen under request code 300.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // Only the first returned path is used, both for the rotation check and for the
                // crop screen.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");

                Bitmap bitmap = BitmapFactory.decodeFile(resultPaths.get(0));
                int rotateAngle = BitmapUtil.getRotateAngle(resultPaths.get(0));
                BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                Intent intent1 = new Intent(this, HeadPortraitCropActivity.class);
                intent1.putExtra("path", resultPaths.get(0));
                startActivityForResult(intent1, 300);
            }

            if (requestCode == 102) {
                Uri uri = data.getData();
                String picturePath = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, uri);
                // An unsupported format stops here with a toast, and no crop screen is opened.
                if (GetPhotoFromPhotoAlbum.isSupportPicFormat(picturePath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                    int rotateAngle = BitmapUtil.getRotateAngle(picturePath);
                    BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                    Intent intent1 = new Intent(this, HeadPortraitCropActivity.class);
                    intent1.putExtra("path", picturePath);
                    startActivityForResult(intent1, 300);
                } else {
                    ToastUtil.showAnimToast("暂不支持webp格式图片");
                }
            }
        } else {
            // The crop result is handled in this branch, that is, only when resultCode is not
            // RESULT_OK; code 303 is ignored, and any other code that comes with data is taken as
            // the cropped image.
            if (requestCode == 300) {
                if (resultCode == 303) {
                } else {
                    if (data != null) {
                        Uri uri = data.getData();
                        String picturePath = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, uri);
                        // The cropped image is shown at once, then a loading dialog covers the
                        // upload until url() hides it.
                        photo = new File(picturePath);
                        setPhoto(picturePath);
                        showLoading();
                        UploadHttps.upload(photo, 1, this);
                    }
                }
            }
        }
    }

    private void setPhoto(String path) {
        // Loads the image into the avatar button with Glide's circle crop.
        Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mBinding.userInfoIcon);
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
    public void areaAll(AreaModel model) {
        // Appends each province's shortname to options1Items, and its children's shortnames as one
        // list to options2Items at the same index, so the third province's cities are
        // options2Items.get(2). A non-200 code shows the server message and leaves isLoaded
        // unchanged.
        if (model.code == 200) {
            for (int i = 0; i < model.result.size(); ++i) {
                options1Items.add(model.result.get(i).shortname);
                List<AreaModel.ResultBean.ChildrenBean> childrenBeans = model.result.get(i).children;
                ArrayList<String> strings = new ArrayList<>();
                for (int j = 0; j < childrenBeans.size(); ++j) {
                    strings.add(childrenBeans.get(j).shortname);
                }
                options2Items.add(strings);
            }
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    @Override
    public void uploadMsg(UserInfoModel model) {
        // On code 200 the member profile is cached with SPUtil, "first" is set to false, and the
        // user moves on to PetInfoActivity; any other code only shows the server message.
        if (model.code == 200) {
            PetLogs.s("   uploadMsg   " + model);
            SPUtil.putBoolean("first", false);
            SPUtil.putString("id", model.result.member.id);
            SPUtil.putString("name", model.result.member.nickName);
            SPUtil.putString("des", model.result.member.signature);
            SPUtil.putInt("sex", model.result.member.sex);
            SPUtil.putString("birthday", model.result.member.birthday);
            SPUtil.putString("icon", model.result.member.avatar);
            SPUtil.putString("area", model.result.member.area);
            SPUtil.putBoolean("hasPassword", model.result.member.hasPassword);
            startActivity(new Intent(this, PetInfoActivity.class));
            finish();
        } else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    @Override
    public void uploadPhoto(UserInfoPhotoModel model) {
        // Only logs the reply; the avatar address itself arrives through url().
        PetLogs.s("   uploadPhoto   " + model);
    }


    /**
     * Handles the load messages; MSG_LOAD_SUCCESS is sent by areaAll and by initJsonData.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs the presenter's area request off the main thread.
                                mPresenter.areaAll();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back key event, so the user can leave this screen only by skipping or by
        // a successful upload.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void url(String url) {

        // Hides the dialog from showLoading on the main thread.
        runOnUiThread(this::hideLoading);
        // An empty URL shows a toast but is still stored and written into slot 0; the Next handler
        // then rejects it by its length check.
        if (TextUtils.isEmpty(url)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showAnimToast(UserInfoActivity.this, "没有上传头像");
                }
            });

        }

        this.photoUrl = url;
        setBtColor(0, url);

        PetLogs.s("  uploadMsg  " + url);
    }

    /**
     * Stores data in the given slot, recomputes the hint and shows it on the Next button; the
     * button is enabled with the checked background only when the hint is login_next. For example,
     * with avatar and name set and sex still null, the hint is userInfo_import_sex and the button
     * is disabled.
     */
    private void setBtColor(int position, String data) {
        btShow.set(position, data);
        btStringId = setBtHint();
        mBinding.userInfoNext.setText(btStringId);

        if (btStringId == R.string.login_next) {
            mBinding.userInfoNext.setBackgroundResource(R.drawable.bt_checked);
            mBinding.userInfoNext.setEnabled(true);
        } else {
            mBinding.userInfoNext.setBackgroundResource(R.drawable.bt_unchecked);
            mBinding.userInfoNext.setEnabled(false);
        }
    }

    /**
     * Scans slots 0 to 4 and returns the hint for the first null one (icon, nickname, sex,
     * birthday, area). login_next is set only at slot 4 when it is non-null, and the loop reaches
     * slot 4 only if slots 0 to 3 are all filled.
     */
    private int setBtHint() {
        int result = 0;
        for (int i = 0; i < btShow.size(); ++i) {
            if (i == 0) {
                if (btShow.get(i) == null) {
                    result = R.string.userInfo_import_icon;
                    break;
                }
            } else if (i == 1) {
                if (btShow.get(i) == null) {
                    result = R.string.userInfo_import_nikeName;
                    break;
                }
            } else if (i == 2) {
                if (btShow.get(i) == null) {
                    result = R.string.userInfo_import_sex;
                    break;
                }
            } else if (i == 3) {
                if (btShow.get(i) == null) {
                    result = R.string.userInfo_import_birthday;
                    break;
                }
            } else if (i == 4) {
                if (btShow.get(i) == null) {
                    result = R.string.userInfo_import_area;
                    break;
                } else {
                    result = R.string.login_next;
                }
            }
        }

        return result;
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
        // Type 1 opens the EasyPhotos camera under request code 101 when camera permission is
        // granted and asks for the permission otherwise; other types do nothing here.
        if (type == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                try {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.pet.cnn.fileprovider")
                            .start(101);
                } catch (Exception e) {
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            }
        }
    }

    @Override
    public void dialogCallBack(int type) {

    }

    private void showPickerView() {// 弹出选择器

        // On select, builds "province city" from the two wheel positions, and each part falls back
        // to "" when its list is empty; for example, options1 = 2 and options2 = 0 give
        // options1Items.get(2) + " " + options2Items.get(2).get(0), which fills the area text and
        // slot 4.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1) : "") +
                        " " +
                        (options2Items.size() > 0 &&
                                options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1)
                                        .get(options2) : "");

                mBinding.userInfoArea.setText(tx);
                setBtColor(4, tx);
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

        // Links the two wheels, so the second shows options2Items.get(i) for the province i chosen
        // in the first.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Reads city.json from assets, fills the same two lists from each entry's getP and its getC
     * entries' getN, then reports success through the handler.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据

        ArrayList<CityBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        optionsItems = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            options1Items.add(jsonBean.get(i).getP());//添加省份
            for (int c = 0; c < jsonBean.get(i).getC().size(); c++) {
                String CityName = jsonBean.get(i).getC().get(c).getN();
                CityList.add(CityName);//添加城市

            }
            options2Items.add(CityList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the text as a JSON array and turns each element into a CityBean with Gson. On any
     * exception it sends MSG_LOAD_FAILED and returns the entries parsed before the failure, which
     * may be none.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


}
