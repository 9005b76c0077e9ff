/*
 * Holds typed references to the pager, search text and XTabLayout of the fragment_circle_layout1
 * layout. The static factories inflate that layout or wrap an existing view through
 * ViewDataBinding, which creates the concrete subclass. Every factory casts the result back to
 * this type.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pet.cnn.R;
import com.pet.cnn.widget.tablayout.XTabLayout;

public abstract class FragmentCircleLayout1Binding extends ViewDataBinding {
    @NonNull
    public final ViewPager knowledgePager;
    @NonNull
    public final TextView knowledgeSearch;
    @NonNull
    public final XTabLayout knowledgeTab;
    /**
     * Views arrive already found and cast. The fields are final, so they stay tied to this one
     * inflated tree.
     */
    protected FragmentCircleLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager knowledgePager
        , TextView knowledgeSearch
        , XTabLayout knowledgeTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.knowledgePager = knowledgePager;
        this.knowledgeSearch = knowledgeSearch;
        this.knowledgeTab = knowledgeTab;
    }

    @NonNull
    public static FragmentCircleLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which stays null until the app sets one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCircleLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added under root.
        return (FragmentCircleLayout1Binding)ViewDataBinding.<FragmentCircleLayout1Binding>inflateInternal(inflater, R.layout.fragment_circle_layout1, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCircleLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCircleLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent yields a view tree that has no layout params from a container.
        return (FragmentCircleLayout1Binding)ViewDataBinding.<FragmentCircleLayout1Binding>inflateInternal(inflater, R.layout.fragment_circle_layout1, null, false, component);
    }
    public static FragmentCircleLayout1Binding bind(@NonNull View view) {
        // Use this form only on a view inflated from fragment_circle_layout1, because the returned
        // binding's fields refer to that layout's views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCircleLayout1Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCircleLayout1Binding)ViewDataBinding.<FragmentCircleLayout1Binding>bind(component, view, R.layout.fragment_circle_layout1);
    }
}
