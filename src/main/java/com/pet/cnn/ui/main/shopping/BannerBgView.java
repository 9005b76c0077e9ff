/*
 * Stacks one full-size page per banner, with child index equal to banner position. It then sets
 * alphas from the banner's scroll callbacks so at most two pages are visible at once.
 */
package com.pet.cnn.ui.main.shopping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The background behind the shop banner: one page per banner, made by a PageMaker; as the banner
 * scrolls, the page of the current banner fades into the page of the next.
 */
public class BannerBgView extends FrameLayout {

    /**
     * Called once per banner with a null view, so each page is always built fresh.
     */
    public interface PageMaker {
        View make(Context context, int position, int type, View view);
    }

    public BannerBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pages are only appended; calling this again without clearData leaves the old pages in place
     * and doubles the child count that onPageScrolled wraps over.
     */
    public void setBannerBackBg(int count, int type, PageMaker maker) {
        for (int i = 0; i < count; i++) {
            View page = maker.make(getContext(), i, type, null);
            // Only the first page starts visible, matching the banner's starting position.
            page.setAlpha(i == 0 ? 1f : 0f);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void clearData() {
        removeAllViews();
    }

    public void onPageScrolled(int position, float positionOffset) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The modulo lets an endlessly scrolling banner wrap onto the pages. Example: 3 pages,
        // position 4, offset 0.25 gives current 1 at alpha 0.75 and next 2 at alpha 0.25, with
        // page 0 at 0.
        int current = position % count;
        int next = (current + 1) % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setAlpha(i == current ? 1f - positionOffset : 0f);
        }
        // With a single page next equals current, so that page is only faded by the offset and
        // nothing fades in.
        if (next != current) {
            getChildAt(next).setAlpha(positionOffset);
        }
    }
}
