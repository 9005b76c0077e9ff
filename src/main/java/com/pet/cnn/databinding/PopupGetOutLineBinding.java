/*
 * Gives typed access to the single text view of the popup_get_out_line layout. Callers create the
 * binding by inflating that layout or by wrapping a view already inflated from it. Each overload
 * passes the same layout id to the base class helpers and casts the result to this type, so the
 * field is filled and non-null when any of them returns.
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
 * Holds the views of popup_get_out_line. Each final field is set once in the constructor.
 */
public abstract class PopupGetOutLineBinding extends ViewDataBinding {
    @NonNull
    public final TextView getOutLineBt;
    /**
     * Receives the text view already cast by the subclass from its mapped slot.
     */
    protected PopupGetOutLineBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView getOutLineBt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getOutLineBt = getOutLineBt;
    }
    @NonNull
    public static PopupGetOutLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupGetOutLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for layout parameters, and also as the attach target when
        // attachToRoot is true.
        return ViewDataBinding.<PopupGetOutLineBinding>inflateInternal(inflater, R.layout.popup_get_out_line, root, attachToRoot, component);
    }
    @NonNull
    public static PopupGetOutLineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned view is unattached and must be placed by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupGetOutLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Shares the layout id with the other overloads; only the parent and attach flag are fixed
        // here, to null and false.
        return ViewDataBinding.<PopupGetOutLineBinding>inflateInternal(inflater, R.layout.popup_get_out_line, null, false, component);
    }
    public static PopupGetOutLineBinding bind(@NonNull View view) {
        // The view passed in must be the root of popup_get_out_line.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupGetOutLineBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the base bind returns the binding built for this layout id.
        return (PopupGetOutLineBinding)bind(component, view, R.layout.popup_get_out_line);
    }
}
