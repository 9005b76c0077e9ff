/*
 * Gives typed access to the eleven views of the pet info screen. Ten are text views, one is an
 * editable name field, and one is an icon image. Callers inflate the screen with an inflate
 * overload, or wrap an existing root with bind. Both paths reach the base class with the
 * pet_info_activity layout id and cast the result to this type. The fields are final and non-null,
 * so screen code can attach listeners and read the name field as soon as one of these methods
 * returns.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of pet_info_activity. Each final field is set once in the constructor.
 */
public abstract class PetInfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView petInfoArriveHome;
    @NonNull
    public final TextView petInfoBirthday;
    @NonNull
    public final TextView petInfoBreed;
    @NonNull
    public final TextView petInfoGirl;
    @NonNull
    public final ImageView petInfoIcon;
    @NonNull
    public final TextView petInfoMan;
    /**
     * Unlike the other text fields this is an EditText, so its text comes from user input rather
     * than only from code.
     */
    @NonNull
    public final EditText petInfoName;
    @NonNull
    public final TextView petInfoNext;
    @NonNull
    public final TextView petInfoPass;
    @NonNull
    public final TextView petInfoStatus;
    @NonNull
    public final TextView petInfoSterilizing;
    /**
     * Parameters are in alphabetical field order; the subclass maps each one from its layout-order
     * slot. Ten share the type TextView, so an order mistake would compile.
     */
    protected PetInfoActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView petInfoArriveHome,
        TextView petInfoBirthday,
        TextView petInfoBreed,
        TextView petInfoGirl,
        ImageView petInfoIcon,
        TextView petInfoMan,
        EditText petInfoName,
        TextView petInfoNext,
        TextView petInfoPass,
        TextView petInfoStatus,
        TextView petInfoSterilizing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.petInfoArriveHome = petInfoArriveHome;
        this.petInfoBirthday = petInfoBirthday;
        this.petInfoBreed = petInfoBreed;
        this.petInfoGirl = petInfoGirl;
        this.petInfoIcon = petInfoIcon;
        this.petInfoMan = petInfoMan;
        this.petInfoName = petInfoName;
        this.petInfoNext = petInfoNext;
        this.petInfoPass = petInfoPass;
        this.petInfoStatus = petInfoStatus;
        this.petInfoSterilizing = petInfoSterilizing;
    }
    @NonNull
    public static PetInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PetInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root by this call. Otherwise
        // root only shapes its layout parameters.
        return ViewDataBinding.<PetInfoActivityBinding>inflateInternal(inflater, R.layout.pet_info_activity, root, attachToRoot, component);
    }
    @NonNull
    public static PetInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A common form for a screen's content: no parent is given and the caller attaches the
        // returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PetInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same layout id as the other overloads; only the parent and attach flag differ.
        return ViewDataBinding.<PetInfoActivityBinding>inflateInternal(inflater, R.layout.pet_info_activity, null, false, component);
    }
    public static PetInfoActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from pet_info_activity using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PetInfoActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the base bind returns the binding made for this layout.
        return (PetInfoActivityBinding)bind(component, view, R.layout.pet_info_activity);
    }
}
