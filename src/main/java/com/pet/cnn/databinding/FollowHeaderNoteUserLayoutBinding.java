/*
 * Gives typed access to the views of follow_header_note_user_layout: a LinearLayout header, a
 * title TextView and a RecyclerView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view tree that is
 * already inflated. Both paths return a concrete subclass whose constructor fills the three final
 * fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * they pick up whatever default component was set globally.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of follow_header_note_user_layout. Each final field is set once in the constructor.
 */
public abstract class FollowHeaderNoteUserLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView followHeaderRecycler;
    @NonNull
    public final TextView followHeaderTitle;
    @NonNull
    public final LinearLayout followNoteHeader;
    /**
     * Subclasses must pass the views in this order: recycler, then title, then header, whatever
     * their position in the layout. _localFieldCount tells the base class how many observable
     * slots to reserve.
     */
    protected FollowHeaderNoteUserLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RecyclerView followHeaderRecycler,
        TextView followHeaderTitle,
        LinearLayout followNoteHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followHeaderRecycler = followHeaderRecycler;
        this.followHeaderTitle = followHeaderTitle;
        this.followNoteHeader = followNoteHeader;
    }
    @NonNull
    public static FollowHeaderNoteUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowHeaderNoteUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowHeaderNoteUserLayoutBinding>inflateInternal(inflater, R.layout.follow_header_note_user_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FollowHeaderNoteUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowHeaderNoteUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add binding.getRoot() to
        // a container itself.
        return ViewDataBinding.<FollowHeaderNoteUserLayoutBinding>inflateInternal(inflater, R.layout.follow_header_note_user_layout, null, false, component);
    }
    public static FollowHeaderNoteUserLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FollowHeaderNoteUserLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects view to be the root of an inflated follow_header_note_user_layout; the base
        // bind's result is cast with no check of its own.
        return (FollowHeaderNoteUserLayoutBinding)bind(component, view, R.layout.follow_header_note_user_layout);
    }
}
