/*
 * Thin access to the system clipboard: fetch the manager, put plain text in it, read the current
 * clip.
 */
package com.pet.cnn.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.pet.cnn.base.FeedApp;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    public static ClipboardManager getInstance(Context context) {
        // Despite the name, the service is looked up again from the given context on every call.
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void setClipboard(ClipboardManager manager, String text) {
        // The clip gets no label, only the text.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * 剪贴板当前内容，没有时为 null
     */
    public static ClipData getClipboard() {
        ClipboardManager manager = getInstance(FeedApp.mContext);
        // Uses the application context held in FeedApp, so it can be called without an Activity.
        return manager.hasPrimaryClip() ? manager.getPrimaryClip() : null;
    }
}
