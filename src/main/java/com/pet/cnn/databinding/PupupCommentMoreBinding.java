/*
 * Gives typed access to three views of the pupup_comment_more layout: an ImageView, a
 * RelativeLayout and a TextView. Overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass
 * R.layout.pupup_comment_more to ViewDataBinding. The library then creates the concrete subclass,
 * whose constructor fills these final fields.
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
 * Holds the views of pupup_comment_more. Each final field is set once in the constructor.
 */
public abstract class PupupCommentMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView commentMoreReportDeleteIcon;
    /**
     * This is not the layout root. The root is a LinearLayout held privately by the subclass, and
     * this view is mapped to slot 1.
     */
    @NonNull
    public final RelativeLayout commentMoreReportDeleteOut;
    @NonNull
    public final TextView commentMoreReportDeleteText;
    /**
     * The subclass passes views in this parameter order, so any change to the order must be
     * matched there.
     */
    protected PupupCommentMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView commentMoreReportDeleteIcon,
        RelativeLayout commentMoreReportDeleteOut,
        TextView commentMoreReportDeleteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentMoreReportDeleteIcon = commentMoreReportDeleteIcon;
        this.commentMoreReportDeleteOut = commentMoreReportDeleteOut;
        this.commentMoreReportDeleteText = commentMoreReportDeleteText;
    }
    @NonNull
    public static PupupCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PupupCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root; false lets root supply only layout
        // parameters.
        return ViewDataBinding.<PupupCommentMoreBinding>inflateInternal(inflater, R.layout.pupup_comment_more, root, attachToRoot, component);
    }
    @NonNull
    public static PupupCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PupupCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the caller attaches getRoot() itself.
        return ViewDataBinding.<PupupCommentMoreBinding>inflateInternal(inflater, R.layout.pupup_comment_more, null, false, component);
    }
    public static PupupCommentMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PupupCommentMoreBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view should be a pupup_comment_more root; the result is cast from the base type.
        return (PupupCommentMoreBinding)bind(component, view, R.layout.pupup_comment_more);
    }
}
