/*
 * Holds typed references to eight views of activity_other_pet_home_page_layout, among them a
 * CustomCoordinatorLayout, a NestedScrollView, a RecyclerView and a PetToolbar. There is no
 * included layout, so every field is a view. A concrete subclass finds the views and passes them
 * through the protected constructor, which stores each once in a final field. The static inflate
 * overloads build the view tree from the layout id, using DataBindingUtil's default component when
 * none is passed. bind wraps a tree that is already inflated.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.cnn.ui.topic.note.CustomCoordinatorLayout;
import com.pet.cnn.widget.PetToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_other_pet_home_page_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityOtherPetHomePageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView petHomePageBg;
    @NonNull
    public final LinearLayout petHomePageContent;
    @NonNull
    public final NestedScrollView petHomePageContentScroll;
    @NonNull
    public final CustomCoordinatorLayout petHomePageCoordinator;
    @NonNull
    public final TextView petHomePageName;
    @NonNull
    public final RecyclerView petHomePageRecycler;
    @NonNull
    public final PetToolbar petHomePageToolbar;
    @NonNull
    public final RelativeLayout petHomePageToolbarRelative;
    /**
     * Arguments map to fields by position. The subclass passes them in this order even though its
     * array slots differ; for example, petHomePageBg comes first but sits in slot 2.
     */
    protected ActivityOtherPetHomePageLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView petHomePageBg,
        LinearLayout petHomePageContent,
        NestedScrollView petHomePageContentScroll,
        CustomCoordinatorLayout petHomePageCoordinator,
        TextView petHomePageName,
        RecyclerView petHomePageRecycler,
        PetToolbar petHomePageToolbar,
        RelativeLayout petHomePageToolbarRelative) {
        super(_bindingComponent, _root, _localFieldCount);
        this.petHomePageBg = petHomePageBg;
        this.petHomePageContent = petHomePageContent;
        this.petHomePageContentScroll = petHomePageContentScroll;
        this.petHomePageCoordinator = petHomePageCoordinator;
        this.petHomePageName = petHomePageName;
        this.petHomePageRecycler = petHomePageRecycler;
        this.petHomePageToolbar = petHomePageToolbar;
        this.petHomePageToolbarRelative = petHomePageToolbarRelative;
    }
    @NonNull
    public static ActivityOtherPetHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; callers that supply their own DataBindingComponent
        // use the deprecated overload directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOtherPetHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOtherPetHomePageLayoutBinding>inflateInternal(inflater, R.layout.activity_other_pet_home_page_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOtherPetHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOtherPetHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and attachToRoot false: the result is detached, and its root gets no layout
        // parameters from a parent.
        return ViewDataBinding.<ActivityOtherPetHomePageLayoutBinding>inflateInternal(inflater, R.layout.activity_other_pet_home_page_layout, null, false, component);
    }
    public static ActivityOtherPetHomePageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOtherPetHomePageLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from
        // activity_other_pet_home_page_layout.
        return (ActivityOtherPetHomePageLayoutBinding)bind(component, view, R.layout.activity_other_pet_home_page_layout);
    }
}
