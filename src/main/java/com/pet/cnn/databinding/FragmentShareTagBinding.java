/*
 * Declares typed references to the views of fragment_share_tag and the static ways to obtain a
 * binding. inflate builds the layout from scratch, while bind wraps a view that already holds it.
 * Every entry point goes through ViewDataBinding, which picks the concrete subclass for
 * R.layout.fragment_share_tag and calls the protected constructor with the views it found. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of fragment_share_tag. Each final field is set once in the constructor.
 */
public abstract class FragmentShareTagBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout shredImageCard;
    @NonNull
    public final TextView shredImageCardHint;
    @NonNull
    public final TextView shredImageCardName;
    @NonNull
    public final ImageView shredImageCardPic;
    @NonNull
    public final ImageView shredImageCardQRCode;
    @NonNull
    public final ImageView shredImageCardTagIcon;
    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views must
     * already be resolved from the inflated tree and are stored exactly as given.
     */
    protected FragmentShareTagBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RelativeLayout shredImageCard,
        TextView shredImageCardHint,
        TextView shredImageCardName,
        ImageView shredImageCardPic,
        ImageView shredImageCardQRCode,
        ImageView shredImageCardTagIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shredImageCard = shredImageCard;
        this.shredImageCardHint = shredImageCardHint;
        this.shredImageCardName = shredImageCardName;
        this.shredImageCardPic = shredImageCardPic;
        this.shredImageCardQRCode = shredImageCardQRCode;
        this.shredImageCardTagIcon = shredImageCardTagIcon;
    }
    @NonNull
    public static FragmentShareTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new layout is added to root. With a null root, the top
        // view's layout parameters have no parent to be resolved against.
        return ViewDataBinding.<FragmentShareTagBinding>inflateInternal(inflater, R.layout.fragment_share_tag, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with no parent and no attach, so the returned root view
        // is detached.
        return ViewDataBinding.<FragmentShareTagBinding>inflateInternal(inflater, R.layout.fragment_share_tag, null, false, component);
    }
    public static FragmentShareTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareTagBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of an already inflated fragment_share_tag layout. The cast assumes
        // the library returns a binding for that layout.
        return (FragmentShareTagBinding)bind(component, view, R.layout.fragment_share_tag);
    }
}
