/*
 * Declares the typed view fields for activity_pet_type_layout and the static factories that create
 * them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_pet_type_layout, and the non-deprecated ones only add
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views through the
 * protected constructor.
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
 * Holds the views of activity_pet_type_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityPetTypeLayoutBinding extends ViewDataBinding {
    /**
     * Holds the binding of the included toolbar_feed_layout, not a plain view.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final TextView petTypeCatText;
    @NonNull
    public final TextView petTypeDogText;
    protected ActivityPetTypeLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar,
        TextView petTypeCatText,
        TextView petTypeDogText) {
        // _localFieldCount is the number of observed local fields; the subclass passes 1, for the
        // included toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.petTypeCatText = petTypeCatText;
        this.petTypeDogText = petTypeDogText;
    }
    @NonNull
    public static ActivityPetTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPetTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params when given; attachToRoot decides whether the inflated tree
        // is also added to it.
        return ViewDataBinding.<ActivityPetTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_pet_type_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPetTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPetTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the caller must
        // add the returned root view itself.
        return ViewDataBinding.<ActivityPetTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_pet_type_layout, null, false, component);
    }
    public static ActivityPetTypeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPetTypeLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an already inflated activity_pet_type_layout; the result is
        // cast to this type.
        return (ActivityPetTypeLayoutBinding)bind(component, view, R.layout.activity_pet_type_layout);
    }
}
