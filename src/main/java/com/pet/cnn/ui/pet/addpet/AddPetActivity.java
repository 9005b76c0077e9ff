/*
 * Collects a new pet profile (avatar, name, breed, sex, birthday and up to four character traits)
 * and submits it through AddPetPresenter. A six-slot list records which fields are filled, and
 * each change re-evaluates whether the submit button is enabled. The avatar comes from the camera
 * or the album. It is passed to a crop screen, compressed and uploaded, and the returned URL
 * arrives in url(). On submit, the required fields are checked before the presenter is called. A
 * success reply posts an update event, returns result 201 with the new pet model and closes the
 * screen. A touch debounce swallows taps that come too close together.
 */
package com.pet.cnn.ui.pet.addpet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.eventmodel.EventUpdatePetMsg;
import com.pet.cnn.databinding.AddPetInfoActivityBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.breed.PetBreedActivity;
import com.pet.cnn.ui.breed.PetBreedModel;
import com.pet.cnn.ui.crop.HeadPortraitCropActivity;
import com.pet.cnn.ui.pet.mine.CharacterItemAdapter;
import com.pet.cnn.ui.pet.mine.PetDictListEntity;
import com.pet.cnn.ui.petinfo.PetInfoModel;
import com.pet.cnn.ui.userinfo.UploadInterface;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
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

public class AddPetActivity extends BaseActivity<AddPetInfoActivityBinding, AddPetPresenter> implements AddPetView, View.OnClickListener, UploadInterface, DialogHintInterface, DialogCameraInterface {
    /**
     * Six completion slots, where null means unfilled: 0 avatar URL, 1 name, 2 breed, 3 sex
     * marker, 4 birthday, 5 traits. For slot 5, setBtHint checks mSelectedCharacterList instead of
     * the stored string.
     */
    private List<String> btShow;
    private File photo;
    /**
     * Holds the launching intent, read for "addPetSource" and later reused as the result intent
     * that carries "petModel" on success.
     */
    private Intent intent;
    /**
     * Resource id last returned by setBtHint; login_next means every slot is complete.
     */
    private int btStringId;
    /**
     * The date picker callback writes the birthday only while this is 1, and the birthday click
     * sets it back to 1 before showing the picker.
     */
    private int isSelectWhat = 1;   //爱宠生日按钮1；
    private TimePickerView timePickerView;
    private Dialog petTypeDialog;
    /**
     * parentName is sent only as the analytics pet type, breed is the display name checked on
     * submit, and breedId is what the presenter receives.
     */
    private String parentName,breed,breedId, source, photoUrl;
    /**
     * 0 means no choice yet, 1 is set by selectMan and 2 by selectGirl; submit rejects 0.
     */
    private byte isSex = 0;   //判断性别
    private List<BaseDictModel.BaseDictBean> mCharacterList; // 爱宠性格列表
    /**
     * Item values of the checked traits, in the order they were selected, never more than four.
     */
    private List<String> mSelectedCharacterList = new ArrayList<>(); // 已选中的性格
    /**
     * One entry per trait, in adapter position order, so a click position indexes straight into
     * this list.
     */
    private List<PetDictListEntity.DictBean> mList = new ArrayList<>(); // 用来配合adapter使用
    private CharacterItemAdapter mItemAdapter;

    @Override
    protected int getRootViewId() {
        return R.layout.add_pet_info_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must be stored before initView reads the source extra from it.
        intent = getIntent();
        initView();
        // The adapter is created here, before initData requests traits whose callback hands the
        // list to this adapter.
        initRecyclerView();
        initData();
    }

