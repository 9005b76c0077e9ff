/*
 * Shows a paged feed of the posts a member has liked, loaded through LikePresenter, which answers
 * through the LikeView callbacks such as dynamicLikeList, netWorkError, getDomain, deleteArticle
 * and sendComment. initUI reads memberId from the arguments set by getInstance, wires the recycler
 * and adapter, and requests page 1. onLoadMore then raises pageNo before each request, and
 * netWorkError lowers it again on failure. The shared records list is patched in place, matched by
 * post id, when EventBus events and dialog callbacks report changes to likes, shares, comment
 * counts or deletions. Inline videos start after a short delay through mHandler or when the page
 * becomes visible, as the stored auto-play setting allows, and onPause releases them.
 */
package com.pet.cnn.ui.user.childfragment.like;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentLikeBinding;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.user.userhomepage.MineUserModel;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.autoplay.RecycleAutoPlayUtils;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.livedata.AutoPlay;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.nine.NineUtils;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.pet.cnn.widget.videoplayer.player.VideoViewManager;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 我赞过的
 */
public class MineLikeFragment extends BaseFragment<FragmentLikeBinding, LikePresenter> implements View.OnClickListener, LikeView, OnItemPictureClickListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, NoticeInterface, DialogShareDynamicInterface {
    /**
     * Host activity as a plain Activity; the share dialog, toasts and login flow use it as their
     * context.
     */
    private Activity activity;
    /**
     * Only one of mainActivity and userHomePageActivity is set, chosen in initUI by the host's
     * type; hideLoading checks both for null.
     */
    private MainActivity mainActivity;//主页面
    private UserHomePageActivity userHomePageActivity;//用户主页
    /**
     * One-based page index sent with every request; dynamicLikeList compares it with the server's
     * page count to decide whether more pages remain.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String memberId;
    private LikeDynamicAdapter likeDynamicAdapter;
    /**
     * Rows shown by the adapter. It is reassigned to the server's list whenever page 1 loads, and
     * lookups by adapter position read it, so it must stay in step with the adapter's rows.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records;
    /**
     * Row whose image grid was last tapped; mCallback uses it to find the right shared element on
     * return.
     */
    private int itemPosition;
    /**
     * Holds the preview's start and current image positions; mCallback reads it once and then
     * clears it.
     */
    private Bundle mReenterState;
    private FeedLinearLayoutManager feedLinearLayoutManager;
    /**
     * Starts a row's video once a delayed message arrives: what 1 marks the request and arg1
     * carries the adapter position. If the row has scrolled off screen by then, findViewByPosition
     * gives null and nothing plays.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                View itemView = linearLayoutManager.findViewByPosition(msg.arg1);
                if (itemView == null) {
                    return;
                }
                VideoView itemDynamicVideoPlayer = itemView.findViewById(R.id.itemDynamicVideoPlayer);
                // Audio focus is turned off so that an inline, autoplaying video does not take
                // focus from other audio.
                itemDynamicVideoPlayer.setEnableAudioFocus(false);
                itemDynamicVideoPlayer.start();
            }
        }
    };

    //为我赞过的Fragment创建新的实例
    public Fragment getInstance(String memberId) {
        // Called on an existing instance, this builds a new fragment; initUI reads memberId back
        // from these arguments, so a fragment built any other way has no arguments to read.
        Bundle args = new Bundle();
        args.putString("memberId",memberId);
        MineLikeFragment fragment = new MineLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LikePresenter createPresenter() {
        return new LikePresenter(this);
    }

    @Override
    public void initUI() {
        // Runs before any request, because every dynamicLike call passes this memberId.
        memberId = getArguments().getString("memberId");
        activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        }
        // Sets the placeholder up for the empty state but keeps it hidden until a load decides
        // what to show.
        setNoDate();
        // The list must exist before the adapter is built, because the adapter receives this same
        // list.
        records = new ArrayList<>();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);//暂无数据的
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        likeDynamicAdapter = new LikeDynamicAdapter(activity, records, this, mPresenter, memberId, mBinding.recycler);
        feedLinearLayoutManager = new FeedLinearLayoutManager(activity);
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);
        mBinding.recycler.setAdapter(likeDynamicAdapter);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(activity,LinearLayoutManager.VERTICAL);
        recycleViewDivider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(recycleViewDivider);
        likeDynamicAdapter.setOnItemChildClickListener(this);
        //列表视频自动播放设置
        addRecyclerAutoPlay();
        // First load; the answer arrives in dynamicLikeList with pageNo still 1, so the list is
        // replaced rather than appended.
        mPresenter.dynamicLike(memberId, pageNo, pageSize);//请求我赞过的数据
    }

    private void addRecyclerAutoPlay() {
        // Applies the app's auto-play rule now, and again whenever the AutoPlay live data changes;
        // the observer is tied to this fragment's lifecycle.
        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }

    /**
     * Empty-state placeholder with the retry button hidden, because an empty list of liked posts
     * is not an error.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_like_dynamic_title);
    }

    /**
     * Error placeholder; its retry button calls onClick, which reloads from page 1.
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Same as setError with the retry button shown, but with the network-error text.
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    /**
     * Registers mCallback so that returning from the image preview can remap the shared element.
     */
    private void initCallback() {
        //跳转预览大图后返回时进行数据设置
        setExitSharedElementCallback(mCallback);
    }

