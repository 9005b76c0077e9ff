/*
 * Shows one category's records page by page. initView reads the petId, id and name extras and cuts
 * name to its first two characters. That prefix is used for the title, the empty-state image and
 * the request. pageNo starts at 1 with 50 rows per request: onRefresh resets it to 1, onLoadMore
 * raises it, and statisticsChildList replaces the list for page 1 and appends for later pages,
 * stopping load-more when pages equals pageNo. netWorkError types 2 and 3 step pageNo back, so the
 * next load-more asks for the same page again.
 */
package com.pet.cnn.ui.pet.statistics.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityHealthStatisticsChildLayoutBinding;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HealthStatisticsChildActivity extends BaseActivity<ActivityHealthStatisticsChildLayoutBinding, HealthStatisticsChildPresenter> implements View.OnClickListener, HealthStatisticsChildView, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private HealthStatisticsChildAdapter healthStatisticsChildAdapter;
    /**
     * Page 1 points this at the response list and passes it to setNewData. Later pages are
     * appended here, and notifyItemRangeInserted relies on it being the adapter's list.
     */
    private List<HealthStatisticsChildModel.ResultBean.RecordsBean> records = new ArrayList<>();

    private String petId, id, name;
    /**
     * pageNo is 1-based; pageSize is sent unchanged with every request.
     */
    private int pageNo = 1, pageSize = 50;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_health_statistics_child_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        petId = intent.getStringExtra("petId");
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        // Requires a name of at least two characters. The prefix matches the matter type logged by
        // the list screen.
        name = name.substring(0, 2);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeToolbar.titleRightImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(name + "统计");
        // Must follow the truncation above, since setNoDate switches on and prints the
        // two-character name.
        setNoDate();
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(HealthStatisticsChildActivity.this));
        healthStatisticsChildAdapter = new HealthStatisticsChildAdapter(HealthStatisticsChildActivity.this, records);
        mBinding.recycler.setAdapter(healthStatisticsChildAdapter);
        healthStatisticsChildAdapter.setOnItemClickListener(this);

    }

    private void initData() {
        mPresenter.statisticsChildList(petId, name, pageNo, pageSize);
    }

    private void setNoDate() {
        // One image per known category; a name that matches none of the five cases leaves the
        // current image in place.
        switch (name) {
            case "驱虫":
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_statistics_expelling_parasite);
                break;
            case "清洁":
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_statistics_clean);
                break;
            case "疫苗":
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_statistics_vaccine);
                break;
            case "体重":
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_statistics_weight);
                break;
            case "异常":
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_statistics_abnormal);
                break;
        }
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText("还没有" + name + "记录");
    }


    @Override
    protected HealthStatisticsChildPresenter createPresenter() {
        return new HealthStatisticsChildPresenter(this);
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
        switch (errorType) {
            case 1:
                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // onLoadMore raised pageNo before requesting, so a failed load rolls it back. A
                // failure on page 3 returns to 2, and the next load-more asks for 3 again; page 1
                // stays 1.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                // Existing rows stay visible after a failed load; only an empty list gives way to
                // the error panel.
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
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
                // The retry button is shown only when no rows are loaded, and it requests the
                // current pageNo.
                mPresenter.statisticsChildList(petId, name, pageNo, pageSize);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void statisticsChildList(HealthStatisticsChildModel mModel) {
        // Page 1 comes from the first load or a pull-to-refresh, so it replaces whatever was
        // shown.
        if (pageNo == 1) {
            if (mModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records = mModel.result.records;
                healthStatisticsChildAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);

                // With pages 1 on page 1, load-more ends at once. Otherwise setNoMoreData(false)
                // re-enables load-more that an earlier exhausted list had turned off.
                if (mModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }

            mBinding.refreshLayout.finishRefresh();
        } else {
            if (mModel != null) {
                for (int i = 0; i < mModel.result.records.size(); i++) {
                    records.add(mModel.result.records.get(i));
                }
                // The start position is the old size plus header rows. For example, 50 rows plus
                // 20 new gives 70 - 20 + 0 = 50 with no header, so 20 items are inserted from
                // there.
                healthStatisticsChildAdapter.notifyItemRangeInserted(records.size() - mModel.result.records.size() + healthStatisticsChildAdapter.getHeaderLayoutCount(), mModel.result.records.size());

                mBinding.refreshLayout.finishLoadMore();
                if (mModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null model on a later page ends load-more.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; netWorkError types 2 and 3 lower it again.
        pageNo = pageNo + 1;
        mPresenter.statisticsChildList(petId, name, pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, so the response replaces the list and the no-more-data state is
        // recomputed.
        pageNo = 1;
        mPresenter.statisticsChildList(petId, name, pageNo, pageSize);
    }
}
