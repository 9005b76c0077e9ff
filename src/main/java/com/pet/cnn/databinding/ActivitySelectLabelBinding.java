/*
 * Bundles five views of activity_select_label as final fields, together with the static factories
 * that produce the binding. inflate creates a new tree and bind wraps an existing one. The short
 * forms add DataBindingUtil's default component and forward to the long forms. The long forms pass
 * the layout id to ViewDataBinding, which constructs the concrete subclass and supplies the views
 * to the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_select_label. Each final field is set once in the constructor.
 */
public abstract class ActivitySelectLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView selectLabelCancel;
    @NonNull
    public final ImageView selectLabelClearPhone;
    @NonNull
    public final FrameLayout selectLabelContainer;
    @NonNull
    public final EditText selectLabelEdit;
    @NonNull
    public final LinearLayout selectLabelEditOut;
    /**
     * No included binding is held here, so nothing beyond the five views is stored.
     */
    protected ActivitySelectLabelBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView selectLabelCancel,
        ImageView selectLabelClearPhone,
        FrameLayout selectLabelContainer,
        EditText selectLabelEdit,
        LinearLayout selectLabelEditOut) {
        // _localFieldCount is only handed to the base, which sizes its observed-field table from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.selectLabelCancel = selectLabelCancel;
        this.selectLabelClearPhone = selectLabelClearPhone;
        this.selectLabelContainer = selectLabelContainer;
        this.selectLabelEdit = selectLabelEdit;
        this.selectLabelEditOut = selectLabelEditOut;
    }
    @NonNull
    public static ActivitySelectLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root only supplies layout parameters or also becomes the
        // new view's parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectLabelBinding>inflateInternal(inflater, R.layout.activity_select_label, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the returned root is unattached.
        return ViewDataBinding.<ActivitySelectLabelBinding>inflateInternal(inflater, R.layout.activity_select_label, null, false, component);
    }
    public static ActivitySelectLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectLabelBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The lookup is keyed by the layout id, so the cast holds when view is an
        // activity_select_label root.
        return (ActivitySelectLabelBinding)bind(component, view, R.layout.activity_select_label);
    }
}
