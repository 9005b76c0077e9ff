/*
 * Shows a read-only pet profile for the pet id passed as the "id" extra. onCreate sets up a
 * full-screen layout with a zoomable header image and an info list, then asks the presenter for
 * the pet. The petInfo callback stores the result in petModel and fills the header and five info
 * rows. When a PetModel event arrives for the same id, the page is refilled from it and its fields
 * are compared with petModel in a fixed order. The first difference schedules a saved toast and no
 * difference a not-modified toast, both 600ms later through the handler.
 */
package com.pet.cnn.ui.pet.otherpethomepage;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.databinding.ActivityOtherPetHomePageLayoutBinding;
import com.pet.cnn.ui.pet.editpetinfo.EditPetInfoActivity;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.StatusBarUtil;
import com.pet.cnn.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他人访问宠物详情
 */
public class OtherPetHomePageActivity extends BaseActivity<ActivityOtherPetHomePageLayoutBinding, OtherPetHomePagePresenter> implements View.OnClickListener, OtherPetHomePageView {
    private Intent intent;
    private String petId;
    /**
     * The pet as loaded by petInfo, which is the only place that assigns it; onEvent compares
     * incoming updates against it.
     */
    private PetModel petModel;
    /**
     * Row list shared with the adapter; setPetNewInfo clears it and refills it with five entries.
     */
    private List<OtherPetHomePageInfoModel> petInfoList = new ArrayList<>();
    private OtherPetHomePageAdapter otherPetHomePageAdapter;
    /**
     * Shows toasts for delayed messages: what 1 means saved, 2 means nothing changed, and any
     * other value does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtil.showAnimToast(OtherPetHomePageActivity.this, "保存成功");
                    break;
                case 2:
                    ToastUtil.showAnimToast(OtherPetHomePageActivity.this, "未修改任何信息");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run first because it reads petId and creates the adapter that the
        // response from initData fills.
        initView();
        initData();
    }

    private void initView() {

        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        // Lets content draw under the status bar; the toolbar area is enlarged by the status bar
        // height further down to make room.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setSupportActionBar(mBinding.petHomePageToolbar);
        getSupportActionBar().setTitle("");

        intent = getIntent();
        petId = intent.getStringExtra("id");

        mBinding.petHomePageToolbar.setLeftIcon(R.mipmap.back_arrow_white);
        mBinding.petHomePageToolbar.setLeftIconOnClickListener((v) -> finish());

        // Opens EditPetInfoActivity with the current petModel, which is null until petInfo
        // succeeds, and petId.
        mBinding.petHomePageToolbar.setRightTextOnClickListener((v) -> {
            Intent intentEditPet = new Intent(OtherPetHomePageActivity.this, EditPetInfoActivity.class);
            intentEditPet.putExtra("petModel", petModel);
            intentEditPet.putExtra("petId", petId);
            startActivity(intentEditPet);
        });


        otherPetHomePageAdapter = new OtherPetHomePageAdapter(petInfoList);
        mBinding.petHomePageRecycler.setLayoutManager(new FeedLinearLayoutManager(this));
        mBinding.petHomePageRecycler.setAdapter(otherPetHomePageAdapter);

        // The coordinator moves the header image along with the scroll content and zooms that same
        // image.
        mBinding.petHomePageCoordinator.setMoveView(mBinding.petHomePageBg, mBinding.petHomePageContentScroll);
        mBinding.petHomePageCoordinator.setZoomView(mBinding.petHomePageBg);


        // 标题栏让出状态栏高度
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mBinding.petHomePageToolbarRelative.getLayoutParams();
        // Container height is the status bar height plus 44dp; for example, a 72px status bar and
        // a dp2px(44) of 132px give 204px. The toolbar inside is then pushed down by a top margin
        // of the status bar height.
        layoutParams.height = statusBarHeight + DisplayUtil.dp2px(44);
        mBinding.petHomePageToolbarRelative.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) mBinding.petHomePageToolbar.getLayoutParams();
        toolbarParams.setMargins(0, statusBarHeight, 0, 0);
        mBinding.petHomePageToolbar.setLayoutParams(toolbarParams);
    }

    private void initData() {
        // Only starts the request; the result arrives later through petInfo.
        mPresenter.petInfo(petId);
    }

    @Override
    protected OtherPetHomePagePresenter createPresenter() {
        return new OtherPetHomePagePresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_other_pet_home_page_layout;
    }

    @Override
    public void onEvent(Object busEvent) {
        super.onEvent(busEvent);
        // Only PetModel events whose id equals this page's petId are handled; other events get
        // just the base class handling.
        if (busEvent instanceof PetModel) {
            PetModel pet = (PetModel) busEvent;
            if (petId.equals(pet.id)) {
                // The page is refilled before comparing, so it shows the update whether or not
                // anything changed.
                setPetNewInfo(pet);
                // 如果名字不同
                if (!pet.petName.equals(petModel.petName)) {
                    // Checks run in this order: name, avatar, breed id, sex, birthday, arrival
                    // time, sterilization. The first mismatch posts message 1 and returns, so each
                    // event queues at most one toast.
                    mHandler.sendEmptyMessageDelayed(1, 600);
                    return;
                }
                // 如果头像不同
                if (!pet.avatar.equals(petModel.avatar)) {
                    mHandler.sendEmptyMessageDelayed(1, 600);
                    return;

                }
                // 如果宠物品种id不同
                if (!pet.petBreedId.equals(petModel.petBreedId)) {
                    mHandler.sendEmptyMessageDelayed(1, 600);
                    return;

                }
                // 如果性别不同
                if (pet.sex != petModel.sex) {
                    mHandler.sendEmptyMessageDelayed(1, 600);
                    return;
                }


                // A null or empty birthday on either side becomes "", so a missing and an empty
                // value count as equal and equals is never called on null; for example, null
                // against "" counts as unchanged. This changes both the event model and petModel.
                if (TextUtils.isEmpty(pet.birthday)) {
                    pet.birthday = "";
                }

                if (TextUtils.isEmpty(petModel.birthday)) {
                    petModel.birthday = "";
                }

                // 如果生日不同
                if (!pet.birthday.equals(petModel.birthday)) {
                    mHandler.sendEmptyMessageDelayed(1, 600);
                    return;


                }

                // 接到时间
                if (TextUtils.isEmpty(pet.arrivalTime)) {
                    // Arrival time follows the same null-to-empty rule as birthday before it is
                    // compared.
                    pet.arrivalTime = "";
                }

                if (TextUtils.isEmpty(petModel.arrivalTime)) {
                    petModel.arrivalTime = "";
                }


                // 如果接到时间不同
                if (!pet.arrivalTime.equals(petModel.arrivalTime)) {
                    mHandler.sendEmptyMessageDelayed(1, 600);
                    return;

                }


                // 如果绝育情况不同
                if (pet.sterilization != petModel.sterilization) {
                    mHandler.sendEmptyMessageDelayed(1, 600);
                    return;

                }
                // Reached only when every compared field matches, so the not-modified toast is
                // shown.
                mHandler.sendEmptyMessageDelayed(2, 600);

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void netWorkError(int errorCode) {
    }


    @Override
    public void petInfo(BaseData<PetModel> baseData) {

        // Accepts only code 200 with a non-null result; otherwise the server message is toasted
        // and petModel stays as it was.
        if (baseData.code == 200 && baseData.result != null) {
            petModel = baseData.result;
            setPetNewInfo(baseData.result);
        } else {
            ToastUtil.showAnimToast(this, baseData.message);
        }

    }

    private void setPetNewInfo(PetModel result) {
        // Clearing first means repeated calls, from the first load and from each event, never pile
        // up rows; the list always ends with five rows: breed, sex, age, sterilization, status.
        petInfoList.clear();
        mBinding.petHomePageToolbar.setViewVisibility(R.id.titleRight, View.GONE);
        Glide.with(this).load(result.avatar)
                .error(R.color.bg_gray_A09)
                .placeholder(R.color.bg_gray_A09)
                .into(mBinding.petHomePageBg);
        mBinding.petHomePageName.setText(result.petName);


        petInfoList.add(new OtherPetHomePageInfoModel("breed", "宠物品种", result));
        petInfoList.add(new OtherPetHomePageInfoModel("sex", "宠物性别", result));
        petInfoList.add(new OtherPetHomePageInfoModel("birthday", "宠物年龄", result));
        petInfoList.add(new OtherPetHomePageInfoModel("sterilization", "绝育情况", result));
        petInfoList.add(new OtherPetHomePageInfoModel("status", "宠物状态", result));

        // Passes the same list object the adapter was built with.
        otherPetHomePageAdapter.setNewData(petInfoList);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension named status_bar_height and returns its size in pixels.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
