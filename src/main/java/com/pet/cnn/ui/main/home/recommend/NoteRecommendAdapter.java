/*
 * Binds recommended-feed records into two kinds of full-width tiles in a multi-type list. View
 * type 1 is a note or video card with a thumbnail, a title or text, the author and a like counter.
 * View type 2 is an activity banner with a tag icon, a title and participant avatars. For both,
 * convert derives a placeholder colour from a hex string, sizes the image to the screen width
 * clamped between two dp bounds, and hands loading to one of three Glide helpers that post the
 * request to the image view. Type 1 clicks toggle a like through goLike and the presenter, or open
 * a video or note screen; type 2 clicks join an activity through the presenter, route through
 * login, or open an in-app page or a web view.
 */
package com.pet.cnn.ui.main.home.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.push.PushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.IntentPushUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.GetScreenLength;
import com.pet.cnn.widget.TextAndPictureUtil;
import com.pet.cnn.widget.discussionavatarview.DiscussionAvatarView;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;
import com.recycler.baseholder.BaseMultiItemQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

/**
 * Only view types 1 and 2 are registered in the constructor, and convert leaves views of any other
 * type untouched.
 */
public class NoteRecommendAdapter extends BaseMultiItemQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {
    private final float scale = 0.879397f;
    /**
     * Height bounds shared by both tile kinds; they are converted to pixels with
     * DisplayUtil.dip2px on every bind, and a computed image height outside this range is clamped
     * to it.
     */
    private final float minHeightDp = 105.52763f;
    private final float maxHeightDp = 233.04019f;
    private Activity activity;
    private NoteRecommendPresenter mPresenter;
    /**
     * Reassigned by each video-tile click; the type 2 click handler declares its own local intent
     * instead of touching this field.
     */
    private Intent intent;
    /**
     * Set through setOnIdCallback; while it is null, convert skips reporting ids.
     */
    private OnStringIdCallback mOnStringIdCallback;
    private Set<String> articleIdPool;

