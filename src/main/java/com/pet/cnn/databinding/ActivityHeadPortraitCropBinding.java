/*
 * Gives typed access to the activity_head_portrait_crop views: a UCropView from the uCrop library
 * plus a title bar made of a RelativeLayout, an ImageView and a TextView. Each inflate and bind
 * entry point reaches ViewDataBinding with that layout id. No nested bindings are declared, and
 * the fields are set once in the constructor.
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
import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityHeadPortraitCropBinding extends ViewDataBinding {
  @NonNull
  public final UCropView headCropEditorImageCrop;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleRight;

  /**
   * _localFieldCount is passed on unchanged. The four fields hold the views the subclass found in
   * the inflated tree.
   */
  protected ActivityHeadPortraitCropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UCropView headCropEditorImageCrop, RelativeLayout title,
      ImageView titleLeftImage, TextView titleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headCropEditorImageCrop = headCropEditorImageCrop;
    this.title = title;
    this.titleLeftImage = titleLeftImage;
    this.titleRight = titleRight;
  }

  /**
   * Uses the default component. When attachToRoot is true the tree is added to root; when it is
   * false, root only provides layout parameters.
   */
  @NonNull
  public static ActivityHeadPortraitCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadPortraitCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the crop layout and returns the binding for its root.
    return ViewDataBinding.<ActivityHeadPortraitCropBinding>inflateInternal(inflater, R.layout.activity_head_portrait_crop, root, attachToRoot, component);
  }

  /**
   * Gives a detached tree with a null parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityHeadPortraitCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeadPortraitCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHeadPortraitCropBinding>inflateInternal(inflater, R.layout.activity_head_portrait_crop, null, false, component);
  }

  /**
   * view should be the root of activity_head_portrait_crop.
   */
  public static ActivityHeadPortraitCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the binding resolved for that layout id is this class.
   */
  @Deprecated
  public static ActivityHeadPortraitCropBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHeadPortraitCropBinding)bind(component, view, R.layout.activity_head_portrait_crop);
  }
}
