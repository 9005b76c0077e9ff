/*
 * Binds one circle feed post per row, filling the author header, title and body text, an image
 * grid or inline video, circle and topic chips, product tags and share, like and comment counts
 * from a CircleDynamicModel record. Every listener is attached again on each bind, and each closes
 * over that row's bean and views, so state changes from the presenter are written back into the
 * bean and the visible views together. Network work goes through the shared CirclePresenter
 * through callbacks, and follow results are broadcast on EventBus. Actions that need an account
 * check TokenUtil first and otherwise clear ApiConfig.loginSucceedModel and open the login flow.
 * Share clicks and video taps are registered as child clicks for the adapter's child-click
 * listener to handle.
 */
package com.pet.cnn.ui.circle.home;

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
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.MobclickAgentUtils;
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

public class CircleDynamicAdapter extends BaseQuickAdapter<CircleDynamicModel.ResultBean.RecordsBean, BaseViewHolder> {
    /**
     * Picture-click callback handed to each row's nine-grid layout together with that row's
     * adapter position.
     */
    private OnItemPictureClickListener listener;
    Activity activity;
    /**
     * Shared presenter that performs follow, like, comment, collect, delete and block-status
     * requests; each result comes back through a callback that updates the bound row.
     */
    CirclePresenter mPresenter;
    /**
     * The list hosting this adapter, scrolled to a row when that row's body text is unfolded.
     */
    private RecyclerView recyclerView;


    /**
     * Every row inflates item_circle_dynamic; the activity is used to start screens, show dialogs
     * and as the Glide and transform context.
     */
    public CircleDynamicAdapter(Activity activity, List<CircleDynamicModel.ResultBean.RecordsBean> data, OnItemPictureClickListener listener, CirclePresenter mPresenter, RecyclerView recyclerView) {
        super(R.layout.item_circle_dynamic, data);
        this.listener = listener;
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.recyclerView = recyclerView;
    }

