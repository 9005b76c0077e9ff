/*
 * Wraps Glide in two steps. loadImage builds a request for a path or a resource id and stores it.
 * into then starts that request against an ImageView and passes the result to an
 * AbstractImageLoaderTarget. loadImage must come before into, because into uses the stored
 * request. Each instance holds one request, and each loadImage replaces it. Failures and clears
 * are ignored, so the target hears only of a success.
 */
package com.pet.cnn.ui.camera.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image (a file path or a resource) with Glide into an ImageView through a target.
 */
public class ImageLoaderImpl {
    /**
     * Set by apply and read by into; it is null until loadImage has run.
     */
    private RequestBuilder<Drawable> request;

    public ImageLoaderImpl loadImage(Context context, String path, ImageLoaderOptions options) {
        return apply(Glide.with(context).load(path), options);
    }

    public ImageLoaderImpl loadImage(Context context, int resId, ImageLoaderOptions options) {
        return apply(Glide.with(context).load(resId), options);
    }

    private ImageLoaderImpl apply(RequestBuilder<Drawable> builder, ImageLoaderOptions options) {
        // Each option call returns the builder to carry forward, so the result is reassigned every
        // time.
        builder = builder.skipMemoryCache(options.skipMemoryCache);
        if (options.skipDiskCache) {
            // DiskCacheStrategy.NONE keeps this load out of Glide's disk cache entirely.
            builder = builder.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (options.roundCorner) {
            // Rounds the corners with a radius of 8 pixels on the decoded image.
            builder = builder.transform(new RoundedCorners(8));
        }
        if (options.crossFade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        request = builder;
        return this;
    }

    public void into(ImageView view, AbstractImageLoaderTarget<Drawable> target) {
        // The view only sizes the load here. The image is not set on the view; it is only passed
        // on to the target.
        request.into(new CustomViewTarget<ImageView, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                target.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