    @Override
    public void hideLoading() {
        // Loading is shown and hidden by the host activity, so this forwards to whichever host was
        // detected in initUI.
        if (mainActivity != null) {
            mainActivity.hideLoading();
        } else if (userHomePageActivity != null) {
            userHomePageActivity.hideLoading();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void netWorkError(int requestType) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Type 2 shows the no-network placeholder and type 3 the error placeholder. Both end
        // refresh and load-more and reset the footer. Other types only hide loading and toast. The
        // placeholder appears only when nothing is loaded yet. A failed page load (2 or 3) steps
        // pageNo back, so load more asks for it again.
        if ((requestType == 2 || requestType == 3) && pageNo > 1) {
            pageNo--;
        }
        switch (requestType) {
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // The footer view is inflated fresh on each failure and replaces any footer the
                // adapter already had.
                View view = View.inflate(activity, R.layout.refresh_footer, null);
                likeDynamicAdapter.setFooterView(view);
                if (records.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View view1 = View.inflate(activity, R.layout.refresh_footer, null);
                likeDynamicAdapter.setFooterView(view1);
                if (records.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Retry from the placeholder starts again at page 1, so a successful answer replaces the
        // list.
        switch (view.getId()) {
            case R.id.noDataBt://暂无数据按钮
                pageNo = 1;
                mPresenter.dynamicLike(memberId, pageNo, pageSize);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; if the request fails with type 2 or 3, netWorkError lowers it
        // again so the same page is asked for next time.
        pageNo++;
        mPresenter.dynamicLike(memberId, pageNo, pageSize);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Resumes the video of the first record whose id matches the event, at the progress the
        // event carries; only that first match is handled.
        if (event instanceof DynamicShootVideoModel) {//按播放进度续播对应条目的视频
            DynamicShootVideoModel model = (DynamicShootVideoModel) event;
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id.equals(model.id)) {
                    shootVideo(model.progress, i);
                    return;
                }
            }
        } else if (event instanceof MineUserModel) {//用户id变化，重新请求数据
            // Switching members reloads page 1 for the new id, and dynamicLikeList then replaces
            // the old rows.
            MineUserModel model = (MineUserModel) event;
            memberId = model.id;
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.dynamicLike(memberId, pageNo, pageSize);
            }
        } else if (("FinishLoading").equals(event)) {//下拉刷新或上拉加载更多结束加载
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (("UserRefresh").equals(event)) {//通知刷新数据

            // Clears the rows at once so stale posts are not shown while page 1 loads again.
            records.clear();
            likeDynamicAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.dynamicLike(memberId, pageNo, pageSize);
            }
        } else if (event instanceof RefreshCommentCountModel) {//刷新评论数
            setRefreshCommentCount((RefreshCommentCountModel) event);
        } else if (event instanceof DeleteArticleModel) {//通知删除文章
            DeleteArticleModel model = (DeleteArticleModel) event;
            setDeleteChange(model.result);
        } else if (event instanceof ShareCountEvent) {//分享数变化
            ShareCountEvent shareCountEvent = (ShareCountEvent) event;
            setShareCountChange(shareCountEvent);
        } else if (event instanceof LoginModel) {
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.dynamicLike(memberId, pageNo, pageSize);
            }
        }
    }

    private void shootVideo(long progress, int i) {
        // Does nothing unless auto-play is currently allowed, and nothing when row i is not laid
        // out on screen.
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        View itemView = linearLayoutManager.findViewByPosition(i);
        if (itemView == null) {
            return;
        }
        VideoView itemDynamicVideoPlayer = itemView.findViewById(R.id.itemDynamicVideoPlayer);
        if (itemDynamicVideoPlayer != null && !TextUtils.isEmpty(itemDynamicVideoPlayer.getUrl()) && !itemDynamicVideoPlayer.isPlaying()) {
            // The URL is set again on the player, and the start is posted 100 ms later through
            // mHandler. skipPositionWhenPlay is called right after posting, so the seek position
            // is in place before the delayed start runs.
            itemDynamicVideoPlayer.setVideoControllerData(itemDynamicVideoPlayer.getUrl());//设置播放地址
            Message message = new Message();
            message.what = 1;
            message.arg1 = i;
            mHandler.sendMessageDelayed(message, 100);
            itemDynamicVideoPlayer.skipPositionWhenPlay((int) progress);
        }
    }

    /**
     * Updates only the like text of every record whose id matches, then refreshes that row; the
     * likedCount argument is not stored.
     */
    public void setLikeChange(String articleId, String likedCountText, int likedCount) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(articleId)) {
                DynamicListModel.ResultBean.RecordsBean model = records.get(i);
                model.likedCountText = likedCountText;
                records.set(i, model);
                likeDynamicAdapter.setData(i, model);
            }
        }
    }

    /**
     * Same in-place update as share, driven by ShareCountEvent; every record with a matching id
     * gets the new count and text.
     */
    public void setShareCountChange(ShareCountEvent shareCountEvent) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(shareCountEvent.id)) {
                DynamicListModel.ResultBean.RecordsBean model = records.get(i);
                model.articleShareCount = shareCountEvent.count;
                model.articleShareCountText = shareCountEvent.countText;
                records.set(i, model);
                likeDynamicAdapter.setData(i, model);
            }
        }
    }

    /**
     * With an empty list it only shows the empty placeholder. Otherwise it removes the first
     * record with the given id through the adapter.
     */
    private void setDeleteChange(String id) {
        if (records.isEmpty()) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);//暂无数据的
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishRefresh();
        } else {
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id != null && records.get(i).id.equals(id)) {
                    likeDynamicAdapter.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void dynamicLikeList(DynamicListModel model) {
        // Page 1 replaces the content and later pages append to it. A null model on page 1 shows
        // the empty placeholder, even if rows were shown before.
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);//暂无数据的
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                // The old list is cleared before the field points at the server's list, and that
                // list is then handed to the adapter.
                records.clear();
                records = model.result.records;
                likeDynamicAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);//暂无数据的
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // When the page just loaded is the last one, the footer switches to no-more-data.
                // For example, with pages 1, a single page ends loading at once. Otherwise the
                // flag is reset so load-more works again after a refresh.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            // A null model on a later page ends paging, and pageNo is left at the page that
            // failed.
            if (model != null) {
                likeDynamicAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
                // For example, with pages 3, the third onLoadMore brings pageNo to 3, and that
                // answer turns load-more off.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getDomain(GetDomainModel model, int position) {
        // Only a 200 answer continues, and the new domain is stored before the share dialog builds
        // its links.
        if (model != null && model.code == 200) {
            // Position is the tapped row from onItemChildClick, read back from records to fill the
            // share payload.
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            String baseUrl = model.result.domain;
            ChangeUtils.changeShareBaseUrl(baseUrl);
            // Sharing needs a token; without one, the stored login model is cleared and the login
            // flow starts instead.
            if (TokenUtil.isToken()) {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("activity", activity);
                // The title prefers the post title and falls back to the post content; either one
                // is cut to its first 10 characters plus "...". For example, a 12-character title
                // keeps 10 characters and gets the ellipsis, while a 10-character title stays as
                // it is.
                if (!TextUtils.isEmpty(recordsBean.title)) {//文章标题
                    String title = recordsBean.title;
                    if (title.length() > 10) {
                        title = title.substring(0, 10).concat("...");
                    }
                    objectMap.put("title", title);
                } else if (!TextUtils.isEmpty(recordsBean.content)) {//动态标题为动态内容的前10个字
                    String title = recordsBean.content;
                    if (title.length() > 10) {
                        title = title.substring(0, 10).concat("...");
                    }
                    objectMap.put("title", title);
                }
                // With no thumbnail, a fixed logo image is used as the share picture.
                if (TextUtils.isEmpty(recordsBean.thumbnail)) {//文章是否有缩略图
                    objectMap.put("photoUrl", "https://cdn.example/image/logo/logo.png");
                } else {
                    objectMap.put("photoUrl", recordsBean.thumbnail);
                }
                objectMap.put("des", recordsBean.member.nickName);
                objectMap.put("contentId", recordsBean.id);
                objectMap.put("contentUserName", recordsBean.member.nickName);
                objectMap.put("auditStatus", recordsBean.auditStatus);
                objectMap.put("position", position);
                // The dialog receives this fragment as its callback, so a completed share comes
                // back through share().
                DialogUtil.sharedDynamicDialog(objectMap, this);
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel model, int position) {
        if (model != null && model.code == 200) {
            // Posts the plain string event so that other screens reload the user's article count.
            EventBus.getDefault().post("refreshUserArticleCount");//刷新用户主页文章总数
            ToastUtil.showAnimToast(activity, "删除成功");
            // Removes by the position the request was made with, so the rows must not have shifted
            // since the delete dialog was answered.
            likeDynamicAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(activity, model.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel model, int position) {
        // Taken before the code check: on success it is closed if it is the floating editor, and
        // on failure it shows the toast.
        Activity currentActivity = FinishActivityManager.getManager().currentActivity();
        if (model.code == 200) {
            if (currentActivity instanceof FloatEditorActivity) {
                currentActivity.finish();
            }
            ToastUtil.showAnimToast(activity, "评论成功");
            DynamicListModel.ResultBean.RecordsBean bean = records.get(position);
            // The saved draft for this post is cleared only after a successful comment, so a
            // failed send keeps the text.
            CommentReplySaveContentUtil.getInstance().removeCache(bean.id);//评论成功后清除此ID下缓存
            bean.totalCount = model.result.totalCount;
            bean.totalCountText = model.result.totalCountText;
            likeDynamicAdapter.setData(position, bean);
        } else {
            ToastUtil.showAnimToast(currentActivity, model.message);
        }
        // Set whether or not the send succeeded.
        ApiConfig.isSendComment = true;
    }

    @Override
    public void onItemPictureClick(int itemPosition, int imagePosition, String contentId, List<ImgsBean> thumbnailsList, ImageView ivImg) {
        // The preview receives both the plain URL list and the full image beans as JSON.
        ArrayList<String> imgList = new ArrayList<>();
        for (ImgsBean imgsBean : thumbnailsList) {
            imgList.add(imgsBean.url);
        }
        // Saved so that mCallback can rebuild the transition name for this row when the preview
        // closes.
        this.itemPosition = itemPosition;
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", imgList);
        intent.putExtra("urlList", new Gson().toJson(thumbnailsList));
        intent.putExtra("start_item_position", this.itemPosition);
        intent.putExtra("start_item_image_position", imagePosition);
        startActivity(intent);
        // Passing 0 for both animations turns off the window animation, so only the shared element
        // moves.
        activity.overridePendingTransition(0, 0);
    }

    //跳转预览大图后返回时映射当前选中图片的共享元素
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> SharedElements) {
            // If the user swiped to another image in the preview, the mapping is redirected to the
            // view tagged with that image's transition name. If no such view is attached, the
            // default mapping stays. Clearing mReenterState afterwards makes the remap happen once
            // per return.
            if (mReenterState != null) {
                int startingPosition = mReenterState.getInt("start_item_image_position");
                int currentPosition = mReenterState.getInt("current_item_image_position");
                if (startingPosition != currentPosition) {
                    String newTransitionName = NineUtils.getNameByPosition(itemPosition, currentPosition);
                    View newSharedElement = mBinding.recycler.findViewWithTag(newTransitionName);
                    if (newSharedElement != null) {
                        names.clear();
                        names.add(newTransitionName);
                        SharedElements.clear();
                        SharedElements.put(newTransitionName, newSharedElement);
                    }
                }
                mReenterState = null;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // 界面不可见的时候释放播放器
        VideoViewManager.instance().release();
    }

    @Override
    public void notice(String memberId, int type, int position) {
        // The delete dialog is offered only when type is 1. The record id is read by position
        // when the dialog answers.
        if (type == 1) {//务必验证memberId是否是自己的，不能删除别人的
            DialogUtil.showDeleteDialog(activity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int which) {
                    // The which argument is not read; the record id is looked up by the position
                    // captured when the dialog opened.
                    mPresenter.deleteArticle(records.get(position).id, position);
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the share area is handled; it first asks the presenter for the current share
        // domain, and getDomain then opens the dialog for that position.
        switch (view.getId()) {
            case R.id.itemDynamicShareOut://分享
                mPresenter.getDomain(position);//获取域名是否有变动
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Auto-play mode, 0 when unset: modes 0 and 2 play only on Wi-Fi and release
            // otherwise, mode 1 always plays, mode 3 always releases, and any other value does
            // nothing.
            int isAutoPlay = SPUtil.getInt("isAutoPlay", 0);
            if (isAutoPlay == 0) {
                if (SystemUtils.isWifiConnected()) startVideo();
                else VideoViewManager.instance().release();
            } else if (isAutoPlay == 1) {
                startVideo();
            } else if (isAutoPlay == 2) {
                if (SystemUtils.isWifiConnected()) startVideo();
                else VideoViewManager.instance().release();
            } else if (isAutoPlay == 3) {
                VideoViewManager.instance().release();
            }
        }
    }

    private void startVideo() {
        if (feedLinearLayoutManager != null) {
            // getChildAt indexes attached children, not adapter positions, so the last completely
            // visible adapter position is turned into a child index by subtracting the first
            // visible one. For example, with first visible 4 and last completely visible 6, child
            // 2 is used.
            int firstVisibleItem = feedLinearLayoutManager.findFirstVisibleItemPosition();
            feedLinearLayoutManager.findLastVisibleItemPosition();
            int position = feedLinearLayoutManager.findLastCompletelyVisibleItemPosition();
            int videoPosition = position - firstVisibleItem;
            if (feedLinearLayoutManager != null && feedLinearLayoutManager.getChildAt(videoPosition) != null && feedLinearLayoutManager.getChildAt(videoPosition).findViewById(R.id.itemDynamicVideoPlayer) != null) {
                VideoView itemDynamicVideoPlayer = feedLinearLayoutManager.getChildAt(videoPosition).findViewById(R.id.itemDynamicVideoPlayer);
                itemDynamicVideoPlayer.setEnableAudioFocus(false);
                itemDynamicVideoPlayer.start();
            }
        }
    }

    /**
     * Callback from the share dialog: the new share count and text are written into every record
     * whose id matches, and each row is refreshed.
     */
    @Override
    public void share(String articleId, SHARE_MEDIA share_media, int shareCount, String shareCountText) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(articleId)) {
                DynamicListModel.ResultBean.RecordsBean model = records.get(i);
                model.articleShareCount = shareCount;
                model.articleShareCountText = shareCountText;
                records.set(i, model);
                likeDynamicAdapter.setData(i, model);
            }
        }
    }

    //评论后的评论数变更
    private void setRefreshCommentCount(RefreshCommentCountModel model) {
        // Applies the new comment total and text to every record whose id matches the event's
        // article, then refreshes those rows.
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
            if (recordsBean.id.equals(model.articleId)) {
                recordsBean.totalCount = model.totalCount;
                recordsBean.totalCountText = model.totalCountText;
                records.set(i, recordsBean);
                likeDynamicAdapter.setData(i, recordsBean);
            }
        }
    }
}
