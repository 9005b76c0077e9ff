/*
 * Exposes the two views of the fragment_preview_image layout, a ViewPager3 and a TextView, and
 * provides static inflate and bind factories for that layout. Each factory goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_preview_image.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(), and the object
 * returned is a FragmentPreviewImageBindingImpl.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pet.cnn.widget.viewpager.view.ViewPager3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_preview_image. Each final field is set once in the constructor.
 */
public abstract class FragmentPreviewImageBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager3 previewAlbumPager;
    @NonNull
    public final TextView previewImageNum;
    /**
     * Arguments are taken in field-name order. FragmentPreviewImageBindingImpl passes slot 1 as
     * the pager and slot 2 as the number text.
     */
    protected FragmentPreviewImageBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ViewPager3 previewAlbumPager,
        TextView previewImageNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewAlbumPager = previewAlbumPager;
        this.previewImageNum = previewImageNum;
    }
    @NonNull
    public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the returned root view
        // still has to be added by the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPreviewImageBinding>inflateInternal(inflater, R.layout.fragment_preview_image, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view is detached and carries no layout parameters
        // from a parent.
        return ViewDataBinding.<FragmentPreviewImageBinding>inflateInternal(inflater, R.layout.fragment_preview_image, null, false, component);
    }
    public static FragmentPreviewImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPreviewImageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_preview_image.
        return (FragmentPreviewImageBinding)bind(component, view, R.layout.fragment_preview_image);
    }
}
