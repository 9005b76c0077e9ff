/*
 * Exposes the text field and the confirm view of dialog_input_remind_type_custom. The inflate
 * overloads without a component look up DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those either inflate the layout by its id or wrap an existing root view. A
 * subclass locates both views and passes them to the protected constructor, which stores them in
 * final fields once.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of dialog_input_remind_type_custom. Each final field is set once in the constructor.
 */
public abstract class DialogInputRemindTypeCustomBinding extends ViewDataBinding {
    @NonNull
    public final TextView addRemindTypeConfirm;
    /**
     * The only editable view in this holder. The confirm control is a plain TextView.
     */
    @NonNull
    public final EditText addRemindTypeEdit;
    /**
     * Parameters are in field-name order: the confirm view comes first even though the subclass
     * finds it in slot 2.
     */
    protected DialogInputRemindTypeCustomBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView addRemindTypeConfirm,
        EditText addRemindTypeEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRemindTypeConfirm = addRemindTypeConfirm;
        this.addRemindTypeEdit = addRemindTypeEdit;
    }
    @NonNull
    public static DialogInputRemindTypeCustomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInputRemindTypeCustomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false still provides layout params to the inflated
        // view.
        return ViewDataBinding.<DialogInputRemindTypeCustomBinding>inflateInternal(inflater, R.layout.dialog_input_remind_type_custom, root, attachToRoot, component);
    }
    @NonNull
    public static DialogInputRemindTypeCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInputRemindTypeCustomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the result is detached and has no
        // parent layout params.
        return ViewDataBinding.<DialogInputRemindTypeCustomBinding>inflateInternal(inflater, R.layout.dialog_input_remind_type_custom, null, false, component);
    }
    public static DialogInputRemindTypeCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogInputRemindTypeCustomBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Valid only for a view that is the root of dialog_input_remind_type_custom. The result is
        // cast to this type.
        return (DialogInputRemindTypeCustomBinding)bind(component, view, R.layout.dialog_input_remind_type_custom);
    }
}
