/*
 * Gives typed access to the included toolbar binding and three views of activity_reset_pwd_layout.
 * Static factories either inflate the layout or bind a root already inflated from it. Shorter
 * factories add DataBindingUtil's default component and forward to the longer ones. The longer
 * ones pass the layout id to ViewDataBinding, which builds the subclass and hands the located
 * views to the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_reset_pwd_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityResetPwdLayoutBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final ImageView resetPwdHide;
    @NonNull
    public final EditText resetPwdInput;
    @NonNull
    public final TextView resetPwdSave;
    /**
     * The subclass passes 1 as _localFieldCount and uses that one observed field for
     * includeToolbar.
     */
    protected ActivityResetPwdLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar,
        ImageView resetPwdHide,
        EditText resetPwdInput,
        TextView resetPwdSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.resetPwdHide = resetPwdHide;
        this.resetPwdInput = resetPwdInput;
        this.resetPwdSave = resetPwdSave;
    }
    @NonNull
    public static ActivityResetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false only takes layout parameters from
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityResetPwdLayoutBinding>inflateInternal(inflater, R.layout.activity_reset_pwd_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityResetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the root is left unattached for the caller to place.
        return ViewDataBinding.<ActivityResetPwdLayoutBinding>inflateInternal(inflater, R.layout.activity_reset_pwd_layout, null, false, component);
    }
    public static ActivityResetPwdLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityResetPwdLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must come from activity_reset_pwd_layout; the cast relies on the lookup being keyed
        // by that layout id.
        return (ActivityResetPwdLayoutBinding)bind(component, view, R.layout.activity_reset_pwd_layout);
    }
}
