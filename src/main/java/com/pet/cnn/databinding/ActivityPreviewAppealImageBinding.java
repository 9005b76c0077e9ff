/*
 * Provides typed access to the five views of activity_preview_appeal_image, including a ViewPager2
 * pager and a plain View. It supplies inflate and bind factories bound to
 * R.layout.activity_preview_appeal_image. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. The subclass assigns each field once through the
 * protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of activity_preview_appeal_image. Each final field is set once in the constructor.
 */
public abstract class ActivityPreviewAppealImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView previewExit;
    @NonNull
    public final ViewPager2 previewImagePager;
    @NonNull
    public final TextView previewNum;
    @NonNull
    public final RelativeLayout previewRelative;
    /**
     * Plain View type; only View methods are available without a cast.
     */
    @NonNull
    public final View previewRelativeView;
    protected ActivityPreviewAppealImageBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView previewExit,
        ViewPager2 previewImagePager,
        TextView previewNum,
        RelativeLayout previewRelative,
        View previewRelativeView) {
        // The subclass passes 0 here because no field of this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewExit = previewExit;
        this.previewImagePager = previewImagePager;
        this.previewNum = previewNum;
        this.previewRelative = previewRelative;
        this.previewRelativeView = previewRelativeView;
    }
    @NonNull
    public static ActivityPreviewAppealImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewAppealImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params when given; attachToRoot decides whether the tree is also
        // added to it.
        return ViewDataBinding.<ActivityPreviewAppealImageBinding>inflateInternal(inflater, R.layout.activity_preview_appeal_image, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPreviewAppealImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewAppealImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the caller adds the returned root view itself.
        return ViewDataBinding.<ActivityPreviewAppealImageBinding>inflateInternal(inflater, R.layout.activity_preview_appeal_image, null, false, component);
    }
    public static ActivityPreviewAppealImageBinding bind(@NonNull View view) {
        // The default component is whatever DataBindingUtil holds, and it may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPreviewAppealImageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from activity_preview_appeal_image.
        return (ActivityPreviewAppealImageBinding)bind(component, view, R.layout.activity_preview_appeal_image);
    }
}
