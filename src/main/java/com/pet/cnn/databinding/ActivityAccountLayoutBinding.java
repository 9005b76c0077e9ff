/*
 * Typed access to the views of activity_account_layout through Android data binding. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_account_layout. A concrete subclass looks each view up and passes it to the
 * protected constructor, which only stores it. Six fields are plain views, and includeToolbar is
 * the binding of an included layout, so its own views are reached through it. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(), which is null unless one was set.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_account_layout. Each final field is set once in the constructor.
 */
public abstract class ActivityAccountLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountBindWeChat;
    @NonNull
    public final TextView accountIsThirdLogin;
    @NonNull
    public final TextView accountPhone;
    @NonNull
    public final RelativeLayout accountPhoneRelative;
    @NonNull
    public final TextView accountSettingPwdRelative;
    @NonNull
    public final TextView accountUnregister;
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final RelativeLayout llAccountWeChatRelative;
    /**
     * The parameters come in alphabetical order of field name, not layout order, so a subclass
     * must pass its lookup slots in this same order. _localFieldCount counts the observed fields,
     * such as an included binding.
     */
    protected ActivityAccountLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView accountBindWeChat,
        TextView accountIsThirdLogin,
        TextView accountPhone,
        RelativeLayout accountPhoneRelative,
        TextView accountSettingPwdRelative,
        TextView accountUnregister,
        ToolbarFeedLayoutBinding includeToolbar,
        RelativeLayout llAccountWeChatRelative) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountBindWeChat = accountBindWeChat;
        this.accountIsThirdLogin = accountIsThirdLogin;
        this.accountPhone = accountPhone;
        this.accountPhoneRelative = accountPhoneRelative;
        this.accountSettingPwdRelative = accountSettingPwdRelative;
        this.accountUnregister = accountUnregister;
        this.includeToolbar = includeToolbar;
        this.llAccountWeChatRelative = llAccountWeChatRelative;
    }
    @NonNull
    public static ActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters for the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component overloads are marked deprecated; callers without a component should use
        // the overloads that take the default.
        return ViewDataBinding.<ActivityAccountLayoutBinding>inflateInternal(inflater, R.layout.activity_account_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated without a parent, so the root view has no layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<ActivityAccountLayoutBinding>inflateInternal(inflater, R.layout.activity_account_layout, null, false, component);
    }
    public static ActivityAccountLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Only a view inflated from activity_account_layout yields this type; a view from another
        // layout makes the call fail.
        return (ActivityAccountLayoutBinding)bind(component, view, R.layout.activity_account_layout);
    }
}
