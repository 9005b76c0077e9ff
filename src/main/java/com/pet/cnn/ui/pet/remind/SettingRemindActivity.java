/*
 * Lists a pet's reminders and lets the user add, edit, delete and switch them. The pet id comes
 * from the "petId" extra, and SettingRemindPresenter loads the list into records and the adapter
 * through reMindList. Adding opens AddRemindActivity with request code 201 and reloads the whole
 * list on return. Editing uses request code 200 and replaces only the changed row, whether it
 * starts from a row tap or from the adapter switching on an expired reminder. One no-data panel
 * serves both the empty list and load errors.
 */
package com.pet.cnn.ui.pet.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivitySettingRemindLayoutBinding;
import com.pet.cnn.ui.pet.remind.addRemind.AddRemindActivity;
import com.pet.cnn.ui.pet.remind.editremind.EditRemindActivity;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.widget.SwipeView;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：设置提醒
 */
public class SettingRemindActivity extends BaseActivity<ActivitySettingRemindLayoutBinding, SettingRemindPresenter> implements View.OnClickListener, SettingRemindView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private SettingRemindAdapter settingRemindAdapter;
    private List<RemindModel> records = new ArrayList<>();
    private String petId;
    /**
     * The server-side total from the last load. It caps adding at 50, drops by one on each
     * successful delete, and is refreshed when the list reloads after an add.
     */
    private int remindSize = 0;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_setting_remind_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding.includeToolbar.titleRightImage.setImageResource(R.mipmap.add_remind_icon);
        mBinding.includeToolbar.titleRightImage.setVisibility(View.VISIBLE);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeToolbar.titleRightImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText("设置提醒");
        setNoDate();
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(SettingRemindActivity.this));
        settingRemindAdapter = new SettingRemindAdapter(mPresenter, SettingRemindActivity.this, records);
        mBinding.recycler.setAdapter(settingRemindAdapter);
        settingRemindAdapter.setOnItemChildClickListener(this);
    }

    private void initData() {
        petId = getIntent().getStringExtra("petId");
        mPresenter.reMindList(petId);
    }

    /**
     * Restores the empty-list look after an error panel may have replaced it, hiding the retry
     * button that netWorkError shows.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_setting_remind);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_setting_remind);
    }

    @Override
    protected SettingRemindPresenter createPresenter() {
        return new SettingRemindPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImage:
                // With remindSize at 50 or more the add screen is not opened; for example, 49
                // reminders still allow one more add.
                if (remindSize >= 50) {
                    ToastUtil.showAnimToast(SettingRemindActivity.this, "提醒数量已达上限，清理一下再添加");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("eventId", "click_add_remind_event");
                    MobclickAgentUtils.onEvent(map);
                    Intent intent = new Intent(SettingRemindActivity.this, AddRemindActivity.class);
                    intent.putExtra("petId", petId);
                    // Request code 201 pairs with the reload branch in onActivityResult, which
                    // needs AddRemindActivity to return result code 201.
                    startActivityForResult(intent, 201);
                }
                break;
            case R.id.noDataBt:
                mPresenter.reMindList(petId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 comes both from a row tap here and from the adapter's expired-switch path,
        // because the adapter starts the editor from this activity.
        if (requestCode == 200 && resultCode == 200) {
            //   提醒修改过
            RemindModel remindModel = data.getParcelableExtra("remindModel");
            setRemindChange(remindModel);
        } else if (requestCode == 201 && resultCode == 201) {
            mPresenter.reMindList(petId);
        }
    }

    /**
     * Finds rows by id and replaces the model both in records and in the adapter, so the edited
     * row rebinds without reloading the list.
     */
    public void setRemindChange(RemindModel remindModel) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(remindModel.id)) {
                records.set(i, remindModel);
                settingRemindAdapter.setData(i, remindModel);
            }
        }
    }


    @Override
    public void showLoading() {
        LoadingUtil.showLoading(SettingRemindActivity.this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(SettingRemindActivity.this, "网络连接出错~");
        // Every type shows the toast. Types 2 and 3 also switch to the error panel with a retry
        // button, but only when nothing is listed yet, so a list that was already loaded stays
        // visible after a failed refresh.
        switch (type) {
            case 1:
                break;
            case 2:
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3:
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void reMindList(SettingRemindModel model) {
        // A null model is treated as no reminders: the empty-list look is restored, in case an
        // error panel was showing, and the list is hidden.
        if (model == null) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
        } else {
            remindSize = model.result.total;
            // records is replaced by the server's list, which setRemindChange later searches by
            // id.
            records = model.result.records;
            settingRemindAdapter.setNewData(records);
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            mBinding.recycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.itemRemind://编辑
                // The model is taken from the adapter's data because position counts rows in the
                // adapter.
                RemindModel remindModel = settingRemindAdapter.getData().get(position);
                Intent intent = new Intent(SettingRemindActivity.this, EditRemindActivity.class);
                intent.putExtra("remindModel", remindModel);
                startActivityForResult(intent, 200);
                break;
            case R.id.itemRemindDelete:
                // The swipe menu is closed before the request, whatever its result.
                SwipeView.closeMenu(view);
                // The callback runs after the server confirms the delete. position is the one
                // captured at tap time, and remindSize drops by one to keep the 50 cap in step.
                mPresenter.deleteRemind(settingRemindAdapter.getData().get(position).id, data -> {
                    settingRemindAdapter.remove(position);
                    remindSize--;
                    ToastUtil.showAnimToast(SettingRemindActivity.this, "删除成功");
                    if (adapter.getData().size() == 0) {
                        setNoDate();
                        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                        mBinding.recycler.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }
}
