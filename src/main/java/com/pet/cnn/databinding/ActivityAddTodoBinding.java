/*
 * Declares the typed view holder for activity_add_todo. It holds four LinearLayout rows, the
 * TextViews inside them, a CheckedTextView and the binding of an included toolbar_feed_layout. The
 * static inflate and bind overloads pass R.layout.activity_add_todo to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then builds the concrete
 * subclass, which casts the views and calls the protected constructor. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_add_todo. Each final field is set once in the constructor.
 */
public abstract class ActivityAddTodoBinding extends ViewDataBinding {
    /**
     * Holds the binding object of the included toolbar rather than a view; the toolbar's own views
     * are reached through it.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeHeader;
    @NonNull
    public final LinearLayout llTodoContent;
    @NonNull
    public final LinearLayout llTodoPet;
    @NonNull
    public final LinearLayout llTodoRestartTime;
    @NonNull
    public final LinearLayout llTodoTime;
    /**
     * A CheckedTextView rather than a plain button, so it carries a checked state alongside its
     * text.
     */
    @NonNull
    public final CheckedTextView tvBtnSaveTodo;
    @NonNull
    public final TextView tvTodoContentName;
    @NonNull
    public final TextView tvTodoPetName;
    @NonNull
    public final TextView tvTodoRepeatTime;
    @NonNull
    public final TextView tvTodoRestartTips;
    @NonNull
    public final TextView tvTodoTime;
    /**
     * Takes the eleven references in field order, already cast by the concrete subclass. The local
     * field count tells the base class how many observer slots to keep; the include counts as one.
     */
    protected ActivityAddTodoBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeHeader,
        LinearLayout llTodoContent,
        LinearLayout llTodoPet,
        LinearLayout llTodoRestartTime,
        LinearLayout llTodoTime,
        CheckedTextView tvBtnSaveTodo,
        TextView tvTodoContentName,
        TextView tvTodoPetName,
        TextView tvTodoRepeatTime,
        TextView tvTodoRestartTips,
        TextView tvTodoTime) {
        // Must run first, since the final fields can only be assigned after the base class is
        // built.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeHeader = includeHeader;
        this.llTodoContent = llTodoContent;
        this.llTodoPet = llTodoPet;
        this.llTodoRestartTime = llTodoRestartTime;
        this.llTodoTime = llTodoTime;
        this.tvBtnSaveTodo = tvBtnSaveTodo;
        this.tvTodoContentName = tvTodoContentName;
        this.tvTodoPetName = tvTodoPetName;
        this.tvTodoRepeatTime = tvTodoRepeatTime;
        this.tvTodoRestartTips = tvTodoRestartTips;
        this.tvTodoTime = tvTodoTime;
    }
    @NonNull
    public static ActivityAddTodoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component. With attachToRoot false, root only lends layout parameters
        // and the new view stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddTodoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here or in the parent-less variant below, each with
        // R.layout.activity_add_todo.
        return ViewDataBinding.<ActivityAddTodoBinding>inflateInternal(inflater, R.layout.activity_add_todo, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddTodoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the result is a detached root view with no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddTodoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddTodoBinding>inflateInternal(inflater, R.layout.activity_add_todo, null, false, component);
    }
    public static ActivityAddTodoBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_add_todo; otherwise the lookup cannot
        // yield this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddTodoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Resolves the binding for this layout id around the view, then casts it to this type.
        return (ActivityAddTodoBinding)bind(component, view, R.layout.activity_add_todo);
    }
}
