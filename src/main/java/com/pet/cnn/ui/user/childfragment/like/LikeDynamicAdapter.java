/*
 * Binds each liked post record into the item_dynamic row. A row shows the author header, the title
 * and body text with folding, either a grid of images or a sized inline video player, circle,
 * topic and product tags, and share, comment and like counts. The constructor keeps the host
 * activity, the presenter, the viewed member id and the list's RecyclerView, and convert uses them
 * for every row as it wires the click handlers. Follow, like, collect, delete, comment and
 * block-status calls go through the LikePresenter, whose callbacks write their results back into
 * the record and into the row's views.
 */
package com.pet.cnn.ui.user.childfragment.like;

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
 * Row adapter over post records for the liked tab; every row inflates R.layout.item_dynamic, and
 * the share and video areas are reported through the base adapter's child-click mechanism rather
 * than handled here.
 */
public class LikeDynamicAdapter extends BaseQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {
    /**
     * Handed to the image grid of each row so picture taps reach the owner together with the row
     * position.
     */
    private OnItemPictureClickListener listener;
    /**
     * Host activity used as the Glide context for avatars, as the target of startActivity calls,
     * and as the parent of dialogs, popups and the login flow.
     */
    Activity activity;
    /**
     * Performs the network requests triggered from row buttons; its callbacks run the view and
     * record updates written in convert.
     */
    LikePresenter mPresenter;
    /**
     * Member id passed to each video controller under the "memberId" key.
     */
    private String  memberId;
    /**
     * The list that shows this adapter, used to scroll a row into view after its body text is
     * unfolded.
     */
    private RecyclerView recyclerView;

    public LikeDynamicAdapter(Activity activity, List<DynamicListModel.ResultBean.RecordsBean> data, OnItemPictureClickListener listener, LikePresenter mPresenter, String memberId
    ,RecyclerView recyclerView) {
        // Every row uses the same item_dynamic layout, so convert must reset every view it
        // conditionally shows or hides.
        super(R.layout.item_dynamic, data);
        this.listener = listener;
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.memberId = memberId;
        this.recyclerView = recyclerView;
    }


