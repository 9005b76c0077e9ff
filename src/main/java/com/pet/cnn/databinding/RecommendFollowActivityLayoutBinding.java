/*
 * Gives typed access to the recommend_follow_activity_layout views: a text view, a RecyclerView
 * and the binding of an included toolbar_feed_layout. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.recommend_follow_activity_layout to ViewDataBinding. The library then creates the
 * concrete subclass, whose constructor fills these fields.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of recommend_follow_activity_layout. Each final field is set once in the constructor.
 */
public abstract class RecommendFollowActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView followsNext;
    /**
     * This field holds a whole nested binding rather than a view, and its views are reached
     * through it. The subclass keeps it in step when this binding is invalidated, rebound or given
     * a lifecycle owner.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final RecyclerView recommendFollowRecycler;
    /**
     * The subclass passes 1 for _localFieldCount: one observed slot, used for includeToolbar.
     */
    protected RecommendFollowActivityLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView followsNext,
        ToolbarFeedLayoutBinding includeToolbar,
        RecyclerView recommendFollowRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followsNext = followsNext;
        this.includeToolbar = includeToolbar;
        this.recommendFollowRecycler = recommendFollowRecycler;
    }
    @NonNull
    public static RecommendFollowActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFollowActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root; false lets root supply only layout
        // parameters.
        return ViewDataBinding.<RecommendFollowActivityLayoutBinding>inflateInternal(inflater, R.layout.recommend_follow_activity_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RecommendFollowActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFollowActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the caller attaches getRoot() itself.
        return ViewDataBinding.<RecommendFollowActivityLayoutBinding>inflateInternal(inflater, R.layout.recommend_follow_activity_layout, null, false, component);
    }
    public static RecommendFollowActivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendFollowActivityLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (RecommendFollowActivityLayoutBinding)bind(component, view, R.layout.recommend_follow_activity_layout);
    }
}
