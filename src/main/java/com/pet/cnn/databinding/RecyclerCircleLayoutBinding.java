/*
 * Exposes the views of recycler_circle_layout: a RecyclerView, a SmartRefreshLayout and the
 * binding of an included no_data_layout. It also provides the static factories that produce them.
 * The inflate overloads fill in the default component when none is given and pass the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that was inflated earlier.
 * Either way, a concrete subclass locates the views and passes them to the protected constructor.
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
 * Holds the views of recycler_circle_layout. Each final field is set once in the constructor.
 */
public abstract class RecyclerCircleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView childFollowRecycler;
    /**
     * Holds the child binding of the included no_data_layout, through which that layout's own
     * views are reached.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Subclasses must supply the recycler, the included binding and the refresh layout in exactly
     * this order.
     */
    protected RecyclerCircleLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RecyclerView childFollowRecycler,
        NoDataLayoutBinding includeNoData,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childFollowRecycler = childFollowRecycler;
        this.includeNoData = includeNoData;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static RecyclerCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so the caller does not have to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through. When it is false, root only supplies layout parameters
        // and the tree stays detached.
        return ViewDataBinding.<RecyclerCircleLayoutBinding>inflateInternal(inflater, R.layout.recycler_circle_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the returned tree has no parent.
        return ViewDataBinding.<RecyclerCircleLayoutBinding>inflateInternal(inflater, R.layout.recycler_circle_layout, null, false, component);
    }
    public static RecyclerCircleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerCircleLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of recycler_circle_layout for the cast to this type to match.
        return (RecyclerCircleLayoutBinding)bind(component, view, R.layout.recycler_circle_layout);
    }
}
