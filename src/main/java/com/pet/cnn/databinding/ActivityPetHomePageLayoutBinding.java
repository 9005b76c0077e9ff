/*
 * Holds typed references to nineteen views of activity_pet_home_page_layout and the binding of one
 * included layout. The views include a SmartRefreshLayout, a NestedScrollView, a RecyclerView, a
 * LinearLayoutCompat and a plain View. A concrete subclass locates all of these and passes them
 * through the protected constructor, which stores each once in a final field. The static inflate
 * overloads create the view tree from the layout id, using DataBindingUtil's default component
 * when none is passed. bind wraps a tree that is already inflated. Callers reach every view
 * through these fields instead of looking views up by id.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.refrsh.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_pet_home_page_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityPetHomePageLayoutBinding extends ViewDataBinding {
    /**
     * Typed as a binding class rather than a view, so the included layout's views are reached
     * through its own fields.
     */
    @NonNull
    public final PetHomePageInfoLayoutBinding includePetInfo;
    @NonNull
    public final TextView noDataBt;
    @NonNull
    public final TextView noDataDes1;
    @NonNull
    public final ImageView noDataImg;
    @NonNull
    public final RelativeLayout noDataOut;
    @NonNull
    public final LinearLayout petHomeContent;
    @NonNull
    public final ImageView petHomePageBg;
    @NonNull
    public final NestedScrollView petHomePageContentScroll;
    @NonNull
    public final RecyclerView petHomePageRecycler;
    @NonNull
    public final LinearLayout petHomeSetButtons;
    @NonNull
    public final TextView petHomeSetRecord;
    @NonNull
    public final TextView petHomeSetRemind;
    @NonNull
    public final LinearLayout petHomeTitle;
    @NonNull
    public final LinearLayoutCompat petHomeTitleOut;
    @NonNull
    public final RelativeLayout petHomeTitleRelative;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Declared as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View statusView;
    @NonNull
    public final ImageView titleLeftImage;
    @NonNull
    public final TextView titleName;
    @NonNull
    public final ImageView titleRightImage;
    /**
     * The included binding and nineteen views are stored by position. Five TextView and four
     * ImageView parameters share types, so an out-of-order call compiles and points fields at the
     * wrong views.
     */
    protected ActivityPetHomePageLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        PetHomePageInfoLayoutBinding includePetInfo,
        TextView noDataBt,
        TextView noDataDes1,
        ImageView noDataImg,
        RelativeLayout noDataOut,
        LinearLayout petHomeContent,
        ImageView petHomePageBg,
        NestedScrollView petHomePageContentScroll,
        RecyclerView petHomePageRecycler,
        LinearLayout petHomeSetButtons,
        TextView petHomeSetRecord,
        TextView petHomeSetRemind,
        LinearLayout petHomeTitle,
        LinearLayoutCompat petHomeTitleOut,
        RelativeLayout petHomeTitleRelative,
        SmartRefreshLayout refreshLayout,
        View statusView,
        ImageView titleLeftImage,
        TextView titleName,
        ImageView titleRightImage) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.includePetInfo = includePetInfo;
        this.noDataBt = noDataBt;
        this.noDataDes1 = noDataDes1;
        this.noDataImg = noDataImg;
        this.noDataOut = noDataOut;
        this.petHomeContent = petHomeContent;
        this.petHomePageBg = petHomePageBg;
        this.petHomePageContentScroll = petHomePageContentScroll;
        this.petHomePageRecycler = petHomePageRecycler;
        this.petHomeSetButtons = petHomeSetButtons;
        this.petHomeSetRecord = petHomeSetRecord;
        this.petHomeSetRemind = petHomeSetRemind;
        this.petHomeTitle = petHomeTitle;
        this.petHomeTitleOut = petHomeTitleOut;
        this.petHomeTitleRelative = petHomeTitleRelative;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.titleLeftImage = titleLeftImage;
        this.titleName = titleName;
        this.titleRightImage = titleRightImage;
    }
    @NonNull
    public static ActivityPetHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the overload that calls inflateInternal
        // with this layout's id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPetHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPetHomePageLayoutBinding>inflateInternal(inflater, R.layout.activity_pet_home_page_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPetHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPetHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the returned root is detached, and its layout parameters are not
        // resolved against any container.
        return ViewDataBinding.<ActivityPetHomePageLayoutBinding>inflateInternal(inflater, R.layout.activity_pet_home_page_layout, null, false, component);
    }
    public static ActivityPetHomePageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPetHomePageLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from activity_pet_home_page_layout.
        return (ActivityPetHomePageLayoutBinding)bind(component, view, R.layout.activity_pet_home_page_layout);
    }
}
