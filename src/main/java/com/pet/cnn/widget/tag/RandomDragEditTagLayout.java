/*
 * A FrameLayout that holds one RandomDragEditTagView child per tag and places each from fractional
 * x/y coordinates. Callers set the reference size with setMaxHeightWidth, and optionally a
 * visibility band with setGoneTag and a listener, before adding tags. Each add or create method
 * builds a child, adds it, takes its child position as the tag's index, and initializes the tag
 * with that index. Drag, delete and reset events from editable tags reach the listener tagged with
 * that index, and editTagView and resetTagView look children up by the same position.
 */
package com.pet.cnn.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pet.cnn.base.FeedApp;
import com.pet.cnn.ui.detail.ImageTagModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.ScreenUtils;

/**
 * 随机添加标签的容器
 */
public class RandomDragEditTagLayout extends FrameLayout {
    /**
     * Reference size from setMaxHeightWidth rather than the measured size; it is passed to every
     * tag and drives the y mapping in addEditTagView.
     */
    private int height;
    private int width;
    public OnClickTagItemListener mClickTagItemListener;
    /**
     * When true, addTagView and addEditTagView add a tag only if its raw y lies within
     * cutYTop..cutYBottom, bounds included.
     */
    private boolean isHaveGone = false;
    private float cutYTop, cutYBottom;

    public boolean addTagView(String title, float x, float y, boolean isRight) {
        if (title == null || title.equals("")) {
            return false;
        }
        RandomDragEditTagView tagView = new RandomDragEditTagView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 超出可见范围的标签不添加到容器
        if (isHaveGone) {
            if (!(y < cutYTop) && !(y > cutYBottom)) {
                addView(tagView, params);
            }
        } else {
            addView(tagView, params);
        }
        // The new child is appended last, so its position is the child count minus one.
        final int index = getChildCount() - 1;
        // x and y are fractions of the measured size, so the layout must already be laid out; e.g.
        // x 0.5 on a width of 1080 gives 540.
        tagView.initTagView(title, (x * getWidth()), y * getHeight(), isRight, index, 0, 0);
        tagView.setMaxHeightWidth(height, width);
        // Display tags are not draggable and get no drag listener.
        tagView.setDragView(false);
        return true;
    }

    /**
     * Adds a read-only tag without checking the visibility band; y comes from imageData.y scaled
     * by height, the x argument is passed unscaled, and translationY goes straight to the tag.
     */
    public boolean addNoteTagView(ImageTagModel imageData, float x, float translationY, boolean isRight) {
        if (imageData.title == null || imageData.title.equals("")) {
            return false;
        }
        RandomDragEditTagView tagView = new RandomDragEditTagView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(tagView, params);
        final int index = getChildCount() - 1;
        tagView.initNoteTagView(imageData, x, imageData.y * getHeight(), isRight, index, translationY);
        tagView.setMaxHeightWidth(height, width);
        tagView.setDragView(false);
        return true;
    }

    /**
     * Adds a draggable tag whose y fraction is mapped into the area left between the top and
     * bottom bars rather than onto this view's measured height.
     */
    public boolean addEditTagView(String title, float x, float y, boolean isRight, int styleIndex, int colorIndex) {
        if (title == null || title.equals("")) {
            return false;
        }
        RandomDragEditTagView tagView = new RandomDragEditTagView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (isHaveGone) {
            if (!(y < cutYTop) && !(y > cutYBottom)) {
                addView(tagView, params);
            }
        } else {
            addView(tagView, params);
        }
        final int index = getChildCount() - 1;
        float tagViewYLimit ;
        int statusBarHeight = ScreenUtils.getStatusBarHeight(FeedApp.mContext);
        // Usable height is the screen height minus 54dp and 72dp bars; the full-screen variant
        // also subtracts the status bar.
        float allCanHeight = ScreenUtils.getScreenHeight(FeedApp.mContext) - DisplayUtil.dp2px(54) - DisplayUtil.dp2px(72) - statusBarHeight;
        float canHeight = ScreenUtils.getScreenHeight(FeedApp.mContext) - DisplayUtil.dp2px(54) - DisplayUtil.dp2px(72);
        if (!ScreenUtils.isAllScreenDevice(FeedApp.mContext)) {
            tagViewYLimit = canHeight;
        } else {
            tagViewYLimit = allCanHeight;
        }
        // y is scaled by the stored height, not getHeight().
        float countHeight = this.height * y;
        // 靠近底部时上移此标签的距离
        float moreDistance = DisplayUtil.dp2px(14);
        // Centres the reference height inside the usable height, then offsets by y; e.g. usable
        // 1800, height 1200, y 0.5 gives 300 + 600 = 900.
        float realHeight = (tagViewYLimit - this.height) / 2f + countHeight;
        // Tags in the bottom tenth are lifted by 14dp; e.g. y 0.95 with the numbers above gives
        // 300 + 1140 = 1440, minus 14dp in pixels.
        if (y > 0.9) {
            realHeight = realHeight - moreDistance;
        }
        // x is scaled by the stored width, unlike addTagView, which uses getWidth().
        tagView.initTagView(title, (x * width), realHeight, isRight, index, styleIndex, colorIndex);
        tagView.setMaxHeightWidth(height, width);
        // The lambda captures the index fixed at creation, so the listener receives the tag's
        // original child position.
        tagView.setOnClickResetTagListener(() -> {
            if (mClickTagItemListener != null) {
                mClickTagItemListener.onClickTagItem(index);
            }
        });
        // Each drag callback is forwarded with the captured index, except onDelete, which carries
        // none.
        tagView.setOnRandomDragListener(new RandomDragEditTagView.OnRandomDragListener() {
            @Override
            public void onStartDrag() {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onStartDrag(index);
                }
            }

            @Override
            public void onStopDrag() {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onStopDrag(index);
                }
            }

            @Override
            public void onChangeDeleteUI(boolean isHide) {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onChangeDeleteUI(isHide, index);
                }
            }

