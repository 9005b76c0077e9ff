/*
 * Declares typed access to home_recycler_layout: a RecyclerView, a DragViewGroup, an included
 * no_data_layout binding and a SmartRefreshLayout. The inflate overloads build a new view tree,
 * and bind wraps an existing one. Overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated forms. Those forms call ViewDataBinding with
 * R.layout.home_recycler_layout, and the library then picks the concrete class.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.cnn.widget.dragviewgroup.DragViewGroup;
import com.pet.refrsh.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of home_recycler_layout. Each final field is set once in the constructor.
 */
public abstract class HomeRecyclerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView childFollowRecycler;
    @NonNull
    public final DragViewGroup dragBannerView;
    /**
     * This is the child binding of the included no_data_layout, with its own views and pending
     * state.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Subclasses pass views in this alphabetical order by field name. _localFieldCount is how many
     * observed slots the subclass needs.
     */
    protected HomeRecyclerLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RecyclerView childFollowRecycler,
        DragViewGroup dragBannerView,
        NoDataLayoutBinding includeNoData,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childFollowRecycler = childFollowRecycler;
        this.dragBannerView = dragBannerView;
        this.includeNoData = includeNoData;
        this.refreshLayout = refreshLayout;
    }
    /**
     * If attachToRoot is false, root only supplies layout parameters and is not the new view's
     * parent.
     */
    @NonNull
    public static HomeRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form. The three-argument overload reaches it with the default component.
     */
    @NonNull
    @Deprecated
    public static HomeRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeRecyclerLayoutBinding>inflateInternal(inflater, R.layout.home_recycler_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no parent layout parameters.
     */
    @NonNull
    public static HomeRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and false to inflateInternal, so attaching the result is left to the
     * caller.
     */
    @NonNull
    @Deprecated
    public static HomeRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<HomeRecyclerLayoutBinding>inflateInternal(inflater, R.layout.home_recycler_layout, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from home_recycler_layout.
     */
    public static HomeRecyclerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeRecyclerLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if R.layout.home_recycler_layout resolves to a
        // HomeRecyclerLayoutBinding subclass.
        return (HomeRecyclerLayoutBinding)bind(component, view, R.layout.home_recycler_layout);
    }
}
