/*
 * Exposes the views of the fragment_permission layout as typed fields, with static factories that
 * either inflate that layout or attach to a view that already holds it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_permission, and every bind
 * overload ends in ViewDataBinding.bind with the same id. The overloads that take no component
 * only add DataBindingUtil.getDefaultComponent() before delegating. The concrete object is
 * FragmentPermissionBindingImpl, which takes each view out of a slot array and passes it to the
 * protected constructor.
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
 * Holds the views of fragment_permission. Each final field is set once in the constructor.
 */
public abstract class FragmentPermissionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView albumExit;
    @NonNull
    public final ImageView ivPermissionCamera;
    @NonNull
    public final ImageView ivPermissionMac;
    @NonNull
    public final LinearLayout llPermissionCamera;
    @NonNull
    public final LinearLayout llPermissionMac;
    @NonNull
    public final TextView permissionButtonAlbum;
    @NonNull
    public final TextView permissionHint;
    @NonNull
    public final LinearLayout permissionLinearCamera;
    @NonNull
    public final TextView permissionTitle;
    @NonNull
    public final TextView tvPermissionCamera;
    @NonNull
    public final TextView tvPermissionMac;
    /**
     * Parameters follow the field names in alphabetical order, not the order of the views in the
     * layout, so a caller must match each argument by name. FragmentPermissionBindingImpl, for
     * example, passes bindings[1] first for albumExit and bindings[11] last for tvPermissionMac.
     */
    protected FragmentPermissionBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView albumExit,
        ImageView ivPermissionCamera,
        ImageView ivPermissionMac,
        LinearLayout llPermissionCamera,
        LinearLayout llPermissionMac,
        TextView permissionButtonAlbum,
        TextView permissionHint,
        LinearLayout permissionLinearCamera,
        TextView permissionTitle,
        TextView tvPermissionCamera,
        TextView tvPermissionMac) {
        // The base class is set up before any view is stored; the local field count is how many
        // observable fields it watches, and FragmentPermissionBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumExit = albumExit;
        this.ivPermissionCamera = ivPermissionCamera;
        this.ivPermissionMac = ivPermissionMac;
        this.llPermissionCamera = llPermissionCamera;
        this.llPermissionMac = llPermissionMac;
        this.permissionButtonAlbum = permissionButtonAlbum;
        this.permissionHint = permissionHint;
        this.permissionLinearCamera = permissionLinearCamera;
        this.permissionTitle = permissionTitle;
        this.tvPermissionCamera = tvPermissionCamera;
        this.tvPermissionMac = tvPermissionMac;
    }
    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller must still
        // add getRoot() to a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, R.layout.fragment_permission, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and false, so the root view is left detached and gets no
        // layout parameters from a parent.
        return ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, R.layout.fragment_permission, null, false, component);
    }
    public static FragmentPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPermissionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_permission.
        return (FragmentPermissionBinding)bind(component, view, R.layout.fragment_permission);
    }
}
