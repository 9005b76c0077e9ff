/*
 * Shows the list of health-statistic categories and opens a per-category screen when one is
 * tapped. onCreate wires the toolbar and retry clicks, builds the RecyclerView with an adapter
 * over records, reads the petId extra and asks the presenter for the list. The presenter answers
 * through healthStatisticsList with the model, or with null when the result list is null or empty.
 * On failure it calls netWorkError with type 2 or 3, and each answer toggles between the recycler
 * and the no-data panel. Tapping a row logs an analytics event and starts
 * HealthStatisticsChildActivity with petId, id and name.
 */
package com.pet.cnn.ui.pet.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityHealthStatisticsLayoutBinding;
import com.pet.cnn.ui.pet.statistics.child.HealthStatisticsChildActivity;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ToastUtil;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthStatisticsActivity extends BaseActivity<ActivityHealthStatisticsLayoutBinding, HealthStatisticsPresenter> implements View.OnClickListener, HealthStatisticsView, BaseQuickAdapter.OnItemClickListener {
    private HealthStatisticsAdapter healthStatisticsAdapter;
    /**
     * Starts empty and is handed to the adapter. healthStatisticsList later points it at the
     * loaded result list, and netWorkError checks it to decide whether an error may replace the
     * list.
     */
    private List<HealthStatisticsModel.ResultBean> records = new ArrayList<>();

    /**
     * Not sent with the list request; it is only forwarded to the child screen.
     */
    private String petId;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_health_statistics_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it creates the adapter and click handlers that the list
        // request's callbacks write into.
        initView();
        initData();
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeToolbar.titleRightImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText("健康统计");
        // Presets the empty-state image and hides the retry button, so the no-data panel is ready
        // if the first result is empty.
        setNoDate();
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(HealthStatisticsActivity.this));
        healthStatisticsAdapter = new HealthStatisticsAdapter(records);
        mBinding.recycler.setAdapter(healthStatisticsAdapter);
        healthStatisticsAdapter.setOnItemClickListener(this);

    }

    private void initData() {
        petId = getIntent().getStringExtra("petId");
        mPresenter.healthStatisticsList();
    }

    /**
     * Also called from the null-result branch, where it undoes the network-error icon and visible
     * retry button that netWorkError may have set.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_setting_remind);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
    }


    @Override
    protected HealthStatisticsPresenter createPresenter() {
        return new HealthStatisticsPresenter(this);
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
    public void netWorkError(int errorType) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Type 1 shows only the toast. The presenter sends 2 when SystemUtils.checkNetWork() is
        // false and 3 when it is true.
        switch (errorType) {
            case 1:
                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Once any rows are loaded they stay on screen, and the failure shows only as the
                // toast.
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    // The retry button reaches onClick, which repeats the list request.
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:
                mPresenter.healthStatisticsList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void healthStatisticsList(HealthStatisticsModel mModel) {
        if (mModel == null) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
        } else {
            // Keeping records in step with the adapter lets the isEmpty check in netWorkError see
            // loaded data.
            records = mModel.result;
            healthStatisticsAdapter.setNewData(records);
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            mBinding.recycler.setVisibility(View.VISIBLE);
        }
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HealthStatisticsModel.ResultBean resultBean = healthStatisticsAdapter.getData().get(position);

        Map<String, Object> params = new HashMap<>();
        params.put("eventId", "check_statistical_matters_event");
        // The first two characters of the name become the matter type, the same prefix the child
        // screen uses as its category. This needs a name of at least two characters.
        params.put("matterType", resultBean.name.substring(0, 2));
        MobclickAgentUtils.onEvent(params);

        // The child screen reads these three extras under the same keys in its initView.
        Intent intent = new Intent(HealthStatisticsActivity.this, HealthStatisticsChildActivity.class);
        intent.putExtra("petId", petId);
        intent.putExtra("id", resultBean.id);
        intent.putExtra("name", resultBean.name);
        startActivity(intent);
    }
}
