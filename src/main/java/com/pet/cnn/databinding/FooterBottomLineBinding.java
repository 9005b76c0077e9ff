/*
 * Gives typed access to the single footerLine view of the footer_bottom_line layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * wrap a tree already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies footerLine through the
 * protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of footer_bottom_line. Each final field is set once in the constructor.
 */
public abstract class FooterBottomLineBinding extends ViewDataBinding {
    @NonNull
    public final View footerLine;
    /**
     * footerLine is typed as a plain View, so callers get only View methods on it.
     */
    protected FooterBottomLineBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        View footerLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLine = footerLine;
    }
    @NonNull
    public static FooterBottomLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterBottomLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, a non-null root only
        // supplies layout parameters.
        return ViewDataBinding.<FooterBottomLineBinding>inflateInternal(inflater, R.layout.footer_bottom_line, root, attachToRoot, component);
    }
    @NonNull
    public static FooterBottomLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterBottomLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FooterBottomLineBinding>inflateInternal(inflater, R.layout.footer_bottom_line, null, false, component);
    }
    public static FooterBottomLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FooterBottomLineBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FooterBottomLineBinding)bind(component, view, R.layout.footer_bottom_line);
    }
}
