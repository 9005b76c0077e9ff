/*
 * Exposes four views of the fragment_preview_image_page layout: a number TextView, a ViewPager3, a
 * RelativeLayout and a plain View. It provides static factories that inflate that layout or bind
 * to an existing view. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_preview_image_page, and all bind overloads reach ViewDataBinding.bind with the
 * same id. DataBindingUtil.getDefaultComponent() fills in when no component is given, and the
 * returned object is a FragmentPreviewImagePageBindingImpl.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.pet.cnn.widget.viewpager.view.ViewPager3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_preview_image_page. Each final field is set once in the constructor.
 */
public abstract class FragmentPreviewImagePageBinding extends ViewDataBinding {
    @NonNull
    public final TextView previewImageNum;
    @NonNull
    public final ViewPager3 previewImagePager;
    @NonNull
    public final RelativeLayout previewImageRelative;
    @NonNull
    public final View previewRelativeView;
    /**
     * Parameters come in field-name order. FragmentPreviewImagePageBindingImpl therefore passes
     * bindings[4] first for previewImageNum, then bindings[1], bindings[3] and bindings[2].
     */
    protected FragmentPreviewImagePageBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView previewImageNum,
        ViewPager3 previewImagePager,
        RelativeLayout previewImageRelative,
        View previewRelativeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImageNum = previewImageNum;
        this.previewImagePager = previewImagePager;
        this.previewImageRelative = previewImageRelative;
        this.previewRelativeView = previewRelativeView;
    }
    @NonNull
    public static FragmentPreviewImagePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewImagePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPreviewImagePageBinding>inflateInternal(inflater, R.layout.fragment_preview_image_page, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPreviewImagePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewImagePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false leave the root view detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentPreviewImagePageBinding>inflateInternal(inflater, R.layout.fragment_preview_image_page, null, false, component);
    }
    public static FragmentPreviewImagePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPreviewImagePageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_preview_image_page.
        return (FragmentPreviewImagePageBinding)bind(component, view, R.layout.fragment_preview_image_page);
    }
}
