/*
 * Declares the typed view holder for fragment_search_result, exposing its ViewPager and
 * XTabLayout. Static inflate and bind overloads route through ViewDataBinding with that layout id,
 * and the concrete subclass fills both fields.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.pet.cnn.widget.tablayout.XTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_search_result. Each final field is set once in the constructor.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager searchPager;
    @NonNull
    public final XTabLayout searchTab;
    /**
     * The concrete subclass passes 0 observable fields.
     */
    protected FragmentSearchResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ViewPager searchPager,
        XTabLayout searchTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchPager = searchPager;
        this.searchTab = searchTab;
    }
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot behave as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_search_result and returns its binding.
        return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The new view is returned detached from any parent.
        return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
    }
    public static FragmentSearchResultBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from fragment_search_result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchResultBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view's layout is fragment_search_result.
        return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
    }
}
