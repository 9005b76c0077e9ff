package com.pet.cnn.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pet.cnn.base.FeedApp;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.ScreenUtils;

/**
 * Tag layout that supports adding/removing/editing draggable tag views
 */
public class RandomDragTagLayout extends FrameLayout {
    public OnDragTagItemListener mDragTagItemListener;
    public OnClickTagItemListener mClickTagItemListener;
    private int height; // maximum tag view height
    private int width; // maximum tag view width
    private boolean isHaveGone = false; // whether part of the range is excluded
    private float cutYTop;
    private float cutYBottom;

    public RandomDragTagLayout(Context context) {
        this(context, null);
    }

    public RandomDragTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomDragTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }



    /**
     * Add a tag view.
     *
     * @param tag  tag text.
     * @param left tag view relative x coordinate.
     * @param top  tag view relative y coordinate.
     */
    public boolean addTagView(String tag, float left, float top,boolean isItemReviewing,int resourceId,int itemId) {
        if (tag != null && !tag.equals("")) {
            RandomDragTagView itemView = new RandomDragTagView(getContext());
            // The range check uses the relative top before scaling and is inclusive: top equal to
            // cutYTop or cutYBottom is still attached.
            if (isHaveGone) {
                // only attach the view when the y coordinate lies inside the allowed range
                if (!(top < cutYTop || top > cutYBottom))
                    addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            } else
                addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // The index is this child's position when it was added and is fixed inside the
            // listeners below, so callbacks keep reporting it even if children before it are later
            // removed.
            int index = getChildCount() - 1;
            // left and top are fractions of this layout's size, so before layout (size 0) the tag
            // lands at 0,0.
            itemView.initTagView(tag, left * getWidth(), top * getHeight(), isItemReviewing, index, resourceId, itemId);

            // height and width stay 0 unless setMaxHeightWidth was called before adding tags.
            itemView.setMaxHeightWidth(height, width);
            // Display tags cannot be dragged; only addEditTagView enables dragging.
            itemView.setDragView(false);
            itemView.setOnClickListener(view -> {
                if (mClickTagItemListener != null)
                    mClickTagItemListener.onClickTagItem(index);
            });
            return true;
        }
        return false;
    }

    public boolean addNoteTagView(TagModel tagModel, float ratioLeft, float tagX, boolean isItemReviewing,int resourceId,int itemId) {
        if (tagModel.title != null && !tagModel.title.equals("")) {
            RandomDragTagView itemView = new RandomDragTagView(getContext());
            addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            int index = getChildCount() - 1;
            // The x ratio is passed through unscaled, while the model's relative y is scaled by
            // the layout height.
            itemView.initNoteTagView(tagModel, ratioLeft, tagModel.y*getHeight(), isItemReviewing, index, tagX, resourceId, itemId);

            itemView.setMaxHeightWidth(height, width);
            itemView.setDragView(false);
            itemView.setOnClickListener(view -> {
                if (mClickTagItemListener != null)
                    mClickTagItemListener.onClickTagItem(index);
            });
            return true;
        }
        return false;
    }


    /**
     * Add an editable tag view.
     *
     * @param tag  tag text.
     * @param left tag view relative x coordinate.
     * @param top  tag view relative y coordinate.
     */
    public boolean addEditTagView(String tag, float left, float top,boolean isItemReviewing,int resourceId,int itemId) {
        if (tag != null && !tag.equals("")) {
            RandomDragTagView itemView = new RandomDragTagView(getContext());
            if (isHaveGone) {
                // only attach the view when the y coordinate lies inside the allowed range
                if (!(top < cutYTop || top > cutYBottom))
                    addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            } else
                addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            int index = getChildCount() - 1;
            float screenFullWidth = ScreenUtils.getScreenWidth(FeedApp.mContext);
            float screenFullHeight = ScreenUtils.getScreenHeight(FeedApp.mContext) ;
            float toolBarHeight = DisplayUtil.dp2px(54);
            float discriptionHeight= DisplayUtil.dp2px(72);
            float statusBarHeight = ScreenUtils.getStatusBarHeight(FeedApp.mContext);
            float correctionValue = 0;

            float marginLeft = screenFullWidth-width;
            // This centres a content box of height `height` in the screen height left after the
            // 54dp toolbar, the 72dp description and the status bar.
            float marginTop = (screenFullHeight-toolBarHeight-discriptionHeight-statusBarHeight-height)/2;
            // On devices where isAllScreenDevice is false, the status bar height is not
            // subtracted.
            if(!ScreenUtils.isAllScreenDevice(FeedApp.mContext)){
                marginTop = (screenFullHeight-toolBarHeight-discriptionHeight-height)/2;
            }
            // For example, screen 1080 and width 360 give marginLeft 720 and an offset of
            // 720 / 2 = 360, so left 0.5 maps to 180 + 360 = 540.
            float convertLeft = left*width + (marginLeft!=0? marginLeft/2 :0);
            float convertTop = top*height + marginTop;
            // Tags in the bottom tenth are lifted by 14dp.
            if(top>0.9)
                correctionValue = DisplayUtil.dp2px(14);
            itemView.initTagView(tag, convertLeft,  convertTop-correctionValue, isItemReviewing, index,resourceId,itemId);
            itemView.setMaxHeightWidth(height, width);
            // A reset click is reported through the drag listener's onClickTagItem, not through
            // mClickTagItemListener.
            itemView.setOnClickResetTagListener(() -> {
                if (mDragTagItemListener != null)
                    mDragTagItemListener.onClickTagItem(index);
            });
            itemView.setOnRandomDragListener(new RandomDragTagView.OnRandomDragListener() {

                @Override
                public void onStartDrag() {
                    if (mDragTagItemListener != null)
                        mDragTagItemListener.onStartDrag(index);
                }

                @Override
                public void onStopDrag() {
                    if (mDragTagItemListener != null)
                        mDragTagItemListener.onStopDrag(index);
                }

                @Override
                public void onChangeDeleteUI(boolean isDelete) {
                    if (mDragTagItemListener != null)
                        mDragTagItemListener.onChangeDeleteUI(isDelete, index);
                }

                @Override
                public void onDelete() {
                    // Delete carries no index, unlike the other callbacks.
                    if (mDragTagItemListener != null)
                        mDragTagItemListener.onDelete();
                }
            });

            itemView.setDragView(true);
            return true;
        }
        return false;
    }

    /**
     * Create a tag view with empty text.
     *
     * @param left the relative x coordinate of tag view.
     * @param top the relative y coordinate of tag view.
     * @return tag view
     */
    public RandomDragTagView createTagView(float left, float top,boolean isItemReviewing,int resourceId,int itemId) {
        // This has no text check and no gone-range check, so a view is always added, and it gets
        // no click listener.
        RandomDragTagView itemView = new RandomDragTagView(getContext());
        addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int index = getChildCount() - 1;
        itemView.initTagView("", left * getWidth(), top * getHeight(), isItemReviewing, index, resourceId,itemId);
        itemView.setMaxHeightWidth(height, width);

        itemView.setOnRandomDragListener(new RandomDragTagView.OnRandomDragListener() {

            @Override
            public void onStartDrag() {
                if (mDragTagItemListener != null)
                    mDragTagItemListener.onStartDrag(index);
            }

            @Override
            public void onStopDrag() {
                if (mDragTagItemListener != null)
                    mDragTagItemListener.onStopDrag(index);
            }

            @Override
            public void onChangeDeleteUI(boolean isDelete) {
                if (mDragTagItemListener != null)
                    mDragTagItemListener.onChangeDeleteUI(isDelete, index);
            }

            @Override
            public void onDelete() {
                if (mDragTagItemListener != null)
                    mDragTagItemListener.onDelete();

            }
        });
        return itemView;
    }

    /**
     * Edit tag view.
     *
     * @param tag          tag text.
     * @param tagViewIndex tagView index.
     */
    public void editTagView(String tag, int tagViewIndex) {
        int count = getChildCount();
        // A bad index makes getChildAt return null and the next line throw; the child must also be
        // a RandomDragTagView or the cast fails.
        RandomDragTagView itemView = (RandomDragTagView) getChildAt(tagViewIndex);
        itemView.setTagText(tag);
    }

    /**
     * Reset a tag view.
     *
     * @param tagViewIndex tagView index.
     */
    public void resetTagView(int tagViewIndex) {
        int count = getChildCount();
        // The same index rules as editTagView apply here.
        RandomDragTagView itemView = (RandomDragTagView) getChildAt(tagViewIndex);
        itemView.removeTagView();
    }

    /**
     * Set maximum height and width of tag views.
     *
     * @param height maximum height of tag view
     * @param width  maximum width of tag view.
     */
    public void setMaxHeightWidth(int height, int width) {
        this.height = height;
        this.width = width;
    }

    /**
     * Every index passed here is the child position captured when the tag was created.
     */
    public interface OnDragTagItemListener {
        void onStartDrag(int index);

        void onStopDrag(int index);

        void onChangeDeleteUI(boolean isDelete, int index);

        void onDelete();

        void onClickTagItem(int index);
    }

    public void setDragTagItemListener(OnDragTagItemListener mDragTagItemListener) {
        this.mDragTagItemListener = mDragTagItemListener;
    }

    public interface OnClickTagItemListener {
        void onClickTagItem(int index);
    }

    public void setClickTagItemListener(OnClickTagItemListener mClickTagItemListener) {
        this.mClickTagItemListener = mClickTagItemListener;
    }

    /**
     * Set whether a part of the screen is consumed, and hope not to be selected. Only y coordinates are checked.
     *
     * @param isHave   whether part of the screen is consumed.
     * @param gonetop       if consumed, the lower limit of the y-coordinates of the screen.
     * @param goneBottom    if consumed, the upper limit of the y-coordinates of the screen.
     */
    public void setGoneTag(boolean isHave, float gonetop, float goneBottom) {
        // When isHave is true, later add calls attach a tag only if its relative top lies within
        // [gonetop, goneBottom].
        isHaveGone = isHave;
        cutYTop = gonetop;
        cutYBottom = goneBottom;
    }
}
