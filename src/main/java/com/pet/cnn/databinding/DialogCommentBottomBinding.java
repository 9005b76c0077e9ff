/*
 * Exposes the views of dialog_comment_bottom, including the binding of an embedded no_data_layout,
 * through one typed holder. The inflate overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated overloads. Those inflate the layout by id or
 * bind a view that already exists. A subclass resolves all eight references from its slot array
 * and passes them to the protected constructor, which stores them in final fields once. Callers
 * reach the empty-state views through includeNoData rather than through fields on this class.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of dialog_comment_bottom. Each final field is set once in the constructor.
 */
public abstract class DialogCommentBottomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView commentAllRecycler;
    @NonNull
    public final ImageView commentClose;
    /**
     * commentContent and commentOut are two separate RelativeLayouts found by their own ids.
     */
    @NonNull
    public final RelativeLayout commentContent;
    @NonNull
    public final RelativeLayout commentOut;
    @NonNull
    public final TextView commentTitle;
    /**
     * Holds a child binding, not a view. Its invalidation, pending state and lifecycle owner are
     * driven from the subclass.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    /**
     * Typed as TextView here. In DialogInputTextMsgBinding the same field name is an EditText, so
     * code shared between the two must not assume one type.
     */
    @NonNull
    public final TextView sendCommentEdit;
    @NonNull
    public final TextView sendCommentReply;
    /**
     * Parameters follow field-name order, not slot order. The subclass passes a local field count
     * of 1, which accounts for the observed included binding.
     */
    protected DialogCommentBottomBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RecyclerView commentAllRecycler,
        ImageView commentClose,
        RelativeLayout commentContent,
        RelativeLayout commentOut,
        TextView commentTitle,
        NoDataLayoutBinding includeNoData,
        TextView sendCommentEdit,
        TextView sendCommentReply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentAllRecycler = commentAllRecycler;
        this.commentClose = commentClose;
        this.commentContent = commentContent;
        this.commentOut = commentOut;
        this.commentTitle = commentTitle;
        this.includeNoData = includeNoData;
        this.sendCommentEdit = sendCommentEdit;
        this.sendCommentReply = sendCommentReply;
    }
    @NonNull
    public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating creates the embedded no_data_layout together with its own binding.
        return ViewDataBinding.<DialogCommentBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the dialog root comes back detached and
        // has no parent layout params.
        return ViewDataBinding.<DialogCommentBottomBinding>inflateInternal(inflater, R.layout.dialog_comment_bottom, null, false, component);
    }
    public static DialogCommentBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommentBottomBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of dialog_comment_bottom. The base call resolves it by that
        // layout id and casts the result.
        return (DialogCommentBottomBinding)bind(component, view, R.layout.dialog_comment_bottom);
    }
}
