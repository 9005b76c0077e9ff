/*
 * Exposes six views of a layout with no includes and no variables, and provides static factories
 * that inflate it or wrap an existing tree. Every path ends in ViewDataBinding with this layout's
 * id. The overloads without a component fall back to the default one held by DataBindingUtil.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_shred_image_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityShredImageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView shredImageBackGround;
    @NonNull
    public final LinearLayout shredImageBottom;
    @NonNull
    public final ImageView shredImageClose;
    @NonNull
    public final FrameLayout shredImageContainer;
    @NonNull
    public final RecyclerView shredImageRecycler;
    @NonNull
    public final View viewPlaceHolder;
    /**
     * _localFieldCount is 0 in the implementation, since this layout observes nothing.
     */
    protected ActivityShredImageLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView shredImageBackGround,
        LinearLayout shredImageBottom,
        ImageView shredImageClose,
        FrameLayout shredImageContainer,
        RecyclerView shredImageRecycler,
        View viewPlaceHolder) {
        // The parent is built before the six fields are assigned, and the fields never change
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.shredImageBackGround = shredImageBackGround;
        this.shredImageBottom = shredImageBottom;
        this.shredImageClose = shredImageClose;
        this.shredImageContainer = shredImageContainer;
        this.shredImageRecycler = shredImageRecycler;
        this.viewPlaceHolder = viewPlaceHolder;
    }
    @NonNull
    public static ActivityShredImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShredImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the tree to root, and false only uses
        // root for layout parameters.
        return ViewDataBinding.<ActivityShredImageLayoutBinding>inflateInternal(inflater, R.layout.activity_shred_image_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShredImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShredImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, for callers that add the root themselves.
        return ViewDataBinding.<ActivityShredImageLayoutBinding>inflateInternal(inflater, R.layout.activity_shred_image_layout, null, false, component);
    }
    public static ActivityShredImageLayoutBinding bind(@NonNull View view) {
        // Use this for a tree already inflated from this layout, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShredImageLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view coming from this layout id.
        return (ActivityShredImageLayoutBinding)bind(component, view, R.layout.activity_shred_image_layout);
    }
}
