/*
 * Declares typed access to include_empty_myself: a RelativeLayout and a TextView. The inflate
 * overloads create the view tree, and bind wraps an existing tree. Forms without a component pass
 * DataBindingUtil's default component to the deprecated forms. Those forms call ViewDataBinding
 * with R.layout.include_empty_myself, so the library builds the concrete subclass.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of include_empty_myself. Each final field is set once in the constructor.
 */
public abstract class IncludeEmptyMyselfBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlIncludeEmptyMyself;
    @NonNull
    public final TextView tvAddEmptyView;
    /**
     * Parameters follow alphabetical field order, which subclasses must match when they pass the
     * views they found.
     */
    protected IncludeEmptyMyselfBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RelativeLayout rlIncludeEmptyMyself,
        TextView tvAddEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlIncludeEmptyMyself = rlIncludeEmptyMyself;
        this.tvAddEmptyView = tvAddEmptyView;
    }
    /**
     * With attachToRoot false, root only provides layout parameters and may be null.
     */
    @NonNull
    public static IncludeEmptyMyselfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form. The three-argument overload reaches it with the default component.
     */
    @NonNull
    @Deprecated
    public static IncludeEmptyMyselfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeEmptyMyselfBinding>inflateInternal(inflater, R.layout.include_empty_myself, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no parent layout parameters.
     */
    @NonNull
    public static IncludeEmptyMyselfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and false, so attaching the returned root is left to the caller.
     */
    @NonNull
    @Deprecated
    public static IncludeEmptyMyselfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<IncludeEmptyMyselfBinding>inflateInternal(inflater, R.layout.include_empty_myself, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from include_empty_myself.
     */
    public static IncludeEmptyMyselfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeEmptyMyselfBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if R.layout.include_empty_myself resolves to an
        // IncludeEmptyMyselfBinding subclass.
        return (IncludeEmptyMyselfBinding)bind(component, view, R.layout.include_empty_myself);
    }
}
