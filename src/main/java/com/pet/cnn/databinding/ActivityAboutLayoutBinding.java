/*
 * Typed access to the views of activity_about_layout through Android data binding. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_about_layout. The concrete subclass then looks up each view and passes it into
 * the protected constructor. includeToolbar holds the binding of an included layout, not a plain
 * view.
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

import com.pet.cnn.R;

/**
 * Holds the views of activity_about_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityAboutLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutPrivacyRule;
    @NonNull
    public final TextView aboutUserRule;
    @NonNull
    public final TextView aboutVersion;
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final TextView updateText;
    @NonNull
    public final TextView updateTextEnabled;
    /**
     * The view parameters come in alphabetical order of field name, not in layout order, and the
     * subclass casts each lookup slot to match. _localFieldCount is the number of observed fields;
     * the subclass passes 1, for the toolbar binding.
     */
    protected ActivityAboutLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView aboutPrivacyRule,
        TextView aboutUserRule,
        TextView aboutVersion,
        ToolbarFeedLayoutBinding includeToolbar,
        TextView updateText,
        TextView updateTextEnabled) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutPrivacyRule = aboutPrivacyRule;
        this.aboutUserRule = aboutUserRule;
        this.aboutVersion = aboutVersion;
        this.includeToolbar = includeToolbar;
        this.updateText = updateText;
        this.updateTextEnabled = updateTextEnabled;
    }
    /**
     * The overloads without a component pass DataBindingUtil.getDefaultComponent(), which is null
     * unless one was set.
     */
    @NonNull
    public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutLayoutBinding>inflateInternal(inflater, R.layout.activity_about_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent, so the root view gets no layout parameters until something adds
        // it to a parent.
        return ViewDataBinding.<ActivityAboutLayoutBinding>inflateInternal(inflater, R.layout.activity_about_layout, null, false, component);
    }
    public static ActivityAboutLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Only a view inflated from activity_about_layout yields this type; a view from any other
        // layout makes the call fail.
        return (ActivityAboutLayoutBinding)bind(component, view, R.layout.activity_about_layout);
    }
}
