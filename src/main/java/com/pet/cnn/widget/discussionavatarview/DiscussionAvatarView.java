/*
 * Shows one Glide-loaded circular image per avatar string as a horizontal strip of equal squares,
 * each side taken from the height the parent gives. initDatas rebuilds the children, onMeasure
 * sizes them and the strip, and onLayout places each square two thirds of a side after the one
 * before.
 */
package com.pet.cnn.widget.discussionavatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;

import java.util.ArrayList;

/**
 * A row of round avatars, each as high as the view and overlapping the one before by a third.
 */
public class DiscussionAvatarView extends ViewGroup {

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all avatars each time; a null list leaves the view empty, and a load that fails
     * shows the default head.
     */
    public void initDatas(ArrayList<String> avatars) {
        removeAllViews();
        if (avatars == null) return;
        for (String avatar : avatars) {
            ImageView imageView = new ImageView(getContext());
            addView(imageView);
            Glide.with(this).load(avatar).apply(RequestOptions.circleCropTransform())
                    .placeholder(R.mipmap.default_user_head).error(R.mipmap.default_user_head).into(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int count = getChildCount();
        // Width is one full side plus two thirds of a side for each extra avatar; e.g. height 30
        // with 3 avatars gives 30 + 2*30*2/3 = 70.
        setMeasuredDimension(count == 0 ? 0 : size + (count - 1) * size * 2 / 3, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Later children draw on top, so each avatar covers the right third of the one before.
            int left = i * size * 2 / 3;
            child.layout(left, 0, left + size, size);
        }
    }
}
