/*
 * Declares the typed view holder for activity_add_record_layout and the static factories that
 * create it. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, both with R.layout.activity_add_record_layout. The
 * library then picks the concrete subclass for that layout id, which calls the protected
 * constructor with views taken from the tree. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_add_record_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityAddRecordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout addRecordContainer;
    @NonNull
    public final ImageView titleLeftImage;
    @NonNull
    public final TextView titleName;
    /**
     * The local field count goes to the base class, which sizes its observer slots from it. The
     * three views arrive already cast by the concrete subclass.
     */
    protected ActivityAddRecordLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout addRecordContainer,
        ImageView titleLeftImage,
        TextView titleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRecordContainer = addRecordContainer;
        this.titleLeftImage = titleLeftImage;
        this.titleName = titleName;
    }
    @NonNull
    public static ActivityAddRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. root and attachToRoot act as in
        // LayoutInflater.inflate: with attachToRoot false, the root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_add_record_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same inflation as the parent-less overload, with the caller's component in place of the
        // default one.
        return ViewDataBinding.<ActivityAddRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_add_record_layout, null, false, component);
    }
    public static ActivityAddRecordLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_add_record_layout; the library's
        // result for that layout id is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddRecordLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityAddRecordLayoutBinding)bind(component, view, R.layout.activity_add_record_layout);
    }
}
