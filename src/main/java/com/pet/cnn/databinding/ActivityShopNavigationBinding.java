/*
 * Exposes the views of activity_shop_navigation: toolbar and no-data included bindings, a
 * MagicIndicator, a RelativeLayout named indicatorOut and a ViewPager2 pager. The protected
 * constructor stores, once, the objects the concrete subclass resolved. The inflate overloads
 * route to inflateInternal with this layout id, using the default DataBindingComponent unless one
 * is given. bind wraps a tree that is already inflated.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_shop_navigation. Each final field is set once in the constructor.
 */
public abstract class ActivityShopNavigationBinding extends ViewDataBinding {
    /**
     * Both include fields hold child bindings rather than views; the views of those layouts are
     * reached through the children's own fields.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    /**
     * Typed as the MagicIndicator widget from the net.lucode.hackware.magicindicator library, so
     * the matching view in the layout must be of that class for the subclass's cast to succeed.
     */
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final RelativeLayout indicatorOut;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Parameter order must match the subclass's positional super call; a mismatch between the two
     * views of the same type would compile but store them in the wrong fields.
     */
    protected ActivityShopNavigationBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        NoDataLayoutBinding includeNoData,
        ToolbarFeedLayoutBinding includeToolbar,
        MagicIndicator indicator,
        RelativeLayout indicatorOut,
        ViewPager2 pager) {
        // The local field count sizes the base class's observer table.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.includeToolbar = includeToolbar;
        this.indicator = indicator;
        this.indicatorOut = indicatorOut;
        this.pager = pager;
    }
    @NonNull
    public static ActivityShopNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShopNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShopNavigationBinding>inflateInternal(inflater, R.layout.activity_shop_navigation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShopNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the tree is returned detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivityShopNavigationBinding>inflateInternal(inflater, R.layout.activity_shop_navigation, null, false, component);
    }
    public static ActivityShopNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShopNavigationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the activity_shop_navigation binding, and the cast assumes the
        // view was inflated from that layout.
        return (ActivityShopNavigationBinding)bind(component, view, R.layout.activity_shop_navigation);
    }
}
