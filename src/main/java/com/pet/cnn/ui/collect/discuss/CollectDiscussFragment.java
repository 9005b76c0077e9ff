/*
 * Shows a paged list of discussion posts fetched by CollectDiscussPresenter, with load-more,
 * inside either CollectActivity or UserHomePageActivity. initUI works out the host and wires the
 * refresh layout, adapter and divider, then initData asks for the first page. The presenter
 * answers through getCollectDiscuss or netWorkError. pageNo is the paging state: onLoadMore
 * advances it, a failed load steps it back, page 1 replaces the list and later pages are appended.
 * Events delivered to onEvent reload the list, remove a deleted post, end the loading indicators,
 * or start the fully visible video at a given progress.
 */
package com.pet.cnn.ui.collect.discuss;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.databinding.FragmentUserLikeCollectDiscussBinding;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.collect.CollectActivity;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CollectDiscussFragment extends BaseFragment<FragmentUserLikeCollectDiscussBinding, CollectDiscussPresenter> implements OnLoadMoreListener, CollectDiscussView, View.OnClickListener {

    /**
     * Holds the rows on screen. It is the list given to the adapter, and after a first-page load
     * it is replaced by the response's own list.
     */
    private List<CollectDiscussModel.ResultBean.RecordsBean> records;
    /**
     * Page numbers start at 1; page 1 means replace and anything higher means append. pageSize 10
     * is sent with every request.
     */
    private int pageNo = 1;
    private int pageSize = 10;


    private boolean fragmentIsHide = true;

    private Activity activity;
    /**
     * At most one of these two is set in initUI, and neither when the host is another activity.
     * They choose the empty-state images and whether loading is shown.
     */
    private CollectActivity collectActivity;
    private UserHomePageActivity userHomePageActivity;

    private CollectDiscussAdapter collectDiscussAdapter;
    private FeedLinearLayoutManager feedLinearLayoutManager;

    /**
     * Builds a new fragment carrying memberId in its arguments. It is an instance method, so the
     * caller needs an existing fragment to call it on.
     */
    public CollectDiscussFragment getInstance(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        CollectDiscussFragment fragment = new CollectDiscussFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CollectDiscussPresenter createPresenter() {
        return new CollectDiscussPresenter(this);
    }

    @Override
    public void initUI() {
        activity = getActivity();
        if (activity instanceof CollectActivity) {
            collectActivity = (CollectActivity) activity;
        } else if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        }

        // Pull-to-refresh is turned off, leaving load-more as the only gesture; first-page reloads
        // come from events and the retry button instead.
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        mBinding.refreshLayout.setEnableRefresh(false);

        // The FeedLinearLayoutManager set a few lines below replaces this one, and shootVideo
        // reads visible positions from that later manager.
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The empty state depends on collectActivity and userHomePageActivity, so it has to be
        // prepared after the host check above.
        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);

        records = new ArrayList<>();
        
        feedLinearLayoutManager = new FeedLinearLayoutManager(getActivity());
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);
        collectDiscussAdapter = new CollectDiscussAdapter(getActivity(), mPresenter, records);

        mBinding.recycler.setAdapter(collectDiscussAdapter);

        // Rows are separated by the decoration_knowledge drawable; requireNonNull throws at once
        // if that drawable cannot be loaded.
        RecycleViewDivider divider = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(divider);
    }

    @Override
    public void initData() {
        // Requests page pageNo, which is 1 on first use.
        mPresenter.getCollectDiscuss(pageNo, pageSize);
    }

    /**
     * Empty-collection state: no retry button, a large or small picture depending on the host, and
     * a white background.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        if (collectActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_discuss_big);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_discuss_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_collect_discuss_title);
        mBinding.includeNoData.noDataOut.setBackgroundResource(R.color.white);

    }

    /**
     * Error state with the retry button visible; the button's onClick requests the current page
     * again.
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (collectActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Same as setError except for the message, and used when netWorkError reports type 2.
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        if (collectActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        } else if (userHomePageActivity != null) {
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
        }
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void netWorkError(int type) {
        // Type 1 only hides loading and shows the toast. Types 2 and 3 also undo the page step and
        // end the indicators, and differ only in the empty state chosen.
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        switch (type) {
            case 1:

                break;
            case 2:
                // Stepping pageNo back makes the next load-more ask for the same page again. For
                // example, a failure on page 3 leaves pageNo at 2, and the next onLoadMore
                // requests 3; page 1 is never lowered.
                if (pageNo > 1) pageNo--;
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A fresh refresh_footer view is set as the adapter footer on each failure.
                View footer2 = View.inflate(activity, R.layout.refresh_footer, null);
                collectDiscussAdapter.setFooterView(footer2);
                // The empty state replaces the list only when nothing has been loaded; a failed
                // later page keeps the rows already shown.
                if (records.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }


                break;
            case 3:
                if (pageNo > 1) pageNo--;
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View footer3 = View.inflate(activity, R.layout.refresh_footer, null);
                collectDiscussAdapter.setFooterView(footer3);
                if (records.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised before the request, so the response handler sees it above 1 and
        // appends.
        pageNo++;
        mPresenter.getCollectDiscuss(pageNo, pageSize);
    }

    @Override
    public void getCollectDiscuss(CollectDiscussModel model) {
        // Response for page 1: a null model shows the empty state. Otherwise the list is replaced,
        // and setNoMoreData(false) re-opens load-more.
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
            } else {
                records.clear();
                // records now points to the response's list, which is handed to the adapter; later
                // appends to records are what notifyItemRangeInserted reports.
                records = model.result.records;
                collectDiscussAdapter.setNewData(records);

                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            // A null model on a later page is taken as the end of the data, and load-more is
            // closed.
            if (model != null) {

                for (int i = 0; i < model.result.records.size(); i++) {
                    records.add(model.result.records.get(i));
                }
                // The start position is the first new row after any header rows. With 10 records
                // before, no header and 10 new ones, size becomes 20 and insertion starts at 20 -
                // 10 + 0 = 10 for 10 items.
                collectDiscussAdapter.notifyItemRangeInserted(records.size() - model.result.records.size() + collectDiscussAdapter.getHeaderLayoutCount(),
                        model.result.records.size());
                mBinding.refreshLayout.finishLoadMore();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown only when the host is UserHomePageActivity; inside CollectActivity
        // nothing is shown from here.
        if (collectActivity == null) {
            if (userHomePageActivity != null) {
                userHomePageActivity.showLoading();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (collectActivity == null) {
            if (userHomePageActivity != null) {
                userHomePageActivity.hideLoading();
            }
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // The video event matters only if it names a post in the list, and the loop stops at the
        // first match, so at most one shootVideo call follows.
        if (event instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel videoModel = (DynamicShootVideoModel) event;
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id.equals(videoModel.id)) {
                    shootVideo(videoModel.progress);
                    break;
                }
            }

        } else if (event instanceof UserModel) {
            // A user change resets to page 1 and reloads, which replaces the list when the
            // response arrives.
            if (mPresenter != null){
                pageNo = 1;
                mPresenter.getCollectDiscuss(pageNo, pageSize);
            }
        } else if ("FinishLoading".equals(event)) {
            // Ends both indicators. If the list is empty, it shows the network-error state with
            // the small image whichever activity hosts the fragment.
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }else if (event.equals("UserRefresh")) {
            // UserRefresh also reloads from page 1, but here pageNo is reset even when there is no
            // presenter.
            pageNo = 1;
            if (mPresenter != null){
                mPresenter.getCollectDiscuss(pageNo, pageSize);
            }
        }else if (event instanceof DeleteArticleModel){
            DeleteArticleModel deleteArticleModel = (DeleteArticleModel) event;
            // result carries the id of the deleted post.
            setDeleteChange(deleteArticleModel.result);
        }
    }


    /**
     * Starts the first VideoView with id itemDynamicVideoPlayer that is found fully on screen
     * among the visible rows, then seeks it to progress once it begins playing.
     */
    private void shootVideo(long progress) {
        //get the first visible childviewposition on screen
        int firstPosition = feedLinearLayoutManager.findFirstVisibleItemPosition();
        //get the last visible childviewposition on screen
        int lastPosition = feedLinearLayoutManager.findLastVisibleItemPosition();
        int result = lastPosition - firstPosition;


        // Checks lastPosition - firstPosition + 1 children. For example, first 2 and last 5 gives
        // indices 0 to 3.
        for (int i = 0; i <= result; i++) {


            View view = mBinding.recycler.getChildAt(i);

            if (view == null) continue;

            VideoView videoView = view.findViewById(R.id.itemDynamicVideoPlayer);

            if (videoView == null) continue;

            Rect r = new Rect();

            videoView.getLocalVisibleRect(r);//得到该view的显示区域

            int height = videoView.getHeight();

            // A player 300 high that is wholly visible gives r from 0 to 300 and is started. One
            // scrolled half off the top gives r.top 150 and is skipped.
            if (r.top == 0 && r.bottom == height) {//下边条件必须符合，才说明视图在屏幕中的显示区域是正确的
                videoView.start();
                videoView.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                    private boolean seeked;

                    @Override
                    public void onPlayerStateChanged(int playerState) {


                    }

                    @Override
                    public void onPlayStateChanged(int playState) {

                        if (playState == VideoView.STATE_PLAYING && !seeked) {
                            // This seek runs only the first time playing starts. The long
                            // progress is narrowed to int.
                            seeked = true;
                            videoView.seekTo((int) progress);
                        }
                    }
                });
                // Only one video is started per call.
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The retry button requests pageNo as it stands and posts "refreshUserInfo" for other
        // listeners.
        mPresenter.getCollectDiscuss(pageNo, pageSize);
        EventBus.getDefault().post("refreshUserInfo");
    }

    /**
     * Removes the first row whose id matches and posts "DeleteArticle" only when a row was
     * removed; rows with a null id are skipped.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(id)) {
                    collectDiscussAdapter.remove(i);
                    EventBus.getDefault().post("DeleteArticle");
                    break;
                }
            }
        }
    }

    /**
     * Updates likedCountText on every row with a matching id, since the loop does not stop at the
     * first match, and redraws each one through setData.
     */
    public void setLikeChange(String id, String likeText, int likeNumber) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(id)) {
                    CollectDiscussModel.ResultBean.RecordsBean likeData = records.get(i);
                    likeData.likedCountText = likeText;

                    records.set(i, likeData);
                    collectDiscussAdapter.setData(i, likeData);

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
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Layout for this fragment's view, matching FragmentUserLikeCollectDiscussBinding.
     */
    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_like_collect_discuss;
    }


}
