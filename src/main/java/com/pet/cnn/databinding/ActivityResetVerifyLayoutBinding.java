/*
 * Provides the included toolbar binding and five views of activity_reset_verify_layout as final
 * fields, plus static factories. inflate builds a new tree from the layout, while bind wraps an
 * existing one. The short forms supply DataBindingUtil's default component. The long forms give
 * ViewDataBinding the layout id so it can construct the subclass that fills these fields.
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
 * Holds the views of activity_reset_verify_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityResetVerifyLayoutBinding extends ViewDataBinding {
    /**
     * A nested binding for toolbar_feed_layout, not a view.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final TextView resetGetVerify;
    @NonNull
    public final EditText resetVerify;
    @NonNull
    public final TextView resetVerifyMobile;
    @NonNull
    public final ImageView resetVerifyMobileClose;
    @NonNull
    public final TextView resetVerifySubmit;
    /**
     * Parameter order decides which located view lands in which field. The subclass passes slots
     * in this order, so swapping two parameters of the same type, such as the TextViews, would mix
     * the fields up with no error.
     */
    protected ActivityResetVerifyLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar,
        TextView resetGetVerify,
        EditText resetVerify,
        TextView resetVerifyMobile,
        ImageView resetVerifyMobileClose,
        TextView resetVerifySubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.resetGetVerify = resetGetVerify;
        this.resetVerify = resetVerify;
        this.resetVerifyMobile = resetVerifyMobile;
        this.resetVerifyMobileClose = resetVerifyMobileClose;
        this.resetVerifySubmit = resetVerifySubmit;
    }
    @NonNull
    public static ActivityResetVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component should be a DataBindingComponent or null; these forms take one per call
        // instead of the default.
        return ViewDataBinding.<ActivityResetVerifyLayoutBinding>inflateInternal(inflater, R.layout.activity_reset_verify_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityResetVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is unattached.
        return ViewDataBinding.<ActivityResetVerifyLayoutBinding>inflateInternal(inflater, R.layout.activity_reset_verify_layout, null, false, component);
    }
    public static ActivityResetVerifyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityResetVerifyLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects the root of an activity_reset_verify_layout tree; the lookup is keyed by that
        // layout id, so the cast holds.
        return (ActivityResetVerifyLayoutBinding)bind(component, view, R.layout.activity_reset_verify_layout);
    }
}
