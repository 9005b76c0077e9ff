/*
 * Gives typed access to ten views of the share card layout: the card container, a picture with a
 * video icon, a user head image and name, a content text, two feed images, a hint text and a
 * QR-code image. The layout has no included layouts or variables. The protected constructor stores
 * the views a subclass passes in, and the static inflate and bind overloads reach ViewDataBinding
 * with the fragment_share_dynamic layout id, using DataBindingUtil's default component when none
 * is given.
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
import com.pet.cnn.widget.OvalImageView;

/**
 * Every field is final and is set once by the constructor.
 */
public abstract class FragmentShareDynamicBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout shredImageCard;
    @NonNull
    public final TextView shredImageCardContent;
    @NonNull
    public final ImageView shredImageCardFeedBig;
    @NonNull
    public final ImageView shredImageCardFeedSmall;
    @NonNull
    public final TextView shredImageCardHint;
    @NonNull
    public final ImageView shredImageCardPic;
    @NonNull
    public final ImageView shredImageCardQRCode;
    /**
     * OvalImageView is a project widget; typing the field to it lets callers use its API without
     * casting.
     */
    @NonNull
    public final OvalImageView shredImageCardUserHead;
    @NonNull
    public final TextView shredImageCardUserName;
    @NonNull
    public final ImageView shredImageCardVideoIcon;
    /**
     * A subclass must pass the view parameters in exactly this order. Several parameters share a
     * type, so a swapped pair would still compile but bind the wrong views.
     */
    protected FragmentShareDynamicBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout shredImageCard, TextView shredImageCardContent,
        ImageView shredImageCardFeedBig, ImageView shredImageCardFeedSmall,
        TextView shredImageCardHint, ImageView shredImageCardPic, ImageView shredImageCardQRCode,
        OvalImageView shredImageCardUserHead, TextView shredImageCardUserName,
        ImageView shredImageCardVideoIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shredImageCard = shredImageCard;
        this.shredImageCardContent = shredImageCardContent;
        this.shredImageCardFeedBig = shredImageCardFeedBig;
        this.shredImageCardFeedSmall = shredImageCardFeedSmall;
        this.shredImageCardHint = shredImageCardHint;
        this.shredImageCardPic = shredImageCardPic;
        this.shredImageCardQRCode = shredImageCardQRCode;
        this.shredImageCardUserHead = shredImageCardUserHead;
        this.shredImageCardUserName = shredImageCardUserName;
        this.shredImageCardVideoIcon = shredImageCardVideoIcon;
    }
    @NonNull
    public static FragmentShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_share_dynamic and returns the binding tied to its
        // root.
        return ViewDataBinding.<FragmentShareDynamicBinding>inflateInternal(inflater, R.layout.fragment_share_dynamic, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the root detached.
        return ViewDataBinding.<FragmentShareDynamicBinding>inflateInternal(inflater, R.layout.fragment_share_dynamic, null, false, component);
    }
    public static FragmentShareDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareDynamicBinding bind(@NonNull View view,
        @Nullable Object component) {
        // bind looks up the binding class by layout id before the cast, so the view must be the
        // root of fragment_share_dynamic.
        return (FragmentShareDynamicBinding)bind(component, view, R.layout.fragment_share_dynamic);
    }
}
