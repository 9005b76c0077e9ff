/*
 * Binds the same video feed pages as the pager adapter, but through RecyclerView's holder
 * recycling instead of a manual view pool. onBindViewHolder sizes the cover thumbnail from the
 * video's aspect ratio, loads it from PreloadUtils' bitmap cache when present and from the
 * thumbnail URL otherwise, queues the video with PreloadManager and passes the model to
 * TikTokView. onViewDetachedFromWindow cancels that preload task once the holder leaves the
 * window.
 */
package xyz.doikki.videoplayer.tiktok;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.ui.video.videotiktok.cache.PreloadManager;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;

import java.util.List;

import xyz.doikki.videoplayer.tiktok.widget.component.TikTokView;
import xyz.doikki.videoplayer.util.CutoutUtil;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class Tiktok3Adapter extends RecyclerView.Adapter<Tiktok3Adapter.ViewHolder> {
    /**
     * Held by reference, not copied; item count and binding read the caller's current list.
     */
    private List<VideoModel> mVideoBeans;
    private final TikTok2Activity mActivity;
    private final TikTok2Presenter mPresenter;
    /**
     * Filled once on the first bind; a non-null mHasCutout stops later recomputation even when
     * mCutoutHeight stays null.
     */
    private Boolean mHasCutout;
    private Integer mCutoutHeight;

    /**
     * Overwritten on each bind, so it reflects the most recently bound item, which RecyclerView
     * may bind ahead of the visible one.
     */
    private int[]  wh = new int[2];

    public int[] getWh() {
        return wh;
    }

    public Tiktok3Adapter(List<VideoModel> videoBeans, TikTok2Activity activity, TikTok2Presenter mPresenter) {
        this.mVideoBeans = videoBeans;
        this.mActivity = activity;
        this.mPresenter = mPresenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dkplayer_item_tik_tok, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (mHasCutout == null && mCutoutHeight == null) {
            mHasCutout = CutoutUtil.allowDisplayToCutout(mActivity);
            if (mHasCutout) {
                mCutoutHeight = (int) PlayerUtils.getStatusBarHeightPortrait(mActivity);
            }
        }

        Context context = viewHolder.itemView.getContext();
        VideoModel item = mVideoBeans.get(position);

        float videoHeight = item.videoHeight;
        float videoWidth = item.videoWidth;

        wh[0] = item.videoWidth;
        wh[1] = item.videoHeight;

        float screenWidth = ScreenUtils.getScreenWidth(mActivity);
        float screenHeight = ScreenUtils.getScreenHeight(mActivity);

        // Width over height; with a zero height the result is infinite or NaN, which drives
        // newVideoHeight to 0 or NaN and the else branch below.
        float videoScreenRate = videoWidth / videoHeight;


        float newVideoHeight = screenWidth / videoScreenRate;

        // Example: a 2340px screen with 297px reserved gives 2043; a 1080-wide 720x1280 video
        // scales to 1920 and is centred.
        float showHeight = screenHeight - (DisplayUtil.dp2px(44.0F) + DisplayUtil.dp2px(55.0F));


        // Copy of the current params, so the centred branch keeps the existing width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewHolder.mThumb.getLayoutParams());
        PetLogs.debug(newVideoHeight +"---"+showHeight);
        PetLogs.debug(item.video);
        PetLogs.debug(PetStringUtils.getStringIfEmpty(item.title));

        // Over-tall thumbnails are top-aligned at full screen width with a bottom margin; others
        // are centred with no margin.
        if (newVideoHeight > showHeight) {
            params.height = (int) newVideoHeight;
            params.width = (int) screenWidth;
            params.gravity = Gravity.TOP;
            params.bottomMargin = DisplayUtil.dip2px(FeedApp.mContext, 54.0F);
        } else {
            params.height = (int) newVideoHeight;
            params.gravity = Gravity.CENTER;
            params.bottomMargin = 0;
        }

        viewHolder.mThumb.setLayoutParams(params);


        // Read once at bind time; a null result falls back to loading the thumbnail URL inside the
        // posted task.
        Bitmap bitmapFromCache = PreloadUtils.getBitmapFromCache(item.thumbnail);

        // Runs on the view's message queue after the new layout params are applied.
        viewHolder.mThumb.post(new Runnable() {
            @Override
            public void run() {
                if (bitmapFromCache != null) {
                    Glide.with(viewHolder.mThumb).load(bitmapFromCache).into(viewHolder.mThumb);
                } else {
                    Glide.with(viewHolder.mThumb).load(item.thumbnail).into(viewHolder.mThumb);
                }

                if (newVideoHeight > showHeight) {
                    viewHolder.mThumb.setScaleType(ImageView.ScaleType.FIT_START);
                } else {
                    viewHolder.mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        });

        // Empty video URLs are not queued for preload.
        if (!PetStringUtils.isEmpty(item.video)) {
            PreloadManager.getInstance(context).addPreloadTask(item.video, position);
        }

        // Lets code holding only the item view recover its holder from the tag.
        viewHolder.itemView.setTag(viewHolder);
        viewHolder.mTikTokView.setBusinessData(item, mActivity, mPresenter);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A holder detached after its item was removed or during a data change has no adapter
        // position, so there is nothing to look up.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        VideoModel item = mVideoBeans.get(position);
        // Cancels the preload queued for this item's URL at bind time.
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(item.video);
    }

    @Override
    public int getItemCount() {
        return mVideoBeans != null ? mVideoBeans.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TikTokView mTikTokView;
        public ImageView mThumb;

        public RelativeLayout ivThumbParent;
        public RelativeLayout mPlayerContainer;

        ViewHolder(View view) {
            super(view);
            mTikTokView = view.findViewById(R.id.thumb);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);

            mPlayerContainer = view.findViewById(R.id.container);
        }
    }
}
