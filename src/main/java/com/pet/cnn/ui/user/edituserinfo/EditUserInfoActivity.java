/*
 * Lets the user view and edit their own profile (nickname, gender, birthday, avatar, signature and
 * area) and save it to the server through the presenter. On creation it shows the cached avatar,
 * asks the presenter for the current member info and, through a Handler message, starts one
 * background thread that loads the area list used by the two-level area picker. A new avatar goes
 * through a storage-permission check, a camera dialog, the crop screen, compression and an upload
 * whose callbacks replace photoUrl. Saving validates the form, blocks repeat taps until uploadMsg
 * returns, then compares the server's answer with the cached SharedPreferences values to choose
 * which EventBus event to post before closing.
 */
package com.pet.cnn.ui.user.edituserinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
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
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.databinding.ActivityEditUserInfoBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.crop.HeadPortraitCropActivity;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.user.EventUpdateUserInfo;
import com.pet.cnn.ui.user.editsignature.EditSignatureActivity;
import com.pet.cnn.ui.userinfo.UploadInterface;
import com.pet.cnn.ui.userinfo.UserInfoModel;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.ui.userinfo.bean.AreaModel;
import com.pet.cnn.ui.userinfo.bean.CityBean;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.GetJsonDataUtil;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
import com.pet.cnn.util.IPermissionResult;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MetaPermissionUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.dateSelect.DateSelectUtil;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Acts as its own presenter view, click listener, upload callback and dialog callback, so the
 * presenter, UploadHttps and DialogUtil all report back into this one instance.
 */
