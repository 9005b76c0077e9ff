/*
 * Gives typed access to the activity_collect_layout views: a MagicIndicator, a ViewPager, a
 * SmartRefreshLayout and a nested ToolbarFeedLayoutBinding for the included toolbar. The inflate
 * overloads go through ViewDataBinding.inflateInternal with the activity_collect_layout resource,
 * and bind wraps a root that is already inflated. Overloads without a component take
 * DataBindingUtil's default component. The ActivityCollectLayoutBindingImpl subclass supplies the
 * resolved views and nested binding to the protected constructor.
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
 * Holds the views of activity_collect_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityCollectLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator collectIndicator;
    @NonNull
    public final ViewPager collectViewpager;
    /**
     * Nested binding of the included toolbar_feed_layout; the toolbar's own views are reached
     * through it.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Parameters follow field-name order, which differs from the slot order used when the views
     * are mapped, so a subclass must match them by name. _localFieldCount must count the included
     * binding.
     */
    protected ActivityCollectLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        MagicIndicator collectIndicator,
        ViewPager collectViewpager,
        ToolbarFeedLayoutBinding includeToolbar,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectIndicator = collectIndicator;
        this.collectViewpager = collectViewpager;
        this.includeToolbar = includeToolbar;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated layout joins root
        // or only borrows its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCollectLayoutBinding>inflateInternal(inflater, R.layout.activity_collect_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns a detached root, since the parent is null and attachToRoot is false.
        return ViewDataBinding.<ActivityCollectLayoutBinding>inflateInternal(inflater, R.layout.activity_collect_layout, null, false, component);
    }
    public static ActivityCollectLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCollectLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast expects view to be the root of an inflated activity_collect_layout.
        return (ActivityCollectLayoutBinding)bind(component, view, R.layout.activity_collect_layout);
    }
}
