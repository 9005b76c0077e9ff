/*
 * Exposes the single TextView of activity_open_click and the static entry points that create or
 * attach a binding for that layout. The inflate overloads without a component fill in
 * DataBindingUtil's default component and delegate to the overloads that call inflateInternal with
 * the layout id. bind does the same for a view tree that is already inflated. The concrete
 * subclass supplies the view through the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_open_click. Each final field is set once in the constructor.
 */
public abstract class ActivityOpenClickBinding extends ViewDataBinding {
    @NonNull
    public final TextView testText;
    /**
     * _localFieldCount is passed straight to ViewDataBinding; subclasses pass the number of
     * observed fields they track.
     */
    protected ActivityOpenClickBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView testText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testText = testText;
    }
    @NonNull
    public static ActivityOpenClickBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenClickBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOpenClickBinding>inflateInternal(inflater, R.layout.activity_open_click, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenClickBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a parent.
        return ViewDataBinding.<ActivityOpenClickBinding>inflateInternal(inflater, R.layout.activity_open_click, null, false, component);
    }
    public static ActivityOpenClickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpenClickBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityOpenClickBinding)bind(component, view, R.layout.activity_open_click);
    }
}
