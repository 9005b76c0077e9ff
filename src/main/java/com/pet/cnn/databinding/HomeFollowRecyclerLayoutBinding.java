/*
 * Abstract binding type for home_follow_recycler_layout. It exposes a RecyclerView, a
 * LottieAnimationView, the root RelativeLayout, a SmartRefreshLayout and two nested bindings for
 * included no-data layouts. Static factories inflate the layout or bind an existing view with
 * R.layout.home_follow_recycler_layout and cast the result to this type. The overloads without a
 * component parameter use DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class HomeFollowRecyclerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView childFollowRecycler;
    @NonNull
    public final LottieAnimationView homeRefresh;
    @NonNull
    public final RelativeLayout homeRelativeOut;
    /**
     * Binding of the included no_data_layout. Its views are reached through this object, not
     * through fields of this class.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoDataFullPage;
    /**
     * Binding of the included no_data_layout_follow, which is a different binding type from the
     * full-page include.
     */
    @NonNull
    public final NoDataLayoutFollowBinding includeNoDataRvPage;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Both include bindings arrive already built by the subclass. _localFieldCount is the number
     * of observed fields, and the two includes account for both of them in the Impl.
     */
    protected HomeFollowRecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView childFollowRecycler, LottieAnimationView homeRefresh,
        RelativeLayout homeRelativeOut, NoDataLayoutBinding includeNoDataFullPage,
        NoDataLayoutFollowBinding includeNoDataRvPage, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childFollowRecycler = childFollowRecycler;
        this.homeRefresh = homeRefresh;
        this.homeRelativeOut = homeRelativeOut;
        this.includeNoDataFullPage = includeNoDataFullPage;
        this.includeNoDataRvPage = includeNoDataRvPage;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static HomeFollowRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFollowRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFollowRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. In either case root
        // supplies its layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.home_follow_recycler_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeFollowRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root view without layout parameters from a container, so the
        // caller must attach it.
        return androidx.databinding.ViewDataBinding.<HomeFollowRecyclerLayoutBinding>inflateInternal(
                inflater, R.layout.home_follow_recycler_layout, null, false, component);
    }
    public static HomeFollowRecyclerLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFollowRecyclerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the binding for this layout id is a
        // HomeFollowRecyclerLayoutBinding.
        return (HomeFollowRecyclerLayoutBinding)bind(component, view, R.layout.home_follow_recycler_layout);
    }
}
