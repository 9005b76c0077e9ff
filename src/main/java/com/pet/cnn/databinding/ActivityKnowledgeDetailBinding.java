/*
 * Gives access to the knowledge detail layout but exposes no view fields; callers get only what
 * ViewDataBinding itself offers, such as the root. The inflate and bind overloads all resolve a
 * component and pass it with the activity_knowledge_detail id to ViewDataBinding.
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
 * Holds the views of activity_knowledge_detail. Each final field is set once in the constructor.
 */
public abstract class ActivityKnowledgeDetailBinding extends ViewDataBinding {
    /**
     * No views are passed in; only the component, the root and the observed field count reach
     * ViewDataBinding.
     */
    protected ActivityKnowledgeDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching the view only when attachToRoot is true.
        return ViewDataBinding.<ActivityKnowledgeDetailBinding>inflateInternal(inflater, R.layout.activity_knowledge_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component for a detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent, so the view is left unattached.
        return ViewDataBinding.<ActivityKnowledgeDetailBinding>inflateInternal(inflater, R.layout.activity_knowledge_detail, null, false, component);
    }
    public static ActivityKnowledgeDetailBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityKnowledgeDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast narrows the base ViewDataBinding result to this type.
        return (ActivityKnowledgeDetailBinding)bind(component, view, R.layout.activity_knowledge_detail);
    }
}
