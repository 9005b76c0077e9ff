/*
 * Typed access to the views of activity_account_unregister_layout through Android data binding.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_account_unregister_layout. A concrete subclass looks up the four views and
 * passes them to the protected constructor, which stores them in final fields. includeToolbar is
 * the binding of an included layout, not a plain view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), which is null unless one was set.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_account_unregister_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityAccountUnregisterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountBtn;
    /**
     * A CheckedTextView implements Checkable, so besides its text it holds a checked state that
     * code can set and read.
     */
    @NonNull
    public final CheckedTextView confirmBtn;
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final ImageView ivPrivacyCheck;
    /**
     * The parameters come in alphabetical order of field name, not layout order, so a subclass
     * must hand its lookup slots over in this same order. _localFieldCount counts observed fields
     * such as an included binding.
     */
    protected ActivityAccountUnregisterLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView accountBtn,
        CheckedTextView confirmBtn,
        ToolbarFeedLayoutBinding includeToolbar,
        ImageView ivPrivacyCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountBtn = accountBtn;
        this.confirmBtn = confirmBtn;
        this.includeToolbar = includeToolbar;
        this.ivPrivacyCheck = ivPrivacyCheck;
    }
    @NonNull
    public static ActivityAccountUnregisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountUnregisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The overloads that take a component are deprecated; the others reach this one with the
        // default component.
        return ViewDataBinding.<ActivityAccountUnregisterLayoutBinding>inflateInternal(inflater, R.layout.activity_account_unregister_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountUnregisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountUnregisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated without a parent, so the root view has no layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<ActivityAccountUnregisterLayoutBinding>inflateInternal(inflater, R.layout.activity_account_unregister_layout, null, false, component);
    }
    public static ActivityAccountUnregisterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountUnregisterLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Only a view inflated from activity_account_unregister_layout yields this type; a view
        // from another layout makes the call fail.
        return (ActivityAccountUnregisterLayoutBinding)bind(component, view, R.layout.activity_account_unregister_layout);
    }
}
