/*
 * Exposes the views of a layout that holds a WebView with a ProgressBar, a toolbar include inside
 * its own LinearLayout, a RecyclerView in a FrameLayout, and a TextView. It provides static
 * factories that inflate or wrap the layout. Every path calls ViewDataBinding with this layout's
 * id, and the overloads without a component use DataBindingUtil's default one.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_web_view. Each final field is set once in the constructor.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRvContainer;
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final RecyclerView rvImageShare;
    @NonNull
    public final TextView testButton;
    @NonNull
    public final LinearLayout toolbarOut;
    @NonNull
    public final LinearLayout webContainer;
    @NonNull
    public final ProgressBar webPb;
    @NonNull
    public final WebView webView;
    /**
     * The implementation passes 1 as _localFieldCount, for the toolbar include.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout flRvContainer,
        ToolbarFeedLayoutBinding includeToolbar,
        RecyclerView rvImageShare,
        TextView testButton,
        LinearLayout toolbarOut,
        LinearLayout webContainer,
        ProgressBar webPb,
        WebView webView) {
        // The parent is built before the eight fields are assigned, and they stay fixed
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.flRvContainer = flRvContainer;
        this.includeToolbar = includeToolbar;
        this.rvImageShare = rvImageShare;
        this.testButton = testButton;
        this.toolbarOut = toolbarOut;
        this.webContainer = webContainer;
        this.webPb = webPb;
        this.webView = webView;
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the tree to root, and false only uses
        // root for layout parameters.
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
    }
    public static ActivityWebViewBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view coming from this layout id.
        return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
    }
}
