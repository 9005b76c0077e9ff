/*
 * Gives typed access to the single TextView in record_footer_huatian_layout and provides the
 * static factories that create that access. The inflate overloads supply the default binding
 * component when the caller gives none, then hand the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that has already been
 * inflated. Either way, a concrete subclass locates the TextView and passes it to the protected
 * constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of record_footer_huatian_layout. Each final field is set once in the constructor.
 */
public abstract class RecordFooterHuatianLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;
    /**
     * Subclasses pass in the view they have already located. _localFieldCount tells the base class
     * how many observed local fields to track.
     */
    protected RecordFooterHuatianLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
    }
    @NonNull
    public static RecordFooterHuatianLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the component that DataBindingUtil holds as its default, so most callers never
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordFooterHuatianLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged. When it is true, the new tree is added to
        // root. When it is false, root only supplies layout parameters.
        return ViewDataBinding.<RecordFooterHuatianLayoutBinding>inflateInternal(inflater, R.layout.record_footer_huatian_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RecordFooterHuatianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordFooterHuatianLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent together with false returns a detached tree that has no parent to size it
        // against.
        return ViewDataBinding.<RecordFooterHuatianLayoutBinding>inflateInternal(inflater, R.layout.record_footer_huatian_layout, null, false, component);
    }
    public static RecordFooterHuatianLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecordFooterHuatianLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view is expected to be the root of record_footer_huatian_layout. The layout id lets
        // the base class choose the matching binding before the cast.
        return (RecordFooterHuatianLayoutBinding)bind(component, view, R.layout.record_footer_huatian_layout);
    }
}
