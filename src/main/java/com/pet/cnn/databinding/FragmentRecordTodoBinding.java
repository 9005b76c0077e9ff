/*
 * Declares the typed view holder for fragment_record_todo: two included no-data bindings plus the
 * message-setting row, its three text views, the refresh layout and the recycler. Callers get an
 * instance through the static inflate or bind methods. These all go through ViewDataBinding with
 * this layout's resource id, and the concrete subclass fills the fields.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.refrsh.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_record_todo. Each final field is set once in the constructor.
 */
public abstract class FragmentRecordTodoBinding extends ViewDataBinding {
    /**
     * Included layouts are exposed as their own binding objects rather than as plain views. Reach
     * their views through these fields.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final NoDataTodoBinding includeNoDataTodo;
    /**
     * The setting row and its three text views are plain views; no binding expressions write to
     * them.
     */
    @NonNull
    public final LinearLayout llMessageSetting;
    @NonNull
    public final TextView messageCloseHint;
    @NonNull
    public final TextView messageOpenSetting;
    @NonNull
    public final TextView messageOpenSettingEnd;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * _localFieldCount is how many observable fields the subclass tracks. The subclass passes 2,
     * one per include.
     */
    protected FragmentRecordTodoBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        NoDataLayoutBinding includeNoData,
        NoDataTodoBinding includeNoDataTodo,
        LinearLayout llMessageSetting,
        TextView messageCloseHint,
        TextView messageOpenSetting,
        TextView messageOpenSettingEnd,
        RecyclerView recycler,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.includeNoDataTodo = includeNoDataTodo;
        this.llMessageSetting = llMessageSetting;
        this.messageCloseHint = messageCloseHint;
        this.messageOpenSetting = messageOpenSetting;
        this.messageOpenSettingEnd = messageOpenSettingEnd;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static FragmentRecordTodoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. Passing attachToRoot true adds the
        // new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecordTodoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_record_todo and returns the binding created
        // for it. A non-null root supplies layout params even when the view is not attached.
        return ViewDataBinding.<FragmentRecordTodoBinding>inflateInternal(inflater, R.layout.fragment_record_todo, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecordTodoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecordTodoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new view detached; the caller must add
        // it somewhere.
        return ViewDataBinding.<FragmentRecordTodoBinding>inflateInternal(inflater, R.layout.fragment_record_todo, null, false, component);
    }
    public static FragmentRecordTodoBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_record_todo, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecordTodoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from fragment_record_todo, whose binding is this type.
        return (FragmentRecordTodoBinding)bind(component, view, R.layout.fragment_record_todo);
    }
}
