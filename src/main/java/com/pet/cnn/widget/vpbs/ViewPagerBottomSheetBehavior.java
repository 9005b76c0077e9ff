/*
 * A BottomSheetBehavior subclass whose only addition is a typed lookup: from returns the behaviour
 * attached to a view's CoordinatorLayout params. BottomSheetUtils and ViewPagerBottomSheetDialog
 * both depend on this exact type.
 */
package com.pet.cnn.widget.vpbs;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet behaviour of a ViewPagerBottomSheetDialog; BottomSheetUtils keeps it
 * scrolling the pager's current page.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ViewPagerBottomSheetBehavior() {
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Throws unless the view's params are CoordinatorLayout params holding a behaviour of this
        // type, so the cast below never sees another behaviour class.
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not a ViewPagerBottomSheetBehavior's sheet");
        }
        return (ViewPagerBottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }
}
