/*
 * Exposes the views of activity_setting_layout as public final fields: an included toolbar binding
 * plus the rows and text views of a settings screen. The protected constructor receives every view
 * already resolved by the concrete subclass and stores each one once. The static inflate overloads
 * all funnel into inflateInternal with this layout id, using the default DataBindingComponent when
 * none is given. bind wraps a tree that is already inflated.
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
 * Holds the views of activity_setting_layout. Each final field is set once in the constructor.
 */
public abstract class ActivitySettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final RelativeLayout settingAbout;
    @NonNull
    public final TextView settingAccount;
    @NonNull
    public final TextView settingAutoPlay;
    @NonNull
    public final RelativeLayout settingAutoPlayRelative;
    @NonNull
    public final TextView settingBlackList;
    @NonNull
    public final RelativeLayout settingClearCache;
    @NonNull
    public final TextView settingClearCacheText;
    @NonNull
    public final ImageView settingEditUserIcon;
    @NonNull
    public final TextView settingEditUserInfo;
    @NonNull
    public final TextView settingGiveGood;
    @NonNull
    public final TextView settingInform;
    @NonNull
    public final TextView settingLogOut;
    @NonNull
    public final TextView settingNewVersions;
    @NonNull
    public final TextView settingOpinionBack;
    /**
     * Parameter order must match the positional arguments in the subclass's super call. Two
     * TextView parameters swapped there would still compile but would store the wrong views.
     */
    protected ActivitySettingLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar,
        RelativeLayout settingAbout,
        TextView settingAccount,
        TextView settingAutoPlay,
        RelativeLayout settingAutoPlayRelative,
        TextView settingBlackList,
        RelativeLayout settingClearCache,
        TextView settingClearCacheText,
        ImageView settingEditUserIcon,
        TextView settingEditUserInfo,
        TextView settingGiveGood,
        TextView settingInform,
        TextView settingLogOut,
        TextView settingNewVersions,
        TextView settingOpinionBack) {
        // The base constructor uses the local field count to size its table of observers, one
        // entry per local field id.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.settingAbout = settingAbout;
        this.settingAccount = settingAccount;
        this.settingAutoPlay = settingAutoPlay;
        this.settingAutoPlayRelative = settingAutoPlayRelative;
        this.settingBlackList = settingBlackList;
        this.settingClearCache = settingClearCache;
        this.settingClearCacheText = settingClearCacheText;
        this.settingEditUserIcon = settingEditUserIcon;
        this.settingEditUserInfo = settingEditUserInfo;
        this.settingGiveGood = settingGiveGood;
        this.settingInform = settingInform;
        this.settingLogOut = settingLogOut;
        this.settingNewVersions = settingNewVersions;
        this.settingOpinionBack = settingOpinionBack;
    }
    @NonNull
    public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingLayoutBinding>inflateInternal(inflater, R.layout.activity_setting_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the tree is created detached and has to be added to a hierarchy by the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null and false, so the tree is never attached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivitySettingLayoutBinding>inflateInternal(inflater, R.layout.activity_setting_layout, null, false, component);
    }
    public static ActivitySettingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the activity_setting_layout binding, and the cast assumes the view
        // was inflated from that layout.
        return (ActivitySettingLayoutBinding)bind(component, view, R.layout.activity_setting_layout);
    }
}