    /**
     * Fills one recycled row from a record and attaches fresh listeners. Each closure captures
     * this call's holder and item, so taps act on the record currently bound; getAdapterPosition
     * is read at tap time so the position stays correct after inserts or removals.
     */
    @Override
    protected void convert(BaseViewHolder holder, DynamicListModel.ResultBean.RecordsBean item) {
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

        // Without a member the avatar and name are not set.
        if (item.member != null) {
            Glide.with(activity)
                    .load(item.member.avatar)
                    .error(R.mipmap.default_user_head)
                    .placeholder(R.mipmap.default_user_head)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemDynamicHead);

            // A non-empty remark for the author takes precedence over the nickname.
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                itemDynamicName.setText(item.member.nickName);
            } else {
                itemDynamicName.setText(item.member.remarks);
            }
            // The follow button is hidden on every row that has a member, though its click handler
            // is still attached further down.
            itemDynamicFollow.setVisibility(View.GONE);
        }
        itemDynamicTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));

        // Clearing the text as well as hiding it keeps a recycled row from carrying a previous
        // post's title.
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

        // The text block collapses entirely when both the title and the body are hidden, so it
        // leaves no empty gap.
        if ((itemDynamicTitle.getVisibility() == View.GONE) && (itemDynamicTitleText.getVisibility() == View.GONE)) {
            itemDynamicTextOut.setVisibility(View.GONE);
        } else {
            itemDynamicTextOut.setVisibility(View.VISIBLE);
        }

        // Runs once after layout, when the title's line count is known, and sets how many lines
        // the body shows folded. For example, no title lines gives 4, one gives 3, and two gives
        // 2, so title and body together stay near four lines. Three or more title lines leave the
        // fold line unchanged. The listener removes itself so it does not fire on every frame, and
        // returning true lets the draw go ahead.
        ViewTreeObserver titleObserver = itemDynamicTitle.getViewTreeObserver();
        titleObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final int lineCount = itemDynamicTitle.getLineCount();
                if (lineCount == 0) {
                    itemDynamicTitleText.setFoldLine(4);
                } else if (lineCount == 1) {
                    itemDynamicTitleText.setFoldLine(3);
                } else if (lineCount == 2) {
                    itemDynamicTitleText.setFoldLine(2);
                }
                itemDynamicTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // Same one-shot pattern for the body: a laid-out count of exactly 3 or 4 lines sets a
        // large max height of 16700 px, while other counts keep the current max height.
        ViewTreeObserver titleTextObserver = itemDynamicTitleText.getViewTreeObserver();
        titleTextObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final int lineCount = itemDynamicTitleText.getLineCount();
                if (lineCount == 4) {
                    itemDynamicTitleText.setMaxHeight(16700);
                } else if (lineCount == 3) {
                    itemDynamicTitleText.setMaxHeight(16700);
                }
                itemDynamicTitleText.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        // With no video URL the row is in image mode: the video block is hidden and the grid gets
        // the listener and this row's position.
        if (TextUtils.isEmpty(item.video)) {
            itemDynamicVideoLinear.setVisibility(View.GONE);
            itemDynamicImage.setListener(listener);
            itemDynamicImage.setItemPosition(holder.getAdapterPosition());

            // item.imgs is read without a null check, so image-mode records need a list; an empty
            // one hides the whole media area.
            if (item.imgs.size() > 0) {
                itemDynamicImage.setStartColor(item.startColor);
                itemDynamicImage.setUrlList(item.imgs);
                itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
                itemDynamicImageLinear.setVisibility(View.VISIBLE);
            } else {
                itemDynamicVideoOrImage.setVisibility(View.GONE);
            }
        } else {
            // In video mode, taps on the video block go to the adapter's child-click listener, and
            // the image grid is hidden.
            holder.addOnClickListener(R.id.itemDynamicVideoLinear);
            itemDynamicVideoOrImage.setVisibility(View.VISIBLE);
            itemDynamicVideoLinear.setVisibility(View.VISIBLE);
            itemDynamicImageLinear.setVisibility(View.GONE);

            // Height-to-width ratio of the video thumbnail. For example, 1080x1920 gives about
            // 1.78, so the 228dp width asks for about 405dp and is clamped to 303dp. 1920x1080
            // gives 0.5625, about 128dp, which is raised to 171dp. A zero thumbWidth makes the
            // ratio infinite, which is clamped to the max. If both are zero the ratio is NaN,
            // which is raised to the min.
            float proportion = (float) item.thumbHeight / (float) item.thumbWidth;

            // Sizes in pixels come from dp, so the box is 228dp wide and its height is clamped
            // between 171dp and 303dp.
            float setWidth = DisplayUtil.dip2px(mContext, 228);
            float setHeight = setWidth * proportion;
            int setMaxHeight = DisplayUtil.dip2px(mContext, 303);
            int setMinHeight = DisplayUtil.dip2px(mContext, 171);

            if (setHeight > setMaxHeight) {
                setHeight = setMaxHeight;
            } else if (setHeight < setMinHeight || Float.isNaN(setHeight)) {
                setHeight = setMinHeight;
            }

            // The player and the controller's thumbnail get the same width and height, so the
            // cover fills the player exactly.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) setWidth, (int) setHeight);
            itemDynamicVideoPlayer.setLayoutParams(layoutParams);
            // A new controller is built on each bind, with audio focus off, looping on and
            // orientation handling enabled.
            SeamlessController controller = new SeamlessController(mContext);
            itemDynamicVideoPlayer.setEnableAudioFocus(false);
            itemDynamicVideoPlayer.setLooping(true);
            controller.setEnableOrientation(true);
            // Context handed to the controller: the post id, the viewed member id, the whole
            // record serialized to JSON by Gson, and a fixed page tag. The controller also
            // receives the saved playback progress and the duration.
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id", item.id);
            paramMap.put("memberId", memberId);
            paramMap.put("videoModel", new Gson().toJson(item));
            paramMap.put("page", "myhomepageLiked");
            controller.setData(item.videoProgress, paramMap, activity, item.duration);
            ImageView thumb = controller.getThumb();
            FrameLayout.LayoutParams imageViewParam = new FrameLayout.LayoutParams((int) setWidth, (int) setHeight);
            thumb.setLayoutParams(imageViewParam);
            // The cover image, when present, takes precedence over the plain thumbnail.
            String thumbnail = item.thumbnail;
            if (!TextUtils.isEmpty(item.thumbnailCover)) {
                thumbnail = item.thumbnailCover;
            }
            // While the cover loads, and if it fails, a solid color drawable picked by
            // item.startColor from ColorUtils.colorList is shown, rounded to match through
            // loadTransform. startColor must be a valid index into that list. The second
            // placeholder call sets the same drawable again.
            Glide.with(mContext)
                    .load(thumbnail)
                    .error(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                    .thumbnail(loadTransform(mContext,
                            ColorUtils.colorList.get(item.startColor)))
                    .into(thumb);
            // Rounds the player's corners with a 12 px radius; the outline only clips the content
            // because setClipToOutline is turned on next.
            itemDynamicVideoPlayer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);
                }
            });
            itemDynamicVideoPlayer.setClipToOutline(true);
            // The URL is set before the controller is attached, so the controller is bound to a
            // player that already knows its source.
            itemDynamicVideoPlayer.setUrl(item.video);
            itemDynamicVideoPlayer.setVideoController(controller);
        }

        // Circle and topic labels are shown independently, each only when its model is present.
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

        // The tag scroller is hidden when neither label is visible, so an empty scroller takes no
        // space.
        if ((itemDynamicCircle.getVisibility() == View.GONE) && (itemDynamicTopic.getVisibility() == View.GONE)) {
            itemDynamicTagScroll.setVisibility(View.GONE);
        } else {
            itemDynamicTagScroll.setVisibility(View.VISIBLE);
        }

        // Up to six product tags are shown as they are. With more, the first six are copied and an
        // empty TagModel is appended, so nine tags give seven entries. The full list is passed
        // alongside so the adapter still has every tag.
        if (item.productTags != null && !item.productTags.isEmpty()) {
            itemDynamicShopTag.setVisibility(View.VISIBLE);
            List<TagModel> newData = new ArrayList<>();
            if (item.productTags.size() > 6) {
                for (TagModel model : item.productTags.subList(0, 6)) {
                    newData.add(model);
                }
                newData.add(new TagModel());
            } else {
                newData = item.productTags;
            }
            // A new layout manager and adapter are attached on each bind, so a recycled row never
            // shows the previous post's tags.
            itemDynamicShopTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ShopLabelAdapter adapter = new ShopLabelAdapter(newData, item.productTags, activity,"用户主页");
            itemDynamicShopTag.setAdapter(adapter);
        } else {
            itemDynamicShopTag.setVisibility(View.GONE);
        }

        // A count text of "0" shows as blank next to its icon instead of as a zero; the comment
        // and like counts below follow the same rule.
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
        // The icon follows the record's isLiked flag, which the like handler below updates so that
        // a later rebind shows the new state.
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
        //折叠回调
        itemDynamicTitleText.setTextChangeListener(isFold -> {
            // After the body is unfolded the row is scrolled into view, since the taller text can
            // push it partly off screen.
            if (!isFold) {
                recyclerView.scrollToPosition(holder.getAdapterPosition());
            }
        });
        // Tapping the title toggles the body's fold as if the body itself had been tapped, then
        // scrolls the row into view when it is now unfolded.
        itemDynamicTitle.setOnClickListener(v -> {
            itemDynamicTitleText.onClick(itemDynamicTitle);
            if (!itemDynamicTitleText.getIsFold()) {
                recyclerView.scrollToPosition(holder.getAdapterPosition());
            }
        });
        // Opens the author's profile page, keyed by the member id; nothing happens when the record
        // has no member.
        itemDynamicUser.setOnClickListener(v -> {
            if (item.member != null) {
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId", item.member.id);
                activity.startActivity(intent);
            }
        });
        // Without a network connection only a toast is shown. Otherwise an analytics event with
        // the circle-tag event id and a source label is logged, and the circle page opens with
        // item.circleId.
        itemDynamicCircle.setOnClickListener(v -> {
            if (SystemUtils.checkNetWork()) {
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "circle_tag_event");
                map.put("source", "用户主页");
                MobclickAgentUtils.onEvent(map);
                Intent intent = new Intent(activity, CircleDetailActivity.class);
                intent.putExtra("circleId", item.circleId);
                activity.startActivity(intent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }

        });
        // Same flow as the circle label, using the topic event id and item.topic.id; the label is
        // only visible when topic is non-null.
        itemDynamicTopic.setOnClickListener(v -> {
            if (SystemUtils.checkNetWork()) {
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "topic_tag_event");
                map.put("source", "用户主页");
                MobclickAgentUtils.onEvent(map);
                Intent intent = new Intent(activity, TopicDetailActivity.class);
                intent.putExtra("topicId", item.topic.id);
                activity.startActivity(intent);
            } else {
                ToastUtil.showAnimToast(activity, "网络连接出错~");
            }
        });
        // A followStatus of 1 shows a confirmation dialog before the follow request, and any other
        // value sends it at once. The result model is stamped with the author's id and posted on
        // EventBus for other screens to pick up.
        itemDynamicFollow.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                if (item.member.followStatus == 1) {
                    DialogUtil.showFollowDialog(activity, dialogT -> {
                        mPresenter.follow(item.member.id, model -> {
                            model.id = item.member.id;
                            EventBus.getDefault().post(model);
                        });
                    });
                } else {
                    mPresenter.follow(item.member.id, model -> {
                        model.id = item.member.id;
                        EventBus.getDefault().post(model);
                    });
                }
            } else {
                // Logged out: the cached login result is cleared before the login flow starts.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // Comment button: logged-out users are sent to login, and an unsent draft for this post is
        // restored as the editor's initial text.
        itemDynamicCommentOut.setOnClickListener(v -> {
            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                return;
            }
            String lastContent = "";
            // Drafts are cached per post id as JSON with placeHolder and content fields, the same
            // shape the editor's onCancel writes below.
            if (CommentReplySaveContentUtil.getInstance().haveCache(item.id)) {
                String commentSaveContent = CommentReplySaveContentUtil.getInstance().getCache(item.id);
                CommentReplyCacheModel model = new Gson().fromJson(commentSaveContent, CommentReplyCacheModel.class);
                lastContent = model.content;
            }
            // A post with no comments goes straight to the inline editor, while one with comments
            // opens the bottom comment sheet.
            if (item.totalCount == 0) {
                //评论逻辑处理
                String finalLastContent = lastContent;
                AppealUtils.checkLogin(model -> {
                    // A "noSpeak" report status blocks commenting and shows a dialog with the
                    // server's message instead of the editor.
                    if ("noSpeak".equals(model.result.reportHandleType)) {
                        DialogUtil.showForbidDialog(model.result.reportHandlePopUpMessage,
                                model.result.reportHandleType);
                    } else {
                        // The editor opens only when the block-status check for the author returns
                        // false.
                        mPresenter.getBlackStatus(item.member.id, new BasePresenter.BlackResultCallback() {
                            @Override
                            public void blackCallback(boolean isBlack) {
                                if (!isBlack) {
                                    FloatEditorActivity.openDefaultEditor(activity, new EditorCallback() {
                                        @Override
                                        public void onCancel(String editText) {
                                            // Cancelling keeps what was typed as this post's
                                            // draft, so it can be restored on the next tap.
                                            JsonObject object = new JsonObject();
                                            object.addProperty("placeHolder","");
                                            object.addProperty("content",editText);
                                            CommentReplySaveContentUtil.getInstance().putCache(item.id,object.toString());
                                        }

                                        @Override
                                        public void onAttached(ViewGroup rootView) {

                                        }

                                        @Override
                                        public void onSubmit(String content) {
                                            //回车发送用户输入内容
                                            if (!TextUtils.isEmpty(content)) {
                                                // Empty submissions are dropped. The comment is sent
                                                // with the stored user id, the post id, the text and
                                                // the row position.
                                                mPresenter.sendComment(SPUtil.getString("id"),
                                                        item.id,
                                                        content,
                                                        holder.getAdapterPosition());
                                            }
                                        }
                                    }, new InputCheckRule(20, 1), finalLastContent);
                                    // Removes the window transition animation for the editor
                                    // activity that was just started.
                                    activity.overridePendingTransition(0, 0);
                                }
                            }
                        });
                    }
                });

            } else {
                // The sheet is set up for this author and post before it is shown.
                CommentBottomDialogUtil.getInstance().initDialog(activity, item.member.id, item.id, false);
                CommentBottomDialogUtil.getInstance().showComment(item.id);
            }
        });
        // Toggles the like through the presenter, passing 0 to unlike and 1 to like. Each callback
        // copies the returned count and count text into the record, so a rebind stays in sync, and
        // then updates the row's icon and count directly.
        itemDynamicLikeOut.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                if (item.isLiked) {
                    mPresenter.getLike(item.member.id, 0, 1, item.id, model -> {
                        item.isLiked = false;
                        item.likedCount = model.count;
                        item.likedCountText = model.likedCountText;
                        // After an unlike a "0" count is blanked, keeping the same display rule as
                        // at bind time.
                        if (!model.likedCountText.equals("0")) {
                            itemDynamicLikeCount.setText(model.likedCountText);
                        } else {
                            itemDynamicLikeCount.setText("");
                        }
                        itemDynamicLikeIcon.setImageResource(R.mipmap.dynamic_like_no_black);
                    });
                } else {
                    // Tactile feedback is given as soon as a like is tapped, before the server
                    // replies.
                    TipHelper.tipShort(activity);
                    mPresenter.getLike(item.member.id, 1, 1, item.id, model -> {
                        item.isLiked = true;
                        item.likedCount = model.count;
                        item.likedCountText = model.likedCountText;
                        itemDynamicLikeCount.setText(model.likedCountText);
                        itemDynamicLikeIcon.setImageResource(R.mipmap.like_yes_icon);
                    });
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // The more menu requires login. It receives the collection state, the author id, the post
        // id and the row position, and reports the chosen action through the callbacks below.
        itemDynamicMore.setOnClickListener(v -> {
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
                    // Collect toggles with 0 to remove and 1 to add. The callback shows a toast
                    // and copies the new state and counts into the record, leaving the row's views
                    // as they are.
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

                @Override
                public void itemClickDelete(int position) {
                    // Deletion is confirmed in a dialog first, and then the presenter is given the
                    // post id and the position reported by the popup.
                    DialogUtil.showDeleteDialog(activity, 1, dialogT -> {
                        mPresenter.deleteArticle(item.id, position);
                    });
                }

                @Override
                public void itemClickReport(int position) {
                    // Opens the report screen for this post with content type 1.
                    Intent intent = new Intent(activity, ReportActivity.class);
                    intent.putExtra("contentId", item.id);
                    intent.putExtra("contentType", 1);
                    activity.startActivity(intent);
                }

            });
        });
        // Share taps are registered with the adapter's child-click listener and are not handled in
        // this method.
        holder.addOnClickListener(R.id.itemDynamicShareOut);
    }

    /**
     * Builds the low-cost Glide request used as the video cover's thumbnail: the given drawable
     * resource, resolved through mContext and rounded with the same 4-unit transform as the cover,
     * so the color fill matches the final image's shape.
     */
    private RequestBuilder<Drawable>  loadTransform(Context context, int drawableId) {
        return Glide.with(context)
                .load(mContext.getDrawable(drawableId))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)));
    }
}
