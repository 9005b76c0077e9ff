/*
 * Glide bitmap target that draws the loaded banner background picture straight into an image view
 * for ShoppingFragment's banner background pages.
 */
package com.pet.cnn.ui.main.shopping;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

class BannerImageTarget extends BitmapImageViewTarget {

    final ImageView imageView;
    final ShoppingFragment shoppingFragment;

    BannerImageTarget(ShoppingFragment fragment, ImageView imageView, ImageView target) {
        super(imageView);
        this.shoppingFragment = fragment;
        this.imageView = target;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Draws into the third constructor argument and ignores the transition.
        imageView.setImageBitmap(resource);
    }
}
