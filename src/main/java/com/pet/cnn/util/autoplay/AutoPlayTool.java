package com.pet.cnn.util.autoplay;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表停止滚动时激活第一个可见比例不低于 visiblePercent 的 AutoPlayItem；
 * 滚动中激活项的可见比例低于它时取消激活。mode 为 1 时同时只激活一项。
 */
public class AutoPlayTool {

    private final int visiblePercent;
    private final int mode;
    private AutoPlayItem activeItem;

    public AutoPlayTool(int visiblePercent, int mode) {
        this.visiblePercent = visiblePercent;
        this.mode = mode;
    }

    public void onActiveWhenNoScrolling(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof AutoPlayItem) {
                AutoPlayItem item = (AutoPlayItem) holder;
                if (getVisiblePercent(item.getAutoplayView()) >= visiblePercent) {
                    if (item != activeItem) {
                        if (activeItem != null && mode == 1) {
                            activeItem.deactivate();
                        }
                        activeItem = item;
                        item.setActive();
                    }
                    return;
                }
            }
        }
    }

    public void onScrolledAndDeactivate() {
        if (activeItem != null && getVisiblePercent(activeItem.getAutoplayView()) < visiblePercent) {
            activeItem.deactivate();
            activeItem = null;
        }
    }

    private static int getVisiblePercent(View view) {
        Rect rect = new Rect();
        if (view == null || view.getHeight() == 0 || !view.getLocalVisibleRect(rect)) {
            return 0;
        }
        return rect.height() * 100 / view.getHeight();
    }
}
