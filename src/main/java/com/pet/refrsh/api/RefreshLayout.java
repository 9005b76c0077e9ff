/*
 * Declares the two calls a listener uses to end a refresh or a load-more.
 */
package com.pet.refrsh.api;

/**
 * What the refresh and load-more listeners may do with the layout that called them.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();
}
