/*
 * Exposes a layout made of a toolbar include, a ProgressBar and a WebView, and provides static
 * factories that inflate or wrap it. Every path calls ViewDataBinding with this layout's id. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_web_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityWebLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final ProgressBar webPb;
    @NonNull
    public final WebView webView;
    /**
     * The implementation passes 1 as _localFieldCount, for the single observed include.
     */
    protected ActivityWebLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar,
        ProgressBar webPb,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.webPb = webPb;
        this.webView = webView;
    }
    @NonNull
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the new tree to root, and false only uses
        // root for layout parameters.
        return ViewDataBinding.<ActivityWebLayoutBinding>inflateInternal(inflater, R.layout.activity_web_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add the root to a view hierarchy.
        return ViewDataBinding.<ActivityWebLayoutBinding>inflateInternal(inflater, R.layout.activity_web_layout, null, false, component);
    }
    public static ActivityWebLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating another tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds for views inflated from this layout id.
        return (ActivityWebLayoutBinding)bind(component, view, R.layout.activity_web_layout);
    }
}
