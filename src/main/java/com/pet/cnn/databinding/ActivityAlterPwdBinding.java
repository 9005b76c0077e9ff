/*
 * Declares the typed view holder for activity_alter_pwd. It holds three EditText inputs, an
 * ImageView, a TextView and the binding of an included toolbar_feed_layout. The static inflate and
 * bind overloads pass R.layout.activity_alter_pwd to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The library then creates the concrete subclass, which casts the views and
 * calls the protected constructor. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the views of activity_alter_pwd. Each final field is set once in the constructor.
 */
public abstract class ActivityAlterPwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText alterAffirmPwdInput;
    @NonNull
    public final ImageView alterNewPwdHide;
    @NonNull
    public final EditText alterNewPwdInput;
    @NonNull
    public final EditText alterOldPwdInput;
    @NonNull
    public final TextView alterPwdSave;
    /**
     * Binding object of the included toolbar, not a view; the toolbar's own views are reached
     * through it.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    /**
     * Takes the six references in field order, already cast by the subclass, which passes one
     * local field for the toolbar include.
     */
    protected ActivityAlterPwdBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        EditText alterAffirmPwdInput,
        ImageView alterNewPwdHide,
        EditText alterNewPwdInput,
        EditText alterOldPwdInput,
        TextView alterPwdSave,
        ToolbarFeedLayoutBinding includeToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alterAffirmPwdInput = alterAffirmPwdInput;
        this.alterNewPwdHide = alterNewPwdHide;
        this.alterNewPwdInput = alterNewPwdInput;
        this.alterOldPwdInput = alterOldPwdInput;
        this.alterPwdSave = alterPwdSave;
        this.includeToolbar = includeToolbar;
    }
    @NonNull
    public static ActivityAlterPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component. When attachToRoot is false, root only provides layout
        // parameters and the view is not added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlterPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or in the parent-less twin below, with
        // R.layout.activity_alter_pwd.
        return ViewDataBinding.<ActivityAlterPwdBinding>inflateInternal(inflater, R.layout.activity_alter_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAlterPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is detached and has no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlterPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAlterPwdBinding>inflateInternal(inflater, R.layout.activity_alter_pwd, null, false, component);
    }
    public static ActivityAlterPwdBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_alter_pwd for the lookup to yield this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAlterPwdBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Resolves the binding for this layout id around the view with the caller's component,
        // then casts it.
        return (ActivityAlterPwdBinding)bind(component, view, R.layout.activity_alter_pwd);
    }
}
