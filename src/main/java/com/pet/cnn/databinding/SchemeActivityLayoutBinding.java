/*
 * Abstract holder for scheme_activity_layout, which exposes no views beyond the root. The inflate
 * and bind overloads pass this layout's id to the data-binding library, which builds the concrete
 * subclass. The forms without a component fill in DataBindingUtil's default.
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
 * Holds the views of scheme_activity_layout. Each final field is set once in the constructor.
 */
public abstract class SchemeActivityLayoutBinding extends ViewDataBinding {
    /**
     * There are no view fields to set, so only the root and the local field count reach the base.
     */
    protected SchemeActivityLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static SchemeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the given parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SchemeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and root non-null, the inflated root is added to root.
        return ViewDataBinding.<SchemeActivityLayoutBinding>inflateInternal(inflater, R.layout.scheme_activity_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SchemeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SchemeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates standalone, with no parent and nothing attached.
        return ViewDataBinding.<SchemeActivityLayoutBinding>inflateInternal(inflater, R.layout.scheme_activity_layout, null, false, component);
    }
    public static SchemeActivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SchemeActivityLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library picks the binding class for this layout id, and the result is cast to this
        // type.
        return (SchemeActivityLayoutBinding)bind(component, view, R.layout.scheme_activity_layout);
    }
}
