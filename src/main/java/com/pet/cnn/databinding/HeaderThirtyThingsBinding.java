/*
 * Abstract binding type for header_thirty_things that exposes one RecyclerView as a public final
 * field. Static factories inflate the layout or bind an existing view with
 * R.layout.header_thirty_things and cast the result to this type. The overloads without a
 * component parameter use DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

public abstract class HeaderThirtyThingsBinding extends ViewDataBinding {
    /**
     * Takes the RecyclerView the subclass found in the inflated tree. _localFieldCount is the
     * number of observed fields the base class tracks.
     */
    protected HeaderThirtyThingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvPetList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPetList = rvPetList;
    }

    @NonNull
    public final RecyclerView rvPetList;
    @NonNull
    public static HeaderThirtyThingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates through the overload with no parent and no attach, so the caller must place the
        // returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderThirtyThingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderThirtyThingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout parameters for the inflated view, and attachToRoot decides whether
        // the view is also added to it.
        return androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.header_thirty_things, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HeaderThirtyThingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root view gets no container layout parameters.
        return androidx.databinding.ViewDataBinding.<HeaderThirtyThingsBinding>inflateInternal(
                inflater, R.layout.header_thirty_things, null, false, component);
    }
    public static HeaderThirtyThingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderThirtyThingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the binding for this layout id is a
        // HeaderThirtyThingsBinding.
        return (HeaderThirtyThingsBinding)bind(component, view, R.layout.header_thirty_things);
    }
}
