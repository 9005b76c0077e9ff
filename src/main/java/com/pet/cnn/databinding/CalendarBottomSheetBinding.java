/*
 * Gives typed access to the ivClose ImageView, the vpMonth ViewPager and the yearTab XTabLayout of
 * calendar_bottom_sheet, plus the static factories for the binding. Inflate overloads create the
 * views from R.layout.calendar_bottom_sheet, and bind overloads attach to views that already
 * exist. Both go through ViewDataBinding, which builds the concrete subclass and supplies the
 * three views once through the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.pet.cnn.widget.tablayout.XTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of calendar_bottom_sheet. Each final field is set once in the constructor.
 */
public abstract class CalendarBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ViewPager vpMonth;
    @NonNull
    public final XTabLayout yearTab;
    /**
     * Parameters are ordered ivClose, vpMonth, yearTab; the subclass must pass the views in this
     * order, and a mismatched type fails only at its cast.
     */
    protected CalendarBottomSheetBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView ivClose,
        ViewPager vpMonth,
        XTabLayout yearTab) {
        // Lets ViewDataBinding record the component, the root and the observed-field count before
        // the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.vpMonth = vpMonth;
        this.yearTab = yearTab;
    }
    @NonNull
    public static CalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and leaves the parent and attach choice to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CalendarBottomSheetBinding>inflateInternal(inflater, R.layout.calendar_bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static CalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent is null and attach is false, so the caller must add the returned root to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CalendarBottomSheetBinding>inflateInternal(inflater, R.layout.calendar_bottom_sheet, null, false, component);
    }
    /**
     * Binds views already inflated from calendar_bottom_sheet instead of creating new ones.
     */
    public static CalendarBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalendarBottomSheetBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Narrows the superclass result to this binding type.
        return (CalendarBottomSheetBinding)bind(component, view, R.layout.calendar_bottom_sheet);
    }
}
