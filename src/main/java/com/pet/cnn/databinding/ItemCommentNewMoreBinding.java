/*
 * Exposes the LinearLayout and TextView of the item_comment_new_more layout as public fields, with
 * static factories that inflate the layout or attach to a view already inflated from it. The
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout, and the bind
 * overloads end in ViewDataBinding.bind. Those without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass decides which views fill the fields; the
 * constructor here only stores them.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of item_comment_new_more. Each final field is set once in the constructor.
 */
public abstract class ItemCommentNewMoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout replyLoadMoreOut;
    @NonNull
    public final TextView replyLoadText;
    /**
     * _localFieldCount is the number of observed fields, and the subclass passes 0 because nothing
     * is observed.
     */
    protected ItemCommentNewMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        LinearLayout replyLoadMoreOut,
        TextView replyLoadText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyLoadMoreOut = replyLoadMoreOut;
        this.replyLoadText = replyLoadText;
    }
    @NonNull
    public static ItemCommentNewMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentNewMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommentNewMoreBinding>inflateInternal(inflater, R.layout.item_comment_new_more, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCommentNewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentNewMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the returned root view is in no
        // hierarchy until the caller adds it.
        return ViewDataBinding.<ItemCommentNewMoreBinding>inflateInternal(inflater, R.layout.item_comment_new_more, null, false, component);
    }
    public static ItemCommentNewMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommentNewMoreBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemCommentNewMoreBinding)bind(component, view, R.layout.item_comment_new_more);
    }
}
