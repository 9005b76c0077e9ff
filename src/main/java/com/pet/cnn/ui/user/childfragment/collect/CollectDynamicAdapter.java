/*
 * Binds each collected post into an item_dynamic row: the author header, the title and content
 * with fold limits, either a nine-grid of images or a looping video player with a cover, circle
 * and topic chips, product tags, and share, comment and like counts. convert resets visibility and
 * listeners each time a holder is bound. Click handlers run through CollectPresenter for follow,
 * like, collect, delete, comment and block-status calls. The presenter callbacks write results
 * back into the bound item, so a later rebind shows the same state. Login-only actions check
 * TokenUtil first. Share and video-container taps are only registered as child clicks, so the
 * owner's child-click listener handles them.
 */
package com.pet.cnn.ui.user.childfragment.collect;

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
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.video.seamless.SeamlessController;
import com.pet.cnn.util.ColorUtils;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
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
 * Uses the single row layout R.layout.item_dynamic. Each row's lambdas capture that row's views
 * and item, so a listener acts only on the post it was bound with.
 */
public class CollectDynamicAdapter extends BaseQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {
    /**
     * Presenter behind every network action in the row: follow, like, collect, delete, send
     * comment and block status. Its callbacks do the UI and model updates.
     */
    CollectPresenter mPresenter;
    Activity activity;
    /**
     * The member id given at construction, not the post author's id. It only goes into the video
     * controller's data map under "memberId".
     */
    private String memberId;
    /**
     * Host list, scrolled to a row's current position when that row's content is expanded.
     */
    private RecyclerView recyclerView;
    /**
     * Given to every nine-grid image layout, together with the row position, so picture taps reach
     * the owner.
     */
    private OnItemPictureClickListener listener;

    /**
     * The activity serves as the context for Glide avatars, dialogs, intents and the popup.
     * mContext, inherited from the base adapter, is used for dp conversion, drawables and the
     * video controller.
     */
    public CollectDynamicAdapter(Activity mContext, List<DynamicListModel.ResultBean.RecordsBean> data, OnItemPictureClickListener listener, CollectPresenter presenter, String memberId, RecyclerView recyclerView) {
        super(R.layout.item_dynamic, data);
        this.listener = listener;
        activity = mContext;
        this.mPresenter = presenter;
        this.memberId = memberId;
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicListModel.ResultBean.RecordsBean item) {
        // Every view is looked up once per bind. Later steps set visibility in both branches so a
        // recycled holder doesn't keep the previous post's layout.
        LinearLayout itemCircleLinear = holder.getView(R.id.itemCircleLinear);
        RelativeLayout itemDynamicUserOut = holder.getView(R.id.itemDynamicUserOut);
        RelativeLayout itemDynamicUser = holder.getView(R.id.itemDynamicUser);
        ImageView itemDynamicHead = holder.getView(R.id.itemDynamicHead);
        TextView itemDynamicName = holder.getView(R.id.itemDynamicName);
        TextView itemDynamicTime = holder.getView(R.id.itemDynamicTime);
        TextView itemDynamicFollow = holder.getView(R.id.itemDynamicFollow);
        RelativeLayout itemDynamicTextOut = holder.getView(R.id.itemDynamicTextOut);
        TextView itemDynamicTitle = holder.getView(R.id.itemDynamicTitle);
        DynamicTextView itemDynamicTitleText = holder.getView(R.id.itemDynamicTitleText);
        RelativeLayout itemDynamicVideoOrImage = holder.getView(R.id.itemDynamicVideoOrImage);
        LinearLayout itemDynamicImageLinear = holder.getView(R.id.itemDynamicImageLinear);
        NineGridImageLayout itemDynamicImage = holder.getView(R.id.itemDynamicImage);
        LinearLayout itemDynamicVideoLinear = holder.getView(R.id.itemDynamicVideoLinear);
        VideoView itemDynamicVideoPlayer = holder.getView(R.id.itemDynamicVideoPlayer);
        HorizontalScrollView itemDynamicTagScroll = holder.getView(R.id.itemDynamicTagScroll);
        EmailCenterTextView itemDynamicCircle = holder.getView(R.id.itemDynamicCircle);
        EmailCenterTextView itemDynamicTopic = holder.getView(R.id.itemDynamicTopic);
        RecyclerView itemDynamicShopTag = holder.getView(R.id.itemDynamicShopTag);
        ImageView itemDynamicMore = holder.getView(R.id.itemDynamicMore);
        RelativeLayout itemDynamicShareOut = holder.getView(R.id.itemDynamicShareOut);
        ImageView itemDynamicShare = holder.getView(R.id.itemDynamicShare);
        TextView itemDynamicShareCount = holder.getView(R.id.itemDynamicShareCount);
        RelativeLayout itemDynamicCommentOut = holder.getView(R.id.itemDynamicCommentOut);
        ImageView itemDynamicCommentIcon = holder.getView(R.id.itemDynamicCommentIcon);
        TextView itemDynamicCommentCount = holder.getView(R.id.itemDynamicCommentCount);
        RelativeLayout itemDynamicLikeOut = holder.getView(R.id.itemDynamicLikeOut);
        ImageView itemDynamicLikeIcon = holder.getView(R.id.itemDynamicLikeIcon);
        TextView itemDynamicLikeCount = holder.getView(R.id.itemDynamicLikeCount);

        //头像、名称、时间
        if (item.member != null) {
            // The avatar is circle-cropped, with the default head shown while loading and on
            // failure. A non-empty remarks value is shown instead of nickName. The follow button
            // is hidden whenever member data is present.
            Glide.with(activity).load(item.member.avatar).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(itemDynamicHead);
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                itemDynamicName.setText(item.member.nickName);
            } else {
                itemDynamicName.setText(item.member.remarks);
            }
            itemDynamicFollow.setVisibility(View.GONE);
        }

        itemDynamicTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));

        //标题和内容
        if (!TextUtils.isEmpty(item.title)) {
            // The title is cleared as well as hidden when empty. The pre-draw listener below reads
            // its line count, which then matches the current post.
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

        // The text wrapper is hidden only when both the title and the content are hidden.
        if (itemDynamicTitle.getVisibility() == View.GONE && itemDynamicTitleText.getVisibility() == View.GONE) {
            itemDynamicTextOut.setVisibility(View.GONE);
        } else {
            itemDynamicTextOut.setVisibility(View.VISIBLE);
        }

        // This one-shot pre-draw listener runs after layout, so getLineCount reflects the real
        // wrapping. The content's fold line shrinks as the title grows: 0 title lines gives 4, 1
        // gives 3, and 2 gives 2. With three or more title lines the fold line is left as it was.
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
                // Removing the listener keeps it one-shot; otherwise it would run again before
                // every draw.
                itemDynamicTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // A second one-shot listener checks the content after layout. When it wraps to exactly 3
        // or 4 lines, its max height is set to 16700 pixels; any other line count leaves the max
        // height untouched.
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
        //视频和图片
        if (TextUtils.isEmpty(item.video)) {
            itemDynamicVideoLinear.setVisibility(View.GONE);
            itemDynamicImage.setListener(listener);
            itemDynamicImage.setItemPosition(holder.getAdapterPosition());
            // An empty image list hides the whole media area. With images, only the image block is
            // shown, since the video block was hidden above.
            if (item.imgs.size() > 0) {
                itemDynamicImage.setStartColor(item.startColor);
                itemDynamicImage.setUrlList(item.imgs);
                itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
                itemDynamicImageLinear.setVisibility(View.VISIBLE);
            } else {
                itemDynamicVideoOrImage.setVisibility(View.GONE);
            }
        } else {
            // The video container is registered as a child-click target, so the adapter's
            // child-click listener receives taps on it, not code in this method.
            holder.addOnClickListener(R.id.itemDynamicVideoLinear);
            itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
            itemDynamicVideoLinear.setVisibility(View.VISIBLE);
            itemDynamicImageLinear.setVisibility(View.GONE);

            int wid = item.thumbWidth;
            int hei = item.thumbHeight;
            // The height follows the thumbnail's aspect ratio at a fixed 228dp width, clamped to
            // 171–303dp. A 720x1280 portrait thumb gives 228 × 1.78 ≈ 405dp, clamped to 303dp. A
            // 1280x720 thumb gives about 128dp, raised to 171dp. A square thumb stays at 228dp. A
            // zero width with a positive height makes the ratio infinite, which clamps to the
            // maximum; 0/0 gives NaN, which is raised to the minimum.
            float rate = (float) hei / (float) wid;
            float widF = DisplayUtil.dip2px(mContext, 228);                      //控件的宽度

            int height = 0;
            float heiF = rate * widF;
            float maxHeiF = DisplayUtil.dip2px(mContext, 303);
            float minHeiF = DisplayUtil.dip2px(mContext, 171);

            if (heiF > maxHeiF) {
                height = (int) maxHeiF;
            } else if (heiF < minHeiF || Float.isNaN(heiF)) {
                height = (int) minHeiF;
            } else {
                height = (int) heiF;
            }

            // The width is always the fixed 228dp, whatever the thumbnail size.
            int width = (int) widF;

            // The player and the controller's cover image get the same width × height, so the
            // cover fills the player box exactly.
            itemDynamicVideoPlayer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            // A new controller is made on every bind. Playback loops, does not request audio
            // focus, and the controller has orientation handling enabled.
            SeamlessController controller = new SeamlessController(mContext);
            itemDynamicVideoPlayer.setLooping(true);
            itemDynamicVideoPlayer.setEnableAudioFocus(false);
            controller.setEnableOrientation(true);

            // The map carries the post id, the constructor's memberId, the whole item serialized
            // to JSON under "videoModel", and a fixed page tag. It is passed to the controller
            // with the saved progress and the duration.
            Map<String, String> map = new HashMap<>();
            map.put("id", item.id);
            map.put("memberId", memberId);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(item);
            map.put("videoModel", jsonStr);
            map.put("page", "myhomepageCollection");
            controller.setData(item.videoProgress, map, activity, item.duration);

            ImageView thumb = controller.getThumb();
            thumb.setLayoutParams(new FrameLayout.LayoutParams(width, height));

            // A non-empty thumbnailCover replaces thumbnail as the cover URL.
            String videoUrl = item.thumbnail;
            if (!TextUtils.isEmpty(item.thumbnailCover)) {
                videoUrl = item.thumbnailCover;
            }

            // The placeholder, the error image and the thumbnail request all use the drawable
            // picked from ColorUtils.colorList by item.startColor, so a color block shows until
            // the cover arrives. startColor must therefore be a valid index into colorList.
            Glide.with(mContext)
                    .load(videoUrl)
                    .error(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .thumbnail(loadTransform(mContext, ColorUtils.colorList.get(item.startColor)))
                    .into(thumb);


            // The outline is a rounded rect with a 12-pixel radius, built from the view's size
            // each time it is requested. Clipping to it rounds the video surface's corners.
            itemDynamicVideoPlayer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12.0F);
                }
            });
            itemDynamicVideoPlayer.setClipToOutline(true);
            // The URL and controller are set after the layout params and clipping, so the player
            // already has its final size.
            itemDynamicVideoPlayer.setUrl(item.video);
            itemDynamicVideoPlayer.setVideoController(controller);
        }

        //分享和评论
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

        //标签
        if (item.circleModel != null) {
            // Each chip shows its name when its model is present. The horizontal tag strip is
            // hidden only when both chips are hidden.
            itemDynamicCircle.setVisibility(View.VISIBLE);
            itemDynamicCircle.setText(item.circleModel.name);
        } else {
            itemDynamicCircle.setVisibility(View.GONE);
        }

        if (item.topic != null) {
            itemDynamicTopic.setVisibility(View.VISIBLE);
            itemDynamicTopic.setText(item.topic.name);
        } else {
            itemDynamicTopic.setVisibility(View.GONE);
        }

        if (itemDynamicCircle.getVisibility() == View.GONE && itemDynamicTopic.getVisibility() == View.GONE) {
            itemDynamicTagScroll.setVisibility(View.GONE);
        } else {
            itemDynamicTagScroll.setVisibility(View.VISIBLE);
        }

        //商品标签
        if (item.productTags != null && !item.productTags.isEmpty()) {
            // With more than six product tags, the first six are copied and an empty TagModel is
            // appended. For example, 9 tags show as 7 entries, the last being the blank one. With
            // six or fewer, the item's list is passed unchanged. The adapter also receives the
            // full list, and a new layout manager and adapter are attached on every bind.
            itemDynamicShopTag.setVisibility(View.VISIBLE);
            List<TagModel> list = new ArrayList<>();
            if (item.productTags.size() > 6) {
                List<TagModel> subList = item.productTags.subList(0, 6);
                for (TagModel gg : subList) {
                    list.add(gg);
                }
                list.add(new TagModel());
            } else {
                list = item.productTags;
            }

            itemDynamicShopTag.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            itemDynamicShopTag.setAdapter(new ShopLabelAdapter(list, item.productTags, activity, "用户主页"));

        } else {
            itemDynamicShopTag.setVisibility(View.GONE);
        }


        // The like icon follows isLiked. The count below uses the same rule as the share and
        // comment counts: "0" shows blank, and empty text skips the update.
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

        // When the content is expanded (isFold false), the list scrolls to the row's current
        // adapter position, which keeps the row in view after it grows.
        itemDynamicTitleText.setTextChangeListener(isFold -> {
            if (!isFold) {
                recyclerView.scrollToPosition(holder.getAdapterPosition());
            }
        });

        // A tap on the title is forwarded to the content view's own click handling, so the title
        // toggles folding too. The same scroll follows an expand.
        itemDynamicTitle.setOnClickListener(v -> {
            itemDynamicTitleText.onClick(itemDynamicTitle);
            if (!itemDynamicTitleText.getIsFold()) {
                recyclerView.scrollToPosition(holder.getAdapterPosition());
            }
        });

        // Opens the author's record page, passing member id as "userId". Nothing happens when the
        // post has no member.
        itemDynamicUser.setOnClickListener(v -> {
            //个人主页
            if (item.member != null) {
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId", item.member.id);
                activity.startActivity(intent);
            }
        });

        // Circle and topic taps first check the network. When connected they log an analytics
        // event with source "用户主页" and open the detail page; otherwise they show a toast. The
        // circle page uses item.circleId, while the topic page uses item.topic.id.
        itemDynamicCircle.setOnClickListener(v -> {
            if (SystemUtils.checkNetWork()) {
                Map<String, Object> clickMap = new HashMap<>();
                clickMap.put("eventId", "circle_tag_event");
                clickMap.put("source", "用户主页");
                MobclickAgentUtils.onEvent(clickMap);

                Intent intent = new Intent(activity, CircleDetailActivity.class);
                intent.putExtra("circleId", item.circleId);
                activity.startActivity(intent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }
        });

        itemDynamicTopic.setOnClickListener(v -> {
            if (SystemUtils.checkNetWork()) {

                Map<String, Object> clickMap = new HashMap<>();
                clickMap.put("eventId", "topic_tag_event");
                clickMap.put("source", "用户主页");
                MobclickAgentUtils.onEvent(clickMap);

                Intent intent = new Intent(activity, TopicDetailActivity.class);
                intent.putExtra("topicId", item.topic.id);
                activity.startActivity(intent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }
        });

        // Follow needs a login token. When followStatus is 1, a confirmation dialog comes first.
        // In both paths the returned model gets the author id and is posted on the default
        // EventBus.
        itemDynamicFollow.setOnClickListener(v -> {
            //关注
            if (TokenUtil.isToken()) {
                if (item.member.followStatus == 1) {
                    DialogUtil.showFollowDialog(activity, data -> mPresenter.follow(item.member.id, model -> {
                        model.id = item.member.id;
                        EventBus.getDefault().post(model);
                    }));
                } else {
                    mPresenter.follow(item.member.id, model -> {
                        model.id = item.member.id;
                        EventBus.getDefault().post(model);
                    });
                }

            } else {
                // Without a token, loginSucceedModel is reset before the login flow starts. The
                // comment, like and more handlers use the same pattern.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });

        itemDynamicCommentOut.setOnClickListener(v -> {
            //评论
            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                return;
            }

            // A draft saved earlier for this post id is parsed from JSON, and its content prefills
            // the quick editor. Without a draft the editor starts empty.
            String cache = "";
            if (CommentReplySaveContentUtil.getInstance().haveCache(item.id)) {
                String str = CommentReplySaveContentUtil.getInstance().getCache(item.id);
                Gson gson = new Gson();
                CommentReplyCacheModel model = gson.fromJson(str, CommentReplyCacheModel.class);
                cache = model.content;
            }
            String commentContent = cache;
            // A post with no comments (totalCount 0) opens the quick floating editor, and any
            // other count opens the bottom comment dialog. On the quick path a "noSpeak" report
            // state shows the forbid dialog instead. Otherwise the editor opens only after
            // getBlackStatus reports the author as not blocked.
            if (item.totalCount == 0) {
                //快速评论
                AppealUtils.checkLogin(model -> {
                    if ("noSpeak".equals(model.result.reportHandleType)) {
                        DialogUtil.showForbidDialog(model.result.reportHandlePopUpMessage, model.result.reportHandleType);
                    } else {
                        mPresenter.getBlackStatus(item.member.id, new BasePresenter.BlackResultCallback() {
                            @Override
                            public void blackCallback(boolean isBlack) {
                                if (!isBlack) {
                                    FloatEditorActivity.openDefaultEditor(activity, new EditorCallback() {
                                        @Override
                                        public void onAttached(ViewGroup rootView) {
                                        }

                                        // Cancelling stores the typed text as a draft keyed by the
                                        // post id, as JSON with an empty placeHolder. The next
                                        // open of this post's editor reads it back through the
                                        // cache check above.
                                        @Override
                                        public void onCancel(String content) {
                                            JsonObject contentObj = new JsonObject();
                                            contentObj.addProperty("placeHolder", "");
                                            contentObj.addProperty("content", content);
                                            CommentReplySaveContentUtil.getInstance().putCache(item.id, contentObj.toString());
                                        }

                                        // An empty submission is dropped. Otherwise the comment is
                                        // sent with the stored user id, the post id and the row's
                                        // current adapter position.
                                        @Override
                                        public void onSubmit(String content) {
                                            if (!TextUtils.isEmpty(content)) {
                                                mPresenter.sendComment(SPUtil.getString("id"), item.id, content, holder.getAdapterPosition());
                                            }
                                        }
                                    }, new InputCheckRule(20, 1), commentContent);
                                    // Called right after the editor activity starts, so that
                                    // launch runs without a transition animation.
                                    activity.overridePendingTransition(0, 0);
                                }
                            }
                        });
                    }
                });


            } else {
                // The dialog is first set up with the author id, the post id and false, then shown
                // for the same post id.
                CommentBottomDialogUtil.getInstance().initDialog(activity, item.member.id, item.id, false);
                CommentBottomDialogUtil.getInstance().showComment(item.id);
            }

        });

        // Unliking sends 0 and liking sends 1 to getLike, along with the author and post ids. Each
        // callback copies the server's count and text into the item and updates the views
        // directly. Only the like path gives TipHelper feedback first. Only the unlike path blanks
        // a "0" count; the like path shows the returned text as is.
        itemDynamicLikeOut.setOnClickListener(v -> {
            //点赞
            if (TokenUtil.isToken()) {
                if (item.isLiked) {
                    mPresenter.getLike(item.member.id, 0, 1, item.id, result -> {
                        item.isLiked = false;
                        item.likedCount = result.count;
                        item.likedCountText = result.likedCountText;
                        if (!result.likedCountText.equals("0")) {
                            itemDynamicLikeCount.setText(result.likedCountText);
                        } else {
                            itemDynamicLikeCount.setText("");
                        }

                        itemDynamicLikeIcon.setImageResource(R.mipmap.dynamic_like_no_black);
                    });
                } else {
                    TipHelper.tipShort(activity);
                    mPresenter.getLike(item.member.id, 1, 1, item.id, result -> {
                        item.isLiked = true;
                        item.likedCount = result.count;
                        item.likedCountText = result.likedCountText;
                        itemDynamicLikeCount.setText(result.likedCountText);
                        itemDynamicLikeIcon.setImageResource(R.mipmap.like_yes_icon);
                    });
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });

        // The more menu needs a login token. The map gives the popup the current collection state,
        // author id, post id and row position, and the chosen action comes back through the
        // interface below.
        itemDynamicMore.setOnClickListener(v -> {
            //更多
            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("isCollectionArticle", item.isCollectionArticle);
            map.put("memberId", item.member.id);
            map.put("articleId", item.id);
            map.put("position", holder.getAdapterPosition());

            PopupWindowUtils.dynamicMore(itemDynamicMore, map, activity, new DynamicMoreInterface() {
                @Override
                public void itemClickCollect(int position) {
                    //收藏
                    if (item.isCollectionArticle) {
                        mPresenter.collect(item.member.id, item.id, 0, model -> {
                            ToastUtil.showAnimToast(activity, "取消成功");
                            item.isCollectionArticle = false;
                            item.collectionCount = model.result.collectionCount;
                            item.collectionCountText = model.result.collectionCountText;
                        });
                    } else {
                        mPresenter.collect(item.member.id, item.id, 1, model -> {
                            ToastUtil.showAnimToast(activity, "收藏成功");
                            item.isCollectionArticle = true;
                            item.collectionCount = model.result.collectionCount;
                            item.collectionCountText = model.result.collectionCountText;
                        });
                    }
                }

                // Deletion goes through a confirmation dialog (type 1). The presenter then deletes
                // by post id, using the position the popup passed back.
                @Override
                public void itemClickDelete(int position) {
                    //删除
                    DialogUtil.showDeleteDialog(activity, 1, data -> mPresenter.deleteArticle(item.id, position));
                }

                // Opens the report screen for this post with contentType 1.
                @Override
                public void itemClickReport(int position) {
                    Intent intent = new Intent(activity, ReportActivity.class);
                    intent.putExtra("contentId", item.id);
                    intent.putExtra("contentType", 1);
                    activity.startActivity(intent);
                }


            });

        });
        // The share area is registered as a child-click target, so the owner's child-click
        // listener handles shares.
        holder.addOnClickListener(R.id.itemDynamicShareOut);
    }

    /**
     * Builds a request for the color drawable with the same rounded transform as the cover. It
     * serves as the Glide thumbnail shown while the cover URL loads. Glide is bound to the given
     * context, while the drawable is read through mContext.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int color) {
        return Glide.with(context)
                .load(mContext.getDrawable(color))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)));
    }

}
