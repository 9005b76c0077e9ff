/*
 * Drives one float, mOffset, that translates the content, header and footer: positive while
 * pulling down, negative while pulling up. Both onInterceptTouchEvent and onTouchEvent call
 * startDrag until it picks a direction; after that, moves set the offset. On release the layout
 * either starts a refresh or a load, held at plus or minus the trigger height, or goes back to
 * zero. mRefreshing and mLoading block new drags until the matching finish call animates the
 * offset home.
 */
package com.pet.refrsh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.pet.refrsh.util.DensityUtil;

/**
 * Wraps one content view. Pulling the content down where it can't scroll up shows the header and,
 * released past it, refreshes; pulling it up where it can't scroll down shows the footer and,
 * released past it, loads more. The listener answers with {@link #finishRefresh()} or
 * {@link #finishLoadMore()}; until then no new pull starts.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /**
     * setOffset uses the first three texts for the header's pull, past-trigger and refreshing
     * states, and the other four for the footer.
     */
    private static final String TEXT_PULL_DOWN = "下拉可以刷新";
    private static final String TEXT_RELEASE_REFRESH = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_PULL_UP = "上拉加载更多";
    private static final String TEXT_RELEASE_LOAD = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_NO_MORE = "没有更多数据了";

    private final TextView mHeader;
    private final TextView mFooter;
    /**
     * A pull must reach this distance (60 dp in pixels) to refresh or load. It is also the height
     * of the header and footer, and the offset is held at it while refreshing or loading.
     */
    private final int mTriggerHeight;
    private final int mTouchSlop;
    private float mDragRate = 0.5f;
    private int mReboundDuration = 300;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableOverScrollDrag;
    private boolean mEnableOverScrollBounce = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnTouchListener mDispatchTouchListener;
    /**
     * Finger y at the last down. It is reset to the y where a drag starts, so the offset begins at
     * zero instead of jumping by the touch slop.
     */
    private float mDownY;
    /** 1 while the content is pulled down, -1 while it is pulled up, 0 otherwise. */
    private int mDragDirection;
    private float mOffset;
    /**
     * moveTo and startDrag cancel the previous animator, so two animations never write the offset
     * at the same time.
     */
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTriggerHeight = DensityUtil.dp2px(60);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = newIndicator(Gravity.TOP);
        mFooter = newIndicator(Gravity.BOTTOM);
        setOffset(0);
    }

    private TextView newIndicator(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        // Each indicator is as tall as the trigger height and pinned to the top or bottom edge;
        // setOffset then moves it out of view.
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTriggerHeight, gravity));
        return view;
    }

    private View getContent() {
        // Header and footer are children too, so the content is the first other child. With no
        // such child, the drag and translation steps skip it.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    /**
     * Sees every touch before the layout and its content; returning true consumes it.
     */
    public void setOnDispatchTouchEventListener(OnTouchListener listener) {
        mDispatchTouchListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** Lets the content be pulled past its ends even where it neither refreshes nor loads more. */
    public void setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
    }

    /** With bounce the released content springs back over the rebound duration, else at once. */
    public void setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
    }

    /** Shown pull distance over the finger's distance. */
    public void setDragRate(float rate) {
        mDragRate = rate;
    }

    public void setReboundDuration(int duration) {
        mReboundDuration = duration;
    }

    /** With no more data a pull up shows so and loads nothing. */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        // Applying the same offset again updates the footer text.
        setOffset(mOffset);
    }

    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    public void autoRefresh() {
        if (canRefresh() && !mRefreshing && !mLoading) {
            startRefresh();
        }
    }

    @Override
    public void finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            // Animates the header back over the rebound duration. A call while not refreshing does
            // nothing.
            moveTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            moveTo(0);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null;
    }

    private void startRefresh() {
        // Set before moving, so setOffset shows the refreshing text for the whole animation.
        mRefreshing = true;
        moveTo(mTriggerHeight);
        mRefreshListener.onRefresh(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A listener that consumes the event keeps it from both this layout and its content.
        if (mDispatchTouchListener != null && mDispatchTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDirection == 0) {
            startDrag(ev);
        }
        // Once a direction is chosen, the layout takes the rest of the gesture from the content,
        // and the child receives a cancel event.
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                // Claiming the down is what lets this view receive the moves when no child took
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDrag(ev);
                } else {
                    // With rate 0.5, a finger 200 pixels below mDownY gives an offset of 100.
                    float offset = (ev.getY() - mDownY) * mDragRate;
                    // Clamped to the drag's own side, so a pull down moved back above its start
                    // stops at zero instead of showing the footer.
                    setOffset(mDragDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    release();
                }
                // Cleared on up and cancel, so the next gesture has to pass startDrag again.
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * Takes the gesture once the finger has moved past the touch slop toward an end that the
     * content under it can't scroll past.
     */
    private void startDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = getContent();
        // No drag starts during a refresh or load, without content, or while the finger is still
        // within the slop.
        if (mRefreshing || mLoading || content == null || Math.abs(dy) <= mTouchSlop) {
            return;
        }
        int direction = dy > 0 ? 1 : -1;
        boolean enabled = direction > 0 ? canRefresh() : canLoadMore();
        // canScroll gets the opposite direction: a pull down (direction 1) needs content that
        // can't scroll up, that is, content at its top. The point is turned into content
        // coordinates, so only the views under the finger count.
        if ((enabled || mEnableOverScrollDrag) && !canScroll(content, -direction, ev.getX() - content.getLeft(), ev.getY() - content.getTop())) {
            mDragDirection = direction;
            mDownY = ev.getY();
            // Stops a running animation so it does not overwrite the offsets the drag now sets.
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
    }

    /**
     * True if the view, or a visible descendant under the point, can scroll in the direction (-1
     * up, 1 down).
     */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, the order in which later-drawn views sit on
            // top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Maps the point into the child's coordinates by adding the parent's scroll and
                // subtracting the child's position and translation. A point outside the child's
                // bounds skips that child.
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        // Only a release at or beyond the trigger refreshes: with a 180-pixel trigger, an offset
        // of 200 refreshes and 150 goes back to zero.
        if (mDragDirection > 0 && mOffset >= mTriggerHeight && canRefresh()) {
            startRefresh();
        } else if (mDragDirection < 0 && -mOffset >= mTriggerHeight && canLoadMore() && !mNoMoreData) {
            // Set before moving, so the footer shows the loading text during the animation.
            mLoading = true;
            moveTo(-mTriggerHeight);
            mLoadMoreListener.onLoadMore(this);
        } else if (mEnableOverScrollBounce) {
            moveTo(0);
        } else {
            setOffset(0);
        }
    }

    private void moveTo(float offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the present offset, so an interrupted animation carries on from where it
        // stopped.
        mAnimator = ValueAnimator.ofFloat(mOffset, offset);
        mAnimator.setDuration(mReboundDuration);
        mAnimator.addUpdateListener(animation -> setOffset((float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    /**
     * Moves the content by the offset, the header along above it and the footer below it.
     */
    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        // The header sits one trigger height above the content's top edge: at offset 0 it lies
        // fully above the layout, and at the trigger height it is fully shown at the top.
        mHeader.setTranslationY(offset - mTriggerHeight);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        // The refreshing state wins over the distance test, so the header keeps its refreshing
        // text while it is held at the trigger height.
        mHeader.setText(mRefreshing ? TEXT_REFRESHING : offset >= mTriggerHeight ? TEXT_RELEASE_REFRESH : TEXT_PULL_DOWN);
        // The footer mirrors this, one trigger height below the content's bottom edge.
        mFooter.setTranslationY(offset + mTriggerHeight);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        // The no-more-data text outranks the loading and distance texts, so after the last page a
        // pull up shows only that text.
        mFooter.setText(mNoMoreData ? TEXT_NO_MORE : mLoading ? TEXT_LOADING : -offset >= mTriggerHeight ? TEXT_RELEASE_LOAD : TEXT_PULL_UP);
    }
}
