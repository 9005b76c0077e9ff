/*
 * Declares typed references to the fragment_share_user views, including a user head image of the
 * project's OvalImageView type. It also provides the static factories that produce them. Each
 * factory delegates to ViewDataBinding, which finds the subclass registered for
 * R.layout.fragment_share_user and passes the views it located to the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and the deprecated
 * overloads let the caller supply a component.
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
 * Holds the views of fragment_share_user. Each final field is set once in the constructor.
 */
public abstract class FragmentShareUserBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout shredImageCard;
    @NonNull
    public final ImageView shredImageCardPic;
    @NonNull
    public final ImageView shredImageCardQRCode;
    @NonNull
    public final OvalImageView shredImageCardUserHead;
    @NonNull
    public final TextView shredImageCardUserName;
    @NonNull
    public final TextView shredImageCardUserSignature;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. The
     * six views arrive already found and are stored unchanged.
     */
    protected FragmentShareUserBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RelativeLayout shredImageCard,
        ImageView shredImageCardPic,
        ImageView shredImageCardQRCode,
        OvalImageView shredImageCardUserHead,
        TextView shredImageCardUserName,
        TextView shredImageCardUserSignature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shredImageCard = shredImageCard;
        this.shredImageCardPic = shredImageCardPic;
        this.shredImageCardQRCode = shredImageCardQRCode;
        this.shredImageCardUserHead = shredImageCardUserHead;
        this.shredImageCardUserName = shredImageCardUserName;
        this.shredImageCardUserSignature = shredImageCardUserSignature;
    }
    @NonNull
    public static FragmentShareUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root's layout parameters and attaches to root only if attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root leaves the inflated top view with no parent layout parameters.
        return ViewDataBinding.<FragmentShareUserBinding>inflateInternal(inflater, R.layout.fragment_share_user, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the root view to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false means the returned view is never attached here.
        return ViewDataBinding.<FragmentShareUserBinding>inflateInternal(inflater, R.layout.fragment_share_user, null, false, component);
    }
    public static FragmentShareUserBinding bind(@NonNull View view) {
        // Wraps a view that already is the root of fragment_share_user instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareUserBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the library returning a binding for this layout id.
        return (FragmentShareUserBinding)bind(component, view, R.layout.fragment_share_user);
    }
}
