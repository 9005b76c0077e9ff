/*
 * Eagerly created singleton whose one method turns off a RecyclerView's item animations, so
 * adapter updates apply without animation.
 */
package com.pet.cnn.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * RecyclerView的动画工具类
 * <p>
 * 关闭recyclerview 默认的刷新动画
 */
public class RecyclerViewAnimUtil {
    private static final RecyclerViewAnimUtil ourInstance = new RecyclerViewAnimUtil();

    public static RecyclerViewAnimUtil getInstance() {
        return ourInstance;
    }

    private RecyclerViewAnimUtil() {
    }

    /**
     * 关闭默认的刷新动画
     *
     * @param recyclerView
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        // All four durations are set to zero and change animations are turned off. The cast
        // requires the animator to be a SimpleItemAnimator, or a ClassCastException is thrown.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
