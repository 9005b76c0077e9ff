/*
 * Exposes the chooserBottomControlCancel and chooserBottomControlConfirm ImageViews of
 * chooser_bottom_control and the static factories that produce the binding. Inflate overloads
 * build the views from the layout, and bind overloads wrap views that already exist. Either way,
 * ViewDataBinding creates the concrete subclass, which passes both views into the protected
 * constructor once.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of chooser_bottom_control. Each final field is set once in the constructor.
 */
public abstract class ChooserBottomControlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chooserBottomControlCancel;
    @NonNull
    public final ImageView chooserBottomControlConfirm;
    /**
     * Both view parameters are ImageViews, so the compiler cannot catch a subclass passing cancel
     * and confirm in swapped order; the order must be cancel, then confirm.
     */
    protected ChooserBottomControlBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView chooserBottomControlCancel,
        ImageView chooserBottomControlConfirm) {
        // ViewDataBinding stores the component, the root and the observed-field count before the
        // two fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.chooserBottomControlCancel = chooserBottomControlCancel;
        this.chooserBottomControlConfirm = chooserBottomControlConfirm;
    }
    @NonNull
    public static ChooserBottomControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChooserBottomControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChooserBottomControlBinding>inflateInternal(inflater, R.layout.chooser_bottom_control, root, attachToRoot, component);
    }
    @NonNull
    public static ChooserBottomControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChooserBottomControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ChooserBottomControlBinding>inflateInternal(inflater, R.layout.chooser_bottom_control, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from chooser_bottom_control.
     */
    public static ChooserBottomControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChooserBottomControlBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Narrows the superclass result to this binding type.
        return (ChooserBottomControlBinding)bind(component, view, R.layout.chooser_bottom_control);
    }
}
