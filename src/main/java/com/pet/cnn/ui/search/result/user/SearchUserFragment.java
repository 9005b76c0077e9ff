/*
 * Shows paged user search results for the keyword stored in the fragment arguments. Requests go
 * through SearchUserPresenter, and pageNo is the shared page counter. Refresh, retry and login set
 * it back to 1, load-more raises it by one, and a failed search lowers it by one again. Each page
 * arrives in searchUser, which replaces the list for page 1 and appends to it for later pages.
 * Follow changes come back as FollowModel events and block changes through LiveDataManager. Both
 * update the matching records in place and redraw their rows.
 */
package com.pet.cnn.ui.search.result.user;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.RecyclerLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户搜索结果
 */
public class SearchUserFragment extends BaseFragment<RecyclerLayoutBinding, SearchUserPresenter> implements SearchUserView,
        OnRefreshListener, OnRefreshLoadMoreListener, View.OnClickListener {

    private SearchActivity searchActivity;
    private SearchUserAdapter searchUserAdapter;
    private String searchContent;
    /**
     * One-based index of the page last requested; every request path reads it.
     */
    private int pageNo = 1;
    /**
     * Fixed page size sent with every search request.
     */
    private int pageSize = 10;
    private String appUserId;
    /**
     * The records shown by the adapter. Block and follow updates search this list by user id.
     */
    private List<SearchUserModel.ResultBean.RecordsBean> records = new ArrayList<>();

    /**
     * Creates a new fragment rather than configuring this one. The keyword travels in the
     * arguments bundle under "searchContent", where initUI reads it back.
     */
    synchronized public Fragment getInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        SearchUserFragment searchUserFragment = new SearchUserFragment();
        searchUserFragment.setArguments(bundle);
        return searchUserFragment;
    }

    @Override
    protected SearchUserPresenter createPresenter() {
        return new SearchUserPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.recycler_layout;
    }

    @Override
    public void initUI() {
        // The host must be a SearchActivity. Loading indicators and toasts go through it.
        searchActivity = (SearchActivity) getActivity();
        appUserId = SPUtil.getString("id");
        searchContent = getArguments().getString("searchContent");
        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.childFollowRecycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        searchUserAdapter = new SearchUserAdapter(appUserId, mPresenter, getActivity(), records);
        mBinding.childFollowRecycler.setAdapter(searchUserAdapter);
        //监听拉黑状态变化
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData balckListStatus) {
                String memberId = balckListStatus.getMemberId();
                for (int i = 0; i < records.size(); i++) {
                    SearchUserModel.ResultBean.RecordsBean bean = records.get(i);
                    if (memberId.equals(bean.id)) {
                        bean.isPullBlack = balckListStatus.isInBlackList();
                        if (bean.isPullBlack && bean.followStatus != 0) {
                            bean.followStatus = 0;
                            FollowModel followModel = new FollowModel();
                            FollowModel.ResultBean resultBean = new FollowModel.ResultBean();
                            resultBean.followStatus = bean.followStatus;
                            resultBean.isEachFollow = bean.isEachFollow;
                            followModel.result = resultBean;
                            followModel.id = bean.id;
                            EventBus.getDefault().post(followModel);
                        }
                        searchUserAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
    }

    /**
     * Restores the empty-search placeholder: its image, its text and a white background, with the
     * retry button hidden. It runs on init and on an empty first page, which also undoes the
     * network-error image and text.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_user);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_date_search_user);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    @Override
    public void initData() {
        // Clears the list and requests the current pageNo. A LoginModel event sets pageNo back to
        // 1 first, so after login the search reloads from the first page.
        if (mPresenter != null) {
            records.clear();
            mPresenter.searchUser(searchContent, pageNo, pageSize, 4);
        }
    }

    /**
     * Type 1 only shows a toast. Types 2 and 3 also undo the page step, so a failed load-more of
     * page 3 sets pageNo back to 2 and the next pull asks for page 3 again. Both stop the refresh
     * and load-more animations and, when no records are shown, swap the list for an error
     * placeholder with a retry button. Type 2 uses the network-error text. Type 3 shows no toast,
     * sets a footer and uses the data-error text.
     */
    @Override
    public void netWorkError(int errorType) {
        if (errorType == 1) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
        } else if (errorType == 2) {
            ToastUtil.showAnimToast(searchActivity, "网络连接出错~");
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (errorType == 3) {
            if (pageNo > 1) {
                pageNo--;
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View footerView = View.inflate(getActivity(), R.layout.refresh_footer, null);
            searchUserAdapter.setFooterView(footerView);
            if (records.isEmpty()) {
                mBinding.childFollowRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
        }
    }

    /**
     * A FollowModel updates the matching rows. A LoginModel sends the search back to page 1,
     * because follow and block state depend on the logged-in user.
     */
    @Subscribe
    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        if (o instanceof FollowModel) {
            FollowModel followModel = (FollowModel) o;
            setFollowChange(followModel.id, followModel);
        } else if (o instanceof LoginModel) {
            pageNo = 1;
            initData();
        }
    }

    @Override
    public void showLoading() {
        searchActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        searchActivity.hideLoading();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always reloads the first page.
        pageNo = 1;
        mPresenter.searchUser(searchContent, pageNo, pageSize, 4);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page; the page number is lowered again if the request fails.
        pageNo++;
        mPresenter.searchUser(searchContent, pageNo, pageSize, 4);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The retry button on the error placeholder repeats the search from page 1.
            case R.id.noDataBt:
                pageNo = 1;
                mPresenter.searchUser(searchContent, pageNo, pageSize, 4);
                break;
            default:
                break;
        }
    }

    /**
     * The presenter passes null when a page has no records. On page 1, null shows the empty
     * placeholder. Otherwise the server's list replaces records and is handed to the adapter
     * through setNewData. On later pages new records are appended, and the inserted range starts
     * after the existing rows plus any header. For example, 10 rows, no header and 10 new records
     * notify an insert at position 10 with a count of 10. A null later page ends load-more.
     */
    @Override
    public void searchUser(SearchUserModel searchUserModel) {
        if (pageNo == 1) {
            if (searchUserModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.childFollowRecycler.setVisibility(View.GONE);
            } else {
                records.clear();
                this.records = searchUserModel.result.records;
                searchUserAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                // When pages equals the current page, load-more is switched off. For example, a
                // one-page result with pageNo 1 ends load-more at once; otherwise it is turned
                // back on.
                if (searchUserModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (searchUserModel != null) {
                for (int i = 0; i < searchUserModel.result.records.size(); i++) {
                    records.add(searchUserModel.result.records.get(i));
                }
                searchUserAdapter.notifyItemRangeInserted(records.size() - searchUserModel.result.records.size() + searchUserAdapter.getHeaderLayoutCount(), searchUserModel.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
                if (searchUserModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Copies followStatus and isEachFollow from the event into every record whose id matches, then
     * refreshes each of those rows through setData.
     */
    public void setFollowChange(String userId, FollowModel followModel) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(userId)) {
                SearchUserModel.ResultBean.RecordsBean bean = records.get(i);
                bean.followStatus = followModel.result.followStatus;
                bean.isEachFollow = followModel.result.isEachFollow;
                records.set(i, bean);
                searchUserAdapter.setData(i, bean);
            }
        }
    }
}
