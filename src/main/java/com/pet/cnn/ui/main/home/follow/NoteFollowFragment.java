/*
 * Runs the follow feed of the home screen: a two-column staggered list of posts under two header
 * views, a sideways strip of recommended users and a strip of joined circles. Loading runs in a
 * fixed chain. A refresh or retry asks the presenter for recommended users and circles, and the
 * recommended-user callback then resets to page 1 and requests the post feed, so the feed always
 * follows the header. Posts live in records and recommended users in headerListBackup, from which
 * headerList is rebuilt with a trailing "more" tile. EventBus events and a blacklist LiveData keep
 * follow, like, delete and publish changes in step, and helper methods switch between full-page
 * empty, in-list empty, error and normal views.
 */
package com.pet.cnn.ui.main.home.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.BaseResultModel;
import com.pet.cnn.databinding.FollowHeaderNoteCircleLayoutBinding;
import com.pet.cnn.databinding.FollowHeaderNoteUserLayoutBinding;
import com.pet.cnn.databinding.HomeFollowRecyclerLayoutBinding;
import com.pet.cnn.ui.circle.home.CircleHomeActivity;
import com.pet.cnn.ui.followAll.contact.DeleteRecommendItem;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FeedStaggeredLayoutManager;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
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
 * 首页-关注-最新子页面
 */
