/*
 * Exposes the five id-bearing views of follow_header_circle_layout as typed fields and supplies
 * static factories that return a binding for that layout. inflate builds a new tree from
 * R.layout.follow_header_circle_layout, and bind adopts one that is already built. In both cases
 * ViewDataBinding selects the concrete subclass and hands it the located views. The shorter
 * overloads forward with DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of follow_header_circle_layout. Each final field is set once in the constructor.
 */
public abstract class FollowHeaderCircleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView followHeaderRecycler;
    @NonNull
    public final TextView followHeaderTitle;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final LinearLayout followLl;
    @NonNull
    public final TextView followTxt;
    /**
     * Fields are passed in alphabetical order, each already cast to its declared type;
     * _localFieldCount sizes the parent's observer slots.
     */
    protected FollowHeaderCircleLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RecyclerView followHeaderRecycler,
        TextView followHeaderTitle,
        ImageView followIcon,
        LinearLayout followLl,
        TextView followTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followHeaderRecycler = followHeaderRecycler;
        this.followHeaderTitle = followHeaderTitle;
        this.followIcon = followIcon;
        this.followLl = followLl;
        this.followTxt = followTxt;
    }
    /**
     * root lends layout parameters to the new tree and adopts it only when attachToRoot is true.
     */
    @NonNull
    public static FollowHeaderCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowHeaderCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowHeaderCircleLayoutBinding>inflateInternal(inflater, R.layout.follow_header_circle_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false.
     */
    @NonNull
    public static FollowHeaderCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowHeaderCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FollowHeaderCircleLayoutBinding>inflateInternal(inflater, R.layout.follow_header_circle_layout, null, false, component);
    }
    /**
     * Adopts a tree already inflated from follow_header_circle_layout; no new views are created.
     */
    public static FollowHeaderCircleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FollowHeaderCircleLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FollowHeaderCircleLayoutBinding)bind(component, view, R.layout.follow_header_circle_layout);
    }
}
