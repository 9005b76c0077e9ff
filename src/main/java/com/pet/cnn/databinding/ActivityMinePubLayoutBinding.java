/*
 * Gives typed access to the views of the activity_mine_pub_layout resource: a nested toolbar
 * binding, a Lottie animation view, a MagicIndicator, a ViewPager and a SmartRefreshLayout. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in the base
 * bind, all with that one layout id, so callers get back a concrete subclass whose constructor
 * fills the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. The fields are final and set once in the
 * constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMinePubLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;

    @NonNull
    public final LottieAnimationView meRefresh;

    @NonNull
    public final MagicIndicator minePubIndicator;

    @NonNull
    public final ViewPager minePubViewpager;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
     * fields; the subclass passes 1, one slot for the included toolbar binding.
     */
    protected ActivityMinePubLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar, LottieAnimationView meRefresh,
        MagicIndicator minePubIndicator, ViewPager minePubViewpager, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.meRefresh = meRefresh;
        this.minePubIndicator = minePubIndicator;
        this.minePubViewpager = minePubViewpager;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityMinePubLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMinePubLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<ActivityMinePubLayoutBinding>inflateInternal(inflater, R.layout.activity_mine_pub_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMinePubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMinePubLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned tree is detached and
        // gets no parent layout parameters.
        return ViewDataBinding.<ActivityMinePubLayoutBinding>inflateInternal(inflater, R.layout.activity_mine_pub_layout, null, false, component);
    }

    public static ActivityMinePubLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMinePubLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an inflated activity_mine_pub_layout, since the result of
        // the base bind is cast to this type.
        return (ActivityMinePubLayoutBinding)bind(component, view, R.layout.activity_mine_pub_layout);
    }
}
