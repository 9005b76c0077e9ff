/*
 * Declares the typed view fields for the select-label result layout and the static entry points
 * that inflate that layout or attach to it. Each inflate or bind overload without a component
 * fetches DataBindingUtil's default component and delegates to its deprecated counterpart, which
 * passes the layout resource id to ViewDataBinding. A concrete subclass fills the fields through
 * the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

/**
 * The five fields are final and assigned once in the constructor, so they refer to the same views
 * for the life of the binding.
 */
public abstract class FragmentSelectLabelResultBinding extends ViewDataBinding {
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout recyclerOut;
    @NonNull
    public final LottieAnimationView refresh;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * _localFieldCount tells ViewDataBinding how many fields it may observe; the subclass passes 1
     * for the include.
     */
    protected FragmentSelectLabelResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NoDataLayoutBinding includeNoData, RecyclerView recycler,
        RelativeLayout recyclerOut, LottieAnimationView refresh, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.recycler = recycler;
        this.recyclerOut = recyclerOut;
        this.refresh = refresh;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static FragmentSelectLabelResultBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectLabelResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_select_label_result and returns its binding, typed by
        // the explicit type argument.
        return ViewDataBinding.<FragmentSelectLabelResultBinding>inflateInternal(inflater, R.layout.fragment_select_label_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectLabelResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectLabelResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root view comes back detached and
        // without parent layout parameters.
        return ViewDataBinding.<FragmentSelectLabelResultBinding>inflateInternal(inflater, R.layout.fragment_select_label_result, null, false, component);
    }
    public static FragmentSelectLabelResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectLabelResultBinding bind(@NonNull View view,
        @Nullable Object component) {
        // bind finds the binding class from the layout id, so the cast holds only when the view is
        // the root of fragment_select_label_result.
        return (FragmentSelectLabelResultBinding)bind(component, view, R.layout.fragment_select_label_result);
    }
}
