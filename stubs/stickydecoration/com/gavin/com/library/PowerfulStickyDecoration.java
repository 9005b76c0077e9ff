// Stand-in for the StickyDecoration library (com.gavin.com.library): a RecyclerView decoration that
// puts the group's header view above the first item of each group and keeps the current group's
// header pinned at the top, pushed up by the next group's header.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener mGroupListener;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        mGroupListener = groupListener;
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = mGroupListener.getGroupName(position);
        return name != null && !name.equals(mGroupListener.getGroupName(position - 1));
    }

    private View measuredHeader(int position, int width) {
        View header = mGroupListener.getGroupView(position);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            // The header height is the group view's measured height here, where the library uses
            // the fixed height given to its builder's setGroupHeight.
            outRect.top = measuredHeader(position, parent.getWidth()).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (i > 0 && !isFirstInGroup(position))) {
                continue;
            }
            View header = measuredHeader(position, parent.getWidth());
            int height = header.getMeasuredHeight();
            float top = child.getTop() - height;
            if (i == 0) {
                // The top item's group header stays pinned until the next group's header pushes it up.
                top = Math.max(0, top);
                if (childCount > 1) {
                    View next = parent.getChildAt(1);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && isFirstInGroup(nextPosition)) {
                        top = Math.min(top, next.getTop() - 2 * height);
                    }
                }
            }
            canvas.save();
            canvas.translate(0, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * This builder takes only the listener, while the library's builder also sets the group
     * height, the background and view caching.
     */
    public static class Builder {

        private final PowerGroupListener mGroupListener;

        private Builder(PowerGroupListener groupListener) {
            mGroupListener = groupListener;
        }

        public static Builder init(PowerGroupListener groupListener) {
            return new Builder(groupListener);
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(mGroupListener);
        }
    }
}