    private void initView() {
        source = intent.getStringExtra("addPetSource");
        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.petInfoPass.setOnClickListener(this);
        mBinding.petInfoBreed.setOnClickListener(this);
        mBinding.petInfoMan.setOnClickListener(this);
        mBinding.petInfoGirl.setOnClickListener(this);
        mBinding.petInfoIcon.setOnClickListener(this);
        mBinding.petInfoBirthday.setOnClickListener(this);
        mBinding.titleName.setText("宠物档案");
        mBinding.petInfoHeadHint.setText(R.string.petInfo_upload);
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mBinding.rvCharacters.setLayoutManager(gridLayoutManager);
        mItemAdapter = new CharacterItemAdapter();
        mBinding.rvCharacters.setAdapter(mItemAdapter);
        mItemAdapter.setOnItemClick(new CharacterItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                AppCompatCheckedTextView checkedTextView = (AppCompatCheckedTextView) view;
                boolean checked = checkedTextView.isChecked();
                // Selecting a new trait while four are already chosen only shows a toast;
                // unchecking is always allowed. For example, with four selected, tapping a fifth
                // changes nothing, but tapping one of the four removes it.
                if (!checked && mSelectedCharacterList.size() >= 4) {
                    ToastUtil.showAnimToast("最多可选择4个");
                    return;
                }
                checkedTextView.setChecked(!checked);
                PetDictListEntity.DictBean dictBean = mList.get(position);
                dictBean.setChecked(!checked);
                mItemAdapter.notifyItemChanged(position);
                // Membership is toggled by value, so the list stays in step with the checked state
                // of the item.
                if (mSelectedCharacterList.contains(dictBean.getValue())) {
                    mSelectedCharacterList.remove(dictBean.getValue());
                } else {
                    mSelectedCharacterList.add(dictBean.getValue());
                }
                // Recomputes the button state; the string stored in slot 5 itself is not what
                // decides completion.
                setBtColor(5, mSelectedCharacterList.toString());
            }
        });
    }

    private void initData() {
        mPresenter.getPetCharacter();

        // All six slots must exist before any setBtColor call, because ArrayList.set on a missing
        // index throws IndexOutOfBoundsException.
        btShow = new ArrayList<>();
        btShow.add(null);btShow.add(null);btShow.add(null);
        btShow.add(null);btShow.add(null);btShow.add(null);

        // Camera permission is requested up front with code 100; cameraDialogCallBack checks it
        // again before opening the camera.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            //申请相机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }

        mBinding.petInfoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full current text; an empty name stores null so slot 1 counts
                // as unfilled.
                String nikeName = mBinding.petInfoName.getText().toString();
                if(nikeName.length() > 0){
                    setBtColor(1, nikeName);
                }else{
                    setBtColor(1, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The date text set here is later split on "-" into year, month and day when the field is
        // tapped again, so it must keep that three-number form or parseInt throws.
        timePickerView = DateSelectUtil.initLunarPicker(AddPetActivity.this,date -> {
            if(isSelectWhat == 1){  // 设置爱宠生日
                mBinding.petInfoBirthday.setText(date);
                setBtColor(4, date);
            }
        });
    }

    public void selectMan(){
        isSex = 1;
        mBinding.petInfoMan.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_pet_male_cheched), null, null, null);
        mBinding.petInfoGirl.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_pet_female_uncheched), null, null, null);

        // "GG" marks slot 3 as filled; addPetMsg maps a server sex of 1 to the same "GG" label.
        setBtColor(3, "GG");
    }

    public void selectGirl(){
        isSex = 2;
        mBinding.petInfoGirl.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_pet_female_cheched), null, null, null);
        mBinding.petInfoMan.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_pet_male_uncheched), null, null, null);

        setBtColor(3, "MM");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.petInfoIcon:
                // Without storage permission the request goes out with code 222, and
                // onRequestPermissionsResult opens the camera dialog once it is granted.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    //申请读写内存卡内容的权限
                    ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                }else{
                    DialogUtil.showCameraDialog(this, AddPetActivity.this);
                }

                break;
            case R.id.petInfoBirthday:
                isSelectWhat = 1;
                // The picker opens at today's date unless a birthday is already shown. For
                // example, "2020-03-15" gives year 2020, month 2 (Calendar months start at 0) and
                // day 15.
                Calendar calendar = Calendar.getInstance();
                String time = mBinding.petInfoBirthday.getText().toString().trim();
                if(!TextUtils.isEmpty(time)){
                    String temps[] = time.split("-");
                    int year = Integer.parseInt(temps[0]);
                    int month = Integer.parseInt(temps[1]) - 1;
                    int day = Integer.parseInt(temps[2]);

                    calendar.set(year, month, day);
                }

                timePickerView.setDate(calendar);
                timePickerView.show();
                break;
            case R.id.petInfoBreed://点击了品种按钮
                // The dialog is kept in a field so the inner listener can dismiss it. Each pet
                // type (1 dog, 2 cat, 3 other) opens the breed list with request code 200, and the
                // dialog is dismissed after any click.
                petTypeDialog = DialogUtil.showPetTypeDialog(AddPetActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.ll_petTypeDog:
                                Intent intentDog = new Intent(AddPetActivity.this, PetBreedActivity.class);
                                intentDog.putExtra("petType", 1);//表示传进去的是狗类
                                startActivityForResult(intentDog, 200);//请求码200
                                break;
                            case R.id.ll_petTypeCat:
                                Intent intentCat = new Intent(AddPetActivity.this, PetBreedActivity.class);
                                intentCat.putExtra("petType", 2);//表示传进去的是猫类
                                startActivityForResult(intentCat, 200);
                                break;
                            case R.id.ll_petTypeOther:
                                Intent intentOther = new Intent(AddPetActivity.this, PetBreedActivity.class);
                                intentOther.putExtra("petType", 3);//表示传进去的是其他类
                                startActivityForResult(intentOther, 200);
                                break;
                            default:break;
                        }
                        petTypeDialog.dismiss();
                    }
                });
                break;
            case R.id.petInfoMan:
                selectMan();
                break;
            case R.id.petInfoGirl:
                selectGirl();
                break;
            case R.id.petInfoPass:
                // The checks run in order and stop at the first failure with a toast; birthday and
                // traits are not required at this point.
                if(photoUrl == null || photoUrl.length() == 0){
                    ToastUtil.showAnimToast(this, "请上传宠物头像");
                    return;
                }

                String petName = mBinding.petInfoName.getText().toString();
                if (TextUtils.isEmpty(petName)) {
                    ToastUtil.showAnimToast(AddPetActivity.this, "宠物昵称有误");
                    return;
                }
                if (breed == null || breed.length() == 0) {
                    ToastUtil.showAnimToast(AddPetActivity.this, "请选择宠物品种");
                    return;
                }
                if (isSex == 0) {
                    ToastUtil.showAnimToast(AddPetActivity.this, "请选择宠物性别");
                    return;
                }

                String petBirthday = mBinding.petInfoBirthday.getText().toString().trim();
                if(petBirthday == null || petBirthday.length() == 0){
                    petBirthday = "";
                }

                // The selected trait values, uploaded avatar URL, name, breed id, sex code and
                // birthday (possibly empty) go to the presenter, and the reply comes back through
                // addPetMsg.
                mPresenter.addPetMsg(mSelectedCharacterList,photoUrl, petName, breedId, isSex, petBirthday, "", -1, "");

                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request (222) is handled here; an empty grantResults array, as when the
        // request is interrupted, is treated as a denial.
        if (requestCode == 222) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                DialogUtil.showCameraDialog(this, AddPetActivity.this);
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_permission_to_setting_tips), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //弹窗提示
        if (checkContentChange()) {
            // If anything was entered, a confirmation dialog is shown first; its callback finishes
            // the screen whatever type it reports.
            DialogUtil.showMobileDialog(this, 0, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK covers the two photo sources, while the breed result (code 201) and the crop
        // result (request 300) arrive through the else branch.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // The camera result carries a list of paths, and only the first is passed to the
                // crop screen.
                ArrayList<String> resultPhotos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                //头像旋转角度信息
                Bitmap bitmap = BitmapFactory.decodeFile(resultPhotos.get(0));
                int rotateAngle = BitmapUtil.getRotateAngle(resultPhotos.get(0));
                BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                Intent intent2 = new Intent(this, HeadPortraitCropActivity.class);
                intent2.putExtra("path", resultPhotos.get(0));
                startActivityForResult(intent2, 300);
            }
            if (requestCode == 102) {
                Uri uri = data.getData();
                String uriPath = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, uri);
                // An unsupported format only shows a toast, and the crop screen is not opened.
                boolean supportPicFormat = GetPhotoFromPhotoAlbum.isSupportPicFormat(uriPath);
                if(supportPicFormat){
                    Bitmap bitmap = BitmapFactory.decodeFile(uriPath);
                    //头像旋转角度信息
                    int rotateAngle = BitmapUtil.getRotateAngle(uriPath);
                    BitmapUtil.setRotateAngle(rotateAngle, bitmap);
                    Intent intent2 = new Intent(this, HeadPortraitCropActivity.class);
                    intent2.putExtra("path", uriPath);
                    startActivityForResult(intent2, 300);
                }else{
                    ToastUtil.showAnimToast("暂不支持webp格式图片");
                }

            }
        } else {
            // The breed screen replies with result code 201 rather than RESULT_OK, which is why it
            // is handled here.
            if (201 == resultCode) { //表示现在点击的是爱宠品种
                if (requestCode == 200) {
                    PetBreedModel result = data.getParcelableExtra("petBreedModel");
                    mBinding.petInfoBreed.setText(result.name);
                    parentName = result.parentName;
                    breed = result.name;
                    breedId = result.id;
                    setBtColor(2, breed);
                }
            } else if (requestCode == 300) {
                // A result code of 303 or null data means no cropped image, so nothing changes.
                if (resultCode != 303 && data != null) {
                    Uri uri = data.getData();
                    String uriPath = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, uri);
                    // The upload uses a copy compressed at quality 80, while the preview loads the
                    // uncompressed path.
                    photo = new File(BitmapUtil.compressImage(uriPath, 80));
                    PetLogs.debug("length", photo.length());
                    setPhoto(uriPath);
                    // The loading indicator shown here is hidden in url() when the upload answers.
                    showLoading();

                    // Upload type 1 with this activity as the UploadInterface, so the resulting
                    // URL is delivered to url().
                    UploadHttps.upload(photo, 1, this);
                }
            }
        }
    }

    private void setPhoto(String uriPath) {
        Glide.with(this).load(uriPath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mBinding.petInfoIcon);
    }

    @Override
    protected AddPetPresenter createPresenter() {
        return new AddPetPresenter(this);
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
    public void addPetMsg(PetInfoModel base) {

        // On code 200, an analytics event is logged, the new pet model is returned with result
        // 201, EventUpdatePetMsg is posted and the screen closes; otherwise the server message is
        // shown.
        if(base.code == 200){
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "add_pets_event");
            String sex;
            // The gender label comes from the server's result: 1 gives "GG" and any other value
            // "MM".
            if (base.result.sex == 1) {
                sex = "GG";
            } else {
                sex = "MM";
            }
            map.put("petsType", parentName);
            map.put("petsGender", sex);
            map.put("source", source);
            MobclickAgentUtils.onEvent(map);
            intent.putExtra("petModel", base.result);
            setResult(201, intent);
            eventBus.post(new EventUpdatePetMsg());
            finish();
        }else{
            ToastUtil.showAnimToast(this, base.message);
        }
    }

    @Override
    public void getPetCharacter(BaseDictModel base) {
        // Each trait becomes an unchecked entry appended to mList, which is not cleared first, and
        // the whole list is then handed to the adapter.
        if (base != null) {
            mCharacterList = base.result;
            for (int i = 0; i < mCharacterList.size(); i++) {
                PetDictListEntity.DictBean dictBean = new PetDictListEntity.DictBean();
                dictBean.setChecked(false);
                dictBean.setValue(mCharacterList.get(i).itemValue);
                dictBean.setName(mCharacterList.get(i).itemText);
                mList.add(dictBean);
            }
            mItemAdapter.setData(mList);
        }
    }

    @Override
    public void netWorkError(int type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void url(String urls) {

        // UI changes are posted to the main thread so url() can be called from the upload's
        // thread.
        AddPetActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // An empty URL shows a toast but is still stored; a non-null empty string fills
                // slot 0 for the button, yet submit rejects it because of its zero length.
                if (TextUtils.isEmpty(urls)) {
                    ToastUtil.showAnimToast(AddPetActivity.this, "没有上传头像");
                }
                photoUrl = urls;

                setBtColor(0, urls);
            }
        });
        PetLogs.s("  addPetMsg  " + urls);
    }

    /**
     * Stores the slot value, then enables the submit button with the complete style only when
     * setBtHint returns login_next.
     */
    private void setBtColor(int addIndex, String flag) {
        btShow.set(addIndex, flag);
        btStringId = setBtHint();
        if(btStringId == R.string.login_next){
            mBinding.petInfoPass.setBackgroundResource(R.drawable.bg_circle_gray_complete);
            mBinding.petInfoPass.setTextColor(getResources().getColor(R.color.white));
            mBinding.petInfoPass.setEnabled(true);
        }else{
            mBinding.petInfoPass.setBackgroundResource(R.drawable.bg_circle_gray_complete_un);
            mBinding.petInfoPass.setTextColor(getResources().getColor(R.color.app_txt_help_color));
            mBinding.petInfoPass.setEnabled(false);
        }

    }

    /**
     * Returns the hint for the first unfilled slot, scanning from 0 to 5. For example, with avatar
     * and name set but breed null it returns petInfo_import_breed, and only a full scan returns
     * login_next.
     */
    private int setBtHint(){
        for(int i = 0;i<btShow.size();i++){
            if(i == 0){
                if(btShow.get(i) == null)
                    return R.string.petInfo_import_icon;
            }else if(i == 1){
                if(btShow.get(i) == null)
                    return R.string.petInfo_import_nikeName;
            }else if(i == 2){
                if(btShow.get(i) == null)
                    return R.string.petInfo_import_breed;
            }else if(i == 3){
                if(btShow.get(i) == null)
                    return R.string.petInfo_import_sex;
            }else if(i == 4){
                if(btShow.get(i) == null)
                    return R.string.petInfo_import_birthday;
            }else if (i == 5) {
                if (mSelectedCharacterList.size() <= 0)
                    return R.string.petInfo_import_character;
            }
        }

        return R.string.login_next;
    }

    @Override
    public void uploadPhoto(UserInfoPhotoModel base) {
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
        if(type == 1){//表示点击了照取
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                //申请相机权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            }else{
                try {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.pet.cnn.fileprovider")
                            .start(101);
                } catch (Exception ex) {

                }
            }

        }
    }

    /**
     * Static, so the debounce time is shared by every instance of this activity in the process.
     */
    private static long lastClickTime;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a DOWN event is tested; a swallowed DOWN is never passed on to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (checkDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 点击防抖区间时间
    private static final long DOUBLE_DEBOUNCE_TIME = 500;

    /**
     * 让两次点击之间有个时间间隔，如果两次点击时间在防抖时间内则中断事件
     *
     */
    public static boolean checkDoubleClick() {
        long currentClickTime = SystemClock.uptimeMillis();
        boolean flag;
        // For example, with the last accepted tap at 10000 ms, a tap at 10300 is blocked (10000 >=
        // 9800) and leaves lastClickTime unchanged, while a tap at 10600 passes (10000 < 10100)
        // and becomes the new reference.
        flag = lastClickTime >= currentClickTime - DOUBLE_DEBOUNCE_TIME;
        if (flag) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    /**
     * Returns true as soon as any avatar, name, breed text, sex, birthday or trait has been set,
     * and back navigation then asks before leaving.
     */
    private boolean checkContentChange() {
        if (!PetStringUtils.isEmpty(photoUrl)) {
            return true;
        }
        if (!PetStringUtils.isEmpty(mBinding.petInfoName.getText())) {
            return true;
        }
        if (!PetStringUtils.isEmpty(mBinding.petInfoBreed.getText())) {
            return true;
        }
        if (isSex != 0) {
            return true;
        }
        if (!PetStringUtils.isEmpty(mBinding.petInfoBirthday.getText())) {
            return true;
        }
        if (mSelectedCharacterList.size() > 0) {
            return true;
        }
        return false;
    }
}
