/*
 * Gives typed access to the eleven views of the popup_privacy_remind layout: a button, two images
 * and eight text views. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.popup_privacy_remind to ViewDataBinding. The library then builds the concrete subclass,
 * whose constructor finds the views and stores them in these final fields. The fields are
 * therefore set before any caller sees the binding, and they never change.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of popup_privacy_remind. Each final field is set once in the constructor.
 */
public abstract class PopupPrivacyRemindBinding extends ViewDataBinding {
    @NonNull
    public final Button popupAgree;
    @NonNull
    public final TextView popupDisagree;
    @NonNull
    public final TextView popupFirstTitle;
    @NonNull
    public final ImageView popupIcon;
    @NonNull
    public final TextView popupPolicyOne;
    @NonNull
    public final TextView popupPolicyThree;
    @NonNull
    public final TextView popupPolicyTwo;
    @NonNull
    public final TextView popupPrivacyPolicy;
    @NonNull
    public final TextView popupSecondTitle;
    @NonNull
    public final TextView popupUserAgreement;
    /**
     * Comes from the layout id tv_tip, the one id here written with an underscore. The subclass
     * passes it from bindings[4].
     */
    @NonNull
    public final ImageView tvTip;
    /**
     * Parameters follow the fields' alphabetical order, not the layout order, so the subclass must
     * pass each view in this exact position. A swap between two TextView parameters would still
     * compile and would silently give fields the wrong views.
     */
    protected PopupPrivacyRemindBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        Button popupAgree,
        TextView popupDisagree,
        TextView popupFirstTitle,
        ImageView popupIcon,
        TextView popupPolicyOne,
        TextView popupPolicyThree,
        TextView popupPolicyTwo,
        TextView popupPrivacyPolicy,
        TextView popupSecondTitle,
        TextView popupUserAgreement,
        ImageView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupAgree = popupAgree;
        this.popupDisagree = popupDisagree;
        this.popupFirstTitle = popupFirstTitle;
        this.popupIcon = popupIcon;
        this.popupPolicyOne = popupPolicyOne;
        this.popupPolicyThree = popupPolicyThree;
        this.popupPolicyTwo = popupPolicyTwo;
        this.popupPrivacyPolicy = popupPrivacyPolicy;
        this.popupSecondTitle = popupSecondTitle;
        this.popupUserAgreement = popupUserAgreement;
        this.tvTip = tvTip;
    }
    @NonNull
    public static PopupPrivacyRemindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupPrivacyRemindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters for the new root view.
        return ViewDataBinding.<PopupPrivacyRemindBinding>inflateInternal(inflater, R.layout.popup_privacy_remind, root, attachToRoot, component);
    }
    @NonNull
    public static PopupPrivacyRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupPrivacyRemindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller adds getRoot() to a view tree itself.
        return ViewDataBinding.<PopupPrivacyRemindBinding>inflateInternal(inflater, R.layout.popup_privacy_remind, null, false, component);
    }
    public static PopupPrivacyRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupPrivacyRemindBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view should be the root of a popup_privacy_remind layout; the result is cast from the
        // base-class return type.
        return (PopupPrivacyRemindBinding)bind(component, view, R.layout.popup_privacy_remind);
    }
}
