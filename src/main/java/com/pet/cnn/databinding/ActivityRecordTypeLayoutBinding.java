/*
 * Declares typed handles for the three views of activity_record_type_layout, and the static
 * inflate and bind overloads that create them. Each overload resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id, using the default binding component
 * when none is given.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

public abstract class ActivityRecordTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recordTypeClose;

  @NonNull
  public final RelativeLayout recordTypeTitle;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores the three views passed by a concrete subclass. _localFieldCount sizes the
   * observed-field table kept by ViewDataBinding.
   */
  protected ActivityRecordTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView recordTypeClose, RelativeLayout recordTypeTitle,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordTypeClose = recordTypeClose;
    this.recordTypeTitle = recordTypeTitle;
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityRecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, root still supplies the layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, typed by the type
    // argument.
    return ViewDataBinding.<ActivityRecordTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_record_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityRecordTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_record_type_layout, null, false, component);
  }

  public static ActivityRecordTypeLayoutBinding bind(@NonNull View view) {
    // view must be the root of activity_record_type_layout, because the overload below casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRecordTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for this layout id is of this class.
    return (ActivityRecordTypeLayoutBinding)bind(component, view, R.layout.activity_record_type_layout);
  }
}
