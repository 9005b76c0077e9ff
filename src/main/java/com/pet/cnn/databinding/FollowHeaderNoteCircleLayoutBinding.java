/*
 * Exposes the four id-bearing views of follow_header_note_circle_layout as typed fields and
 * provides static factories that return a binding for that layout. inflate builds the tree from
 * R.layout.follow_header_note_circle_layout, and bind adopts an existing tree. ViewDataBinding
 * picks the concrete subclass and passes it the views it located. Overloads that lack a component
 * forward DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of follow_header_note_circle_layout. Each final field is set once in the constructor.
 */
public abstract class FollowHeaderNoteCircleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout followCircleHeader;
    @NonNull
    public final RecyclerView followCircleHeaderRecycler;
    @NonNull
    public final TextView followCircleHeaderText;
    /**
     * Typed only as View, so callers have no widget-specific methods without a cast.
     */
    @NonNull
    public final View followCircleHeaderUpdateView;
    /**
     * Parameters follow alphabetical field order and must already match the declared types;
     * _localFieldCount sizes the parent's observer slots.
     */
    protected FollowHeaderNoteCircleLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RelativeLayout followCircleHeader,
        RecyclerView followCircleHeaderRecycler,
        TextView followCircleHeaderText,
        View followCircleHeaderUpdateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followCircleHeader = followCircleHeader;
        this.followCircleHeaderRecycler = followCircleHeaderRecycler;
        this.followCircleHeaderText = followCircleHeaderText;
        this.followCircleHeaderUpdateView = followCircleHeaderUpdateView;
    }
    /**
     * root provides layout parameters and becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static FollowHeaderNoteCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowHeaderNoteCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowHeaderNoteCircleLayoutBinding>inflateInternal(inflater, R.layout.follow_header_note_circle_layout, root, attachToRoot, component);
    }
    /**
     * The resulting tree is not attached to any parent.
     */
    @NonNull
    public static FollowHeaderNoteCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowHeaderNoteCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FollowHeaderNoteCircleLayoutBinding>inflateInternal(inflater, R.layout.follow_header_note_circle_layout, null, false, component);
    }
    /**
     * Adopts a tree inflated from this layout rather than making a new one.
     */
    public static FollowHeaderNoteCircleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FollowHeaderNoteCircleLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FollowHeaderNoteCircleLayoutBinding)bind(component, view, R.layout.follow_header_note_circle_layout);
    }
}
