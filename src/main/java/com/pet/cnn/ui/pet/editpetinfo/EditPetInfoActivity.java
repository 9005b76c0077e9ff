/*
 * Lets the user edit one pet's profile: avatar, name, breed, sex, optional birthday and up to four
 * character tags. Start-up runs as a chain: initView prefills the form from an optional intent
 * extra and asks the presenter for the character dictionary, getPetCharacter stores it and
 * requests the pet, and petInfo fills the form and builds the tag grid from both. Every field
 * change goes through setBtColor, which records a slot in btShow and enables the submit button
 * only when setBtHint finds no missing slot. An avatar goes through a camera or album pick, a crop
 * screen and an upload whose url() callback sets photoUrl. Submitting, going back and deleting
 * each end by posting an EventBus event and finishing.
 */
package com.pet.cnn.ui.pet.editpetinfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.eventmodel.EventUpdatePetMsg;
import com.pet.cnn.databinding.EditPetInfoActivityBinding;
import com.pet.cnn.http.UploadHttps;
import com.pet.cnn.ui.breed.PetBreedActivity;
import com.pet.cnn.ui.breed.PetBreedModel;
import com.pet.cnn.ui.crop.HeadPortraitCropActivity;
import com.pet.cnn.ui.pet.mine.CharacterItemAdapter;
import com.pet.cnn.ui.pet.mine.DeletePetModel;
import com.pet.cnn.ui.pet.mine.PetDictListEntity;
import com.pet.cnn.ui.petinfo.PetInfoModel;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.ui.userinfo.UploadInterface;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.util.BitmapUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.dateSelect.DateSelectUtil;
import com.pet.cnn.util.feedinterface.DialogCameraInterface;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditPetInfoActivity extends BaseActivity<EditPetInfoActivityBinding, EditPetInfoPresenter> implements EditPetInfoView, View.OnClickListener,
        UploadInterface, DialogHintInterface, DialogCameraInterface {

    private Intent intent;
    private File photo;//设置头像
    private Dialog petTypeDialog;
    private String photoUrl;//头像URL
    /**
     * 0 means no sex chosen and blocks submit; selectMan sets 1 and selectGirl sets 2.
     */
    private byte isSex;//性别
    private String petId;//宠物编号
    private String breed;
    private String breedId;
    /**
     * Holds the hint string resource last returned by setBtHint; it equals R.string.login_next
     * only when every slot is filled.
     */
    private int btStringId;
    /**
     * Only ever set to 1 here; the date picker callback writes the birthday only while it is 1.
     */
    private int isSelectWhat = 1;
    /**
     * Six slots checked by setBtHint in this order: 0 avatar, 1 name, 2 breed, 3 sex, 4 birthday,
     * 5 characters. A null slot marks a field as missing.
     */
    private List<String> btShow = new ArrayList<>();
    private TimePickerView timePickerView;//时间选择器

    /**
     * Read from the INTENT_FROM_TYPE extra (-1 when absent) and echoed back as fromIntentType in
     * every EventUpdatePetMsg this screen posts.
     */
    private int mIntentFrom;

    /**
     * Server copy set only by petInfo(); checkContentChange compares the form against it.
     */
    private PetModel petModel;//宠物模型

    //上个页面传递过来的类型，识别更新宠物后返回返回的页面位置
    public static final String INTENT_FROM_TYPE = "intentFrom";

    //标签适配器
    private CharacterItemAdapter mItemAdapter;
    //数据源 此处使用checked作为item被选中的效果
    private List<PetDictListEntity.DictBean> mList = new ArrayList<>();
    /**
     * Holds the itemValue strings of the chosen tags; the grid click handler caps it at four
     * entries.
     */
    private List<String> mSelectedCharacterList = new ArrayList<>();

    /**
     * Full character dictionary from getPetCharacter(); petInfo() iterates it, so it must be set
     * before petInfo runs.
     */
    private List<BaseDictModel.BaseDictBean> mCharacterList;


    @Override
    protected int getRootViewId() {
        // Layout the base class inflates into mBinding.
        return R.layout.edit_pet_info_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRecyclerView creates mItemAdapter, which petInfo() later fills with the tag list.
        initView();
        initRecyclerView();
        initData();
    }


    private void initView() {

        // List.set throws for an index not yet present, so six null placeholders are added before
        // any setBtColor(0..5) call.
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);
        btShow.add(null);

        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.petInfoPass.setOnClickListener(this);
        mBinding.petInfoBreed.setOnClickListener(this);
        mBinding.petInfoMan.setOnClickListener(this);
        mBinding.petInfoGirl.setOnClickListener(this);
        mBinding.petInfoIcon.setOnClickListener(this);
        mBinding.petInfoBirthday.setOnClickListener(this);
        mBinding.ivDelete.setOnClickListener(this);

        intent = getIntent();
        // This local copy only prefills the form; the petModel field used for change detection
        // stays null until petInfo() runs. Without the extra, only the pet id is known and the
        // form stays empty until the server reply.
        PetModel petModel = intent.getParcelableExtra("petModel");//上个界面传递过来的数据
        if (petModel == null) {
            petId = intent.getStringExtra("petId");
        } else {
            petId = petModel.id;
            photoUrl = petModel.avatar;
            Glide.with(this).load(petModel.avatar)
                    .apply(RequestOptions.circleCropTransform()).into(mBinding.petInfoIcon);
            setBtColor(0, petModel.avatar);

            mBinding.petInfoName.setText(petModel.petName);
            setBtColor(1, petModel.petName);

            // A sex value other than 1 or 2 leaves isSex at 0, so slot 3 stays empty and submit
            // stays disabled.
            if (petModel.sex != null) {
                if (petModel.sex == 1) {
                    selectMan();
                } else if (petModel.sex == 2) {
                    selectGirl();
                }
            }
            if (!TextUtils.isEmpty(petModel.petBreedName)) {
                breed = petModel.petBreedName;
                breedId = petModel.petBreedId;
                setBtColor(2, breed);
                mBinding.petInfoBreed.setText(petModel.petBreedName);
            }

            if (!TextUtils.isEmpty(petModel.birthday)) {
                // The shown text is in yyyy-MM-dd form, which the birthday click handler splits on
                // '-'. Slot 4 only needs a non-null value, so the raw server string is stored.
                mBinding.petInfoBirthday.setText(PetDateUtil.convertStr2Format(petModel.birthday, "yyyy-MM-dd "));
                setBtColor(4, petModel.birthday);
            }
        }
        mBinding.titleName.setText("宠物档案");
        mBinding.petInfoHeadHint.setText(R.string.userInfo_change);
        // Starts the load chain: the dictionary reply in getPetCharacter() then requests the pet's
        // details.
        mPresenter.getPetCharacter();
    }


    private void initData() {
        // Defaults to -1 when the caller passed no origin type.
        mIntentFrom = getIntent().getIntExtra(INTENT_FROM_TYPE, -1);
        //相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 has no case in onRequestPermissionsResult; cameraDialogCallBack
            // checks the permission again before opening the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }

        mBinding.petInfoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty name stores null in slot 1, so clearing the field disables submit at
                // once.
                String petNick = mBinding.petInfoName.getText().toString();
                if (petNick.length() > 0) {
                    setBtColor(1, petNick);
                } else {
                    setBtColor(1, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The picker callback gets the chosen date as a string and writes it to the birthday field
        // and slot 4.
        timePickerView = DateSelectUtil.initLunarPicker(this, date -> {

            if (isSelectWhat == 1) {
                mBinding.petInfoBirthday.setText(date);
                setBtColor(4, date);
            }
        });
    }

    @Override
    protected EditPetInfoPresenter createPresenter() {
        return new EditPetInfoPresenter(this);
    }

    public void selectMan() {
        // Swaps the two drawables so only the chosen sex looks checked. The "GG" and "MM" values
        // only need to be non-null to fill slot 3.
        isSex = 1;
        mBinding.petInfoMan.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_pet_male_cheched), null, null, null);
        mBinding.petInfoGirl.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_pet_female_uncheched), null, null, null);
        setBtColor(3, "GG");
    }

    public void selectGirl() {
        isSex = 2;
        mBinding.petInfoGirl.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_pet_female_cheched), null, null, null);
        mBinding.petInfoMan.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_pet_male_uncheched), null, null, null);
        setBtColor(3, "MM");
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        //定义GridLayoutManager对象
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mBinding.rvCharacters.setLayoutManager(manager);
        //定义Adapter对象
        mItemAdapter = new CharacterItemAdapter();
        mBinding.rvCharacters.setAdapter(mItemAdapter);

        //添加item监听
        mItemAdapter.setOnItemClick(new CharacterItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                //AppCompatCheckedTextView被选中的状态 true
                AppCompatCheckedTextView itemView = (AppCompatCheckedTextView) view;
                boolean isChecked = itemView.isChecked();
                // Unchecking is always allowed, but checking a fifth tag is refused with a toast.
                // Example: with 4 selected, tapping an unchecked tag leaves the list at 4; tapping
                // a checked one drops it to 3.
                if (!isChecked && mSelectedCharacterList.size() >= 4) {
                    ToastUtil.showAnimToast("最多可选择4个");
                    return;
                }

                itemView.setChecked(!isChecked);
                //获取选中的条目的数据
                PetDictListEntity.DictBean dict = mList.get(position);
                // The checked state is copied into the data item so that rebinding after
                // notifyItemChanged keeps it.
                dict.setChecked(!isChecked);//为了更新Adapter的数据
                //更新Adapter
                mItemAdapter.notifyItemChanged(position);

                // Toggles by value with String equality, so the list holds each value at most
                // once.
                if (mSelectedCharacterList.contains(dict.getValue())) {
                    mSelectedCharacterList.remove(dict.getValue());
                } else {
                    mSelectedCharacterList.add(dict.getValue());
                }
                // toString() of a list is never null, so slot 5 is always filled; setBtHint checks
                // the list's size for this slot instead.
                setBtColor(5, mSelectedCharacterList.toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Also true before petInfo() loads the baseline. Confirming the dialog posts
        // isChange=false and leaves, discarding edits.
        if (checkContentChange()) {
            DialogUtil.showMobileDialog(EditPetInfoActivity.this, 0, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    EventUpdatePetMsg eventUpdatePetMsg = new EventUpdatePetMsg();
                    eventUpdatePetMsg.fromIntentType = mIntentFrom;
                    eventUpdatePetMsg.isChange = false;
                    eventBus.post(eventUpdatePetMsg);
                    finish();
                }
            });
        } else {
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.petInfoPass:
                // Checks run in order: avatar URL, name, breed, sex, characters; the first failure
                // shows a toast and stops. The birthday is optional.
                if (photoUrl == null || photoUrl.length() == 0) {
                    ToastUtil.showAnimToast(EditPetInfoActivity.this, "请上传宠物头像");
                    return;
                }
                String petName = mBinding.petInfoName.getText().toString();
                if (TextUtils.isEmpty(petName)) {
                    ToastUtil.showAnimToast(EditPetInfoActivity.this, "宠物昵称有误");
                    return;
                }
                if (breed == null || breed.length() == 0) {
                    ToastUtil.showAnimToast(EditPetInfoActivity.this, "请选择宠物品种");
                    return;
                }
                if (isSex == 0) {
                    ToastUtil.showAnimToast(EditPetInfoActivity.this, "请选择宠物性别");
                    return;
                }

                String birthday = mBinding.petInfoBirthday.getText().toString().trim();
                // trim() never returns null, so this only keeps an empty birthday as "".
                if (birthday == null || birthday.length() == 0) {
                    birthday = "";
                }

                if (mSelectedCharacterList == null || mSelectedCharacterList.size() == 0) {
                    ToastUtil.showAnimToast(EditPetInfoActivity.this, "请选择宠物性格");
                    return;
                }

                // When nothing differs from the loaded pet, no request is sent and callers get
                // isChange=false. Otherwise the result arrives in uploadPetMsg().
                if (checkContentChange()) {
                    mPresenter.uploadPetMsg(mSelectedCharacterList, petId, photoUrl, petName, breedId, isSex, birthday, "", -1, "");
                } else {
                    EventUpdatePetMsg eventUpdatePetMsg = new EventUpdatePetMsg();
                    eventUpdatePetMsg.fromIntentType = mIntentFrom;
                    eventUpdatePetMsg.isChange = false;
                    eventBus.post(eventUpdatePetMsg);
                    finish();

                }
                break;
            case R.id.petInfoBreed:
                //选择品种
                petTypeDialog = DialogUtil.showPetTypeDialog(EditPetInfoActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.ll_petTypeCat:
                                Intent catIntent = new Intent(EditPetInfoActivity.this, PetBreedActivity.class);
                                catIntent.putExtra("petType", 2);
                                startActivityForResult(catIntent, 200);
                                break;
                            case R.id.ll_petTypeDog:
                                Intent intent = new Intent(EditPetInfoActivity.this, PetBreedActivity.class);
                                intent.putExtra("petType", 1);
                                startActivityForResult(intent, 200);
                                break;
                            case R.id.ll_petTypeOther:
                                Intent otherIntent = new Intent(EditPetInfoActivity.this, PetBreedActivity.class);
                                otherIntent.putExtra("petType", 3);
                                startActivityForResult(otherIntent, 200);
                                break;
                        }
                        // Dismissed after any tap in the dialog, including one that matched no
                        // option.
                        petTypeDialog.dismiss();
                    }
                });
                break;
            case R.id.petInfoIcon:
                // Request code 222 is answered in onRequestPermissionsResult, which opens the
                // camera dialog on grant.
                if (ContextCompat.checkSelfPermission(EditPetInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                } else {
                    //宠物图像编辑界面
                    DialogUtil.showCameraDialog(EditPetInfoActivity.this, EditPetInfoActivity.this);
                }
                break;
            case R.id.petInfoMan:
                selectMan();
                break;
            case R.id.petInfoGirl:
                selectGirl();
                break;
            case R.id.petInfoBirthday:
                //选择生日
                isSelectWhat = 1;

                //选择时间
                Calendar mCalendar = Calendar.getInstance();
                // Calendar months start at 0, hence the minus 1: "2020-05-17" becomes set(2020, 4,
                // 17). An empty field leaves the picker at the current date.
                String birthdayString = mBinding.petInfoBirthday.getText().toString().trim();
                if (!TextUtils.isEmpty(birthdayString)) {
                    String[] birthdays = birthdayString.split("-");
                    mCalendar.set(Integer.parseInt(birthdays[0]), Integer.parseInt(birthdays[1]) - 1, Integer.parseInt(birthdays[2]));
                }
                timePickerView.setDate(mCalendar);
                timePickerView.show();


                break;
            case R.id.iv_delete:
                // Deletion runs only after confirmation; the reply arrives in deletePet().
                DialogUtil.showDeleteDialog(EditPetInfoActivity.this, 1, new DialogHintInterface() {
                    @Override
                    public void dialogCallBack(int type) {
                        mPresenter.deletePet(petId);
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request from the avatar click is handled here.
        if (requestCode == 222) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DialogUtil.showCameraDialog(EditPetInfoActivity.this, EditPetInfoActivity.this);
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_permission_to_setting_tips), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; this branch handles the camera (101) and album (102) picks,
        // each of which goes on to the crop screen under code 300.
        if (-1 == resultCode) {

            //拍照
            if (requestCode == 101) {
                //当前拍照页面只会返回一个结果
                ArrayList<String> resultPhotos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                //返回的结果取第一个路径
                Bitmap bitmap = BitmapFactory.decodeFile(resultPhotos.get(0));
                // The crop screen is given the original file path.
                int angle = BitmapUtil.getRotateAngle(resultPhotos.get(0));
                BitmapUtil.setRotateAngle(angle, bitmap);
                //图片裁剪
                Intent intent3 = new Intent(EditPetInfoActivity.this, HeadPortraitCropActivity.class);
                intent3.putExtra("path", resultPhotos.get(0));
                startActivityForResult(intent3, 300);
            }
            //相册
            if (requestCode == 102) {
                // The album Uri is resolved to a file path; an unsupported format ends here with a
                // toast and no crop.
                String path = GetPhotoFromPhotoAlbum.getRealPathFromUri(EditPetInfoActivity.this, data.getData());
                if (!GetPhotoFromPhotoAlbum.isSupportPicFormat(path)) {
                    ToastUtil.showAnimToast("暂不支持webp格式图片");
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                int angle = BitmapUtil.getRotateAngle(path);
                BitmapUtil.setRotateAngle(angle, bitmap);

                //图片裁剪

                Intent intent3 = new Intent(EditPetInfoActivity.this, HeadPortraitCropActivity.class);
                intent3.putExtra("path", path);
                startActivityForResult(intent3, 300);
            }
        } else if (201 == resultCode) {
            // The breed picker reports its choice with result code 201, not RESULT_OK; the name
            // fills the field and slot 2 and the id is kept for the upload.
            if (requestCode == 200) {
                PetBreedModel breedModel = data.getParcelableExtra("petBreedModel");
                mBinding.petInfoBreed.setText(breedModel.name);
                breed = breedModel.name;
                breedId = breedModel.id;
                setBtColor(2, breed);
            }
        } else if (requestCode == 300) {
            if (resultCode == 303) {
                return;
            }
            if (data != null) {
                String path = GetPhotoFromPhotoAlbum.getRealPathFromUri(EditPetInfoActivity.this, data.getData());
                // A compressed copy is uploaded while the preview shows the uncompressed path. The
                // loading indicator stays up until url() hides it.
                photo = new File(BitmapUtil.compressImage(path, 80));
                setPhoto(path);
                showLoading();
                UploadHttps.upload(photo, 1, this);
            }
        }
    }

    private void setPhoto(String path) {

        Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mBinding.petInfoIcon);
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
    public void netWorkError(int errorCode) {

    }

    @Override
    public void uploadPhoto(UserInfoPhotoModel userInfoPhotoModel) {

    }

    @Override
    public void petInfo(BaseData<PetModel> model) {
        // Any other code leaves the form and the baseline untouched.
        if (model.code == 200) {
            // From here on, checkContentChange compares the form against this copy.
            petModel = model.result;
            photoUrl = petModel.avatar;
            Glide.with(this).load(petModel.avatar).apply(RequestOptions.circleCropTransform()).into(mBinding.petInfoIcon);
            setBtColor(0, petModel.avatar);

            mBinding.petInfoName.setText(petModel.petName);
            setBtColor(1, petModel.petName);

            if (petModel.sex != null) {
                // The server's sex overrides any earlier choice; 1 and 2 refresh the icons and
                // slot 3.
                isSex = petModel.sex.byteValue();
                if (isSex == 1) {
                    selectMan();
                } else if (isSex == 2) {
                    selectGirl();
                }
            }

            if (!TextUtils.isEmpty(petModel.petBreedName)) {
                breed = petModel.petBreedName;
                breedId = petModel.petBreedId;
                setBtColor(2, breed);
                mBinding.petInfoBreed.setText(petModel.petBreedName);
            }

            if (!TextUtils.isEmpty(petModel.birthday)) {
                mBinding.petInfoBirthday.setText(PetDateUtil.convertStr2Format(petModel.birthday, "yyyy-MM-dd "));
                setBtColor(4, petModel.birthday);
            }


            // The tag list is rebuilt from scratch on every reply so items are not doubled.
            mList.clear();

            // The server's tags replace the local selection; a null list keeps the current
            // selection.
            if (model.result.petCharacterList != null) {
                mSelectedCharacterList.clear();
                mSelectedCharacterList.addAll(model.result.petCharacterList);
            }

            // Each dictionary entry becomes one grid item, checked when its itemValue is among the
            // selected values.
            for (int i = 0; i < mCharacterList.size(); i++) {
                BaseDictModel.BaseDictBean characterBean = mCharacterList.get(i);
                PetDictListEntity.DictBean dict = new PetDictListEntity.DictBean();
                dict.setName(characterBean.itemText);
                dict.setValue(characterBean.itemValue);
                dict.setChecked(false);
                mList.add(dict);
                if (mSelectedCharacterList != null) {
                    for (int j = 0; j < mSelectedCharacterList.size(); j++) {
                        String selectValue = mSelectedCharacterList.get(j);
                        if (characterBean.itemValue.equals(selectValue)) {
                            dict.setChecked(true);
                        }
                    }
                }
            }

            setBtColor(5, mSelectedCharacterList.toString());
            // Hands the rebuilt list to the grid after slot 5 has been refreshed.
            mItemAdapter.setData(mList);

        }
    }


    @Override
    public void uploadPetMsg(PetInfoModel petInfoModel) {
        // On success, the saved pet is posted on the default bus, then callers get isChange=true
        // and the screen closes; any other code shows the server message.
        if (petInfoModel.code == 200) {
            EventBus.getDefault().post(petInfoModel.result);

            EventUpdatePetMsg eventUpdatePetMsg = new EventUpdatePetMsg();
            eventUpdatePetMsg.fromIntentType = mIntentFrom;
            eventUpdatePetMsg.isChange = true;
            eventBus.post(eventUpdatePetMsg);
            finish();

        } else {
            ToastUtil.showAnimToast(EditPetInfoActivity.this, petInfoModel.message);
        }
    }

    @Override
    public void getPetCharacter(BaseDictModel baseDictModel) {
        // A null reply stops the chain: petInfo is never requested and the form keeps only what
        // the intent supplied.
        if (baseDictModel != null) {
            mCharacterList = baseDictModel.result;
            mPresenter.petInfo(petId);
        }

    }

    @Override
    public void deletePet(DeletePetModel deletePetModel) {
        if (deletePetModel != null) {
            // A non-null reply counts as success; the event carries the deleted pet's id.
            EventBus.getDefault().post(new EventUpdatePetMsg(petId));
            finish();
        } else {
            ToastUtil.showAnimToast("删除宠物失败");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void dialogCallBack(int type) {

    }

    @Override
    public void url(String url) {
        // runOnUiThread makes the view updates run on the UI thread, whichever thread the upload
        // reports on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // An empty non-null url still fills slot 0 and enables submit, but the submit
                // check rejects an empty photoUrl.
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.showAnimToast(EditPetInfoActivity.this, "没有上传头像");
                }
                photoUrl = url;
                setBtColor(0, photoUrl);
            }
        });
        PetLogs.s("  uploadPetMsg  " + url);
    }


    private void setBtColor(int i, String s) {
        // Records the field's value and then recomputes the hint, so the button always reflects
        // every slot.
        btShow.set(i, s);
        btStringId = setBtHint();
        // login_next is returned only when no slot is missing, so the button is enabled only for a
        // complete form.
        if (btStringId == R.string.login_next) {
            mBinding.petInfoPass.setBackgroundResource(R.drawable.bg_circle_gray_complete);
            mBinding.petInfoPass.setTextColor(getResources().getColor(R.color.white));
            mBinding.petInfoPass.setEnabled(true);
        } else {
            mBinding.petInfoPass.setBackgroundResource(R.drawable.bg_circle_gray_complete_un);
            mBinding.petInfoPass.setTextColor(getResources().getColor(R.color.app_txt_help_color));
            mBinding.petInfoPass.setEnabled(false);
        }
    }

    //设置提示语
    private int setBtHint() {
        // Returns the hint for the first missing slot in order. Example: with name and breed both
        // null, the name hint is returned.
        for (int index = 0; index < btShow.size(); index++) {
            // Logs every slot on each call.
            Log.e("TAG", "brShow : " + btShow.get(index));
            if (index == 0) {
                if (btShow.get(index) == null)
                    return R.string.petInfo_import_icon;
            } else if (index == 1) {
                if (btShow.get(index) == null)
                    return R.string.petInfo_import_nikeName;
            } else if (index == 2) {
                if (btShow.get(index) == null)
                    return R.string.petInfo_import_breed;
            } else if (index == 3) {
                if (btShow.get(index) == null)
                    return R.string.petInfo_import_sex;
            } else if (index == 4) {
                if (btShow.get(index) == null)
                    return R.string.petInfo_import_birthday;
            } else if (index == 5) {
                // Slot 5 is judged by the live selection size, not by the stored string.
                if (mSelectedCharacterList.size() <= 0)
                    return R.string.petInfo_import_character;
            }
        }
        return R.string.login_next;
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
        // Only type 1, taking a photo, is handled here; other types do nothing in this callback.
        if (type == 1) {
            //拍照
            if (ContextCompat.checkSelfPermission(EditPetInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // The result comes back to onActivityResult under request code 101. Any
                    // exception from starting the camera is swallowed.
                    EasyPhotos.createCamera(this).setFileProviderAuthority("com.pet.cnn.fileprovider").start(101);
                } catch (Exception e) {

                }
            } else {
                // Asks again under code 100; the user has to tap the camera option again after
                // granting.
                ActivityCompat.requestPermissions(EditPetInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
            }
        }
    }

    /**
     * 防止二连击
     */
    private static long lastClickTime = 0L;

    /**
     * A swallowed press-down is consumed here and never reaches any view.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A down event within 500 ms of the last accepted one is consumed, and the rest of that
        // gesture goes through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && checkDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * lastClickTime is static, so the window is shared by every instance. Only accepted presses
     * move it. Example: downs at 1000, 1300 and 1600 ms are accepted, refused (1000 >= 800) and
     * accepted (1000 < 1100).
     */
    public static boolean checkDoubleClick() {
        long currentTime = SystemClock.uptimeMillis();
        if (lastClickTime >= currentTime - 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Until petInfo() loads the petModel field, the form counts as changed. Compares the stored
     * values with the current form inputs.
     */
    private boolean checkContentChange() {
        if (petModel == null) {
            return true;
        }
        // Each check compares a stored value with the current form input and returns at the first
        // difference.
        if (!petModel.avatar.equals(photoUrl)) {
            return true;
        }
        if (!petModel.petName.equals(PetStringUtils.getStringIfEmpty(mBinding.petInfoName.getText()))) {
            return true;
        }
        if (!petModel.petBreedName.equals(PetStringUtils.getStringIfEmpty(mBinding.petInfoBreed.getText()))) {
            return true;
        }
        // The stored sex is compared numerically with the form's byte.
        if (petModel.sex != isSex) {
            return true;
        }
        // The stored birthday is formatted the same way the field was filled and both sides are
        // trimmed, so the format's trailing space does not count as a change.
        if (!PetDateUtil.convertStr2Format(petModel.birthday, "yyyy-MM-dd ").trim().equals(PetStringUtils.getStringIfEmpty(mBinding.petInfoBirthday.getText()).trim())) {
            return true;
        }
        // Two-way containsAll makes the comparison ignore order: the same tags in a different
        // order count as unchanged. When either list is null, this check is skipped.
        if (petModel.petCharacterList != null && mSelectedCharacterList != null) {
            if (!petModel.petCharacterList.containsAll(mSelectedCharacterList) || !mSelectedCharacterList.containsAll(petModel.petCharacterList)) {
                return true;
            }
        }
        return false;
    }

}
