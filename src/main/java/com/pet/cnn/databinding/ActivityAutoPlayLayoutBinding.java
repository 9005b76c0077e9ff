/*
 * Gives typed access to the activity_auto_play_layout views. The layout has three RelativeLayout
 * rows, each paired with an ImageView, plus a nested ToolbarFeedLayoutBinding for the included
 * toolbar. Inflate overloads go through ViewDataBinding.inflateInternal with the
 * activity_auto_play_layout resource, and bind wraps a root that is already inflated. Overloads
 * without a component use DataBindingUtil's default. The ActivityAutoPlayLayoutBindingImpl
 * subclass resolves the views and nested binding, then passes them up in the parameter order of
 * the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_auto_play_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityAutoPlayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView autoPlayClose;
    @NonNull
    public final RelativeLayout autoPlayCloseRelative;
    @NonNull
    public final ImageView autoPlayDataWifi;
    @NonNull
    public final RelativeLayout autoPlayDataWifiRelative;
    @NonNull
    public final ImageView autoPlayWifi;
    @NonNull
    public final RelativeLayout autoPlayWifiRelative;
    /**
     * Nested binding for the included toolbar_feed_layout; its views are reached through this
     * object rather than as direct fields of this class.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    /**
     * The parameter order here is alphabetical by field name, not slot order. A subclass must pass
     * each view to the parameter of the same name, and _localFieldCount must cover the included
     * binding.
     */
    protected ActivityAutoPlayLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView autoPlayClose,
        RelativeLayout autoPlayCloseRelative,
        ImageView autoPlayDataWifi,
        RelativeLayout autoPlayDataWifiRelative,
        ImageView autoPlayWifi,
        RelativeLayout autoPlayWifiRelative,
        ToolbarFeedLayoutBinding includeToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoPlayClose = autoPlayClose;
        this.autoPlayCloseRelative = autoPlayCloseRelative;
        this.autoPlayDataWifi = autoPlayDataWifi;
        this.autoPlayDataWifiRelative = autoPlayDataWifiRelative;
        this.autoPlayWifi = autoPlayWifi;
        this.autoPlayWifiRelative = autoPlayWifiRelative;
        this.includeToolbar = includeToolbar;
    }
    @NonNull
    public static ActivityAutoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the new layout is
        // added to root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAutoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAutoPlayLayoutBinding>inflateInternal(inflater, R.layout.activity_auto_play_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAutoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAutoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller is responsible for adding the
        // returned root somewhere.
        return ViewDataBinding.<ActivityAutoPlayLayoutBinding>inflateInternal(inflater, R.layout.activity_auto_play_layout, null, false, component);
    }
    public static ActivityAutoPlayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAutoPlayLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of an inflated activity_auto_play_layout.
        return (ActivityAutoPlayLayoutBinding)bind(component, view, R.layout.activity_auto_play_layout);
    }
}
