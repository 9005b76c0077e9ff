/*
 * Binds post search results into list rows and wires each row's actions. The header shows the
 * author with a follow or blacklist state, followed by a title and an HTML body with coordinated
 * fold lines. Below that come either a nine-grid of images or a sized looping video, then a topic
 * tag and share, comment and like counters. Click handlers call SearchDynamicPresenter or
 * LiveDataRequestManager and write returned values back into the bound record, so a later rebind
 * shows them. Follow results are also posted on EventBus. Actions that need an account check
 * TokenUtil first; otherwise they clear ApiConfig.loginSucceedModel and start the login flow.
 */
package com.pet.cnn.ui.search.result.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.comment.bottom.CommentBottomDialogUtil;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.video.seamless.SeamlessController;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.PopupWindowUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.TipHelper;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.appeal.AppealUtils;
import com.pet.cnn.util.comment.CommentReplyCacheModel;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.DynamicMoreInterface;
import com.pet.cnn.util.livedata.LiveDataRequestManager;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.DynamicTextView;
import com.pet.cnn.widget.EmailCenterTextView;
import com.pet.cnn.widget.TextAndPictureUtil;
import com.pet.cnn.widget.floatingeditor.EditorCallback;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.floatingeditor.InputCheckRule;
import com.pet.cnn.widget.nine.NineGridImageLayout;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Each row is inflated from item_search_dynamic and bound to one RecordsBean by convert. The
 * record object is mutated by the click callbacks, so it doubles as the row's cached state.
 */
