/*
 * Holds typed references to a FrameLayout container and two text views from the fragment_collect1
 * layout. The static factories either inflate that layout or wrap an existing view through
 * ViewDataBinding, which builds the concrete binding. Each factory casts the result back to this
 * type.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class FragmentCollect1Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout collectContainer;
    @NonNull
    public final TextView collectDiscussTxt;
    @NonNull
    public final TextView collectNoteTxt;
    /**
     * The subclass finds and casts each view and passes it in. Once assigned here, the references
     * never change.
     */
    protected FragmentCollect1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout collectContainer
        , TextView collectDiscussTxt
        , TextView collectNoteTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectContainer = collectContainer;
        this.collectDiscussTxt = collectDiscussTxt;
        this.collectNoteTxt = collectNoteTxt;
    }

    @NonNull
    public static FragmentCollect1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCollect1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params.
        return (FragmentCollect1Binding)ViewDataBinding.<FragmentCollect1Binding>inflateInternal(inflater, R.layout.fragment_collect1, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCollect1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCollect1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachToRoot give a detached tree with no container layout
        // params.
        return (FragmentCollect1Binding)ViewDataBinding.<FragmentCollect1Binding>inflateInternal(inflater, R.layout.fragment_collect1, null, false, component);
    }
    public static FragmentCollect1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCollect1Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the binding class for the given view. The view
        // should come from fragment_collect1 so the fields match its children.
        return (FragmentCollect1Binding)ViewDataBinding.<FragmentCollect1Binding>bind(component, view, R.layout.fragment_collect1);
    }
}
