/*
 * Lays every view of a ListAdapter into one LinearLayout inside a horizontal scroll view. The
 * whole row is rebuilt whenever the adapter reports a change. On each scroll, the view finds the
 * first child whose right edge lies past the scroll offset and reports the offset and that index
 * to the callback.
 */
package com.pet.cnn.ui.camera.base.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of an adapter's views that scrolls sideways and reports how far it has scrolled.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private OnScrollCallBack onScrollCallBack;
    /**
     * Rebuilds all children from scratch on each change. It passes null as the convert view, so no
     * view is reused.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            row.removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                row.addView(adapter.getView(i, null, row));
            }
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        // The row wraps its content in width, so it can grow wider than this view and be scrolled.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its later changes from rebuilding the row for the
        // new one.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // Builds the row once right away, because registering an observer alone does not fire a
        // change.
        observer.onChanged();
    }

    public void setOnScrollCallBack(OnScrollCallBack onScrollCallBack) {
        this.onScrollCallBack = onScrollCallBack;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollCallBack != null) {
            int first = 0;
            // Skips children that end at or before the offset l. For example, with three 100 px
            // children and l = 150, child 0 ends at 100 and is skipped, and child 1 ends at 200,
            // so first is 1. The count minus one bound keeps first a valid index, and first stays
            // 0 when the row is empty.
            while (first < row.getChildCount() - 1 && row.getChildAt(first).getRight() <= l) {
                first++;
            }
            onScrollCallBack.onScrollDistance((long) l, first);
        }
    }

    public interface OnScrollCallBack {
        void onScrollDistance(Long scrollDistance, int firstVisibleItem);
    }
}