public class NoteFollowFragment extends BaseFragment<HomeFollowRecyclerLayoutBinding, NoteFollowPresenter>
        implements NoteFollowView, View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Cast in initUI; the loading overlay and the toasts go through it, so the fragment relies on
     * being hosted in MainActivity.
     */
    private MainActivity activity;

    /**
     * Feed page last requested. Every full reload resets it to 1, onLoadMore adds one, and
     * netWorkError takes that one back when a later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    // list
    private NoteFollowAdapter noteFollowAdapter;
    /**
     * Posts shown in the feed. Page 1 replaces this list and later pages append to it; like and
     * delete events search it by id.
     */
    private List<NoteRecommendModel.ResultBean.RecordsBean> records = new ArrayList<>();
    private HomeFollowHeaderAdapter homeFollowHeaderAdapter;

    // 推荐关注表头
    private FollowHeaderNoteUserLayoutBinding followHeaderNoteBinding;
    private FollowHeaderNoteCircleLayoutBinding followHeaderCircleBinding;
    private View followNoteHeader;
    private View followCircleHeader;
    /**
     * What the recommended-user strip shows: at most 13 entries cut from headerListBackup, with
     * the last three folded into a "more" tile.
     */
    private List<RecommendFollowModel.ResultBean> headerList = new ArrayList<>();
    /**
     * Full recommended-user list from the last response. Deletions edit this list, and headerList
     * is then rebuilt from it.
     */
    private List<RecommendFollowModel.ResultBean> headerListBackup = new ArrayList<>();
    /**
     * Taken from the first recommended user and handed to the header adapter; an empty response
     * leaves the previous value.
     */
    private int mMailCount = 0;


    // 我的社团表头
    private List<NoteHomeCircleModel.ResultBean.HomeCircleListBean> headerCircleList = new ArrayList<>();
    private NoteHomeCircleAdapter noteHomeCircleAdapter;

    public static NoteFollowFragment getInstance() {
        return new NoteFollowFragment();
    }

    @Override
    protected NoteFollowPresenter createPresenter() {
        return new NoteFollowPresenter(this);
    }


    /**
     * Nothing is written into outState here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public int getRootViewId() {
        return R.layout.home_follow_recycler_layout;
    }


    @Override
    public void initUI() {
        activity = (MainActivity) getActivity();
        // Starts in the full-page empty state; the list becomes visible only when a response
        // switches to the normal or in-list empty view.
        setFullPageNoDate();


        mBinding.includeNoDataFullPage.noDataBt.setOnClickListener(this);
        // Pull-to-refresh calls onRefresh, and reaching the end of the list calls onLoadMore.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // 列表
        mBinding.childFollowRecycler.setLayoutManager(new FeedStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        noteFollowAdapter = new NoteFollowAdapter(mPresenter, getActivity(), records);
        mBinding.childFollowRecycler.setAdapter(noteFollowAdapter);

        // 设置表头
        followHeaderNoteBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.follow_header_note_user_layout, null, false);
        followHeaderCircleBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.follow_header_note_circle_layout, null, false);
        followNoteHeader = followHeaderNoteBinding.getRoot();
        followCircleHeader = followHeaderCircleBinding.getRoot();
        // Headers are added in this order, user strip first and circle strip second; insert
        // positions for later feed pages are offset by the adapter's header count.
        noteFollowAdapter.addHeaderView(followNoteHeader);
        noteFollowAdapter.addHeaderView(followCircleHeader);
        followHeaderNoteBinding.followHeaderTitle.setText(R.string.txt_maybe_Interest_people);
        followHeaderCircleBinding.followCircleHeaderText.setText(getResources().getString(R.string.txt_my_join_circle));

        // 我的圈子
        noteHomeCircleAdapter = new NoteHomeCircleAdapter(headerCircleList);
        // A one-row grid laid out horizontally, so circles scroll sideways in a single line.
        followHeaderCircleBinding.followCircleHeaderRecycler.setLayoutManager(new FeedGridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false));
        followHeaderCircleBinding.followCircleHeaderRecycler.setAdapter(noteHomeCircleAdapter);
        followHeaderCircleBinding.followCircleHeader.setOnClickListener(this);
        // 我的圈子点击
        noteHomeCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every circle tap opens the same circle home screen; the tapped position is not
            // passed on.
            startActivity(new Intent(activity, CircleHomeActivity.class));
        });

        // 推荐关注
        FeedLinearLayoutManager layoutManager = new FeedLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        followHeaderNoteBinding.followHeaderRecycler.setLayoutManager(layoutManager);
        homeFollowHeaderAdapter = new HomeFollowHeaderAdapter(mPresenter, getActivity(), headerList);
        followHeaderNoteBinding.followHeaderRecycler.setAdapter(homeFollowHeaderAdapter);


        // Item spacing of 8 dp, converted to pixels for the current screen density.
        StaggeredItemDecoration staggeredItemDecoration = new StaggeredItemDecoration(DisplayUtil.dip2px(activity, 8));
        mBinding.childFollowRecycler.addItemDecoration(staggeredItemDecoration);

    }

    /**
     * Empty state when there are neither posts nor recommended users: the list is hidden and the
     * full-page placeholder shows, with no retry button.
     */
    private void setFullPageNoDate() {
        mBinding.childFollowRecycler.setVisibility(View.GONE);
        mBinding.includeNoDataFullPage.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoDataRvPage.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoDataFullPage.noDataImg.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataDes1.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoDataFullPage.noDataDes1.setText(R.string.txt_no_data_child_follow);
        mBinding.includeNoDataFullPage.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
    }

    /**
     * Empty state when recommended users exist but there are no posts: the list stays visible so
     * the headers show, the in-list placeholder appears beneath them, and load-more is turned off.
     */
    private void setRvPageNoDate() {
        mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
        mBinding.includeNoDataRvPage.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataOut.setVisibility(View.GONE);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.includeNoDataRvPage.noDataImg.setVisibility(View.VISIBLE);
        mBinding.includeNoDataRvPage.noDataDes1.setVisibility(View.VISIBLE);
        mBinding.includeNoDataRvPage.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoDataRvPage.noDataDes1.setText(R.string.txt_no_data_child_follow);
        mBinding.includeNoDataRvPage.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
    }

    /**
     * Request failure with nothing to show: the full-page error image, the error text and the
     * retry button all appear.
     */
    private void setError() {
        mBinding.childFollowRecycler.setVisibility(View.GONE);
        mBinding.includeNoDataRvPage.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoDataFullPage.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataImg.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataDes1.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoDataFullPage.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Same layout as setError but with network-error text; both leave the retry button visible,
     * and that button re-requests the header and so the feed.
     */
    private void setNoNetWork() {
        mBinding.childFollowRecycler.setVisibility(View.GONE);
        mBinding.includeNoDataRvPage.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoDataFullPage.noDataImg.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataDes1.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoDataFullPage.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoDataFullPage.noDataDes1.setText(R.string.txt_network_error);
    }


    // 通用的恢复
    private void setNormalData() {
        // Undoes the load-more switch-off from setRvPageNoDate and hides both placeholders.
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
        mBinding.includeNoDataRvPage.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoDataFullPage.noDataOut.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Nothing is requested when the user is not logged in, so the page stays in the full-page
        // empty state set by initUI.
        if (TokenUtil.isToken()) {
            mPresenter.homeRecommendUserData();// 推荐关注表头
            mPresenter.noteHomeCircle();// 我的圈子
        }

        // Reloads the recommended users whenever the blacklist LiveData reports a change, but only
        // when logged in and the presenter exists; the header callback then reloads the feed.
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData value) {
                if (TokenUtil.isToken()) {
                    if (mPresenter != null) {
                        mPresenter.homeRecommendUserData();
                    }
                }
            }
        });
    }


    @Override
    public void netWorkError(int type) {
        // Every error type hides the loader and shows a toast; only types 2 and 3 touch paging and
        // views.
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // A failed later page takes back the increment from onLoadMore, so the next load-more asks
        // for the same page again. Example: page 3 fails, pageNo drops to 2, and the next
        // load-more asks for 3 again. Page 1 is left as it is.
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo--;
        }

        if (type == 2) {// 最新帖子数据，无网络
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(activity, R.layout.refresh_footer, null);
            // A footer view is set on the adapter for both handled failure types.
            noteFollowAdapter.setFooterView(view);
            // 数据为空的时候
            if (records.isEmpty() && headerList.isEmpty()) {
                setNoNetWork();
            } else {
                setNormalData();
            }
        } else if (type == 3) {// 最新帖子数据，请求出错
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(activity, R.layout.refresh_footer, null);
            noteFollowAdapter.setFooterView(view);
            // 数据为空的时候
            if (records.isEmpty() && headerList.isEmpty()) {
                setError();
            } else {
                setNormalData();
            }
        }
    }


    @Subscribe
    @Override
    public void onEvent(Object eventBus) {
        super.onEvent(eventBus);

        if (eventBus instanceof FollowModel) {
            FollowModel model = (FollowModel) eventBus;
            // Any follow change reloads the feed from page 1, because followed users decide which
            // posts appear; this request is sent before the header entry is updated.
            pageNo = 1;
            mPresenter.homeFollowData(pageNo, pageSize);

            // Events tagged "noteFollowHead" copy both followStatus and isEachFollow from the
            // response; all other follow events only set the status, from followStatus == 1.
            if ("noteFollowHead".equals(model.noRefresh)) {
                setHeadFollowChange(model);
            } else {
                setFollowChange(model.id, model.result.followStatus == 1);
            }
        } else if (eventBus instanceof LikeModel) {
            LikeModel model = (LikeModel) eventBus;
            setLikeChange(model.result.id, model.result.likedCountText, model.result.status);
        } else if (eventBus instanceof DeleteArticleModel) {
            setDeleteChange(((DeleteArticleModel) eventBus).result);
        } else if (eventBus.equals("TokenRestart")) {// 刷新用户表头
            mPresenter.homeRecommendUserData();
        } else if (eventBus instanceof LoginModel) {// 刷新用户表头
            mPresenter.homeRecommendUserData();
        } else if (eventBus.equals("publishUnClick")) {
            // 不处理
        } else if (eventBus.equals("ImagePublishSuccess")) {
            // Publishing an image, video or note-feed post resets paging and requests page 1, so
            // the new post can appear.
            pageNo = 1;
            mPresenter.homeFollowData(pageNo, pageSize);

        } else if (eventBus.equals("VideoPublishSuccess")) {
            pageNo = 1;
            mPresenter.homeFollowData(pageNo, pageSize);
        } else if ("NoteFeedPublishSuccess".equals(eventBus)) {
            pageNo = 1;
            mPresenter.homeFollowData(pageNo, pageSize);
        } else if (eventBus instanceof DeleteRecommendItem) {// 不感兴趣
            // Removes the user from the recommended strip locally, without a network reload.
            deleteItem(((DeleteRecommendItem) eventBus).recommendId);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.followCircleHeader:// 进入社团首页
                startActivity(new Intent(activity, CircleHomeActivity.class));
                break;
            case R.id.noDataBt: {// 无网络
                // The retry goes through the header request because that callback requests the
                // feed afterwards.
                mPresenter.homeRecommendUserData();
                break;
            }
        }
    }


    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo moves before the request; netWorkError moves it back if this page fails.
        pageNo++;
        mPresenter.homeFollowData(pageNo, pageSize);
    }

    /**
     * 实现点击底部tab "关注" 刷新效果
     */
    public void clickRefresh() {
        if (mBinding.childFollowRecycler.getLayoutManager() != null) {
            // Scrolls by the largest negative offset, so the list reaches the top from any depth.
            mBinding.childFollowRecycler.smoothScrollBy(0, -Integer.MAX_VALUE);
            // The 200 ms delay lets the scroll start before autoRefresh, which triggers onRefresh
            // and the whole reload chain.
            mBinding.refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.refreshLayout.autoRefresh();
                }
            }, 200);
        }
    }

    // 刷新所有的
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The feed is not requested here; homeRecommendUserData requests page 1 once the users
        // arrive.
        mPresenter.homeRecommendUserData();// 推荐关注
        mPresenter.noteHomeCircle();// 我的圈子
    }


    // 更新表头数据
    private void updateHeadListData() {
        // 表头数据添加个“查看更多”数据，处理点击事件
        headerList.clear();
        // headerList is cleared first, so each call rebuilds it from scratch out of the backup.
        if (headerListBackup != null && headerListBackup.size() > 0) {
            mMailCount = headerListBackup.get(0).mailCount;
        }
        homeFollowHeaderAdapter.setCount(mMailCount);

        // With 20 users only the first 13 are copied; with 5 users all 5 are copied.
        if (headerListBackup.size() >= 13) {// 取出前13个数据进行展示
            for (int i = 0; i < 13; i++) {
                RecommendFollowModel.ResultBean item = headerListBackup.get(i);
                headerList.add(item);
            }
        } else {// 全部取出
            headerList.addAll(headerListBackup);
        }
        // 添加"查看更多"
        int headerSize = headerList.size();
        RecommendFollowModel.ResultBean resultBean = new RecommendFollowModel.ResultBean();
        resultBean.isFollowHeaderMore = true;
        resultBean.packageItem = new String[3];

        // Each remove at headerSize - 3 shifts the rest left, so the three calls take the last
        // three entries in order. With 13 copied, entries 10, 11 and 12 go into the tile, leaving
        // 10 users plus the tile (11 entries). With 5 copied, 2 users plus the tile remain. With 1
        // or 2 there is no tile, and with 0 the list stays empty.
        if (headerSize >= 3) {
            // 从末尾开始取
            resultBean.packageItem[0] = headerList.remove(headerSize - 3).avatar;
            resultBean.packageItem[1] = headerList.remove(headerSize - 3).avatar;
            resultBean.packageItem[2] = headerList.remove(headerSize - 3).avatar;
            // 添加查看更多表头
            headerList.add(resultBean);
        }
    }

    // 推荐关注 头像 表头
    @Override
    public void homeRecommendUserData(RecommendFollowModel model) {

        // A null model keeps the previous header lists, but the views below are still updated and
        // the feed is still requested.
        if (model != null) {
            followHeaderNoteBinding.followHeaderTitle.setVisibility(View.VISIBLE);
            headerListBackup.clear();
            headerListBackup.addAll(model.result);

            // 整理表头展示数据，末尾是“查看更多”
            updateHeadListData();

            // 发送给“所有人”的数据 处理 “查看更多”并且也封装进去
            EventBus.getDefault().post(model);
        }

        // 如果无人关注 表头隐藏
        if (!headerList.isEmpty()) {
            followHeaderNoteBinding.followNoteHeader.setVisibility(View.VISIBLE);
            followHeaderNoteBinding.followHeaderRecycler.setVisibility(View.VISIBLE);
            //  最新数据
            if (records.isEmpty()) {// 表头数据不为空，列表没有数据
                setRvPageNoDate();
            } else {// 正常流程
                setNormalData();
            }
        } else {
            followHeaderNoteBinding.followNoteHeader.setVisibility(View.GONE);
            //  最新数据
            if (records.isEmpty()) {// 表头数据为空，列表没有数据
                setFullPageNoDate();
            } else {// 正常流程
                setNormalData();
            }
        }

        // Applied even when the model was null, so the strip redraws from the current list.
        homeFollowHeaderAdapter.setNewData(headerList);

        // 流程化请求首页关注内容
        pageNo = 1;
        mPresenter.homeFollowData(pageNo, pageSize);

    }


    // 我的圈子，首页底部
    @Override
    public void noteHomeCircle(NoteHomeCircleModel model) {
        // A null model hides the circle header; otherwise the circles are shown and the title
        // changes with updateCount.
        if (model != null) {
            followHeaderCircleBinding.followCircleHeader.setVisibility(View.VISIBLE);
            noteHomeCircleAdapter.setNewData(model.result.homeCircleList);

            // 按钮样式改变 处理
            if (model.result.updateCount > 0) {
                followHeaderCircleBinding.followCircleHeaderUpdateView.setVisibility(View.VISIBLE);
                followHeaderCircleBinding.followCircleHeaderText.setText(model.result.updateCount + "个圈子有更新");
            } else {
                followHeaderCircleBinding.followCircleHeaderUpdateView.setVisibility(View.GONE);
                followHeaderCircleBinding.followCircleHeaderText.setText(R.string.txt_my_join_circle);
            }

        } else {
            followHeaderCircleBinding.followCircleHeader.setVisibility(View.GONE);
        }
    }


    // 最新数据
    @Override
    public void homeFollowData(NoteRecommendModel model) {
        // Page 1 replaces the whole feed; later pages append to it.
        if (pageNo == 1) {
            records.clear();
            noteFollowAdapter.notifyDataSetChanged();
            // A null first page empties the feed and picks the placeholder by whether the
            // recommended strip has entries; the load-more state is left untouched.
            if (model == null) {
                if (headerList.isEmpty()) {// 异常无数据
                    setFullPageNoDate();
                } else {
                    setRvPageNoDate();
                }

                mBinding.refreshLayout.finishRefresh();
                return;
            }

            // records takes the response list itself, and the adapter gets that list through
            // setNewData.
            records = model.result.records;
            noteFollowAdapter.setNewData(records);
            setNormalData();
            followHeaderNoteBinding.followHeaderRecycler.setVisibility(View.VISIBLE);

            mBinding.refreshLayout.finishRefresh();
            // When the page count equals the current page, for example pages 1 on page 1, no
            // further loads are offered; otherwise the no-more flag left by an earlier load is
            // cleared.
            if (model.result.pages == pageNo) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.refreshLayout.setNoMoreData(false);
            }
            // 防止出错
            mBinding.childFollowRecycler.scrollToPosition(0);
            // Load-more is switched back on after every first page, undoing setRvPageNoDate.
            mBinding.refreshLayout.setEnableLoadMore(true);
        } else {
            if (model != null) {
                // New records are appended after the existing ones. The inserted range counts the
                // headers: with 20 records already loaded, 20 new ones and 2 headers, it starts at
                // 40 - 20 + 2 = 22 and covers 20 items.
                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }

                // 加上headerView的数量（实际列表要添加的item数量）
                noteFollowAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + noteFollowAdapter.getHeaderLayoutCount(), model.result.records.size());

                mBinding.refreshLayout.finishLoadMore();
                // Reaching the last page marks no more data; a null later page does the same and
                // leaves records unchanged.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            mBinding.refreshLayout.setEnableLoadMore(true);
        }
    }


    @Override
    public void delRecommend(BaseResultModel baseResultModel, String id) {
        // A successful response removes the user locally through deleteItem; a failed one shows
        // the server message, and a null response shows a generic toast.
        if (baseResultModel != null) {
            if (baseResultModel.success) {
                deleteItem(id);
            } else {
                ToastUtil.showAnimToast(PetStringUtils.getStringIfEmpty(baseResultModel.message));
            }
        } else {
            ToastUtil.showAnimToast("未知错误");
        }
    }

    // 直接处理对应的item，不刷新推荐用户列表
    private void deleteItem(String id) {
        // 删除备份里面的数据，重新处理已有行为
        for (int i = 0; i < headerListBackup.size(); i++) {
            // Matching runs by id over the full backup list, so users folded into the tile can be
            // removed too; i is an index into the backup.
            if (headerListBackup.get(i).id.equals(id)) {
                // Header size before the rebuild, compared afterwards to see whether the strip got
                // shorter.
                int shown = headerList.size();
                headerListBackup.remove(i);
                // 数据刷新回来
                updateHeadListData();
                // With fewer than 14 users the header gets shorter: the removal is told first (a
                // user folded into the "more" tile leaves the tile's place).
                if (headerList.size() < shown) {
                    // i is clamped to the last header position, or to 0 when the header is empty.
                    // Example: 13 users shown as 11 entries; deleting backup index 12 leaves 10
                    // entries, so i becomes 9.
                    i = Math.min(i, Math.max(headerList.size() - 1, 0));
                    homeFollowHeaderAdapter.notifyItemRemoved(i);
                }
                // The changed range starts at i and spans headerList.size() - i + 1 entries.
                homeFollowHeaderAdapter.notifyItemRangeChanged(i, headerList.size() - i +1);
                // Only the first matching id is removed.
                break;
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        //判断用户已登录
        TokenUtil.isToken();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    // 删除帖子
    private void setDeleteChange(String id) {

        // Records with a null id are skipped, and only the first match is removed through the
        // adapter.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                noteFollowAdapter.remove(i);
                break;
            }
        }

        // 判断是否是数据全部被删除
        if (noteFollowAdapter.getData().size() == 0) {
            // Once the last post is gone, the view switches to the full-page or in-list empty
            // state, depending on the recommended strip.
            if (headerList.isEmpty()) {// 异常无数据
                setFullPageNoDate();
            } else {
                setRvPageNoDate();
            }
        }
    }

    // 点赞
    public void setLikeChange(String id, String likedCountText, int status) {
        // Every record with the id is updated, not just the first. Status 1 means liked and any
        // other value means not liked; the count text comes from the event.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                NoteRecommendModel.ResultBean.RecordsBean item = records.get(i);
                if (status == 1) {// 点赞了
                    item.isLiked = true;
                } else {// 取消赞
                    item.isLiked = false;
                }
                item.likedCountText = likedCountText;
                records.set(i, item);
                noteFollowAdapter.setData(i, item);
            }
        }
    }


    // 关注 更新表头列表，
    public void setFollowChange(String id, boolean isFollow) {
        // id must not be null because equals is called on it; each matching header entry gets
        // status 1 or 0 and is redrawn at its own position.
        for (int i = 0; i < headerList.size(); i++) {
            if (id.equals(headerList.get(i).id)) {
                RecommendFollowModel.ResultBean resultBean = headerList.get(i);
                if (isFollow) {// 关注了
                    resultBean.followStatus = 1;
                } else {// 取消关注
                    resultBean.followStatus = 0;
                }
                headerList.set(i, resultBean);
                homeFollowHeaderAdapter.setData(i, resultBean);
            }
        }
    }

    // 关注 更新表头列表，
    public void setHeadFollowChange(FollowModel model) {
        // Every matching entry is updated, and the whole strip is redrawn once for each match.
        for (int i = 0; i < headerList.size(); i++) {
            if (model.id.equals(headerList.get(i).id)) {
                RecommendFollowModel.ResultBean resultBean = headerList.get(i);
                resultBean.followStatus = model.result.followStatus;
                resultBean.isEachFollow = model.result.isEachFollow;
                headerList.set(i, resultBean);
                homeFollowHeaderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