public class EditUserInfoActivity extends BaseActivity<ActivityEditUserInfoBinding,EditUserInfoPresenter>
        implements EditUserInfoView, View.OnClickListener, UploadInterface, DialogHintInterface, DialogCameraInterface {
    /**
     * Starts as the cached "icon" value, is replaced by the server avatar in getMemberInfo and
     * then by upload results in url() or uploadPhoto(); saving is refused while it is null or
     * empty.
     */
    private String photoUrl;//头像
    private List<String> btShow = new ArrayList<>();//性别
    private int btStringId;
    private TimePickerView timePickerView;//时间选择器
    private String nikeName;//昵称
    /**
     * Holds 1 for male and 2 for female, as set by selectMan/selectGirl or cast from the server
     * value; it stays 0 if neither applies.
     */
    private byte isSex;//性别
    private String birthday;//生日
    private String userId;
    private String signature;//个性签名
    private String area;
    /**
     * Set just before an upload starts and deleted in uploadPhoto, so uploadPhoto relies on an
     * upload having been started from onActivityResult.
     */
    private File photo;//待上传的压缩头像图片
    private String signatureNotEdit="";
    /**
     * Only the value "setting" changes behaviour: it picks the "SettingToastAnim" event key
     * instead of "ToastAnim" when nothing changed.
     */
    private String what;//是否是从设置进入，toast显示动画信息需要
    private List<CityBean> optionsItems = new ArrayList<>();
    /**
     * Parallel to options2Items: entry i of options2Items holds the second-level names for entry i
     * here, and the area picker indexes both with the same first-wheel position.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private boolean isSelect=true;
    /**
     * Guards against duplicate saves: cleared when a save request is sent and set back to true
     * when uploadMsg receives any response.
     */
    private boolean isOneEdit=true;

    /**
     * Message codes for mHandler: LOAD_DATA starts the area loading thread, LOAD_SUCCESS marks the
     * area data ready, LOAD_FAILED has no action.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Created at most once per instance, so a repeated MSG_LOAD_DATA does not start a second
     * loading thread.
     */
    private Thread thread;
    /**
     * Gates the area picker; because it is static, once any instance sets it to true, later
     * instances also see true.
     */
    private static boolean isLoaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: it registers listeners, posts MSG_LOAD_DATA and builds the
        // birthday picker that click handling later shows.
        initView();
        initData();
    }

    private void initData() {
        photoUrl = SPUtil.getString("icon");
        // Shows the cached avatar at once; getMemberInfo later reloads the view with the server's
        // avatar.
        Glide.with(this).load(photoUrl).apply(RequestOptions.circleCropTransform()).into(mBinding.editUserInfoIcon);
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        what = intent.getStringExtra("what");

        // The answer arrives in getMemberInfo(MemberInfoModel), which fills the form fields.
        mPresenter.getMemberInfo();//获取用户信息
    }

    private void initView() {
        mBinding.editUserInfoMan.setOnClickListener(this);
        mBinding.editUserInfoGirl.setOnClickListener(this);
        mBinding.editUserInfoIcon.setOnClickListener(this);
        mBinding.editUserInfoBirthday.setOnClickListener(this);
        mBinding.editUserInfoSignatureRelative.setOnClickListener(this);
        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.titleRight.setOnClickListener(this);
        mBinding.editUserInfoArea.setOnClickListener(this);
        // Kicks off area loading via the handler rather than directly; the handler creates the
        // worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // The picker writes the chosen date straight into the birthday view, and that view's text
        // is what the save branch reads back.
        timePickerView = DateSelectUtil.initLunarPicker(this,date -> {
            mBinding.editUserInfoBirthday.setText(date);
        });

        mBinding.editUserInfoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected EditUserInfoPresenter createPresenter() {
        return new EditUserInfoPresenter(this);
    }

    @Override
    public void netWorkError(int error) {
        // Network errors only show a toast; no field or flag is changed here.
        ToastUtil.showAnimToast(this, "网络连接出错~ ");
    }

    /**
     * 选择男性
     */
    public void selectMan(){
        // Swaps both icons so only the male option appears checked; selectGirl mirrors this with
        // isSex = 2.
        isSex = 1;
        Drawable drawableMan = getDrawable(R.mipmap.sex_man_checked);
        mBinding.editUserInfoMan.setCompoundDrawablesWithIntrinsicBounds(drawableMan,null,null,null);
        Drawable drawableWoman = getDrawable(R.mipmap.sex_woman_default);
        mBinding.editUserInfoGirl.setCompoundDrawablesWithIntrinsicBounds(drawableWoman,null,null,null);
    }

    /**
     * 选择女性
     */
    public void selectGirl(){
        isSex = 2;
        Drawable drawableWoman = getDrawable(R.mipmap.sex_woman_checked);
        mBinding.editUserInfoGirl.setCompoundDrawablesWithIntrinsicBounds(drawableWoman,null,null,null);
        Drawable drawableMan = getDrawable(R.mipmap.sex_man_default);
        mBinding.editUserInfoMan.setCompoundDrawablesWithIntrinsicBounds(drawableMan,null,null,null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRight:
                //上传修改内容
                nikeName = mBinding.editUserInfoName.getText().toString().trim();
                if(TextUtils.isEmpty(nikeName)){
                    ToastUtil.showAnimToast(this,"昵称不能为空");
                    return;
                }
                birthday = mBinding.editUserInfoBirthday.getText().toString();
                // Dots become dashes for the request only, e.g. a shown value "1990.05.01" is sent
                // as "1990-05-01" while the view keeps the dotted text.
                String uploadBirthday = birthday.replace(".","-");

                // Checked after the nickname; during an avatar upload photoUrl still holds the
                // previous address until the upload callback replaces it.
                if(photoUrl==null || photoUrl.length() == 0){
                    ToastUtil.showAnimToast(this,"请上传头像");
                    return;
                }
                area = mBinding.editUserInfoArea.getText().toString();

                // A second tap before uploadMsg has answered returns here without sending
                // anything.
                if(!isOneEdit){
                    return;
                }
                mPresenter.uploadMsg(nikeName,isSex,uploadBirthday,photoUrl,signature,area);//编辑用户信息
                isOneEdit = false;
                break;
            case R.id.editUserInfoIcon:        // 修改头像
                // Storage access is required before the camera/album dialog is offered.
                final String[] permission = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
                boolean grantResult = ContextCompat.checkSelfPermission(
                        this,
                        permission[0]) == PackageManager.PERMISSION_GRANTED;
                // The explanatory tip view is shown only when permission is not yet held, and both
                // permission callbacks remove it.
                if (!grantResult) {
                    MetaPermissionUtils.addPermissionTipView(this,
                            getResources().getString(R.string.permission_storage_tips_title),
                            getResources().getString(R.string.permission_storage_tips_content));
                }
                MetaPermissionUtils.requestPermissions(
                        this,
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        new IPermissionResult() {
                            @Override
                            public void onGranted() {
                                MetaPermissionUtils.removePermissionTipView(EditUserInfoActivity.this);
                                DialogUtil.showCameraDialog(EditUserInfoActivity.this, EditUserInfoActivity.this);
                            }

                            @Override
                            public void onDenied() {
                                MetaPermissionUtils.removePermissionTipView(EditUserInfoActivity.this);
                                // On denial the real permission state is checked again; if it
                                // turns out granted the dialog is still opened, otherwise the user
                                // is told to enable it in settings.
                                boolean grantResult = ContextCompat.checkSelfPermission(
                                        EditUserInfoActivity.this,
                                        permission[0]) == PackageManager.PERMISSION_GRANTED;
                                if (!grantResult) {
                                    Toast.makeText(EditUserInfoActivity.this,
                                            getResources().getString(R.string.no_permission_to_setting_tips),
                                            Toast.LENGTH_SHORT).show();
                                }else{
                                    DialogUtil.showCameraDialog(EditUserInfoActivity.this, EditUserInfoActivity.this);
                                }
                            }
                        });


                break;
            case R.id.editUserInfoMan:
                selectMan();
                break;
            case R.id.editUserInfoGirl:
                selectGirl();
                break;
            case R.id.editUserInfoBirthday:
                // Opens the picker built in initView; its callback fills the birthday view.
                timePickerView.show();
                break;
            case R.id.editUserInfoSignatureRelative:
                Intent intent = new Intent(this, EditSignatureActivity.class);
                intent.putExtra("signature",signature);
                // Request code 200 pairs with the signature branch in onActivityResult, which only
                // accepts result code 200.
                startActivityForResult(intent,200);
                break;
            case R.id.editUserInfoArea:
                // Taps before the area data has loaded do nothing, which prevents showing the
                // picker with empty lists.
                if (isLoaded) {
                    showPickerView();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes used: 101 for the camera, 102 for the album, 300 for the crop screen and
        // 200 for the signature screen; crop and signature results arrive through the non-OK,
        // non-cancelled branch below.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) { //拍摄返回后，进入裁剪页面
                // EasyPhotos returns its picked paths under this key; only the first path is used
                // for cropping.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                Bitmap image = BitmapFactory.decodeFile(resultPaths.get(0));
                int rotateAngle = BitmapUtil.getRotateAngle(resultPaths.get(0));
                BitmapUtil.setRotateAngle(rotateAngle, image);

                Intent intent = new Intent(this, HeadPortraitCropActivity.class);
                intent.putExtra("path",resultPaths.get(0));
                startActivityForResult(intent,300);
            }

            if (requestCode == 102) { //从相册选择返回后，进入裁剪页面
                // The album result is a content Uri, which is resolved to a file path before the
                // format check; unsupported formats stop here with a toast.
                String path = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                if(GetPhotoFromPhotoAlbum.isSupportPicFormat(path)){
                    Bitmap image = BitmapFactory.decodeFile(path);
                    int rotateAngle = BitmapUtil.getRotateAngle(path);
                    BitmapUtil.setRotateAngle(rotateAngle, image);
                    Intent intent = new Intent(this, HeadPortraitCropActivity.class);
                    intent.putExtra("path",path);
                    startActivityForResult(intent,300);
                }else {
                    ToastUtil.showAnimToast("暂不支持webp格式图片");
                }

            }
        } else if (Activity.RESULT_CANCELED != resultCode) {
            if(requestCode==300){
                // The crop screen reports failure with result code 303; missing data is treated
                // the same way.
                if(resultCode==303 || data==null){
                    ToastUtil.showAnimToast(this,"裁剪失败");
                }else {
                    //上传服务器
                    String path = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                    // The cropped image is compressed with quality 80 into a new file held in
                    // photo, while the preview uses the uncompressed crop path.
                    photo = new File(BitmapUtil.compressImage(path,80));
                    setPhoto(path);
                    // Loading stays visible until url() hides it after the upload finishes.
                    showLoading();
                    // Passing this as the UploadInterface routes the finished address to url() or
                    // uploadPhoto().
                    UploadHttps.upload(photo,1,this);
                }
            }
            if(requestCode == 200){
                // An empty signature clears the view, so removing a signature on the other screen
                // is reflected here.
                if(resultCode==200){
                    signature = data.getStringExtra("signature");
                    if(!TextUtils.isEmpty(signature)){
                        mBinding.editUserInfoSignature.setText(signature);
                    }else {
                        mBinding.editUserInfoSignature.setText("");
                    }
                }
            }
        }
    }

    private String getCropAreaStr() {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        int centerX = dm.widthPixels / 2;
        int halfSize = centerX / 2;
        int centerY = dm.heightPixels / 2;
        return centerX - halfSize + ", " + (centerY - halfSize)
                + ", " + (centerX + halfSize) + ", " + (centerY + halfSize);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the camera request in cameraDialogCallBack; only denial or an empty
        // result produces a reaction here.
        if (requestCode == 100) {// 相机权限申请
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.no_permission_to_setting_tips), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * 修改本地头像地址
     */
    private void setPhoto(String path){
        // Shows the local crop file as a circular preview without waiting for the upload.
        Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).
                into(mBinding.editUserInfoIcon);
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
    public void getMemberInfo(MemberInfoModel model) {
        // Only code 200 updates the fields; any other code shows the server message and leaves the
        // form as it was.
        if(model.code == 200){
            nikeName = model.result.nickName;
            photoUrl = model.result.avatar;
            birthday = model.result.birthday;
            signature = model.result.signature;
            isSex = (byte) model.result.sex;
            area = model.result.area;

            Glide.with(this).load(photoUrl).apply(RequestOptions.circleCropTransform()).into(mBinding.editUserInfoIcon);
            mBinding.editUserInfoName.setText(nikeName);
            mBinding.editUserInfoArea.setText(area);

            // An empty birthday leaves the view's existing text, so the save path sends whatever
            // the layout or picker put there.
            if(!TextUtils.isEmpty(birthday)){
                mBinding.editUserInfoBirthday.setText(birthday);
            }
            // Only sex values 1 and 2 mark an icon as checked; any other value leaves both icons
            // unchanged.
            if(isSex == 1){
                Drawable drawableMan = getDrawable(R.mipmap.sex_man_checked);
                mBinding.editUserInfoMan.setCompoundDrawablesWithIntrinsicBounds(drawableMan,null,null,null);
            }else if(isSex == 2){
                Drawable drawableGirl = getDrawable(R.mipmap.sex_woman_checked);
                mBinding.editUserInfoGirl.setCompoundDrawablesWithIntrinsicBounds(drawableGirl,null,null,null);
            }
            if(!TextUtils.isEmpty(signature)){
                mBinding.editUserInfoSignature.setText(signature);
            }
        }else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    @Override
    public void areaAll(AreaModel model) {
        if(model.code == 200){
            // Each province adds its short name to options1Items and its children's short names as
            // one list to options2Items, keeping the two lists aligned by index.
            for(int i=0;i<model.result.size();i++) {
                options1Items.add(model.result.get(i).shortname);
                List<AreaModel.ResultBean.ChildrenBean> children = model.result.get(i).children;
                ArrayList<String> citys = new ArrayList<>();
                for(int j=0;j<children.size();j++){
                    citys.add(children.get(j).shortname);
                }
                options2Items.add(citys);
            }
            // Readiness is signalled through the handler, which sets isLoaded and so enables the
            // area picker.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    @Override
    public void uploadMsg(UserInfoModel model) {
        // Reset before any check so a null or failed response still lets the user tap save again.
        isOneEdit = true;
        if(model==null){
            return;
        }
        if(model.code == 200){
            // Old cached values are read before they are overwritten with the server's values, so
            // the comparison below sees before and after.
            String name = SPUtil.getString("name");
            SPUtil.getString("des");
            String getBirthday = SPUtil.getString("birthday");
            String getPhoto_url = SPUtil.getString("icon");
            String getArea = SPUtil.getString("area");
            int getSex = SPUtil.getInt("sex");
            SPUtil.putString("name",model.result.member.nickName);
            SPUtil.putString("des",model.result.member.signature);
            SPUtil.putInt("sex",model.result.member.sex);
            SPUtil.putString("birthday",model.result.member.birthday);
            SPUtil.putString("icon",model.result.member.avatar);
            SPUtil.putString("area",model.result.member.area);
            // If any saved field differs from its previous cached value, listeners are told to
            // refresh the profile; otherwise a "nothing changed" toast event is posted. Both paths
            // close the screen.
            if(!name.equals(model.result.member.nickName) || !signatureNotEdit.equals(model.result.member.signature)
                    || !getBirthday.equals(model.result.member.birthday) || !getPhoto_url.equals(model.result.member.avatar)
                    || !getArea.equals(model.result.member.area) || getSex !=model.result.member.sex){
                EventBus.getDefault().post(new EventUpdateUserInfo());
                finish();
            }else {
                // The "setting" caller gets its own event key so the toast animation is shown by
                // the screen that opened this one.
                if(!TextUtils.isEmpty(what) && what.equals("setting")){
                    EventBus.getDefault().post(new EventPushModel("SettingToastAnim","未修改内容"));
                }else {
                    EventBus.getDefault().post(new EventPushModel("ToastAnim","未修改内容"));
                }

                finish();
            }
        }else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }


    @Override
    public void uploadPhoto(UserInfoPhotoModel model) {
        // On success the server returns the new avatar address in the message field; in both
        // branches the compressed temporary file is deleted afterwards.
        if(model.code == 200){
            PetLogs.s("   uploadPhoto   "+model);
            photoUrl = model.message;
        }else {
            ToastUtil.showAnimToast(this, model.message);
        }
        photo.delete();//删除压缩后的图片
    }

    @Override
    public void url(String url) { //上传完成后的头像地址
        photoUrl = url;
        // The upload callback may not run on the main thread, so hiding the loading dialog is
        // posted to the UI thread; photoUrl is assigned directly.
        runOnUiThread(()->{
            hideLoading();
        });
        PetLogs.s("  uploadUrl  "+url);
    }

    private void showPickerView() {
        // options1 picks the province and options2 the city within it; empty lists yield "", and
        // the two names are joined with a space, e.g. "A" and "B" become "A B".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String opt1tx = options1Items.size() > 0 ?
                    options1Items.get(options1) : "";

            String opt2tx = options2Items.size() > 0
                    && options2Items.get(options1).size() > 0 ?
                    options2Items.get(options1).get(options2) : "";
            mBinding.editUserInfoArea.setText(opt1tx+" "+opt2tx);
        }).setCancelColor(getResources().getColor(R.color.app_txt_hint_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.app_txt_main_color))//确定按钮文字颜色
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)
                .setTitleBgColor(getResources().getColor(R.color.bg_gray_FFF8))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setTextXOffset(0, 0, 0)
                .setDividerColor(getResources().getColor(R.color.white))
                .setTextColorOut(getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(17)
                .build();

        // Two-level mode: the second wheel shows options2Items.get(i) for the first wheel's
        // position i, which is why both lists must have equal length.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(() -> {
                            // The presenter's answer comes back through areaAll(AreaModel), which
                            // fills the picker lists.
                            mPresenter.areaAll();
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

    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据

        ArrayList<CityBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        optionsItems = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            options1Items.add(jsonBean.get(i).getP());
            for (int c=0; c<jsonBean.get(i).getC().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getC().get(c).getN();
                CityList.add(CityName);
            }
            options2Items.add(CityList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void cameraDialogCallBack(int type) {
        // 1 为拍摄
        if (type == 1) {
            // Type 1 means taking a photo; other types do nothing here. Without camera permission
            // a request is made with code 100, and the user must choose again once it is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // The camera result returns to onActivityResult with request code 101, which
                    // forwards the photo to the crop screen.
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.pet.cnn.fileprovider") //参数是清单文件中配置的authorities
                            .start(101);
                }catch (Exception e){

                }
            }else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 100);
            }
        }
    }

    @Override
    public void dialogCallBack(int type) {

    }
}
