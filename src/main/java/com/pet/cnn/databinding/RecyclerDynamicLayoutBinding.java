/*
 * Exposes the views of recycler_dynamic_layout: the binding of an included no_data_layout, a
 * RecyclerView, a RelativeLayout and a SmartRefreshLayout. It also provides the static factories
 * that create them. The inflate overloads supply DataBindingUtil's default component when none is
 * given and pass the layout id to ViewDataBinding.inflateInternal. The bind overloads wrap a tree
 * that was inflated earlier. Either way, a concrete subclass locates the views and passes them to
 * the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.refrsh.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of recycler_dynamic_layout. Each final field is set once in the constructor.
 */
public abstract class RecyclerDynamicLayoutBinding extends ViewDataBinding {
    /**
     * Child binding of the included no_data_layout. The views of that layout are reached through
     * it.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout recyclerOut;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Unlike the similar recycler layouts, the included binding comes first here, followed by
     * recycler, recyclerOut and refreshLayout. Subclasses must keep this order.
     */
    protected RecyclerDynamicLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        NoDataLayoutBinding includeNoData,
        RecyclerView recycler,
        RelativeLayout recyclerOut,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.recycler = recycler;
        this.recyclerOut = recyclerOut;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static RecyclerDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed on. When it is false, root only provides layout parameters.
        return ViewDataBinding.<RecyclerDynamicLayoutBinding>inflateInternal(inflater, R.layout.recycler_dynamic_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false return a detached tree.
        return ViewDataBinding.<RecyclerDynamicLayoutBinding>inflateInternal(inflater, R.layout.recycler_dynamic_layout, null, false, component);
    }
    public static RecyclerDynamicLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerDynamicLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view is expected to be the root of recycler_dynamic_layout, and the result of the
        // base call is cast to this type.
        return (RecyclerDynamicLayoutBinding)bind(component, view, R.layout.recycler_dynamic_layout);
    }
}
