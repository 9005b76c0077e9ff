/*
 * Gives typed access to the launch animation layout, whose only named view is a Lottie animation
 * view. The static inflate and bind overloads resolve a component and pass it, along with the
 * activity_launch_animation id, to ViewDataBinding, which builds the concrete subclass.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_launch_animation. Each final field is set once in the constructor.
 */
public abstract class ActivityLaunchAnimationBinding extends ViewDataBinding {
    /**
     * The layout's only exposed view; it cannot be null once constructed.
     */
    @NonNull
    public final LottieAnimationView lottie;
    /**
     * Only subclasses call this, with the view they have already located; _localFieldCount is 0 in
     * ActivityLaunchAnimationBindingImpl.
     */
    protected ActivityLaunchAnimationBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        LottieAnimationView lottie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottie = lottie;
    }
    @NonNull
    public static ActivityLaunchAnimationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes the call to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLaunchAnimationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityLaunchAnimationBinding>inflateInternal(inflater, R.layout.activity_launch_animation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLaunchAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component for a detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLaunchAnimationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the view starts detached.
        return ViewDataBinding.<ActivityLaunchAnimationBinding>inflateInternal(inflater, R.layout.activity_launch_animation, null, false, component);
    }
    public static ActivityLaunchAnimationBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLaunchAnimationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast narrows the base result to this type.
        return (ActivityLaunchAnimationBinding)bind(component, view, R.layout.activity_launch_animation);
    }
}
