/*
 * Shows a paged list of one member's discussion posts inside either the own-publications screen or
 * another user's home page, and matches its empty and error visuals to whichever host it finds.
 * initData requests page 1 with the memberId argument. Each pull-up increments pageNo and asks the
 * presenter for the next page, and the presenter answers through getUserDiscuss with a model or
 * null, or through netWorkError with a failure code. EventBus events switch the member, force a
 * reload, stop the loading animations or remove a deleted post. records and the adapter's data are
 * kept in the same order, so a list index doubles as an adapter position.
 */
package com.pet.cnn.ui.user.childfragment.discuss;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentUserDiscussBinding;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.minepub.MinePubActivity;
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

public class UserDiscussFragment extends BaseFragment<FragmentUserDiscussBinding, UserDiscussPresenter> implements UserDiscussView, OnLoadMoreListener, View.OnClickListener {

    /**
     * At most one of the two host fields below is set in initUI, depending on the host activity.
     * Under any other host both stay null, so empty-state images keep the layout default and no
     * loading indicator is shown.
     */
    private Activity activity;
    private MinePubActivity minePubActivity;      //个人中心
    private UserHomePageActivity userHomePageActivity;   //他人主页

    private List<UserDiscussModel.ResultBean.RecordsBean> records;
    private UserDiscussAdapter userDiscussAdapter;

    private String userId;
    /**
     * pageNo is the page last requested and starts at 1. It is advanced before a load-more request
     * and rolled back when that request fails.
     */
    private int pageNo = 1, pageSize = 10;
    private boolean isTimeStamp = false;
    /**
     * Fixed values sent as type and isTimeStamp with every request.
     */
    private String type = "4";

    private boolean fragmentIsHide = true;   //是否隐藏

    //获取Fragment
    public Fragment getInstance(String memberId) {

        // Build the fragment through this method, because initData reads memberId from the
        // arguments set here. The instance the method is called on is left unchanged.
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        Fragment fragment = new UserDiscussFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected UserDiscussPresenter createPresenter() {
        return new UserDiscussPresenter( this );
    }

    @Override
    public void initUI() {
        // The host must be known before setNoDate runs, since it picks the empty-state image by
        // host.
        activity = getActivity();
        if (activity instanceof MinePubActivity) {      //我的发布
            minePubActivity = (MinePubActivity) activity;
        } else if (activity instanceof UserHomePageActivity) {  //他人主页
            userHomePageActivity = (UserHomePageActivity) activity;
        }

        setNoDate();

        // records starts empty and the no-data view starts hidden until the first response decides
        // which one to show.
        records = new ArrayList<>();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        userDiscussAdapter = new UserDiscussAdapter(getActivity(), records);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(userDiscussAdapter);

        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        // Only load-more is wired here. Page 1 is reloaded through events or the retry button.
        mBinding.refreshLayout.setOnLoadMoreListener(this);//上拉监听

        RecycleViewDivider itemDecoration = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        Drawable drawableH = ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge);
        // requireNonNull fails at once if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(Objects.requireNonNull(drawableH));
        mBinding.recycler.addItemDecoration(itemDecoration);
    }

