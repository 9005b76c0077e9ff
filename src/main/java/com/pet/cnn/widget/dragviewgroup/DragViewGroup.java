/*
 * A floating banner that the user can drag around inside its parent, with taps on its icon or
 * close image forwarded to an OnBannerDragListener. On the first ACTION_DOWN that reaches
 * onInterceptTouchEvent, the touch point is recorded and the parent's measured size is cached.
 * Once a move passes the touch slop, the gesture is taken from the children, and onTouchEvent
 * moves the view with its position clamped to that cached size. ACTION_UP then starts a 500 ms
 * decelerating slide to the left or right edge of the parent.
 */
package com.pet.cnn.widget.dragviewgroup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;

public class DragViewGroup extends FrameLayout implements View.OnClickListener {
    private Context mContext;

    //根布局高度
    private int mRootMeasuredHeight = 0;

    private ImageView floatBannerIcon;
    private ImageView floatBannerClose;
    private OnBannerDragListener onBannerDragListener;
    //根布局宽度
    private int mRootMeasuredWidth = 0;

    private boolean mHasMeasuredParent; // 是否已获取过父布局的尺寸

    /**
     * Touch point of the last ACTION_DOWN, in this view's own coordinates. Both the slop test and
     * the drag offset are measured from it, and it is not updated while moving.
     */
    private float mDownY;
    private float mDownX;

    /**
     * Distance in pixels a finger must travel before the gesture counts as a drag rather than a
     * tap, scaled by the system for screen density.
     */
    private int minTouchSlop;

    public void setOnBannerDragListener(OnBannerDragListener onBannerDragListener) {
        this.onBannerDragListener = onBannerDragListener;
    }

    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        minTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the two images are found on this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_drag_viewgroup, this);
        floatBannerIcon = view.findViewById(R.id.floatBannerIcon);
        floatBannerClose = view.findViewById(R.id.floatBannerClose);
        // Both images share one listener, and onClick tells them apart by identity.
        floatBannerIcon.setOnClickListener(this);
        floatBannerClose.setOnClickListener(this);

    }


    /**
     * The Glide request is bound to the context held in FeedApp.mContext rather than to this
     * view's context.
     */
    public void setBannerIconUrl(String img) {
        Glide.with(FeedApp.mContext).load(img).into(floatBannerIcon);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // The parent's size is read once, on the first touch, and reused for clamping and
                // edge snapping. The flag is never cleared, so later changes to the parent's size
                // are not picked up.
                if (!mHasMeasuredParent) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {

                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootMeasuredWidth = parent.getMeasuredWidth();

                        parent.getTop();
                        mHasMeasuredParent = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_MOVE://移动的时候进行事件的拦截
                float moveX = ev.getX() - mDownX;
                float moveY = ev.getY() - mDownY;
                // Example: with a slop of 16 px, a move of 10 px right and 20 px down passes on
                // the vertical axis. Returning true takes the gesture from the children, so no
                // click fires on them.
                if (Math.abs(moveX) > minTouchSlop || Math.abs(moveY) > minTouchSlop) {
                    return true;
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning false for ACTION_DOWN leaves the event with the children, so a tap without
        // movement still reaches the icon's and close image's click listeners.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used only on ACTION_UP, to choose which side to settle on.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                Log.e("TAG", "yhhhhhhhh");
                break;

            case MotionEvent.ACTION_MOVE:
                // 按下的坐标在父布局范围内时才跟随移动
                if (getX() + mDownX >= 0 && getY() + mDownY >= 0
                        && getX() + mDownX <= mRootMeasuredWidth
                        && getY() + mDownY <= mRootMeasuredHeight) {
                    // Event coordinates are relative to this view, which is itself being moved,
                    // while mDownX/mDownY stay at the grab point. Each step therefore shifts the
                    // view by the finger's offset from where it was grabbed inside it.
                    float moveX = event.getX() - mDownX;
                    float moveY = event.getY() - mDownY;
                    float left = getX() + moveX;
                    float top = getY() + moveY;
                    // Largest allowed left and top positions. Example: a parent 1080 px wide and a
                    // view 200 px wide give maxX 880, so a computed left of 950 becomes 880 and a
                    // left of -30 becomes 0.
                    final float maxX = mRootMeasuredWidth - getWidth();
                    final float maxY = mRootMeasuredHeight - getHeight();
                    if (left < 0) {
                        left = 0;
                    } else if (left > maxX) {
                        left = maxX;
                    }

                    // 限制在父布局内
                    if (top < 0) {
                        top = 0;
                    } else if (top > maxY) {
                        top = maxY;
                    }
                    setX(left);
                    setY(top);
                }
                break;

            case MotionEvent.ACTION_UP:
                settleToEdge(x);
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning true unconditionally keeps this view as the target for the rest of the gesture
        // once it has the touch stream.
        super.onTouchEvent(event);
        return true;

    }

    @Override
    public void onClick(View v) {

        // Both branches do nothing when no listener has been set.
        if (v == floatBannerIcon) {
            if (onBannerDragListener != null) {
                onBannerDragListener.onOpenBanner();
            }
        } else if (v == floatBannerClose) {

            if (onBannerDragListener != null) {
                onBannerDragListener.onCloseBanner();
            }
        }
    }


    /**
     * 该控件是否向左靠
     */
    private boolean isLeftSide() {
        // Exact float comparison, so this holds only when the view sits at exactly 0.
        return getX() == 0;
    }

    /**
     * 该控件是否向右靠
     */
    private boolean isRightSide() {
        // True only when the left edge sits exactly at parent width minus view width.
        return getX() == (mRootMeasuredWidth - getWidth());
    }


    /**
     * 根据当前位置设置靠哪边
     */
    private void settleToEdge(int x) {
        boolean isLeft = isLeftSide();
        boolean isRight = isRightSide();
        if (!isLeftSide() || !isRightSide()) {
            // The side is chosen by the finger's raw screen X against half the cached parent
            // width. Example: with a parent 1080 px wide, a release at x 600 slides right and a
            // release at x 400 slides left.
            if (x >= (mRootMeasuredWidth / 2)) {
                // xBy moves by the remaining distance to the right limit. Example: from x 300 with
                // a view 200 px wide in a 1080 px parent, that is 1080 - 200 - 300 = 580 px.
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(500)
                        .xBy(mRootMeasuredWidth - getWidth() - getX())
                        .start();
            } else {
                // Animates the x property from the current position to 0, using the same 500 ms
                // decelerating curve as the right-hand slide.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(500);
                animator.start();
            }
        }
    }


}