public class SearchDynamicAdapter extends BaseQuickAdapter<SearchDynamicModel.ResultBean.RecordsBean, BaseViewHolder> {
    /**
     * Follow type sent to the presenter: 0 when the author is currently followed (followStatus 1),
     * otherwise 1. It is one field shared by every row, rewritten on each follow tap and read
     * again inside the confirmation dialog callback.
     */
    private int temp=-1;
    @Override
    protected void convert(BaseViewHolder helper, SearchDynamicModel.ResultBean.RecordsBean item) {
        LinearLayout itemCircleLinear=helper.getView(R.id.itemCircleLinear);
        // A null isPullBlack is replaced with false so the later unboxing in the follow-state
        // branch and the follow click cannot throw NullPointerException.
        if(item.member!=null&&item.member.isPullBlack==null){
            item.member.isPullBlack=false;
        }
        RelativeLayout itemDynamicUserOut=helper.getView(R.id.itemDynamicUserOut);
        RelativeLayout itemDynamicUser=helper.getView(R.id.itemDynamicUser);
        ImageView itemDynamicHead=helper.getView(R.id.itemDynamicHead);
        TextView itemDynamicName=helper.getView(R.id.itemDynamicName);
        TextView itemDynamicTime=helper.getView(R.id.itemDynamicTime);
        TextView itemDynamicFollow=helper.getView(R.id.itemDynamicFollow);
        RelativeLayout itemDynamicTextOut=helper.getView(R.id.itemDynamicTextOut);
        TextView itemDynamicTitle=helper.getView(R.id.itemDynamicTitle);
        DynamicTextView itemDynamicTitleText=helper.getView(R.id.itemDynamicTitleText);
        RelativeLayout itemDynamicVideoOrImage=helper.getView(R.id.itemDynamicVideoOrImage);
        LinearLayout itemDynamicImageLinear=helper.getView(R.id.itemDynamicImageLinear);
        NineGridImageLayout itemDynamicImage=helper.getView(R.id.itemDynamicImage);
        LinearLayout itemDynamicVideoLinear=helper.getView(R.id.itemDynamicVideoLinear);
        VideoView itemDynamicVideoPlayer=helper.getView(R.id.itemDynamicVideoPlayer);
        HorizontalScrollView itemDynamicTagScroll=helper.getView(R.id.itemDynamicTagScroll);
        EmailCenterTextView itemDynamicCircle=helper.getView(R.id.itemDynamicCircle);
        EmailCenterTextView itemDynamicTopic=helper.getView(R.id.itemDynamicTopic);
        RecyclerView itemDynamicShopTag=helper.getView(R.id.itemDynamicShopTag);
        ImageView itemDynamicMore=helper.getView(R.id.itemDynamicMore);
        RelativeLayout itemDynamicShareOut=helper.getView(R.id.itemDynamicShareOut);
        ImageView itemDynamicShare=helper.getView(R.id.itemDynamicShare);
        TextView itemDynamicShareCount=helper.getView(R.id.itemDynamicShareCount);
        RelativeLayout itemDynamicCommentOut=helper.getView(R.id.itemDynamicCommentOut);
        ImageView itemDynamicCommentIcon=helper.getView(R.id.itemDynamicCommentIcon);
        TextView itemDynamicCommentCount=helper.getView(R.id.itemDynamicCommentCount);
        RelativeLayout itemDynamicLikeOut=helper.getView(R.id.itemDynamicLikeOut);
        ImageView itemDynamicLikeIcon=helper.getView(R.id.itemDynamicLikeIcon);
        TextView itemDynamicLikeCount=helper.getView(R.id.itemDynamicLikeCount);
        if(item.member!=null){
            Glide.with(activity).load(item.member.avatar)
                    .error(R.mipmap.default_user_head)
                    .placeholder(R.mipmap.default_user_head)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemDynamicHead);
            // The member's remarks, when present, replace the nickname as the displayed name; the
            // More menu uses the same rule.
            if(PetStringUtils.isEmpty(item.member.remarks)){
                itemDynamicName.setText(item.member.nickName);
            }else{
                itemDynamicName.setText(item.member.remarks);
            }
            // The follow button is hidden when the author id matches the id stored in SPUtil, i.e.
            // the viewer's own post.
            if(SPUtil.getString("id").equals(item.member.id)){
                itemDynamicFollow.setVisibility(View.GONE);
            }else{
                itemDynamicFollow.setVisibility(View.VISIBLE);
                // Blacklist state takes precedence over follow state. A followStatus other than 0
                // or 1 leaves the button text as the recycled view last had it.
                if(item.member.isPullBlack){
                    FollowTextUtils.addBlackList(itemDynamicFollow,mContext);
                }else {
                    if(item.member.followStatus==0){
                        FollowTextUtils.setFollowChange(false,itemDynamicFollow,mContext);
                    }else if(item.member.followStatus==1){
                        if(item.member.isEachFollow){
                            FollowTextUtils.setEachFollowChange(itemDynamicFollow,mContext);
                        }else{
                            FollowTextUtils.setFollowChange(true,itemDynamicFollow,mContext);
                        }
                    }
                }
            }
        }
        // createTime is turned into display text by DateTimeUtil.formatKnowledgeFriendly.
        itemDynamicTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        if(!TextUtils.isEmpty(item.title)){
            itemDynamicTitle.setVisibility(View.VISIBLE);
            // When isEvent is 1, the title gets a leading space and is built by
            // TextAndPictureUtil.getThirtyThingsText instead of being set as plain text.
            if(item.isEvent==1){
                itemDynamicTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(activity," "+item.title));
            }else{
                itemDynamicTitle.setText(item.title);
            }
        }else{
            itemDynamicTitle.setText("");
            itemDynamicTitle.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.content)){
            // The body is stored as HTML and rendered through HtmlUtils.fromHtml.
            itemDynamicTitleText.setText(HtmlUtils.fromHtml(item.content));
            itemDynamicTitleText.setVisibility(View.VISIBLE);
        }else{
            itemDynamicTitleText.setText("");
            itemDynamicTitleText.setVisibility(View.GONE);
        }
        // The text block is collapsed only when both title and body are empty, so a post with just
        // media leaves no blank gap.
        if(itemDynamicTitle.getVisibility()==View.GONE&&itemDynamicTitleText.getVisibility()==View.GONE){
            itemDynamicTextOut.setVisibility(View.GONE);
        }else{
            itemDynamicTextOut.setVisibility(View.VISIBLE);
        }
        // This runs once after the title is laid out, when its line count is known. The count sets
        // the body's fold lines: 0 gives 4, 1 gives 3, 2 gives 2, and 3 or more gives 4. So one
        // title line plus three body lines, or two plus two, keep the folded block near four
        // lines. The listener removes itself so it does not fire on every frame, and returning
        // true lets the draw go ahead.
        itemDynamicTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount=itemDynamicTitle.getLineCount();
                if(lineCount==0){
                    itemDynamicTitleText.setFoldLine(4);
                }else if(lineCount==1){
                    itemDynamicTitleText.setFoldLine(3);
                }else if(lineCount==2){
                    itemDynamicTitleText.setFoldLine(2);
                }else{
                    itemDynamicTitleText.setFoldLine(4);
                }
                itemDynamicTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // This is a one-shot check after the body is measured. A body at exactly 3 or 4 lines gets
        // its max height raised to 16700 pixels, while other line counts keep the current max
        // height.
        itemDynamicTitleText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount=itemDynamicTitleText.getLineCount();
                if(lineCount==4){
                    itemDynamicTitleText.setMaxHeight(16700);
                }else if(lineCount==3){
                    itemDynamicTitleText.setMaxHeight(16700);
                }
                itemDynamicTitleText.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // With no video URL, the row shows the image grid. The picture listener and current
        // adapter position are handed to the grid so image taps can be traced back to this row. An
        // empty imgs list hides the whole media area.
        if(TextUtils.isEmpty(item.video)){
            itemDynamicVideoLinear.setVisibility(View.GONE);
            itemDynamicImage.setListener(listener);
            itemDynamicImage.setItemPosition(helper.getAdapterPosition());
            if(item.imgs.size()>0){
                itemDynamicImage.setStartColor(item.startColor);
                itemDynamicImage.setUrlList(item.imgs);
                itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
                itemDynamicImageLinear.setVisibility(View.VISIBLE);
            }else{
                itemDynamicVideoOrImage.setVisibility(View.GONE);
            }
        }else{
            // Video taps are registered as an item-child click of BaseQuickAdapter, not handled in
            // this method.
            helper.addOnClickListener(R.id.itemDynamicVideoLinear);
            //视频数据
            itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
            itemDynamicVideoLinear.setVisibility(View.VISIBLE);
            itemDynamicImageLinear.setVisibility(View.GONE);
            //处理视频比例问题。
            float w_h=(float)item.thumbHeight/(float)item.thumbWidth;
            float textWidth= DisplayUtil.dip2px(mContext,228);
            float textHeight=w_h* textWidth;
            float maxHeight= DisplayUtil.dip2px(mContext,303);
            float defaultHeight= DisplayUtil.dip2px(mContext,171);
            if(textHeight>maxHeight){
                textHeight=maxHeight;
            }else if(!(textHeight>=defaultHeight)){
                textHeight=defaultHeight;
            }
            itemDynamicVideoPlayer.setLayoutParams(new LinearLayout.LayoutParams((int)textWidth, (int)textHeight));
            // A fresh controller is built on every bind. Audio focus is disabled and playback
            // loops. The data map carries the post id, author id, search keyword, the whole record
            // serialized with Gson and the page tag "momentSearch", together with the saved
            // progress and duration.
            SeamlessController controller = new SeamlessController(mContext);
            itemDynamicVideoPlayer.setEnableAudioFocus(false);
            itemDynamicVideoPlayer.setLooping(true);
            controller.setEnableOrientation(true);
            Map<String,String> obj=new HashMap<>();
            obj.put("id",item.id);
            obj.put("memberId",item.member.id);
            obj.put("keyWord", keyWord);
            obj.put("videoModel",new Gson().toJson(item));
            obj.put("page","momentSearch");
            controller.setData(item.videoProgress,obj, activity,item.duration);
            // The controller's thumbnail image is sized to match the player so the cover lines up
            // with the video frame.
            ImageView textThumbnail=controller.getThumb();
            textThumbnail.setLayoutParams(new FrameLayout.LayoutParams((int)textWidth,(int)textHeight));
            // thumbnailCover, when non-empty, overrides thumbnail as the cover image.
            String cover=item.thumbnail;
            if(!TextUtils.isEmpty(item.thumbnailCover)){
                cover=item.thumbnailCover;
            }
            // The cover is loaded with a rounded-corner transform. The placeholder, error image
            // and thumbnail request all use the drawable at colorList[startColor], so startColor
            // must be a valid index into colorList.
            Glide.with(mContext).load(cover)
                    .error(mContext.getDrawable(colorList.get(item.startColor))).placeholder(mContext.getDrawable(colorList.get(item.startColor))).apply(new RequestOptions().transform(new GlideRoundTransform(activity,4))).placeholder(mContext.getDrawable(colorList.get(item.startColor))).thumbnail(loadTransform(mContext,colorList.get(item.startColor))).into(textThumbnail);
            // A rounded outline with 12px corners, combined with setClipToOutline, clips the video
            // surface itself, which image transforms cannot reach.
            itemDynamicVideoPlayer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12.0F);
                }
            });
            itemDynamicVideoPlayer.setClipToOutline(true);
            itemDynamicVideoPlayer.setUrl(item.video);
            itemDynamicVideoPlayer.setVideoController(controller);
        }
        // The topic tag shows the topic name only when the record has a topic; tapping it opens
        // that topic.
        if(item.topic!=null){
            itemDynamicTopic.setVisibility(View.VISIBLE);
            itemDynamicTopic.setText(item.topic.name);
        }else{
            itemDynamicTopic.setVisibility(View.GONE);
        }
        // The horizontal tag strip is hidden only when both the circle and topic tags are gone.
        // The circle tag's visibility is read as the view currently holds it, since convert does
        // not set it.
        if(itemDynamicCircle.getVisibility()==View.GONE&&itemDynamicTopic.getVisibility()==View.GONE){
            itemDynamicTagScroll.setVisibility(View.GONE);
        }else{
            itemDynamicTagScroll.setVisibility(View.VISIBLE);
        }
        // The shop tag list is always hidden in search results.
        itemDynamicShopTag.setVisibility(View.GONE);

        // A count text of "0" is replaced by the action label ("share", "comment", "like"), and
        // any other text is shown as sent. An empty text leaves whatever the recycled view last
        // displayed.
        if(!TextUtils.isEmpty(item.articleShareCountText)){
            if(item.articleShareCountText.equals("0")){
                itemDynamicShareCount.setText("分享");
            }else{
                itemDynamicShareCount.setText(item.articleShareCountText);
            }
        }

        if(!TextUtils.isEmpty(item.totalCountText)){
            if(item.totalCountText.equals("0")){
                itemDynamicCommentCount.setText("评论");
            }else{
                itemDynamicCommentCount.setText(item.totalCountText);
            }
        }

        // The like icon reflects isLiked, which the like callbacks below keep up to date.
        if(item.isLiked){
            itemDynamicLikeIcon.setImageResource(R.mipmap.like_new_icon);
        }else{
            itemDynamicLikeIcon.setImageResource(R.mipmap.record_like);
        }

        if(!TextUtils.isEmpty(item.likedCountText)){
            itemDynamicLikeCount.setVisibility(View.VISIBLE);
            if(item.likedCountText.equals("0")){
                itemDynamicLikeCount.setText("点赞");
            }else{
                itemDynamicLikeCount.setText(item.likedCountText);
            }
        }

        // When the body is expanded (isFold false), the list scrolls to this row's current adapter
        // position so the grown row stays in view.
        itemDynamicTitleText.setTextChangeListener(new DynamicTextView.TextChangeListener() {
            @Override
            public void textChange(boolean isFold) {
                if(!isFold){
                    recyclerView.scrollToPosition(helper.getAdapterPosition());
                }
            }
        });

        //点击事件
        itemDynamicTitle.setOnClickListener(v->{
            // Tapping the title toggles the body's fold state through DynamicTextView and scrolls
            // the same way when the body ends up unfolded.
            itemDynamicTitleText.onClick(itemDynamicTitle);
            if(!itemDynamicTitleText.getIsFold()){
                recyclerView.scrollToPosition(helper.getAdapterPosition());
            }
        });

        // Opens the author's RecordActivity with the member id as "userId". Nothing happens when
        // the record has no member.
        itemDynamicUser.setOnClickListener(v->{
            if(item.member!=null){
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId",item.member.id);
                activity.startActivity(intent);
            }
        });

        // Circle and topic taps need a network connection. They report an event map with the event
        // id and a "search list" source through MobclickAgentUtils, then open the detail screen.
        // Offline, they only show a network error toast.
        itemDynamicCircle.setOnClickListener(v->{
            if(SystemUtils.checkNetWork()){
                Map<String,Object> obj=new HashMap<>();
                obj.put("eventId", "circle_tag_event");
                obj.put("source", "搜索列表");
                MobclickAgentUtils.onEvent(obj);
                Intent intent = new Intent(activity, CircleDetailActivity.class);
                intent.putExtra("circleId",item.circleId);
                activity.startActivity(intent);
            }else{
                ToastUtil.showAnimToast(activity,"网络连接出错~");
            }
        });


        itemDynamicTopic.setOnClickListener(v->{
            if(SystemUtils.checkNetWork()){
                Map<String,Object> obj=new HashMap<>();
                obj.put("eventId", "topic_tag_event");
                obj.put("source", "搜索列表");
                MobclickAgentUtils.onEvent(obj);
                Intent intent = new Intent(activity, TopicDetailActivity.class);
                intent.putExtra("topicId",item.topic.id);
                activity.startActivity(intent);
            }else{
                ToastUtil.showAnimToast(activity,"网络连接出错~");
            }
        });


        // When blacklisted, the first tap asks LiveDataRequestManager to update the black status
        // with code 2. isPullBlack is then taken from the response, and an "unblocked" toast
        // appears when it comes back false. Errors are ignored, and the button text is not redrawn
        // in this callback.
        itemDynamicFollow.setOnClickListener(v->{
            if(TokenUtil.isToken() ){
                if(item.member.isPullBlack){
                    LiveDataRequestManager.getInstance().updateBlackStatus(item.member.id,2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseCommonData objects) {
                            item.member.isPullBlack=objects.result.isPullBlack;
                            if(!item.member.isPullBlack){
                                ToastUtil.showAnimToast("已取消拉黑");

                            }
                        }
                    });
                }else {
                    if(item.member.followStatus==1){
                        temp=0;
                    }else{
                        temp=1;
                    }
                    // An unfollow needs confirmation in a dialog, while a follow is sent at once.
                    // In the unfollow case, temp is read when the dialog confirms, not captured at
                    // tap time.
                    if(temp==0){
                        DialogUtil.showFollowDialog(activity, object -> {
                                mPresenter.follow(item.member.id,temp,new SearchDynamicPresenter.FollowChangeListener(){

                                    @Override
                                    public void follow(FollowModel model) {
                                        // The response is tagged with the author and post ids
                                        // before being posted on EventBus. The new followStatus
                                        // and isEachFollow are stored on the record so the next
                                        // bind draws the right button.
                                        model.id = item.member.id;
                                        model.articleId=item.id;
                                        item.member.followStatus=model.result.followStatus;
                                        item.member.isEachFollow=model.result.isEachFollow;
                                        EventBus.getDefault().post(model);
                                    }
                                });
                        });
                    }else {
                        mPresenter.follow(item.member.id,temp,new SearchDynamicPresenter.FollowChangeListener(){
                            @Override
                            public void follow(FollowModel model) {
                                model.id = item.member.id;
                                model.articleId=item.id;
                                item.member.followStatus=model.result.followStatus;
                                item.member.isEachFollow=model.result.isEachFollow;
                                EventBus.getDefault().post(model);
                            }
                        });
                    }
                }
            }else{
                // 跳转登录页面
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // Commenting needs login. Any cached draft for this post is parsed from its JSON into
        // CommentReplyCacheModel, and its content prefills the editor.
        itemDynamicCommentOut.setOnClickListener(v->{
            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                return;
            }
            String value="";
            if(CommentReplySaveContentUtil.getInstance().haveCache(item.id)){
                String object= CommentReplySaveContentUtil.getInstance().getCache(item.id);
                CommentReplyCacheModel model = new Gson().fromJson(object, CommentReplyCacheModel.class);
                value=model.content;
            }
            // A post with no comments opens the floating editor directly; otherwise the bottom
            // comment sheet is initialised and shown. The editor path first asks AppealUtils
            // whether the user is muted ("noSpeak" shows the forbid dialog). It then asks the
            // presenter whether the author has blacklisted the user, and opens the editor only
            // when not.
            if(item.totalCount==0){
                String finalValue = value;
                AppealUtils.checkLogin(status->{
                    if ("noSpeak".equals(status.result.reportHandleType)) {
                        DialogUtil.showForbidDialog(status.result.reportHandlePopUpMessage, status.result.reportHandleType);
                    }else{
                        mPresenter.getBlackStatus(item.member.id, new BasePresenter.BlackResultCallback() {
                            @Override
                            public void blackCallback(boolean black) {
                                if (!black) {
                                    FloatEditorActivity.openDefaultEditor(activity, new EditorCallback() {
                                        @Override
                                        public void onAttached(ViewGroup root) {

                                        }

                                        @Override
                                        public void onCancel(String content) {
                                            // Cancelling keeps the typed text as a draft keyed by
                                            // the post id, so the next comment tap restores it.
                                            JsonObject object = new JsonObject();
                                            object.addProperty("placeHolder", "");
                                            object.addProperty("content", content);
                                            CommentReplySaveContentUtil.getInstance().putCache(item.id,object.toString());
                                        }

                                        @Override
                                        public void onSubmit(String content) {
                                            if (!TextUtils.isEmpty(content)) {
                                                // Only non-empty text is sent, tagged with the
                                                // viewer's stored id and this row's current adapter
                                                // position.
                                                mPresenter.sendComment(SPUtil.getString("id"), item.id, content,helper.getAdapterPosition());
                                            }
                                        }
                                    }, new InputCheckRule(20, 1), finalValue);
                                    activity.overridePendingTransition(0,0);
                                }
                            }
                        });
                    }
                });
            }else{
                CommentBottomDialogUtil.getInstance().initDialog(activity,item.member.id,item.id,false);
                CommentBottomDialogUtil.getInstance().showComment(item.id);
            }
        });

        // Liking needs login. The presenter is called with the author id, 0 to remove or 1 to add,
        // 1, and the post id. Each callback writes isLiked, likedCount and likedCountText back
        // into the record and updates the icon and count in place.
        itemDynamicLikeOut.setOnClickListener(v->{
            if(TokenUtil.isToken()){
                if(item.isLiked){
                    mPresenter.getLike(item.member.id,0,1,item.id,new SearchDynamicPresenter.LikeListener(){
                        @Override
                        public void like( LikeModel.ResultBean model) {
                            item.isLiked=false;
                            item.likedCount=model.count;
                            item.likedCountText=model.likedCountText;
                            // After an unlike, a count of "0" hides the count view entirely
                            // instead of showing the "like" label used at bind time.
                            if(!model.likedCountText.equals("0")){
                                itemDynamicLikeCount.setText(model.likedCountText);
                                itemDynamicLikeCount.setVisibility(View.VISIBLE);
                            }else{
                                itemDynamicLikeCount.setText("");
                                itemDynamicLikeCount.setVisibility(View.GONE);
                            }
                            itemDynamicLikeIcon.setImageResource(R.mipmap.record_like);
                        }
                    });
                }else{
                    // TipHelper.tipShort fires only on a new like, before the request returns.
                    TipHelper.tipShort(activity);
                    mPresenter.getLike(item.member.id,1,1,item.id,new SearchDynamicPresenter.LikeListener() {
                        @Override
                        public void like(LikeModel.ResultBean model) {
                            item.isLiked=true;
                            item.likedCount=model.count;
                            item.likedCountText=model.likedCountText;
                            itemDynamicLikeCount.setText(model.likedCountText);
                            itemDynamicLikeIcon.setImageResource(R.mipmap.like_new_icon);
                            itemDynamicLikeCount.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }else{
                // 跳转登录页面
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });

        // The More menu needs login. It receives the collection flag, author id, display name
        // (remarks first), post id, adapter position and blacklist flag, and
        // PopupWindowUtils.dynamicMore anchors the popup on the More button.
        itemDynamicMore.setOnClickListener(v->{
            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                return;
            }
            Map<String, Object> obj = new HashMap<>();
            obj.put("isCollectionArticle",item.isCollectionArticle);
            obj.put("memberId",item.member.id);
            if(PetStringUtils.isEmpty(item.member.remarks)){
                obj.put("nickName",item.member.nickName);
            }else{
                obj.put("nickName",item.member.remarks);
            }
            obj.put("articleId", item.id);
            obj.put("position", helper.getAdapterPosition());
            obj.put("isPullBlack",item.member.isPullBlack);
            PopupWindowUtils.dynamicMore(itemDynamicMore, obj,activity, new DynamicMoreInterface() {
                @Override
                public void itemClickCollect(int position) {
                    // Collect toggles on the current flag: 0 removes and 1 adds. On success the
                    // flag and collection counts in the record are replaced with the server values
                    // and a toast confirms.
                    if(item.isCollectionArticle){
                        mPresenter.collect(item.member.id,item.id,0,new SearchDynamicPresenter.onCollectListener(){
                            @Override
                            public void onCollect(CollectModel model) {
                                ToastUtil.showAnimToast(activity,"取消成功");
                                item.isCollectionArticle=false;
                                item.collectionCount=model.result.collectionCount;
                                item.collectionCountText=model.result.collectionCountText;
                            }
                        });
                    }else{
                        mPresenter.collect(item.member.id,item.id,1,new SearchDynamicPresenter.onCollectListener(){
                            @Override
                            public void onCollect(CollectModel model) {
                                ToastUtil.showAnimToast(activity,"收藏成功");
                                item.isCollectionArticle=true;
                                item.collectionCount=model.result.collectionCount;
                                item.collectionCountText=model.result.collectionCountText;
                            }
                        });
                    }
                }

                @Override
                public void itemClickDelete(int position) {
                    // Deletion runs only after the confirmation dialog, using the position passed
                    // back by the popup.
                    DialogUtil.showDeleteDialog(activity, 1, object -> {
                            mPresenter.deleteArticle(item.id,position);
                    });
                }

                @Override
                public void itemClickReport(int position) {

                    // The report screen receives the post id as contentId with content type 1.
                    Intent intent = new Intent(activity, ReportActivity.class);
                    intent.putExtra("contentId", item.id);
                    intent.putExtra("contentType",1);
                    activity.startActivity(intent);
                }
            });
        });
        // Share taps go to the adapter's item-child click listener rather than being handled here.
        helper.addOnClickListener(R.id.itemDynamicShareOut);
    }
    /**
     * Builds a Glide request for a local color drawable with the same rounded transform. It serves
     * as the thumbnail request so the placeholder block has the cover's rounded shape while the
     * cover downloads.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int id) {
        return Glide.with(context)
                .load(mContext.getDrawable(id)
                ).apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)));
    }
    Activity activity;
    SearchDynamicPresenter mPresenter;
    /**
     * Drawable resource ids, indexed by each record's startColor to pick the placeholder color for
     * its media.
     */
    private List<Integer> colorList;
    private OnItemPictureClickListener listener;
    private String keyWord;
    /**
     * The list that hosts this adapter, scrolled to a row when its body text is expanded.
     */
    private RecyclerView  recyclerView;
    /**
     * Stores the collaborators used by convert. The keyword travels with each video's data map,
     * and the picture listener is shared by every image grid.
     */
    public SearchDynamicAdapter(Activity activity, List<SearchDynamicModel.ResultBean.RecordsBean> data, OnItemPictureClickListener listener, SearchDynamicPresenter presenter, List<Integer> colorList, String keyWord,RecyclerView  recyclerView) {
        super(R.layout.item_search_dynamic, data);
        this.activity=activity;
        this.listener=listener;
        this.mPresenter=presenter;
        this.colorList=colorList;
        this.keyWord=keyWord;
        this.recyclerView=recyclerView;
    }
}