    /**
     * Empty-state look: no retry button, a discussion image sized for the host, and the
     * no-discussion text.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        if (minePubActivity != null) {      //我的发布
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_discuss_big);
        } else if (userHomePageActivity != null) {  //他人主页
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_discuss_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_user_homepage_discuss_title);
    }

    /**
     * Request-failure look: retry button shown, with an error image sized for the host.
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (minePubActivity != null) {      //我的发布
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {  //他人主页
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * No-network look: the same as the failure look, but with the network-error text.
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (minePubActivity != null) {      //我的发布
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {  //他人主页
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);

    }

    @Override
    public void initData() {
        //获取传递参数
        userId = getArguments().getString("memberId");
        // Loads page 1 for the member id taken from the arguments.
        mPresenter.getUserDiscuss( userId, type, pageNo, pageSize, isTimeStamp );
    }

    /**
     * The presenter sends 2 for no network and 3 for a failed request, and type 1 gets only the
     * toast and the hidden loading indicator. For example, if page 3 fails, pageNo drops back to 2
     * so the next pull-up asks for page 3 again. A failing page 1 is not decremented.
     */
    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        //2 无网络 3 请求出错
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo--;
        }
        if (type == 1) {

        } else if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // A fresh refresh_footer view is set as the list footer on each failure.
            View inflate = View.inflate(activity, R.layout.refresh_footer, null);
            userDiscussAdapter.setFooterView(inflate);
            // The full-screen state replaces the list only when nothing has loaded yet. Otherwise
            // the rows already loaded stay visible.
            if (records.isEmpty()) {
                setNoNetWork();

                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View inflate = View.inflate(activity, R.layout.refresh_footer, null);
            userDiscussAdapter.setFooterView(inflate);
            if (records.isEmpty()) {
                setError();

                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The presenter passes null when the result or its records are missing or empty. On page 1
     * this means the member has no discussions. On a later page it marks the end of the list, so
     * load-more is disabled while pageNo stays on that empty page.
     */
    @Override
    public void getUserDiscuss(UserDiscussModel model) {
        if (pageNo == 1) {
            if (model == null) { //第一页请求没有数据
                setNoDate();

                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records.clear();
                // records and the adapter both get the response list, which keeps later index
                // lookups in records aligned with adapter positions.
                records = model.result.records;
                userDiscussAdapter.setNewData(records);//请求到了数据

                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            }

            mBinding.refreshLayout.finishRefresh(); //结束刷新
            // Re-enables load-more, which an end of list reached in an earlier listing may have
            // turned off.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                userDiscussAdapter.addData(model.result.records); //给adapter加上新的数据
                mBinding.refreshLayout.finishLoadMore();//加载完成
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();//设置之后,将不会再触发加载事件
            }

        }

    }

    @Override
    public void showLoading() {
        // Loading indicators are forwarded only to a user home page host. On the own-publications
        // screen nothing is shown.
        if (minePubActivity == null) {
            if (userHomePageActivity != null) {
                userHomePageActivity.showLoading();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (minePubActivity == null) {
            if (userHomePageActivity != null) {
                userHomePageActivity.hideLoading();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, and netWorkError rolls it back on failure.
        pageNo++;
        mPresenter.getUserDiscuss( userId, type, pageNo, pageSize, isTimeStamp );
    }

    @Override
    public void onEvent(Object o) {
        super.onEvent( o );
        // A UserModel switches the listed member and reloads from page 1. The old rows stay until
        // the page-1 response replaces them.
        if (o instanceof UserModel) {
            UserModel userModel = (UserModel) o;
            userId = userModel.id;

            pageNo = 1;
            if (mPresenter != null){
                mPresenter.getUserDiscuss( userId, type, pageNo, pageSize, isTimeStamp );
            }

        } else if ("FinishLoading".equals(o)) {
            // FinishLoading stops the refresh and load-more animations, then shows the small
            // network-error state if the list is empty, whatever the host.
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);

                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);

                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (o.equals("UserRefresh")) {
            // UserRefresh empties the list at once, before reloading page 1 for the same member.
            records.clear();
            userDiscussAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.getUserDiscuss( userId, type, pageNo, pageSize, isTimeStamp );
            }
        } else if (o instanceof DeleteArticleModel) {
            // result carries the id of the deleted post.
            DeleteArticleModel deleteArticleModel = (DeleteArticleModel) o;
            setDeleteChange(deleteArticleModel.result);
        }
    }

    @Override
    public void onClick(View v) {
        // Retry reloads page 1 only when a member id is known, but it always posts refreshUserInfo
        // so the user info is reloaded too.
        switch (v.getId()) {
            case R.id.noDataBt:
                if (!TextUtils.isEmpty(userId)) {
                    pageNo = 1;
                    if (mPresenter != null){
                        mPresenter.getUserDiscuss( userId, type, pageNo, pageSize, isTimeStamp );
                    }
                }
                EventBus.getDefault().post("refreshUserInfo");
                break;
        }
    }

    /**
     * Removes the first record whose id equals the given id, using its index in records as the
     * adapter position. It then posts DeleteArticle and switches to the empty state if no rows are
     * left. Records with a null id are skipped.
     */
    private void setDeleteChange(String title) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get( i ).id != null) {
                if (records.get( i ).id.equals( title )) {
                    userDiscussAdapter.remove(i);
                    EventBus.getDefault().post( "DeleteArticle" );

                    if (userDiscussAdapter.getData().size() == 0) {
                        setNoDate();
                        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                        mBinding.recycler.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sets likedCountText on every record whose id matches, since the loop does not stop at the
     * first match. Each matching row is rebound through setData at the same index.
     */
    public void setLikeChange(String id, String title, int position) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get( i ).id != null) {

                if (records.get( i ).id.equals( id )) {
                    UserDiscussModel.ResultBean.RecordsBean recordsBean = records.get( i );
                    recordsBean.likedCountText = title;
                    records.set( i, recordsBean);
                    userDiscussAdapter.setData( i,recordsBean );
                }
            }
        }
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
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged( hidden );

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState( outState );
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_discuss;
    }

}
