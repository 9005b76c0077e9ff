/*
 * Exposes the two text views of comment_footer_layout and offers inflate and bind entry points
 * that all end in ViewDataBinding. The overloads without a component fetch DataBindingUtil's
 * default component and pass it to the deprecated overloads. Those either inflate the layout by
 * its resource id or wrap a view that has already been inflated. A concrete subclass finds the
 * views and hands them to the protected constructor.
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
 * Holds the views of comment_footer_layout. Each final field is set once in the constructor.
 */
public abstract class CommentFooterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerLoadMore;
    @NonNull
    public final TextView footerNoMore;
    /**
     * _localFieldCount is the number of observed slots the subclass tracks. The subclass passes 0
     * because this layout has no includes and no variables.
     */
    protected CommentFooterLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView footerLoadMore,
        TextView footerNoMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLoadMore = footerLoadMore;
        this.footerNoMore = footerNoMore;
    }
    @NonNull
    public static CommentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false and root is non-null, root still supplies layout params to
        // the inflated view, as LayoutInflater.inflate does.
        return ViewDataBinding.<CommentFooterLayoutBinding>inflateInternal(inflater, R.layout.comment_footer_layout, root, attachToRoot, component);
    }
    @NonNull
    public static CommentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is detached and gets
        // no parent layout params.
        return ViewDataBinding.<CommentFooterLayoutBinding>inflateInternal(inflater, R.layout.comment_footer_layout, null, false, component);
    }
    public static CommentFooterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommentFooterLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must already be the root of comment_footer_layout. The base bind looks the
        // binding up by that layout id, and the result is cast to this type.
        return (CommentFooterLayoutBinding)bind(component, view, R.layout.comment_footer_layout);
    }
}
