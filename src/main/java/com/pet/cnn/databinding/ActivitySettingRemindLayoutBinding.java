/*
 * Exposes the views of activity_setting_remind_layout: two included bindings, a toolbar and a
 * no-data layout, and a RecyclerView. The protected constructor stores, once, the objects the
 * subclass resolved. The inflate overloads route to inflateInternal with this layout id, using the
 * default DataBindingComponent unless one is given. bind wraps a tree that is already inflated.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_setting_remind_layout. Each final field is set once in the constructor.
 */
public abstract class ActivitySettingRemindLayoutBinding extends ViewDataBinding {
    /**
     * includeNoData and includeToolbar hold child bindings, so the views inside those includes are
     * reached through the child bindings' own fields.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Parameter order is fixed by the subclass's positional super call. includeNoData comes first
     * here even though the toolbar occupies the lower slot.
     */
    protected ActivitySettingRemindLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        NoDataLayoutBinding includeNoData,
        ToolbarFeedLayoutBinding includeToolbar,
        RecyclerView recycler) {
        // The local field count sizes the base class's observer table.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.includeToolbar = includeToolbar;
        this.recycler = recycler;
    }
    @NonNull
    public static ActivitySettingRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingRemindLayoutBinding>inflateInternal(inflater, R.layout.activity_setting_remind_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the tree stays detached.
        return ViewDataBinding.<ActivitySettingRemindLayoutBinding>inflateInternal(inflater, R.layout.activity_setting_remind_layout, null, false, component);
    }
    public static ActivitySettingRemindLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingRemindLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the activity_setting_remind_layout binding, and the cast assumes
        // the view came from that layout.
        return (ActivitySettingRemindLayoutBinding)bind(component, view, R.layout.activity_setting_remind_layout);
    }
}
