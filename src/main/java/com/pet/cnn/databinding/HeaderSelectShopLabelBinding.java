/*
 * Abstract binding type for header_select_shop_label that exposes two RelativeLayouts and a
 * TextView as public final fields. Static factories either inflate the layout or bind an existing
 * view. Every factory ends in inflateInternal or the base bind with
 * R.layout.header_select_shop_label, and the result is cast to this type. The overloads without a
 * component parameter use DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class HeaderSelectShopLabelBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerSelectShopLabelIcon;
    @NonNull
    public final TextView headerSelectShopLabelName;
    @NonNull
    public final RelativeLayout headerSelectShopLabelOut;
    /**
     * Fields are set once from views located by the subclass. _localFieldCount tells the base
     * class how many observable fields to track.
     */
    protected HeaderSelectShopLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout headerSelectShopLabelIcon, TextView headerSelectShopLabelName,
        RelativeLayout headerSelectShopLabelOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSelectShopLabelIcon = headerSelectShopLabelIcon;
        this.headerSelectShopLabelName = headerSelectShopLabelName;
        this.headerSelectShopLabelOut = headerSelectShopLabelOut;
    }
    @NonNull
    public static HeaderSelectShopLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent and without attaching, so the
        // caller places the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderSelectShopLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderSelectShopLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. In either case root
        // supplies its layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.header_select_shop_label, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HeaderSelectShopLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root view gets no layout parameters from a container.
        return androidx.databinding.ViewDataBinding.<HeaderSelectShopLabelBinding>inflateInternal(
                inflater, R.layout.header_select_shop_label, null, false, component);
    }
    public static HeaderSelectShopLabelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderSelectShopLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the binding created for this
        // layout id is a HeaderSelectShopLabelBinding.
        return (HeaderSelectShopLabelBinding)bind(component, view, R.layout.header_select_shop_label);
    }
}
