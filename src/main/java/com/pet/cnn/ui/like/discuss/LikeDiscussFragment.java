/*
 * Shows a paged list of discussion posts for one member, fetched through LikeDiscussPresenter, and
 * swaps in an empty or error panel when nothing is loaded. initUI wires the recycler and adapter
 * to the shared records list. initData reads the memberId argument and requests page 1, and
 * onLoadMore requests further pages that getLikeDiscuss appends. pageNo is the shared paging
 * cursor: load-more raises it before the request and netWorkError lowers it on failure. EventBus
 * events can switch member, reset paging or remove a deleted post, and the host activity's type
 * decides the panel images and whether loading is shown.
 */
package com.pet.cnn.ui.like.discuss;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentUserLikeCollectDiscussBinding;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.like.LikeActivity;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class LikeDiscussFragment extends BaseFragment<FragmentUserLikeCollectDiscussBinding, LikeDiscussPresenter> implements LikeDiscussView, OnLoadMoreListener, View.OnClickListener {
    private LikeDiscussAdapter likeDiscussAdapter;
    /**
     * Page cursor starting at 1; a response for page 1 replaces the list, and any higher page is
     * appended to it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private Activity activity;
    /**
     * Set in initUI according to the host activity's type; under any other host both stay null, so
     * panel images are left unchanged and loading calls do nothing.
     */
    private LikeActivity likeActivity;
    private UserHomePageActivity userHomePageActivity;
    private String memberId;
    /**
     * Backing list shared with the adapter; page 1 swaps in the response's own list and later
     * pages add to whatever list is current.
     */
    private List<LikeDiscussModel.ResultBean.RecordsBean> records;
    private boolean fragmentIsHide = true;

    /**
     * Builds a separate fragment that carries memberId in its arguments, which initData reads
     * back; the instance this is called on is not touched.
     */
    public LikeDiscussFragment getInstance(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        LikeDiscussFragment fragment = new LikeDiscussFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LikeDiscussPresenter createPresenter() {
        return new LikeDiscussPresenter(this);
    }

    @Override
    public void initUI() {
        FragmentActivity currentActivity = getActivity();
        activity = currentActivity;
        if (currentActivity instanceof LikeActivity) {
            likeActivity = (LikeActivity) currentActivity;
        } else if (currentActivity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) currentActivity;
        }
        // The list must exist before the adapter is built with it below.
        records = new ArrayList<>();
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so paging is driven only by load-more.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        // Runs after the host check above because the image it picks depends on which host field
        // was set.
        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        // The panel starts hidden and is shown only by an empty response, an error or the
        // FinishLoading event.
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        likeDiscussAdapter = new LikeDiscussAdapter(getActivity(), mPresenter, records);
        mBinding.recycler.setAdapter(likeDiscussAdapter);
        RecycleViewDivider divider = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge);
        // requireNonNull throws if the drawable can't be loaded, instead of passing null to the
        // divider.
        divider.setDrawable(Objects.requireNonNull(drawable));
        mBinding.recycler.addItemDecoration(divider);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_like_collect_discuss;
    }

    @Override
    public void initData() {
        // getArguments() is null for a fragment created without arguments, so this line needs the
        // Bundle set by getInstance.
        memberId = getArguments().getString("memberId");
        mPresenter.getLikeDiscuss(memberId, pageNo, pageSize);
    }

    /**
     * Empty-state look: no retry button, the discuss image sized for the host, and a white
     * background.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        if (likeActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_discuss_big);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_discuss_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_like_discuss_title);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);
    }

    /**
     * Same as setNoNetWork except for the text; both show the retry button, whose click reloads
     * the current page.
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (likeActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (likeActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void netWorkError(int errorType) {
        hideLoading();
        // Undoes the increment made by onLoadMore, for example a failed page 3 returns pageNo to 2
        // so the next load-more asks for 3 again; page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // The presenter sends 3 when SystemUtils.checkNetWork() returns true and 2 when it returns
        // false; type 1 gets only the toast above.
        switch (errorType) {
            case 1:
                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A fresh footer view is inflated on every failure of this type and set on the
                // adapter.
                View footerView_2 = View.inflate(activity, R.layout.refresh_footer, null);
                likeDiscussAdapter.setFooterView(footerView_2);
                // The panel replaces the list only when nothing has been loaded; records already
                // shown stay visible.
                if (records.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View footerView_3 = View.inflate(activity, R.layout.refresh_footer, null);
                likeDiscussAdapter.setFooterView(footerView_3);
                if (records.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void getLikeDiscuss(LikeDiscussModel model) {
        // The presenter passes null for a missing or empty page, so on page 1 null means there is
        // nothing to show.
        if (pageNo == 1) {
            if (model == null) {
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records.clear();
                // records now refers to the response's list, and the adapter gets the same
                // reference, so later appends land in the list it displays.
                records = model.result.records;
                likeDiscussAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Reopens load-more in case an earlier page closed it with no-more-data.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                // Appends the page, then notifies only the new range, starting at records.size()
                // minus the new count plus headers: 10 existing and 10 new records with no header
                // give a start of 20 - 10 + 0 = 10 and a count of 10.
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                //recyclerView刷新指定数据
                likeDiscussAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + likeDiscussAdapter.getHeaderLayoutCount(), model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // On later pages null means an empty page, so load-more is closed; pageNo keeps
                // its advanced value.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading is forwarded only to a UserHomePageActivity host; under LikeActivity or any
        // other host nothing is shown.
        if (likeActivity == null) {
            if (userHomePageActivity != null) {
                userHomePageActivity.showLoading();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (likeActivity == null) {
            if (userHomePageActivity != null) {
                userHomePageActivity.hideLoading();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo advances before the request; netWorkError steps it back if the request fails.
        pageNo++;
        mPresenter.getLikeDiscuss(memberId, pageNo, pageSize);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof UserModel) {
            // A UserModel switches the list to that member and restarts at page 1; the null check
            // skips the request when no presenter exists yet.
            memberId = ((UserModel) event).id;
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.getLikeDiscuss(memberId, pageNo, pageSize);
            }
        } else if ("FinishLoading".equals(event)) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (event.equals("UserRefresh")) {
            // Clears the list and reloads page 1 for the current memberId.
            records.clear();
            likeDiscussAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.getLikeDiscuss(memberId, pageNo, pageSize);
            }
        } else if (event instanceof DeleteArticleModel) {
            setDeleteChange(((DeleteArticleModel) event).result);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noDataBt:
                // Retries with the current pageNo, which is still 1 unless pages were loaded, and
                // asks listeners to refresh user info.
                mPresenter.getLikeDiscuss(memberId, pageNo, pageSize);
                EventBus.getDefault().post("refreshUserInfo");
                break;
            default:
                break;
        }
    }

    /**
     * Removes only the first record whose id matches and posts "DeleteArticle" only when one was
     * found.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                likeDiscussAdapter.remove(i);
                EventBus.getDefault().post("DeleteArticle");
                break;
            }
        }
    }

    /**
     * Updates likedCountText on every record with a matching id, not just the first; set writes
     * the same object back before the adapter row is updated.
     */
    public void setLikeChange(String id, String num, int status) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                LikeDiscussModel.ResultBean.RecordsBean bean = records.get(i);
                bean.likedCountText = num;
                records.set(i, bean);
                likeDiscussAdapter.setData(i, bean);
            }
        }
    }

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