    /**
     * Runs for every bind, including rebinds of recycled holders, so each branch that shows a view
     * also has a branch that hides or resets it.
     */
    @Override
    protected void convert(BaseViewHolder holder, CircleDynamicModel.ResultBean.RecordsBean bean) {
        // A missing block flag becomes false so the "more" popup always receives a Boolean for
        // isPullBlack.
        if (bean.member != null && bean.member.isPullBlack == null) {
            bean.member.isPullBlack = false;
        }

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

        //分享，点赞，评论
        RelativeLayout itemDynamicShareOut = holder.getView(R.id.itemDynamicShareOut);
        ImageView itemDynamicShare = holder.getView(R.id.itemDynamicShare);
        TextView itemDynamicShareCount = holder.getView(R.id.itemDynamicShareCount);

        RelativeLayout itemDynamicLikeOut = holder.getView(R.id.itemDynamicLikeOut);
        ImageView itemDynamicLikeIcon = holder.getView(R.id.itemDynamicLikeIcon);
        TextView itemDynamicLikeCount = holder.getView(R.id.itemDynamicLikeCount);

        RelativeLayout itemDynamicCommentOut = holder.getView(R.id.itemDynamicCommentOut);
        ImageView itemDynamicCommentIcon = holder.getView(R.id.itemDynamicCommentIcon);
        TextView itemDynamicCommentCount = holder.getView(R.id.itemDynamicCommentCount);

        /**
         * 头像
         */
        if (null != bean.member) {
            Glide.with(activity).load(bean.member.avatar).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(itemDynamicHead);
            itemDynamicName.setText(bean.member.nickName);
            // The follow button is hidden on the signed-in user's own posts; for others,
            // followStatus 0 draws the unfollowed style and 1 the followed style, and any other
            // value leaves the button as the recycled view last drew it.
            if (SPUtil.getString("id").equals(bean.member.id)) {
                itemDynamicFollow.setVisibility(View.GONE);

            } else {
                itemDynamicFollow.setVisibility(View.VISIBLE);
                if (bean.member.followStatus == 0) {
                    FollowTextUtils.setFollowChange(false, itemDynamicFollow, mContext);
                } else if (bean.member.followStatus == 1) {
                    FollowTextUtils.setFollowChange(true, itemDynamicFollow, mContext);
                }
            }
        }

        /**
         * 时间
         */
        itemDynamicTime.setText(DateTimeUtil.formatKnowledgeFriendly(bean.createTime));

        /**
         * 文字内容
         */
        if (!TextUtils.isEmpty(bean.title)) {
            itemDynamicTitle.setText(bean.title);
            itemDynamicTitle.setVisibility(View.VISIBLE);
        } else {
            itemDynamicTitle.setText("");
            itemDynamicTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.content)) {
            itemDynamicTitleText.setText(bean.content);
            itemDynamicTitleText.setVisibility(View.VISIBLE);
        } else {
            itemDynamicTitleText.setText("");
            itemDynamicTitleText.setVisibility(View.GONE);
        }
        // The text block collapses only when both title and body were hidden just above, so a post
        // with only a title or only a body still shows it.
        if (itemDynamicTitle.getVisibility() == View.GONE && itemDynamicTitleText.getVisibility() == View.GONE) {
            itemDynamicTextOut.setVisibility(View.GONE);
        } else {
            itemDynamicTextOut.setVisibility(View.VISIBLE);
        }
        // Runs once, just before the next draw when the title's line count is known, and sets how
        // many body lines stay visible while folded: 0 title lines gives 4, 1 gives 3, 2 gives 2,
        // and 3 or more leaves the fold count unchanged. The listener removes itself, and
        // returning true lets that frame draw.
        itemDynamicTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int line = itemDynamicTitle.getLineCount();
                if (line == 0) {
                    itemDynamicTitleText.setFoldLine(4);
                } else if (line == 1) {
                    itemDynamicTitleText.setFoldLine(3);
                } else if (line == 2) {
                    itemDynamicTitleText.setFoldLine(2);
                }
                itemDynamicTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // Also runs once before drawing: a body laid out at 3 or 4 lines gets a max height of 100
        // * 167 = 16700 pixels, and other line counts keep their current max height.
        itemDynamicTitleText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int line = itemDynamicTitleText.getLineCount();
                if (line == 4) {
                    itemDynamicTitleText.setMaxHeight(100 * 167);
                } else if (line == 3) {
                    itemDynamicTitleText.setMaxHeight(100 * 167);
                }
                itemDynamicTitleText.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        /**
         * 视频或者图片
         */
        if (TextUtils.isEmpty(bean.video)) {
            // With no video URL the row is an image post; the grid gets the click listener and
            // this row's position whether or not it has pictures, and an empty imgs list hides the
            // whole media container.
            itemDynamicVideoLinear.setVisibility(View.GONE);
            itemDynamicImage.setListener(listener);
            itemDynamicImage.setItemPosition(holder.getAdapterPosition());
            if (bean.imgs.size() > 0) {
                itemDynamicImage.setStartColor(bean.startColor);
                itemDynamicImage.setUrlList(bean.imgs);
                itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
                itemDynamicImageLinear.setVisibility(View.VISIBLE);
            } else {
                itemDynamicVideoOrImage.setVisibility(View.GONE);
            }
        } else {
            // Taps on the video area are raised as a child click instead of being handled here.
            holder.addOnClickListener(R.id.itemDynamicVideoLinear);
            itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
            itemDynamicVideoLinear.setVisibility(View.VISIBLE);
            itemDynamicImageLinear.setVisibility(View.GONE);


            //视频播放
            float ratio = (float) bean.thumbHeight / bean.thumbWidth;
            // The video box is 228dp wide and its height follows the thumbnail's aspect ratio. For
            // example, 1080x1920 gives a ratio of about 1.78 and a height of about 405dp, which is
            // clamped to 303dp. The division is float division, so a zero width gives Infinity
            // (clamped to the maximum) or NaN when both sides are zero (set to the minimum).
            float width = DisplayUtil.dip2px(mContext, 228);
            float height = width * ratio;
            int maxHeight = DisplayUtil.dip2px(mContext, 303);
            int minHeight = DisplayUtil.dip2px(mContext, 171);
            // Height is kept between 171dp and 303dp; NaN fails every comparison, so it needs its
            // own check to reach the minimum.
            if (height > maxHeight) {
                height = maxHeight;
            } else if (height < minHeight || Float.isNaN(height)) {
                height = minHeight;
            }
            itemDynamicVideoPlayer.setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) height));
            // A new controller is built on every bind, with audio focus off and looping on for the
            // player, and rotation handling enabled on the controller.
            SeamlessController controller = new SeamlessController(mContext);
            itemDynamicVideoPlayer.setEnableAudioFocus(false);
            itemDynamicVideoPlayer.setLooping(true);
            controller.setEnableOrientation(true);

            // The controller receives the post id, author id, the whole record serialised to JSON
            // and the page label "circle", plus the saved playback progress and duration.
            Map<String, String> params = new HashMap<>();
            params.put("id", bean.id);
            params.put("memberId", bean.member.id);
            params.put("videoModel", new Gson().toJson(bean));
            params.put("page", "circle");
            controller.setData(bean.videoProgress, params, activity, bean.duration);

            ImageView thumb = controller.getThumb();
            thumb.setLayoutParams(new FrameLayout.LayoutParams((int) width, (int) height));
            String url1 = bean.thumbnail;
            // The cover image wins over the plain thumbnail whenever it is non-empty.
            String url = TextUtils.isEmpty(bean.thumbnailCover) ? url1 : bean.thumbnailCover;

            // The colour drawable picked from ColorUtils.colorList by startColor is used as the
            // placeholder, the error image and, through loadTransform, a rounded thumbnail
            // request, so the box shows a rounded colour block until the cover loads. The cover
            // itself is rounded by GlideRoundTransform with radius 4.
            Glide.with(mContext).load(url).error(mContext.getDrawable(ColorUtils.colorList.get(bean.startColor))).placeholder(mContext.getDrawable(ColorUtils.colorList.get(bean.startColor))).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).placeholder(mContext.getDrawable(ColorUtils.colorList.get(bean.startColor))).thumbnail(loadTransform(mContext, ColorUtils.colorList.get(bean.startColor))).into(thumb);

            // Outline clipping rounds the player's corners with a 20 pixel radius, recomputed from
            // the view's current size.
            itemDynamicVideoPlayer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            itemDynamicVideoPlayer.setClipToOutline(true);
            itemDynamicVideoPlayer.setUrl(bean.video);
            itemDynamicVideoPlayer.setVideoController(controller);
        }


        /**
         * 圈子
         */
        if (null != bean.circleModel) {
            itemDynamicCircle.setVisibility(View.VISIBLE);
            itemDynamicCircle.setText(bean.circleModel.name);
        } else {
            itemDynamicCircle.setVisibility(View.GONE);
        }

        /**
         * 话题
         */
        if (null != bean.topic) {
            itemDynamicTopic.setVisibility(View.VISIBLE);
            itemDynamicTopic.setText(bean.topic.name);
        } else {
            itemDynamicTopic.setVisibility(View.GONE);
        }

        // The horizontal chip strip is hidden only when neither a circle nor a topic is attached.
        if (itemDynamicCircle.getVisibility() == View.GONE && itemDynamicTopic.getVisibility() == View.GONE) {
            itemDynamicTagScroll.setVisibility(View.GONE);
        } else {
            itemDynamicTagScroll.setVisibility(View.VISIBLE);
        }


        /**
         * 绑定商品
         */
        if (bean.productTags != null && !bean.productTags.isEmpty()) {
            // A non-empty product tag list shows the tag row with its own horizontal layout
            // manager and a new ShopLabelAdapter each bind, tagged with the same source label as
            // the analytics events.
            itemDynamicShopTag.setVisibility(View.VISIBLE);
            List<TagModel> tagModels = new ArrayList<>();
            // Above six tags, only the first six are copied and a blank TagModel is appended, so 9
            // tags become a 7-item display list; the full list is still passed as the second
            // argument.
            if (bean.productTags.size() > 6) {//最多显示6个
                List<TagModel> mList = bean.productTags.subList(0, 6);
                for (TagModel model : mList) {
                    tagModels.add(model);
                }
                tagModels.add(new TagModel());
            } else {
                tagModels = bean.productTags;
            }
            itemDynamicShopTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ShopLabelAdapter mAdapter = new ShopLabelAdapter(tagModels, bean.productTags, activity, "圈子首页");
            itemDynamicShopTag.setAdapter(mAdapter);
        } else {
            itemDynamicShopTag.setVisibility(View.GONE);
        }


        /**
         * 点赞、分享、评论
         */
        if (!TextUtils.isEmpty(bean.articleShareCountText)) {
            // Share, comment and like counts share one rule: the text "0" shows as blank, any
            // other text is shown as it is, and an empty or null text leaves the view untouched.
            if (bean.articleShareCountText.equals("0")) {
                itemDynamicShareCount.setText("");
            } else {
                itemDynamicShareCount.setText(bean.articleShareCountText);
            }

        }
        if (!TextUtils.isEmpty(bean.totalCountText)) {
            if (bean.totalCountText.equals("0")) {
                itemDynamicCommentCount.setText("");
            } else {
                itemDynamicCommentCount.setText(bean.totalCountText);
            }
        }
        // The heart icon is set from isLiked on every bind, because the like handler below only
        // changes it after a server reply.
        if (bean.isLiked) {
            itemDynamicLikeIcon.setImageResource(R.mipmap.like_yes_icon);
        } else {
            itemDynamicLikeIcon.setImageResource(R.mipmap.dynamic_like_no_black);
        }
        if (!TextUtils.isEmpty(bean.likedCountText)) {
            if (bean.likedCountText.equals("0")) {
                itemDynamicLikeCount.setText("");
            } else {
                itemDynamicLikeCount.setText(bean.likedCountText);
            }
        }

        // Unfolding the body scrolls the list to this row; folding leaves the scroll position
        // alone.
        itemDynamicTitleText.setTextChangeListener(new DynamicTextView.TextChangeListener() {
            @Override
            public void textChange(boolean isFold) {
                if (!isFold) {
                    recyclerView.scrollToPosition(holder.getAdapterPosition());
                }
            }
        });

        // Tapping the title toggles the body fold the same way tapping the body does, and scrolls
        // to the row when the result is unfolded.
        itemDynamicTitle.setOnClickListener(v -> {
            itemDynamicTitleText.onClick(itemDynamicTitle);
            if (!itemDynamicTitleText.getIsFold()) {
                recyclerView.scrollToPosition(holder.getAdapterPosition());
            }
        });

        // Opens the author's profile by member id; nothing happens when the post has no member.
        itemDynamicUser.setOnClickListener(v -> {
            if (null != bean.member) {
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId", bean.member.id);
                activity.startActivity(intent);
            }

        });
        // Circle and topic chips log an analytics event with the source label before opening the
        // detail screen; without a network connection only a toast is shown and nothing is logged.
        itemDynamicCircle.setOnClickListener(v -> {
            if (SystemUtils.checkNetWork()) {
                Map<String, Object> params = new HashMap<>();
                params.put("eventId", "circle_tag_event");
                params.put("source", "圈子首页");
                MobclickAgentUtils.onEvent(params);

                Intent intent = new Intent(activity, CircleDetailActivity.class);
                intent.putExtra("circleId", bean.circleId);
                activity.startActivity(intent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }

        });
        itemDynamicTopic.setOnClickListener(v -> {
            if (SystemUtils.checkNetWork()) {
                Map<String, Object> params = new HashMap<>();
                params.put("eventId", "topic_tag_event");
                params.put("source", "圈子首页");
                MobclickAgentUtils.onEvent(params);

                Intent intent = new Intent(activity, TopicDetailActivity.class);
                intent.putExtra("topicId", bean.topic.id);
                activity.startActivity(intent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }
        });
        // Follow is a toggle on one presenter call. On success the bean's followStatus is flipped,
        // the button restyled and the result model, stamped with the author id and post id, posted
        // on EventBus so other screens can sync.
        itemDynamicFollow.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                //已关注 二次确认
                if (bean.member.followStatus == 1) {
                    // Unfollowing an already followed author first needs confirmation in a dialog;
                    // following does not.
                    DialogUtil.showFollowDialog(activity, is -> {
                        mPresenter.follow(bean.member.id, model -> {
                            model.id = bean.member.id;
                            model.articleId = bean.id;
                            bean.member.followStatus = 0;
                            FollowTextUtils.setFollowChange(false, itemDynamicFollow, mContext);
                            EventBus.getDefault().post(model);
                        });
                    });
                } else {
                    mPresenter.follow(bean.member.id, model -> {
                        model.id = bean.member.id;
                        model.articleId = bean.id;
                        bean.member.followStatus = 1;
                        FollowTextUtils.setFollowChange(true, itemDynamicFollow, mContext);
                        EventBus.getDefault().post(model);
                    });
                }

            } else {
                // Signed-out users have the cached login result cleared before the login flow
                // starts; the like, comment and more actions do the same.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });

        /**
         * 评论+回复
         */
        itemDynamicCommentOut.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                String cacheText = "";
                //读取上次输入的内容
                if (CommentReplySaveContentUtil.getInstance().haveCache(bean.id)) {
                    // Text the user typed and dismissed earlier for this post is stored as JSON
                    // under the post id; its content becomes the editor's initial text.
                    String replyContent = CommentReplySaveContentUtil.getInstance().getCache(bean.id);
                    CommentReplyCacheModel model = new Gson().fromJson(replyContent, CommentReplyCacheModel.class);
                    cacheText = model.content;
                }
                String finalCacheText = cacheText;

                // With no comments yet, tapping opens a floating editor directly; otherwise the
                // bottom comment sheet for the post is opened.
                if (bean.totalCount == 0) {
                    // Before the editor opens, an account that is muted ("noSpeak") gets the
                    // server's popup message instead; otherwise the block status with the author
                    // is fetched, and the editor opens only when that state is false.
                    AppealUtils.checkLogin(model -> {
                        if ("noSpeak".equals(model.result.reportHandleType)) {//判断是否禁言了
                            DialogUtil.showForbidDialog(model.result.reportHandlePopUpMessage, model.result.reportHandleType);
                        } else {
                            mPresenter.getBlackStatus(bean.member.id, new BasePresenter.BlackResultCallback() {
                                @Override
                                public void blackCallback(boolean state) {
                                    if (!state) {
                                        FloatEditorActivity.openDefaultEditor(activity, new EditorCallback() {
                                            @Override
                                            public void onAttached(ViewGroup viewGroup) {

                                            }

                                            @Override
                                            public void onSubmit(String text) {
                                                if (!TextUtils.isEmpty(text)) {
                                                    // Non-empty text is sent under the signed-in user
                                                    // id, with the row's current adapter position so the
                                                    // presenter can refresh that row.
                                                    mPresenter.sendComment(SPUtil.getString("id"), bean.id, text, holder.getAdapterPosition());
                                                }
                                            }

                                            @Override
                                            public void onCancel(String text) {
                                                // Cancelling saves the typed text as a JSON object
                                                // with an empty placeHolder, which the read above
                                                // restores as the editor's initial text on the next
                                                // open.
                                                JsonObject object = new JsonObject();
                                                object.addProperty("placeHolder", "");
                                                object.addProperty("content", text);
                                                CommentReplySaveContentUtil.getInstance().putCache(bean.id, object.toString());
                                            }

                                        }, new InputCheckRule(20, 1), finalCacheText);
                                        // Zero resources turn off the transition animation when
                                        // the editor activity opens.
                                        activity.overridePendingTransition(0, 0);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    CommentBottomDialogUtil.getInstance().initDialog(activity, bean.member.id, bean.id, false);
                    CommentBottomDialogUtil.getInstance().showComment(bean.id);
                }


            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });

        /**
         * 点赞
         */
        itemDynamicLikeOut.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                if (bean.isLiked) {
                    // Unliking sends 0 and liking sends 1; the callback copies the server's count
                    // and text into the bean so a rebind shows the same numbers, and on unlike a
                    // returned "0" is shown as blank.
                    mPresenter.getLike(bean.member.id, 0, 1, bean.id, model -> {
                        bean.isLiked = false;
                        bean.likedCount = model.count;
                        bean.likedCountText = model.likedCountText;
                        if (!model.likedCountText.equals("0")) {
                            itemDynamicLikeCount.setText(model.likedCountText);
                        } else {
                            itemDynamicLikeCount.setText("");
                        }
                        itemDynamicLikeIcon.setImageResource(R.mipmap.dynamic_like_no_black);
                    });
                } else {
                    //点赞
                    TipHelper.tipShort(activity);
                    // TipHelper fires as soon as the like is tapped, before the request returns;
                    // the icon and count change only in the callback.
                    mPresenter.getLike(bean.member.id, 1, 1, bean.id, model -> {
                        bean.isLiked = true;
                        bean.likedCount = model.count;
                        bean.likedCountText = model.likedCountText;
                        itemDynamicLikeCount.setText(model.likedCountText);
                        itemDynamicLikeIcon.setImageResource(R.mipmap.like_yes_icon);
                    });
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });

        itemDynamicMore.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                // The popup gets the collect state, author and post ids, row position and block
                // flag, and calls back through DynamicMoreInterface with the chosen action.
                Map<String, Object> params = new HashMap<>();
                params.put("isCollectionArticle", bean.isCollectionArticle);
                params.put("memberId", bean.member.id);
                params.put("articleId", bean.id);
                params.put("position", holder.getAdapterPosition());
                params.put("isPullBlack", bean.member.isPullBlack);
                PopupWindowUtils.dynamicMore(itemDynamicMore, params, activity, new DynamicMoreInterface() {
                    @Override
                    public void itemClickCollect(int position) {//文章收藏
                        // Collect toggles with 0 to remove and 1 to add; the callback updates the
                        // bean's flag and counts and shows a toast, without redrawing any view.
                        if (bean.isCollectionArticle) {
                            mPresenter.collect(bean.id, 0, model -> {
                                ToastUtil.showAnimToast(activity, "取消成功");
                                bean.isCollectionArticle = false;
                                bean.collectionCount = model.result.collectionCount;
                                bean.collectionCountText = model.result.collectionCountText;
                            });
                        } else {
                            mPresenter.collect(bean.id, 1, model -> {
                                ToastUtil.showAnimToast(activity, "收藏成功");
                                bean.isCollectionArticle = true;
                                bean.collectionCount = model.result.collectionCount;
                                bean.collectionCountText = model.result.collectionCountText;
                            });
                        }
                    }

                    @Override
                    public void itemClickDelete(int position) {//删除文章
                        // Deleting needs confirmation, then passes the popup's position to the
                        // presenter so the row can be removed from the list.
                        DialogUtil.showDeleteDialog(activity, 1, is -> {
                            mPresenter.deleteArticle(bean.id, position);
                        });
                    }

                    @Override
                    public void itemClickReport(int position) {//举报
                        // Reporting opens the report screen for this post id with content type 1.
                        Intent intent = new Intent(activity, ReportActivity.class);
                        intent.putExtra("contentId", bean.id);
                        intent.putExtra("contentType", 1);
                        activity.startActivity(intent);
                    }

                });
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }

        });


        // Share taps are raised as a child click for the adapter's child-click listener.
        holder.addOnClickListener(R.id.itemDynamicShareOut);//分享
    }


    /**
     * Builds a Glide request that draws a drawable resource through the same radius-4 rounded
     * transform as the cover; it is used as the cover's thumbnail request so the colour
     * placeholder also appears rounded.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int bg_color) {
        return Glide.with(context).load(mContext.getDrawable(bg_color)).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)));
    }

}
