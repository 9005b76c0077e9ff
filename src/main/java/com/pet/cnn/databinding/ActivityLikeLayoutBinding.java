/*
 * Gives typed access to the like screen: an included toolbar binding, a MagicIndicator, a
 * ViewPager and a pull-to-refresh container. The static inflate overloads resolve a component,
 * either the default or the one given, and pass it with the activity_like_layout id to
 * ViewDataBinding; the bind overloads wrap an existing view the same way.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.pet.refrsh.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_like_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityLikeLayoutBinding extends ViewDataBinding {
    /**
     * Holds the binding of the included toolbar layout, not a view; its own fields reach the
     * toolbar's views.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    /**
     * The MagicIndicator and ViewPager below are separate fields; this class holds them only and
     * does not link them.
     */
    @NonNull
    public final MagicIndicator likeIndicator;
    @NonNull
    public final ViewPager likeViewpager;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Only subclasses call this, with views they have already located; each view is assigned once
     * to a final field.
     */
    protected ActivityLikeLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar,
        MagicIndicator likeIndicator,
        ViewPager likeViewpager,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.likeIndicator = likeIndicator;
        this.likeViewpager = likeViewpager;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static ActivityLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes the call to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the view is added to root or root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityLikeLayoutBinding>inflateInternal(inflater, R.layout.activity_like_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component for a detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the view starts detached.
        return ViewDataBinding.<ActivityLikeLayoutBinding>inflateInternal(inflater, R.layout.activity_like_layout, null, false, component);
    }
    public static ActivityLikeLayoutBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLikeLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast narrows the base ViewDataBinding result to this type.
        return (ActivityLikeLayoutBinding)bind(component, view, R.layout.activity_like_layout);
    }
}
