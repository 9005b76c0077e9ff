/*
 * Gives typed access to the activity_comment layout. It holds a RecyclerView of comments inside a
 * SmartRefreshLayout, a close ImageView, a title TextView, a TextEditTextView input with a
 * TextView beside it, and a nested NoDataLayoutBinding for an included layout. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with the activity_comment resource, and the
 * bind overloads wrap an existing root. Versions without a component use DataBindingUtil's default
 * component. The protected constructor receives the resolved views from a subclass and stores each
 * in its field.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.cnn.widget.TextEditTextView;
import com.pet.refrsh.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_comment. Each final field is set once in the constructor.
 */
public abstract class ActivityCommentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView commentAllRecycler;
    @NonNull
    public final ImageView commentClose;
    @NonNull
    public final TextView commentTitle;
    /**
     * Binding of an included layout; its views are reached through this object rather than as
     * fields here.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextEditTextView sendCommentEdit;
    @NonNull
    public final TextView sendCommentReply;
    /**
     * Arguments arrive in field-name order. The local field count passed through must account for
     * the included NoDataLayoutBinding if the subclass observes it.
     */
    protected ActivityCommentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RecyclerView commentAllRecycler,
        ImageView commentClose,
        TextView commentTitle,
        NoDataLayoutBinding includeNoData,
        SmartRefreshLayout refreshLayout,
        TextEditTextView sendCommentEdit,
        TextView sendCommentReply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentAllRecycler = commentAllRecycler;
        this.commentClose = commentClose;
        this.commentTitle = commentTitle;
        this.includeNoData = includeNoData;
        this.refreshLayout = refreshLayout;
        this.sendCommentEdit = sendCommentEdit;
        this.sendCommentReply = sendCommentReply;
    }
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the layout to root, while
        // false only applies root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and no attachment, the returned root view is detached.
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
    }
    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on view being the root of an inflated activity_comment layout.
        return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
    }
}
