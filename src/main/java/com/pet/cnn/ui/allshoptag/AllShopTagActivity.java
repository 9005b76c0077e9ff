/*
 * Shows a list of product tags handed over as a JSON string in the "allShopString" intent extra.
 * Gson parses it into TagModel objects, which go straight to AllShopTagAdapter, so the screen
 * makes no request of its own. The refresh layout allows only a pull-down bounce: every refresh
 * ends at once and load-more stays marked as having no more data. The toolbar back icon closes the
 * screen.
 */
package com.pet.cnn.ui.allshoptag;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityAllShopTagLayoutBinding;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.widget.tag.TagModel;

import java.util.List;

/**
 * desc   :  全部商品    未调接口
 */
public class AllShopTagActivity extends BaseActivity<ActivityAllShopTagLayoutBinding, AllShopTagPresenter> implements AllShopTagView, View.OnClickListener {

    private AllShopTagAdapter allShopTagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText("全部商品");

        // If the extra is absent, Gson returns null for a null string, so the adapter is given a
        // null list rather than an empty one.
        String allShopString = getIntent().getStringExtra("allShopString");
        List<TagModel> allShopList = new Gson().fromJson(allShopString, new TypeToken<List<TagModel>>() {
        }.getType());
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        allShopTagAdapter = new AllShopTagAdapter(mPresenter, this, allShopList);
        mBinding.recycler.setAdapter(allShopTagAdapter);
        // A pull ends the refresh at once and marks load-more as exhausted again, so dragging only
        // bounces and nothing is reloaded.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        });
        mBinding.refreshLayout.setEnableOverScrollBounce(true);
        mBinding.refreshLayout.setEnableOverScrollDrag(true);
        //只能下拉   不支持上拉
        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected AllShopTagPresenter createPresenter() {
        return new AllShopTagPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_all_shop_tag_layout;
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
    public void netWorkError(int type) {

    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back icon is matched here; a click on the no-data button falls through
        // the switch and does nothing.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
        }
    }

    private void initData() {


    }
}
