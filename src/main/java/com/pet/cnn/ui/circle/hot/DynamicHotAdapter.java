/*
 * Binds each feed record into the item_dynamic layout: the author row, title and body text, either
 * an image grid or a looping inline video, circle and topic tags, product tags, and the share,
 * comment and like counts. The click handlers set up during binding hold the same record object,
 * so follow, like and collect results are written back into it and show again on rebinding. The
 * follow, comment, like and more actions need a login token, and without one they start login.
 * Comment and menu actions are passed to CommentBlackCallback and MoreActionCallback, which use
 * this adapter's activity and presenter.
 */
package com.pet.cnn.ui.circle.hot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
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
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.comment.bottom.CommentBottomDialogUtil;
import com.pet.cnn.ui.detail.ShopLabelAdapter;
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
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.DynamicTextView;
import com.pet.cnn.widget.EmailCenterTextView;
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

public class DynamicHotAdapter extends BaseQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {
    /**
     * Package-visible so that CommentBlackCallback and MoreActionCallback can start activities and
     * the editor from it.
     */
    Activity activity;
    CircleHotPresenter mPresenter;
    private OnItemPictureClickListener listener;
    /**
     * The list this adapter feeds. It is used to scroll a row back into view after its body text
     * is expanded.
     */
    private RecyclerView recyclerView;

    public DynamicHotAdapter(Activity activity, List<DynamicListModel.ResultBean.RecordsBean> list, OnItemPictureClickListener listener,
                             CircleHotPresenter mPresenter, RecyclerView recyclerView) {
        // Every row uses the single item_dynamic layout; there is no view-type switch.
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

        // When member is null, the avatar, name and follow button are left untouched.
        if (item.member != null) {
            Glide.with(activity).load(item.member.avatar).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head)
                    .apply(RequestOptions.circleCropTransform()).into(itemDynamicHead);
            // A nonempty remarks value is shown in place of the nickname.
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                itemDynamicName.setText(item.member.nickName);
            } else {
                itemDynamicName.setText(item.member.remarks);
            }
            // The follow button is hidden on the viewer's own posts, matched against the id stored
            // in preferences. A followStatus of 0 draws the not-followed state and 1 draws the
            // followed state.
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

        itemDynamicTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        if (!TextUtils.isEmpty(item.title)) {
            itemDynamicTitle.setText(item.title);
            itemDynamicTitle.setVisibility(View.VISIBLE);
        } else {
            itemDynamicTitle.setText("");
            itemDynamicTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.content)) {
            itemDynamicTitleText.setText(item.content);
            itemDynamicTitleText.setVisibility(View.VISIBLE);
        } else {
            itemDynamicTitleText.setText("");
            itemDynamicTitleText.setVisibility(View.GONE);
        }
        // The text container is hidden only when both the title and the body are gone.
        if (itemDynamicTitle.getVisibility() == View.GONE && itemDynamicTitleText.getVisibility() == View.GONE) {
            itemDynamicTextOut.setVisibility(View.GONE);
        } else {
            itemDynamicTextOut.setVisibility(View.VISIBLE);
        }

        /**
         * 问题
         * 解决全文收起
         * */
        itemDynamicTitle.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs once before the next draw, after the title has been laid out. The
                        // body's fold line count is 4 minus the title's line count: a title with 0
                        // lines gives 4, 1 line gives 3, and 2 lines give 2. Three or more title
                        // lines leave the fold setting unchanged.
                        int lineCount = itemDynamicTitle.getLineCount();
                        if (lineCount == 0) {
                            itemDynamicTitleText.setFoldLine(4);
                        } else if (lineCount == 1) {
                            itemDynamicTitleText.setFoldLine(3);
                        } else if (lineCount == 2) {
                            itemDynamicTitleText.setFoldLine(2);
                        }
                        // Removing the listener keeps it from running on every later frame;
                        // returning true lets this draw go ahead.
                        itemDynamicTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });

        itemDynamicTitleText.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // After layout, a body of 3 or 4 lines gets a max height of 16700; other
                        // line counts keep the current max height.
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
        // A record with no video url shows its images. Otherwise the image grid is hidden and the
        // video player is set up.
        if (TextUtils.isEmpty(item.video)) {
            itemDynamicVideoLinear.setVisibility(View.GONE);

            itemDynamicImage.setListener(listener);
            // The grid gets the row position so the picture click listener can tell which record
            // was tapped.
            itemDynamicImage.setItemPosition(helper.getAdapterPosition());
            // When imgs is empty, the whole media block is hidden.
            if (item.imgs.size() > 0) {
                itemDynamicImage.setStartColor(item.startColor);
                itemDynamicImage.setUrlList(item.imgs);
                itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
                itemDynamicImageLinear.setVisibility(View.VISIBLE);
            } else {
                itemDynamicVideoOrImage.setVisibility(View.GONE);
            }
        } else {
            // Registers the video area for the base adapter's child-click handling, as the share
            // button is registered at the end of this method.
            helper.addOnClickListener(R.id.itemDynamicVideoLinear);

            itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
            itemDynamicVideoLinear.setVisibility(View.VISIBLE);
            itemDynamicImageLinear.setVisibility(View.GONE);

            //设置视频缩略图
            float ratio = (float) item.thumbHeight / (float) item.thumbWidth;
            // The width is fixed at 228dp, and the height follows the thumbnail's height-to-width
            // ratio, kept between 171dp and 303dp. For example, a 720x1280 thumbnail gives a ratio
            // of about 1.78 and a height of about 405dp, which is capped to 303dp. A 1280x720
            // thumbnail gives about 128dp, which is raised to 171dp. A width and height of 0 give
            // NaN, which also falls to the minimum.
            float width = DisplayUtil.dip2px(mContext, 228); // 图片宽度控制
            float height = ratio * width;
            int maxHeight = DisplayUtil.dip2px(mContext, 303); // 图片高度度控制
            int minHeight = DisplayUtil.dip2px(mContext, 171);

            if (height > maxHeight) {
                height = maxHeight;
            } else if (height < minHeight || Float.isNaN(height)) {
                height = minHeight;
            }

            itemDynamicVideoPlayer.setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) height));

            // A new controller is created on each bind and attached to the player with
            // setVideoController at the end of this branch.
            SeamlessController controller = new SeamlessController(mContext);
            // Audio focus is not requested, and playback loops.
            itemDynamicVideoPlayer.setEnableAudioFocus(false);
            itemDynamicVideoPlayer.setLooping(true);

            controller.setEnableOrientation(true);


            // Passes the controller the record id, the author id, the whole record as JSON and the
            // circle_hot page tag, along with the saved progress and the duration.
            Map<String, String> params = new HashMap<>();
            params.put("id", item.id);
            params.put("memberId", item.member.id);
            params.put("videoModel", new Gson().toJson(item));
            params.put("page", "circle_hot");
            controller.setData(item.videoProgress, params, activity, item.duration);
            // The controller's thumbnail view gets the same size as the player, so the cover fills
            // it.
            ImageView imageView = controller.getThumb();
            FrameLayout.LayoutParams thumbLayoutParams = new FrameLayout.LayoutParams((int) width, (int) height);
            imageView.setLayoutParams(thumbLayoutParams);
            String url;
            // thumbnailCover is used first, and thumbnail is the fallback when it is empty.
            if (!TextUtils.isEmpty(item.thumbnailCover)) {
                url = item.thumbnailCover;
            } else {
                url = item.thumbnail;
            }
            // startColor indexes ColorUtils.colorList to pick a color drawable. That drawable is
            // used as the error image, as the placeholder, and, rounded through loadTransform, as
            // the thumbnail shown while the cover loads. The cover itself is rounded by
            // GlideRoundTransform with 4.
            Glide.with(mContext).load(url)
                    .error(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .thumbnail(loadTransform(mContext, ColorUtils.colorList.get(item.startColor)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .into(imageView);

            // The outline gives the player 4dp rounded corners. The setClipToOutline call below
            // turns on clipping to it, so the playing video matches the rounded cover.
            itemDynamicVideoPlayer.setOutlineProvider(new ViewOutlineProvider() {

                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext, 4));
                }

            });

            itemDynamicVideoPlayer.setClipToOutline(true);

            itemDynamicVideoPlayer.setUrl(item.video);

            itemDynamicVideoPlayer.setVideoController(controller);

        }
        /** 判断是否选了圈子和话题 */
        if (item.circleModel != null) {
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
        // The tag scroll row is hidden only when neither a circle nor a topic is set.
        if (itemDynamicCircle.getVisibility() == View.GONE && itemDynamicTopic.getVisibility() == View.GONE) {
            itemDynamicTagScroll.setVisibility(View.GONE);
        } else {
            itemDynamicTagScroll.setVisibility(View.VISIBLE);
        }
        /** 商品标签 */
        if (item.productTags != null && !item.productTags.isEmpty()) {
            itemDynamicShopTag.setVisibility(View.VISIBLE);
            List<TagModel> tagModelList = new ArrayList<>();
            // More than 6 tags are cut to the first 6 and followed by one empty TagModel. For
            // example, 9 tags give a 7-entry display list. Copying the tags into a new list keeps
            // that extra entry out of item.productTags. With 6 or fewer tags, the record's own
            // list is passed. ShopLabelAdapter gets the full list as its second argument in both
            // cases.
            if (item.productTags.size() > 6) {
                List<TagModel> tagModels = item.productTags.subList(0, 6);
                for (TagModel tagModel : tagModels) {
                    tagModelList.add(tagModel);
                }
                TagModel tagAdd = new TagModel();
                tagModelList.add(tagAdd);
            } else {
                tagModelList = item.productTags;
            }
            // A new layout manager and adapter are set on each bind.
            itemDynamicShopTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ShopLabelAdapter shopLabelAdapter = new ShopLabelAdapter(tagModelList, item.productTags, activity, "圈子详情页");
            itemDynamicShopTag.setAdapter(shopLabelAdapter);
        } else {
            itemDynamicShopTag.setVisibility(View.GONE);
        }
        /** 分享次数 */
        if (!TextUtils.isEmpty(item.articleShareCountText)) {
            // A count text of "0" is shown as blank; an empty count text leaves the view as it is.
            if (item.articleShareCountText.equals("0")) {
                itemDynamicShareCount.setText("");
            } else {
                itemDynamicShareCount.setText(item.articleShareCountText);
            }
        }
        /** 评论个数 */
        if (!TextUtils.isEmpty(item.totalCountText)) {
            if (item.totalCountText.equals("0")) {
                itemDynamicCommentCount.setText("");
            } else {
                itemDynamicCommentCount.setText(item.totalCountText);
            }
        }
        /** 点赞 */
        if (item.isLiked) { //登录过，已赞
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
        // When the body leaves the folded state, the list scrolls to this row's current position
        // so it stays in view.
        itemDynamicTitleText.setTextChangeListener(isFold -> {
            if (!isFold) {
                recyclerView.scrollToPosition(helper.getAdapterPosition());
            }
        });
        itemDynamicTitle.setOnClickListener(view -> {
            // Tapping the title toggles the body through the body's own onClick, then scrolls the
            // same way if the body ends up unfolded.
            itemDynamicTitleText.onClick(itemDynamicTitle);
            if (!itemDynamicTitleText.getIsFold()) {
                recyclerView.scrollToPosition(helper.getAdapterPosition());
            }
        });
        itemDynamicUser.setOnClickListener(v -> {
            if (item.member != null) {
                // Opens the author's record page with the member id; a record without a member
                // does nothing on tap.
                Intent mIntent = new Intent(activity, RecordActivity.class);
                mIntent.putExtra("userId", item.member.id);
                activity.startActivity(mIntent);
            }
        });
        itemDynamicCircle.setOnClickListener(view -> {
            // The circle and topic links open their detail pages only when the network check
            // passes; otherwise a toast is shown.
            if (SystemUtils.checkNetWork()) {
                Intent circleIntent = new Intent(activity, CircleDetailActivity.class);
                circleIntent.putExtra("circleId", item.circleId);
                activity.startActivity(circleIntent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }
        });
        itemDynamicTopic.setOnClickListener(view -> {
            if (SystemUtils.checkNetWork()) {
                Map<String, Object> params = new HashMap<>();
                params.put("eventId", "topic_tag_event");
                params.put("source", "圈子详情页");
                MobclickAgentUtils.onEvent(params);
                Intent topicIntent = new Intent(activity, TopicDetailActivity.class);
                topicIntent.putExtra("topicId", item.topic.id);
                activity.startActivity(topicIntent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }
        });
        itemDynamicFollow.setOnClickListener(v -> {
            // Without a token, the cached login model is cleared and login starts. The comment,
            // like and more handlers below repeat this branch.
            if (TokenUtil.isToken()) {
                // Unfollowing, when the status is 1, asks for confirmation in a dialog first;
                // following calls the presenter directly. Each success callback puts the author
                // and article ids on the result, flips the stored status, redraws the button and
                // posts the model on the EventBus.
                if (item.member.followStatus == 1) {
                    DialogUtil.showFollowDialog(activity, s -> mPresenter.follow(item.member.id, followModel -> {
                        followModel.id = item.member.id;
                        followModel.articleId = item.id;
                        item.member.followStatus = 0;
                        FollowTextUtils.setFollowChange(false, itemDynamicFollow, mContext);
                        EventBus.getDefault().post(followModel);
                    }));
                } else {
                    mPresenter.follow(item.member.id, followModel -> {
                        followModel.id = item.member.id;
                        followModel.articleId = item.id;
                        item.member.followStatus = 1;
                        FollowTextUtils.setFollowChange(true, itemDynamicFollow, mContext);
                        EventBus.getDefault().post(followModel);
                    });
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        //评论按钮
        itemDynamicCommentOut.setOnClickListener(view -> {
            if (TokenUtil.isToken()) {
                String content = "";
                // A draft saved by CommentEditorCallback.onCancel is parsed back from JSON so that
                // its content prefills the editor.
                if (CommentReplySaveContentUtil.getInstance().haveCache(item.id)) {
                    String cache = CommentReplySaveContentUtil.getInstance().getCache(item.id);
                    CommentReplyCacheModel commentReplyCacheModel = new Gson().fromJson(cache, CommentReplyCacheModel.class);
                    content = commentReplyCacheModel.content;
                }
                // With zero comments, the editor is opened after the checks below. Otherwise the
                // bottom comment dialog is initialised and shown for this article.
                if (item.totalCount == 0) {
                    // Copied into a new local because the lambda needs an effectively final value,
                    // and content may be reassigned above.
                    String commentContent = content;
                    AppealUtils.checkLogin(model -> {
                        // A noSpeak report state shows the forbid dialog. Any other state checks
                        // the author's block status, and CommentBlackCallback opens the editor
                        // only when that status is false.
                        if ("noSpeak".equals(model.result.reportHandleType)) {
                            DialogUtil.showForbidDialog(model.result.reportHandlePopUpMessage, model.result.reportHandleType);
                        } else {
                            mPresenter.getBlackStatus(item.member.id, new CommentBlackCallback(DynamicHotAdapter.this, item, helper, commentContent));
                        }
                    });
                } else {
                    CommentBottomDialogUtil.getInstance().initDialog(activity, item.member.id, item.id, false);
                    CommentBottomDialogUtil.getInstance().showComment(item.id);
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        //点赞按钮
        itemDynamicLikeOut.setOnClickListener(view -> {
            if (TokenUtil.isToken()) {
                // The second argument to getLike is 0 for unlike and 1 for like. Inside the
                // callback, the record's flag, count and count text are updated from the response.
                // An unlike count of "0" is shown as blank, while the like path shows the text as
                // returned. TipHelper.tipShort runs only before a like.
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
        //更多{收藏、删除、举报}
        itemDynamicMore.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                // The map gives the popup the collect flag, the author id, the article id and the
                // current row position; MoreActionCallback acts on the entry the user picks.
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("isCollectionArticle", item.isCollectionArticle);
                mMap.put("memberId", item.member.id);
                mMap.put("articleId", item.id);
                mMap.put("position", helper.getAdapterPosition());
                PopupWindowUtils.dynamicMore(itemDynamicMore, mMap, activity, new MoreActionCallback(DynamicHotAdapter.this,item));
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // Share taps go through the base adapter's child-click listener and have no handler in
        // this method.
        helper.addOnClickListener(R.id.itemDynamicShareOut);
    }
    //自定义圆角
    private RequestBuilder<Drawable> loadTransform(Context context, int url) {
        return  Glide.with(context).load(mContext.getDrawable(url)).apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)));
    }



}
