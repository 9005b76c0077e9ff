/*
 * Lets the user choose the dog or cat entry, opens PetBreedActivity with petType 1 or 2 for
 * request 200, and passes a returned breed back to its own caller. When the breed screen finishes
 * with 201, the parceled model is copied into this activity's launching intent, which is returned
 * with the same code. Touch dispatch drops any press that starts within 500 ms of the last
 * accepted one, so a quick second tap is ignored.
 */
package com.pet.cnn.ui.breed;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityPetTypeLayoutBinding;

public class PetTypeActivity extends BaseActivity<ActivityPetTypeLayoutBinding, BasePresenter> implements View.OnClickListener {

    /**
     * The launching intent, reused as the result intent in onActivityResult.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        intent = getIntent();
        mBinding.includeToolbar.titleName.setText("宠物类型");
        mBinding.petTypeDogText.setOnClickListener(this);
        mBinding.petTypeCatText.setOnClickListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);


    }

    private void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_pet_type_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.petTypeDogText: {
                Intent intent = new Intent(this, PetBreedActivity.class);
                intent.putExtra("petType", 1);
                startActivityForResult(intent, 200);
                break;
            }
            case R.id.petTypeCatText: {
                Intent intent = new Intent(this, PetBreedActivity.class);
                intent.putExtra("petType", 2);
                startActivityForResult(intent, 200);
                break;
            }
        }
    }

    @Override
    public void netWorkError(int errorCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a pick from the breed screen (request 200, result 201) is forwarded; backing out of
        // the breed screen leaves this screen open.
        if (requestCode == 200 && resultCode == 201) {
            PetBreedModel petBreedModel = data.getParcelableExtra("petBreedModel");
            intent.putExtra("petBreedModel", petBreedModel);
            setResult(201, intent);
            finish();
        }
    }

    /**
     * Static, so the 500 ms window is shared by every instance of this activity.
     */
    private static long lastClickTime;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked; returning true consumes the event, so no view receives the
        // start of the tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (checkDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the current uptime is within 500 ms of the last accepted press, and
     * records the time only when accepting. Example: a press at 1000 ms is accepted and stored;
     * one at 1300 is rejected and 1000 stays stored; one at 1600 is accepted.
     */
    public static boolean checkDoubleClick() {
        long currentTime = SystemClock.uptimeMillis();
        if (lastClickTime >= (currentTime - 500)) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
