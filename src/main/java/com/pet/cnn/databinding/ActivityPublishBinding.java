/*
 * Exposes the container frame and folder RecyclerView of activity_publish, along with static
 * factories that produce a binding. A binding comes either from inflating the layout or from
 * wrapping a root that is already inflated. Short factories supply DataBindingUtil's default
 * component and forward to the longer ones, which give the layout id to ViewDataBinding so it can
 * build the matching subclass.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_publish. Each final field is set once in the constructor.
 */
public abstract class ActivityPublishBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout publishContainer;
    /**
     * The binding only stores this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView publishFolderRecycler;
    protected ActivityPublishBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout publishContainer,
        RecyclerView publishFolderRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.publishContainer = publishContainer;
        this.publishFolderRecycler = publishFolderRecycler;
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is typed Object but must be a DataBindingComponent or null when it reaches
        // ViewDataBinding.
        return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attaching: the caller gets a free-standing root view to place wherever
        // it needs.
        return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
    }
    public static ActivityPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a tree already inflated from activity_publish; the lookup is keyed by the layout
        // id, which is what makes the cast hold.
        return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
    }
}
