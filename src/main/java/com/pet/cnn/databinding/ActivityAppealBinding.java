/*
 * Gives typed access to the two views of the activity_appeal layout: a FrameLayout container and a
 * FeedToolbar. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_appeal resource, and the bind overloads wrap a view that is already inflated. The forms
 * without a component fill in DataBindingUtil's default component. Callers never construct the
 * class directly; the data binding library returns an ActivityAppealBindingImpl, which resolves
 * the views and hands them to the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.pet.cnn.widget.FeedToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_appeal. Each final field is set once in the constructor.
 */
public abstract class ActivityAppealBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout appealContainer;
    @NonNull
    public final FeedToolbar appealToolbar;
    /**
     * Reachable only from a subclass, which must pass views already found in the inflated tree.
     * The local field count tells the base class how many observed objects to track.
     */
    protected ActivityAppealBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout appealContainer,
        FeedToolbar appealToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appealContainer = appealContainer;
        this.appealToolbar = appealToolbar;
    }
    @NonNull
    public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters, and a null root supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppealBinding>inflateInternal(inflater, R.layout.activity_appeal, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and gets no parent
        // layout parameters.
        return ViewDataBinding.<ActivityAppealBinding>inflateInternal(inflater, R.layout.activity_appeal, null, false, component);
    }
    public static ActivityAppealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAppealBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on view being the root of an inflated activity_appeal layout.
        return (ActivityAppealBinding)bind(component, view, R.layout.activity_appeal);
    }
}
