/*
 * Binds each post record of a circle feed into one item_dynamic row. The row shows an author
 * header with follow state, an optional title and body with fold limits, and either an image grid
 * or a sized inline video player. Below these come circle and topic chips, product tags, and
 * share, comment and like counters. Follow, like, comment, collect and delete requests go through
 * CircleNewPresenter, and their callbacks write the new state back onto the record so a later
 * rebind shows it. Logged-out taps start the login flow, and share and video-area taps are only
 * registered with the base adapter for the host to handle.
 */
package com.pet.cnn.ui.circle.news;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pet.cnn.R;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.comment.bottom.CommentBottomDialogUtil;
import com.pet.cnn.ui.detail.ShopLabelAdapter;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.video.seamless.SeamlessController;
import com.pet.cnn.util.ColorUtils;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.GlideRoundTransform;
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
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.DynamicTextView;
import com.pet.cnn.widget.EmailCenterTextView;
import com.pet.cnn.widget.floatingeditor.EditorCallback;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.floatingeditor.InputCheckRule;
import com.pet.cnn.widget.nine.NineGridImageLayout;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.tag.TagModel;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over the feed's records. The activity is used for navigation, dialogs and Glide, the
 * presenter for network actions, and the RecyclerView for scrolling back to a row after its body
 * text changes fold state.
 */
public class DynamicNewAdapter extends BaseQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {
    Activity activity;
    private OnItemPictureClickListener listener;      //点击某一项的图片的结果回调监听
    /**
     * The list showing these rows; the fold handlers call scrollToPosition on it with the row's
     * current adapter position.
     */
    private RecyclerView recyclerView;
    CircleNewPresenter mPresenter;

