/*
 * Shows a paged list of recommended users to follow, with an entry point into a contacts-based
 * friend list. onCreate builds FollowUserAllAdapter over a list and requests page 1 through the
 * presenter. followUserAll then either replaces the adapter data (refresh) or appends to it (load
 * more), and netWorkError rolls the page back and shows an error layout when nothing is loaded.
 * pageNo and isLoadMore are shared between the refresh callbacks and the result callbacks, so each
 * request sets them before calling getFollowAll. Rows are removed by the block LiveData observer
 * and by delRecommend, and follow changes come back through EventBus in onEvent.
 */
package com.pet.cnn.ui.followAll.circle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseResultModel;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.databinding.ActivityFollowLayoutBinding;
import com.pet.cnn.ui.followAll.contact.ContactUserAllActivity;
import com.pet.cnn.ui.followAll.contact.DeleteRecommendItem;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;
import com.pet.cnn.util.ContactUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FollowUserAllActivity extends BaseActivity<ActivityFollowLayoutBinding, FollowUserAllPresenter>
        implements FollowUserAllView, View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Array handed to requestPermission; set in onCreate to hold only READ_CONTACTS.
     */
    private String[] contactP;

    private int followPage;

    private FollowUserAllAdapter fansAdapter;
    /**
     * Passed to the adapter at construction, but followUserAll reassigns it to each response's
     * page, so afterwards it holds the latest page rather than everything shown.
     */
    private List<RecommendFollowModel.ResultBean> result;

    /**
     * One-based page index: onLoadMore increments it, onRefresh and reportMailListSuccess reset it
     * to 1, and netWorkError decrements it after a failed load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * True only between onLoadMore and the matching result or error callback; it decides append
     * versus replace, and both callbacks clear it.
     */
    private boolean isLoadMore = false;
    /**
     * Starts from the "mailCount" intent extra, then is replaced by the first item's mailCount
     * whenever page 1 returns data.
     */
    private int mMailCount;
    private String fromWhat;
    /**
     * Set when the user is sent to the app's system settings from the denied-permission dialog, so
     * onResume can continue the contacts flow on return.
     */
    private boolean isStartSetting;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_follow_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator stays up until followUserAll calls LoadingUtil.hideDismiss.
        LoadingUtil.showLoading(this);
        result = new ArrayList<>();
        contactP = new String[]{Manifest.permission.READ_CONTACTS};
        Intent intent = getIntent();
        followPage = intent.getIntExtra("followPage", 0);
        mMailCount = intent.getIntExtra("mailCount", 0);
        fromWhat = intent.getStringExtra("fromWhat");
        mBinding.includeToolbar.titleName.setText("可能感兴趣的人");
        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.recycler.setLayoutManager(new FeedLinearLayoutManager(this));
        // The adapter gets the presenter directly, so row clicks issue follow and delete requests
        // without going through this activity.
        fansAdapter = new FollowUserAllAdapter(mPresenter, this, result);
        mBinding.recycler.setAdapter(fansAdapter);
        // First request: page 1 with 20 items per page.
        mPresenter.getFollowAll(pageNo, pageSize);
        mBinding.llContactList.setOnClickListener(this);

        // Removes every row belonging to a blocked member. The loop runs from the end so remove(i)
        // never shifts rows not yet checked: with 3 rows matching at 0 and 2, it removes 2 and
        // then 0.
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {

            @Override
            public void onChanged(PullBlackData data) {
                String memberId = data.getMemberId();
                if (null != fansAdapter) {
                    for (int i = fansAdapter.getData().size() - 1; i >= 0; i--) {
                        if (memberId.equals(fansAdapter.getData().get(i).id)) {
                            fansAdapter.remove(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the friend count only when it is positive and contacts permission is granted, for
     * example 5 becomes "5位好友"; otherwise it shows the fallback label.
     */
    private void setMailCount() {
        if (mMailCount > 0) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                mBinding.tvFriendsCount.setText(String.format("%d位好友", mMailCount));
            } else {
                mBinding.tvFriendsCount.setText("寻找好友");
            }
        } else {
            mBinding.tvFriendsCount.setText("寻找好友");
        }
    }

    /**
     * Puts the empty-state view into its no-data form with the retry button hidden. It runs on
     * create and before each full refresh replaces the list.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText("What！竟然没有粉丝");
        mBinding.includeNoData.noDataDes1.setText("悄悄告诉你，晒出小主会获得更多关注");
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_newly_fans);
    }

    /**
     * Makes every part of the empty-state view visible with the error image and generic error
     * text, so the retry button is reachable.
     */
    private void setError() {
        mBinding.includeNoData.noDataImg.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataDes1.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    @Override
    protected FollowUserAllPresenter createPresenter() {
        return new FollowUserAllPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * After a failed load-more, pageNo is rolled back so the next pull asks for the same page
     * again: a failure at page 3 leaves pageNo at 2. Statuses 2 and 3 both toast and stop the
     * refresh indicators, and they swap the list for the error layout only when nothing is loaded.
     * Status 3 uses setError's generic text and status 2 the network-error text. Any other status
     * only rolls back and clears the flag.
     */
    @Override
    public void netWorkError(int status) {
        hideLoading();
        if (isLoadMore && pageNo > 1) {
            pageNo--;
        }
        isLoadMore = false;
        if (status == 3) {
            ToastUtil.showAnimToast(this, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (result.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (status == 2) {
            ToastUtil.showAnimToast(this, "网络连接出错~");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (result.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }
    }

    /**
     * The adapter posts follow results on EventBus with their id filled in, and they arrive here
     * so the matching rows can update their follow button.
     */
    @Override
    @Subscribe
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof FollowModel) {
            FollowModel followModel = (FollowModel) event;
            fansAdapter.setFollowChange(followModel.id, followModel);
        }
    }

    /**
     * On success the first row with this id is removed and DeleteRecommendItem is broadcast so
     * other subscribers can drop the same member. A failure toasts the server message, and a null
     * result toasts a generic error.
     */
    @Override
    public void delRecommend(BaseResultModel result, String memberId) {
        if (result != null) {
            if (result.success) {
                deleteItem(memberId);
                EventBus.getDefault().post(new DeleteRecommendItem(memberId));
            } else {
                ToastUtil.showAnimToast(PetStringUtils.getStringIfEmpty(result.message));
            }
        } else {
            ToastUtil.showAnimToast("未知错误");

        }
    }

    /**
     * Stops at the first match, unlike the block observer, which removes every match.
     */
    private void deleteItem(String memberId) {
        for (int i = 0; i < fansAdapter.getData().size(); i++) {
            if (fansAdapter.getData().get(i).id.equals(memberId)) {
                fansAdapter.remove(i);
                break;
            }
        }
    }

    /**
     * A null response shows the empty layout. A non-null response shows the list, and on page 1
     * with data it refreshes the friend count from the first item.
     */
    @Override
    public void followUserAll(RecommendFollowModel models) {
        LoadingUtil.hideDismiss();
        if (models == null) {
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
        } else {
            result = models.result;
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            mBinding.recycler.setVisibility(View.VISIBLE);
            if (pageNo == 1 && result != null && !result.isEmpty()) {
                mMailCount = result.get(0).mailCount;
                setMailCount();
            }
        }
        // Load-more appends the new page to the adapter. Otherwise the adapter's data is replaced,
        // which is what makes pull-to-refresh drop older pages.
        if (isLoadMore) {
            if (models != null) {
                result = models.result;
                fansAdapter.addData(result);
            }
            mBinding.refreshLayout.finishLoadMore();
        } else {
            setNoDate();
            fansAdapter.setNewData(result);
            mBinding.refreshLayout.finishRefresh();
        }
        // Cleared here so the next response counts as a refresh unless onLoadMore sets the flag
        // again.
        isLoadMore = false;
    }

    /**
     * noDataBt retries the current pageNo, and llContactList starts the contacts flow.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                // falls through to reload
            case R.id.noDataBt:
                mPresenter.getFollowAll(pageNo, pageSize);
                break;
            case R.id.llContactList:
                checkContactsPermission();
                break;
        }
    }

    /**
     * After the contact upload succeeds, this waits 500 ms on the app's global handler, opens the
     * contact list, and reloads page 1 here as a refresh.
     */
    @Override
    public void reportMailListSuccess() {
        FeedApp.mContext.getGlobalHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(FollowUserAllActivity.this, ContactUserAllActivity.class));
                isLoadMore = false;
                pageNo = 1;
                mPresenter.getFollowAll(pageNo, pageSize);
            }
        }, 500);
    }

    /**
     * Without READ_CONTACTS it asks for the permission. With it, ContactUtils.isOutOfReportTime
     * decides whether to run startLoadContactList again or open the contact list directly.
     */
    private void checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(contactP);
        } else {
            boolean outOfReportTime = ContactUtils.isOutOfReportTime();
            if (outOfReportTime) {
                startLoadContactList();
            } else {
                startActivity(new Intent(this, ContactUserAllActivity.class));
            }
        }
    }

    /**
     * The page is incremented before the request (1 becomes 2); netWorkError undoes the increment
     * if the request fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        isLoadMore = true;
        mPresenter.getFollowAll(pageNo, pageSize);
    }

    /**
     * Starts again from page 1 in replace mode.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        isLoadMore = false;
        mPresenter.getFollowAll(pageNo, pageSize);
    }

    /**
     * When returning from settings, it continues only if the permission is now granted. Otherwise
     * the flag stays set, so a later resume checks again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isStartSetting) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                startLoadContactList();
                isStartSetting = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The rationale step proceeds at once without showing anything. A grant runs
     * startLoadContactList. A permanent denial shows a dialog leading to settings, and any other
     * denial is only logged.
     */
    private void requestPermission(String[] permissions) {
        AndPermission.with(this)
                .runtime().permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PetLogs.debug("用户给权限");
                        startLoadContactList();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (AndPermission.hasAlwaysDeniedPermission(FollowUserAllActivity.this, data)) {
                            // 这些权限被用户总是拒绝。
                            DialogUtil.showPermissionSettingDialog(FollowUserAllActivity.this,
                                    "通讯录权限申请",
                                    "请在“设置-应用程序-宠年年-权限”中打开启读取联系人权限，开启后你可以使用通讯录好友功能",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            isStartSetting = true;
                                            // Opens the app's permission settings with request
                                            // code 0; the flow continues in onResume rather than
                                            // in a result callback.
                                            AndPermission.with(FollowUserAllActivity.this).runtime().setting().start(0);
                                        }
                                    });
                            return;
                        }
                        PetLogs.debug("用户拒绝权限");
                    }
                })
                .start();
    }
}
