/*
 * RecyclerView adapter that shows one full-screen thumbnail page per VideoModel, each inflated
 * from item_tik_tok with a single TikTokImageView. onCreateViewHolder hands every holder the
 * adapter's Activity, and onBindViewHolder passes the item at the position to bindData. bindData
 * sizes the thumbnail from the video's aspect ratio, then posts a Glide load of either a preloaded
 * bitmap or the thumbnail URL. getItemCount treats a null list as empty.
 */
package com.pet.cnn.ui.video.videotiktok.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.ui.video.videotiktok.TikTokImageView;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;

import java.util.List;

public class CnnTikTokAdapter extends RecyclerView.Adapter<CnnTikTokAdapter.TikTokViewHolder>{
    private List<VideoModel> data;
    private Activity mActivity;

    public CnnTikTokAdapter(List<VideoModel> data, Activity mActivity) {
        this.data = data;
        this.mActivity = mActivity;
    }

    @Override
    public TikTokViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        TikTokViewHolder tikTokViewHolder = new TikTokViewHolder(v,mActivity);
        PetLogs.debug("onCreateViewHolder",tikTokViewHolder.hashCode());
        return tikTokViewHolder;
    }

    @Override
    public void onBindViewHolder(TikTokViewHolder holder, int position) {
        PetLogs.debug("onBindViewHolder",position+"|"+holder.hashCode());
        // When the list is null, getItemCount reports 0, so this is not reached with a null list.
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class TikTokViewHolder extends RecyclerView.ViewHolder {
        TikTokImageView thumb;
        Activity mActivity;

        public TikTokViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
        }

        /**
         * The stored Activity is what isCanLoadGlidePic checks. Holders made with the one-argument
         * constructor keep it null, so their thumbnails never load.
         */
        public TikTokViewHolder(View itemView, Activity activity) {
            this(itemView);
            mActivity = activity;
        }

        public void bindData(final VideoModel data) {
            float videoHeight = data.videoHeight;
            float videoWidth = data.videoWidth;
            float screenWidth = ScreenUtils.getScreenWidth(FeedApp.mContext);
            float screenHeight = ScreenUtils.getScreenHeight(FeedApp.mContext);
            // Width over height, for example 720x1280 gives 0.5625. A zero height makes scaling
            // infinite and newVideoHeight 0, which takes the centered branch.
            float scaling = videoWidth / videoHeight;
            if (ScreenUtils.isAllScreenDevice(FeedApp.mContext)) {
                screenHeight -= ScreenUtils.getStatusBarHeight(FeedApp.mContext);
            }
            // This is the height the video would have when stretched to full screen width, for
            // example 1080 / 0.5625 = 1920 px.
            final float newVideoHeight = screenWidth / scaling;
            // 超过这个高度，进行截取中间区域
            final float showHeight = screenHeight
                    - (DisplayUtil.dp2px(44) + DisplayUtil.dp2px(55) + DisplayUtil.dp2px(20));

            // showHeight is the screen height left after removing 44 + 55 + 20 dp of bars.
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(thumb.getLayoutParams());
            // A video taller than the free space fills the parent above a 54 dp bottom margin and
            // is center-cropped below. A shorter one gets its exact scaled height and is centered.
            if(newVideoHeight>showHeight) {
                linearParams.height =  ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                linearParams.bottomMargin = DisplayUtil.dip2px(FeedApp.mContext, 54);
            }else{
                // The cast truncates, for example 607.5 becomes 607.
                linearParams.height = (int)newVideoHeight;
                linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Holders are recycled, so a margin left by an earlier tall item must be cleared.
                linearParams.bottomMargin=0;
            }
            thumb.setLayoutParams(linearParams);

            // The cache is keyed by video id. The lookup happens now and its result is captured
            // for the posted task.
            final Bitmap bitmapFromCache = PreloadUtils.getBitmapFromCache(data.id);
            PetLogs.debug("bindData",data.thumbnail);
            PetLogs.debug("bindData",data.member.nickName);
            // The load is deferred to the view's message queue. The Activity check therefore runs
            // when the load actually starts, not at bind time.
            thumb.post(new Runnable() {
                @Override
                public void run() {
                    // 注意mActivity是否已死，否则Glide会报错
                    if (isCanLoadGlidePic(mActivity)) {
                        if(bitmapFromCache!=null) {
                            PetLogs.debug("bindData", "fromCache");
                            // 加载过，在缓存中
                            if(newVideoHeight>showHeight) {
                                // The crop choice matches the layout branch above, using the same
                                // captured heights.
                                Glide.with(thumb).load(bitmapFromCache).centerCrop().into(thumb);
                            }else{
                                Glide.with(thumb).load(bitmapFromCache).into(thumb);
                            }
                            thumb.setImageBitmap(bitmapFromCache);
                        }else {
                            PetLogs.debug("bindData", "fromNet");
                            if(newVideoHeight>showHeight) {
                                Glide.with(thumb).load(data.thumbnail).centerCrop().into(thumb);
                            }else{
                                Glide.with(thumb).load(data.thumbnail).into(thumb);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Returns true only for a non-null Activity that is neither destroyed nor finishing.
         */
        public boolean isCanLoadGlidePic(Activity mActivity) {
            if(mActivity==null){
                return false;
            }
            if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                return true;
            }
            return false;
        }
    }
}
