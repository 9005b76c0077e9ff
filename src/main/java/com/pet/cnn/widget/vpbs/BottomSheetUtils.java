/*
 * Connects a ViewPager to the ViewPagerBottomSheetBehavior sheet that contains it. After each page
 * selection and each return to idle, only the page whose left edge equals the pager's scroll
 * position keeps nested scrolling on, and the sheet is laid out again.
 */
package com.pet.cnn.widget.vpbs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public class BottomSheetUtils {

    /**
     * Makes the bottom sheet that holds viewPager scroll with the page on screen: the other
     * pages stop taking part in nested scrolling and the sheet looks for its scrolling child
     * again.
     */
    public static void setupViewPager(ViewPager viewPager) {
        View sheet = findSheet(viewPager);
        // A pager that is not inside such a sheet gets no listener.
        if (sheet == null) return;
        final Runnable update = () -> {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View page = viewPager.getChildAt(i);
                // A page lines up with the viewport only when its left edge equals scrollX, so
                // pages that are mid-scroll or off screen both have nested scrolling turned off.
                page.setNestedScrollingEnabled(page.getLeft() == viewPager.getScrollX());
            }
            sheet.requestLayout();
        };
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Posting runs the update in a later main-thread pass instead of inside the
                // listener call.
                viewPager.post(update);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    viewPager.post(update);
                }
            }
        });
    }

    private static View findSheet(View view) {
        ViewParent parent = view.getParent();
        // Walks up the ancestors until one whose CoordinatorLayout params carry this behaviour;
        // reaching the root ends the search with null.
        while (parent instanceof View) {
            ViewGroup.LayoutParams params = ((View) parent).getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ViewPagerBottomSheetBehavior) {
                return (View) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
