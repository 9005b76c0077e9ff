/*
 * Exposes the one EditVideoView of alivc_editor_acitvity_edit_video as editView and supplies the
 * static ways to obtain a binding. Inflate overloads build the view tree from the layout, while
 * bind overloads wrap a tree that already exists. Every path reaches ViewDataBinding, which
 * creates the concrete subclass and passes the view it found into the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.pet.cnn.ui.edit.view.EditVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of alivc_editor_acitvity_edit_video. Each final field is set once in the constructor.
 */
public abstract class AlivcEditorAcitvityEditVideoBinding extends ViewDataBinding {
    @NonNull
    public final EditVideoView editView;
    /**
     * The subclass supplies the view; _localFieldCount goes straight to ViewDataBinding to size
     * its field observers.
     */
    protected AlivcEditorAcitvityEditVideoBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        EditVideoView editView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editView = editView;
    }
    @NonNull
    public static AlivcEditorAcitvityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlivcEditorAcitvityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to R.layout.alivc_editor_acitvity_edit_video; only the parent,
        // attach flag and component vary.
        return ViewDataBinding.<AlivcEditorAcitvityEditVideoBinding>inflateInternal(inflater, R.layout.alivc_editor_acitvity_edit_video, root, attachToRoot, component);
    }
    @NonNull
    public static AlivcEditorAcitvityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and the caller must attach it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlivcEditorAcitvityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AlivcEditorAcitvityEditVideoBinding>inflateInternal(inflater, R.layout.alivc_editor_acitvity_edit_video, null, false, component);
    }
    /**
     * Wraps an existing tree from this layout instead of inflating another copy.
     */
    public static AlivcEditorAcitvityEditVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlivcEditorAcitvityEditVideoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Narrows the superclass result to this binding type.
        return (AlivcEditorAcitvityEditVideoBinding)bind(component, view, R.layout.alivc_editor_acitvity_edit_video);
    }
}
