/*
 * Declares the typed view holder for activity_add_remind_layout: five TextViews and one ImageView,
 * each a public final field. Static inflate and bind overloads pass
 * R.layout.activity_add_remind_layout to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The library then creates the concrete subclass, whose constructor supplies the views through the
 * protected constructor here. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(); the overloads that take one are deprecated.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_add_remind_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityAddRemindLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView addRemindBt;
    @NonNull
    public final TextView addRemindRepetition;
    @NonNull
    public final TextView addRemindTime;
    @NonNull
    public final TextView addRemindType;
    @NonNull
    public final ImageView titleLeftImage;
    @NonNull
    public final TextView titleName;
    /**
     * Receives the views in field order, already cast by the subclass, and hands the local field
     * count to the base class so it can size its observers.
     */
    protected ActivityAddRemindLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView addRemindBt,
        TextView addRemindRepetition,
        TextView addRemindTime,
        TextView addRemindType,
        ImageView titleLeftImage,
        TextView titleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRemindBt = addRemindBt;
        this.addRemindRepetition = addRemindRepetition;
        this.addRemindTime = addRemindTime;
        this.addRemindType = addRemindType;
        this.titleLeftImage = titleLeftImage;
        this.titleName = titleName;
    }
    @NonNull
    public static ActivityAddRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only provides layout
        // parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the parent-less twin below, each with the same layout
        // id.
        return ViewDataBinding.<ActivityAddRemindLayoutBinding>inflateInternal(inflater, R.layout.activity_add_remind_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view is detached and carries no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddRemindLayoutBinding>inflateInternal(inflater, R.layout.activity_add_remind_layout, null, false, component);
    }
    public static ActivityAddRemindLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_add_remind_layout; the lookup result
        // for that layout id is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddRemindLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for this layout id around the given view, using the caller's
        // component.
        return (ActivityAddRemindLayoutBinding)bind(component, view, R.layout.activity_add_remind_layout);
    }
}
