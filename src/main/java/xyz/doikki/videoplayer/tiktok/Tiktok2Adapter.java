/*
 * Supplies the pages of a PagerAdapter-based video feed from a list of VideoModel entries, one
 * inflated item layout per page. instantiateItem takes a view from a reuse pool or inflates a new
 * one, sizes and loads the cover thumbnail from the video's aspect ratio, queues the video URL
 * with PreloadManager and hands the model to the page's TikTokView. destroyItem reverses this: it
 * detaches the view, cancels that URL's preload task and puts the view back in the pool for a
 * later instantiateItem call.
 */
package xyz.doikki.videoplayer.tiktok;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.ui.video.videotiktok.cache.PreloadManager;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.logs.PetLogs;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.tiktok.widget.component.TikTokView;
import xyz.doikki.videoplayer.util.CutoutUtil;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class Tiktok2Adapter extends PagerAdapter {
    /**
     * Held by reference from the constructor, not copied, so getCount and instantiateItem read
     * whatever the caller's list holds at the time.
     */
    private List<VideoModel> mVideoBeans;
    private final TikTok2Activity mActivity;
    private final TikTok2Presenter mPresenter;
    /**
     * Both stay null until the first instantiateItem call fills them; after that mHasCutout is
     * non-null, so the lazy check never runs again, even when there is no cutout and mCutoutHeight
     * stays null.
     */
    private Boolean mHasCutout;
    private Integer mCutoutHeight;
    /**
     * Overwritten by every instantiateItem call, so it holds the width and height of the most
     * recently built page, which can be a neighbouring page rather than the one on screen.
     */
    private int[]  wh = new int[2];

    /**
     * Returns the live array itself, so callers see later overwrites.
     */
    public int[] getWh() {
        return wh;
    }

    public Tiktok2Adapter(List<VideoModel> videoBeans, TikTok2Activity activity, TikTok2Presenter mPresenter) {
        this.mVideoBeans = videoBeans;
        this.mActivity = activity;
        this.mPresenter = mPresenter;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    /**
     * Views detached by destroyItem wait here; instantiateItem takes them first-in, first-out from
     * index 0.
     */
    private List<View> mViewPool = new ArrayList<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mHasCutout == null && mCutoutHeight == null) {
            mHasCutout = CutoutUtil.allowDisplayToCutout(mActivity);
            if (mHasCutout) {
                mCutoutHeight = (int) PlayerUtils.getStatusBarHeightPortrait(mActivity);
            }
        }
        Context context = container.getContext();
        View itemView = null;
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        final ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.dkplayer_item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // A pooled view already carries its ViewHolder in its tag, set by the ViewHolder
            // constructor when it was first inflated.
            viewHolder = (ViewHolder) itemView.getTag();
        }
        final VideoModel item = mVideoBeans.get(position);

        float videoHeight = item.videoHeight;
        float videoWidth = item.videoWidth;

        wh[0] = item.videoWidth;
        wh[1] = item.videoHeight;

        float screenWidth = ScreenUtils.getScreenWidth(mActivity);
        float screenHeight = ScreenUtils.getScreenHeight(mActivity);

        // Width over height, e.g. 720 by 1280 gives 0.5625. If videoHeight is 0 this becomes
        // infinite or NaN, newVideoHeight ends up 0 or NaN, and the comparison below takes the
        // else branch.
        float videoScreenRate = videoWidth / videoHeight;


        // Thumbnail height when scaled to the full screen width: 1080 / 0.5625 = 1920.
        float newVideoHeight = screenWidth / videoScreenRate;

        // Screen height minus 44dp and 55dp of reserved space; if those convert to 297px on a
        // 2340px screen, showHeight is 2043, so the 1920 example above is centred.
        float showHeight = screenHeight - (DisplayUtil.dp2px(44.0F) + DisplayUtil.dp2px(55.0F));


        // Starts from a copy of the thumbnail's current params so fields not set below keep their
        // existing values.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewHolder.mThumb.getLayoutParams());
        PetLogs.debug(newVideoHeight +"---"+showHeight);
        PetLogs.debug(item.video);
        PetLogs.debug(PetStringUtils.getStringIfEmpty(item.title));

        // Taller than the visible area: pin to the top at full width with a bottom margin;
        // otherwise centre it and keep the copied width.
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

        final ViewHolder viewHolder1 = viewHolder;
        // Deferred to the view's message queue, so the load and scale type apply after the new
        // layout params are set; the scale type matches the branch chosen above.
        viewHolder.mThumb.post(new Runnable() {
            @Override
            public void run() {
                if (newVideoHeight > showHeight) {
                    Glide.with(viewHolder1.mThumb).load(item.thumbnail).into(viewHolder1.mThumb);
                    viewHolder1.mThumb.setScaleType(ImageView.ScaleType.FIT_START);
                } else {
                    Glide.with(viewHolder1.mThumb).load(item.thumbnail).into(viewHolder1.mThumb);
                    viewHolder1.mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        });

        // Only non-empty video URLs are preloaded, keyed by this page position.
        if (!PetStringUtils.isEmpty(item.video)) {
            PreloadManager.getInstance(context).addPreloadTask(item.video, position);
        }
        viewHolder.mPosition = position;
        viewHolder.mTikTokView.setBusinessData(item, mActivity, mPresenter);


        // The returned view is also the page key that isViewFromObject compares against.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);

        // Looks the model up by the same position to cancel the preload task queued in
        // instantiateItem.
        VideoModel item = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(item.video);

        mViewPool.add(itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the item view itself, so identity comparison is enough.
        return view == object;
    }

    /**
     * Stores itself in the item view's tag so pooled views can be rebound without repeating
     * findViewById.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public ImageView mThumb;

        public RelativeLayout ivThumbParent;
        public RelativeLayout mPlayerContainer;
        public int mPosition;

        ViewHolder(View view) {

            mTikTokView = view.findViewById(R.id.thumb);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);

            mPlayerContainer = view.findViewById(R.id.container);
            view.setTag(this);
        }
    }
}
