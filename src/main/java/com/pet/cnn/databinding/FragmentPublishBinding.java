/*
 * Exposes the fragment_publish layout as three fields: the binding of the included no-data layout,
 * a RecyclerView and a SmartRefreshLayout. Static factories inflate that layout or attach to an
 * existing view. Inflate overloads go through ViewDataBinding.inflateInternal and bind overloads
 * through ViewDataBinding.bind, both with R.layout.fragment_publish. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.refrsh.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_publish. Each final field is set once in the constructor.
 */
public abstract class FragmentPublishBinding extends ViewDataBinding {
    /**
     * Typed as NoDataLayoutBinding rather than a view, so the included layout's views are reached
     * through this nested binding.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Arguments follow field-name order: includeNoData, then recycler, then refreshLayout.
     */
    protected FragmentPublishBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        NoDataLayoutBinding includeNoData,
        RecyclerView recycler,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller must add the
        // root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPublishBinding>inflateInternal(inflater, R.layout.fragment_publish, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false leaves the root view detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentPublishBinding>inflateInternal(inflater, R.layout.fragment_publish, null, false, component);
    }
    public static FragmentPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPublishBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_publish.
        return (FragmentPublishBinding)bind(component, view, R.layout.fragment_publish);
    }
}
