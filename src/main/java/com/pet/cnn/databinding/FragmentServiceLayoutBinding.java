/*
 * Holds typed references to the views of the service layout: a description text, a cover image and
 * the included no-data layout. It also offers static helpers that inflate or bind that layout. The
 * short overloads supply DataBindingUtil's default component and delegate to the deprecated ones,
 * which pass the layout id to ViewDataBinding.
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

public abstract class FragmentServiceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView des;
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final ImageView serviceCover;
    /**
     * The parameter order fixes the order in which a subclass must pass its cast slots.
     * _localFieldCount sizes ViewDataBinding's table of observed fields.
     */
    protected FragmentServiceLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView des, NoDataLayoutBinding includeNoData,
        ImageView serviceCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.des = des;
        this.includeNoData = includeNoData;
        this.serviceCover = serviceCover;
    }
    @NonNull
    public static FragmentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_service_layout under root and returns the binding typed to this class.
        return ViewDataBinding.<FragmentServiceLayoutBinding>inflateInternal(inflater, R.layout.fragment_service_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root view is not attached to
        // anything.
        return ViewDataBinding.<FragmentServiceLayoutBinding>inflateInternal(inflater, R.layout.fragment_service_layout, null, false, component);
    }
    public static FragmentServiceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentServiceLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // bind picks the binding class by layout id, so the cast holds only when the view is the
        // root of fragment_service_layout.
        return (FragmentServiceLayoutBinding)bind(component, view, R.layout.fragment_service_layout);
    }
}
