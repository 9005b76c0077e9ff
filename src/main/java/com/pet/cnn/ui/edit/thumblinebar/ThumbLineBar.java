/*
 * setup builds the frame row and stores the listeners. A 100 ms tick, started by resume and
 * stopped by pause or stop, moves the playhead from the player's time. A touch maps the finger's x
 * to a time and reports a seek. Both paths place the playhead in proportion to the duration.
 */
package com.pet.cnn.ui.edit.thumblinebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.pet.cnn.ui.edit.view.EditVideoView;

/**
 * The video's frames in a row with a playhead: dragging along it seeks (times in the editor's
 * microseconds), and while playing the playhead follows the player.
 */
public class ThumbLineBar extends FrameLayout {
    private final LinearLayout thumbs;
    private final View playhead;
    private OnBarSeekListener seekListener;
    private EditVideoView.PlayerListener playerListener;
    /**
     * Reschedules itself every 100 ms until it is removed; it needs playerListener to be set.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            movePlayhead(playerListener.getCurrDuration());
            postDelayed(this, 100);
        }
    };

    public ThumbLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbs = new LinearLayout(context);
        // The thumbnail row is added first, so the playhead draws on top of it.
        addView(thumbs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playhead = new View(context);
        playhead.setBackgroundColor(0xFFFFFFFF);
        addView(playhead, new LayoutParams(4, LayoutParams.MATCH_PARENT));
    }

    public void setup(ThumbLineConfig config, OnBarSeekListener seekListener, EditVideoView.PlayerListener playerListener) {
        this.seekListener = seekListener;
        this.playerListener = playerListener;
        // A repeat call replaces the previous frames.
        thumbs.removeAllViews();
        long duration = config.thumbnailFetcher.getTotalDuration();
        long[] times = new long[config.thumbnailCount];
        for (int i = 0; i < times.length; i++) {
            // Frames are spread evenly from the start: a duration of 10,000,000 with 5 frames asks
            // for 0, 2M, 4M, 6M and 8M, so the last frame is never at the very end.
            times[i] = duration * i / times.length;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbs.addView(image, new LinearLayout.LayoutParams(config.thumbPoint.x, config.thumbPoint.y));
        }
        config.thumbnailFetcher.requestThumbnailImage(times, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            private int index;

            @Override
            public void onThumbnailReady(Bitmap bitmap, long time) {
                // Bitmaps fill the image views in the order they arrive, not by their time; any
                // beyond the frame count are dropped.
                if (index < thumbs.getChildCount()) {
                    ((ImageView) thumbs.getChildAt(index++)).setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    private void movePlayhead(long time) {
        long duration = playerListener.getDuration();
        // The offset is width * time / duration: 2,500,000 of 10,000,000 on a 400 px bar is 100
        // px. A duration of 0 or less pins the playhead at the left edge.
        playhead.setTranslationX(duration <= 0 ? 0 : (float) getWidth() * time / duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before setup, or before layout, touches go to the default handling.
        if (seekListener == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // Clamped so that a finger dragged past either edge seeks to the start or the end: x of
        // 100 on a 400 px bar gives 0.25.
        float fraction = Math.max(0, Math.min(1, event.getX() / getWidth()));
        long time = (long) (playerListener.getDuration() * fraction);
        movePlayhead(time);
        // Only lifting the finger finishes the seek; every other action, cancel included, reports
        // a seek in progress.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            seekListener.onThumbLineBarSeekFinish(time);
        } else {
            seekListener.onThumbLineBarSeek(time);
        }
        return true;
    }

    public void pause() {
        removeCallbacks(tick);
    }

    public void resume() {
        // Removing the tick first keeps a second resume from running two ticks at once.
        removeCallbacks(tick);
        if (playerListener != null) {
            post(tick);
        }
    }

    public void restart() {
        resume();
    }

    /**
     * Stops the tick and sends the playhead back to the left edge.
     */
    public void stop() {
        pause();
        playhead.setTranslationX(0);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface OnBarSeekListener {
        void onThumbLineBarSeek(long time);

        void onThumbLineBarSeekFinish(long time);
    }
}
