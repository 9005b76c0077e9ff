/*
 * Shows the reminder types fetched by RemindTypePresenter in a three-column grid and returns the
 * tapped type to the caller. onCreate builds the grid over an empty list, then asks the presenter
 * to load. The presenter calls back remindTypeList, which replaces the grid data. A tap writes the
 * type's icon, name, value and id into the launching Intent as extras and finishes with result
 * code 201.
 */
package com.pet.cnn.ui.pet.remind.remindtype;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityRemindTypeLayoutBinding;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemindTypeActivity extends BaseActivity<ActivityRemindTypeLayoutBinding, RemindTypePresenter> implements View.OnClickListener, RemindTypeView, BaseQuickAdapter.OnItemClickListener {

    private RemindTypeAdapter remindTypeAdapter;
    /**
     * The Intent this activity was started with. The picked type is added to it and handed back
     * through setResult, so any extras the caller sent come back along with the new ones.
     */
    private Intent intent;
    /**
     * Starts empty, so the grid shows nothing until the presenter's response arrives.
     */
    private List<RecordTypeModel.ResultBean> list = new ArrayList<>();

    @Override
    protected int getRootViewId() {
        return R.layout.activity_remind_type_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        getWindow().getDecorView().setBackground(getDrawable(R.color.white));
        intent = getIntent();
        mBinding.titleName.setText("提醒类型");
        FeedGridLayoutManager layoutManager = new FeedGridLayoutManager(this, 3);
        remindTypeAdapter = new RemindTypeAdapter(list);
        mBinding.recycler.setLayoutManager(layoutManager);
        mBinding.recycler.setAdapter(remindTypeAdapter);
        mBinding.titleLeftImage.setOnClickListener(this);
        remindTypeAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // Starts the asynchronous load, whose data arrives in remindTypeList. It must run after
        // initView, because that callback needs the adapter initView creates.
        mPresenter.remindTypeList();
    }

    @Override
    protected RemindTypePresenter createPresenter() {
        return new RemindTypePresenter(this);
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
    public void netWorkError(int status) {
        // The status code is ignored, so every failure shows the same toast.
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void remindTypeList(RecordTypeModel recordTypeModel) {
        // The presenter sends null for a missing or empty result. A null model leaves the grid as
        // it was, so on first load it stays empty.
        if (recordTypeModel != null)
            remindTypeAdapter.setNewData(recordTypeModel.result);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the list last set by
        // remindTypeList.
        RecordTypeModel.ResultBean resultBean = remindTypeAdapter.getData().get(position);
        // The type named 自定义 takes a value the user enters in a dialog. Nothing is returned and
        // the screen stays open unless the dialog callback runs.
        if ("自定义".equals(resultBean.name)) {
            DialogUtil.showPetAddRemindType(this, (value) -> {
                intent.putExtra("remindIcon", resultBean.remindIcon);
                intent.putExtra("remindTypeName", resultBean.name);
                intent.putExtra("remindValue", value);
                intent.putExtra("remindTypeId", resultBean.id);
                setResult(201, intent);
                finish();
            });
        } else {
            // Any other type uses its own name as remindValue, so the caller reads the same four
            // keys in both branches.
            intent.putExtra("remindIcon", resultBean.remindIcon);
            intent.putExtra("remindTypeName", resultBean.name);
            intent.putExtra("remindValue", resultBean.name);
            intent.putExtra("remindTypeId", resultBean.id);
            setResult(201, intent);
            finish();
        }

    }
}
