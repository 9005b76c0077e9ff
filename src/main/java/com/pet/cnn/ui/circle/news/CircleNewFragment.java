/*
 * Shows a paged feed of posts for one circle inside CircleDetailActivity and keeps it in step with
 * events from the rest of the app. initUI builds the list, the adapter over `records` and video
 * auto-play, and initData then requests page 1 through the presenter. Load-more raises pageNo, and
 * dynamicNewList either replaces the list (page 1) or appends to it. Event-bus events, the share
 * dialog and comment results patch matching records in place and refresh their rows with setData.
 * Sharing runs onItemChildClick → getDomain → share dialog, and deleting runs notice → presenter →
 * deleteArticle; every callback relies on the list and adapter that initUI creates.
 */
package com.pet.cnn.ui.circle.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentDynamicBinding;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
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

public class CircleNewFragment extends BaseFragment<FragmentDynamicBinding, CircleNewPresenter> implements CircleNewView,
        View.OnClickListener, OnLoadMoreListener, OnItemPictureClickListener, NoticeInterface, BaseQuickAdapter.OnItemChildClickListener,
        DialogShareDynamicInterface {


    /**
     * 1-based page last requested. onLoadMore raises it before requesting, netWorkError lowers it
     * again on failure, and retry, refresh and login reset it to 1. dynamicNewList reads it to
     * choose between replacing and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String type;
    /**
     * Circle id taken from the fragment arguments and sent with every dynamicNew request.
     */
    private String id;
    /**
     * Host activity, cast in initUI. Loading indicators and toasts go through it, so hosting this
     * fragment in any other activity fails at that cast.
     */
    private CircleDetailActivity context;
    private DynamicNewAdapter dynamicNewAdapter;
    /**
     * Items shown by the adapter. The index loops below treat a position in this list as the
     * adapter position, so both must hold the same items in the same order.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records;
    /**
     * Kept for setUserVisibleHint, which can run before initUI has set it, hence its null check
     * there.
     */
    private FeedLinearLayoutManager feedLinearLayoutManager;


    /**
     * Stores the circle id under "id", the key initData reads back.
     */
    public static Fragment getInstance(String id) {

        CircleNewFragment homeFragment = new CircleNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }


    @Override
    protected CircleNewPresenter createPresenter() {
        return new CircleNewPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initUI() {

        // Done first because the adapter, the layout manager and the divider all take this
        // context.
        context = (CircleDetailActivity) getActivity();
        //设置无数放数据
        setNoDate();
        // Created before the adapter so that it starts with a non-null, empty list.
        records = new ArrayList<>();
        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // The empty-state block stays hidden until a load reports no data or a failure.
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

        // Besides the list, the adapter also gets the presenter, this fragment as listener, and
        // the RecyclerView.
        dynamicNewAdapter = new DynamicNewAdapter(context, records, this, mPresenter, mBinding.recycler);

        feedLinearLayoutManager = new FeedLinearLayoutManager(context);

        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);

        mBinding.recycler.setAdapter(dynamicNewAdapter);

        // The retry button is handled in onClick, which restarts from page 1.
        mBinding.includeNoData.noDataBt.setOnClickListener(this);

        mBinding.refreshLayout.setOnLoadMoreListener(this);

        RecycleViewDivider divider = new RecycleViewDivider(context, LinearLayoutManager.VERTICAL);

        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));

        mBinding.recycler.addItemDecoration(divider);
        dynamicNewAdapter.setOnItemChildClickListener(this);

        // Auto-play is enabled now and again each time the AutoPlay live data changes.
        addRecyclerAutoPlay();
    }

    /**
     * 添加 自动播放
     */
    private void addRecyclerAutoPlay() {

        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);

        // The observer is tied to this fragment, so re-enabling stops with its lifecycle.
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {

            @Override
            public void onChanged(AutoPlay autoplay) {

                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);

            }
        });

    }


    /**
     * 没有数据 处理
     */
    private void setNoDate() {

        // Plain empty state with no retry button, unlike setError and setNoNetWork, which show it.
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_small);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_user_homepage_dynamic_title);

    }

    /**
     * 设置 请求数据 错误情况
     */
    private void setError() {

        // Shows the retry button so the user can request page 1 again after a failed load.
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);


    }

    /**
     * 设置无网络情况
     */
    private void setNoNetWork() {

        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);

    }

    /**
     * On return from image preview, if the user swiped to another image, the shared element is
     * remapped to the view tagged with that image's transition name, so the return animation lands
     * on the image now shown. Example: start 0, current 2 → tag from
     * getNameByPosition(itemPosition, 2). If no view has that tag, the default mapping is kept.
     * mReenterState is cleared afterwards so the remap applies once.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mReenterState != null) {
                int startingPosition = mReenterState.getInt("start_item_image_position");
                int currentPosition = mReenterState.getInt("current_item_image_position");
                if (startingPosition != currentPosition) {
                    String newTransitionName = NineUtils.getNameByPosition(itemPosition, currentPosition);

                    View newSharedElement = mBinding.recycler.findViewWithTag(newTransitionName);
                    if (newSharedElement != null) {
                        names.clear();
                        names.add(newTransitionName);
                        sharedElements.clear();
                        sharedElements.put(newTransitionName, newSharedElement);
                    }
                }

                mReenterState = null;
            }
        }
    };


    /**
     * 初始化 回调
     */
    private void initCallback() {
        // Registers mCallback as this fragment's exit shared-element callback.
        setExitSharedElementCallback(mCallback);
    }

    @Override
    public void initData() {

        // Arguments are expected to be set, as getInstance does. Without them the next line
        // throws.
        Bundle arguments = getArguments();

        id = arguments.getString("id");
        type = arguments.getString("type");

        // The response arrives in dynamicNewList, or in netWorkError on failure.
        mPresenter.dynamicNew(id, pageNo, pageSize);

    }


    @Override
    public void showLoading() {
        context.showLoading();
    }

    @Override
    public void hideLoading() {
        context.hideLoading();
    }

    /**
     * Both paths hide loading and show a toast. Operations 2 and 3 also stop the refresh and
     * load-more indicators, roll back pageNo and set the footer, and differ only in the
     * empty-state message (no network vs. error). Operation 1 does nothing more.
     */
    @Override
    public void netWorkError(int operation) {

        hideLoading();

        ToastUtil.showAnimToast(context, "网络连接出错~");

        switch (operation) {

            case 1:


                break;


            case 2:


                mBinding.refreshLayout.finishRefresh();

                mBinding.refreshLayout.finishLoadMore();

                // Undoes the increment from onLoadMore so the next attempt asks for the same page.
                // Example: 2 → 3 fails → back to 2, and the next load-more requests 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }

                @SuppressLint("InflateParams") View outView = View.inflate(context, R.layout.refresh_footer, null);

                dynamicNewAdapter.setFooterView(outView);

                // The full-screen error replaces the list only when nothing is shown yet.
                // Otherwise the loaded items stay visible.
                if (records.isEmpty()) {

                    setNoNetWork();

                    mBinding.recycler.setVisibility(View.GONE);

                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }


                break;


            case 3:


                mBinding.refreshLayout.finishRefresh();

                mBinding.refreshLayout.finishLoadMore();

                if (pageNo > 1) {
                    pageNo--;
                }

                @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.refresh_footer, null);

                dynamicNewAdapter.setFooterView(view);

                if (records.isEmpty()) {

                    setError();

                    mBinding.recycler.setVisibility(View.GONE);

                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }

                break;

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.noDataBt://点击重试

                // Retry always starts over from the first page.
                pageNo = 1;
                mPresenter.dynamicNew(id, pageNo, pageSize);

                break;

            default:
                break;

        }

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Raised before the request. netWorkError lowers it again if the request fails.
        pageNo++;

        mPresenter.dynamicNew(id, pageNo, pageSize);

    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);

        // Resumes the video of the matching post. Only the first record with that id is handled.
        if (event instanceof DynamicShootVideoModel) {

            DynamicShootVideoModel data = (DynamicShootVideoModel) event;

            for (int i = 0; i < records.size(); i++) {

                if (records.get(i).id.equals(data.id)) {

                    shootVideo(data.progress, i);

                    return;
                }
            }

        } else if (event.equals("refreshDynamic")) {//刷新

            // With pageNo at 1, the response replaces the whole list. The request is sent 500 ms
            // later through mHandler.
            pageNo = 1;

            mHandler.postDelayed(() -> mPresenter.dynamicNew(id, pageNo, pageSize), 500);

        } else if (event instanceof DeleteArticleModel) {

            DeleteArticleModel data = (DeleteArticleModel) event;

            setDeleteChange(data.result);

        } else if (event instanceof RefreshCommentCountModel) {

            RefreshCommentCountModel data = (RefreshCommentCountModel) event;

            setRefreshCommentCount(data);

        } else if (event instanceof FollowModel) {

            FollowModel data = (FollowModel) event;

            setFollowChange(data);

        } else if (event instanceof ShareCountEvent) {

            ShareCountEvent data = (ShareCountEvent) event;

            setShareCountChange(data);

        } else if (event instanceof LoginModel) {//登录成功

            // Reloads from page 1.
            pageNo = 1;
            // initData reads id from the arguments again before it sends the request.
            initData();
        }

    }

    /**
     * Position of the feed item whose image opened the preview. mCallback uses it to build the
     * transition name on return.
     */
    private int itemPosition;

    /**
     * Message what = 1 carries an adapter position in arg1 and starts the video in that row. If
     * the row is no longer laid out, nothing happens. The same handler also runs the delayed
     * refresh request.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    LinearLayoutManager layout = (LinearLayoutManager) mBinding.recycler.getLayoutManager();

                    View viewByPosition = layout.findViewByPosition(msg.arg1);

                    if (viewByPosition == null) {
                        break;
                    }

                    VideoView videoView = viewByPosition.findViewById(R.id.itemDynamicVideoPlayer);

                    // Audio focus is turned off before starting, as setUserVisibleHint also does.
                    videoView.setEnableAudioFocus(false);

                    videoView.start();

                    break;
            }

        }
    };

    /**
     * 发布视频动态 转换
     */
    private void shootVideo(long progress, int position) {

        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }

        LinearLayoutManager layout = (LinearLayoutManager) mBinding.recycler.getLayoutManager();

        View viewByPosition = layout.findViewByPosition(position);

        VideoView videoView = viewByPosition.findViewById(R.id.itemDynamicVideoPlayer);

        if (videoView != null &&
                !TextUtils.isEmpty(videoView.getUrl()) &&
                !videoView.isPlaying()
        ) {

            videoView.setVideoControllerData(videoView.getUrl());

            Message message = new Message();
            message.what = 1;
            message.arg1 = position;

            mHandler.sendMessageDelayed(message, 100);

            // The resume point is set now, before the delayed start message is handled.
            videoView.skipPositionWhenPlay((int) progress);

        }

    }

    /**
     * 某个用户关注
     */
    public void setFollowChange(FollowModel data) {

        for (int i = 0; i < records.size(); i++) {

            if (records.get(i).member.id.equals(data.id)) {

                if (!records.get(i).id.equals(data.articleId)) {

                    DynamicListModel.ResultBean.RecordsBean home = records.get(i);
                    home.member.followStatus = data.result.followStatus;
                    home.member.isEachFollow = data.result.isEachFollow;

                    records.set(i, home);

                    // setData refreshes only this row. records.set keeps the same object in place.
                    dynamicNewAdapter.setData(i, home);

                }

            }

        }

    }


    /**
     * 刷新评论数
     */
    private void setRefreshCommentCount(RefreshCommentCountModel data) {
        // Every record with the article id gets the new comment count and its text, then its row
        // is refreshed.
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean itemRecordsBean = records.get(i);
            if (itemRecordsBean.id.equals(data.articleId)) {
                itemRecordsBean.totalCount = data.totalCount;
                itemRecordsBean.totalCountText = data.totalCountText;
                records.set(i, itemRecordsBean);
                dynamicNewAdapter.setData(i, itemRecordsBean);
            }
        }
    }

    /**
     * 点赞改变
     */
    public void setLikeChange(String id, String likedCountText, int status) {

        for (int i = 0; i < records.size(); i++) {

            if (records.get(i).id != null && records.get(i).id.equals(id)) {

                DynamicListModel.ResultBean.RecordsBean bean = records.get(i);

                bean.likedCountText = likedCountText;

                records.set(i, bean);

                dynamicNewAdapter.setData(i, bean);

            }

        }
    }

    /**
     * 分享成功 改变
     */
    public void setShareCountChange(ShareCountEvent data) {
        // Sets the numeric share count and its display text on each record with that id.
        for (int i = 0; i < records.size(); i++) {

            if (records.get(i).id != null && records.get(i).id.equals(data.id)) {

                DynamicListModel.ResultBean.RecordsBean bean = records.get(i);

                bean.articleShareCount = data.count;

                bean.articleShareCountText = data.countText;

                records.set(i, bean);

                dynamicNewAdapter.setData(i, bean);

            }

        }
    }

    /**
     * 删除
     */
    private void setDeleteChange(String id) {

        // Removes the first record with that id, then stops. If the adapter is left empty, the
        // no-data state replaces the list.
        for (int i = 0; i < records.size(); i++) {

            if (records.get(i).id == null || !records.get(i).id.equals(id)) {

                continue;

            }

            dynamicNewAdapter.remove(i);

            if (dynamicNewAdapter.getData().size() == 0) {

                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();

            }

            break;
        }
    }

    /**
     * 打开大图预览
     */
    @Override
    public void onItemPictureClick(int postion, int imagePosition, String url, List<ImgsBean> imageList, ImageView startView) {

        // The preview gets the plain URL list and also the full ImgsBean list as JSON under
        // "urlList".
        ArrayList<String> urlList = new ArrayList<>();

        for (ImgsBean imgsBean : imageList) {

            urlList.add(imgsBean.url);

        }

        // Stored so that mCallback can map the shared element when the preview returns.
        itemPosition = postion;

        Intent intent = new Intent(context, ImagePreviewActivity.class);

        intent.putStringArrayListExtra("imageList", urlList);

        intent.putExtra("urlList", new Gson().toJson(imageList));

        intent.putExtra("start_item_position", itemPosition);
        intent.putExtra("start_item_image_position", imagePosition);

        startActivity(intent);

        // Both animation resources are 0, so the default activity transition is not shown.
        context.overridePendingTransition(0, 0);

    }


    @Override
    public void dynamicNewList(DynamicListModel data) {

        // On page 1, null data shows the empty state and any other data replaces the list. On
        // later pages, data is appended and null ends paging.
        if (pageNo == 1) {

            if (data == null) {

                setNoDate();//设置没有数据

                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();

            } else {


                records.clear();

                // The field is replaced by the server's list, and that same list is passed to
                // setNewData, so later index loops read what the adapter was given.
                records = data.result.records;

                dynamicNewAdapter.setNewData(records);

                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();

                // The current page equals the page count, so this is the last page. Example: pages
                // 3, pageNo 3 → no more data. With pages 3 and pageNo 1, setNoMoreData(false)
                // re-enables load-more after an earlier no-more state.
                if (data.result.pages == pageNo) {

                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();

                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }

            }

        } else {

            //请求更多


            if (data != null) {
                dynamicNewAdapter.addData(data.result.records);
                mBinding.refreshLayout.finishLoadMore();

                // On later pages, the no-more flag is only ever set here, never cleared.
                if (data.result.pages == pageNo) {

                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();

                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }

    }


    /**
     * With code 200, it updates the share base URL and then either opens the share dialog for the
     * item at position or, if there is no token, starts login. The title comes from bean.title, or
     * else bean.content, cut to 10 characters plus "..." (a 14-character title becomes 13
     * characters). If both are empty, no "title" key is put.
     */
    @Override
    public void getDomain(GetDomainModel data, int position) {

        if (data != null && data.code == 200) {

            DynamicListModel.ResultBean.RecordsBean bean = records.get(position);

            ChangeUtils.changeShareBaseUrl(data.result.domain);

            if (TokenUtil.isToken()) {

                Map<String, Object> obj = new HashMap<>();

                obj.put("activity", context);

                if (!TextUtils.isEmpty(bean.title)) {

                    String title = bean.title;

                    if (title.length() > 10) {

                        title = title.substring(0, 10);

                        title = title.concat("...");

                    }

                    obj.put("title", title);
                } else if (!TextUtils.isEmpty(bean.content)) {
                    String title = bean.content;

                    if (title.length() > 10) {

                        title = title.substring(0, 10);

                        title = title.concat("...");

                    }

                    obj.put("title", title);
                }

                if (TextUtils.isEmpty(bean.thumbnail)) {

                    // Used as the share image when the post has no thumbnail.
                    obj.put("photoUrl", "https://static.example/image/logo/appLogo.png");//默认icon

                } else {

                    obj.put("photoUrl", bean.thumbnail);

                }
                obj.put("des", bean.member.nickName);

                obj.put("contentId", bean.id);

                obj.put("contentUserName", bean.member.nickName);

                obj.put("auditStatus", bean.auditStatus);

                obj.put("position", position);

                // This fragment is passed as the DialogShareDynamicInterface, whose share method
                // updates the counts.
                DialogUtil.sharedDynamicDialog(obj, this);

            } else {

                // Clears the cached login model before starting the login flow.
                ApiConfig.loginSucceedModel = null;

                LoginUtils.getInstance().startLogin(context);

            }

        }

    }

    @Override
    public void deleteArticle(DeleteArticleModel data, int position) {
        // position is the one captured in notice when the delete dialog was shown.
        if (data != null && data.code == 200) {
            ToastUtil.showAnimToast(context, "删除成功");
            dynamicNewAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(context, data.message);
        }

    }


    /**
     * Success closes the floating comment editor if it is the top activity, drops the saved draft
     * for that post and updates its comment counts. Failure shows the message on the current
     * activity. isSendComment is set in both cases.
     */
    @Override
    public void sendComment(SendCommentModel data, int position) {

        Activity currentActivity = FinishActivityManager.getManager().currentActivity();

        int code = data.code;

        if (code == 200) {

            if (currentActivity instanceof FloatEditorActivity) {

                currentActivity.finish();
            }

            ToastUtil.showAnimToast(context, "评论成功");

            DynamicListModel.ResultBean.RecordsBean bean = records.get(position);

            CommentReplySaveContentUtil.getInstance().removeCache(bean.id);

            bean.totalCount = data.result.totalCount;

            bean.totalCountText = data.result.totalCountText;

            dynamicNewAdapter.setData(position, bean);

        } else {
            ToastUtil.showAnimToast(currentActivity, data.message);
        }

        ApiConfig.isSendComment = true;

    }


    @Override
    public void onPause() {
        super.onPause();

        // Releases the shared video player whenever the fragment pauses.
        VideoViewManager.instance().release();

    }

    /**
     * title and noticeType are not read. Confirming the dialog requests deletion of the record at
     * position, and the result returns through deleteArticle.
     */
    @Override
    public void notice(String title, int noticeType, int position) {

        DialogUtil.showDeleteDialog(context, 1, new DialogHintInterface() {
            @Override
            public void dialogCallBack(int confirm) {

                mPresenter.deleteArticle(records.get(position).id, position);
            }
        });
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        switch (view.getId()) {

            case R.id.itemDynamicShareOut://分享调取  分享dialog


                // The domain result comes back in getDomain with this same position.
                mPresenter.getDomain(position);

                break;
        }

    }

    /**
     * Start and current image positions for mCallback. It is read once and then cleared.
     */
    private Bundle mReenterState;


    @SuppressLint("MissingSuperCall")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            if (feedLinearLayoutManager != null) {

                int firstVisibleItemPosition = feedLinearLayoutManager.findFirstVisibleItemPosition();

                feedLinearLayoutManager.findLastVisibleItemPosition();

                int itemVisiblePosition = feedLinearLayoutManager.findLastCompletelyVisibleItemPosition();

                int position = itemVisiblePosition - firstVisibleItemPosition;

                if (feedLinearLayoutManager != null) {

                    if (feedLinearLayoutManager.getChildAt(position) != null && feedLinearLayoutManager.getChildAt(position).findViewById(R.id.itemDynamicVideoPlayer) != null) {

                        VideoView videoView = feedLinearLayoutManager.getChildAt(position).findViewById(R.id.itemDynamicVideoPlayer);

                        videoView.setEnableAudioFocus(false);

                        videoView.start();

                    }
                }

            }

        }
    }

    /**
     * Callback with the new share count, applied to each record with that id, the same way
     * setShareCountChange applies it. platform is not read.
     */
    @Override
    public void share(String id, SHARE_MEDIA platform, int articleShareCount, String articleShareCountText) {

        for (int i = 0; i < records.size(); i++) {

            if (records.get(i).id.equals(id)) {

                DynamicListModel.ResultBean.RecordsBean bean = records.get(i);

                bean.articleShareCount = articleShareCount;

                bean.articleShareCountText = articleShareCountText;

                records.set(i, bean);

                dynamicNewAdapter.setData(i, bean);

            }

        }

    }


}
