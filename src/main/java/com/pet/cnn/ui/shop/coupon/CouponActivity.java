/*
 * Shows the coupon screen, which as written always ends in the coupon empty state. onCreate wires
 * the toolbar back button, the refresh listener and the list layout manager, then initData resets
 * paging and shows the no-data panel with the recycler hidden. No presenter is created, and
 * refresh and load-more only change the page counter.
 */
package com.pet.cnn.ui.shop.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityCouponBinding;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

public class CouponActivity extends BaseActivity<ActivityCouponBinding,BasePresenter> implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * One-based page counter. The refresh and load-more callbacks change it, but nothing here
     * sends a request with it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private Intent intent;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initUI runs before initData, so the listeners and layout manager are in place before the
        // empty state is shown.
        initUI();
        initData();
    }

    private void initUI() {
        intent = getIntent();
        mBinding.includeToolbar.titleName.setText(R.string.navigation_more_coupon);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
    }

    private void initData() {
        pageNo = 1;

        setNoDate();
    }

    /**
     * Hides the list and the retry button, and fills the empty panel with the coupon-specific
     * image and text.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.recycler.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_coupon);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_coupon);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The toolbar back arrow closes the screen.
        if (id == R.id.titleLeftImage) {
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only advances the counter. No request is made and the refresh layout is not told to
        // finish.
        pageNo++;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
    }

    @Override
    public void netWorkError(int workError) {

    }
}
