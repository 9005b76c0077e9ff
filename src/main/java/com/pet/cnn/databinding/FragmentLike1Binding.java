/*
 * Gives typed access to the four views with ids in fragment_like1. inflate creates the tree from
 * the layout and bind wraps one that exists; both go through ViewDataBinding, which constructs the
 * concrete class and passes it the views. The component-free overloads look up DataBindingUtil's
 * default component and delegate, keeping one path per operation.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_like1. Each final field is set once in the constructor.
 */
public abstract class FragmentLike1Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout likeContainer;
    @NonNull
    public final TextView likeDiscussTxt;
    @NonNull
    public final TextView likeNoteTxt;
    @NonNull
    public final LinearLayout likeTabs;
    /**
     * Parameter order is alphabetical by field name, and the subclass passes its mapped views in
     * that order; swapping the two TextViews would compile but wire the wrong labels.
     */
    protected FragmentLike1Binding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout likeContainer,
        TextView likeDiscussTxt,
        TextView likeNoteTxt,
        LinearLayout likeTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeContainer = likeContainer;
        this.likeDiscussTxt = likeDiscussTxt;
        this.likeNoteTxt = likeNoteTxt;
        this.likeTabs = likeTabs;
    }
    /**
     * Forwards with the default component; the returned binding's getRoot() is the inflated view,
     * attached to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentLike1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLike1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLike1Binding>inflateInternal(inflater, R.layout.fragment_like1, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLike1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLike1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentLike1Binding>inflateInternal(inflater, R.layout.fragment_like1, null, false, component);
    }
    /**
     * For a view already inflated from fragment_like1; delegates with the default component.
     */
    public static FragmentLike1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLike1Binding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentLike1Binding)bind(component, view, R.layout.fragment_like1);
    }
}
