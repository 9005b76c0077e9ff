/*
 * Exposes the six id-bearing views of find_phone_acyivity_layout as typed fields and provides
 * static factories that return a binding for that layout. inflate creates a new tree from
 * R.layout.find_phone_acyivity_layout, and bind wraps a tree that is already built. In both cases
 * ViewDataBinding resolves the concrete subclass and passes it the located views. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent().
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
 * Holds the views of find_phone_acyivity_layout. Each final field is set once in the constructor.
 */
public abstract class FindPhoneAcyivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView bindBt;
    @NonNull
    public final ImageView bindCloseIcon;
    /**
     * A TextView, unlike the two EditText fields below, so it does not take typed input.
     */
    @NonNull
    public final TextView bindGetCode;
    @NonNull
    public final EditText bindPhoneNumber;
    @NonNull
    public final EditText bindVerifyCode;
    @NonNull
    public final ImageView loginClearPhone;
    /**
     * Parameters are in alphabetical field order, not layout order, and must already have the
     * declared types; _localFieldCount sizes the parent's observer slots.
     */
    protected FindPhoneAcyivityLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView bindBt,
        ImageView bindCloseIcon,
        TextView bindGetCode,
        EditText bindPhoneNumber,
        EditText bindVerifyCode,
        ImageView loginClearPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindBt = bindBt;
        this.bindCloseIcon = bindCloseIcon;
        this.bindGetCode = bindGetCode;
        this.bindPhoneNumber = bindPhoneNumber;
        this.bindVerifyCode = bindVerifyCode;
        this.loginClearPhone = loginClearPhone;
    }
    /**
     * root sets the new tree's layout parameters and becomes its parent only when attachToRoot is
     * true.
     */
    @NonNull
    public static FindPhoneAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FindPhoneAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FindPhoneAcyivityLayoutBinding>inflateInternal(inflater, R.layout.find_phone_acyivity_layout, root, attachToRoot, component);
    }
    /**
     * The tree comes back without a parent.
     */
    @NonNull
    public static FindPhoneAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FindPhoneAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FindPhoneAcyivityLayoutBinding>inflateInternal(inflater, R.layout.find_phone_acyivity_layout, null, false, component);
    }
    /**
     * Wraps an existing tree from this layout instead of inflating a new one.
     */
    public static FindPhoneAcyivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FindPhoneAcyivityLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FindPhoneAcyivityLayoutBinding)bind(component, view, R.layout.find_phone_acyivity_layout);
    }
}
