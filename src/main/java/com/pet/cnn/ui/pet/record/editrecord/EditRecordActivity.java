/*
 * Hosts the edit screen for one record: it reads the RecordModel passed in the Intent, shows its
 * type in the title and puts the matching edit fragment into the container. The title's left
 * button finishes the activity. The right button hands deletion to whichever fragment sits in the
 * container, so each fragment owns its own delete logic. RecordTypePresenter reports back through
 * the RecordTypeView methods, and only the loading pair of those does anything here.
 */
package com.pet.cnn.ui.pet.record.editrecord;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityEditRecordLayoutBinding;
import com.pet.cnn.ui.pet.pethomepage.RecordModel;
import com.pet.cnn.ui.pet.record.editrecord.abnormal.EditAbnormalFragment;
import com.pet.cnn.ui.pet.record.editrecord.clean.EditCleanFragment;
import com.pet.cnn.ui.pet.record.editrecord.expellingparasite.EditExpellingParasiteFragment;
import com.pet.cnn.ui.pet.record.editrecord.vaccine.EditVaccineFragment;
import com.pet.cnn.ui.pet.record.editrecord.weight.EditWeightFragment;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypePresenter;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeView;
import com.pet.cnn.util.LoadingUtil;

/**
 * 编辑记录
 *（活动页面打开Fragment）
 * */
public class EditRecordActivity extends BaseActivity<ActivityEditRecordLayoutBinding, RecordTypePresenter> implements View.OnClickListener, RecordTypeView {

    /**
     * Set once in initView and shared by the title text, the type switch and every fragment built
     * from it.
     */
    private RecordModel recordModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the fragment manager restores saved fragments there,
        // and the check for an existing fragment in initView depends on that having happened.
        initView();
        initData();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_edit_record_layout;
    }

    @Override
    protected RecordTypePresenter createPresenter() {
        // The presenter gets this activity as its view, so its loading and result callbacks land
        // in the methods below.
        return new RecordTypePresenter(this);
    }

    private void initView() {

        //设置window背景
        getWindow().getDecorView().setBackground(getDrawable(R.color.white));

        // Precondition: the starting Intent must carry a Parcelable RecordModel under the key
        // "recordModel", because the title text and the switch below read its fields straight
        // away.
        recordModel = getIntent().getParcelableExtra("recordModel");
        mBinding.title.setOnClickListener(this);
        //标题显示为记录类型名称
        mBinding.titleName.setText(recordModel.recordType+"记录");

        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.titleRightImage.setOnClickListener(this);

        // A recordType outside the five cases leaves the container empty, so the delete button
        // later finds no fragment and does nothing. A fragment restored with the saved state is
        // kept, with what the user entered.
        if (getSupportFragmentManager().findFragmentById(R.id.editRecordContainer) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 按记录类型加载对应的编辑页面
        switch (recordModel.recordType){
            case "体重":
                transaction.replace(R.id.editRecordContainer, EditWeightFragment.getInstance(recordModel)).commit();
                break;
            case "驱虫":
                transaction.replace(R.id.editRecordContainer,EditExpellingParasiteFragment.getInstance(recordModel)).commit();
                break;
            case "疫苗":
                transaction.replace(R.id.editRecordContainer, EditVaccineFragment.getInstance(recordModel)).commit();
                break;
            case "清洁":
                transaction.replace(R.id.editRecordContainer, EditCleanFragment.getInstance(recordModel)).commit();
                break;
            case "异常":
                transaction.replace(R.id.editRecordContainer, EditAbnormalFragment.getInstance(recordModel)).commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the call to super, which lets fragments in the container get results for
        // activities they started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {

    }

    @Override
    public void showLoading() {
        // Called by the presenter around its requests; show and hide go through the shared
        // LoadingUtil dialog.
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
    public void recordTypeList(RecordTypeModel model) {
     //记录类型列表
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view id. The title view is also registered but has no
        // case, so a click on it falls through.
        switch (v.getId()){
            case R.id.titleLeftImage: //返回
                finish();
                break;

            case R.id.titleRightImage: //删除

                // Deletion is forwarded to the fragment in the container, found by type. A null or
                // unknown fragment matches none of the instanceof checks, so the click does
                // nothing.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.editRecordContainer);

                //查看 当前 Fragment  是哪一个Fragment
                if(fragment instanceof EditWeightFragment){ //体重
                    ((EditWeightFragment)fragment).deleteRecordClick();
                }else if(fragment instanceof EditVaccineFragment){
                    Log.e("TAG", "current "+"");
                    ((EditVaccineFragment)fragment).deleteRecordClick();
                }else if(fragment instanceof EditExpellingParasiteFragment){
                    ((EditExpellingParasiteFragment)fragment).deleteRecordClick();
                }else if(fragment instanceof EditCleanFragment){
                    ((EditCleanFragment)fragment).deleteRecordClick();
                }else if(fragment instanceof EditAbnormalFragment){
                    ((EditAbnormalFragment)fragment).deleteRecordClick();
                }
                break;
        }
    }

}
