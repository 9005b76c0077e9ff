/*
 * Abstract binding for no_data_todo that exposes an ImageView, a RelativeLayout and two TextViews
 * as final non-null fields. Callers create it either through the inflate overloads, which reach
 * inflateInternal with this layout id, or through bind on a view already inflated from that
 * layout. The framework then returns the concrete subclass, which passes the views to the
 * protected constructor. Variants without a component use DataBindingUtil's default one.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of no_data_todo. Each final field is set once in the constructor.
 */
public abstract class NoDataTodoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView noDataImg;
    @NonNull
    public final RelativeLayout noDataOut;
    @NonNull
    public final TextView tvAddToDoBt;
    @NonNull
    public final TextView tvHint;
    /**
     * The parameters follow field-name order, and a subclass must pass each view in that position.
     */
    protected NoDataTodoBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView noDataImg,
        RelativeLayout noDataOut,
        TextView tvAddToDoBt,
        TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataImg = noDataImg;
        this.noDataOut = noDataOut;
        this.tvAddToDoBt = tvAddToDoBt;
        this.tvHint = tvHint;
    }
    @NonNull
    public static NoDataTodoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated variant with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoDataTodoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NoDataTodoBinding>inflateInternal(inflater, R.layout.no_data_todo, root, attachToRoot, component);
    }
    @NonNull
    public static NoDataTodoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoDataTodoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root comes back detached.
        return ViewDataBinding.<NoDataTodoBinding>inflateInternal(inflater, R.layout.no_data_todo, null, false, component);
    }
    public static NoDataTodoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoDataTodoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id picks the binding class, and the result is cast to this type.
        return (NoDataTodoBinding)bind(component, view, R.layout.no_data_todo);
    }
}