    /**
     * Every row is inflated from R.layout.item_dynamic; the picture listener is later handed to
     * each row's image grid together with that row's adapter position.
     */
    public DynamicNewAdapter(Activity activity, List<DynamicListModel.ResultBean.RecordsBean> list, OnItemPictureClickListener listener, CircleNewPresenter mPresenter, RecyclerView recyclerView) {
        super(R.layout.item_dynamic, list);
        this.listener = listener;
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListModel.ResultBean.RecordsBean item) {
        LinearLayout itemCircleLinear = helper.getView(R.id.itemCircleLinear);
        RelativeLayout itemDynamicUserOut = helper.getView(R.id.itemDynamicUserOut);
        RelativeLayout itemDynamicUser = helper.getView(R.id.itemDynamicUser);
        ImageView itemDynamicHead = helper.getView(R.id.itemDynamicHead);
        TextView itemDynamicName = helper.getView(R.id.itemDynamicName);
        TextView itemDynamicTime = helper.getView(R.id.itemDynamicTime);
        TextView itemDynamicFollow = helper.getView(R.id.itemDynamicFollow);
        RelativeLayout itemDynamicTextOut = helper.getView(R.id.itemDynamicTextOut);
        TextView itemDynamicTitle = helper.getView(R.id.itemDynamicTitle);
        DynamicTextView itemDynamicTitleText = helper.getView(R.id.itemDynamicTitleText);
        RelativeLayout itemDynamicVideoOrImage = helper.getView(R.id.itemDynamicVideoOrImage);
        LinearLayout itemDynamicImageLinear = helper.getView(R.id.itemDynamicImageLinear);
        NineGridImageLayout itemDynamicImage = helper.getView(R.id.itemDynamicImage);
        LinearLayout itemDynamicVideoLinear = helper.getView(R.id.itemDynamicVideoLinear);
        VideoView itemDynamicVideoPlayer = helper.getView(R.id.itemDynamicVideoPlayer);
        HorizontalScrollView itemDynamicTagScroll = helper.getView(R.id.itemDynamicTagScroll);
        EmailCenterTextView itemDynamicCircle = helper.getView(R.id.itemDynamicCircle);
        EmailCenterTextView itemDynamicTopic = helper.getView(R.id.itemDynamicTopic);
        RecyclerView itemDynamicShopTag = helper.getView(R.id.itemDynamicShopTag);
        ImageView itemDynamicMore = helper.getView(R.id.itemDynamicMore);
        RelativeLayout itemDynamicShareOut = helper.getView(R.id.itemDynamicShareOut);
        ImageView itemDynamicShare = helper.getView(R.id.itemDynamicShare);
        TextView itemDynamicShareCount = helper.getView(R.id.itemDynamicShareCount);
        RelativeLayout itemDynamicCommentOut = helper.getView(R.id.itemDynamicCommentOut);
        ImageView itemDynamicCommentIcon = helper.getView(R.id.itemDynamicCommentIcon);
        TextView itemDynamicCommentCount = helper.getView(R.id.itemDynamicCommentCount);
        RelativeLayout itemDynamicLikeOut = helper.getView(R.id.itemDynamicLikeOut);
        ImageView itemDynamicLikeIcon = helper.getView(R.id.itemDynamicLikeIcon);
        TextView itemDynamicLikeCount = helper.getView(R.id.itemDynamicLikeCount);
        //用户
        if (item.member != null) {
            Glide.with(activity)
                    .load(item.member.avatar)
                    .error(R.mipmap.default_user_head)
                    .placeholder(R.mipmap.default_user_head)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemDynamicHead);
            // An empty remarks value falls back to nickName; otherwise remarks is shown instead of
            // the nickname.
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                itemDynamicName.setText(item.member.nickName);
            } else {
                itemDynamicName.setText(item.member.remarks);
            }
            // The follow button is hidden on the logged-in user's own posts, found by comparing
            // the stored "id" preference with the author id. followStatus 0 renders the unfollowed
            // style and 1 the followed style; any other value leaves the button text as it was.
            if (SPUtil.getString("id").equals(item.member.id)) {
                itemDynamicFollow.setVisibility(View.GONE);
            } else {
                itemDynamicFollow.setVisibility(View.VISIBLE);
                if (item.member.followStatus == 0) {
                    FollowTextUtils.setFollowChange(false, itemDynamicFollow, mContext);
                } else if (item.member.followStatus == 1) {
                    FollowTextUtils.setFollowChange(true, itemDynamicFollow, mContext);
                }
            }
        }
        // createTime is turned into display text by DateTimeUtil.formatKnowledgeFriendly.
        itemDynamicTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        //标题
        if (!TextUtils.isEmpty(item.title)) {
            itemDynamicTitle.setText(item.title);
            itemDynamicTitle.setVisibility(View.VISIBLE);
        } else {
            itemDynamicTitle.setText("");
            itemDynamicTitle.setVisibility(View.GONE);
        }
        //内容
        if (!TextUtils.isEmpty(item.content)) {
            itemDynamicTitleText.setText(item.content);
            itemDynamicTitleText.setVisibility(View.VISIBLE);
        } else {
            itemDynamicTitleText.setText("");
            itemDynamicTitleText.setVisibility(View.GONE);
        }
        // The outer text block is hidden only when both the title and the body ended up hidden
        // above.
        if (itemDynamicTitle.getVisibility() == View.GONE && itemDynamicTitleText.getVisibility() == View.GONE) {
            itemDynamicTextOut.setVisibility(View.GONE);
        } else {
            itemDynamicTextOut.setVisibility(View.VISIBLE);
        }
        //是否折叠
        itemDynamicTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = itemDynamicTitle.getLineCount();
                if (lineCount == 0) {
                    itemDynamicTitleText.setFoldLine(4);
                } else if (lineCount == 1) {
                    itemDynamicTitleText.setFoldLine(3);
                } else if (lineCount == 2) {
                    itemDynamicTitleText.setFoldLine(2);
                }
                // Removing the listener makes it run once per bind; otherwise it would run again
                // before every frame.
                itemDynamicTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
        //是否折叠
        itemDynamicTitleText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = itemDynamicTitleText.getLineCount();
                if (lineCount == 4) {
                    itemDynamicTitleText.setMaxHeight(16700);
                } else if (lineCount == 3) {
                    itemDynamicTitleText.setMaxHeight(16700);
                }
                itemDynamicTitleText.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // A post without a video URL is shown as images, otherwise as a video. Each branch hides
        // the other branch's container, so a recycled row does not show both.
        if (TextUtils.isEmpty(item.video)) {
            //图片
            itemDynamicVideoLinear.setVisibility(View.GONE);
            itemDynamicImage.setListener(listener);
            // The grid keeps the row's adapter position so the picture click callback can tell
            // which record was tapped.
            itemDynamicImage.setItemPosition(helper.getAdapterPosition());
            // With an empty image list the whole media area is hidden, not just the grid.
            if (item.imgs.size() > 0) {
                itemDynamicImage.setStartColor(item.startColor);
                itemDynamicImage.setUrlList(item.imgs);
                itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
                itemDynamicImageLinear.setVisibility(View.VISIBLE);
            } else {
                itemDynamicVideoOrImage.setVisibility(View.GONE);
            }
        } else {
            //视频
            helper.addOnClickListener(R.id.itemDynamicVideoLinear);
            itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
            itemDynamicVideoLinear.setVisibility(View.VISIBLE);
            itemDynamicImageLinear.setVisibility(View.GONE);
            // The player is always 228dp wide and its height follows the thumbnail's aspect ratio,
            // clamped to 171–303dp. A 1080x1920 thumb gives 1.78 × 228 ≈ 405dp, clamped to 303dp.
            // A 1920x1080 thumb gives 0.5625 × 228 ≈ 128dp, raised to 171dp. A zero thumbWidth
            // with a positive height gives Infinity, which clamps to 303dp; 0/0 gives NaN, which
            // is raised to 171dp.
            float videoHeight = item.thumbHeight;
            float videoWidth = item.thumbWidth;
            float imageWidth = DisplayUtil.dip2px(mContext, 228);
            // The ratio is computed on float copies, so integer thumb sizes are not truncated
            // before scaling to the 228dp width.
            float imageHeight = videoHeight / videoWidth * imageWidth;
            int maxHeight = DisplayUtil.dip2px(mContext, 303);
            int nowHeight = DisplayUtil.dip2px(mContext, 171);
            if (imageHeight > maxHeight) {
                imageHeight = maxHeight;
            } else if (imageHeight < nowHeight || Float.isNaN(imageHeight)) {
                imageHeight = nowHeight;
            }
            // The player and the controller's thumb image below get the same computed size, so the
            // cover exactly fills the player frame.
            itemDynamicVideoPlayer.setLayoutParams(new LinearLayout.LayoutParams((int) imageWidth, (int) imageHeight));
            // A new controller is created on each bind. Audio focus is turned off and looping on
            // before the controller is attached at the end of this branch.
            SeamlessController controller = new SeamlessController(mContext);
            itemDynamicVideoPlayer.setEnableAudioFocus(false);
            itemDynamicVideoPlayer.setLooping(true);
            controller.setEnableOrientation(true);

            // The controller receives the post id, author id, the whole record serialized to JSON
            // by Gson as videoModel, and the page tag "circle_hot".
            Map<String, String> params = new HashMap<>();
            params.put("id", item.id);
            params.put("memberId", item.member.id);
            params.put("videoModel", new Gson().toJson(item));
            params.put("page", "circle_hot");
            // The record's saved videoProgress and duration are passed along with the params map.
            controller.setData(item.videoProgress,   params, activity, item.duration);
            ImageView imageView = controller.getThumb();
            imageView.setLayoutParams(new FrameLayout.LayoutParams((int) imageWidth, (int) imageHeight));
            // A non-empty thumbnailCover replaces thumbnail as the cover URL.
            String imageUrl = item.thumbnail;
            if (!TextUtils.isEmpty(item.thumbnailCover)) {
                imageUrl = item.thumbnailCover;
            }
            // The record's startColor indexes ColorUtils.colorList to pick a drawable. That
            // drawable is the placeholder, the error image and, through loadTransform, the
            // thumbnail request, so a colored block with the same rounded transform shows until
            // the cover arrives.
            Glide.with(mContext)
                    .load(imageUrl)
                    .error(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .thumbnail(loadTransform(mContext, ColorUtils.colorList.get(item.startColor)))
                    .into(imageView);

            // The outline is rebuilt from the view's current size whenever it is requested, giving
            // a rounded rectangle with a 12 pixel corner radius.
            itemDynamicVideoPlayer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);
                }
            });
            // Without clip-to-outline the rounded outline would only shape shadows and would not
            // clip the video surface.
            itemDynamicVideoPlayer.setClipToOutline(true);
            // The URL is set first, then the controller is attached to the player.
            itemDynamicVideoPlayer.setUrl(item.video);
            itemDynamicVideoPlayer.setVideoController(controller);
        }
        //圈子
        if (item.circleModel != null) {
            itemDynamicCircle.setVisibility(View.VISIBLE);
            itemDynamicCircle.setText(item.circleModel.name);
        } else {
            itemDynamicCircle.setVisibility(View.GONE);
        }
        //话题
        if (item.topic != null) {
            itemDynamicTopic.setVisibility(View.VISIBLE);
            itemDynamicTopic.setText(item.topic.name);
        } else {
            itemDynamicTopic.setVisibility(View.GONE);
        }
        // The horizontal chip strip is hidden only when both the circle chip and the topic chip
        // are hidden.
        if (itemDynamicCircle.getVisibility() == View.GONE && itemDynamicTopic.getVisibility() == View.GONE) {
            itemDynamicTagScroll.setVisibility(View.GONE);
        } else {
            itemDynamicTagScroll.setVisibility(View.VISIBLE);
        }
        // A null tag list and an empty tag list are treated the same way and hide the tag row.
        if (item.productTags == null || item.productTags.isEmpty()) {
            itemDynamicShopTag.setVisibility(View.GONE);
        }else {
            itemDynamicShopTag.setVisibility(View.VISIBLE);
            List<TagModel> newShopList = new ArrayList<>();
            // More than 6 tags are cut to the first 6 and followed by one empty TagModel, so 9
            // tags become 7 entries. ShopLabelAdapter also receives the full list separately. With
            // 6 or fewer tags, the record's own list is used as it is.
            if (item.productTags.size() > 6) {
                for (TagModel objBean : item.productTags.subList(0, 6)) {
                    newShopList.add(objBean);
                }
                newShopList.add(new TagModel());
            } else {
                newShopList = item.productTags;
            }
            // A fresh horizontal layout manager and adapter are set on each bind, so a recycled
            // row never keeps another record's tags.
            itemDynamicShopTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            itemDynamicShopTag.setAdapter(new ShopLabelAdapter(newShopList, item.productTags,activity,"圈子详情页"));
        }

        //分享评论点赞
        if (!TextUtils.isEmpty(item.articleShareCountText)) {
            if (item.articleShareCountText.equals("0")) {
                itemDynamicShareCount.setText("");
            } else {
                itemDynamicShareCount.setText(item.articleShareCountText);
            }
        }
        if (!TextUtils.isEmpty(item.totalCountText)) {
            if (item.totalCountText.equals("0")) {
                itemDynamicCommentCount.setText("");
            } else {
                itemDynamicCommentCount.setText(item.totalCountText);
            }
        }

        // The icon reflects the record's isLiked flag, which the like handler below updates after
        // a successful request.
        if (item.isLiked) {
            itemDynamicLikeIcon.setImageResource(R.mipmap.like_yes_icon);
        } else {
            itemDynamicLikeIcon.setImageResource(R.mipmap.dynamic_like_no_black);
        }
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                itemDynamicLikeCount.setText("");
            } else {
                itemDynamicLikeCount.setText(item.likedCountText);

            }
        }
        // When the body reports isSelect as false, the list scrolls back to this row so the row
        // stays in view after its height changes.
        itemDynamicTitleText.setTextChangeListener(new DynamicTextView.TextChangeListener() {
            @Override
            public void textChange(boolean isSelect) {
                if (!isSelect) {
                    recyclerView.scrollToPosition(helper.getAdapterPosition());
                }
            }
        });
        // Tapping the title toggles the body through the body's own click handling. If the body
        // then reports it is not folded, the list scrolls to this row.
        itemDynamicTitle.setOnClickListener(v -> {
            itemDynamicTitleText.onClick(itemDynamicTitle);
            if (!itemDynamicTitleText.getIsFold()) {
                recyclerView.scrollToPosition(helper.getAdapterPosition());
            }
        });
        // The author area opens RecordActivity with the author id as "userId"; nothing happens
        // when the record has no member.
        itemDynamicUser.setOnClickListener(v -> {
            if (item.member != null) {
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId", item.member.id);
                activity.startActivity(intent);
            }
        });
        // The circle chip opens CircleDetailActivity only when SystemUtils.checkNetWork passes;
        // otherwise a network-error toast is shown.
        itemDynamicCircle.setOnClickListener(v -> {
            if (SystemUtils.checkNetWork()) {
                Intent intent = new Intent(activity, CircleDetailActivity.class);
                intent.putExtra("circleId", item.circleId);
                activity.startActivity(intent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }
        });
        // Before opening the topic, a topic_tag_event analytics event is sent with this page as
        // its source.
        itemDynamicTopic.setOnClickListener(v -> {
            if (SystemUtils.checkNetWork()) {
                Map<String, Object> mapObj = new HashMap<>();
                mapObj.put("eventId", "topic_tag_event");
                mapObj.put("source", "圈子详情页");
                MobclickAgentUtils.onEvent(mapObj);
                Intent intent = new Intent(activity, TopicDetailActivity.class);
                intent.putExtra("topicId", item.topic.id);
                activity.startActivity(intent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }
        });
        // Follow needs a token; without one, ApiConfig.loginSucceedModel is cleared and login
        // starts. Unfollowing a followed author first asks for confirmation in a dialog; following
        // starts right away. In both paths the same presenter follow call is used. followStatus
        // and the button change only in the success callback, and the returned FollowModel is
        // stamped with the author and post ids and posted on EventBus.
        itemDynamicFollow.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                //已关注
                if (item.member.followStatus == 1) {
                    DialogUtil.showFollowDialog(activity, option -> {
                        mPresenter.follow(item.member.id, model -> {
                            FollowModel followModel = model;
                            followModel.id = item.member.id;
                            followModel.articleId = item.id;
                            item.member.followStatus = 0;
                            FollowTextUtils.setFollowChange(false, itemDynamicFollow, mContext);
                            EventBus.getDefault().post(followModel);
                        });
                    });
                } else {
                    mPresenter.follow(item.member.id, model -> {
                        FollowModel followModel = model;
                        followModel.id = item.member.id;
                        followModel.articleId = item.id;
                        item.member.followStatus = 1;
                        FollowTextUtils.setFollowChange(true, itemDynamicFollow, mContext);
                        EventBus.getDefault().post(followModel);
                    });
                }
            } else {
                // Clearing loginSucceedModel before starting login is the same step the comment,
                // like and more handlers take when there is no token.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // Any saved draft for this post is read back as JSON and its content is prefilled into the
        // editor. With zero comments, the editor opens directly, but only after
        // AppealUtils.checkLogin clears the user and getBlackStatus reports false. With existing
        // comments, the bottom comment dialog opens instead.
        itemDynamicCommentOut.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                String oldSaveReply = "";
                if (CommentReplySaveContentUtil.getInstance().haveCache(item.id)) {
                    String cache = CommentReplySaveContentUtil.getInstance().getCache(item.id);
                    CommentReplyCacheModel cacheModel = new Gson().fromJson(cache, CommentReplyCacheModel.class);
                    oldSaveReply = cacheModel.content;
                }
                if (item.totalCount == 0) {
                    String finalOldSaveReply = oldSaveReply;
                    AppealUtils.checkLogin(o -> {
                        // A "noSpeak" handling type shows the forbid dialog with the server's
                        // message and the editor is never opened.
                        if ("noSpeak".equals(o.result.reportHandleType)) {
                            DialogUtil.showForbidDialog(o.result.reportHandlePopUpMessage, o.result.reportHandleType);
                        } else {
                            mPresenter.getBlackStatus(item.member.id, new BasePresenter.BlackResultCallback() {
                                @Override
                                public void blackCallback(boolean status) {
                                    if (!status) {
                                        FloatEditorActivity.openDefaultEditor(activity, new EditorCallback() {
                                            @Override
                                            public void onAttached(ViewGroup container) {
                                            }

                                            @Override
                                            public void onCancel(String content) {

                                                // Cancelling saves the typed text as a draft keyed
                                                // by post id, using the same JSON shape with a
                                                // content field that is read back above.
                                                JsonObject cacheObj = new JsonObject();
                                                cacheObj.addProperty("placeHolder", "");
                                                cacheObj.addProperty("content", content);
                                                CommentReplySaveContentUtil.getInstance().putCache(item.id, cacheObj.toString());
                                            }

                                            @Override
                                            public void onSubmit(String content) {
                                                // An empty submission is dropped. Otherwise the
                                                // comment is sent with the current user's stored id
                                                // and the row's adapter position at submit time.
                                                if (!TextUtils.isEmpty(content)) {
                                                    mPresenter.sendComment(SPUtil.getString("id"), item.id,content, helper.getAdapterPosition());
                                                }
                                            }
                                        }, new InputCheckRule(20, 1), finalOldSaveReply);
                                        // Passing 0 and 0 right after the editor activity is
                                        // started turns off the enter and exit transition
                                        // animations.
                                        activity.overridePendingTransition(0, 0);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // The dialog is initialised with the author id, post id and false before
                    // showComment opens it for this post.
                    CommentBottomDialogUtil.getInstance().initDialog(activity, item.member.id, item.id,false);
                    CommentBottomDialogUtil.getInstance().showComment(item.id);
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // Unliking calls getLike with 0 and liking with 1, both with type 1. isLiked, likedCount
        // and likedCountText on the record change only in the callback. TipHelper.tipShort runs
        // immediately on like, before the request returns. On unlike, a returned "0" clears the
        // count text; on like, the returned text is shown as it is.
        itemDynamicLikeOut.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                if (item.isLiked) {
                    mPresenter.getLike(item.member.id, 0, 1, item.id, likeModel -> {
                        item.isLiked = false;
                        item.likedCount = likeModel.count;
                        item.likedCountText = likeModel.likedCountText;
                        if (!likeModel.likedCountText.equals("0")) {
                            itemDynamicLikeCount.setText(likeModel.likedCountText);
                        } else {
                            itemDynamicLikeCount.setText("");
                        }
                        itemDynamicLikeIcon.setImageResource(R.mipmap.dynamic_like_no_black);
                    });
                } else {
                    TipHelper.tipShort(activity);
                    mPresenter.getLike(item.member.id, 1, 1, item.id, likeModel -> {
                        item.isLiked = true;
                        item.likedCount = likeModel.count;
                        item.likedCountText = likeModel.likedCountText;
                        itemDynamicLikeCount.setText(likeModel.likedCountText);
                        itemDynamicLikeIcon.setImageResource(R.mipmap.like_yes_icon);
                    });
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // The popup receives the collect flag, author id, post id and the adapter position at open
        // time. That position is then passed back into each menu callback.
        itemDynamicMore.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                Map<String, Object> params = new HashMap<>();
                params.put("isCollectionArticle", item.isCollectionArticle);
                params.put("memberId", item.member.id);
                params.put("articleId", item.id);
                params.put("position", helper.getAdapterPosition());
                PopupWindowUtils.dynamicMore(itemDynamicMore, params, activity, new DynamicMoreInterface() {
                    @Override
                    public void itemClickCollect(int position) {
                        // Collecting sends 1 and uncollecting 0. The record's collect flag and
                        // counts are updated, and a toast shown, only after the presenter reports
                        // success.
                        if (item.isCollectionArticle) {
                            mPresenter.collect(item.id, 0, collectModel -> {
                                ToastUtil.showAnimToast(activity, "取消成功");
                                item.isCollectionArticle = false;
                                item.collectionCount = collectModel.result.collectionCount;
                                item.collectionCountText = collectModel.result.collectionCountText;
                            });
                        } else {
                            mPresenter.collect(item.id, 1, collectModel -> {
                                ToastUtil.showAnimToast(activity, "收藏成功");
                                item.isCollectionArticle = true;
                                item.collectionCount = collectModel.result.collectionCount;
                                item.collectionCountText = collectModel.result.collectionCountText;
                            });
                        }
                    }

                    @Override
                    public void itemClickDelete(int position) {
                        // Delete asks for confirmation through dialog type 1, then hands the post
                        // id and the position captured when the menu opened to the presenter.
                        DialogUtil.showDeleteDialog(activity, 1, result -> {
                            mPresenter.deleteArticle(item.id, position);
                        });
                    }

                    @Override
                    public void itemClickReport(int position) {
                        // Reports are opened with the post id as contentId and contentType 1.
                        Intent intent = new Intent(activity, ReportActivity.class);
                        intent.putExtra("contentId", item.id);
                        intent.putExtra("contentType", 1);
                        activity.startActivity(intent);
                    }
                });
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // Share taps are only registered as a child click, so the host's child click listener
        // handles sharing.
        helper.addOnClickListener(R.id.itemDynamicShareOut);
    }

    /**
     * Builds a Glide request for a local drawable resource with the same rounded transform as the
     * cover. It is used as the cover's thumbnail request so the colored block is drawn with
     * matching corners while the real image loads. The drawable is resolved through mContext,
     * while the request is built with the given context.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int cover) {
        Drawable drawable2 = mContext.getDrawable(cover);
        return Glide.with(context).load(drawable2).apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)));
    }
}
