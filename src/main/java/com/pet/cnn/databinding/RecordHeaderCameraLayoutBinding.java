/*
 * Exposes the three views of record_header_camera_layout as public final fields: a RelativeLayout
 * container and two TextViews. It also provides the static factories that build them. inflate
 * creates a new tree from the layout id through ViewDataBinding.inflateInternal, with or without a
 * parent, and uses the default component when none is given. bind wraps a tree that was inflated
 * earlier. In both cases a concrete subclass finds the views and passes them to the protected
 * constructor in the order container, day text, month text.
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
 * Holds the views of record_header_camera_layout. Each final field is set once in the constructor.
 */
public abstract class RecordHeaderCameraLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlCameraRecordHeader;
    @NonNull
    public final TextView tvTitleDayCommon;
    @NonNull
    public final TextView tvTitleMonthCommon;
    /**
     * The three views must arrive in this order. Each is stored once and is never reassigned.
     */
    protected RecordHeaderCameraLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RelativeLayout rlCameraRecordHeader,
        TextView tvTitleDayCommon,
        TextView tvTitleMonthCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlCameraRecordHeader = rlCameraRecordHeader;
        this.tvTitleDayCommon = tvTitleDayCommon;
        this.tvTitleMonthCommon = tvTitleMonthCommon;
    }
    @NonNull
    public static RecordHeaderCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers that do not use
        // components can stay on this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordHeaderCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root. With false, root only supplies
        // layout parameters.
        return ViewDataBinding.<RecordHeaderCameraLayoutBinding>inflateInternal(inflater, R.layout.record_header_camera_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RecordHeaderCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordHeaderCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false returns the tree detached from any view group.
        return ViewDataBinding.<RecordHeaderCameraLayoutBinding>inflateInternal(inflater, R.layout.record_header_camera_layout, null, false, component);
    }
    public static RecordHeaderCameraLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecordHeaderCameraLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the base-class result. The view is expected to be the root of
        // record_header_camera_layout.
        return (RecordHeaderCameraLayoutBinding)bind(component, view, R.layout.record_header_camera_layout);
    }
}