    /**
     * The presenter is needed by both the like click and the activity-join click, and the activity
     * supplies resources, the screen width and the Glide request context.
     */
    public NoteRecommendAdapter(NoteRecommendPresenter presenter, Activity activity, List<NoteRecommendModel.ResultBean.RecordsBean> data) {
        super(data);
        addItemType(1, R.layout.recommend_item_one);
        addItemType(2, R.layout.recommend_item_two);
        this.activity = activity;
        this.mPresenter = presenter;
        articleIdPool = new HashSet<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteRecommendModel.ResultBean.RecordsBean item) {
        // Fires on every bind rather than once per record, so a record scrolled back into view
        // reports its id again; null or empty ids are skipped.
        if(mOnStringIdCallback != null && !PetStringUtils.isEmpty(item.id)) {
            mOnStringIdCallback.onStringIdBack(item.id);
        }

        if (helper.getItemViewType() == 1) {
            ImageView recommendIcon = helper.getView(R.id.recommendIcon);
            TextView recommendTitle = helper.getView(R.id.recommendTitle);
            TextView recommendContent = helper.getView(R.id.recommendContent);
            ImageView recommendUserIcon = helper.getView(R.id.recommendUserIcon);
            TextView recommendName = helper.getView(R.id.recommendName);
            TextView commendLikeCount = helper.getView(R.id.commendLikeCount);
            ImageView like = helper.getView(R.id.recommendLikeIcon);
            ImageView videoIv = helper.getView(R.id.videoIv);
            LinearLayout recommendItemOut = helper.getView(R.id.recommendItemOut);
            LinearLayout recommendLikeLinear = helper.getView(R.id.recommendLikeLinear);
            ImageView thirtyThingsIcon = helper.getView(R.id.thirtyThingsIcon);
            //视频类型显示❶icon
            if(item.articleType == 3) {
                videoIv.setVisibility(View.VISIBLE);
            } else {
                videoIv.setVisibility(View.GONE);
            }

            // Stays 0, a fully transparent colour, if thumbColor is null and equals throws,
            // because the catch only prints the trace. Listed hex values map to colour resources,
            // and any other value falls to the A08F89 resource.
            int thumbColor = 0;
            try {
                String color = item.thumbColor;
                if(color.equals("#A09EAD")) {
                    int colorId = activity.getResources().getColor(R.color.A09EAD);
                    thumbColor = colorId;
                } else if(color.equals("#D5D5D8")) {
                    int colorId = activity.getResources().getColor(R.color.D5D5D8);
                    thumbColor = colorId;
                } else if(color.equals("#DEE2DD")) {
                    int colorId = activity.getResources().getColor(R.color.DEE2DD);
                    thumbColor = colorId;
                } else if(color.equals("#ADA294")) {
                    int colorId = activity.getResources().getColor(R.color.ADA294);
                    thumbColor = colorId;
                } else if(color.equals("#DAD6CD")) {
                    int colorId = activity.getResources().getColor(R.color.DAD6CD);
                    thumbColor = colorId;
                } else if(color.equals("#DAD7D6")) {
                    int colorId = activity.getResources().getColor(R.color.DAD7D6);
                    thumbColor = colorId;
                } else if(color.equals("#9FA59A")) {
                    int colorId = activity.getResources().getColor(R.color.F9A59A);
                    thumbColor = colorId;
                } else {
                    int colorId = activity.getResources().getColor(R.color.A08F89);
                    thumbColor = colorId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Title wins over text, and both are capped at two lines here; the no-image branch
            // below may rewrite these same views.
            if(item.title != null && item.title.length() > 0) {
                recommendTitle.setText(item.title);
                recommendTitle.setMaxLines(2);
                recommendTitle.setVisibility(View.VISIBLE);
                recommendContent.setVisibility(View.GONE);
            } else if(item.text != null && item.text.length() > 0) {
                recommendTitle.setText(item.text);
                recommendTitle.setMaxLines(2);
                recommendTitle.setVisibility(View.VISIBLE);
                recommendContent.setVisibility(View.GONE);
            } else {
                recommendTitle.setVisibility(View.GONE);
                recommendContent.setVisibility(View.GONE);
            }

            // The event badge shown here is hidden again below when the record has no image at
            // all.
            if(item.isEvent == 1) {
                thirtyThingsIcon.setVisibility(View.VISIBLE);
            } else {
                thirtyThingsIcon.setVisibility(View.GONE);
            }

            // Image source priority is thumbnailCover, then thumbnailGif, then thumbnail. Only the
            // latter two pick a loader by extension, so a cover URL is always loaded as a static
            // photo. The .webp test is case-sensitive, while .gif accepts the all-lower or
            // all-upper form.
            if(!TextUtils.isEmpty(item.thumbnailCover)) {
                setPhoto(recommendIcon, item.thumbnailCover, thumbColor);
                recommendIcon.setVisibility(View.VISIBLE);
            } else if(!TextUtils.isEmpty(item.thumbnailGif)) {
                if(item.thumbnailGif.endsWith(".gif") || item.thumbnailGif.endsWith(".GIF")) {
                    setGifPhoto(recommendIcon, item.thumbnailGif, thumbColor);
                } else if(item.thumbnailGif.endsWith(".webp")){
                    setWebPPhoto(recommendIcon, item.thumbnailGif, thumbColor);
                } else {
                    setPhoto(recommendIcon, item.thumbnailGif, thumbColor);
                }
                recommendIcon.setVisibility(View.VISIBLE);
            } else if(!TextUtils.isEmpty(item.thumbnail)) {
                if(item.thumbnail.endsWith(".gif") || item.thumbnail.endsWith(".GIF")) {
                    setGifPhoto(recommendIcon, item.thumbnail, thumbColor);
                } else if(item.thumbnail.endsWith(".webp")){
                    setWebPPhoto(recommendIcon, item.thumbnail, thumbColor);
                } else {
                    setPhoto(recommendIcon, item.thumbnail, thumbColor);
                }
                recommendIcon.setVisibility(View.VISIBLE);
            } else {
                // Text-only tile: with no image the text gets more room. For example, title and
                // text together show up to 2 title lines plus 4 content lines, while text alone
                // goes into the title view with up to 5 lines.
                recommendIcon.setVisibility(View.GONE);
                thirtyThingsIcon.setVisibility(View.GONE);
                if(!PetStringUtils.isEmpty(item.title) && !PetStringUtils.isEmpty(item.text)) {
                    recommendTitle.setVisibility(View.VISIBLE);
                    recommendContent.setVisibility(View.VISIBLE);
                    recommendTitle.setText(item.title);
                    recommendContent.setText(item.text);
                    recommendContent.setMaxLines(4);
                    recommendTitle.setMaxLines(2);
                } else if(!PetStringUtils.isEmpty(item.title) && PetStringUtils.isEmpty(item.text)) {
                    recommendTitle.setVisibility(View.VISIBLE);
                    recommendContent.setVisibility(View.GONE);
                    recommendTitle.setText(item.title);
                    recommendTitle.setMaxLines(2);
                } else if(PetStringUtils.isEmpty(item.title) && !PetStringUtils.isEmpty(item.text)) {
                    recommendTitle.setVisibility(View.VISIBLE);
                    recommendContent.setVisibility(View.GONE);
                    recommendTitle.setText(item.text);
                    recommendTitle.setMaxLines(5);
                } else {
                    recommendTitle.setVisibility(View.GONE);
                    recommendContent.setVisibility(View.GONE);
                }
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams();
            // The tile height follows the thumbnail's aspect ratio at full screen width. For
            // example, an 800 wide by 600 high thumbnail on a 1080 px screen gives 0.75 × 1080 =
            // 810 px before clamping. A zero thumbWidth gives Infinity, which is clamped to
            // maxHeight, or NaN when thumbHeight is also zero, which is raised to minHeight.
            float scaleRatio = (float)item.thumbHeight / (float)item.thumbWidth;
            //屏宽
            int screenWidth = GetScreenLength.INSTANCE.getWidth(activity);
            float height = screenWidth * scaleRatio;
            int maxHeight = DisplayUtil.dip2px(mContext, maxHeightDp);
            int minHeight = DisplayUtil.dip2px(mContext, minHeightDp);

            // Infinity is caught by the first test, but NaN fails both the greater-than and
            // less-than comparisons, which is why the explicit isNaN check is needed.
            if(height > maxHeight) {
                height = maxHeight;
            } else if(height < minHeight || Float.isNaN(height)) {
                height = minHeight;
            }

            // The cast truncates, so 810.7 px becomes 810; the width is forced to the full screen
            // width whatever the layout file says.
            layoutParams.height = (int) height;
            layoutParams.width = screenWidth;
            recommendIcon.setLayoutParams(layoutParams);
            // Made visible first so that a recycled row hidden for a zero count reappears; a null
            // or empty likedCountText leaves whatever text the view already held.
            commendLikeCount.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.likedCountText)) {
                if (item.likedCountText.equals("0")) {
                    commendLikeCount.setText("");
                    commendLikeCount.setVisibility(View.GONE);
                } else {
                    commendLikeCount.setText(item.likedCountText);
                    commendLikeCount.setVisibility(View.VISIBLE);
                }
            }
            if (item.isLiked) { //false 0  未点赞   true 1 已点赞
                like.setImageResource(R.mipmap.like_checked);
            } else {
                like.setImageResource(R.mipmap.like_default);
            }

            // With no member, neither the avatar nor the name view is updated. Non-empty remarks
            // are shown in place of the nickname.
            if (item.member != null) {
                Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(recommendUserIcon);
                if (PetStringUtils.isEmpty(item.member.remarks)) {
                    recommendName.setText(item.member.nickName);
                } else {
                    recommendName.setText(item.member.remarks);
                }
            }

            // One listener serves both the whole tile and the like area, dispatching on the
            // clicked view's id. It captures this bind's item and views and is replaced on each
            // bind.
            View.OnClickListener click = (View v) -> {
                switch (v.getId()) {
                    case R.id.recommendLikeLinear: //点赞
                        // Without a token, ApiConfig.loginSucceedModel is set to null before login
                        // starts, unlike the type 2 path, which stores a target there.
                        if (TokenUtil.isToken()) {
                            goLike(item, like, commendLikeCount);
                        } else {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(activity);
                        }
                        break;

                    case R.id.recommendItemOut: //点击item
                        // Analytics payload for the view event. momentType is added per branch,
                        // and the event is sent only after navigation has been started or
                        // scheduled.
                        Map<String, Object> map = new HashMap<>();
                        map.put("eventId", "moment_view_event");
                        map.put("source", "首页-推荐页");
                        map.put("momentId", item.id);
                        if(item.articleType == 3) {
                            map.put("momentType", "视频");
                            // Video records (articleType 3) go to TikTok2Activity with the whole
                            // record serialized by Gson. The cover is preloaded with the thumbnail
                            // size, and the start is handed to PreloadUtils.delayStartTikTok
                            // rather than made directly.
                            intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("id", item.id);
                            intent.putExtra("page", "homepage");
                            intent.putExtra("videoModel", new Gson().toJson(item));
                            PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                            PreloadUtils.delayStartTikTok(activity, intent);
                        } else {
                            map.put("momentType", "图文");
                            Intent detailIntent = new Intent(activity, NoteDetailActivity.class);
                            detailIntent.putExtra("id", item.id);
                            activity.startActivity(detailIntent);
                        }
                        MobclickAgentUtils.onEvent(map);
                        break;
                }

            };
            recommendItemOut.setOnClickListener(click);
            recommendLikeLinear.setOnClickListener(click);
            // Runs after every other title assignment, so for event records it overrides the text
            // chosen above, prefixing a space and falling back to text when the title is empty. It
            // runs even when the no-image branch hid the badge.
            if(item.isEvent == 1) {
                recommendTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(activity, " " + (TextUtils.isEmpty(item.title) ? item.text : item.title)));
            }
        } else if (helper.getItemViewType() == 2) {
            LinearLayout recommendItemOut = helper.getView(R.id.recommendItemOut);
            ImageView recommendIcon = helper.getView(R.id.recommendIcon);
            ImageView recommendIconPerch = helper.getView(R.id.recommendIconPerch);
            ImageView videoIv = helper.getView(R.id.videoIv);
            ImageView videoActivity = helper.getView(R.id.videoActivity);
            TextView recommendTitle = helper.getView(R.id.recommendTitle);
            RelativeLayout recommendParticipationRelative = helper.getView(R.id.recommendParticipationRelative);
            DiscussionAvatarView recommendDisAvatar = helper.getView(R.id.recommendDisAvatar);
            TextView recommendParticipationCount = helper.getView(R.id.recommendParticipationCount);

            // Type 2 tiles never show the video icon. activityModel must be non-null for this
            // branch, since nearly every line below dereferences it.
            videoIv.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) recommendIconPerch.getLayoutParams();
            int width = GetScreenLength.INSTANCE.getWidth(activity);
            // Same width-based sizing as type 1 but without the isNaN check. If both background
            // dimensions are zero, the ratio is NaN, both comparisons fail, and the cast gives a
            // height of 0. A zero width with a positive height gives Infinity, which is clamped to
            // maxHeight.
            float scaleRatio = (float)item.activityModel.backgroundImgHeight / (float)item.activityModel.backgroundImgWidth;
            float measuredHeight = width * scaleRatio;
            int maxHeight = DisplayUtil.dip2px(mContext, maxHeightDp);
            int minHeight = DisplayUtil.dip2px(mContext, minHeightDp);
            if(measuredHeight > maxHeight) {
                measuredHeight = maxHeight;
            } else if(measuredHeight < minHeight) {
                measuredHeight = minHeight;
            }

            layoutParams.height = (int) measuredHeight;
            // The perch image is as wide as the main image but 11 dp shorter, converted to pixels
            // with the activity's density.
            layoutParams1.height = (int) measuredHeight - DisplayUtil.dip2px(activity, 11);
            layoutParams.width = width;
            layoutParams1.width = width;
            recommendIcon.setLayoutParams(layoutParams);
            recommendIconPerch.setLayoutParams(layoutParams1);

            // Same colour mapping as type 1, but the catch is empty, so a null backgroundImgColor
            // silently leaves 0 (transparent).
            int bgImgColor = 0;
            try {
                String color = item.activityModel.backgroundImgColor;
                if(color.equals("#A09EAD")) {
                    int colorId = activity.getResources().getColor(R.color.A09EAD);
                    bgImgColor = colorId;
                } else if(color.equals("#D5D5D8")) {
                    int colorId = activity.getResources().getColor(R.color.D5D5D8);
                    bgImgColor = colorId;
                } else if(color.equals("#DEE2DD")) {
                    int colorId = activity.getResources().getColor(R.color.DEE2DD);
                    bgImgColor = colorId;
                } else if(color.equals("#ADA294")) {
                    int colorId = activity.getResources().getColor(R.color.ADA294);
                    bgImgColor = colorId;
                } else if(color.equals("#DAD6CD")) {
                    int colorId = activity.getResources().getColor(R.color.DAD6CD);
                    bgImgColor = colorId;
                } else if(color.equals("#DAD7D6")) {
                    int colorId = activity.getResources().getColor(R.color.DAD7D6);
                    bgImgColor = colorId;
                } else if(color.equals("#9FA59A")) {
                    int colorId = activity.getResources().getColor(R.color.F9A59A);
                    bgImgColor = colorId;
                } else {
                    int colorId = activity.getResources().getColor(R.color.A08F89);
                    bgImgColor = colorId;
                }
            } catch (Exception e) {

            }

            if(!TextUtils.isEmpty(item.activityModel.backgroundImg)) {
                // This extension test has no leading dot, so any URL ending in gif or GIF takes
                // the GIF loader; WebP gets no special loader in this branch.
                if(item.activityModel.backgroundImg.endsWith("gif") || item.activityModel.backgroundImg.endsWith("GIF")) {
                    setGifPhoto(recommendIcon, item.activityModel.backgroundImg, bgImgColor);
                } else {
                    setPhoto(recommendIcon, item.activityModel.backgroundImg, bgImgColor);
                }
            } else {
                setPhoto(recommendIcon, item.activityModel.backgroundImg, bgImgColor);
            }

            //activity(活动标签)，circle(美图)，topic(话题) 根据iconType 判断img显示
            if("activity".equals(item.activityModel.iconType)) {
                // A null or unrecognised iconType sets no image, so videoActivity keeps whatever
                // image the recycled view last had.
                videoActivity.setImageResource(R.mipmap.activity_tag);
            } else if("circle".equals(item.activityModel.iconType)) {
                videoActivity.setImageResource(R.mipmap.circle_tag);
            } else if("topic".equals(item.activityModel.iconType)) {
                videoActivity.setImageResource(R.mipmap.topic_tag);
            }

            //顶部图片显示文字 （话题标签title）
            if(!TextUtils.isEmpty(item.activityModel.title)) {
                recommendTitle.setVisibility(View.VISIBLE);
                String title = item.activityModel.title + " >>";
                recommendTitle.setText(title);
            } else {
                recommendTitle.setVisibility(View.GONE);
            }

            //底部参与内容模块显示
            if(item.activityModel.count > 0) {
                // The participation row appears only for a positive count; its avatars come
                // straight from activityModel.avatars.
                recommendParticipationRelative.setVisibility(View.VISIBLE);
                recommendDisAvatar.initDatas(item.activityModel.avatars);
                String message = item.activityModel.count + "人已参与";
                recommendParticipationCount.setText(message);
            } else {
                recommendParticipationRelative.setVisibility(View.GONE);
            }

            // Routing order: the activity tag always goes to the presenter's joinActivity, with
            // isLogin as the join flag and the user id read from SPUtil. Other tags that need
            // login (isLogin 1) without a token start login, and everything else navigates
            // directly. A targetType other than 1 or 2 makes the click do nothing in the login and
            // direct branches.
            View.OnClickListener click = (View v) -> {
                if("activity".equals(item.activityModel.iconType)) {
                    int isJoin = item.activityModel.isLogin;
                    mPresenter.joinActivity(item.activityModel.id, SPUtil.getString("id"), item.activityModel, isJoin);
                } else if(item.activityModel.isLogin == 1 && !TokenUtil.isToken()) {
                    if (item.activityModel.targetType == 1) { //model App文章内页 事件
                        // Before login starts, the target is recorded in the shared
                        // ApiConfig.loginSucceedModel with fromWhatPage noteRecommend. For
                        // targetType 1 it holds path, pathId and articleType; for targetType 2 it
                        // holds the literal "H5" with the activity id and href.
                        ApiConfig.loginSucceedModel = new PushModel(item.activityModel.path, item.activityModel.pathId, item.activityModel.articleType);
                        ApiConfig.loginSucceedModel.fromWhatPage = "noteRecommend";
                        LoginUtils.getInstance().startLogin(activity);
                    } else if (item.activityModel.targetType == 2) { //model App h5事件
                        ApiConfig.loginSucceedModel = new PushModel("H5",item.activityModel.id, 0);
                        ApiConfig.loginSucceedModel.href = item.activityModel.href;
                        ApiConfig.loginSucceedModel.fromWhatPage = "noteRecommend";
                        LoginUtils.getInstance().startLogin(activity);
                    }
                } else {
                    if (item.activityModel.targetType == 1) { //model App文章内页 事件
                        PushModel pushModel = new PushModel(item.activityModel.path, item.activityModel.pathId, item.activityModel.articleType);
                        String json = new Gson().toJson(pushModel);
                        // The PushModel travels as JSON to IntentPushUtils, which can return null;
                        // the null check stops an unresolved target from starting anything.
                        Intent intent = IntentPushUtils.startIntent(activity, json, "");
                        if (intent != null) {
                            activity.startActivity(intent);
                        }
                    } else if (item.activityModel.targetType == 2) { //model App h5事件
                        // This local intent shadows the adapter's intent field.
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", item.activityModel.href);
                        activity.startActivity(intent);
                    }
                }
            };
            recommendItemOut.setOnClickListener(click);
        }
    }

    /**
     * Requests the opposite of the current local like state (1 to like, 0 to unlike) for the
     * record's author id and record id, with a constant 1 as the third argument. item.member must
     * be non-null here.
     */
    private void goLike(NoteRecommendModel.ResultBean.RecordsBean item, ImageView like, TextView like_button_text) {
        int endStatus;
        if (!item.isLiked) {//没有点赞
            endStatus = 1;
        } else {
            endStatus = 0;
        }
        mPresenter.getLike(item.member.id, endStatus, 1, item.id, (LikeModel.ResultBean likeModel) -> {
            // Runs when the presenter delivers a result. Unlike convert, a count of "0" blanks the
            // text but keeps the view visible, and the icon follows the returned status rather
            // than the local flag.
            like_button_text.setVisibility(View.VISIBLE);
            if (likeModel.likedCountText.equals("0")) {
                like_button_text.setText("");
            } else {
                like_button_text.setText(likeModel.likedCountText);
            }
            if (likeModel.status == 1) {
                //红
                like.setImageResource(R.mipmap.like_checked);
            } else {
                //灰
                like.setImageResource(R.mipmap.like_default);
            }
            // The cached record is flipped locally and given the returned count, so the next bind
            // of this row shows the same state. The flip does not consult likeModel.status.
            item.isLiked = !item.isLiked; //更改点赞状态（保存）
            item.likedCountText = likeModel.likedCountText;
        });
    }

    /**
     * The Glide request runs from the view's message queue rather than inside convert. The
     * placeholder and the thumbnail both show thumbColor; the thumbnail comes from loadTransform,
     * so the colour block is rounded by the same GlideRoundTransform radius 10 as the final image.
     */
    private void setPhoto(ImageView recommendIcon, String url, int thumbColor) {
        recommendIcon.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(activity).load(url)
                        .placeholder(new ColorDrawable(thumbColor))
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                        .thumbnail(loadTransform(recommendIcon.getContext(), thumbColor))
                        .into(recommendIcon);
            }
        });
    }

    /**
     * Builds a thumbnail request whose model is a solid colour drawable, rounded with the same
     * transform as the main image, so a rounded colour block shows while the URL loads.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int thumbColor) {
        return Glide.with(context).load(new ColorDrawable(thumbColor))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * asGif makes Glide decode the URL as an animated GIF. DiskCacheStrategy.RESOURCE keeps the
     * decoded, transformed result in the disk cache rather than the source data.
     */
    private void setGifPhoto(ImageView recommendIcon, String url, int thumbColor) {
        recommendIcon.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(activity)
                        .asGif()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(new ColorDrawable(thumbColor))
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                        .thumbnail(new RequestBuilder[]{loadGifTransform(recommendIcon.getContext(), thumbColor)})
                        .into(recommendIcon);
            }
        });
    }

    /**
     * Same as loadTransform; it is passed to the varargs thumbnail overload as a one-element
     * array.
     */
    private RequestBuilder<Drawable> loadGifTransform(Context context, int thumbColor) {
        return Glide.with(context).load(new ColorDrawable(thumbColor))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * A WebP URL may decode as an animated WebpDrawable, so CenterCrop is registered both for
     * ordinary images and, wrapped in WebpDrawableTransformation, for animated frames. Rounding
     * here comes from clipping the view to a 10 dp rounded outline instead of a Glide transform.
     * The outline provider and clipping stay on the view after it is recycled for other URLs.
     */
    private void setWebPPhoto(ImageView recommendIcon, String url, int thumbColor) {
        recommendIcon.post(new Runnable() {
            @Override
            public void run() {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(activity).load(url)
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(new ColorDrawable(thumbColor))
                        .thumbnail(loadTransform(recommendIcon.getContext(), thumbColor))
                        .into(recommendIcon);
                recommendIcon.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext, 10));
                    }
                });
                //开启裁剪
                recommendIcon.setClipToOutline(true);
            }
        });
    }

    /**
     * Holds a single listener and replaces any earlier one; passing null stops the id reports.
     */
    public void setOnIdCallback(OnStringIdCallback callback) {
        this.mOnStringIdCallback = callback;
    }
}
