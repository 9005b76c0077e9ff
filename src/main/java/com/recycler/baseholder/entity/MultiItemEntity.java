/*
 * Supplies the view type that BaseMultiItemQuickAdapter maps to a registered layout.
 */
package com.recycler.baseholder.entity;

/**
 * An item of a {@link com.recycler.baseholder.BaseMultiItemQuickAdapter}: its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
