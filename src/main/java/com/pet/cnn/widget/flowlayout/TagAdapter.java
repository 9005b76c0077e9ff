/*
 * Holds the list passed in and reports a null list as zero tags. It builds each tag's view on
 * demand when TagFlowLayout.setAdapter asks for the item at that position.
 */
package com.pet.cnn.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a TagFlowLayout from a list.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The view of one tag, or null for none. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
