/*
 * Registers one scroll listener on the given list, so Glide loads tied to it pause while it moves
 * and resume once it rests; calling it twice adds a second listener.
 */
package com.pet.cnn.widget.comment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Holds back a comment list's image loads while it scrolls and lets them run once it rests.
 */
public class RecyclerViewUtil {

    public void initScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Dragging and settling both count as moving, so a fling stays paused until it
                // stops completely.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(view).resumeRequests();
                } else {
                    Glide.with(view).pauseRequests();
                }
            }
        });
    }
}
