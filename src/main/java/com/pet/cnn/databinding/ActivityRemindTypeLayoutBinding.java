/*
 * Declares the view holder for activity_remind_type_layout: a RecyclerView, a SmartRefreshLayout,
 * a RelativeLayout, an ImageView and a TextView, held as final fields set once by a subclass. The
 * static inflate overloads all reach inflateInternal with this layout resource, and the bind
 * overloads wrap an existing view. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityRemindTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleName;

  /**
   * The subclass supplies views in exactly this parameter order; passing 0 for _localFieldCount
   * means the base class observes nothing.
   */
  protected ActivityRemindTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      RelativeLayout title, ImageView titleLeftImage, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.titleLeftImage = titleLeftImage;
    this.titleName = titleName;
  }

  @NonNull
  public static ActivityRemindTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root, which the caller places in a view
    // tree.
    return ViewDataBinding.<ActivityRemindTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_remind_type_layout, null, false, component);
  }

  @NonNull
  public static ActivityRemindTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true the root joins parent; otherwise parent is used only to resolve
    // layout parameters.
    return ViewDataBinding.<ActivityRemindTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_remind_type_layout, parent, attachToParent, component);
  }

  public static ActivityRemindTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated activity_remind_type_layout.
    return (ActivityRemindTypeLayoutBinding)bind(component, view, R.layout.activity_remind_type_layout);
  }
}
