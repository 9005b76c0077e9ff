/*
 * Shows a paged feed of posts for one member, fetched through the presenter and drawn by an
 * adapter that shares the records list with this fragment. initUI reads memberId and requests page
 * 1; load-more asks for the next page, and dynamicCollectList puts each reply on screen or shows
 * the empty state. Event-bus messages, presenter callbacks (share domain, delete, comment) and
 * dialog callbacks change single rows in place by article id or adapter position. Video rows are
 * started or released by the auto-play setting, by network type, by visibility and by progress
 * events. Tapping a picture opens a full-screen preview.
 */
package com.pet.cnn.ui.user.childfragment.collect;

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
import com.pet.cnn.databinding.FragmentCollectBinding;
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

/**
 * The host activity must be a MainActivity or a UserHomePageActivity for the loading indicator to
 * show. The view and presenter are driven through the CollectView, load-more, picture-click,
 * child-click, notice and share callbacks this class implements.
 */
public class CollectFragment extends BaseFragment<FragmentCollectBinding, CollectPresenter> implements View.OnClickListener, CollectView,
        OnLoadMoreListener, OnItemPictureClickListener, BaseQuickAdapter.OnItemChildClickListener, NoticeInterface, DialogShareDynamicInterface {




    /**
     * Built in initUI over the same records list. Most row updates go through setData(index, bean)
     * and remove(index) on it.
     */
    private CollectDynamicAdapter collectDynamicAdapter;
    private FeedLinearLayoutManager feedLinearLayoutManager;
    private MainActivity mainActivity;
    private UserHomePageActivity userHomePageActivity;
    private Activity activity;
    /**
     * Rows now on screen. dynamicCollectList swaps this reference for the list from a fresh page 1
     * reply, and the loops below look rows up by index.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records ;
    /**
     * pageNo is the 1-based page last asked for; pageSize stays 10. itemPosition holds the adapter
     * row whose image preview was opened last, so the shared-element callback can find its
     * thumbnails.
     */
    private int pageNo = 1 ,pageSize = 10 ,itemPosition;
    /**
     * Reenter data from the image preview, read and then cleared by mCallback.
     */
    private Bundle mReenterState;



    /**
     * Member whose posts are listed. It starts as the "memberId" argument and is swapped when a
     * UserModel event arrives.
     */
    private String memberId;

    /**
     * Builds a new fragment and does not touch the receiver. The id goes in as the "memberId"
     * argument, which initUI reads back, so that argument must be set before the fragment is
     * shown.
     */
    public Fragment getInstance(String id){
        Bundle bundle = new Bundle();
        bundle.putString("memberId",id);
        CollectFragment collectFragment = new CollectFragment();
        collectFragment.setArguments(bundle);
        return collectFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter( this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {

        // getArguments() is null if the fragment was made without getInstance, and then this
        // throws.
        memberId = getArguments().getString("memberId");

        // Only one of the two host fields is set, and only if the host matches one of those types.
        // Otherwise showLoading and hideLoading do nothing.
        activity = getActivity();
        if (activity instanceof MainActivity){
            mainActivity = (MainActivity) activity;
        }else  if (activity instanceof UserHomePageActivity){
            userHomePageActivity = (UserHomePageActivity) activity;
        }

        // Sets up the empty-state views as "no data" (button hidden). They stay hidden until a
        // reply or error shows them.
        setNoDate();

        records = new ArrayList<>();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        collectDynamicAdapter = new CollectDynamicAdapter(activity, records ,this ,mPresenter,memberId, mBinding.recycler);
        feedLinearLayoutManager = new FeedLinearLayoutManager(activity);
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);
        mBinding.recycler.setAdapter(collectDynamicAdapter);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        recycleViewDivider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(recycleViewDivider);
        collectDynamicAdapter.setOnItemChildClickListener(this);

        // The first page is requested only after the adapter, layout manager and auto-play are
        // attached, so the reply has somewhere to land.
        addRecyclerAutoPlay();
        mPresenter.dynamicCollect(memberId,pageNo,pageSize);
    }

    /**
     * Turns on the recycler's auto-play. It turns it on again each time the auto-play LiveData
     * sends a new value, and that observer is bound to this fragment's lifecycle.
     */
    private void addRecyclerAutoPlay() {
        //开启屏目页自动播放设置
        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
        //监听在线参数下发
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                //在线参数下发,后重新初始化
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }

    /**
     * Empty-state look for a reply with no data: no retry button.
     */
    private void setNoDate(){
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_collect_dynamic_title);
    }

    /**
     * Empty-state look for a server error, with the retry button shown (it calls onClick).
     */
    private void setError(){
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Empty-state look for a lost connection, with the retry button shown.
     */
    private void setNoNetWork(){
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    /**
     * Puts mCallback in place so the exit transition can be pointed at a different thumbnail.
     */
    private void initCallback() {
        //退出时设置元素的callback
        setExitSharedElementCallback(mCallback);
    }

    @Override
    public void showLoading() {
        if (mainActivity!=null){
            mainActivity.showLoading();
        }else if (userHomePageActivity!=null){
            userHomePageActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mainActivity!=null){
            mainActivity.hideLoading();
        }else if (userHomePageActivity!=null){
            userHomePageActivity.hideLoading();
        }
    }

    /**
     * type 1 only hides loading and shows the toast. For types 2 and 3 the spinners stop and a
     * footer view goes in, and the full-screen network or error state shows only when no rows are
     * loaded.
     */
    @Override
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Undoes the increment from onLoadMore so a retry asks for the same page again. For
        // example, page 3 fails, pageNo goes back to 2, and the next load-more asks for 3 once
        // more. Page 1 is never taken below 1.
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo--;
        }
        if (type == 1) {
        } else if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            View view = View.inflate(activity, R.layout.refresh_footer, null);
            collectDynamicAdapter.setFooterView(view);
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // Returns once the fragment is detached, before inflating a view with the host
            // activity.
            if (getActivity() == null){
                return;
            }
            View view = View.inflate(activity, R.layout.refresh_footer, null);
            collectDynamicAdapter.setFooterView(view);
            if (records.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The retry button on the empty state reloads from page 1, and the reply then replaces any
        // rows already shown.
        if (view.getId() == R.id.noDataBt){
            pageNo = 1;
            mPresenter.dynamicCollect(memberId,pageNo,pageSize);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo goes up before the request. dynamicCollectList compares it against the reply's
        // page count, and netWorkError rolls it back if the request fails.
        pageNo = pageNo + 1;
        mPresenter.dynamicCollect(memberId,pageNo,pageSize);
    }
    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        // Video progress from elsewhere. It resumes playback at that position in the first row
        // whose id matches.
        if (object instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel dynamicShootVideoModel = (DynamicShootVideoModel) object;
            for (int i = 0; i < records.size(); i++) {
                DynamicListModel.ResultBean.RecordsBean bean = records.get(i);
                if (bean.id.equals(dynamicShootVideoModel.id)) {
                    shootVideo(dynamicShootVideoModel.progress ,i);
                    break;
                }
            }
        }else if (object instanceof UserModel){
            memberId = ((UserModel) object).id;
            pageNo = 1;
            if (mPresenter!=null){
                mPresenter.dynamicCollect(memberId ,pageNo ,pageSize);
            }
        }else   if ("FinishLoading".equals(object)){
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        }else  if (object.equals("UserRefresh")){
            records.clear();
            collectDynamicAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter!=null){
                mPresenter.dynamicCollect(memberId,pageNo,pageSize);
            }
        }else   if (object instanceof DeleteArticleModel){
            DeleteArticleModel articleModel = (DeleteArticleModel) object;
            setDeleteChange(articleModel.result);
        }else  if (object instanceof RefreshCommentCountModel){
            setRefreshCommentCount((RefreshCommentCountModel) object);
        }else if (object instanceof FollowModel){
            setFollowChange((FollowModel) object);
        }else   if (object instanceof ShareCountEvent){
            setShareCountChange((ShareCountEvent) object);
        }else  if (object instanceof LoginModel){
            pageNo = 1;
            if (mPresenter!=null){
                mPresenter.dynamicCollect(memberId,pageNo,pageSize);
            }
        }

    }

    /**
     * Does nothing unless auto-play is on or the row is off screen. The seek is set at once, and
     * the start message reaches mHandler 100 ms later, where the row at itemPos is looked up
     * again.
     */
    private void shootVideo(long currentPosition ,int itemPos) {
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        View itemView = linearLayoutManager.findViewByPosition(itemPos);
        VideoView videoView = null;
        if (itemView != null) {
            videoView = itemView.findViewById(R.id.itemDynamicVideoPlayer);
        }
        if (videoView != null) {
            // Only a row that has a URL and is not already playing gets reloaded, so a video that
            // is playing is not restarted.
            if (!TextUtils.isEmpty(videoView.getUrl()) && !videoView.isPlaying()) {
                videoView.setVideoControllerData(videoView.getUrl());
                Message message = new Message();
                message.what = 1;
                message.arg1 = itemPos;
                mHandler.sendMessageDelayed(message, 100);
                videoView.skipPositionWhenPlay((int) currentPosition);
            }
        }
    }

    /**
     * Every row by the followed member except the article the follow came from is written back
     * with its own bean and passed to setData. Rows are updated only by that adapter call.
     */
    public void setFollowChange(FollowModel model){
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).member.id.equals(model.id) && !records.get(i).id.equals(model.articleId)) {
                DynamicListModel.ResultBean.RecordsBean bean = records.get(i);
                records.set(i ,bean);
                collectDynamicAdapter.setData(i ,bean);
            }
        }
    }

    /**
     * Unlike shootVideo, this does not stop at the first match. Every row with the article id gets
     * the new comment counts.
     */
    private void setRefreshCommentCount(RefreshCommentCountModel refreshCommentCountModel) {
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean bean = records.get(i);
             if (bean.id.equals(refreshCommentCountModel.articleId)) {
                bean.totalCount = refreshCommentCountModel.totalCount;
                bean.totalCountText = refreshCommentCountModel.totalCountText;
                records.set(i, bean);
                collectDynamicAdapter.setData(i, bean);
            }
        }
    }

    /**
     * Rows with a null id are skipped, and every matching row gets only the new liked-count text.
     */
    public void setLikeChange(String id ,String likedCountText ,int isLiked){
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id!=null&&records.get(i).id.equals(id)) {
                DynamicListModel.ResultBean.RecordsBean bean = records.get(i);
                bean.likedCountText = likedCountText ;
                records.set(i ,bean);
                collectDynamicAdapter.setData(i ,bean);
            }
        }
    }

    /**
     * Same matching as setLikeChange, but for the share count and its display text.
     */
    public void setShareCountChange(ShareCountEvent shareCountEvent){
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id!=null&&records.get(i).id.equals(shareCountEvent.id)) {
                DynamicListModel.ResultBean.RecordsBean bean = records.get(i);
                bean.articleShareCount = shareCountEvent.count;
                bean.articleShareCountText = shareCountEvent.countText ;
                records.set(i ,bean);
                collectDynamicAdapter.setData(i ,bean);
            }
        }
    }

    /**
     * If no rows are loaded, this shows the no-data state. Otherwise it removes only the first row
     * with the id. The empty state is not shown after that removal, even when it empties the list.
     */
    private void setDeleteChange(String articleId){
        if (records.isEmpty()){
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishRefresh();
            return;
        }

        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id!=null&&records.get(i).id.equals(articleId)) {
                collectDynamicAdapter.remove(i);
                break;
            }
        }
    }
    @Override
    public void dynamicCollectList(DynamicListModel model) {
        // Page 1 replaces the list; later pages append. A null page 1 shows the empty state, and a
        // null later page marks the end of the list.
        if (pageNo == 1) {
            if (model == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records.clear();
                // From here the field points at the reply's list, so later lookups by index use
                // the list the adapter was given.
                records = model.result.records;
                collectDynamicAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // Hitting the last page turns load-more off. For example, pages = 3 with pageNo =
                // 3 shows "no more data", and pages = 3 with pageNo = 1 turns it on again.
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            // The appended rows go in through the adapter's addData. Which list the adapter
            // appends to is up to the adapter.
            if (model != null) {
                collectDynamicAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (model.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getDomain(GetDomainModel getDomainModel, int position) {
        // Gets the answer to mPresenter.getDomain(position) from onItemChildClick. A null reply,
        // or one with a code other than 200, is dropped and no dialog opens.
        if (getDomainModel ==null ||getDomainModel.code != 200 ){
            return;
        }
        DynamicListModel.ResultBean.RecordsBean bean = records.get(position);
        // Switches the base URL for share links to the returned domain before the dialog builds
        // any link.
        ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);

        if (TokenUtil.isToken()) {
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("activity",activity);
            // The share title comes from the post title, or from its content if the title is
            // empty, cut to 10 characters plus "...". For example, a 15-character title keeps its
            // first 10 characters and ends in "...". If both are empty there is no "title" key.
            if (!TextUtils.isEmpty(bean.title)){
                String  title= bean.title;
                if (title.length()>10){
                    title = title.substring(0 ,10);
                    title = title.concat("...");
                }
                dataMap.put("title", title);
            }else if (!TextUtils.isEmpty(bean.content)) {
                String  title= bean.content;
                if (title.length()>10){
                    title = title.substring(0 ,10);
                    title = title.concat("...");
                }
                dataMap.put("title", title);
            }
            // With no thumbnail, a fixed app-logo image URL is used as the share picture.
            if (TextUtils.isEmpty(bean.thumbnail)){
                dataMap.put("photoUrl","https://assets.example/image/logo/appLogo.png");
            }else {
                dataMap.put("photoUrl",bean.thumbnail);
            }
            dataMap.put("des",bean.member.nickName);
            dataMap.put("contentId",bean.id);
            dataMap.put("contentUserName",bean.member.nickName);
            dataMap.put("auditStatus" ,bean.auditStatus);
            dataMap.put("position" ,position);

            // The dialog calls back through this fragment's DialogShareDynamicInterface, which is
            // share below.
            DialogUtil.sharedDynamicDialog(dataMap,this);
        }else {
            // Without a token, the stored login result is cleared and login starts, and no share
            // dialog opens.
            ApiConfig.loginSucceedModel =null;
            LoginUtils.getInstance().startLogin(activity);
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel, int position) {
        if (deleteArticleModel != null && deleteArticleModel.code == 200) {
            EventBus.getDefault().post("refreshUserArticleCount");
            ToastUtil.showAnimToast(activity, "删除成功");
            collectDynamicAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(activity, deleteArticleModel.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel sendCommentModel, int position) {
        // The top activity is read first so that a floating comment editor can be closed on
        // success, or used to show the error toast.
        Activity currentActivity = FinishActivityManager.getManager().currentActivity();
        if (sendCommentModel.code == 200) {
            if (currentActivity instanceof FloatEditorActivity) {
               currentActivity.finish();
            }
            ToastUtil.showAnimToast(activity, "评论成功");
            DynamicListModel.ResultBean.RecordsBean bean = records.get(position);
            // A posted comment clears the draft cached for that article, then copies the server's
            // new counts into the row.
            CommentReplySaveContentUtil.getInstance().removeCache(bean.id);
            bean.totalCount = sendCommentModel.result.totalCount;
            bean.totalCountText = sendCommentModel.result.totalCountText;
            collectDynamicAdapter.setData(position, bean);
        } else {
            ToastUtil.showAnimToast(currentActivity, sendCommentModel.message);
        }
        // Set after both success and failure.
        ApiConfig.isSendComment = true;
    }

    @Override
    public void onItemPictureClick(int position, int innerPosition, String id, List<ImgsBean> imgsBeans, ImageView imageView) {
        ArrayList<String> urlList = new ArrayList<>();
        for (ImgsBean imgsBean:imgsBeans){
            urlList.add(imgsBean.url);
        }
        itemPosition = position;
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", urlList);
        intent.putExtra("urlList", new Gson().toJson(imgsBeans));
        intent.putExtra("start_item_position", itemPosition);
        intent.putExtra("start_item_image_position", innerPosition);
        startActivity(intent);
        // Turns off the default activity switch animation for the preview.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void share(String articleID, SHARE_MEDIA share_media, int shareCount, String shareCountText) {
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean bean = records.get(i);
            if (bean.id.equals(articleID)) {
                bean.articleShareCount = shareCount;
                bean.articleShareCountText = shareCountText;
                records.set(i, bean);
                collectDynamicAdapter.setData(i, bean);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases video playback through the player manager whenever the fragment pauses.
        VideoViewManager.instance().release();
    }
    @Override
    public void notice(String id, int type, int position) {
        // Only type 1 opens the delete dialog. The callback ignores the dialog's type and
        // deletes the row captured at position.
        if (type == 1) {
            DialogUtil.showDeleteDialog(activity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    // records.get(position) is read when the user confirms, not when the dialog
                    // opens.
                    mPresenter.deleteArticle(records.get(position).id ,position);
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the share area of a row reacts, and getDomain is then called back with the same
        // position.
        if (view.getId() == R.id.itemDynamicShareOut) {
            mPresenter.getDomain(position);
        }
    }

    //视频时候由主界面是否显示状态来确定
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Auto-play setting, default 0: 0 and 2 play only on Wi-Fi and release otherwise, 1
            // always plays, 3 always releases. Any other value leaves playback as it is.
            int isAutoPlay = SPUtil.getInt("isAutoPlay" ,0) ;
            if (isAutoPlay ==0){
                if (SystemUtils.isWifiConnected()){
                    startVideo();
                }else {
                    VideoViewManager.instance().release();
                }
            }else   if (isAutoPlay ==1){
                startVideo();
            }else  if (isAutoPlay ==2){
                if (SystemUtils.isWifiConnected()){
                    startVideo();
                }else {
                    VideoViewManager.instance().release();
                }
            }else if (isAutoPlay ==3){
                VideoViewManager.instance().release();
            }
        }
    }

    /**
     * Starts the video in the last row that is fully visible. Its child index is that row's
     * adapter position minus the first visible position. For example, with first visible 4 and
     * last fully visible 5 it checks child 1. Rows with no video player are left alone.
     */
    private void startVideo(){
        if (feedLinearLayoutManager !=null){
            int  firstVisibleItem = feedLinearLayoutManager.findFirstVisibleItemPosition();
            feedLinearLayoutManager.findLastVisibleItemPosition();
            int position = feedLinearLayoutManager.findLastCompletelyVisibleItemPosition() - firstVisibleItem;
            if (feedLinearLayoutManager!=null&&feedLinearLayoutManager.getChildAt(position)!=null&&feedLinearLayoutManager.getChildAt(position).findViewById(R.id.itemDynamicVideoPlayer)!=null){
                VideoView videoView = feedLinearLayoutManager.getChildAt(position).findViewById(R.id.itemDynamicVideoPlayer);
                // Audio focus is turned off before starting, for feed playback.
                videoView.setEnableAudioFocus(false);
                videoView.start();
            }
        }
    }

    /**
     * Handles only what == 1, the delayed start that shootVideo posts with the row position in
     * arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                int postion = msg.arg1;
                //这里是我自定义的Video播放器的布局
                View view = linearLayoutManager.findViewByPosition(postion);
                // The row may have scrolled off screen in the 100 ms delay. Then nothing starts.
                if (view == null) {
                    return;
                }
                VideoView videoView = view.findViewById(R.id.itemDynamicVideoPlayer);
                videoView.setEnableAudioFocus(false);
                videoView.start();
            }
        }
    };


    // Maps the shared element back to the image shown last in the preview
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mReenterState != null) {
                int startingPosition = mReenterState.getInt("start_item_image_position");
                int currentPosition = mReenterState.getInt("current_item_image_position");
                if (startingPosition != currentPosition) {
                    // Update the shared element transition
                    //根据当前位置来获取tag
                    String name = NineUtils.getNameByPosition(itemPosition, currentPosition);

                    //根据当前位置获取稍展示的View
                    View view = mBinding.recycler.findViewWithTag(name);
                    if (view != null) {
                        names.clear();
                        names.add(name);
                        sharedElements.clear();
                        sharedElements.put(name, view);
                    }
                }

                // Clear the activity's reenter state so we don't try to transition again.
                mReenterState = null;
            }
        }
    };

}
