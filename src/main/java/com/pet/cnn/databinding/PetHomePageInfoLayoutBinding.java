/*
 * Gives typed access to the seven views of the pet home page info layout: an avatar and a sex icon
 * as image views, name, breed, age and arrival time as text views, and a linear layout wrapping
 * the arrival time. Callers get an instance by inflating the layout through one of the inflate
 * overloads, or by wrapping an inflated root with bind. All paths run through the base class with
 * the same layout id, and the returned object is cast to this abstract type. Every field is final
 * and non-null, so code can read them straight after creation without checks.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of pet_home_page_info_layout. Each final field is set once in the constructor.
 */
public abstract class PetHomePageInfoLayoutBinding extends ViewDataBinding {
    /**
     * The container of the arrival time row, kept separately from the text view below, so the
     * whole row can be handled as one view.
     */
    @NonNull
    public final LinearLayout petHomeArrivalTimeOut;
    @NonNull
    public final TextView petHomeArrivalTimeText;
    @NonNull
    public final ImageView petHomeAvatar;
    @NonNull
    public final TextView petHomePageAge;
    @NonNull
    public final TextView petHomePageBreed;
    @NonNull
    public final TextView petHomePageName;
    @NonNull
    public final ImageView petHomePageSex;
    /**
     * The seven parameters are in field name order, which differs from the order the views hold in
     * the id map. Swapping two parameters of the same type would compile and silently wire the
     * wrong view.
     */
    protected PetHomePageInfoLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        LinearLayout petHomeArrivalTimeOut,
        TextView petHomeArrivalTimeText,
        ImageView petHomeAvatar,
        TextView petHomePageAge,
        TextView petHomePageBreed,
        TextView petHomePageName,
        ImageView petHomePageSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.petHomeArrivalTimeOut = petHomeArrivalTimeOut;
        this.petHomeArrivalTimeText = petHomeArrivalTimeText;
        this.petHomeAvatar = petHomeAvatar;
        this.petHomePageAge = petHomePageAge;
        this.petHomePageBreed = petHomePageBreed;
        this.petHomePageName = petHomePageName;
        this.petHomePageSex = petHomePageSex;
    }
    @NonNull
    public static PetHomePageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any adapters registered through DataBindingUtil apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PetHomePageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and the walk that fills the fields happen inside inflateInternal. The fields
        // are ready when it returns.
        return ViewDataBinding.<PetHomePageInfoLayoutBinding>inflateInternal(inflater, R.layout.pet_home_page_info_layout, root, attachToRoot, component);
    }
    @NonNull
    public static PetHomePageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view comes back unattached with no parent layout
        // parameters resolved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PetHomePageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PetHomePageInfoLayoutBinding>inflateInternal(inflater, R.layout.pet_home_page_info_layout, null, false, component);
    }
    public static PetHomePageInfoLayoutBinding bind(@NonNull View view) {
        // Expects the root view of this layout. The cast in the overload below assumes the result
        // has this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PetHomePageInfoLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (PetHomePageInfoLayoutBinding)bind(component, view, R.layout.pet_home_page_info_layout);
    }
}
