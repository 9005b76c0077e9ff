/*
 * Callback interface that a refresh layout calls, passing itself, when a refresh starts by pull or
 * by code.
 */
package com.pet.refrsh.listener;

import androidx.annotation.NonNull;

import com.pet.refrsh.api.RefreshLayout;

/**
 * Told when the user pulls the content down past the header, or when the refresh starts by code.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
