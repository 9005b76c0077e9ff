/*
 * Decides from the stored "isAutoPlay" setting and the Wi-Fi state whether feed videos should
 * auto-play. It attaches RecyclerView listeners that start the most visible video item once
 * scrolling stops. One shared instance holds the VideoView it last started, a URL-to-position map
 * and a stack of weak references to the scroll listeners it registered. openAppAutoPlay either
 * adds listeners through addRecyclerAutoPlay2 or removes the stacked ones. When a player starts,
 * seekToLastPos resumes from a position saved by pauseAutoPlayVideoView. Detached rows release
 * their player unless it is fullscreen.
 */
package com.pet.cnn.util.autoplay;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.tencent.mm.opensdk.utils.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class RecycleAutoPlayUtils {

    /**
     * Lazily created single instance. Every RecyclerView using this class shares the fields below.
     */
    private static RecycleAutoPlayUtils manager;
    /**
     * Filled by openAppAutoPlay. removeRecyclerAutoPlay walks it but never pops entries, so every
     * reference ever pushed stays here.
     */
    private Stack<WeakReference< RecyclerView.OnScrollListener >> mScrollStack;
    /**
     * The view last started by auto-play. Its detach listener resets this field to null.
     */
    private VideoView currentPlayVideoView;

    // 保存视频播放暂停前的进度
    private Map<String, Long> progressMap = new HashMap<>();

    private RecycleAutoPlayUtils(){
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls still build only one
     * instance.
     */
    public static RecycleAutoPlayUtils getInstance(){
        if(manager == null){
            synchronized (RecycleAutoPlayUtils.class){
                if(manager == null){
                    manager = new RecycleAutoPlayUtils();
                }
            }
        }
        return manager;
    }




    // 是否播放第一个视频
    public boolean isPlayFirstVideo() {
        // Starts true, so a stored value outside 0–3 plays. Otherwise 0 and 2 play only on Wi-Fi,
        // 1 always plays and 3 never does.
        boolean isPlaye = true;
        int isAutoPlay = SPUtil.getInt("isAutoPlay",0);
        if(isAutoPlay == 0){
            // 自动播放
            if(SystemUtils.isWifiConnected()) {
                isPlaye = true;
            }else{
                isPlaye = false;
            }
        }else if(isAutoPlay == 1){
            isPlaye = true;
        }else if (isAutoPlay == 2){
            if(SystemUtils.isWifiConnected()) {
                isPlaye = true;
            }else{
                isPlaye = false;
            }
        }else if(isAutoPlay == 3){
            isPlaye = false;
        }
        
        return isPlaye;

    }


    /**
     * Saves the playing view's position under its URL so the next start of that URL resumes there.
     * It does nothing if no view is tracked or the view is not playing.
     */
    public void pauseAutoPlayVideoView() {
        if(this.currentPlayVideoView !=  null && this.currentPlayVideoView.isPlaying()) {
            long progress = this.currentPlayVideoView.getCurrentPosition();
            progressMap.put(currentPlayVideoView.getUrl(), progress);
        }
    }


    /**
     * Same mapping as isPlayFirstVideo, except that it starts false, so 3 and any value outside
     * 0–3 return false.
     */
    public boolean isPlay() {
        boolean isPlaye = false;
        int isAutoPlay = SPUtil.getInt("isAutoPlay",0);
        if(isAutoPlay == 0){
            // 自动播放
            if(SystemUtils.isWifiConnected()) {
                isPlaye = true;
            }else{
                isPlaye = false;
            }
        }else if(isAutoPlay == 1){
            isPlaye = true;
        }else if (isAutoPlay == 2){
            if(SystemUtils.isWifiConnected()) {
                isPlaye = true;
            }else{
                isPlaye = false;
            }
        }
        return isPlaye;
    }

    /**
     * Each enabling call registers a fresh child-attach listener and scroll listener on the
     * RecyclerView, and earlier ones stay registered. Each disabling call removes every scroll
     * listener in the stack from this RecyclerView.
     */
    public void openAppAutoPlay(RecyclerView mRecyclerView) {
        if(mScrollStack == null){
            mScrollStack = new Stack<WeakReference< RecyclerView.OnScrollListener >>();
        }
        // Default 0 means Wi-Fi-only play when the setting was never saved.
        int isAutoPlay = SPUtil.getInt("isAutoPlay",0);
        RecyclerView.OnScrollListener scrollListener;

        if(isAutoPlay == 0){
            // 自动播放
            if(SystemUtils.isWifiConnected()) {
                // Only the weak reference is stacked. The RecyclerView's own listener list keeps
                // the listener alive.
                scrollListener = addRecyclerAutoPlay2( mRecyclerView);
                mScrollStack.add(new WeakReference<>(scrollListener));
            }else{
                // Off Wi-Fi, listeners from earlier calls are removed, so scrolling no longer
                // starts videos.
                removeRecyclerAutoPlay(mRecyclerView);
            }
        }else if(isAutoPlay == 1){
            scrollListener = addRecyclerAutoPlay2( mRecyclerView);
            mScrollStack.add(new WeakReference<>(scrollListener));

        }else if (isAutoPlay == 2){
            if(SystemUtils.isWifiConnected()) {
                scrollListener = addRecyclerAutoPlay2( mRecyclerView);
                mScrollStack.add(new WeakReference<>(scrollListener));

            }else{
                removeRecyclerAutoPlay(mRecyclerView);
            }
        }else if(isAutoPlay == 3){
            removeRecyclerAutoPlay(mRecyclerView);

        }
    }





    /**
     * Older variant that re-checks on every onScrolled and starts the player in the child at index
     * lastCompletelyVisible minus firstVisible, not the most visible one.
     */
    private RecyclerView.OnScrollListener addRecyclerAutoPlay(RecyclerView mRecyclerView) {
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A row leaving the window frees its player. A fullscreen player has been moved
                // out of the row, so it is left running.
                VideoView playerView = view.findViewById(R.id.itemDynamicVideoPlayer);   // 获取播放布局
                if (playerView != null && !playerView.isFullScreen()) {    // 不是全屏播放
                    playerView.release();
                }
            }
        });

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            int firstVisibleItem;     // 当前第一个可见的Item的位置
            int lastVisibleItem;      // 当前最后一个可见的Item的位置
            int visibleCount;
            private int thisPosition = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();    // 获取recyclerView的布局管理器
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;//可见item的总数

                autoPlayVideo(recyclerView);
            }

            /**
             * 自动播放视频
             */
            private void autoPlayVideo(@NonNull RecyclerView recyclerView) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();    // 获取recyclerView的布局管理器
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    thisPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Example: first visible position 4 and last completely visible 6 give child
                    // index 2, the third attached child.
                    int visibleCount = thisPosition - firstVisibleItem;
                    if (layoutManager != null && layoutManager.getChildAt(visibleCount) != null && layoutManager.getChildAt(visibleCount).findViewById(R.id.itemDynamicVideoPlayer) != null) {
                        VideoView lastPlayer = layoutManager.getChildAt(visibleCount).findViewById(R.id.itemDynamicVideoPlayer);
                        // The isPlaying check stops repeated scroll callbacks from restarting a
                        // video that is already running.
                        if(!lastPlayer.isPlaying()) {
                            lastPlayer.setVideoControllerData(lastPlayer.getUrl());
                            setCurrentPlayVideoView(lastPlayer);
                            lastPlayer.start();

                            seekToLastPos(lastPlayer);
                        }
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        return scrollListener;

    }

    /**
     * Returning on the same view avoids stacking a second detach listener on it.
     */
    private void setCurrentPlayVideoView(VideoView videoView) {
        if (currentPlayVideoView == videoView) {
            return;
        }
        currentPlayVideoView = videoView;
        videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself on the first detach, and it clears the field only if
                // that view is still the current one.
                v.removeOnAttachStateChangeListener(this);
                if (currentPlayVideoView == v) {
                    currentPlayVideoView = null;
                }
            }
        });
    }

    /**
     * Registers a new state listener on every start. When the play state reaches 3 and a position
     * was saved for this URL, it seeks there once.
     */
    private void seekToLastPos(final VideoView lastPlayer) {
        lastPlayer.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        if(playState == 3 && progressMap.containsKey(lastPlayer.getUrl())) {
                            long amountProgress = progressMap.get(lastPlayer.getUrl());
                            lastPlayer.seekTo(amountProgress);
                            // Clears the whole map, not just this URL, so only one saved position
                            // is ever resumed.
                            progressMap.clear();
                        }
                    }

                    @Override
                    public void onPlayerStateChanged(int playerState) {


                    }
                });
    }


    // 是否是视频
    public boolean isVideo(int position, LinearLayoutManager layoutManager) {
        // The position argument is a child index among attached views, not an adapter position. A
        // row counts as video only if it has the player view and its itemDynamicVideoLinear
        // container is not GONE.
        return layoutManager.getChildAt(position) != null && layoutManager.getChildAt(position).findViewById(R.id.itemDynamicVideoPlayer) != null &&
                layoutManager.getChildAt(position).findViewById(R.id.itemDynamicVideoLinear).getVisibility() != View.GONE ;
    }

    /**
     * Variant used by openAppAutoPlay. It reacts only when scrolling comes to rest and plays the
     * video row with the largest visible share.
     */
    private RecyclerView.OnScrollListener addRecyclerAutoPlay2(RecyclerView mRecyclerView) {
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoView playerView = view.findViewById(R.id.itemDynamicVideoPlayer);   // 获取播放布局
                if (playerView != null && !playerView.isFullScreen()) {    // 不是全屏播放
                    playerView.release();
                }
            }
        });

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so work happens once per fling or drag
                // rather than on every frame.
                if (newState == 0) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            /**
             * 自动播放视频
             */
            private void autoPlayVideo(@NonNull RecyclerView recyclerView) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();    // 获取recyclerView的布局管理器

                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // item 的可见百分比
                float[] percents = new float[lastVisibleItem - firstVisibleItem + 1];
                // item 的位置及百分比
                List<ItemModel> models = new ArrayList<>();

                int index = 0;
                for(int position = firstVisibleItem; position <=lastVisibleItem; position++,index++) {

                    // Positions with no bound ViewHolder keep a percentage of 0 and are skipped.
                    if (recyclerView.findViewHolderForAdapterPosition(position) != null) {
                        View view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                        int[] location1 = new int[2];
                        int[] location2 = new int[2];
                        view.getLocationOnScreen(location1);
                        recyclerView.getLocationOnScreen(location2);
                        // The row's top relative to the RecyclerView's top, in pixels. It is
                        // negative when the row is cut off above.
                        int top = location1[1] - location2[1];
                        if (top < 0 ) {
                            // Integer arithmetic. For example, height 400 and top -100 give 300 *
                            // 100 / 400 = 75.
                            percents[index] = (view.getHeight() + top) * 100 / view.getHeight();
                        } else {
                            // A row ending exactly at the bottom edge takes the else branch and
                            // still gets (H - top) * 100 / h = 100.
                            if((top + view.getHeight()) < recyclerView.getHeight()) {      // 全部可见
                                percents[index] = 100f;
                            } else {
                                // For example, a RecyclerView 1000 high with a 400-high row at top
                                // 800 gives 200 * 100 / 400 = 50.
                                percents[index] = (recyclerView.getHeight() - top )  * 100 / view.getHeight();
                            }
                        }
                        // 如果是视频布局
                        if(isVideo(index, layoutManager)) {
                            models.add(new ItemModel(index, percents[index]));
                        }
                    }
                }

                // With no video rows, max returns 0, and the isVideo check below decides whether
                // child 0 is played.
                int   max = max(models);
                // 只有一个视频item且可见比例不足 50% 时，释放播放器
                if(models.size() == 1 && models.get(0).percent < 50) {
                    VideoView playerView = layoutManager.getChildAt(max).findViewById(R.id.itemDynamicVideoPlayer);
                    if (playerView != null) {
                        playerView.release();
                    }
                    return ;
                }


                // 如果是视频
                if(isVideo(max, layoutManager)) {
                    VideoView lastPlayer = layoutManager.getChildAt(max).findViewById(R.id.itemDynamicVideoPlayer);
                    // An empty URL or an already running player is left alone, so settling twice
                    // on the same row does not restart it.
                    if(lastPlayer!= null && !TextUtils.isEmpty(lastPlayer.getUrl()) && !lastPlayer.isPlaying()) {
                        lastPlayer.setVideoControllerData(lastPlayer.getUrl());
                        setCurrentPlayVideoView(lastPlayer);
                        lastPlayer.start();
                        seekToLastPos(lastPlayer);
                    }
                }

            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        return scrollListener;

    }


    // 从视频item中查找可见百分比最大的item
    public int max(List<ItemModel> models){
        // Only a strictly greater percent wins, so ties keep the earlier row. An empty list, or
        // one where every percent is 0, returns 0.
        float max = 0;
        int index = 0;
        for(int i=0; i<models.size(); i++) {
            if(models.get(i).percent > max) {
                max = models.get(i).percent;
                index = models.get(i).position;
            }
        }
        return index;
    }


    /**
     * 添加滚动播放视频
     */
    public RecyclerView.OnScrollListener addRecyclerAutoPlay3( RecyclerView mRecyclerView) {
        // Public variant that hands the work to AutoPlayTool. The child-attach listener is empty,
        // and the returned listener is not pushed to mScrollStack, so removeRecyclerAutoPlay does
        // not detach it.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            AutoPlayTool autoPlayTool = new AutoPlayTool(60, 1);
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When idle, AutoPlayTool picks and activates an item. Any onScrolled callback
                // first deactivates through onScrolledAndDeactivate.
                if(newState == 0) {
                    autoPlayTool.onActiveWhenNoScrolling(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                autoPlayTool.onScrolledAndDeactivate();
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        return scrollListener;

    }


    /**
     * Removes every stacked listener from the given RecyclerView. The stack entries themselves
     * stay in place.
     */
    private void removeRecyclerAutoPlay(RecyclerView recyclerView) {
        if(mScrollStack!= null ) {
            Iterator ci = mScrollStack.iterator();
            while (ci.hasNext()) {
                WeakReference< RecyclerView.OnScrollListener > scrollReference = (WeakReference< RecyclerView.OnScrollListener > )ci.next();
                Log.e("TAG", "scrollReference : " + ci.toString());
                if (scrollReference != null) {
                    // get() returns null once the listener has been collected. The removal is
                    // still attempted with that value.
                    recyclerView.removeOnScrollListener(scrollReference.get());
                    Log.e("TAG", "remove success scrollReference : " + ci.toString());
                }
            }
        }
    }


    // 根据进度 视频跳转
    private void shootVideo(RecyclerView rc, LinearLayoutManager layoutManager , long progress){
        if(layoutManager!=null){
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int visibleCount = layoutManager.findLastCompletelyVisibleItemPosition()-firstVisibleItem;
            if(layoutManager.getChildAt(visibleCount)!= null && layoutManager.getChildAt(visibleCount).findViewById(R.id.itemDynamicVideoPlayer) != null){
                final VideoView lastPlayer = layoutManager.getChildAt(visibleCount).findViewById(R.id.itemDynamicVideoPlayer);
                lastPlayer.start();
                lastPlayer.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(int playState) {

                        if(playState == 3){
                            lastPlayer.seekTo((int) progress);
                        }
                    }
                });

            }
        }
    }




}
