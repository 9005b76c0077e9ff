/*
 * Gives typed access to the activity_big_image layout: a PhotoView for the picture and the
 * RelativeLayout that surrounds it. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with the activity_big_image resource, and bind wraps an existing root view. Versions without a
 * component fall back to DataBindingUtil's default component. The returned object is an
 * ActivityBigImageBindingImpl, which looks up both views and passes them to the protected
 * constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_big_image. Each final field is set once in the constructor.
 */
public abstract class ActivityBigImageBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView bigImage;
    @NonNull
    public final RelativeLayout bigImageOut;
    /**
     * Called by a subclass with views already resolved from the inflated tree; the local field
     * count sets how many observed objects the base class tracks.
     */
    protected ActivityBigImageBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        PhotoView bigImage,
        RelativeLayout bigImageOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigImage = bigImage;
        this.bigImageOut = bigImageOut;
    }
    @NonNull
    public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the inflated layout to root and only taking layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBigImageBinding>inflateInternal(inflater, R.layout.activity_big_image, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attachment, the root view comes back detached and without
        // parent layout parameters.
        return ViewDataBinding.<ActivityBigImageBinding>inflateInternal(inflater, R.layout.activity_big_image, null, false, component);
    }
    public static ActivityBigImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBigImageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_big_image layout.
        return (ActivityBigImageBinding)bind(component, view, R.layout.activity_big_image);
    }
}
