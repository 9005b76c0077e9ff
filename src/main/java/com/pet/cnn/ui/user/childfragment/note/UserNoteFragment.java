/*
 * Shows one user's notes in a two-column staggered grid backed by UserNoteAdapter and loaded page
 * by page through UserNotePresenter. Page 1 replaces the list and later pages are appended by
 * load-more; on a failed page fetch pageNo is stepped back so the next load-more asks for the same
 * page again. When the list is empty, a shared panel shows an empty, error or no-network state,
 * with an image chosen by whether the host is MinePubActivity or UserHomePageActivity. EventBus
 * events handled in onEvent switch the user, reload, end refresh, and sync likes and deletions
 * into the list.
 */
package com.pet.cnn.ui.user.childfragment.note;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentUserFeedBinding;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.minepub.MinePubActivity;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.FeedStaggeredLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserNoteFragment extends BaseFragment<FragmentUserFeedBinding, UserNotePresenter> implements UserNoteView, OnLoadMoreListener, View.OnClickListener {

    private Activity activity;
    private UserNoteAdapter userNoteAdapter;
    private String userId;
    /**
     * 1-based page index; load-more raises it before the request, and reloads reset it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isTimeStamp = true;
    private List<NoteRecommendModel.ResultBean.RecordsBean> records = new ArrayList<>();
    /**
     * Passed unchanged to every page request, like pageSize and isTimeStamp.
     */
    private int layer = 1;
    /**
     * false while a request is loading (set by showLoading), true after hideLoading; the grid's
     * touch listener reads it.
     */
    private boolean mIsRefreshing = true;
    private MinePubActivity minePubActivity;
    private UserHomePageActivity userHomePageActivity;

    /**
     * Called on an existing instance but returns a new fragment whose "memberId" argument is read
     * in initUI.
     */
    public Fragment getInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("memberId", userId);
        UserNoteFragment fragment = new UserNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UserNotePresenter createPresenter() {
        return new UserNotePresenter(this);
    }

    @Override
    public void initUI() {
        // The host must be detected before setNoDate, which picks its image from whichever host
        // field is set.
        activity = getActivity();
        if (activity instanceof MinePubActivity) {
            minePubActivity = (MinePubActivity) activity;
        } else if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        }
        setNoDate();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        // getArguments is expected to be set through getInstance; without it this call throws.
        userId = getArguments().getString("memberId");
        userNoteAdapter = new UserNoteAdapter(userId, mPresenter, getActivity(), records);
        mBinding.recycler.setLayoutManager(new FeedStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.recycler.setAdapter(userNoteAdapter);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        // Returning true consumes the touch, so while a load is running the grid ignores taps and
        // scrolls.
        mBinding.recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !mIsRefreshing;
            }
        });
    }

    /**
     * Puts the panel into its empty state without the retry button; the caller decides whether the
     * panel is shown.
     */
    private void setNoDate() {
        if (minePubActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_dynamic);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_user_homepage_note_title);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
    }

    /**
     * Same panel as the no-network state but with the error text; both show the retry button.
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (minePubActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (minePubActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void initData() {
        // Nothing is requested until a user id is known; a later UserModel event can supply one.
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.getUserNoteArticle(userId, pageNo, pageSize, layer, isTimeStamp);
        }
    }

    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Undoes the increment from onLoadMore, e.g. a failed fetch of page 3 leaves pageNo at 2
        // so the next load-more retries page 3.
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo--;
        }
        switch (type) {
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View view = View.inflate(activity, R.layout.refresh_footer, null);
                userNoteAdapter.setFooterView(view);
                // The panel replaces the grid only when nothing has been loaded; with rows already
                // shown, only the footer changes.
                if (records.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View view2 = View.inflate(activity, R.layout.refresh_footer, null);
                userNoteAdapter.setFooterView(view2);
                if (records.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void getUserNoteArticle(NoteRecommendModel noteRecommendModel) {
        if (pageNo == 1) {
            if (noteRecommendModel == null) {//無数据处理
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.userFeedRelative.setBackgroundResource(R.color.white);
            } else {
                records.clear();
                // records now points at the response list, and the same list is handed to the
                // adapter, so the like and delete helpers search the rows the adapter shows.
                records = noteRecommendModel.result.records;
                userNoteAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.userFeedRelative.setBackgroundResource(R.drawable.bg_gradual_white);
            }
            mBinding.refreshLayout.finishRefresh();
            // Reopens load-more after a reload, because an earlier page may have marked the list
            // as having no more data.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (noteRecommendModel != null) {
                userNoteAdapter.addData(noteRecommendModel.result.records);
                mBinding.refreshLayout.finishLoadMore();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {
        mIsRefreshing = false;
        // Only a UserHomePageActivity host has its loading indicator driven from here.
        if (minePubActivity == null && userHomePageActivity != null){
            userHomePageActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        mIsRefreshing = true;
        if (minePubActivity == null && userHomePageActivity != null){
            userHomePageActivity.hideLoading();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; netWorkError rolls it back if the fetch fails.
        pageNo = pageNo + 1;
        mPresenter.getUserNoteArticle(userId, pageNo, pageSize, layer, isTimeStamp);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_feed;
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        // A UserModel switches the fragment to that user and reloads from page 1.
        if (object instanceof UserModel) {
            UserModel userModel = (UserModel) object;
            userId = userModel.id;
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.getUserNoteArticle(userId, pageNo, pageSize, layer, isTimeStamp);
            }
        } else if ("FinishLoading".equals(object)) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(getActivity(), R.layout.refresh_footer, null);
            userNoteAdapter.setFooterView(view);
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (object instanceof LikeModel) {
            LikeModel likeModel = (LikeModel) object;
            setLikeChange(likeModel.result.id, likeModel.result.likedCountText, likeModel.result.status);
        } else if (object instanceof DeleteArticleModel) {
            DeleteArticleModel articleModel = (DeleteArticleModel) object;
            setDeleteChange(articleModel.result);
        } else if (object.equals("UserRefresh")) {
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.getUserNoteArticle(userId, pageNo, pageSize, layer, isTimeStamp);
            }
        }
    }

    /**
     * Removes only the first record with the matching id, using its index in records as the
     * adapter position, so both lists must stay in the same order.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                userNoteAdapter.remove(i);
                // Posted once per actual removal; nothing is posted when no record matches.
                EventBus.getDefault().post("DeleteArticle");
                if (userNoteAdapter.getData().size() == 0) {
                    setNoDate();
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.userFeedRelative.setBackgroundResource(R.color.white);
                }
                break;
            }
        }
    }

    /**
     * Updates every record with the matching id, with status 1 meaning liked, and rebinds that row
     * through the adapter.
     */
    public void setLikeChange(String id, String likedCount, int status) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                NoteRecommendModel.ResultBean.RecordsBean recordsBean = records.get(i);
                if (status == 1) {
                    recordsBean.isLiked = true;
                } else {
                    recordsBean.isLiked = false;
                }
                recordsBean.likedCountText = likedCount;
                records.set(i, recordsBean);
                userNoteAdapter.setData(i, recordsBean);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The retry button reloads page 1 when a user id is known, and posts "refreshUserInfo"
            // either way.
            case R.id.noDataBt:
                if (!TextUtils.isEmpty(userId)) {
                    pageNo = 1;
                    if (mPresenter != null) {
                        mPresenter.getUserNoteArticle(userId, pageNo, pageSize, layer, isTimeStamp);
                    }
                }
                EventBus.getDefault().post("refreshUserInfo");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
