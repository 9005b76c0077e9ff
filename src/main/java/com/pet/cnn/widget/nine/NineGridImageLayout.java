/*
 * setUrlList makes an ImageView for each of the first nine pictures, names it from the row
 * position, loads it with Glide over a placeholder colour, and wires its click to the listener.
 * onMeasure and onLayout then size and place the views. setItemPosition must be called before
 * setUrlList for the names to match, whereas clicks read the row position at the moment they
 * happen.
 */
package com.pet.cnn.widget.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's pictures: one alone at two thirds of the width in its own proportions, more in rows
 * of three squares, nine at most. Each picture is tagged and named for its transition with
 * NineUtils.getNameByPosition, and a tap is told to the listener.
 */
public class NineGridImageLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final int mSpacing;
    private List<ImgsBean> mUrlList = new ArrayList<>();
    private OnItemPictureClickListener mListener;
    private int mItemPosition;
    private int mStartColor;

    public NineGridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap between cells is 4 dp in pixels; e.g. 12 px at density 3.
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setListener(OnItemPictureClickListener listener) {
        mListener = listener;
    }

    public void setItemPosition(int itemPosition) {
        mItemPosition = itemPosition;
    }

    /** The index in ColorUtils.colorList of the colour shown while pictures load. */
    public void setStartColor(int startColor) {
        mStartColor = startColor;
    }

    public void setUrlList(List<ImgsBean> urlList) {
        // The whole list is kept and passed to the listener, so it may hold more than the nine
        // pictures shown.
        mUrlList = urlList == null ? new ArrayList<>() : urlList;
        removeAllViews();
        int count = Math.min(mUrlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String name = NineUtils.getNameByPosition(mItemPosition, i);
            imageView.setTag(name);
            imageView.setTransitionName(name);
            final int position = i;
            final String url = mUrlList.get(i).url;
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemPictureClick(mItemPosition, position, url, mUrlList, imageView);
                }
            });
            addView(imageView);
            // Every picture in the row shares one colour, chosen by wrapping the start index
            // around the colour list; e.g. start 7 with 5 colours picks index 2.
            int color = ColorUtils.colorList.get(mStartColor % ColorUtils.colorList.size());
            Glide.with(this).load(url).placeholder(color).error(color).into(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        if (count == 1) {
            ImgsBean bean = mUrlList.get(0);
            int childWidth = width * 2 / 3;
            // Height follows the thumbnail's proportions but never exceeds the full width, and
            // missing sizes give a square; e.g. at width 900 the child is 600 wide, and a 400x800
            // thumb gives 1200, which is capped to 900.
            int childHeight = bean.thumbWidth > 0 && bean.thumbHeight > 0
                    ? Math.min(childWidth * bean.thumbHeight / bean.thumbWidth, width) : childWidth;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, childHeight);
            return;
        }
        // Three equal cells with two gaps; e.g. width 1000 and spacing 12 give (1000 - 24) / 3 =
        // 325.
        int cell = (width - mSpacing * (COLUMNS - 1)) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rows are rounded up, so 4 pictures take 2 rows and a height of 2*325 + 12 = 662.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, rows * cell + (rows - 1) * mSpacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int step = child.getMeasuredWidth() + mSpacing;
            // Column and row come from the index; a single picture has both at zero, so it sits at
            // the top left.
            int left = i % COLUMNS * step, top = i / COLUMNS * (child.getMeasuredHeight() + mSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
