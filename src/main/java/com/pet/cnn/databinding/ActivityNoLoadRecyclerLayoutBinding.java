/*
 * Gives typed access to the views of the activity_no_load_recycler_layout resource: nested
 * bindings for a no-data notice and a toolbar, a RecyclerView, a SmartRefreshLayout and a Lottie
 * animation view. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload in the base bind, both with this one layout id, and they return the concrete subclass
 * whose constructor fills the fields. Calls without a component use
 * DataBindingUtil.getDefaultComponent(). All five fields are final, set once in the constructor.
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

public abstract class ActivityNoLoadRecyclerLayoutBinding extends ViewDataBinding {

    /**
     * Binding of the included no-data notice layout, a different type from the placeholder used by
     * the collect and like screens.
     */
    @NonNull
    public final NoDataNoticeLayoutBinding includeNoData;

    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Lottie view held in the refresh layout's content; only the type and the name are set here.
     */
    @NonNull
    public final LottieAnimationView userHomePageRefresh;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields to track; it is sized by the
     * subclass, not chosen in this class.
     */
    protected ActivityNoLoadRecyclerLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NoDataNoticeLayoutBinding includeNoData,
        ToolbarFeedLayoutBinding includeToolbar, RecyclerView recycler,
        SmartRefreshLayout refreshLayout, LottieAnimationView userHomePageRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.includeToolbar = includeToolbar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.userHomePageRefresh = userHomePageRefresh;
    }

    @NonNull
    public static ActivityNoLoadRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNoLoadRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false returns it unattached, with root used
        // only for layout parameters.
        return ViewDataBinding.<ActivityNoLoadRecyclerLayoutBinding>inflateInternal(inflater, R.layout.activity_no_load_recycler_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNoLoadRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNoLoadRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller places the returned tree.
        return ViewDataBinding.<ActivityNoLoadRecyclerLayoutBinding>inflateInternal(inflater, R.layout.activity_no_load_recycler_layout, null, false, component);
    }

    public static ActivityNoLoadRecyclerLayoutBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNoLoadRecyclerLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an inflated activity_no_load_recycler_layout, since the
        // result of the base bind is cast to this type.
        return (ActivityNoLoadRecyclerLayoutBinding)bind(component, view, R.layout.activity_no_load_recycler_layout);
    }
}
