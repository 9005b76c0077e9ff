/*
 * Holds typed references to the views of activity_pet_breed_layout: a LinearLayout, a
 * RecyclerView, a SideBar and the binding of an included toolbar layout. A concrete subclass
 * locates these and passes them through the protected constructor, which stores each once in a
 * final field. The static inflate overloads build the view tree from the layout id, filling in
 * DataBindingUtil's default component when none is given. bind wraps a tree that has already been
 * inflated.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.cnn.ui.breed.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_pet_breed_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityPetBreedLayoutBinding extends ViewDataBinding {
    /**
     * A binding, not a view; the toolbar's views are reached through its fields.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final LinearLayout petBreedContent;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SideBar sideBar;
    /**
     * Stores the arguments by position, so the subclass must pass the toolbar binding,
     * LinearLayout, RecyclerView and SideBar in this order.
     */
    protected ActivityPetBreedLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar,
        LinearLayout petBreedContent,
        RecyclerView recycler,
        SideBar sideBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.petBreedContent = petBreedContent;
        this.recycler = recycler;
        this.sideBar = sideBar;
    }
    @NonNull
    public static ActivityPetBreedLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPetBreedLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPetBreedLayoutBinding>inflateInternal(inflater, R.layout.activity_pet_breed_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPetBreedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPetBreedLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPetBreedLayoutBinding>inflateInternal(inflater, R.layout.activity_pet_breed_layout, null, false, component);
    }
    public static ActivityPetBreedLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPetBreedLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from activity_pet_breed_layout.
        return (ActivityPetBreedLayoutBinding)bind(component, view, R.layout.activity_pet_breed_layout);
    }
}
