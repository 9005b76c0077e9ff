/*
 * Holds typed references to the eight views of activity_preview_album_image, including a
 * ViewPager3 pager and two plain View fields. It supplies inflate and bind factories fixed to
 * R.layout.activity_preview_album_image. Every factory funnels into
 * ViewDataBinding.inflateInternal or bind, and the non-deprecated ones only add
 * DataBindingUtil.getDefaultComponent(). The subclass sets the fields once via the protected
 * constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.pet.cnn.widget.viewpager.view.ViewPager3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_preview_album_image. Each final field is set once in the constructor.
 */
public abstract class ActivityPreviewAlbumImageBinding extends ViewDataBinding {
    /**
     * Typed as the app's ViewPager3, so the layout's pager element must be that type for the
     * subclass cast to succeed.
     */
    @NonNull
    public final ViewPager3 previewAlbumPager;
    @NonNull
    public final ImageView previewExit;
    @NonNull
    public final TextView previewImageNum;
    @NonNull
    public final TextView previewNum;
    @NonNull
    public final RelativeLayout previewRelative;
    /**
     * Declared as a plain View; only View methods are available without a cast.
     */
    @NonNull
    public final View previewRelativeView;
    @NonNull
    public final TextView previewSelector;
    @NonNull
    public final View previewSelectorView;
    protected ActivityPreviewAlbumImageBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ViewPager3 previewAlbumPager,
        ImageView previewExit,
        TextView previewImageNum,
        TextView previewNum,
        RelativeLayout previewRelative,
        View previewRelativeView,
        TextView previewSelector,
        View previewSelectorView) {
        // _localFieldCount is 0 from the subclass because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewAlbumPager = previewAlbumPager;
        this.previewExit = previewExit;
        this.previewImageNum = previewImageNum;
        this.previewNum = previewNum;
        this.previewRelative = previewRelative;
        this.previewRelativeView = previewRelativeView;
        this.previewSelector = previewSelector;
        this.previewSelectorView = previewSelectorView;
    }
    @NonNull
    public static ActivityPreviewAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params when given; attachToRoot decides whether the inflated tree
        // is also added to it.
        return ViewDataBinding.<ActivityPreviewAlbumImageBinding>inflateInternal(inflater, R.layout.activity_preview_album_image, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPreviewAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root itself.
        return ViewDataBinding.<ActivityPreviewAlbumImageBinding>inflateInternal(inflater, R.layout.activity_preview_album_image, null, false, component);
    }
    public static ActivityPreviewAlbumImageBinding bind(@NonNull View view) {
        // The default component may be null if DataBindingUtil was never given one; the parameter
        // accepts null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPreviewAlbumImageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view comes from activity_preview_album_image.
        return (ActivityPreviewAlbumImageBinding)bind(component, view, R.layout.activity_preview_album_image);
    }
}
