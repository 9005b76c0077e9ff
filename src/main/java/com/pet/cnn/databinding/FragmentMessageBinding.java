/*
 * Declares typed handles for views of fragment_message, plus the static ways to obtain a binding
 * for it. The inflate overloads build the view tree through ViewDataBinding.inflateInternal, while
 * bind attaches to a tree that is already inflated. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one. A concrete subclass
 * finds the views and hands them to the protected constructor, which copies each into its final
 * field. Nothing here binds data: the class has no variables, only view references and factories.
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
import com.pet.refrsh.SmartRefreshLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar layout rather than a view; the toolbar's own views
     * are reached through it.
     */
    @NonNull
    public final ToolbarFeedLayoutBinding includeToolbar;
    @NonNull
    public final ImageView messageCloseHint;
    /**
     * The comment, fans, like and system groups each have a RelativeLayout, a Count TextView, a
     * CountOut RelativeLayout, Icon and Into ImageViews, and a plain View.
     */
    @NonNull
    public final RelativeLayout messageComment;
    @NonNull
    public final TextView messageCommentCount;
    @NonNull
    public final RelativeLayout messageCommentCountOut;
    @NonNull
    public final ImageView messageCommentIcon;
    @NonNull
    public final ImageView messageCommentInto;
    @NonNull
    public final View messageCommentView;
    @NonNull
    public final RelativeLayout messageFans;
    @NonNull
    public final TextView messageFansCount;
    @NonNull
    public final RelativeLayout messageFansCountOut;
    @NonNull
    public final ImageView messageFansIcon;
    @NonNull
    public final ImageView messageFansInto;
    @NonNull
    public final View messageFansView;
    /**
     * The root view of the layout; the Impl constructor takes it from slot 0.
     */
    @NonNull
    public final LinearLayout messageFragmentContainer;
    @NonNull
    public final RelativeLayout messageLike;
    @NonNull
    public final TextView messageLikeCount;
    @NonNull
    public final RelativeLayout messageLikeCountOut;
    @NonNull
    public final ImageView messageLikeIcon;
    @NonNull
    public final ImageView messageLikeInto;
    @NonNull
    public final View messageLikeView;
    @NonNull
    public final RelativeLayout messageOpenHintRelative;
    @NonNull
    public final TextView messageOpenSetting;
    @NonNull
    public final RelativeLayout messageSystem;
    /**
     * Only the system group has these two extra TextViews beyond the shared set.
     */
    @NonNull
    public final TextView messageSystemContent;
    @NonNull
    public final TextView messageSystemContentTime;
    @NonNull
    public final TextView messageSystemCount;
    @NonNull
    public final RelativeLayout messageSystemCountOut;
    @NonNull
    public final ImageView messageSystemIcon;
    @NonNull
    public final ImageView messageSystemInto;
    @NonNull
    public final View messageSystemView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View statusView;

    /**
     * _localFieldCount is passed to ViewDataBinding to size its table of observed fields; every
     * other argument is stored as given.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarFeedLayoutBinding includeToolbar, ImageView messageCloseHint,
        RelativeLayout messageComment, TextView messageCommentCount,
        RelativeLayout messageCommentCountOut, ImageView messageCommentIcon,
        ImageView messageCommentInto, View messageCommentView, RelativeLayout messageFans,
        TextView messageFansCount, RelativeLayout messageFansCountOut, ImageView messageFansIcon,
        ImageView messageFansInto, View messageFansView, LinearLayout messageFragmentContainer,
        RelativeLayout messageLike, TextView messageLikeCount,
        RelativeLayout messageLikeCountOut, ImageView messageLikeIcon, ImageView messageLikeInto,
        View messageLikeView, RelativeLayout messageOpenHintRelative,
        TextView messageOpenSetting, RelativeLayout messageSystem,
        TextView messageSystemContent, TextView messageSystemContentTime,
        TextView messageSystemCount, RelativeLayout messageSystemCountOut,
        ImageView messageSystemIcon, ImageView messageSystemInto, View messageSystemView,
        SmartRefreshLayout refreshLayout, View statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.messageCloseHint = messageCloseHint;
        this.messageComment = messageComment;
        this.messageCommentCount = messageCommentCount;
        this.messageCommentCountOut = messageCommentCountOut;
        this.messageCommentIcon = messageCommentIcon;
        this.messageCommentInto = messageCommentInto;
        this.messageCommentView = messageCommentView;
        this.messageFans = messageFans;
        this.messageFansCount = messageFansCount;
        this.messageFansCountOut = messageFansCountOut;
        this.messageFansIcon = messageFansIcon;
        this.messageFansInto = messageFansInto;
        this.messageFansView = messageFansView;
        this.messageFragmentContainer = messageFragmentContainer;
        this.messageLike = messageLike;
        this.messageLikeCount = messageLikeCount;
        this.messageLikeCountOut = messageLikeCountOut;
        this.messageLikeIcon = messageLikeIcon;
        this.messageLikeInto = messageLikeInto;
        this.messageLikeView = messageLikeView;
        this.messageOpenHintRelative = messageOpenHintRelative;
        this.messageOpenSetting = messageOpenSetting;
        this.messageSystem = messageSystem;
        this.messageSystemContent = messageSystemContent;
        this.messageSystemContentTime = messageSystemContentTime;
        this.messageSystemCount = messageSystemCount;
        this.messageSystemCountOut = messageSystemCountOut;
        this.messageSystemIcon = messageSystemIcon;
        this.messageSystemInto = messageSystemInto;
        this.messageSystemView = messageSystemView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id decides which subclass is created; component may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added somewhere.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }

    /**
     * Wraps an existing view tree inflated from fragment_message instead of inflating a new one.
     */
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, hence the cast.
        return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
    }
}
