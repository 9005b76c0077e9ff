/*
 * Exposes the eight identified views of the item_all_reply_head layout as public fields: a
 * RelativeLayout, a LinearLayout, two ImageViews and four TextViews. Static factories either
 * inflate that layout or attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout fixed, and every bind overload ends in
 * ViewDataBinding.bind. The concrete subclass, not this class, decides which view lands in which
 * field, and the overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of item_all_reply_head. Each final field is set once in the constructor.
 */
public abstract class ItemAllReplyHeadBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout itemReplyRelative;
    @NonNull
    public final TextView replyOwnerContent;
    @NonNull
    public final ImageView replyOwnerHead;
    @NonNull
    public final TextView replyOwnerLikeCount;
    @NonNull
    public final ImageView replyOwnerLikeIcon;
    @NonNull
    public final LinearLayout replyOwnerLikeRelative;
    @NonNull
    public final TextView replyOwnerName;
    @NonNull
    public final TextView replyOwnerTime;
    /**
     * Takes views already cast by the subclass in the field order declared here, which differs
     * from the slot order the subclass uses. Adding a view means changing this signature and every
     * call to it together.
     */
    protected ItemAllReplyHeadBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RelativeLayout itemReplyRelative,
        TextView replyOwnerContent,
        ImageView replyOwnerHead,
        TextView replyOwnerLikeCount,
        ImageView replyOwnerLikeIcon,
        LinearLayout replyOwnerLikeRelative,
        TextView replyOwnerName,
        TextView replyOwnerTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemReplyRelative = itemReplyRelative;
        this.replyOwnerContent = replyOwnerContent;
        this.replyOwnerHead = replyOwnerHead;
        this.replyOwnerLikeCount = replyOwnerLikeCount;
        this.replyOwnerLikeIcon = replyOwnerLikeIcon;
        this.replyOwnerLikeRelative = replyOwnerLikeRelative;
        this.replyOwnerName = replyOwnerName;
        this.replyOwnerTime = replyOwnerTime;
    }
    @NonNull
    public static ItemAllReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAllReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent root only supplies layout parameters for the
        // inflated view; when true, the view is added to it.
        return ViewDataBinding.<ItemAllReplyHeadBinding>inflateInternal(inflater, R.layout.item_all_reply_head, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAllReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAllReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a hierarchy itself.
        return ViewDataBinding.<ItemAllReplyHeadBinding>inflateInternal(inflater, R.layout.item_all_reply_head, null, false, component);
    }
    public static ItemAllReplyHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAllReplyHeadBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of a view inflated from item_all_reply_head.
        return (ItemAllReplyHeadBinding)bind(component, view, R.layout.item_all_reply_head);
    }
}
