/*
 * Shows the record types for one pet in a three-column grid, with a close button to leave.
 * onCreate runs the base setup first, then initView reads the "petId" extra and wires the adapter,
 * then initData asks RecordTypePresenter for the list. The presenter answers through
 * recordTypeList, which swaps the adapter's data. Tapping a type is handled in RecordTypeAdapter,
 * and every finish plays a slide-down exit animation.
 */
package com.pet.cnn.ui.pet.record.recordtype;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityRecordTypeLayoutBinding;
import com.pet.cnn.util.FeedGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

//    选择记录类型
public class RecordTypeActivity extends BaseActivity<ActivityRecordTypeLayoutBinding, RecordTypePresenter> implements View.OnClickListener, RecordTypeView {
    private RecordTypeAdapter recordTypeAdapter;
    private List<RecordTypeModel.ResultBean> resultBeanList = new ArrayList<>();
    private String petId;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_record_type_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // Read before the adapter is created because the adapter keeps its own copy of petId and
        // puts it into every AddRecordActivity launch.
        petId = getIntent().getStringExtra("petId");
        FeedGridLayoutManager gridLayoutManager = new FeedGridLayoutManager(this, 3);
        recordTypeAdapter = new RecordTypeAdapter(RecordTypeActivity.this, resultBeanList, petId);
        mBinding.recycler.setLayoutManager(gridLayoutManager);
        mBinding.recycler.setAdapter(recordTypeAdapter);
        mBinding.recordTypeClose.setOnClickListener(this);
    }

    private void initData() {
        mPresenter.recordTypeList(petId);
    }

    @Override
    protected RecordTypePresenter createPresenter() {
        return new RecordTypePresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int type) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recordTypeClose:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void recordTypeList(RecordTypeModel model) {
        if (model != null) {
            // A null model means no types came back or the list was empty, so the grid keeps what
            // it has, which is the empty list on first load.
            recordTypeAdapter.setNewData(model.result);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The pending transition is set inside finish, so the close button and any other finish
        // both leave with the same slide animation.
        overridePendingTransition(R.anim.slide_bottom, R.anim.slide_out_bottom);
    }
}
