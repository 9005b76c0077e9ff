/*
 * Gives typed access to the three text views of the popup_mobile_block layout, either by inflating
 * that layout or by binding a view that already shows it. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass R.layout.popup_mobile_block to ViewDataBinding, and the library
 * then builds the concrete subclass, whose constructor fills the fields.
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
 * Holds the views of popup_mobile_block. Each final field is set once in the constructor.
 */
public abstract class PopupMobileBlockBinding extends ViewDataBinding {
    @NonNull
    public final TextView mobileBlockAffirm;
    @NonNull
    public final TextView mobileBlockCancel;
    @NonNull
    public final TextView mobileBlockTitle;
    /**
     * Receives views the subclass has already found. _localFieldCount is the number of observed
     * objects the base class tracks, and the subclass passes 0 for it.
     */
    protected PopupMobileBlockBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView mobileBlockAffirm,
        TextView mobileBlockCancel,
        TextView mobileBlockTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileBlockAffirm = mobileBlockAffirm;
        this.mobileBlockCancel = mobileBlockCancel;
        this.mobileBlockTitle = mobileBlockTitle;
    }
    @NonNull
    public static PopupMobileBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupMobileBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as in LayoutInflater: with attachToRoot true the inflated
        // layout is added to root, and with false root only supplies layout parameters.
        return ViewDataBinding.<PopupMobileBlockBinding>inflateInternal(inflater, R.layout.popup_mobile_block, root, attachToRoot, component);
    }
    @NonNull
    public static PopupMobileBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupMobileBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return ViewDataBinding.<PopupMobileBlockBinding>inflateInternal(inflater, R.layout.popup_mobile_block, null, false, component);
    }
    public static PopupMobileBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupMobileBlockBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view is expected to show popup_mobile_block; the cast narrows the base-class result to
        // this type.
        return (PopupMobileBlockBinding)bind(component, view, R.layout.popup_mobile_block);
    }
}
