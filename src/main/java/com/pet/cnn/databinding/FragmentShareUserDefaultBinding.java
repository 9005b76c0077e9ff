/*
 * Declares typed references to the fragment_share_user_default views and the static ways to reach
 * them. Five views are held, with no picture view. Inflation and binding both go through
 * ViewDataBinding, which picks the subclass for R.layout.fragment_share_user_default and calls the
 * protected constructor with the views found in the tree. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads that take
 * one.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.pet.cnn.widget.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_share_user_default. Each final field is set once in the constructor.
 */
public abstract class FragmentShareUserDefaultBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout shredImageCard;
    @NonNull
    public final ImageView shredImageCardQRCode;
    @NonNull
    public final OvalImageView shredImageCardUserHead;
    @NonNull
    public final TextView shredImageCardUserName;
    @NonNull
    public final TextView shredImageCardUserSignature;
    /**
     * _localFieldCount is the number of observable fields the subclass watches. Every view must
     * already be resolved and is stored as passed.
     */
    protected FragmentShareUserDefaultBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RelativeLayout shredImageCard,
        ImageView shredImageCardQRCode,
        OvalImageView shredImageCardUserHead,
        TextView shredImageCardUserName,
        TextView shredImageCardUserSignature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shredImageCard = shredImageCard;
        this.shredImageCardQRCode = shredImageCardQRCode;
        this.shredImageCardUserHead = shredImageCardUserHead;
        this.shredImageCardUserName = shredImageCardUserName;
        this.shredImageCardUserSignature = shredImageCardUserSignature;
    }
    @NonNull
    public static FragmentShareUserDefaultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root supplies layout parameters, and attachToRoot decides
        // whether the result is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareUserDefaultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root means the top view's layout parameters are not resolved against any parent.
        return ViewDataBinding.<FragmentShareUserDefaultBinding>inflateInternal(inflater, R.layout.fragment_share_user_default, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareUserDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareUserDefaultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // null and false keep the inflated root out of any container, so the caller must attach
        // it.
        return ViewDataBinding.<FragmentShareUserDefaultBinding>inflateInternal(inflater, R.layout.fragment_share_user_default, null, false, component);
    }
    public static FragmentShareUserDefaultBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating. view must be the root of a
        // fragment_share_user_default layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareUserDefaultBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the library returns a binding for this layout id.
        return (FragmentShareUserDefaultBinding)bind(component, view, R.layout.fragment_share_user_default);
    }
}
