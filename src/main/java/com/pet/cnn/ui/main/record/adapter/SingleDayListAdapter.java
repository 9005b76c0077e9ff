/*
 * Binds a mixed list of day records into four row layouts, chosen by each row's view type: a to-do
 * row, or a post row holding one video or image grid, two images, or three images with a count
 * badge. convert first fills the shared year and date headers. For post rows it then sets the
 * counters, the title and content area, the media area and a like button whose presenter callback
 * updates both the bound record and the row's views. Image slots go through loadImage, which uses
 * loadTransform to show a rounded colour block taken from the record's startColor until the
 * picture arrives. Share, comment, parent and video taps are registered as child clicks with the
 * base adapter.
 */
package com.pet.cnn.ui.main.record.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.record.SingleDayRecordPresenter;
import com.pet.cnn.ui.video.seamless.SeamlessController;
import com.pet.cnn.util.ColorUtils;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.GlideRoundedCornersTransform;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.TipHelper;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.SDAdaptiveTextView;
import com.pet.cnn.widget.nine.NineGridImageLayout;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.recycler.baseholder.BaseMultiItemQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleDayListAdapter extends BaseMultiItemQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {
    /**
     * These values are registered with addItemType in the constructor; a row's view type picks
     * both its layout and the branch taken in convert.
     */
    public static final int record_type_one = 1;//视频,图片
    public static final int record_type_two = 2;//两张图片
    public static final int record_type_three = 3;//多张图片
    public static final int record_type_to_do = 4;//待办

    private Activity activity;
    /**
     * Handed to the nine-grid image layout so picture taps reach the screen that owns this
     * adapter.
     */
    private OnItemPictureClickListener listener;
    /**
     * Sends like and unlike requests; its callback carries the new count and count text.
     */
    private SingleDayRecordPresenter mPresenter;
    private String memberId;
    private RecyclerView recyclerView;
    /**
     * Size bounds in dp for the video box: the width is fixed at 199dp and the height is clamped
     * between 120dp and 265dp.
     */
    private final int minHeightDp = 120;
    private final int maxHeightDp = 265;
    private final int commonWidthDp = 199;

    /**
     * Each layout is registered before any binding, so every record type the list can hold has an
     * inflatable layout.
     */
    public SingleDayListAdapter(Activity activity, List<DynamicListModel.ResultBean.RecordsBean> data, OnItemPictureClickListener listener, SingleDayRecordPresenter mPresenter, String memberId, RecyclerView recyclerView) {
        super(data);
        addItemType(record_type_one, R.layout.record_type_one);
        addItemType(record_type_two, R.layout.record_type_two);
        addItemType(record_type_three, R.layout.record_type_three);
        addItemType(record_type_to_do, R.layout.record_type_to_do);
        this.activity = activity;
        this.listener = listener;
        this.mPresenter = mPresenter;
        this.memberId = memberId;
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListModel.ResultBean.RecordsBean item) {
        // Every view's visibility is set in both directions below, because recycled holders keep
        // whatever state the previous record left.
        int viewType = helper.getItemViewType();
        helper.addOnClickListener(R.id.ll_parentCommon);
        LinearLayout llParentYear = helper.getView(R.id.ll_commonTitleYear);
        TextView tvParentYear = helper.getView(R.id.tv_commonTitleYear);
        LinearLayout llParent = helper.getView(R.id.ll_titleDateCommon);
        TextView tvDay = helper.getView(R.id.tv_titleDayCommon);
        TextView tvMonth = helper.getView(R.id.tv_titleMonthCommon);
        View viewDivider = helper.getView(R.id.rl_resCommon_dividerCommon);
        // publishTime must match the pattern; the calendar is read only when the day header is
        // shown.
        Calendar calendar = PetDateUtil.str2Calendar(item.publishTime, "yyyy-MM-dd HH:mm:ss");
        ImageView thirtyThingsIcon = helper.getView(R.id.thirtyThingsIcon);
        // The year and day headers appear only on records whose recordYear or recordDay field is
        // filled, so one header can lead a group of following rows.
        if (PetStringUtils.isEmpty(item.recordYear)) {
            llParentYear.setVisibility(View.GONE);
        } else {
            llParentYear.setVisibility(View.VISIBLE);
            tvParentYear.setText(item.recordYear);
        }
        if (PetStringUtils.isEmpty(item.recordDay)) {
            llParent.setVisibility(View.GONE);
        } else {
            llParent.setVisibility(View.VISIBLE);
            // The day is zero-padded, so the 5th shows as "05". Calendar.MONTH is zero-based
            // (January is 0), and that value goes straight to getBigMonthStr.
            tvDay.setText(String.format("%02d", calendar.get(Calendar.DATE)));
            tvMonth.setText(PetDateUtil.getBigMonthStr(calendar.get(Calendar.MONTH)));
        }
        if (viewType == record_type_to_do) {
            //待办
            ImageView iconToDo = helper.getView(R.id.iv_toDoIcon);
            SDAdaptiveTextView tvTodoContent = helper.getView(R.id.tv_toDoContent);
            Glide.with(iconToDo).load(item.img).into(iconToDo);
            // The text is set in a posted runnable, so it runs after the current binding pass,
            // once the adaptive view has been laid out.
            tvTodoContent.post(new Runnable() {
                @Override
                public void run() {
                    tvTodoContent.setAdaptiveText(PetStringUtils.getStringIfEmpty(item.title));
                }
            });
        } else {
            TextView tvArticleTitle = helper.getView(R.id.tv_articleTitleCommon);
            LinearLayout llTitle = helper.getView(R.id.ll_articleTitleCommon);
            ImageView iconFeatured = helper.getView(R.id.iv_articleTitleCommon);
            TextView tvContent = helper.getView(R.id.tv_articleContentCommon);

            LinearLayout llContent = helper.getView(R.id.ll_articleContainerCommon);
            RelativeLayout rlRes = helper.getView(R.id.rl_resCommon);
            TextView tvShare = helper.getView(R.id.itemDynamicShareCount);
            TextView comment = helper.getView(R.id.itemDynamicCommentCount);
            TextView like = helper.getView(R.id.itemDynamicLikeCount);

            ImageView likeIcon = helper.getView(R.id.itemDynamicLikeIcon);
            ImageView ivPrivateStatus = helper.getView(R.id.ivPrivateStatusCommon);

            // Only isPrivate equal to 1 shows the lock icon; any other value hides it.
            if (item.isPrivate == 1) {
                ivPrivateStatus.setVisibility(View.VISIBLE);
            } else {
                ivPrivateStatus.setVisibility(View.GONE);
            }
            // A zero or negative count shows a plain label instead of a number, and a positive
            // count shows the server-formatted text.
            if (item.articleShareCount <= 0) {
                tvShare.setText("分享");
            } else {
                tvShare.setText(item.articleShareCountText);
            }
            if (item.totalCount <= 0) {
                comment.setText("评论");
            } else {
                comment.setText(item.totalCountText);
            }
            if (item.likedCount <= 0) {
                like.setText("点赞");
            } else {
                like.setText(item.likedCountText);
            }
            if (item.isLiked) {
                likeIcon.setImageResource(R.mipmap.like_new_icon);
            } else {
                likeIcon.setImageResource(R.mipmap.record_like);
            }
            helper.addOnClickListener(R.id.itemDynamicShareOut);
            helper.addOnClickListener(R.id.itemDynamicCommentOut);
            // This listener is set directly rather than through addOnClickListener, so the like
            // logic stays here instead of going to the adapter's child-click handler.
            helper.getView(R.id.itemDynamicLikeOut).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tmpModel is the same object as item, so the callback's changes persist in
                    // the adapter data and survive a rebind.
                    DynamicListModel.ResultBean.RecordsBean tmpModel = item;
                    // Without a token, the stored login result is cleared and the login flow
                    // starts; no request is sent.
                    if (TokenUtil.isToken()) {
                        if (item.isLiked) {
                            // The second argument is 0 to unlike and 1 to like. The icon and text
                            // change only inside the callback, after the presenter reports the new
                            // count.
                            mPresenter.getLike(item.member.id, 0, 1, tmpModel.id, likeModel -> {
                                tmpModel.isLiked = false;
                                tmpModel.likedCount = likeModel.count;
                                tmpModel.likedCountText = likeModel.likedCountText;
                                likeIcon.setImageResource(R.mipmap.record_like);
                                if (tmpModel.likedCount <= 0) {
                                    like.setText("点赞");
                                } else {
                                    like.setText(tmpModel.likedCountText);
                                }
                            });
                        } else {
                            // The short tip fires only when liking, and before the request is
                            // sent.
                            TipHelper.tipShort(activity);
                            mPresenter.getLike(item.member.id, 1, 1, tmpModel.id, likeModel -> {
                                tmpModel.isLiked = true;
                                tmpModel.likedCount = likeModel.count;
                                tmpModel.likedCountText = likeModel.likedCountText;
                                likeIcon.setImageResource(R.mipmap.like_new_icon);
                                if (tmpModel.likedCount <= 0) {
                                    like.setText("点赞");
                                } else {
                                    like.setText(tmpModel.likedCountText);
                                }
                            });
                        }
                    } else {
                        ApiConfig.loginSucceedModel = null;
                        LoginUtils.getInstance().startLogin(activity);
                    }
                }
            });

            // With a title, content is capped at 2 lines under it. With content alone it gets 3
            // lines. With neither, the whole text container is hidden.
            llContent.setVisibility(View.VISIBLE);
            if (!PetStringUtils.isEmpty(item.title)) {
                llTitle.setVisibility(View.VISIBLE);
                tvArticleTitle.setText(item.title);
                if (!PetStringUtils.isEmpty(item.content)) {
                    tvContent.setText(item.content);
                    tvContent.setMaxLines(2);
                    tvContent.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setVisibility(View.GONE);
                }
                if (item.isEvent == 1) {
                    iconFeatured.setVisibility(View.VISIBLE);
                } else {
                    iconFeatured.setVisibility(View.GONE);
                }
            } else if (!PetStringUtils.isEmpty(item.content)) {
                llTitle.setVisibility(View.GONE);
                tvContent.setText(item.content);
                tvContent.setMaxLines(3);
                tvContent.setVisibility(View.VISIBLE);
            } else {
                llContent.setVisibility(View.GONE);
                llTitle.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
            }
            // The media block, its divider and the thirty-things badge are hidden when the record
            // has no video and no images. The badge shows only when media exists and isEvent is 1.
            if (PetStringUtils.isEmpty(item.video) && (item.imgs == null || item.imgs.size() == 0)) {
                rlRes.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
                thirtyThingsIcon.setVisibility(View.GONE);
            } else {
                rlRes.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                if (item.isEvent == 1) {
                    //是三十件事
                    thirtyThingsIcon.setVisibility(View.VISIBLE);
                } else {
                    thirtyThingsIcon.setVisibility(View.GONE);
                }
            }
            if (viewType == record_type_one) {
                //视频或者单图
                LinearLayout llVideo = helper.getView(R.id.itemDynamicVideoLinear);
                LinearLayout llImage = helper.getView(R.id.itemDynamicImageLinear);
                VideoView videoPlayer = helper.getView(R.id.itemDynamicVideoPlayer);
                NineGridImageLayout nineImage = helper.getView(R.id.itemDynamicImage);

                if (!PetStringUtils.isEmpty(item.video)) {
                    //视频
                    llVideo.setVisibility(View.VISIBLE);
                    llImage.setVisibility(View.GONE);

                    // The video container is a registered child click, so a tap on it goes to the
                    // adapter's item-child click listener.
                    helper.addOnClickListener(R.id.itemDynamicVideoLinear);
                    // The height follows the thumbnail aspect ratio at the fixed width. For
                    // example, 1080×1920 gives about 1.78 × 199dp ≈ 354dp, which is clamped to
                    // 265dp. A zero width makes the ratio Infinity (clamped to the maximum) or,
                    // for 0/0, NaN. NaN fails the ">" test, and the negated ">=" test then sends
                    // it to the minimum.
                    float heightRadio = (float) item.thumbHeight / item.thumbWidth;
                    float temp = DisplayUtil.dip2px(mContext, commonWidthDp);
                    float newHeight = heightRadio * temp;
                    float newWidth = temp;
                    //宽度固定，高度限制在最小和最大高度之间
                    if (newHeight > DisplayUtil.dip2px(mContext, maxHeightDp)) {
                        newHeight = DisplayUtil.dip2px(mContext, maxHeightDp);
                    } else if (!(newHeight >= DisplayUtil.dip2px(mContext, minHeightDp))) {
                        newHeight = DisplayUtil.dip2px(mContext, minHeightDp);
                    }
                    LinearLayout.LayoutParams py = new LinearLayout.LayoutParams((int) newWidth, (int) newHeight);
                    videoPlayer.setLayoutParams(py);
                    // A new controller is built on every bind and given this record's progress,
                    // tags and duration.
                    SeamlessController controller = new SeamlessController(mContext);
                    videoPlayer.setLooping(true);
                    videoPlayer.setEnableAudioFocus(false);
                    controller.setEnableOrientation(true);
                    // The tags carry the record id, a page label, the whole record serialized to
                    // JSON and the video URL.
                    Map<String, String> videoTags = new HashMap<>();
                    videoTags.put("id", item.id);
                    videoTags.put("page", "newlyLike");
                    videoTags.put("videoModel", new Gson().toJson(item));
                    videoTags.put("url", item.video);
                    controller.setData(item.videoProgress, videoTags, activity, item.duration);
                    ImageView imageViews = controller.getThumb();
                    // The cover image gets the same clamped size as the player, so the two line up
                    // before playback.
                    imageViews.setLayoutParams(new FrameLayout.LayoutParams((int) newWidth, (int) newHeight));
                    // thumbnailCover replaces thumbnail whenever it is non-empty.
                    String imgUrl = item.thumbnail;
                    if (!TextUtils.isEmpty(item.thumbnailCover)) {
                        imgUrl = item.thumbnailCover;
                    }

                    // The placeholder, error and thumbnail all use the record's colour-list entry,
                    // so the row shows a rounded colour block until the cover loads or fails.
                    Glide.with(mContext)
                            .load(imgUrl).error(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                            .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                            .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                            .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                            .thumbnail(loadTransform(mContext, ColorUtils.colorList.get(item.startColor),
                                    GlideRoundedCornersTransform.CornerType.ALL)).into(imageViews);

                    // Clipping to this outline rounds the player corners with a 12px radius.
                    // Without setClipToOutline the outline would not trim the drawn content.
                    videoPlayer.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12.0F);
                        }
                    });
                    videoPlayer.setClipToOutline(true);
                    videoPlayer.setUrl(item.video); //设置视频地址
                    videoPlayer.setVideoController(controller); //设置控制器
                } else {
                    //多张图
                    llVideo.setVisibility(View.GONE);
                    llImage.setVisibility(View.VISIBLE);
                    nineImage.setListener(listener);
                    // The adapter position is stored so picture taps can report which row they
                    // came from.
                    nineImage.setItemPosition(helper.getAdapterPosition());
                    if (item.imgs.size() > 0) {
                        nineImage.setStartColor(item.startColor);
                        nineImage.setUrlList(item.imgs);
                    }
                }
            } else if (viewType == record_type_two) {
                //两张图片
                ImageView itemOne = helper.getView(R.id.iv_itemOne);
                ImageView itemTwo = helper.getView(R.id.iv_itemTwo);

                loadImage(item, itemOne, 0, item.startColor, GlideRoundedCornersTransform.CornerType.LEFT);
                // Each slot shifts the colour index and wraps it with a modulo. With six colours,
                // startColor 5 gives 5 for the first slot and 0 for the second.
                loadImage(item, itemTwo, 1, (item.startColor + 1) % ColorUtils.colorList.size(), GlideRoundedCornersTransform.CornerType.RIGHT);
                //三张图片
            } else if (viewType == record_type_three) {
                ImageView itemOne = helper.getView(R.id.iv_itemOne);
                ImageView itemTwo = helper.getView(R.id.iv_itemTwo);
                ImageView itemThree = helper.getView(R.id.iv_itemThree);
                LinearLayout llItemCount = helper.getView(R.id.ll_itemCount);
                TextView itemCount = helper.getView(R.id.tv_itemCount);

                // Only three images are drawn. The "共N图" badge appears when there are more, so 5
                // images show three tiles and "共5图", while exactly 3 show no badge.
                int itemE = item.imgs.size() - 3;
                if (itemE > 0) {
                    llItemCount.setVisibility(View.VISIBLE);
                    itemCount.setText(String.format("共%d图", item.imgs.size()));
                } else {
                    llItemCount.setVisibility(View.GONE);
                }
                loadImage(item, itemOne, 0, item.startColor, GlideRoundedCornersTransform.CornerType.LEFT);
                loadImage(item, itemTwo, 1, (item.startColor + 1) % ColorUtils.colorList.size(), GlideRoundedCornersTransform.CornerType.TOP_RIGHT);
                loadImage(item, itemThree, 2, (item.startColor + 2) % ColorUtils.colorList.size(), GlideRoundedCornersTransform.CornerType.BOTTOM_RIGHT);

            }
        }
    }

    /**
     * Loads imgs[pos] with radius-4 rounding on the given corners. The caller must ensure imgs has
     * more than pos entries, and startColor must be a valid colour-list index.
     */
    private void loadImage(DynamicListModel.ResultBean.RecordsBean item, ImageView imageView, int pos, int startColor, GlideRoundedCornersTransform.CornerType cornerType) {
        Glide.with(mContext)
                .load(item.imgs.get(pos).url)
                .error(mContext.getDrawable(ColorUtils.colorList.get(startColor)))
                .placeholder(mContext.getDrawable(ColorUtils.colorList.get(startColor)))
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(4, cornerType)))
                .thumbnail(loadTransform(mContext, ColorUtils.colorList.get(startColor), cornerType)).into(imageView);
    }

    /**
     * Builds a request for the colour drawable with the same corner transform. Used as the
     * thumbnail, it makes the placeholder match the final image's rounded shape.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int id, GlideRoundedCornersTransform.CornerType cornerType) {
        return Glide.with(context)
                .load(mContext.getDrawable(id))
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(4, cornerType)));
    }

}
