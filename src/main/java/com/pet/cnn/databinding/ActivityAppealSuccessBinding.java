/*
 * Gives typed access to the activity_appeal_success layout, a TextView and a FeedToolbar. The
 * static inflate and bind overloads all resolve to the activity_appeal_success resource through
 * ViewDataBinding. Overloads without a component pass DataBindingUtil's default component, and the
 * deprecated ones take an explicit component. The instance a caller receives is the
 * ActivityAppealSuccessBindingImpl subclass, which finds the views and passes them to the
 * protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pet.cnn.widget.FeedToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_appeal_success. Each final field is set once in the constructor.
 */
public abstract class ActivityAppealSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView appealSuccessText;
    @NonNull
    public final FeedToolbar appealSuccessToolbar;
    /**
     * Only a subclass calls this, supplying views already located in the inflated hierarchy
     * together with the count of observed local fields.
     */
    protected ActivityAppealSuccessBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView appealSuccessText,
        FeedToolbar appealSuccessToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appealSuccessText = appealSuccessText;
        this.appealSuccessToolbar = appealSuccessToolbar;
    }
    @NonNull
    public static ActivityAppealSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters; when true, the inflated
        // view becomes a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppealSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppealSuccessBinding>inflateInternal(inflater, R.layout.activity_appeal_success, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAppealSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppealSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached root view that has no parent
        // layout parameters.
        return ViewDataBinding.<ActivityAppealSuccessBinding>inflateInternal(inflater, R.layout.activity_appeal_success, null, false, component);
    }
    public static ActivityAppealSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAppealSuccessBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast is valid only when view is the root of an inflated activity_appeal_success
        // layout.
        return (ActivityAppealSuccessBinding)bind(component, view, R.layout.activity_appeal_success);
    }
}
