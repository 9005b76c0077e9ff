/*
 * Fetches cover bitmaps through Glide into a small in-memory cache keyed by id, where
 * getBitmapFromCache looks them up later. It can also start an activity after a short delay on the
 * main thread. A lookup gets a hit only after preloadVideoCover has run and Glide has delivered
 * the bitmap; before that it returns null.
 */
package com.pet.cnn.widget.videoplayer.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a video's cover before its player screen opens, so the screen can show it at once.
 */
public class PreloadUtils {

    /** How long the player screen waits for the cover, in ms. */
    private static final long START_DELAY = 200;

    /**
     * LruCache counts each entry as size 1 by default, so this holds at most 20 bitmaps and evicts
     * the least recently used one first.
     */
    private static final LruCache<String, Bitmap> sCovers = new LruCache<>(20);

    /**
     * Loads the cover at url, at width x height when both are given, and keeps it under id.
     */
    public static void preloadVideoCover(Activity activity, String id, String url, int width, int height) {
        // With no id there is no key to cache under, and with no url there is nothing to load.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(url) || activity.isFinishing()) return;
        // The bitmap is requested at the given size only when both sizes are positive; otherwise
        // the target keeps CustomTarget's default size.
        CustomTarget<Bitmap> target = width > 0 && height > 0 ? new CoverTarget(id, width, height) : new CoverTarget(id);
        Glide.with(activity).asBitmap().load(url).into(target);
    }

    public static Bitmap getBitmapFromCache(String id) {
        return id == null ? null : sCovers.get(id);
    }

    public static void delayStartTikTok(Activity activity, Intent intent) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Checked again when the delay ends, since the activity may have begun finishing in
            // between.
            if (!activity.isFinishing()) activity.startActivity(intent);
        }, START_DELAY);
    }

    private static class CoverTarget extends CustomTarget<Bitmap> {
        private final String id;
        private Bitmap bitmap;

        CoverTarget(String id) {
            this.id = id;
        }

        CoverTarget(String id, int width, int height) {
            super(width, height);
            this.id = id;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            bitmap = resource;
            sCovers.put(id, resource);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // Removes the cached entry only if it is still this target's bitmap, so a newer load
            // for the same id is not dropped when this one is cleared.
            if (bitmap != null && sCovers.get(id) == bitmap) sCovers.remove(id);
            bitmap = null;
        }
    }
}
