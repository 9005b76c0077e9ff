/*
 * Exposes the views of the weight-record editing layout as typed fields. The static inflate and
 * bind methods route through ViewDataBinding, which picks the concrete class for the layout id and
 * calls the protected constructor with the views it found; overloads lacking a component
 * substitute DataBindingUtil's default one and forward, so each operation has a single path.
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
 * Holds the views of fragment_edit_record_weight. Each final field is set once in the constructor.
 */
public abstract class FragmentEditRecordWeightBinding extends ViewDataBinding {
    /**
     * Declared as a TextView, unlike the Button of the same name in the abnormal-record binding,
     * so code that handles it must use TextView methods.
     */
    @NonNull
    public final TextView addRecordBt;
    @NonNull
    public final RecyclerView addRecordRecycler;
    @NonNull
    public final EditText addRecordRemark;
    @NonNull
    public final TextView addRecordTime;
    @NonNull
    public final EditText addRecordWeight;
    /**
     * The view arguments arrive in alphabetical field order, not layout order, so the subclass
     * must pass its mapped views matching these parameter positions.
     */
    protected FragmentEditRecordWeightBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView addRecordBt,
        RecyclerView addRecordRecycler,
        EditText addRecordRemark,
        TextView addRecordTime,
        EditText addRecordWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRecordBt = addRecordBt;
        this.addRecordRecycler = addRecordRecycler;
        this.addRecordRemark = addRecordRemark;
        this.addRecordTime = addRecordTime;
        this.addRecordWeight = addRecordWeight;
    }
    @NonNull
    public static FragmentEditRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All inflation funnels here with the layout id fixed; root and attachToRoot follow
     * LayoutInflater rules, so with true the new tree is added to root at once.
     */
    @NonNull
    @Deprecated
    public static FragmentEditRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditRecordWeightBinding>inflateInternal(inflater, R.layout.fragment_edit_record_weight, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentEditRecordWeightBinding>inflateInternal(inflater, R.layout.fragment_edit_record_weight, null, false, component);
    }
    public static FragmentEditRecordWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view tree of this layout instead of inflating one; the result is cast from
     * the base type, which assumes the layout id matches.
     */
    @Deprecated
    public static FragmentEditRecordWeightBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentEditRecordWeightBinding)bind(component, view, R.layout.fragment_edit_record_weight);
    }
}
