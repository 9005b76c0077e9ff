/*
 * Exposes the two views of the fragment_preview_video layout, a plain View and a VideoView, along
 * with static factories to inflate or bind that layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.fragment_preview_video. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the instance created is a
 * FragmentPreviewVideoBindingImpl.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import com.pet.cnn.widget.videoplayer.player.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_preview_video. Each final field is set once in the constructor.
 */
public abstract class FragmentPreviewVideoBinding extends ViewDataBinding {
    @NonNull
    public final View previewRelativeView;
    @NonNull
    public final VideoView videoPlay;
    /**
     * Arguments come in field-name order, so previewRelativeView comes before videoPlay.
     * FragmentPreviewVideoBindingImpl passes bindings[2] and then bindings[1] to match.
     */
    protected FragmentPreviewVideoBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        View previewRelativeView,
        VideoView videoPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewRelativeView = previewRelativeView;
        this.videoPlay = videoPlay;
    }
    @NonNull
    public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters, and the caller must
        // attach the root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPreviewVideoBinding>inflateInternal(inflater, R.layout.fragment_preview_video, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view stays detached and has no parent layout parameters.
        return ViewDataBinding.<FragmentPreviewVideoBinding>inflateInternal(inflater, R.layout.fragment_preview_video, null, false, component);
    }
    public static FragmentPreviewVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPreviewVideoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_preview_video.
        return (FragmentPreviewVideoBinding)bind(component, view, R.layout.fragment_preview_video);
    }
}
