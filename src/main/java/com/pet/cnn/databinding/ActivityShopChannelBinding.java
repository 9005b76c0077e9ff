/*
 * Exposes the views of activity_shop_channel: toolbar and no-data included bindings, a
 * RecyclerView and a SmartRefreshLayout from com.pet.refrsh. The fields are final and are set once
 * by the protected constructor from views the subclass has resolved. The inflate overloads end in
 * inflateInternal with this layout id, using the default DataBindingComponent when none is given.
 * bind wraps a tree that is already inflated.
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
 * Holds the views of activity_shop_channel. Each final field is set once in the constructor.
 */
public abstract class ActivityShopChannelBinding extends ViewDataBinding {
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final RecyclerView recycler;
    /**
     * The subclass casts slot 3 to com.pet.refrsh.SmartRefreshLayout, so the view with the
     * refreshLayout id must be of that class or construction fails with a ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Parameter order must match the subclass's positional super call, where the no-data include
     * comes first and the recycler comes before the refresh layout.
     */
    protected ActivityShopChannelBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        NoDataLayoutBinding includeNoData,
        ToolbarFeedLayoutBinding includeToolbar,
        RecyclerView recycler,
        SmartRefreshLayout refreshLayout) {
        // The local field count sizes the base class's observer table.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.includeToolbar = includeToolbar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static ActivityShopChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShopChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShopChannelBinding>inflateInternal(inflater, R.layout.activity_shop_channel, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShopChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShopChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the tree is returned detached.
        return ViewDataBinding.<ActivityShopChannelBinding>inflateInternal(inflater, R.layout.activity_shop_channel, null, false, component);
    }
    public static ActivityShopChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShopChannelBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the activity_shop_channel binding, and the cast assumes the view
        // was inflated from that layout.
        return (ActivityShopChannelBinding)bind(component, view, R.layout.activity_shop_channel);
    }
}
