/*
 * Shows a paged list of one member's published posts inside a host screen and keeps each row in
 * step with changes made elsewhere in the app. initUI wires the recycler, adapter and load-more
 * listener, then asks the presenter for page 1. The presenter answers through the PublishView
 * callbacks dynamicPublishList, netWorkError, getDomain, deleteArticle and sendComment. pageNo is
 * shared by load-more, retry, event-driven reloads and the response handler, which compares it
 * with the server's page count. onEvent and the share, follow, like and comment handlers patch
 * single rows in records and push them to the adapter. Visibility changes, pause and the delayed
 * handler start or release inline video playback.
 */
package com.pet.cnn.ui.user.childfragment.publish;

import android.app.Activity;
import android.content.Intent;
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
import com.pet.cnn.databinding.FragmentPublishBinding;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.user.userhomepage.UserModel;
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

public class PublishFragment extends BaseFragment<FragmentPublishBinding, PublishPresenter> implements View.OnClickListener, PublishView, OnItemPictureClickListener, OnLoadMoreListener, NoticeInterface, BaseQuickAdapter.OnItemChildClickListener, DialogShareDynamicInterface {
    /**
     * Member whose posts are listed; read from the arguments in initUI and replaced when a
     * UserModel event arrives.
     */
    private String memberId;
    private Activity activity;
    /**
     * Only one of mainActivity and userHomePageActivity is set, by the host type; both stay null
     * under any other host, and showLoading and hideLoading then do nothing.
     */
    private MainActivity mainActivity;
    private UserHomePageActivity userHomePageActivity;
    private PublishDynamicAdapter publishDynamicAdapter;
    /**
     * Page most recently requested, starting at 1; onLoadMore raises it before the request and
     * netWorkError lowers it again on failure.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Rows shown by the adapter; dynamicPublishList replaces this reference with the page-1 list
     * from the response and hands that same list to setNewData.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records;
    /**
     * Bundle read by mCallback to map the returning shared element; it is cleared after one use.
     */
    private Bundle mReenterState;
    private FeedLinearLayoutManager feedLinearLayoutManager;
    /**
     * Row of the image most recently opened in the preview, kept so mCallback can rebuild the
     * transition name on return.
     */
    private int itemPosition;

    public PublishFragment() {
        pageNo = 1;
        pageSize = 10;
    }

