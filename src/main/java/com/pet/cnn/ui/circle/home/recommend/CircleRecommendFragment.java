/*
 * Shows the paged recommend feed in a RecyclerView with pull-to-refresh and load-more. The
 * fragment owns pageNo and the records list. Refresh, the retry button and a "TokenRestart" event
 * reset pageNo to 1, and load-more increments it; each then calls the presenter. The presenter
 * answers through circleRecommends or netWorkError, and netWorkError steps pageNo back after a
 * failed later page. When nothing has loaded, a placeholder panel replaces the list in a no-data,
 * error or no-network variant.
 */
package com.pet.cnn.ui.circle.home.recommend;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.RecyclerCircleLayoutBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CircleRecommendFragment extends BaseFragment<RecyclerCircleLayoutBinding, CircleRecommendPresenter> implements CircleRecommendView, View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Set by casting the host in initUI, so the fragment must live in MainActivity; otherwise the
     * cast throws ClassCastException. Loading indicators are delegated to it.
     */
    private MainActivity activity;

    /**
     * One-based number of the page most recently requested.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private CircleRecommendAdapter circleRecommendAdapter;
    /**
     * Given to the adapter at construction and replaced by the response list on page 1.
     * setDeleteChange uses positions in this list as adapter positions.
     */
    private List<CircleRecommendModel.ResultBean.RecordsBean> records = new ArrayList<>();


    @Override
    protected CircleRecommendPresenter createPresenter() {
        return new CircleRecommendPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_circle_layout;
    }

    @Override
    public void initUI() {
        activity = (MainActivity) getActivity();

        // The panel starts in its no-data variant, with the retry button hidden.
        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);

        circleRecommendAdapter = new CircleRecommendAdapter(activity, records);
        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(activity));
        mBinding.childFollowRecycler.setAdapter(circleRecommendAdapter);
        RecycleViewDivider itemDecoration2 = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be resolved.
        itemDecoration2.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.childFollowRecycler.addItemDecoration(itemDecoration2);
    }


    @Override
    public void initData() {
        // The first load requests page 1, since pageNo starts at 1.
        mPresenter.circleRecommends(pageNo, pageSize);
    }

    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_big);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_child_recommend);
    }

    /**
     * Only the error and no-network variants show the retry button, whose click is handled in
     * onClick.
     */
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
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void onEvent(Object events) {
        super.onEvent(events);
        // "FinishLoading" stops both refresh indicators and attaches the refresh_footer layout as
        // the adapter footer. It then shows the error panel only if no records have loaded.
        if ("FinishLoading".equals(events)) {
            hideLoading();
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(getActivity(), R.layout.refresh_footer, null);
            circleRecommendAdapter.setFooterView(view);
            if (records.isEmpty()) {
                setError();
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (events.equals("TokenRestart")) {
            // Reloads from the first page, which also makes the presenter take a new first-page
            // visit time.
            pageNo = 1;
            mPresenter.circleRecommends(pageNo, pageSize);
        } else if (events instanceof DeleteArticleModel) {
            // Removes the row whose id matches the deleted article's result.
            setDeleteChange(((DeleteArticleModel) events).result);
        }
    }

    @Override
    public void netWorkError(int requestType) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // The presenter sends 2 for no network and 3 for a failed request while a network is
        // present. Any other value only hides loading and shows the toast.
        switch (requestType) {
            // no network
            case 2:
                // Undoes the increment from onLoadMore so that the next load-more asks for the
                // same page. For example, if page 3 fails, pageNo returns to 2 and the next
                // load-more requests 3 again. Page 1 stays at 1.
                if (pageNo > 1) pageNo--;
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View view = View.inflate(getActivity(), R.layout.refresh_footer, null);
                circleRecommendAdapter.setFooterView(view);
                if (records.isEmpty()) {
                    setNoNetWork();
                    mBinding.childFollowRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            // network available but the request failed
            case 3:
                if (pageNo > 1) pageNo--;
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View view1 = View.inflate(getActivity(), R.layout.refresh_footer, null);
                circleRecommendAdapter.setFooterView(view1);
                if (records.isEmpty()) {
                    setError();
                    mBinding.childFollowRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Retry always restarts from page 1.
        if (view.getId() == R.id.noDataBt) {
            pageNo = 1;
            mPresenter.circleRecommends(pageNo, pageSize);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        mPresenter.circleRecommends(pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.circleRecommends(pageNo, pageSize);
    }

    @Override
    public void circleRecommends(CircleRecommendModel model) {
        // Page 1 replaces the list; later pages append to it.
        if (pageNo == 1) {
            // The presenter sends null when the result, its records, or the record list is missing
            // or empty.
            if (model == null) {
                setNoDate();
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            } else {
                records.clear();
                records = model.result.records;
                circleRecommendAdapter.setNewData(records);

                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);

                // A page number equal to pages marks the last page, so load-more is closed.
                // Otherwise it is reopened, undoing an earlier no-more-data state. For example,
                // with pages=3 and pageNo=1, setNoMoreData(false) runs.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }

            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (model != null) {
                circleRecommendAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty later page is treated as the end of the data; pageNo keeps its
                // incremented value.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Scans in order for the first record with this id and skips records whose id is null. At most
     * one row is removed, and nothing happens when no record matches.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id == null) {
                continue;
            }
            if (records.get(i).id.equals(id)) {
                circleRecommendAdapter.remove(i);
                break;
            }
        }
    }
}
