/*
 * Builds the screen for adding a pet record and fills its container with the form fragment that
 * matches the record type name it receives. The pet id, type id, type name and remind icon arrive
 * as Intent extras in initView, and the same four values are passed to whichever fragment is
 * created. The fragments call back into showLoading and hideLoading on this activity, so the
 * loading dialog is owned here. The RecordTypePresenter and its RecordTypeView callbacks are wired
 * up, but the callbacks do nothing on this screen.
 */
package com.pet.cnn.ui.pet.record.addrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityAddRecordLayoutBinding;
import com.pet.cnn.ui.pet.record.addrecord.abnormal.AbnormalFragment;
import com.pet.cnn.ui.pet.record.addrecord.clean.CleanFragment;
import com.pet.cnn.ui.pet.record.addrecord.expellingparasite.ExpellingParasiteFragment;
import com.pet.cnn.ui.pet.record.addrecord.vaccine.VaccineFragment;
import com.pet.cnn.ui.pet.record.addrecord.weight.WeightFragment;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypePresenter;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeView;
import com.pet.cnn.util.LoadingUtil;

/**
 * Acts as the host for the add-record fragments and as the title-bar click handler; it also
 * satisfies RecordTypeView only through empty methods.
 */
public class AddRecordActivity extends BaseActivity<ActivityAddRecordLayoutBinding, RecordTypePresenter> implements View.OnClickListener, RecordTypeView {

    /**
     * Read from the launching Intent and forwarded unchanged to the chosen fragment.
     */
    private String petId;

    private String recordTypeId;

    /**
     * Chooses which fragment is shown and forms the title text.
     */
    private String recordTypeName;

    private String recordRemindIcon;


    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_record_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView has to run first, because it reads the extras that every later step depends on.
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        getWindow().getDecorView().setBackground(getDrawable(R.color.white));
        Intent intent = getIntent();
        petId = intent.getStringExtra("petId");
        recordTypeId = intent.getStringExtra("recordTypeId");
        recordTypeName = intent.getStringExtra("recordTypeName");
        recordRemindIcon = intent.getStringExtra("recordRemindIcon");
        mBinding.titleLeftImage.setOnClickListener(this);
        // The title is the type name with a fixed suffix; with a missing extra, string
        // concatenation gives the text "null" followed by the suffix.
        mBinding.titleName.setText(recordTypeName + "记录");

        // After recreation the fragment manager restores the old fragment into the container, so
        // returning here stops a second form from being stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.addRecordContainer) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Matches the type name exactly against the five labels. Any other name leaves the
        // container empty and the screen shows only its title bar.
        switch (recordTypeName) {
            case "体重":
                transaction.replace(R.id.addRecordContainer, WeightFragment.getInstance(petId, recordTypeId, recordTypeName, recordRemindIcon)).commit();
                break;
            case "疫苗":
                transaction.replace(R.id.addRecordContainer, VaccineFragment.getInstance(petId, recordTypeId, recordTypeName, recordRemindIcon)).commit();
                break;
            case "驱虫":
                transaction.replace(R.id.addRecordContainer, ExpellingParasiteFragment.getInstance(petId, recordTypeId, recordTypeName, recordRemindIcon)).commit();
                break;
            case "清洁":
                transaction.replace(R.id.addRecordContainer, CleanFragment.getInstance(petId, recordTypeId, recordTypeName, recordRemindIcon)).commit();
                break;
            case "异常":
                transaction.replace(R.id.addRecordContainer, AbnormalFragment.getInstance(petId, recordTypeId, recordTypeName, recordRemindIcon)).commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected RecordTypePresenter createPresenter() {
        // The presenter gets this activity as its view, so its results would arrive in the empty
        // recordTypeList and netWorkError below.
        return new RecordTypePresenter(this);
    }

    @Override
    public void showLoading() {
        // AbnormalFragment forwards its own showLoading and hideLoading calls to these two
        // methods.
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                // The back arrow in the title bar closes the screen without saving anything.
                finish();
                break;
            default:
        }
    }

    @Override
    public void recordTypeList(RecordTypeModel getRecordModel) {

    }

    @Override
    public void netWorkError(int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super lets FragmentActivity route results of requests that a fragment started on
        // to that fragment. The camera and album pickers in AbnormalFragment depend on this
        // routing.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
