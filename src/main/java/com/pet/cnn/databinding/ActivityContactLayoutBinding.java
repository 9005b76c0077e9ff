/*
 * Gives callers typed access to the contact screen: two included bindings, a list and its
 * pull-to-refresh container. Every static inflate and bind method ends in ViewDataBinding with the
 * activity_contact_layout id, which builds the concrete binding. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated variants that take one explicitly.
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
 * Holds the views of activity_contact_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityContactLayoutBinding extends ViewDataBinding {
    /**
     * Holds the binding of the included no-data layout rather than a view; that layout's own views
     * are reached through its fields.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Only subclasses call this, with views they have already located. _localFieldCount is the
     * number of observed fields, which is 2 in ActivityContactLayoutBindingImpl.
     */
    protected ActivityContactLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        NoDataLayoutBinding includeNoData,
        ToolbarFeedLayoutBinding includeToolbar,
        RecyclerView recycler,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.includeToolbar = includeToolbar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static ActivityContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload and the component overload yield
        // the same binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityContactLayoutBinding>inflateInternal(inflater, R.layout.activity_contact_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the inflated view is left detached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<ActivityContactLayoutBinding>inflateInternal(inflater, R.layout.activity_contact_layout, null, false, component);
    }
    public static ActivityContactLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityContactLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind returns ViewDataBinding, so a cast is needed; the layout id decides which
        // binding class is built for the view.
        return (ActivityContactLayoutBinding)bind(component, view, R.layout.activity_contact_layout);
    }
}
