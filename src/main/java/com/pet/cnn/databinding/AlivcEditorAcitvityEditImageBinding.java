/*
 * Exposes the single EditImageView of alivc_editor_acitvity_edit_image through the editView field
 * and provides the static factories that build the binding. Inflate overloads create the view tree
 * from the layout, and bind overloads attach to a tree that already exists. All of them end in
 * ViewDataBinding, which constructs the concrete subclass and hands it the view it found.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.pet.cnn.ui.edit.view.EditImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of alivc_editor_acitvity_edit_image. Each final field is set once in the constructor.
 */
public abstract class AlivcEditorAcitvityEditImageBinding extends ViewDataBinding {
    @NonNull
    public final EditImageView editView;
    /**
     * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its list of field
     * observers from it.
     */
    protected AlivcEditorAcitvityEditImageBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        EditImageView editView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editView = editView;
    }
    @NonNull
    public static AlivcEditorAcitvityEditImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlivcEditorAcitvityEditImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.alivc_editor_acitvity_edit_image, whatever component is given.
        return ViewDataBinding.<AlivcEditorAcitvityEditImageBinding>inflateInternal(inflater, R.layout.alivc_editor_acitvity_edit_image, root, attachToRoot, component);
    }
    @NonNull
    public static AlivcEditorAcitvityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlivcEditorAcitvityEditImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AlivcEditorAcitvityEditImageBinding>inflateInternal(inflater, R.layout.alivc_editor_acitvity_edit_image, null, false, component);
    }
    /**
     * Binds a view tree already inflated from this layout rather than inflating a new one.
     */
    public static AlivcEditorAcitvityEditImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlivcEditorAcitvityEditImageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The superclass returns a ViewDataBinding; the cast narrows it to this type.
        return (AlivcEditorAcitvityEditImageBinding)bind(component, view, R.layout.alivc_editor_acitvity_edit_image);
    }
}
