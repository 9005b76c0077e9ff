/*
 * Gives typed access to the eleven views with ids in the add_pet_info_activity layout, and
 * provides the static entry points that create a binding for it. The inflate overloads build a new
 * view tree from the layout. The bind overloads attach to a tree that already exists. Both paths
 * end in ViewDataBinding, which creates the concrete subclass and passes the views it found into
 * the protected constructor. The overloads without a component argument supply DataBindingUtil's
 * default component, while the deprecated ones take the component as a plain Object and pass it on
 * unchanged.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of add_pet_info_activity. Each final field is set once in the constructor.
 */
public abstract class AddPetInfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView petInfoBirthday;
    @NonNull
    public final TextView petInfoBreed;
    @NonNull
    public final TextView petInfoGirl;
    @NonNull
    public final TextView petInfoHeadHint;
    @NonNull
    public final ImageView petInfoIcon;
    @NonNull
    public final TextView petInfoMan;
    @NonNull
    public final EditText petInfoName;
    @NonNull
    public final TextView petInfoPass;
    @NonNull
    public final RecyclerView rvCharacters;
    @NonNull
    public final ImageView titleLeftImage;
    @NonNull
    public final TextView titleName;
    /**
     * Parameters come in alphabetical order of field name, not in layout order, so a subclass must
     * pass each view in exactly this slot; swapping two of the TextView arguments would still
     * compile and would point fields at the wrong views.
     */
    protected AddPetInfoActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView petInfoBirthday,
        TextView petInfoBreed,
        TextView petInfoGirl,
        TextView petInfoHeadHint,
        ImageView petInfoIcon,
        TextView petInfoMan,
        EditText petInfoName,
        TextView petInfoPass,
        RecyclerView rvCharacters,
        ImageView titleLeftImage,
        TextView titleName) {
        // The superclass records the component, the root view and the number of observed fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.petInfoBirthday = petInfoBirthday;
        this.petInfoBreed = petInfoBreed;
        this.petInfoGirl = petInfoGirl;
        this.petInfoHeadHint = petInfoHeadHint;
        this.petInfoIcon = petInfoIcon;
        this.petInfoMan = petInfoMan;
        this.petInfoName = petInfoName;
        this.petInfoPass = petInfoPass;
        this.rvCharacters = rvCharacters;
        this.titleLeftImage = titleLeftImage;
        this.titleName = titleName;
    }
    @NonNull
    public static AddPetInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and only adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddPetInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.add_pet_info_activity; the parent and attach flag decide
        // whether the new root is added to root straight away.
        return ViewDataBinding.<AddPetInfoActivityBinding>inflateInternal(inflater, R.layout.add_pet_info_activity, root, attachToRoot, component);
    }
    @NonNull
    public static AddPetInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached, so the caller must add the returned
        // root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddPetInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AddPetInfoActivityBinding>inflateInternal(inflater, R.layout.add_pet_info_activity, null, false, component);
    }
    /**
     * Works on a view tree already built from add_pet_info_activity instead of inflating a new
     * one.
     */
    public static AddPetInfoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddPetInfoActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The superclass returns a plain ViewDataBinding; the cast narrows it to this layout's
        // type.
        return (AddPetInfoActivityBinding)bind(component, view, R.layout.add_pet_info_activity);
    }
}