    /**
     * Builds a new fragment carrying memberId in its arguments; initUI reads it back under the
     * same "memberId" key.
     */
    public Fragment getInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        PublishFragment publishFragment = new PublishFragment();
        publishFragment.setArguments(args);
        return publishFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_publish;
    }

    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    public void initUI() {
        // getArguments() must be non-null here, so the fragment has to be created through
        // getInstance or given the same key by other means.
        memberId = getArguments().getString("memberId");
        activity = getActivity();
        if (activity instanceof MainActivity){
            mainActivity = (MainActivity)activity;
        }else if(activity instanceof UserHomePageActivity){
            userHomePageActivity=(UserHomePageActivity)activity;
        }
        // Sets up the empty view as "no posts" with the retry button hidden; it stays GONE until a
        // load result or error decides to show it.
        setNoDate();
        records = new ArrayList<>();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);

        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        publishDynamicAdapter = new PublishDynamicAdapter(activity, records, this, mPresenter,memberId,mBinding.recycler);

        feedLinearLayoutManager = new FeedLinearLayoutManager(activity);
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);
        mBinding.recycler.setAdapter(publishDynamicAdapter);

        RecycleViewDivider dividerLine = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        dividerLine.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(dividerLine);

        publishDynamicAdapter.setOnItemChildClickListener(this);
        addRecyclerAutoPlay();
        // First request always asks for page 1; the answer arrives in dynamicPublishList or
        // netWorkError.
        mPresenter.dynamicPublish(memberId, pageNo, pageSize);
    }

    private void addRecyclerAutoPlay() {
        //增加RecyclerView滚动时自动播放
        RecycleAutoPlayUtils recycleAutoPlayUtils = RecycleAutoPlayUtils.getInstance();
        recycleAutoPlayUtils.openAppAutoPlay(mBinding.recycler);

        // Re-applies auto-play to this recycler whenever the shared AutoPlay live data changes;
        // the fragment is passed as the observer's owner.
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }

    private void setNoDate(){
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_user_homepage_dynamic_title);
    }
    /**
     * setError and setNoNetWork differ only in the message text; both show the retry button that
     * onClick handles.
     */
    private void setError(){
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }
    private void setNoNetWork(){
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    private void initCallback(){
        //设置转场动画回调
        setExitSharedElementCallback(mCallback);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
        if (mainActivity!=null)
            mainActivity.showLoading();
        else if(userHomePageActivity!=null)
            userHomePageActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mainActivity!=null)
            mainActivity.hideLoading();
        else if(userHomePageActivity!=null)
            userHomePageActivity.hideLoading();
    }

    @Override
    public void netWorkError(int code) {
        // Code 2 and 3 both stop the refresh animations and show the inline footer, and they
        // switch to the full-screen error only when no rows are loaded. Code 2 gets the network
        // message and code 3 the error message.
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // for example, a failed page 3 leaves pageNo at 2. Page 1 is never lowered.
        if ((code == 2 || code == 3) && pageNo > 1) {
            pageNo--;
        }
        if (code==1){

        }else if (code==2){
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(activity, R.layout.refresh_footer, null);
            publishDynamicAdapter.setFooterView(view);
            if (records.isEmpty()){
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }else if (code==3){
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(activity, R.layout.refresh_footer, null);
            publishDynamicAdapter.setFooterView(view);
            if (records.isEmpty()){
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Retry from the empty view restarts at page 1, so dynamicPublishList replaces the list
        // instead of appending to it.
        if (v.getId() == R.id.noDataBt) {
            pageNo = 1;
            mPresenter.dynamicPublish(memberId, pageNo, pageSize);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request so dynamicPublishList sees the page it asked for and
        // appends it.
        pageNo = pageNo + 1;
        mPresenter.dynamicPublish(memberId, pageNo, pageSize);
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        // Resumes a video at a saved position in the first row whose id matches; later matches are
        // ignored because of the return.
        if (object instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel dynamicShootVideoModel = (DynamicShootVideoModel) object;
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id.equals(dynamicShootVideoModel.id)) {
                    long progress = dynamicShootVideoModel.progress;
                    shootVideo(progress, i);
                    return;
                }
            }
        } else if(object instanceof UserModel) {
            UserModel userModel = (UserModel) object;
            memberId = userModel.id;
            pageNo = 1;
            if (mPresenter != null)
                mPresenter.dynamicPublish(memberId, pageNo,pageSize);
        } else if ("FinishLoading".equals(object)) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (object.equals("UserRefresh")) {
            // Clears the rows and redraws before the reload, so the old list is not shown while
            // page 1 is fetched.
            records.clear();
            publishDynamicAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.dynamicPublish(memberId, pageNo, pageSize);
            }
        } else if (object instanceof DeleteArticleModel) {
            //删除文章刷新
            DeleteArticleModel articleModel = (DeleteArticleModel) object;
            setDeleteChange(articleModel.result);
        } else if (object instanceof RefreshCommentCountModel) {
            //刷新评论数
            RefreshCommentCountModel refreshCommentCountModel = (RefreshCommentCountModel) object;
            setRefreshCommentCount(refreshCommentCountModel);
        } else if (object instanceof FollowModel) {
            //刷新关注状态
            FollowModel followModel = (FollowModel) object;
            setFollowChange(followModel);
        } else if (object instanceof ShareCountEvent) {
            //刷新分享数量
            ShareCountEvent shareCountEvent = (ShareCountEvent) object;
            setShareCountChange(shareCountEvent);
        } else if (object instanceof LoginModel) {
            //刷新列表
            pageNo = 1;
            if (mPresenter != null)
                mPresenter.dynamicPublish(memberId, pageNo,pageSize);
        }
    }

    private void shootVideo(long progress, int position) {
        // Resumes nothing unless the auto-play helper reports that playback is on.
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        // findViewByPosition returns null for a row that is not laid out, and nothing is resumed.
        View view = linearLayoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        VideoView videoPlayer = view.findViewById(R.id.itemDynamicVideoPlayer);
        // Sets the seek position now and leaves the actual start to mHandler 100 ms later. The
        // handler looks the row up again by position, so a row that has left the layout by then is
        // skipped.
        if (videoPlayer != null && !TextUtils.isEmpty(videoPlayer.getUrl()) && !videoPlayer.isPlaying()) {
            videoPlayer.setVideoControllerData(videoPlayer.getUrl());
            Message message = new Message();
            message.what = 1;
            message.arg1 = position;
            mHandler.sendMessageDelayed(message, 100);
            videoPlayer.skipPositionWhenPlay((int) progress);
        }
    }

    public void setFollowChange(FollowModel followModel) {
        for (int i = 0; i < records.size(); i++) {
            // Touches every row by the followed member except the article the follow came from,
            // and redraws each one through setData with its current data.
            if (records.get(i).member.id.equals(followModel.id) && !records.get(i).id.equals(followModel.articleId)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                records.set(i, recordsBean);
                publishDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    private void setRefreshCommentCount(RefreshCommentCountModel refreshCommentCountModel) {
        //局部刷新评论数
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
            // Matches by article id and copies both the number and its display text; every
            // matching row is updated, not just the first.
            if (recordsBean.id.equals(refreshCommentCountModel.articleId)) {
                recordsBean.totalCount = refreshCommentCountModel.totalCount;
                recordsBean.totalCountText = refreshCommentCountModel.totalCountText;
                records.set(i, recordsBean);
                publishDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    public void setLikeChange(String articleId, String likedCountText, int isLiked) {
        for (int i = 0; i < records.size(); i++) {
            // The null id check lets rows without an id be skipped instead of failing on equals.
            if (records.get(i).id != null && records.get(i).id.equals(articleId)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.likedCountText = likedCountText;
                records.set(i, recordsBean);
                publishDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    public void setShareCountChange(ShareCountEvent shareCountEvent) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(shareCountEvent.id)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.articleShareCount = shareCountEvent.count;
                recordsBean.articleShareCountText = shareCountEvent.countText;
                records.set(i, recordsBean);
                publishDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    private void setDeleteChange(String result) {
        // With no rows loaded this only switches to the "no posts" empty view; otherwise it
        // removes the first row whose id equals the deleted article's id.
        if (records.isEmpty()) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishRefresh();
        } else {
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id != null && records.get(i).id.equals(result)) {
                    publishDynamicAdapter.remove(i);
                    break;
                }
            }
        }
    }


    @Override
    public void dynamicPublishList(DynamicListModel dynamicListModel) {
        // Page 1 replaces the list, and any later page is appended; a null page-1 response shows
        // the empty view instead.
        if (pageNo == 1) {
            if (dynamicListModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records.clear();
                records = dynamicListModel.result.records;
                publishDynamicAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // Load-more is closed once the current page equals the server's page count; for
                // example, pages 3 with pageNo 3 gives no more data, while pageNo 2 keeps it open.
                if (dynamicListModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (dynamicListModel != null) {
                publishDynamicAdapter.addData(dynamicListModel.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (dynamicListModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null response for a later page closes load-more instead of retrying.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    @Override
    public void getDomain(GetDomainModel getDomainModel, int position) {
        if (getDomainModel != null && getDomainModel.code == 200) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            // The share base URL is switched before the dialog is built, whether or not the user
            // is logged in.
            ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);
            if (TokenUtil.isToken()) {
                Map<String, Object> map = new HashMap<>();
                map.put("activity", activity);
                if (!TextUtils.isEmpty(recordsBean.title)){
                    String title=recordsBean.title;
                    // Titles longer than 10 characters are cut to 10 and get "..." added; a
                    // 14-character title becomes 13 characters. The content is used the same way
                    // when the title is empty, and with both empty no title is put.
                    if (title.length()>10){
                        title=title.substring(0,10);
                        title=title.concat("...");
                    }
                    map.put("title", title);
                }else if (!TextUtils.isEmpty(recordsBean.content)){
                    String content=recordsBean.content;
                    if (content.length()>10){
                        content=content.substring(0,10);
                        content=content.concat("...");
                    }
                    map.put("title", content);
                }
                if (TextUtils.isEmpty(recordsBean.thumbnail))
                    map.put("photoUrl", "https://images.example/image/logo/appLogo.png");
                else
                    map.put("photoUrl", recordsBean.thumbnail);
                map.put("des", recordsBean.member.nickName);
                map.put("contentId", recordsBean.id);
                map.put("contentUserName", recordsBean.member.nickName);
                map.put("auditStatus", recordsBean.auditStatus);
                // The row position travels with the map so the dialog's share callback can be tied
                // back to this row.
                map.put("position", position);
                DialogUtil.sharedDynamicDialog(map, this);
            } else {
                // Without a token, the cached login result is cleared before the login flow opens
                // instead of the dialog.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel, int position) {
        if (deleteArticleModel != null && deleteArticleModel.code == 200) {
            // Posts a plain string event so other screens can refresh their post count, then drops
            // the row at the position the delete was started from.
            EventBus.getDefault().post("refreshUserArticleCount");
            ToastUtil.showAnimToast(activity, "删除成功");
            publishDynamicAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(activity, deleteArticleModel.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel sendCommentModel, int position) {
        // Current top activity, which is the floating comment editor when the comment was sent
        // from it; it is closed only on success.
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (sendCommentModel.code == 200) {
            if (activity instanceof FloatEditorActivity) {
                activity.finish();
            }
            ToastUtil.showAnimToast(this.activity, "评论成功");
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            // Drops the saved draft for this article once the comment is accepted, then copies the
            // new counts into the row.
            CommentReplySaveContentUtil.getInstance().removeCache(recordsBean.id);
            recordsBean.totalCount = sendCommentModel.result.totalCount;
            recordsBean.totalCountText = sendCommentModel.result.totalCountText;
            publishDynamicAdapter.setData(position, recordsBean);
        } else {
            ToastUtil.showAnimToast(activity, sendCommentModel.message);
        }
        // Set after either outcome, success or failure.
        ApiConfig.isSendComment=true;
    }

    @Override
    public void onItemPictureClick(int itemPosition,int position, String string, List<ImgsBean> imgUrlList, ImageView imageView) {
        ArrayList<String> imgList = new ArrayList<>();
        for (ImgsBean imgBean : imgUrlList) {
            imgList.add(imgBean.url);
        }
        // Stored so mCallback can rebuild the transition name of the image that is in view when
        // the preview closes.
        this.itemPosition=itemPosition;
        Intent imageIntent = new Intent(activity, ImagePreviewActivity.class);
        imageIntent.putStringArrayListExtra("imageList",imgList);
        imageIntent.putExtra("urlList",new Gson().toJson(imgUrlList));
        imageIntent.putExtra("start_item_position", this.itemPosition);
        imageIntent.putExtra("start_item_image_position", position);

        startActivity(imageIntent);
        // Passing 0 for both animations replaces the default window animation on opening the
        // preview.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared player whenever the fragment pauses, so no row keeps playing in the
        // background.
        VideoViewManager.instance().release();
    }
    @Override
    public void notice(String str, int type,int position) {
        // Only type 1 is handled; it asks for confirmation and then deletes the record at the
        // position given with the notice.
        if (type==1){
            DialogUtil.showDeleteDialog(activity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    // The position and its id are read when the dialog is confirmed, not when it
                    // was shown.
                    mPresenter.deleteArticle(records.get(position).id,position);
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the share button is handled here; it begins the getDomain round trip that opens the
        // share dialog.
        if (view.getId() == R.id.itemDynamicShareOut)
            mPresenter.getDomain(position);

    }

    @Override
    public void share(String articleId, SHARE_MEDIA share_media, int count, String countText) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(articleId)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.articleShareCount = count;
                recordsBean.articleShareCountText = countText;
                records.set(i, recordsBean);
                publishDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Autoplay setting, defaulting to 0: modes 0 and 2 play only on Wi-Fi and release
            // otherwise, 1 always plays, 3 always releases, and any other value leaves playback as
            // it is.
            int isAutoPlay = SPUtil.getInt("isAutoPlay", 0);
            if (isAutoPlay == 0) {
                //WiFi下自动播放
                if (SystemUtils.isWifiConnected()){
                    startVideo();
                }else {
                    VideoViewManager.instance().release();
                }

            } else if (isAutoPlay == 1) {
                //流量下自动播放
                startVideo();
            } else if (isAutoPlay == 2) {
                if (SystemUtils.isWifiConnected()){
                    startVideo();
                }else {
                    VideoViewManager.instance().release();
                }
            } else if (isAutoPlay == 3) {
                //不自动播放
                VideoViewManager.instance().release();
            }
        }
    }

    private void startVideo() {
        if (feedLinearLayoutManager!=null){
            // The last completely visible row minus the first visible row gives a child index in
            // the layout; for example, rows 3 to 4 give child 1. That child's player is started if
            // it has one.
            int frontPosition = feedLinearLayoutManager.findFirstVisibleItemPosition();
            int firstCompleteVisibleItemPosition = feedLinearLayoutManager.findLastVisibleItemPosition();
            int lastCompleteVisibleItemPosition = feedLinearLayoutManager.findLastCompletelyVisibleItemPosition();
            int visibleItemPosition=lastCompleteVisibleItemPosition-frontPosition;
            if (feedLinearLayoutManager!=null&&feedLinearLayoutManager.getChildAt(visibleItemPosition)!=null&&feedLinearLayoutManager.getChildAt(visibleItemPosition).findViewById(R.id.itemDynamicVideoPlayer)!=null) {
                VideoView videoView = feedLinearLayoutManager.getChildAt(visibleItemPosition).findViewById(R.id.itemDynamicVideoPlayer);
                videoView.setEnableAudioFocus(false);
                videoView.start();
            }
        }
    }


    /**
     * Started by shootVideo after its 100 ms delay; message what 1 carries the row position in
     * arg1. It runs on the looper of the thread that created the fragment.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                View view = linearLayoutManager.findViewByPosition(msg.arg1);
                if (view == null) {
                    return;
                }
                VideoView videoPlayer = view.findViewById(R.id.itemDynamicVideoPlayer);
                // Audio focus is turned off before start, the same as in startVideo.
                videoPlayer.setEnableAudioFocus(false);
                videoPlayer.start();
            }
        }
    };

    /**
     * On return from the preview, if the user paged to another image in the same post, the
     * transition is pointed at that image's view, found by its tag.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mReenterState != null) {
                int startingPosition = mReenterState.getInt("start_item_image_position");
                int currentPosition = mReenterState.getInt("current_item_image_position");
                // When the start and current images are the same, the default mapping is kept.
                if (startingPosition != currentPosition) {
                    // Map the shared element to the image that is shown now.
                    String newTransitionName = NineUtils.getNameByPosition(itemPosition,currentPosition);
                    View newSharedElement = mBinding.recycler.findViewWithTag(newTransitionName);
                    // If the tagged view is not in the recycler, the default mapping is left
                    // unchanged.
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
}
