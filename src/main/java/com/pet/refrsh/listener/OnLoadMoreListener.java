/*
 * Callback interface that a refresh layout calls, passing itself, when the user pulls up to load
 * more.
 */
package com.pet.refrsh.listener;

import androidx.annotation.NonNull;

import com.pet.refrsh.api.RefreshLayout;

/**
 * Told when the user pulls the end of the content up past the footer.
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
