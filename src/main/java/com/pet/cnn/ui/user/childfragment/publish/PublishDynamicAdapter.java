/*
 * Binds one published post from the user's homepage feed into the item_dynamic row layout and
 * wires every action on that row. The `convert` method fills the author header, title and body,
 * then an image grid or an inline video player, then circle, topic and product tags, and finally
 * the share, comment and like counts. Click handlers read the bound `RecordsBean` and the holder's
 * current adapter position when they fire, not when the row is bound. Network actions go through
 * the shared `PublishPresenter`, and their callbacks write results back into the same bean and
 * views. Actions that need an account first check `TokenUtil.isToken()` and otherwise send the
 * user to login.
 */
package com.pet.cnn.ui.user.childfragment.publish;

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

/**
 * 动态页面adapter
 */
public class PublishDynamicAdapter extends BaseQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Host activity, used for Glide requests, starting screens and showing dialogs and toasts from
     * the row's click handlers.
     */
    Activity activity;
    /**
     * Presenter shared by every row; follow, like, collect, comment and delete requests all go
     * through it and report back through the lambdas passed in here.
     */
    PublishPresenter mPresenter;
    /**
     * Id of the viewing user, compared with each post author's id to hide the follow button on the
     * user's own posts; it must not be null because `equals` is called on it.
     */
    private String memberId;
    /**
     * The list hosting this adapter, scrolled to a row when that row's body text is expanded so
     * the expanded text comes into view.
     */
    private RecyclerView recyclerView;
    /**
     * Passed to each row's nine-grid image layout, which reports picture taps through it together
     * with the row position set during binding.
     */
    private OnItemPictureClickListener listener;

    /**
     * The row layout is fixed to item_dynamic; the list is handed to the base adapter, which keeps
     * it as the adapter's data.
     */
    public PublishDynamicAdapter(Activity activity, List<DynamicListModel.ResultBean.RecordsBean> list, OnItemPictureClickListener listener,PublishPresenter mPresenter, String memberId,
                                 RecyclerView recyclerView) {

        super(R.layout.item_dynamic, list);
        this.listener = listener;
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.memberId = memberId;
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListModel.ResultBean.RecordsBean item) {
        // Every view is looked up from the recycled holder on each bind, so each branch below must
        // set both the visible and the hidden state, or values from an earlier post would stay on
        // screen.
        LinearLayout itemCircleLinear = helper.getView(R.id.itemCircleLinear);
        RelativeLayout itemDynamicUserOut = helper.getView(R.id.itemDynamicUserOut);
        RelativeLayout itemDynamicUser = helper.getView(R.id.itemDynamicUser);
        final ImageView itemDynamicHead = helper.getView(R.id.itemDynamicHead);
        TextView itemDynamicName = helper.getView(R.id.itemDynamicName);
        TextView itemDynamicTime = helper.getView(R.id.itemDynamicTime);
        TextView itemDynamicFollow = helper.getView(R.id.itemDynamicFollow);

        RelativeLayout itemDynamicTextOut = helper.getView(R.id.itemDynamicTextOut);
        final TextView itemDynamicTitle = helper.getView(R.id.itemDynamicTitle);
        final DynamicTextView itemDynamicTitleText = helper.getView(R.id.itemDynamicTitleText);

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

        // Without an author, the avatar, name and follow button are left untouched, but the time,
        // text and media are still bound.
        if (item.member != null) {
            Glide.with(activity).load(item.member.avatar)
                    .error(R.mipmap.default_user_head).
                    placeholder(R.mipmap.default_user_head)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemDynamicHead);

            itemDynamicName.setText(item.member.nickName);
            // Viewing your own post hides the follow button; for anyone else a status of 0 shows
            // the not-followed style and 1 shows the followed style.
            if (memberId.equals(item.member.id)) {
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
        // Empty title and body each hide their own view; the wrapper around both is hidden only
        // when both are gone, so a post with just a body still shows the wrapper.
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

        if (itemDynamicTitle.getVisibility() == View.GONE && itemDynamicTitleText.getVisibility() == View.GONE) {
            itemDynamicTextOut.setVisibility(View.GONE);
        } else {
            itemDynamicTextOut.setVisibility(View.VISIBLE);
        }

        //根据标题行数设置正文折叠行数
        itemDynamicTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int currentLine = itemDynamicTitle.getLineCount();
                if (currentLine == 0) {
                    itemDynamicTitleText.setFoldLine(4);
                } else if (currentLine == 1) {
                    itemDynamicTitleText.setFoldLine(3);
                } else if (currentLine == 2) {
                    itemDynamicTitleText.setFoldLine(2);
                } else {
                    itemDynamicTitleText.setFoldLine(4);
                }
                itemDynamicTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // Also a one-shot pre-draw check: when the body has laid out to exactly 4 or 3 lines its
        // maximum height is raised to a fixed value; other counts keep the current limit.
        itemDynamicTitleText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int line = itemDynamicTitleText.getLineCount();
                if (line == 4) {
                    itemDynamicTitleText.setMaxHeight(16700);
                } else if (line == 3) {
                    itemDynamicTitleText.setMaxHeight(16700);
                }
                itemDynamicTitleText.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        // With no video URL the row shows the nine-grid images; the grid always gets the picture
        // listener and the current position, so taps report the right row even when there are no
        // images.
        if (TextUtils.isEmpty(item.video)) {
            itemDynamicVideoLinear.setVisibility(View.GONE);
            itemDynamicImage.setListener(listener);
            itemDynamicImage.setItemPosition(helper.getAdapterPosition());
            // An empty image list hides the whole media area; otherwise the grid gets its
            // placeholder colour index and the URLs.
            if (item.imgs.size() > 0) {
                itemDynamicImage.setStartColor(item.startColor);
                itemDynamicImage.setUrlList(item.imgs);
                itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
                itemDynamicImageLinear.setVisibility(View.VISIBLE);
            } else {
                itemDynamicVideoOrImage.setVisibility(View.GONE);
            }
        } else {
            // Registers the video area with the holder so its clicks reach the adapter's
            // child-click handling instead of being handled here.
            helper.addOnClickListener(R.id.itemDynamicVideoLinear);

            itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
            itemDynamicVideoLinear.setVisibility(View.VISIBLE);
            itemDynamicImageLinear.setVisibility(View.GONE);

            // Casting before dividing keeps the fraction. For a 1080 x 1920 thumbnail the ratio is
            // about 1.78, so 228dp wide gives about 405dp, which is capped to 303dp. For 1920 x
            // 1080 the ratio is 0.5625, giving about 128dp, which is raised to 171dp. Heights
            // therefore stay between 3:4 and about 4:3 of the fixed width. If thumbWidth is 0 the
            // float division yields Infinity, which is capped, or NaN, which is raised to the
            // default height.
            float proportion = (float) item.thumbHeight / item.thumbWidth;
            // The width is fixed at 228dp and only the height varies; the same width and height
            // are applied to both the player and the controller's thumbnail so the two line up
            // exactly.
            float vWidth = DisplayUtil.dip2px(mContext, 228);
            float vHeight = (proportion * vWidth);
            int maxHeight = DisplayUtil.dip2px(mContext, 303);
            int defauHeight = DisplayUtil.dip2px(mContext, 171);
            if (vHeight > maxHeight) {
                vHeight = maxHeight;
            } else if (vHeight < defauHeight || Float.isNaN(vHeight)) {
                vHeight = defauHeight;
            }
            itemDynamicVideoPlayer.setLayoutParams(new LinearLayout.LayoutParams((int) vWidth, (int) vHeight));

            // A new controller is built for every bind, and it is given the stored playback
            // progress and duration so playback can pick up where it stopped.
            SeamlessController controller = new SeamlessController(mContext);
            itemDynamicVideoPlayer.setLooping(true);
            itemDynamicVideoPlayer.setEnableAudioFocus(false);
            controller.setEnableOrientation(true);
            // The controller receives the post id, author id, a page tag and the whole post as
            // JSON along with the URL; this line reads `item.member.id` without the null check
            // used for the header.
            Map<String, String> map = new HashMap<>();
            map.put("id", item.id);
            map.put("memberId", item.member.id);
            map.put("page", "myhomepage");
            map.put("videoModel", new Gson().toJson(item));
            map.put("url", item.video);

            controller.setData(item.videoProgress, map, activity, item.duration);
            ImageView imageThumb = controller.getThumb();
            FrameLayout.LayoutParams createLayoutParams = new FrameLayout.LayoutParams((int) vWidth, (int) vHeight);
            imageThumb.setLayoutParams(createLayoutParams);
            // The cover comes from `thumbnailCover` when it is set and falls back to `thumbnail`
            // otherwise.
            String cover = null;
            if (TextUtils.isEmpty(item.thumbnailCover)) {
                cover = item.thumbnail;
            } else {
                cover = item.thumbnailCover;
            }
            // The error and placeholder drawables are picked from `ColorUtils.colorList` using
            // `startColor`, so that value must be a valid index into that list. The `thumbnail`
            // request loads the same colour with the same 4-unit rounding, so the slot shows a
            // rounded colour block until the cover arrives.
            Glide.with(mContext).load(cover)
                    .error(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .thumbnail(loadTransform(mContext, ColorUtils.colorList.get(item.startColor)))
                    .into(imageThumb);

            // The player is clipped to its outline, which is a rectangle with 12-pixel corner
            // radius sized to the view at outline time, so the video surface is rounded too, not
            // just the thumbnail.
            itemDynamicVideoPlayer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12.0f);
                }
            });
            itemDynamicVideoPlayer.setClipToOutline(true);
            // The URL is set before the controller is attached, so the controller sees a player
            // that already has its source.
            itemDynamicVideoPlayer.setUrl(item.video);
            itemDynamicVideoPlayer.setVideoController(controller);
        }

        // The circle and topic chips are each shown only when their model is present; their scroll
        // container is hidden only when both are hidden.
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
        if (itemDynamicCircle.getVisibility() == View.GONE && itemDynamicTopic.getVisibility() == View.GONE) {
            itemDynamicTagScroll.setVisibility(View.GONE);
        } else {
            itemDynamicTagScroll.setVisibility(View.VISIBLE);
        }
        // At most six product tags are shown directly. For 9 tags, the first 6 are copied and one
        // empty `TagModel` is appended, giving 7 entries. The full original list is still passed
        // as the tag adapter's second argument. Six or fewer tags are passed through as the same
        // list object.
        if (item.productTags == null || item.productTags.isEmpty()) {
            itemDynamicShopTag.setVisibility(View.GONE);
        } else {
            itemDynamicShopTag.setVisibility(View.VISIBLE);
            List<TagModel> tagModelList = new ArrayList<>();
            if (item.productTags.size() > 6) {
                List<TagModel> tagModels = item.productTags.subList(0, 6);
                for (TagModel data : tagModels) {
                    tagModelList.add(data);
                }
                TagModel tagModel = new TagModel();
                tagModelList.add(tagModel);
            } else {
                tagModelList = item.productTags;
            }
            // A new horizontal layout manager and tag adapter are created on every bind, replacing
            // whatever the recycled row had.
            itemDynamicShopTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ShopLabelAdapter tagAdapter = new ShopLabelAdapter(tagModelList, item.productTags, activity, "用户主页");
            itemDynamicShopTag.setAdapter(tagAdapter);
        }

        // A count text of "0" shows as an empty label so zero counts appear blank. When the count
        // text is empty the label is not touched at all.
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

        // The like icon follows `isLiked`; the count text below uses the same "0" → blank rule as
        // share and comments.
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

        /**
         * 折叠状态变化时，未折叠则滚动到当前position
         */
        itemDynamicTitleText.setTextChangeListener(new DynamicTextView.TextChangeListener() {
            @Override
            public void textChange(boolean isFold) {
                if (!isFold) {
                    recyclerView.scrollToPosition(helper.getAdapterPosition());
                }
            }
        });

        // Tapping the title toggles the body's fold through the body view itself and then scrolls
        // only if the body is now unfolded.
        itemDynamicTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemDynamicTitleText.onClick(itemDynamicTitle);
                if (!itemDynamicTitleText.getIsFold()) {
                    recyclerView.scrollToPosition(helper.getAdapterPosition());
                }
            }
        });

        // The whole user header opens that author's record screen; nothing happens when the post
        // has no author.
        itemDynamicUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.member != null) {
                    Intent intent = new Intent(activity, RecordActivity.class);
                    intent.putExtra("userId", item.member.id);
                    activity.startActivity(intent);
                }
            }
        });
        // Circle navigation needs a network connection; with one, an analytics event tagged with
        // the user-homepage source is sent before the circle screen opens with `circleId`,
        // otherwise a network error toast is shown.
        itemDynamicCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemUtils.checkNetWork()) {
                    //埋点  - 圈子标签点击:用户主页
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("eventId", "circle_tag_event");
                    objectMap.put("source", "用户主页");
                    MobclickAgentUtils.onEvent(objectMap);
                    Intent intent = new Intent(activity, CircleDetailActivity.class);
                    intent.putExtra("circleId", item.circleId);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }
            }
        });
        // Same flow as the circle chip but for the topic, passing `topic.id`; the chip is only
        // visible when the topic is non-null, so the id read here has a topic to read from.
        itemDynamicTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemUtils.checkNetWork()) {
                    //埋点  - 话题标签点击:用户主页
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("eventId", "topic_tag_event");
                    objectMap.put("source", "用户主页");
                    MobclickAgentUtils.onEvent(objectMap);
                    Intent intent = new Intent(activity, TopicDetailActivity.class);
                    intent.putExtra("topicId", item.topic.id);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }
            }
        });
        // Signed-out users go to login with the cached login result cleared first. A followed
        // author (status 1) gets a confirmation dialog before the follow call, while anyone else
        // is followed straight away. The result is stamped with the author id and posted on the
        // default EventBus; this handler doesn't change the row's own views.
        itemDynamicFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TokenUtil.isToken()) {
                    if (item.member.followStatus == 1) {
                        DialogUtil.showFollowDialog(activity, type -> mPresenter.follow(item.member.id, model -> {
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
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }
            }
        });
        // Comment tap: a saved draft for this post, keyed by its id, is parsed and its content
        // becomes the editor's starting text.
        itemDynamicCommentOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 评论
                if (!TokenUtil.isToken()) {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                } else {
                    String haveCache = "";
                    if (CommentReplySaveContentUtil.getInstance().haveCache(item.id)) {
                        String replyCache = CommentReplySaveContentUtil.getInstance().getCache(item.id);
                        CommentReplyCacheModel model1 = new Gson().fromJson(replyCache, CommentReplyCacheModel.class);
                        haveCache = model1.content;
                    }
                    // With no comments yet, the inline editor opens directly, after
                    // `AppealUtils.checkLogin` confirms the account is not under a "noSpeak"
                    // restriction; if it is, the restriction dialog is shown instead. Posts that
                    // already have comments open the bottom comment dialog, initialised with
                    // author and post ids, rather than the editor.
                    if (item.totalCount == 0) {
                        String finalHaveCache = haveCache;
                        AppealUtils.checkLogin(checkLoginModel -> {
                            if ("noSpeak".equals(checkLoginModel.result.reportHandleType)) {
                                DialogUtil.showForbidDialog(checkLoginModel.result.reportHandlePopUpMessage,checkLoginModel.result.reportHandleType);
                            } else {
                                FloatEditorActivity.openDefaultEditor(activity, new EditorCallback() {
                                    @Override
                                    public void onAttached(ViewGroup root) {

                                    }
                                    // Cancelling keeps what was typed as a draft, as JSON with
                                    // placeHolder and content keys stored under the post id, which
                                    // is the same key read back above on the next tap.
                                    @Override
                                    public void onCancel(String input) {
                                        JsonObject jsonObject=new JsonObject();
                                        jsonObject.addProperty("placeHolder","");
                                        jsonObject.addProperty("content",input);
                                        CommentReplySaveContentUtil.getInstance().putCache(item.id,jsonObject.toString());
                                    }

                                    // Blank input is dropped. Otherwise the comment is sent with
                                    // the stored user id and the row's current position so the
                                    // presenter can update that row.
                                    @Override
                                    public void onSubmit(String input) {
                                        if (!TextUtils.isEmpty(input))
                                            mPresenter.sendComment(SPUtil.getString("id"), item.id, input, helper.getAdapterPosition());
                                    }
                                }, new InputCheckRule(20, 1), finalHaveCache);
                                // Turns off the transition animation for the floating editor
                                // screen that was just started.
                                activity.overridePendingTransition(0, 0);
                            }
                        });
                    } else {
                        CommentBottomDialogUtil.getInstance().initDialog(activity, item.member.id, item.id, false);
                        CommentBottomDialogUtil.getInstance().showComment(item.id);
                    }
                }
            }
        });

        // Liking sends flag 1 and unliking sends 0, both with the author id, a constant 1 and the
        // post id. Each callback updates the bean's liked flag, count and count text and then the
        // icon and label, so a rebind later shows the same state.
        itemDynamicLikeOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TokenUtil.isToken()) {
                    if (item.isLiked) {
                        //取消点赞
                        mPresenter.getLike(item.member.id, 0, 1, item.id, likeModel -> {
                            item.isLiked = false;
                            item.likedCount = likeModel.count;
                            item.likedCountText = likeModel.likedCountText;
                            // After an unlike, a count of "0" blanks the label; the like branch
                            // below writes the text directly, since it comes after a like.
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
            }
        });

        // Signed-out users go to login. Otherwise the popup gets the post's collect state, author
        // id, post id and current position, and calls back into the three handlers below.
        itemDynamicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TokenUtil.isToken()) {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                } else {
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("isCollectionArticle", item.isCollectionArticle);
                    objectMap.put("memberId", item.member.id);
                    objectMap.put("articleId", item.id);
                    objectMap.put("position", helper.getAdapterPosition());

                    PopupWindowUtils.dynamicMore(itemDynamicMore, objectMap, activity, new DynamicMoreInterface() {
                        @Override
                        public void itemClickCollect(int position) {
                            // Collecting toggles on the bean's current flag, sending 1 to collect
                            // and 0 to remove. On success the flag and the collection count fields
                            // are updated from the server result, but no view in this row shows
                            // them.
                            if (item.isCollectionArticle) {
                                //取消操作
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

                        // Deletion asks for confirmation, then the presenter deletes by post id
                        // and the position reported by the popup.
                        @Override
                        public void itemClickDelete(int position) {
                            // 删除
                            DialogUtil.showDeleteDialog(activity, 1, entity -> mPresenter.deleteArticle(item.id, position));
                        }

                        // Report opens the report screen for this post id with content type 1.
                        @Override
                        public void itemClickReport(int position) {
                            // 举报

                            Intent intent = new Intent(activity, ReportActivity.class);
                            intent.putExtra("contentId", item.id);
                            intent.putExtra("contentType", 1);
                            activity.startActivity(intent);
                        }
                    });
                }
            }
        });

        // Share clicks are left to the adapter's child-click handling, as for the video area.
        helper.addOnClickListener(R.id.itemDynamicShareOut);
    }

    /**
     * Builds a Glide request for a local drawable resource with the same 4-unit rounding as the
     * cover; it is used as the cover's `thumbnail` request so the colour block loads at once. The
     * drawable is resolved through `mContext`, while `context` only picks the Glide instance.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int drawable) {
        return Glide.with(context)
                .load(mContext.getDrawable(drawable))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)));
    }
}
