/*
 * Exposes the six views of the fragment_publish_album layout: an exit image, folder and next
 * texts, a RecyclerView, and a no-data image and text. Static factories inflate or bind that
 * layout. Inflate overloads reach ViewDataBinding.inflateInternal and bind overloads reach
 * ViewDataBinding.bind, each with R.layout.fragment_publish_album.
 * DataBindingUtil.getDefaultComponent() is used where no component is passed, and the concrete
 * result is a FragmentPublishAlbumBindingImpl.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_publish_album. Each final field is set once in the constructor.
 */
public abstract class FragmentPublishAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView albumExit;
    @NonNull
    public final TextView albumFolder;
    @NonNull
    public final TextView albumNext;
    @NonNull
    public final RecyclerView albumRecycler;
    @NonNull
    public final TextView noDataDes1;
    @NonNull
    public final ImageView noDataImg;
    /**
     * Parameters are in field-name order, so noDataDes1 comes before noDataImg even though its
     * slot is higher. FragmentPublishAlbumBindingImpl passes bindings[6] and then bindings[5].
     */
    protected FragmentPublishAlbumBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView albumExit,
        TextView albumFolder,
        TextView albumNext,
        RecyclerView albumRecycler,
        TextView noDataDes1,
        ImageView noDataImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumExit = albumExit;
        this.albumFolder = albumFolder;
        this.albumNext = albumNext;
        this.albumRecycler = albumRecycler;
        this.noDataDes1 = noDataDes1;
        this.noDataImg = noDataImg;
    }
    @NonNull
    public static FragmentPublishAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and adding the root view
        // is left to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPublishAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPublishAlbumBinding>inflateInternal(inflater, R.layout.fragment_publish_album, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPublishAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPublishAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root view is created with no parent, so it is detached and lacks parent layout
        // parameters.
        return ViewDataBinding.<FragmentPublishAlbumBinding>inflateInternal(inflater, R.layout.fragment_publish_album, null, false, component);
    }
    public static FragmentPublishAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPublishAlbumBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_publish_album.
        return (FragmentPublishAlbumBinding)bind(component, view, R.layout.fragment_publish_album);
    }
}
