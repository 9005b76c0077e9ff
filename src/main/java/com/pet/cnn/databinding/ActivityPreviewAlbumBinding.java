/*
 * Exposes the six views of activity_preview_album as final typed fields and offers inflate and
 * bind factories that all resolve to R.layout.activity_preview_album. The non-deprecated overloads
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. The subclass fills the fields once through the
 * protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_preview_album. Each final field is set once in the constructor.
 */
public abstract class ActivityPreviewAlbumBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final ImageView previewExit;
    @NonNull
    public final TextView previewNum;
    @NonNull
    public final RelativeLayout previewRelative;
    @NonNull
    public final TextView previewSelector;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View previewSelectorView;
    protected ActivityPreviewAlbumBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout previewContainer,
        ImageView previewExit,
        TextView previewNum,
        RelativeLayout previewRelative,
        TextView previewSelector,
        View previewSelectorView) {
        // The subclass passes 0 for _localFieldCount, since this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewContainer = previewContainer;
        this.previewExit = previewExit;
        this.previewNum = previewNum;
        this.previewRelative = previewRelative;
        this.previewSelector = previewSelector;
        this.previewSelectorView = previewSelectorView;
    }
    @NonNull
    public static ActivityPreviewAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params when given; attachToRoot decides whether the inflated tree
        // is also added to it.
        return ViewDataBinding.<ActivityPreviewAlbumBinding>inflateInternal(inflater, R.layout.activity_preview_album, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPreviewAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached and the caller
        // must add it.
        return ViewDataBinding.<ActivityPreviewAlbumBinding>inflateInternal(inflater, R.layout.activity_preview_album, null, false, component);
    }
    public static ActivityPreviewAlbumBinding bind(@NonNull View view) {
        // Uses whatever component DataBindingUtil holds as its default, which may be null; the
        // parameter accepts null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPreviewAlbumBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_preview_album.
        return (ActivityPreviewAlbumBinding)bind(component, view, R.layout.activity_preview_album);
    }
}
