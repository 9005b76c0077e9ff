/*
 * Binds timeline records to a multi-type RecyclerView list, where the four type constants are each
 * registered to one row layout in the constructor. For every row, convert first fills the shared
 * year and day headers from recordYear, recordDay and the parsed publishTime. It then builds
 * either a to-do row (icon plus adaptive title) or an article row with privacy, counts, text and
 * media. The one-image type shows either a sized video player or a nine-grid of images, while the
 * two- and three-image types fill fixed slots through loadImage with rotating placeholder colours.
 * When a video's thumbnail URL contains the video URL, a frame is pulled on a background thread by
 * loadVideoScreenshot and posted back to the main thread for display.
 */
package com.pet.cnn.ui.main.record.subrecord;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.video.seamless.SeamlessController;
import com.pet.cnn.util.ColorUtils;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.GlideRoundedCornersTransform;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.logs.PetLogs;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordSubFragmentAdapter extends BaseMultiItemQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {

    //布局类型

    private Activity activity;

    /**
     * Item type values given to addItemType below, each tied to one layout; convert branches on
     * the holder's view type against them.
     */
    public static final int record_type_one = 1; //一图
    public static final int record_type_two = 2;      //二图
    public static final int record_type_three = 3;      //三图
    public static final int record_type_to_do = 4;      //待办

    private OnItemPictureClickListener listener;
    private RecordSubPresenter mPresenter;
    private String memberId;
    private RecyclerView recyclerView;
    private boolean mIsFromCenter;
    private String mFromUserId;
    /**
     * Set in the constructor, but the video sizing in convert declares local variables with the
     * same names that hold pixel values, so these fields are not read there.
     */
    private final int minHeightDp;
    private final int maxHeightDp;
    private final int commonWidthDp;

    public RecordSubFragmentAdapter(Activity activity, List<DynamicListModel.ResultBean.RecordsBean> data,
                                    OnItemPictureClickListener listener, RecordSubPresenter presenter, String memberId, RecyclerView recyclerView) {
        super(data);
        minHeightDp = 120;
        maxHeightDp = 265;
        commonWidthDp = 199;
        addItemType(record_type_one, R.layout.record_type_one);
        addItemType(record_type_two, R.layout.record_type_two);
        addItemType(record_type_three, R.layout.record_type_three);
        addItemType(record_type_to_do, R.layout.record_type_to_do);
        this.activity = activity;
        this.listener = listener;
        mPresenter = presenter;
        this.memberId = memberId;
        this.recyclerView = recyclerView;
    }


    /**
     * Runs for each bound row on a recycled holder, so every visibility and margin set here is set
     * in both branches to overwrite whatever the holder's previous record left behind.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final DynamicListModel.ResultBean.RecordsBean item) {
        int itemViewType = helper.getItemViewType();
        // Clicks on the whole row are reported through the base adapter's child-click mechanism,
        // as are the share, comment, like and video ids added below.
        helper.addOnClickListener(R.id.ll_parentCommon);

        LinearLayout titleYearRoot = helper.getView(R.id.ll_commonTitleYear);
        TextView titleTv = helper.getView(R.id.tv_commonTitleYear);

        LinearLayout titleDayRoot = helper.getView(R.id.ll_titleDateCommon);
        TextView tvDay = helper.getView(R.id.tv_titleDayCommon);
        TextView tvMonth = helper.getView(R.id.tv_titleMonthCommon);

        View resDivider = helper.getView(R.id.rl_resCommon_dividerCommon);

        ImageView thirtyThings = helper.getView(R.id.thirtyThingsIcon);


        // Parsed for every row but read only when the day header is shown.
        Calendar calendar = PetDateUtil.str2Calendar(item.publishTime, "yyyy-MM-dd HH:mm:ss");

        //标题年份
        if (PetStringUtils.isEmpty(item.recordYear)) {
            titleYearRoot.setVisibility(View.GONE);
        } else {
            titleYearRoot.setVisibility(View.VISIBLE);
            titleTv.setText(item.recordYear);
        }
        LinearLayout.LayoutParams titleYearRootParam = (LinearLayout.LayoutParams) titleYearRoot.getLayoutParams();
        // Only the first adapter position with a visible year header gets no top margin; every
        // other row gets 10dp, so the list starts flush with its top.
        if (helper.getAdapterPosition() == 0 && titleYearRoot.getVisibility() == View.VISIBLE) {
            titleYearRootParam.topMargin = 0;
        } else {
            titleYearRootParam.topMargin = DisplayUtil.dip2px(mContext, 10);
        }
        titleYearRoot.setLayoutParams(titleYearRootParam);


        //标题日期
        if (PetStringUtils.isEmpty(item.recordDay)) {
            titleDayRoot.setVisibility(View.GONE);
        } else {
            titleDayRoot.setVisibility(View.VISIBLE);

            // The day is zero-padded to two digits (day 5 becomes "05"). Calendar.MONTH is
            // zero-based (January is 0) and is passed to getBigMonthStr unchanged.
            tvDay.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)));
            tvMonth.setText(PetDateUtil.getBigMonthStr(calendar.get(Calendar.MONTH)));
        }

        if (itemViewType == record_type_to_do) {

            //待办事项
            ImageView ivTodoIcon = helper.getView(R.id.iv_toDoIcon);
            SDAdaptiveTextView tvTodoContent = helper.getView(R.id.tv_toDoContent);
            Glide.with(ivTodoIcon).load(item.img).into(ivTodoIcon);
            // Posting queues the adaptive text call on the view's main-thread queue so it runs
            // after this bind returns instead of during it.
            tvTodoContent.post(new Runnable() {
                @Override
                public void run() {
                    tvTodoContent.setAdaptiveText(PetStringUtils.getStringIfEmpty(item.title));

                }
            });



        } else {

            //文章标题
            TextView tvArticleTitle = helper.getView(R.id.tv_articleTitleCommon);
            LinearLayout articleTitleRoot = helper.getView(R.id.ll_articleTitleCommon);
            ImageView articleTitle = helper.getView(R.id.iv_articleTitleCommon);
            //文章内容
            TextView articleContent = helper.getView(R.id.tv_articleContentCommon);
            LinearLayout articleRoot = helper.getView(R.id.ll_articleContainerCommon);
            //图片
            RelativeLayout rl_res = helper.getView(R.id.rl_resCommon);

            TextView tv_share = helper.getView(R.id.itemDynamicShareCount);
            TextView tv_comment = helper.getView(R.id.itemDynamicCommentCount);
            TextView tv_like = helper.getView(R.id.itemDynamicLikeCount);
            ImageView ivHeart = helper.getView(R.id.itemDynamicLikeIcon);

            ImageView ivPrivateCommon = helper.getView(R.id.ivPrivateStatusCommon);

            // Only isPrivate equal to 1 shows the private marker.
            if (item.isPrivate == 1) {
                ivPrivateCommon.setVisibility(View.VISIBLE);
            } else {
                ivPrivateCommon.setVisibility(View.GONE);
            }

            // A count of zero or below shows a fixed label; otherwise the server's preformatted
            // count text is shown, not the number itself.
            if (item.articleShareCount <= 0) {
                tv_share.setText("分享");
            } else {
                tv_share.setText(item.articleShareCountText);
            }
            if (item.totalCount <= 0) {
                tv_comment.setText("评论");
            } else {
                tv_comment.setText(item.totalCountText);
            }
            if (item.likedCount <= 0) {
                tv_like.setText("点赞");
            } else {
                tv_like.setText(item.likedCountText);
            }
            if (item.isLiked) {
                ivHeart.setImageResource(R.mipmap.like_new_icon);
            } else {
                ivHeart.setImageResource(R.mipmap.record_like);
            }

            helper.addOnClickListener(R.id.itemDynamicShareOut);
            helper.addOnClickListener(R.id.itemDynamicCommentOut);
            helper.addOnClickListener(R.id.itemDynamicLikeOut);


            // This is reset to visible first because the branch with neither title nor content
            // hides it, and a recycled view would otherwise stay hidden.
            articleRoot.setVisibility(View.VISIBLE);
            if (!PetStringUtils.isEmpty(item.title)) {
                //文章标题存在
                articleTitleRoot.setVisibility(View.VISIBLE);

                tvArticleTitle.setText(item.title);

                if (!PetStringUtils.isEmpty(item.content)) {
                    //文章内容存在
                    articleContent.setText(item.content);
                    // With a title the content is capped at two lines; with no title it gets three
                    // lines, as set below.
                    articleContent.setMaxLines(2);
                    articleContent.setVisibility(View.VISIBLE);
                } else {
                    articleContent.setVisibility(View.GONE);
                }
                //文章标题图标
                if (item.isEvent == 1) {
                    //显示
                    articleTitle.setVisibility(View.VISIBLE);
                } else {

                    articleTitle.setVisibility(View.GONE);
                }

            } else {
                //文章标题不存在
                if (!PetStringUtils.isEmpty(item.content)) {
                    //文章内容存在

                    articleTitleRoot.setVisibility(View.GONE);

                    articleContent.setText(item.content);
                    articleContent.setMaxLines(3);
                    articleContent.setVisibility(View.VISIBLE);

                } else {
                    articleRoot.setVisibility(View.GONE);
                    articleTitleRoot.setVisibility(View.GONE);
                    articleContent.setVisibility(View.GONE);
                }

            }


            //图片
            if ((PetStringUtils.isEmpty(item.video)) &&
                    (item.imgs == null || item.imgs.size() == 0)) {

                // With no video and no images the whole media block, its divider and the event
                // icon are hidden. The event icon shows only when media exists and isEvent is 1.
                rl_res.setVisibility(View.GONE);
                resDivider.setVisibility(View.GONE);
                thirtyThings.setVisibility(View.GONE);

            } else {
                rl_res.setVisibility(View.VISIBLE);
                resDivider.setVisibility(View.VISIBLE);
                //事件类型隐藏
                if (item.isEvent == 1) {
                    thirtyThings.setVisibility(View.VISIBLE);
                } else {
                    thirtyThings.setVisibility(View.GONE);
                }
            }

            if (itemViewType == record_type_one){
                //一图

                LinearLayout videoRoot = helper.getView(R.id.itemDynamicVideoLinear);
                LinearLayout imageRoot = helper.getView(R.id.itemDynamicImageLinear);

                VideoView videoPlayer = helper.getView(R.id.itemDynamicVideoPlayer);
                NineGridImageLayout imgRecycle = helper.getView(R.id.itemDynamicImage);

                if (!PetStringUtils.isEmpty(item.video)) {
                    videoRoot.setVisibility(View.VISIBLE);
                    imageRoot.setVisibility(View.GONE);
                    helper.addOnClickListener(R.id.itemDynamicVideoLinear);

                    // The cast happens before the division, so it is float division; a zero
                    // thumbWidth gives Infinity or NaN rather than throwing.
                    float scale = (float) item.thumbHeight / item.thumbWidth;

                    float w = DisplayUtil.dip2px(mContext, 199);
                    float h = (scale * w);

                    float maxHeightDp = DisplayUtil.dip2px(mContext, 265);
                    float minHeightDp = DisplayUtil.dip2px(mContext, 120);

                    // Height is clamped to 120-265dp at a fixed 199dp width. A 1080x1920 thumbnail
                    // gives scale 1.78 and about 354dp, which is cut to 265dp; a 1920x1080 one
                    // gives about 112dp, which is raised to 120dp. The negated test also sends NaN
                    // to the minimum, because every comparison with NaN is false.
                    if (h > maxHeightDp) {
                        h = maxHeightDp;
                    } else if (!(h >= minHeightDp)) {
                        h = minHeightDp;
                    }
                    videoPlayer.setLayoutParams(new LinearLayout.LayoutParams((int) w, (int) h));
                    // A new controller is built on every bind and attached to the player at the
                    // end of this branch.
                    SeamlessController controller = new SeamlessController(mContext);

                    videoPlayer.setLooping(true);
                    videoPlayer.setEnableAudioFocus(false);
                    controller.setEnableOrientation(true);
                    Map<String, String> data = new HashMap<>();
                    data.put("id", item.id);
                    // item.member must be non-null here or this throws NullPointerException.
                    data.put("memberId", item.member.id);
                    data.put("page", "myhomepage");
                    data.put("videoModel", new Gson().toJson(item));
                    data.put("url", item.video);
                    data.put("mIsFromCenter", String.valueOf(mIsFromCenter));
                    // String.valueOf turns a null mFromUserId into the text "null", so the
                    // receiver sees a string, never a missing value.
                    data.put("mFromUserId", String.valueOf(mFromUserId));

                    controller.setData(item.videoProgress, data, activity, item.duration);
                    ImageView imageView = controller.getThumb();
                    imageView.setLayoutParams(new FrameLayout.LayoutParams((int) w, (int) h));

                    // thumbnailCover, when non-empty, takes priority over thumbnail.
                    String imgUrl = item.thumbnail;
                    PetLogs.debug(imgUrl);
                    if (!TextUtils.isEmpty(item.thumbnailCover)) {
                        //封面图优先
                        imgUrl = item.thumbnailCover;
                        PetLogs.debug("11", imgUrl);
                    }

                    //缩略图地址就是视频地址时，从视频中截取一帧作为封面
                    if (imgUrl != null && imgUrl.contains(item.video)) {
                        // item.video is non-empty here, so the containment test matches only when
                        // the thumbnail URL embeds the video URL. In that case a frame is
                        // extracted off the main thread, because loadVideoScreenshot blocks while
                        // it opens the source.
                        PetLogs.debug(item.video);
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() -> {
                            //在新线程中执行后台任务
                            final Bitmap photo = loadVideoScreenshot(item.video);
                            // Glide's into must run on the main thread, so the result is posted
                            // through the app's global handler. If extraction failed, photo is
                            // null, and Glide treats a null model as a failed load and shows the
                            // error drawable.
                            FeedApp.mContext.getGlobalHandler().post(new Runnable() {
                                @Override
                                public void run() {

                                    //在主线程（UI线程）中执行更新操作
                                    Glide.with(mContext)
                                            .load(photo)
                                            .error(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                                            .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                                            .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                                            .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                                            .into(imageView);
                                }
                            });
                            PetLogs.debug(photo);
                        });
                    } else {

                        // startColor indexes ColorUtils.colorList, whose entry is used as a
                        // drawable resource for the error and placeholder images and for the
                        // rounded thumbnail request that shows while the real image loads.
                        Glide.with(mContext)
                                .load(imgUrl) // 缩略图的加载地址
                                .error(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                                .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor))) // 替换组件
                                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                                .placeholder(mContext.getDrawable(ColorUtils.colorList.get(item.startColor)))
                                .thumbnail(loadTransform(mContext, ColorUtils.colorList.get(item.startColor), GlideRoundedCornersTransform.CornerType.ALL))
                                .into(imageView);
                    }


                    // The outline gives the player rounded corners with a radius of 12 pixels. It
                    // clips only because setClipToOutline(true) is called next.
                    videoPlayer.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);
                        }
                    });
                    videoPlayer.setClipToOutline(true);
                    videoPlayer.setUrl(item.video); //设置视频地址
                    videoPlayer.setVideoController(controller);
                } else {
                    videoRoot.setVisibility(View.GONE);
                    imageRoot.setVisibility(View.VISIBLE);
                    // Reaching here means there is no video; a text record may have no imgs.
                    imgRecycle.setListener(listener);
                    // Listener and position are set on every bind so a picture click reports this
                    // row's current position, not one from an earlier use of the holder.
                    imgRecycle.setItemPosition(helper.getAdapterPosition());
                    if (item.imgs != null && item.imgs.size() > 0) {
                        imgRecycle.setStartColor(item.startColor);
                        imgRecycle.setUrlList(item.imgs);
                    }
                }

            } else if (itemViewType == record_type_two){
                // 二图
                ImageView one = helper.getView(R.id.iv_itemOne);
                ImageView two = helper.getView(R.id.iv_itemTwo);
                loadImage(item, one,0, item.startColor, GlideRoundedCornersTransform.CornerType.LEFT);
                // Placeholder colours rotate through the list and wrap around. With five colours
                // and startColor 4, the second slot uses index 0.
                loadImage(item, two, 1 , (item.startColor+1) % ColorUtils.colorList.size(), GlideRoundedCornersTransform.CornerType.RIGHT);
            }else if (itemViewType == record_type_three){
                // 三图
                ImageView one = helper.getView(R.id.iv_itemOne);
                ImageView two = helper.getView(R.id.iv_itemTwo);
                ImageView three = helper.getView(R.id.iv_itemThree);
                LinearLayout llItemCount = helper.getView(R.id.ll_itemCount);
                TextView tvItemCount = helper.getView(R.id.tv_itemCount);


                // The total label appears only when there are more than three images; with five
                // images it shows the full count of 5, not the 2 left over.
                if (item.imgs.size() - 3 > 0){
                    llItemCount.setVisibility(View.VISIBLE);
                    tvItemCount.setText(String.format("共%d图", item.imgs.size()));
                }else {
                    llItemCount.setVisibility(View.GONE);

                }
                // The three slots take left, top-right and bottom-right corner rounding to match
                // the layout's one-large, two-stacked arrangement.
                loadImage(item, one, 0, item.startColor, GlideRoundedCornersTransform.CornerType.LEFT);
                loadImage(item, two, 1, (item.startColor+1) % ColorUtils.colorList.size(), GlideRoundedCornersTransform.CornerType.TOP_RIGHT);
                loadImage(item, three, 2, (item.startColor+2) % ColorUtils.colorList.size(), GlideRoundedCornersTransform.CornerType.BOTTOM_RIGHT);
            }
        }
    }



    /**
     * index must be below item.imgs.size() or get throws, so the two- and three-image types need
     * at least two and three images. DiskCacheStrategy.RESOURCE caches the decoded, transformed
     * result rather than the source data.
     */
    private void loadImage(DynamicListModel.ResultBean.RecordsBean item, ImageView one, int index, int startColor, GlideRoundedCornersTransform.CornerType cornerType) {
        Glide.with(mContext)
                .load(item.imgs.get(index).url) // 缩略图的加载地址
                .error(mContext.getDrawable(ColorUtils.colorList.get(startColor)))
                .placeholder(mContext.getDrawable(ColorUtils.colorList.get(startColor))) // 替换组件
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(4, cornerType)))
                .thumbnail(loadTransform(mContext, ColorUtils.colorList.get(startColor), cornerType))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(one);
    }


    /**
     * Builds the thumbnail request that loads the colour drawable with the same 4-pixel corner
     * transform as the main image. Glide is bound to the given context, but the drawable is always
     * resolved through mContext.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int color, GlideRoundedCornersTransform.CornerType cornerType) {
        return Glide.with(context)
                .load(mContext.getDrawable(color))
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(4, cornerType)));

    }


    /**
     * The values are read only when a video row binds, so rows already bound keep the earlier
     * values until they are rebound.
     */
    public void setIsFromCenter(boolean mIsFromCenter, String mFromUserId) {
        this.mIsFromCenter = mIsFromCenter;
        this.mFromUserId = mFromUserId;
    }

    /**
     * Blocks while the retriever opens the path and decodes a frame, so it must not run on the
     * main thread. getFrameAtTime() with no argument lets the retriever pick a representative
     * frame. An IllegalArgumentException from a bad source is caught and gives null, while other
     * runtime exceptions propagate after release.
     */
    public Bitmap loadVideoScreenshot(final String videoPath) {
        // 获取视频的缩略图
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;

        try {
            retriever.setDataSource(videoPath, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // release is always attempted. Its IOException must be caught because the method
                // declares it.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
