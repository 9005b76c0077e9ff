/*
 * Declares the typed view holder for fragment_share_dynamic_default: a card container holding the
 * content text, the QR code image, the user head image and the user name. The static inflate
 * overloads create a new view tree for that layout, and the bind overloads attach to one already
 * inflated. Both go through ViewDataBinding with the layout resource id, and the concrete subclass
 * fills the five fields.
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
 * Holds the views of fragment_share_dynamic_default. Each final field is set once in the constructor.
 */
public abstract class FragmentShareDynamicDefaultBinding extends ViewDataBinding {
    /**
     * The card container that holds the four views below.
     */
    @NonNull
    public final RelativeLayout shredImageCard;
    @NonNull
    public final TextView shredImageCardContent;
    /**
     * The QR code is a plain ImageView; no binding expression sets its image.
     */
    @NonNull
    public final ImageView shredImageCardQRCode;
    /**
     * The user head is a custom OvalImageView, so it comes from the widget package rather than the
     * platform.
     */
    @NonNull
    public final OvalImageView shredImageCardUserHead;
    @NonNull
    public final TextView shredImageCardUserName;
    /**
     * The subclass supplies the field count and the five views in this argument order.
     */
    protected FragmentShareDynamicDefaultBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RelativeLayout shredImageCard,
        TextView shredImageCardContent,
        ImageView shredImageCardQRCode,
        OvalImageView shredImageCardUserHead,
        TextView shredImageCardUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shredImageCard = shredImageCard;
        this.shredImageCardContent = shredImageCardContent;
        this.shredImageCardQRCode = shredImageCardQRCode;
        this.shredImageCardUserHead = shredImageCardUserHead;
        this.shredImageCardUserName = shredImageCardUserName;
    }
    @NonNull
    public static FragmentShareDynamicDefaultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareDynamicDefaultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_share_dynamic_default. A non-null root supplies layout params
        // even when the view is not attached.
        return ViewDataBinding.<FragmentShareDynamicDefaultBinding>inflateInternal(inflater, R.layout.fragment_share_dynamic_default, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareDynamicDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card's root gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareDynamicDefaultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view is returned detached; the caller must add it to a hierarchy.
        return ViewDataBinding.<FragmentShareDynamicDefaultBinding>inflateInternal(inflater, R.layout.fragment_share_dynamic_default, null, false, component);
    }
    public static FragmentShareDynamicDefaultBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareDynamicDefaultBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from fragment_share_dynamic_default.
        return (FragmentShareDynamicDefaultBinding)bind(component, view, R.layout.fragment_share_dynamic_default);
    }
}
