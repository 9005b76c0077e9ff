/*
 * Receives from NineGridImageLayout the tapped picture's URL, the row's whole list and the tapped
 * ImageView, whose transition name identifies it.
 */
package com.pet.cnn.widget.nine;

import android.widget.ImageView;

import com.pet.cnn.ui.circle.home.ImgsBean;

import java.util.List;

/**
 * A tap on picture position of the list row itemPosition.
 */
public interface OnItemPictureClickListener {

    void onItemPictureClick(int itemPosition, int position, String url, List<ImgsBean> urlList, ImageView imageView);
}
