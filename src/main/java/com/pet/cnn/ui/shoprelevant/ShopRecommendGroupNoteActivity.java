/*
 * Shows notes linked to one product in a two-column staggered grid, loaded 20 at a time with
 * pull-to-refresh and load-more. The product id comes from the intent. Every request goes through
 * ShopRecommendGroupNotePresenter with the current pageNo, and the presenter answers through
 * shopRecommendGroupNote or netWorkError. Page 1 replaces the list and later pages append to it.
 * pageNo is shared state that load-more, refresh, retry and failure all move. The empty/error
 * panel and the grid trade visibility depending on whether anything has loaded.
 */
package com.pet.cnn.ui.shoprelevant;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityShopRecommendGroupNoteBinding;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.FeedStaggeredLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopRecommendGroupNoteActivity extends BaseActivity<ActivityShopRecommendGroupNoteBinding, ShopRecommendGroupNotePresenter>
        implements ShopRecommendGroupNoteView, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Backing list for the grid; the adapter is built around it, and a page-1 response replaces it
     * with the server's list.
     */
    private List<NoteRecommendModel.ResultBean.RecordsBean> records = new ArrayList<>();

    private ShopRecommendGroupNoteAdapter shopRecommendGroupNoteAdapter;
    /**
     * 1-based page of the most recent request.
     */
    private int pageNo = 1;
    private int pageSize = 20;//数据加载个数

    private int productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);

        mBinding.includeToolbar.titleName.setText("种草团");
        // Requires a "productId" extra holding a decimal integer string; a missing or non-numeric
        // value makes parseInt throw, so onCreate fails.
        productId = Integer.parseInt(getIntent().getStringExtra("productId"));

        // Prepares the empty-result look now, so the panel is ready if page 1 comes back null.
        setNoDate();

        mBinding.recycler.setLayoutManager(new FeedStaggeredLayoutManager(2, OrientationHelper.VERTICAL));
        shopRecommendGroupNoteAdapter = new ShopRecommendGroupNoteAdapter(mPresenter, this, records);
        mBinding.recycler.setAdapter(shopRecommendGroupNoteAdapter);
    }

    private void initData() {
        mPresenter.shopRecommendGroupNote(pageNo, pageSize, productId);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_shop_recommend_group_note;
    }

    @Override
    protected ShopRecommendGroupNotePresenter createPresenter() {
        return new ShopRecommendGroupNotePresenter(this);
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_newly_fans);
        // The retry button is hidden for a plain empty result; only the error cases in
        // netWorkError show it.
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_shop_recommend_group_note_title);
    }

    @Override
    public void netWorkError(int id) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Code 1 only shows the toast. Codes 2 and 3 undo the page step and stop both spinners,
        // and differ only in the text shown when nothing is loaded.
        switch (id) {
            case 1:
                break;
            case 2:
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, a failure on page 3 leaves pageNo at 2.
                if (pageNo > 1) pageNo -= 1;
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // The error panel with its retry button replaces the grid only when no records are
                // shown; otherwise the notes already loaded stay visible.
                if (records.isEmpty()) {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3:
                if (pageNo > 1) pageNo -= 1;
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
    public void shopRecommendGroupNote(NoteRecommendModel result) {
        // pageNo still holds the requested page here, so it decides between replacing and
        // appending.
        if (pageNo == 1) {
            if (result == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                // The list object itself is swapped, so later appends go to the list handed to
                // setNewData.
                records = result.result.records;
                shopRecommendGroupNoteAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                // When the reported page count equals this page, load-more is closed. Otherwise it
                // is reopened, for example on a refresh after the list had reached its end.
                if (result.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (result != null) {
                // Appending to records and then notifying the adapter relies on the adapter
                // showing this same list object.
                for (int i = 0; i < result.result.records.size(); i++) {
                    records.add(result.result.records.get(i));
                }
                // The start position is the first new record, shifted past any header views: 20
                // existing records, 20 new ones and no header give an insert at position 20 of 20
                // items.
                shopRecommendGroupNoteAdapter.notifyItemRangeInserted(records.size() - result.result.records.size() + shopRecommendGroupNoteAdapter.getHeaderLayoutCount(), result.result.records.size());
                mBinding.refreshLayout.finishLoadMore();

                if (result.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null response for a later page is treated as the end of the list.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    //加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request, and a failed request steps it back in netWorkError.
        pageNo += 1;
        mPresenter.shopRecommendGroupNote(pageNo, pageSize, productId);
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the response take the replace path, which also reopens load-more.
        pageNo = 1;
        mPresenter.shopRecommendGroupNote(pageNo, pageSize, productId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.noDataBt:
                // The retry button restarts from the first page, as a refresh does.
                pageNo = 1;
                mPresenter.shopRecommendGroupNote(pageNo, pageSize, productId);
                break;
        }
    }
}