            @Override
            public void onDelete() {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onDelete();
                }
            }
        });
        tagView.setDragView(true);
        return true;
    }

    /**
     * Always adds the tag, with no empty-title check and no visibility band, scales x and y by the
     * measured size, and returns the view so the caller can configure it further; setDragView is
     * not called here.
     */
    public RandomDragEditTagView createTagView(String title, float x, float y, boolean isRight, int styleIndex, int colorIndex) {
        RandomDragEditTagView tagView = new RandomDragEditTagView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(tagView, params);
        final int index = getChildCount() - 1;
        tagView.initTagView(title, (x * getWidth()), y * getHeight(), isRight, index, styleIndex, colorIndex);
        tagView.setMaxHeightWidth(height, width);
        tagView.setOnRandomDragListener(new RandomDragEditTagView.OnRandomDragListener() {
            @Override
            public void onStartDrag() {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onStartDrag(index);
                }
            }

            @Override
            public void onStopDrag() {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onStopDrag(index);
                }
            }

            @Override
            public void onChangeDeleteUI(boolean isHide) {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onChangeDeleteUI(isHide, index);
                }
            }

            @Override
            public void onDelete() {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onDelete();
                }
            }
        });
        return tagView;
    }

    /**
     * Same steps as createTagView.
     */
    public RandomDragEditTagView createTextTagView(String title, float x, float y, boolean isRight, int styleIndex, int colorIndex) {
        RandomDragEditTagView tagView = new RandomDragEditTagView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(tagView, params);
        final int index = getChildCount() - 1;
        tagView.initTagView(title, (x * getWidth()), y * getHeight(), isRight, index, styleIndex, colorIndex);
        tagView.setMaxHeightWidth(height, width);
        tagView.setOnRandomDragListener(new RandomDragEditTagView.OnRandomDragListener() {
            @Override
            public void onStartDrag() {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onStartDrag(index);
                }
            }

            @Override
            public void onStopDrag() {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onStopDrag(index);
                }
            }

            @Override
            public void onChangeDeleteUI(boolean isHide) {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onChangeDeleteUI(isHide, index);
                }
            }

            @Override
            public void onDelete() {
                if (mClickTagItemListener != null) {
                    mClickTagItemListener.onDelete();
                }
            }
        });
        return tagView;
    }

    /**
     * index is a child position as reported to the listener; the child must be a
     * RandomDragEditTagView for the cast to succeed.
     */
    public void editTagView(String title, int index) {
        getChildCount();
        RandomDragEditTagView tagView = (RandomDragEditTagView) getChildAt(index);
        tagView.setTagText(title);
    }

    /**
     * Looks up the tag by child position, then lets it reset itself through removeTagView.
     */
    public void resetTagView(int index) {
        getChildCount();
        RandomDragEditTagView tagView = (RandomDragEditTagView) getChildAt(index);
        tagView.removeTagView();
    }

    public RandomDragEditTagLayout(Context context) {
        this(context, null);
    }

    public RandomDragEditTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs for every inflation path.
     */
    public RandomDragEditTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    /**
     * Should be called before adding tags, since each add passes these values on at creation.
     */
    public void setMaxHeightWidth(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public void setClickTagItemListener(OnClickTagItemListener mListener) {
        this.mClickTagItemListener = mListener;
    }

    /**
     * Only affects tags added afterwards; existing children are not filtered again.
     */
    public void setGoneTag(boolean isHaveGone, float cutYTop, float cutYBottom) {
        this.isHaveGone = isHaveGone;
        this.cutYTop = cutYTop;
        this.cutYBottom = cutYBottom;
    }

    /**
     * Index arguments are child positions captured when the tag was created.
     */
    public interface OnClickTagItemListener {
        void onClickTagItem(int index);
        void onChangeDeleteUI(boolean isHide, int index);
        void onStartDrag(int index);
        void onStopDrag(int index);
        void onDelete();
    }


}
