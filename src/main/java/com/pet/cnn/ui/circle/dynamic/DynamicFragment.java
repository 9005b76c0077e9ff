/*
 * Shows one circle's posts as a paged load-more list, fetched in "new" or "hot" order through
 * DynamicPresenter, which answers through dynamicList or netWorkError. pageNo is the shared
 * cursor: onLoadMore advances it before requesting, the retry button and the refreshDiscuss event
 * reset it to 1, and a network or server failure steps it back. dynamicList uses pageNo == 1 to
 * choose between replacing and appending, and compares it with the result's page count to end
 * load-more. One panel serves as the empty, server-error and no-network state, switched by
 * setNoDate, setError and setNoNetWork, and delete events remove a post without refetching.
 */
package com.pet.cnn.ui.circle.dynamic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentDynamicBinding;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 圈子动态界面
 */
public class DynamicFragment extends BaseFragment<FragmentDynamicBinding, DynamicPresenter> implements DynamicView,
        View.OnClickListener, OnLoadMoreListener {

    /**
     * Starts empty and is replaced by the first page's list, which also goes to setNewData;
     * setDeleteChange looks up positions in this reference.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records;
    private DynamicAdapter dynamicAdapter;

    /**
     * 1-based cursor for the page most recently requested; pageSize stays 10 for every call.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String id;
    /**
     * Only "new" and "hot" trigger a request; any other value makes every load branch skip, so
     * nothing is fetched.
     */
    private String type;

    /**
     * The host is cast to CircleDetailActivity, so loading indicators and toasts need this
     * fragment to live in that activity.
     */
    private CircleDetailActivity activity;

    /**
     * Arguments travel in a Bundle so they survive fragment recreation; initData reads back the
     * same "id" and "type" keys.
     */
    public static Fragment getInstance(String discussId, String type) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", discussId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DynamicPresenter createPresenter() {
        return new DynamicPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initUI() {
        activity = (CircleDetailActivity) getActivity();
        // The panel is given the empty-list look and kept hidden until a response decides what to
        // show.
        setNoDate();
        records = new ArrayList<>();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        dynamicAdapter = new DynamicAdapter(records, getActivity());
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(dynamicAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        RecycleViewDivider divider = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        // requireNonNull fails at once if the divider drawable cannot be resolved.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(divider);
    }

    private void setNoDate() {
        // The empty state hides the retry button; both error states below show it.
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_discuss_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_user_homepage_discuss_title);
    }

    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void initData() {
        // Without the arguments set by getInstance, getArguments returns null and the next line
        // throws.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        //new  hot
        type = bundle.getString("type");
        if ("new".equals(type)) {
            mPresenter.dynamicNew(id, pageNo, pageSize);
        } else if ("hot".equals(type)) {
            mPresenter.dynamicHot(id, pageNo, pageSize);
        }
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    /**
     * 2 means no network and 3 a server error, as chosen by DynamicPresenter; 1 only shows the
     * toast.
     */
    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        switch (type) {
            case 1:
                break;
            case 2://无网络
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore so the next pull asks for the same page:
                // failing on page 3 leaves pageNo at 2, and the next load requests 3 again.
                if (pageNo > 1) pageNo--;
                // A new footer view is inflated and set on each failure.
                View view1 = View.inflate(getActivity(), R.layout.refresh_footer, null);
                dynamicAdapter.setFooterView(view1);
                // The full-screen panel appears only when no rows are listed; with rows on screen
                // the toast and footer are the only signs.
                if (records.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            case 3://服务器错误
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (pageNo > 1) pageNo--;
                View view2 = View.inflate(getActivity(), R.layout.refresh_footer, null);
                dynamicAdapter.setFooterView(view2);
                if (records.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Receives one page of records, or null when the presenter found none.
     */
    @Override
    public void dynamicList(DynamicListModel dynamicModel) {
        if (pageNo == 1) {
            // A null first page means the circle has no posts, so the empty panel replaces the
            // list.
            if (dynamicModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records.clear();
                // After clearing the old list the field points at the response's list, and that
                // same list goes to setNewData.
                records = dynamicModel.result.records;
                dynamicAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();

                // The last page is reached when the cursor equals pages: pages 1 closes load-more
                // at once, while pages 3 reopens it with setNoMoreData(false) after a reset to
                // page 1.
                if (dynamicModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (dynamicModel != null) {
                dynamicAdapter.addData(dynamicModel.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (dynamicModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page closes load-more; pageNo keeps its incremented value here.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry starts again at page 1, so the response replaces the list instead of
            // appending.
            case R.id.noDataBt:
                pageNo = 1;
                if ("new".equals(type)) {
                    mPresenter.dynamicNew(id, pageNo, pageSize);
                } else if ("hot".equals(type)) {
                    mPresenter.dynamicHot(id, pageNo, pageSize);
                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the call so both the request and the pageNo checks in dynamicList see
        // the new page.
        pageNo++;
        if ("new".equals(type)) {
            mPresenter.dynamicNew(id, pageNo, pageSize);
        } else if ("hot".equals(type)) {
            mPresenter.dynamicHot(id, pageNo, pageSize);
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Only the string "refreshDiscuss" matches; it reloads page 1 in the current order.
        if (event.equals("refreshDiscuss")) {
            pageNo = 1;
            if ("new".equals(type)) {
                mPresenter.dynamicNew(id, pageNo, pageSize);
            } else if ("hot".equals(type)) {
                mPresenter.dynamicHot(id, pageNo, pageSize);
            }
        } else if (event instanceof DeleteArticleModel) {
            // The result field of the delete event is matched against post ids.
            setDeleteChange(((DeleteArticleModel) event).result);
        }
    }

    /**
     * Removes only the first record whose id equals discussId; null ids are skipped and no match
     * leaves the list as it is.
     */
    private void setDeleteChange(String discussId) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(discussId)) {
                dynamicAdapter.remove(i);
                break;
            }
        }
    }
}
