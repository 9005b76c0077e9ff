/*
 * Wraps a ViewPager that it creates itself and drives it with a runnable that posts itself again.
 * setBannerData copies the list and installs an adapter that builds one ImageView per page, hands
 * it to the loader set through loadImage, and wires taps to the item listener. The runnable is
 * posted only while the view is attached. It is removed on touch down and on detach, and is posted
 * again on touch release, attach and new data, so at most one copy is pending. The loader is read
 * when a page is created, so pages made before loadImage is called are not loaded.
 */
package com.pet.cnn.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pet.cnn.widget.banner.entity.SimpleBannerInfo;
import com.pet.cnn.widget.banner.transformers.DefaultPageTransformer;
import com.pet.cnn.widget.banner.transformers.Transformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pictures on a ViewPager that turns to the next one every AUTO_PLAY_TIME ms while
 * shown and not touched, back to the first after the last, scrolling for SCROLL_TIME ms. The
 * loader fills each page's ImageView; a tap on a page is told to the item click listener.
 */
public class XBanner extends RelativeLayout {

    private static final int AUTO_PLAY_TIME = 5000;
    private static final int SCROLL_TIME = 800;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    /**
     * The banner's own copy of the data, read by both the adapter and auto-play. Later changes to
     * the caller's list have no effect until setBannerData is called again.
     */
    private final List<SimpleBannerInfo> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                // Wraps to 0 after the last page: with 3 pages, current 2 gives (2 + 1) % 3 = 0.
                // One page or none skips the turn but keeps the timer going.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size(), true);
            }
            // Posts itself again each time, so play continues until removeCallbacks is called.
            postDelayed(this, AUTO_PLAY_TIME);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        try {
            // Replaces ViewPager's private mScroller with an XBannerScroller built with
            // SCROLL_TIME, by reflection; a missing field or denied access is caught.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(mViewPager, new XBannerScroller(context, SCROLL_TIME));
        } catch (ReflectiveOperationException ignored) {
            // The pager keeps its own scroll speed.
        }
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setPageTransformer(Transformer transformer) {
        if (transformer == Transformer.Default) {
            mViewPager.setPageTransformer(true, new DefaultPageTransformer());
        }
    }

    public void setBannerData(List<? extends SimpleBannerInfo> data) {
        mData.clear();
        mData.addAll(data);
        // A new adapter is set on every call, so the pager rebuilds its pages from mData.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new ImageView that is cropped to fill it. destroyItem removes
                // it again, and isViewFromObject relies on that view being the returned key.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object model = mData.get(position);
                // The model and position are captured when the page is created and passed back on
                // a tap through onNoDoubleClick.
                imageView.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                });
                container.addView(imageView);
                // The view is added to the container before the loader runs, so the loader
                // receives an attached view.
                if (mAdapter != null) mAdapter.loadBanner(XBanner.this, model, imageView, position);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Restarts the 5 s wait from now, so the first turn comes a full interval after new data.
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing first keeps a single pending runnable however often this is called.
        removeCallbacks(mAutoPlay);
        // Posting only while attached means data set before attach waits for onAttachedToWindow to
        // start play.
        if (isAttachedToWindow()) postDelayed(mAutoPlay, AUTO_PLAY_TIME);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked in dispatchTouchEvent, which sees every touch even when the pager consumes it,
        // so a finger on the banner pauses play.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoPlay);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the runnable so that it no longer posts itself once the view is detached.
        removeCallbacks(mAutoPlay);
    }
}
