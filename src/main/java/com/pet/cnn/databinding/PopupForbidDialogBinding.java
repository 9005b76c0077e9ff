/*
 * Gives typed access to the four text views of the forbid popup: a title, a main text, a hint and
 * a close control. Callers create it by inflating popup_forbid_dialog through an inflate overload,
 * or by wrapping an already inflated root with bind. All overloads end in the base class with that
 * layout id and cast to this type. The four fields are final and set once the constructor returns.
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
 * Holds the views of popup_forbid_dialog. Each final field is set once in the constructor.
 */
public abstract class PopupForbidDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView forbidClose;
    @NonNull
    public final TextView forbidHint;
    @NonNull
    public final TextView forbidText;
    @NonNull
    public final TextView forbidTitle;
    /**
     * Takes the views in name order, close first and title last, which is the reverse of their
     * order in the layout.
     */
    protected PopupForbidDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView forbidClose,
        TextView forbidHint,
        TextView forbidText,
        TextView forbidTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forbidClose = forbidClose;
        this.forbidHint = forbidHint;
        this.forbidText = forbidText;
        this.forbidTitle = forbidTitle;
    }
    @NonNull
    public static PopupForbidDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component taken from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupForbidDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent only lends layout parameters unless attachToRoot is true, in which case the
        // view is also added to it.
        return ViewDataBinding.<PopupForbidDialogBinding>inflateInternal(inflater, R.layout.popup_forbid_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static PopupForbidDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the content can be handed to a popup or dialog that attaches
        // it later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupForbidDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, matching the one-argument overload but with an explicit
        // component.
        return ViewDataBinding.<PopupForbidDialogBinding>inflateInternal(inflater, R.layout.popup_forbid_dialog, null, false, component);
    }
    public static PopupForbidDialogBinding bind(@NonNull View view) {
        // The view must be the root of popup_forbid_dialog, because the lookup is keyed by that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupForbidDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (PopupForbidDialogBinding)bind(component, view, R.layout.popup_forbid_dialog);
    }
}
