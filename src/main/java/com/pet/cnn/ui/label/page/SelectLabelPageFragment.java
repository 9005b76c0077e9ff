/*
 * Shows the label picker page with three sections: recently used labels, recommended goods and
 * goods the user bought, each with its own adapter and list. initUI asks the presenter for all
 * three at once, and the presenter answers through the SelectLabelPageView callbacks below.
 * Load-more pages only the bought section: pageNo is raised before each request and compared with
 * the server's page count to stop further loading. Tapping any item passes its type, id, name and
 * image to the host activity, which onAttach requires to implement SelectLabelInterface.
 */
package com.pet.cnn.ui.label.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentSelectLabelPageBinding;
import com.pet.cnn.ui.label.SelectLabelActivity;
import com.pet.cnn.ui.label.SelectLabelInterface;
import com.pet.cnn.ui.shop.channel.GoodsModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click, item-click and refresh listener, so each handler must tell its
 * sources apart by view id or adapter class.
 */
public class SelectLabelPageFragment extends BaseFragment<FragmentSelectLabelPageBinding, SelectLabelPagePresenter> implements View.OnClickListener, SelectLabelPageView, DialogHintInterface, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * initUI reads the arguments back with getArguments() and no null check, so a fragment created
     * any other way has null arguments when initUI runs.
     */
    public static SelectLabelPageFragment getInstance(String editType) {
        Bundle bundle = new Bundle();
        bundle.putString("editType", editType);
        SelectLabelPageFragment sf = new SelectLabelPageFragment();
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * Only the value "image" is tested: it picks request type 0, and any other value, null
     * included, picks 1.
     */
    private String editType;
    /**
     * Set in initUI by casting getActivity(), so the fragment must be hosted by
     * SelectLabelActivity; it is the context for layout managers, loading and toasts.
     */
    private SelectLabelActivity activity;

    private SelectLabelPageRecentUserAdapter recentUserAdapter; //最近使用适配器
    private SelectLabelPageShopAdapter recommendShopAdapter; //推荐商品适配器
    private SelectLabelPageShopAdapter boughtAdapter; //买过的适配器


    /**
     * Starts at 1 because the first bought page arrives with the initial label info; onLoadMore
     * raises it before each request, so the first load-more asks for page 2 with 20 items.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private SelectLabelInterface selectLabelInterface; //回调通知

    /**
     * Backing lists for the three adapters; setNewData replaces an adapter's data on the initial
     * load, and addData appends to the bought adapter on each load-more.
     */
    private List<SelectLabelPageModel.ResultBean.HistoryBean> recentUserList = new ArrayList<>();
    private List<GoodsModel> recommendList = new ArrayList<>();
    private List<GoodsModel> boughtList = new ArrayList<>();

    @Override
    protected SelectLabelPagePresenter createPresenter() {
        return new SelectLabelPagePresenter(this);
    }


    /**
     * 通知
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Fails at attach time rather than later, because onItemClick calls selectLabelInterface
        // without a null check.
        if (context instanceof SelectLabelInterface) {
            selectLabelInterface = (SelectLabelInterface) context;
        } else {
            throw new IllegalStateException("Your activity must impl the callback");
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_label_page;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        editType = getArguments().getString("editType");
        activity = (SelectLabelActivity) getActivity();

        recentUserAdapter = new SelectLabelPageRecentUserAdapter(recentUserList);
        recommendShopAdapter = new SelectLabelPageShopAdapter(recommendList);
        boughtAdapter = new SelectLabelPageShopAdapter(boughtList);

        // 0 = horizontal
        mBinding.recentUserRecycler.setLayoutManager(new FeedLinearLayoutManager(activity, 0, false));
        mBinding.recommendRecycler.setLayoutManager(new FeedLinearLayoutManager(activity));
        mBinding.boughtRecycler.setLayoutManager(new FeedLinearLayoutManager(activity));

        mBinding.recentUserRecycler.setAdapter(recentUserAdapter);
        mBinding.recommendRecycler.setAdapter(recommendShopAdapter);
        mBinding.boughtRecycler.setAdapter(boughtAdapter);
        // Sends type 0 for the "image" edit type and 1 for any other; the no-data retry button in
        // onClick repeats this same choice.
        if ("image".equals(editType)) {
            mPresenter.selectLabelInfo(0);
        } else {
            mPresenter.selectLabelInfo(1);
        }

        recentUserAdapter.setOnItemClickListener(this);
        recommendShopAdapter.setOnItemClickListener(this);
        boughtAdapter.setOnItemClickListener(this);


        mBinding.recentUseDelete.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);

        // Load-more reaches onLoadMore, which fetches the next bought page.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);


    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(activity);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Type 1 only shows the toast. Type 2 means no network and type 3 means a server or data
        // error. Both end the refresh state and show the empty view only while the recommended
        // adapter holds no items.
        if (type == 1) {

        } else if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // The two error cases differ only in the description text: the network error text
            // here, the data error text below.
            if (recommendShopAdapter.getData().isEmpty()) {
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (recommendShopAdapter.getData().isEmpty()) {
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The response handler compares result.pages with this raised value to decide when the
        // last page has been reached.
        pageNo++;
        mPresenter.selectLabelBoughtInfo(pageNo, pageSize);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.recentUseDelete) {//删除最近使用
            // The recent section is hidden only once the server confirms with code 200 and
            // deleteLabelInfo is called back.
            mPresenter.deleteLabelInfo();
        } else if (id == R.id.noDataBt) {
            if ("image".equals(editType)) {
                mPresenter.selectLabelInfo(0);
            } else {
                mPresenter.selectLabelInfo(1);
            }
        }

    }


    /**
     * 标签数据回调
     *
     * @param model
     */
    @Override
    public void selectLabelInfo(SelectLabelPageModel model) {
        // On success the empty view is hidden first, then each section is filled or hidden on its
        // own.
        if (model != null && model.code == 200) {
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

            // A section is hidden when its list is null or empty; a hidden section keeps whatever
            // data its adapter held before.
            if (model.result.history == null || model.result.history.isEmpty()) {
                mBinding.recentUserRelative.setVisibility(View.GONE);
            } else {
                recentUserAdapter.setNewData(model.result.history);
                mBinding.recentUserRelative.setVisibility(View.VISIBLE);
            }

            if (model.result.recommendProduct == null || model.result.recommendProduct.isEmpty()) {
                mBinding.recommendRelative.setVisibility(View.GONE);
            } else {
                recommendShopAdapter.setNewData(model.result.recommendProduct);
                mBinding.recommendRelative.setVisibility(View.VISIBLE);
            }

            if (model.result.boughtProduct == null || model.result.boughtProduct.records == null || model.result.boughtProduct.records.isEmpty()) {
                mBinding.boughtRelative.setVisibility(View.GONE);
            } else {
                boughtAdapter.setNewData(model.result.boughtProduct.records);
                mBinding.boughtRelative.setVisibility(View.VISIBLE);
            }

            // Example: pages 1 with pageNo 1 ends loading, while pages 3 with pageNo 1 turns
            // load-more back on; missing bought data or a zero total also ends it.
            if (model.result.boughtProduct == null || model.result.boughtProduct.pages == pageNo || model.result.boughtProduct.total == 0) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.refreshLayout.setNoMoreData(false);
            }
        }
    }

    /**
     * 加载更多数据
     */
    @Override
    public void selectLabelBoughtInfo(SelectLabelBoughtModel selectLabelBoughtModel) {
        // The presenter passes null when the page had no records or the request failed, which ends
        // loading for good.
        if (selectLabelBoughtModel != null) {
            // Appends rather than replaces, so earlier bought pages stay in the list.
            boughtAdapter.addData(selectLabelBoughtModel.result.records);
            mBinding.refreshLayout.finishLoadMore();
            // Example: with 3 pages, the first load-more raises pageNo to 2 and the second to 3,
            // and that response stops further loading.
            if (selectLabelBoughtModel.result.pages == pageNo) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }


    /**
     * 删除最近使用
     *
     * @param baseData
     */
    @Override
    public void deleteLabelInfo(BaseData baseData) {
        // Null arrives when the delete request failed, and the section is then left as it was.
        if (baseData != null) {
            mBinding.recentUserRelative.setVisibility(View.GONE);
            boughtList.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called with true on resume and false on pause, so it brackets the period the fragment is
        // in the foreground.
        umPageAgent(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        umPageAgent(false);
    }

    @Override
    public void dialogCallBack(int type) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Recent-use entries report their own tag type and id, plus the product image when a
        // product is attached.
        if (adapter instanceof SelectLabelPageRecentUserAdapter) {
            SelectLabelPageRecentUserAdapter recentUserAdapter = (SelectLabelPageRecentUserAdapter) adapter;
            SelectLabelPageModel.ResultBean.HistoryBean historyBean = recentUserAdapter.getData().get(position);
            // Entries without a product pass an empty image URL.
            String imageUrl = historyBean.productModel != null ? historyBean.productModel.image : "";
            selectLabelInterface.onSelectLabel(historyBean.tagType, historyBean.tagTypeId, historyBean.tagName, imageUrl);
        } else if (adapter instanceof SelectLabelPageShopAdapter) {
            SelectLabelPageShopAdapter selectLabelPageShopAdapter = (SelectLabelPageShopAdapter) adapter;
            GoodsModel goodsModel = selectLabelPageShopAdapter.getData().get(position);
            // Goods always report tag type 1, the goods type noted on HistoryBean, with the goods
            // id, store name and image.
            selectLabelInterface.onSelectLabel(1, goodsModel.id, goodsModel.storeName, goodsModel.image);
        }
    }
}
