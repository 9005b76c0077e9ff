/*
 * Abstract binding type for header_pet_breed_layout that exposes seven of its views as public
 * final fields. Static factories either inflate the layout or bind an existing view. Every factory
 * ends in inflateInternal or the base bind with R.layout.header_pet_breed_layout, and the result
 * is cast to this type. The overloads without a component parameter fill it with
 * DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

public abstract class HeaderPetBreedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRecyclerView;
    @NonNull
    public final RelativeLayout petBreedHeader;
    @NonNull
    public final TextView petBreedHeaderAllTitle;
    @NonNull
    public final TextView petBreedHeaderHotTitle;
    @NonNull
    public final RecyclerView petBreedHeaderRecycler;
    @NonNull
    public final View viewDivider11;
    @NonNull
    public final View viewDivider7;
    /**
     * Each field is assigned once here from views the subclass pulled out of the inflated tree.
     * _localFieldCount is the number of observable fields the subclass tracks, which is zero for
     * this layout's Impl.
     */
    protected HeaderPetBreedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llRecyclerView, RelativeLayout petBreedHeader,
        TextView petBreedHeaderAllTitle, TextView petBreedHeaderHotTitle,
        RecyclerView petBreedHeaderRecycler, View viewDivider11, View viewDivider7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRecyclerView = llRecyclerView;
        this.petBreedHeader = petBreedHeader;
        this.petBreedHeaderAllTitle = petBreedHeaderAllTitle;
        this.petBreedHeaderHotTitle = petBreedHeaderHotTitle;
        this.petBreedHeaderRecycler = petBreedHeaderRecycler;
        this.viewDivider11 = viewDivider11;
        this.viewDivider7 = viewDivider7;
    }
    @NonNull
    public static HeaderPetBreedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and without
        // attaching. The caller must add the returned root view to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderPetBreedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when given, supplies layout parameters for the inflated root. attachToRoot decides
        // whether the view is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderPetBreedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.header_pet_breed_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HeaderPetBreedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the root view is inflated without layout
        // parameters from any container.
        return androidx.databinding.ViewDataBinding.<HeaderPetBreedLayoutBinding>inflateInternal(
                inflater, R.layout.header_pet_breed_layout, null, false, component);
    }
    public static HeaderPetBreedLayoutBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderPetBreedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding produced for this layout id is a
        // HeaderPetBreedLayoutBinding.
        return (HeaderPetBreedLayoutBinding)bind(component, view, R.layout.header_pet_breed_layout);
    }
}
