/*
 * Gives callers typed access to the title bar views and the container FrameLayout of
 * activity_edit_record_layout, along with static ways to obtain that binding. Each inflate or bind
 * path ends in the data binding library, which builds the concrete subclass and passes the views
 * to the protected constructor. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class ActivityEditRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout editRecordContainer;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView titleRightImage;

  /**
   * Parameters are positional and match the order in which the subclass passes mapped views, so
   * any change here needs the same change there.
   */
  protected ActivityEditRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout editRecordContainer, RelativeLayout title,
      ImageView titleLeftImage, TextView titleName, ImageView titleRightImage) {
    // Must run before the fields are assigned; it sets up the base class with the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.editRecordContainer = editRecordContainer;
    this.title = title;
    this.titleLeftImage = titleLeftImage;
    this.titleName = titleName;
    this.titleRightImage = titleRightImage;
  }

  @NonNull
  public static ActivityEditRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityEditRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_record_layout, null, false, component);
  }

  @NonNull
  public static ActivityEditRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the tree is added to parent; in either case parent supplies the
    // root's layout params.
    return ViewDataBinding.<ActivityEditRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_record_layout, parent, attachToParent, component);
  }

  public static ActivityEditRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_edit_record_layout tree.
    return (ActivityEditRecordLayoutBinding)bind(component, view, R.layout.activity_edit_record_layout);
  }
}
