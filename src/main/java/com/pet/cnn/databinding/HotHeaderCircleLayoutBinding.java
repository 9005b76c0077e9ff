/*
 * Gives access to hot_header_circle_layout, which exposes no views by field and declares no
 * variables, so callers use only the root view. The inflate overloads build the tree, and bind
 * wraps an existing one. The shorter forms pass DataBindingUtil's default component to the
 * deprecated forms, which call ViewDataBinding with R.layout.hot_header_circle_layout.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of hot_header_circle_layout. Each final field is set once in the constructor.
 */
public abstract class HotHeaderCircleLayoutBinding extends ViewDataBinding {
    /**
     * No view fields exist, so only the component, the root and the observed-slot count go to the
     * base class.
     */
    protected HotHeaderCircleLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * With attachToRoot false, root only supplies layout parameters. root may be null.
     */
    @NonNull
    public static HotHeaderCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form, which the three-argument overload reaches with the default
     * component.
     */
    @NonNull
    @Deprecated
    public static HotHeaderCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HotHeaderCircleLayoutBinding>inflateInternal(inflater, R.layout.hot_header_circle_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, like passing null and false.
     */
    @NonNull
    public static HotHeaderCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The returned root has no parent, so the caller must attach it.
     */
    @NonNull
    @Deprecated
    public static HotHeaderCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<HotHeaderCircleLayoutBinding>inflateInternal(inflater, R.layout.hot_header_circle_layout, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout.
     */
    public static HotHeaderCircleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HotHeaderCircleLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the library mapping this layout id to a HotHeaderCircleLayoutBinding
        // subclass.
        return (HotHeaderCircleLayoutBinding)bind(component, view, R.layout.hot_header_circle_layout);
    }
}
