/*
 * Declares typed references for the circle fragment layout: a search row, a SmartRefreshLayout, a
 * RecyclerView, a Lottie animation view and two included layouts. The included layouts are exposed
 * as their own bindings, NoDataCircleLayoutBinding and PublishRemindLayoutBinding, rather than as
 * views. The static inflate and bind overloads call ViewDataBinding with
 * R.layout.fragment_circle_layout and cast the result back to this type. The concrete subclass
 * supplies every field value through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class FragmentCircleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView circleSearch;
    @NonNull
    public final RelativeLayout circleSearchRelative;
    /**
     * An included layout's binding rather than a view, so its inner views are reached through it.
     */
    @NonNull
    public final NoDataCircleLayoutBinding includeNoData;
    @NonNull
    public final PublishRemindLayoutBinding includePublishRemind;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LottieAnimationView userHomePageRefresh;
    /**
     * FragmentCircleLayoutBindingImpl passes 2 as _localFieldCount, one for each included binding,
     * so the base class can track changes from both.
     */
    protected FragmentCircleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView circleSearch
        , RelativeLayout circleSearchRelative
        , NoDataCircleLayoutBinding includeNoData
        , PublishRemindLayoutBinding includePublishRemind
        , RecyclerView recycler
        , SmartRefreshLayout refreshLayout
        , LottieAnimationView userHomePageRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleSearch = circleSearch;
        this.circleSearchRelative = circleSearchRelative;
        this.includeNoData = includeNoData;
        this.includePublishRemind = includePublishRemind;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.userHomePageRefresh = userHomePageRefresh;
    }

    @NonNull
    public static FragmentCircleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, which is null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCircleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only gives layout params, and the caller attaches the
        // returned root itself.
        return (FragmentCircleLayoutBinding)ViewDataBinding.<FragmentCircleLayoutBinding>inflateInternal(inflater, R.layout.fragment_circle_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCircleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachToRoot inflate the tree detached.
        return (FragmentCircleLayoutBinding)ViewDataBinding.<FragmentCircleLayoutBinding>inflateInternal(inflater, R.layout.fragment_circle_layout, null, false, component);
    }
    public static FragmentCircleLayoutBinding bind(@NonNull View view) {
        // Binds an already-inflated fragment_circle_layout view, which includes the nested
        // bindings of its two include tags.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCircleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCircleLayoutBinding)ViewDataBinding.<FragmentCircleLayoutBinding>bind(component, view, R.layout.fragment_circle_layout);
    }
}
