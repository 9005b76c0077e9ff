/*
 * Abstract holder for report_acyivity_layout. Its public final fields are an included toolbar
 * binding, a recycler, the reportBt text view and the reportInputMsg edit field. Every inflate and
 * bind helper ends in the data-binding library with R.layout.report_acyivity_layout, and the
 * library creates the concrete subclass. The overloads without a component pass DataBindingUtil's
 * default.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of report_acyivity_layout. Each final field is set once in the constructor.
 */
public abstract class ReportAcyivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView reportBt;
    @NonNull
    public final EditText reportInputMsg;
    /**
     * Stores the views the subclass has already cast from its slot array. Each field is assigned
     * exactly once here.
     */
    protected ReportAcyivityLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar,
        RecyclerView recycler,
        TextView reportBt,
        EditText reportInputMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.recycler = recycler;
        this.reportBt = reportBt;
        this.reportInputMsg = reportInputMsg;
    }
    @NonNull
    public static ReportAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is given and attachToRoot is false, root still supplies layout params but the
        // tree is returned unattached.
        return ViewDataBinding.<ReportAcyivityLayoutBinding>inflateInternal(inflater, R.layout.report_acyivity_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ReportAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach: the returned tree stands alone.
        return ViewDataBinding.<ReportAcyivityLayoutBinding>inflateInternal(inflater, R.layout.report_acyivity_layout, null, false, component);
    }
    public static ReportAcyivityLayoutBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReportAcyivityLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Asks the library for the binding registered for this layout id on view, then narrows it
        // to this type.
        return (ReportAcyivityLayoutBinding)bind(component, view, R.layout.report_acyivity_layout);
    }
}
