/*
 * Exposes the filter-choosing layout, edit_image_fragment_choose_filter, including the binding of
 * an embedded chooser_bottom_control, as typed final fields. The inflate overloads without a
 * component use DataBindingUtil's default component and forward to deprecated overloads that
 * inflate by layout id or bind an existing root. A subclass resolves the five references from a
 * six-slot array and passes them to the protected constructor. The controls of the embedded layout
 * are reached through filterControl, not through fields on this class.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of edit_image_fragment_choose_filter. Each final field is set once in the constructor.
 */
public abstract class EditImageFragmentChooseFilterBinding extends ViewDataBinding {
    /**
     * A child binding, not a view. The subclass forwards invalidation, pending checks and the
     * lifecycle owner to it.
     */
    @NonNull
    public final ChooserBottomControlBinding filterControl;
    @NonNull
    public final RelativeLayout filterLinear;
    /**
     * filterLinearBg is a LinearLayout, while filterLinear is a separate RelativeLayout.
     */
    @NonNull
    public final LinearLayout filterLinearBg;
    @NonNull
    public final RecyclerView filterRecycler;
    @NonNull
    public final TextView recordLongClickComparison;
    /**
     * Parameters follow field-name order. The subclass passes a local field count of 1, which
     * covers the observed filterControl binding.
     */
    protected EditImageFragmentChooseFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ChooserBottomControlBinding filterControl,
        RelativeLayout filterLinear,
        LinearLayout filterLinearBg,
        RecyclerView filterRecycler,
        TextView recordLongClickComparison) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterControl = filterControl;
        this.filterLinear = filterLinear;
        this.filterLinearBg = filterLinearBg;
        this.filterRecycler = filterRecycler;
        this.recordLongClickComparison = recordLongClickComparison;
    }
    @NonNull
    public static EditImageFragmentChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditImageFragmentChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating also creates chooser_bottom_control and its binding. A non-null root with
        // attachToRoot false still supplies layout params.
        return ViewDataBinding.<EditImageFragmentChooseFilterBinding>inflateInternal(inflater, R.layout.edit_image_fragment_choose_filter, root, attachToRoot, component);
    }
    @NonNull
    public static EditImageFragmentChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditImageFragmentChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the root comes back detached.
        return ViewDataBinding.<EditImageFragmentChooseFilterBinding>inflateInternal(inflater, R.layout.edit_image_fragment_choose_filter, null, false, component);
    }
    public static EditImageFragmentChooseFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditImageFragmentChooseFilterBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of edit_image_fragment_choose_filter. The base lookup uses
        // that layout id and the result is cast.
        return (EditImageFragmentChooseFilterBinding)bind(component, view, R.layout.edit_image_fragment_choose_filter);
    }
}
