/*
 * Gives typed access to the views of the activity_my_like resource: a Lottie animation view,
 * nested bindings for a no-data placeholder and a toolbar, a RecyclerView and a
 * SmartRefreshLayout. The static inflate and bind methods pass the activity_my_like layout id to
 * ViewDataBinding and return the concrete subclass, whose constructor call fills the final fields.
 * Overloads lacking a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityMyLikeBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView homeRefresh;

    /**
     * Binding of the included no_data_collect_112dp layout, the same placeholder type the
     * my-collect screen uses.
     */
    @NonNull
    public final NoDataCollect112dpBinding includeNoData;

    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes 2 as _localFieldCount, one observed slot per included binding.
     */
    protected ActivityMyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView homeRefresh, NoDataCollect112dpBinding includeNoData,
        ToolbarFeedLayoutBinding includeToolbar, RecyclerView recycler,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeRefresh = homeRefresh;
        this.includeNoData = includeNoData;
        this.includeToolbar = includeToolbar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the tree is attached to root; otherwise root, which may be null,
        // only lends layout parameters.
        return ViewDataBinding.<ActivityMyLikeBinding>inflateInternal(inflater, R.layout.activity_my_like, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityMyLikeBinding>inflateInternal(inflater, R.layout.activity_my_like, null, false, component);
    }

    public static ActivityMyLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyLikeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_my_like; the base bind's result is
        // cast to this type.
        return (ActivityMyLikeBinding)bind(component, view, R.layout.activity_my_like);
    }
}
