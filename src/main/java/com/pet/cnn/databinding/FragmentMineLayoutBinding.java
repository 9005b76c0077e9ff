/*
 * Gives typed access to fragment_mine_layout, whose content comes mostly from two included
 * layouts, each exposed as a nested binding, plus a plain View field. inflate and bind go through
 * ViewDataBinding, which builds the concrete class and passes it the views and nested bindings;
 * the component-free overloads use DataBindingUtil's default component.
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
 * Holds the views of fragment_mine_layout. Each final field is set once in the constructor.
 */
public abstract class FragmentMineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FragmentMineIncludeLayoutNewBinding includeMineNew;
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    /**
     * Typed only as View, so code that changes it works through generic View methods.
     */
    @NonNull
    public final View statusView;
    /**
     * The concrete subclass passes 2 as _localFieldCount, one slot per nested binding, so the base
     * class can observe both.
     */
    protected FragmentMineLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FragmentMineIncludeLayoutNewBinding includeMineNew,
        ToolbarFeedLayoutBinding includeToolbar,
        View statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeMineNew = includeMineNew;
        this.includeToolbar = includeToolbar;
        this.statusView = statusView;
    }
    @NonNull
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate calls end here with the layout id fixed; attachToRoot true adds the tree to
        // root immediately, false only borrows its layout parameters.
        return ViewDataBinding.<FragmentMineLayoutBinding>inflateInternal(inflater, R.layout.fragment_mine_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMineLayoutBinding>inflateInternal(inflater, R.layout.fragment_mine_layout, null, false, component);
    }
    public static FragmentMineLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentMineLayoutBinding)bind(component, view, R.layout.fragment_mine_layout);
    }
}
