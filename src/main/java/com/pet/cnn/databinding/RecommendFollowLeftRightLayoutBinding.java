/*
 * Binds recommend_follow_left_right_layout. The binding has no view fields, so it carries only its
 * root, reached through getRoot(). Overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass
 * R.layout.recommend_follow_left_right_layout to ViewDataBinding. The library then creates the
 * concrete subclass.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of recommend_follow_left_right_layout. Each final field is set once in the constructor.
 */
public abstract class RecommendFollowLeftRightLayoutBinding extends ViewDataBinding {
    /**
     * There are no fields to fill; the subclass passes a local field count of 0.
     */
    protected RecommendFollowLeftRightLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static RecommendFollowLeftRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFollowLeftRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root; false lets root supply only layout
        // parameters.
        return ViewDataBinding.<RecommendFollowLeftRightLayoutBinding>inflateInternal(inflater, R.layout.recommend_follow_left_right_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RecommendFollowLeftRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFollowLeftRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the caller attaches getRoot() itself.
        return ViewDataBinding.<RecommendFollowLeftRightLayoutBinding>inflateInternal(inflater, R.layout.recommend_follow_left_right_layout, null, false, component);
    }
    public static RecommendFollowLeftRightLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendFollowLeftRightLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view should be the root of this layout; the base-class result is cast to this type.
        return (RecommendFollowLeftRightLayoutBinding)bind(component, view, R.layout.recommend_follow_left_right_layout);
    }
}
