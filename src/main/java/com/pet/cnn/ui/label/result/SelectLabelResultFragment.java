/*
 * Shows goods that match a label search term in a paged list and reports the user's pick to the
 * host activity through SelectLabelInterface. initUI reads the term and edit mode from the
 * arguments, builds the adapter over records and asks the presenter for page 1. The presenter
 * answers through searchLabelInfo or netWorkError. pageNo is shared state: onRefresh resets it to
 * 1, onLoadMore raises it before asking, and failures roll it back so the same page is asked for
 * again. In "image" mode a header row also offers the typed text itself as a label.
 */
package com.pet.cnn.ui.label.result;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentSelectLabelResultBinding;
import com.pet.cnn.databinding.HeaderSelectShopLabelBinding;
import com.pet.cnn.ui.label.SelectLabelActivity;
import com.pet.cnn.ui.label.SelectLabelInterface;
import com.pet.cnn.ui.label.page.SelectLabelPageShopAdapter;
import com.pet.cnn.ui.shop.channel.GoodsModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.StringUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLabelResultFragment extends BaseFragment<FragmentSelectLabelResultBinding, SelectLabelResultPresenter> implements View.OnClickListener, SelectLabelResultView, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private SelectLabelInterface selectLabelInterface;
    private String searchContent, editType;
    private SelectLabelPageShopAdapter selectLabelPageShopAdapter;
    private HeaderSelectShopLabelBinding headerSelectShopLabelBinding;
    private SelectLabelActivity activity;
    /**
     * Backing list for the adapter and for item lookups by position. It is replaced by the
     * response list on page 1 and appended to on later pages.
     */
    private List<GoodsModel> records = new ArrayList<>();

    /**
     * 1-based page that the next request asks for.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * initUI reads both values back from these arguments, so a fragment built without this factory
     * has null arguments there.
     */
    public static SelectLabelResultFragment getInstance(String searchContent, String editType) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        bundle.putString("editType", editType);
        SelectLabelResultFragment fragment = new SelectLabelResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SelectLabelResultPresenter createPresenter() {
        return new SelectLabelResultPresenter(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SelectLabelInterface) {
            selectLabelInterface = (SelectLabelInterface) activity;
        } else {
            throw new IllegalStateException("Your activity must impl the callback");
        }
    }

    @Override
    public void initUI() {
        searchContent = getArguments().getString("searchContent");
        editType = getArguments().getString("editType");
        // The cast assumes the host is SelectLabelActivity. It serves as context for the layout
        // manager, the loading dialog and the toasts.
        activity = (SelectLabelActivity) getActivity();
        SystemUtils.hideKeyboard(mBinding.recycler);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(activity));
        selectLabelPageShopAdapter = new SelectLabelPageShopAdapter(records);
        mBinding.recycler.setAdapter(selectLabelPageShopAdapter);

        // Only in image mode is a header added above the goods. It lets the search text itself be
        // chosen as a label.
        if ("image".equals(editType)) {
            Activity mActivity = getActivity();
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            headerSelectShopLabelBinding = DataBindingUtil.inflate(inflater, R.layout.header_select_shop_label, null, false);
            selectLabelPageShopAdapter.addHeaderView(headerSelectShopLabelBinding.getRoot());
            // The header shows the term cut by subStr with 20. The header click later sends this
            // displayed text, not the full searchContent.
            String sumText = StringUtils.subStr(searchContent, 20);
            Log.e("TAG", "sumText ： " + sumText);
            headerSelectShopLabelBinding.headerSelectShopLabelName.setText(sumText);
            headerSelectShopLabelBinding.headerSelectShopLabelOut.setOnClickListener(this);
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        selectLabelPageShopAdapter.setOnItemClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mPresenter.searchLabelInfo(pageNo, pageSize, searchContent);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_label_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(activity);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    /**
     * 2是无网络  3是有网络时请求出错
     *
     * @param errorCode
     */
    @Override
    public void netWorkError(int errorCode) {
        // Code 1 only shows a toast. Codes 2 and 3 also stop both spinners, undo the page step,
        // set the refresh footer and, when nothing has loaded, swap the list for an error panel
        // with a retry button.
        if (errorCode == 1) {
            ToastUtil.showAnimToast(activity, "网络连接出错~");
            return;
        } else if (errorCode == 2) {
            ToastUtil.showAnimToast(activity, "网络连接出错~");
            // Undoes the increment from onLoadMore: a failed request for page 3 leaves pageNo at
            // 2, so the next load-more asks for 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            selectLabelPageShopAdapter.setFooterView(footerView);

            // The panel replaces the list only when it is empty, so items already loaded stay
            // visible after a failed load-more.
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
            return;
        } else if (errorCode == 3) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            selectLabelPageShopAdapter.setFooterView(footerView);

            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
            return;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A header click reports type 0 with no id or image, carrying only the shown text.
        if (id == R.id.headerSelectShopLabelOut) {
            String content = headerSelectShopLabelBinding.headerSelectShopLabelName.getText().toString();
            selectLabelInterface.onSelectLabel(0, 0, content, "");
        } else if (id == R.id.noDataBt) {
            mPresenter.searchLabelInfo(pageNo, pageSize, searchContent);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A goods row reports type 1 with that item's id, store name and image.
        GoodsModel bean = records.get(position);
        selectLabelInterface.onSelectLabel(1, bean.id, bean.storeName, bean.image);

    }

    /**
     * Switches the shared no-data panel from its error look to the empty-result look and hides the
     * retry button used by the error state.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_shop_big);
        mBinding.includeNoData.noDataDes1.setText("未搜索到相关商品");
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
    }

    @Override
    public void searchLabelInfo(SelectLabelResultModel resultModel) {
        // A null resultModel means the presenter found no records. Page 1 results replace the
        // list, while later pages are appended.
        if (pageNo == 1) {
            if (resultModel == null) {
                if (!"image".equals(editType)) {
                    setNoDate();
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.recycler.setVisibility(View.GONE);
                } else {
                    // In image mode the list and its header stay visible even with no goods; only
                    // load-more is closed off.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                records.clear();
                // The response list becomes records and is handed to setNewData, so later pages
                // append to it and are announced with notifyItemRangeInserted.
                records = resultModel.result.records;
                selectLabelPageShopAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                // The last page closes load-more. For example, pages 1 with pageNo 1 means there
                // is nothing more, while pages 3 re-enables loading after an earlier refresh had
                // disabled it.
                if (resultModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (resultModel != null) {
                // Appends the new page to records.
                for (int i = 0; i < resultModel.result.records.size(); i++) {
                    records.add(resultModel.result.records.get(i));
                }
                // The start index counts the header rows. For example, with one header, 20 old and
                // 20 new records: 40 - 20 + 1 = 21.
                selectLabelPageShopAdapter.notifyItemRangeInserted(records.size() - resultModel.result.records.size() + selectLabelPageShopAdapter.getHeaderLayoutCount(), resultModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();

                if (resultModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

            } else {
                // An empty later page ends loading, and pageNo stays on that empty page.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request; netWorkError lowers it again if the
        // request fails.
        pageNo++;
        mPresenter.searchLabelInfo(pageNo, pageSize, searchContent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, and page-1 handling then replaces records.
        pageNo = 1;
        mPresenter.searchLabelInfo(pageNo, pageSize, searchContent);
    }
}
