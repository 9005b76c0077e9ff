/*
 * Exposes the id-bearing views of edit_video_fragment_choose_label as typed fields, plus a nested
 * binding for the chooser_bottom_control include, and offers static factories for this layout.
 * inflate builds a new tree from R.layout.edit_video_fragment_choose_label, and bind wraps an
 * existing one. Both go through ViewDataBinding, which picks the concrete subclass and supplies
 * the views and the nested binding to the protected constructor. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent().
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
 * Holds the views of edit_video_fragment_choose_label. Each final field is set once in the constructor.
 */
public abstract class EditVideoFragmentChooseLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView editVideoLabelAdd;
    /**
     * A binding object, not a view: the views inside the included chooser_bottom_control layout
     * are reached through its own fields.
     */
    @NonNull
    public final ChooserBottomControlBinding editVideoLabelControl;
    @NonNull
    public final TextView editVideoLabelDelete;
    @NonNull
    public final ImageView editVideoLabelImage;
    /**
     * A RelativeLayout, while editVideoLabelLinearBg and editVideoLabelOut are LinearLayouts; the
     * casts in the subclass must match these types, or construction throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout editVideoLabelLinear;
    @NonNull
    public final LinearLayout editVideoLabelLinearBg;
    @NonNull
    public final TextView editVideoLabelName;
    @NonNull
    public final LinearLayout editVideoLabelOut;
    /**
     * The argument order differs from the slot order used in the subclass, so each parameter must
     * receive the view of the same name; _localFieldCount covers the one tracked nested binding.
     */
    protected EditVideoFragmentChooseLabelBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView editVideoLabelAdd,
        ChooserBottomControlBinding editVideoLabelControl,
        TextView editVideoLabelDelete,
        ImageView editVideoLabelImage,
        RelativeLayout editVideoLabelLinear,
        LinearLayout editVideoLabelLinearBg,
        TextView editVideoLabelName,
        LinearLayout editVideoLabelOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editVideoLabelAdd = editVideoLabelAdd;
        this.editVideoLabelControl = editVideoLabelControl;
        this.editVideoLabelDelete = editVideoLabelDelete;
        this.editVideoLabelImage = editVideoLabelImage;
        this.editVideoLabelLinear = editVideoLabelLinear;
        this.editVideoLabelLinearBg = editVideoLabelLinearBg;
        this.editVideoLabelName = editVideoLabelName;
        this.editVideoLabelOut = editVideoLabelOut;
    }
    /**
     * root gives the new tree its layout parameters and becomes its parent only if attachToRoot is
     * true.
     */
    @NonNull
    public static EditVideoFragmentChooseLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditVideoFragmentChooseLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EditVideoFragmentChooseLabelBinding>inflateInternal(inflater, R.layout.edit_video_fragment_choose_label, root, attachToRoot, component);
    }
    /**
     * Builds a detached tree with no parent.
     */
    @NonNull
    public static EditVideoFragmentChooseLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditVideoFragmentChooseLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<EditVideoFragmentChooseLabelBinding>inflateInternal(inflater, R.layout.edit_video_fragment_choose_label, null, false, component);
    }
    /**
     * Use this for a tree already inflated from this layout; it creates no new views.
     */
    public static EditVideoFragmentChooseLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditVideoFragmentChooseLabelBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (EditVideoFragmentChooseLabelBinding)bind(component, view, R.layout.edit_video_fragment_choose_label);
    }
}
