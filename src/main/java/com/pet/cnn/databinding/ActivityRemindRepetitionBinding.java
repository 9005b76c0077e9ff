/*
 * Declares the view holder for activity_remind_repetition: five final view fields, filled once by
 * a subclass constructor, plus static factories. Each inflate overload ends in inflateInternal
 * with this layout resource, and each bind overload wraps a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityRemindRepetitionBinding extends ViewDataBinding {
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
   * _localFieldCount is how many observable fields the base class will track; the concrete
   * subclass passes 0 because nothing in this layout is observed.
   */
  protected ActivityRemindRepetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout refreshLayout, RelativeLayout title,
      ImageView titleLeftImage, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.titleLeftImage = titleLeftImage;
    this.titleName = titleName;
  }

  @NonNull
  public static ActivityRemindRepetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindRepetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached, and the caller must add
    // getRoot() to a view tree itself.
    return ViewDataBinding.<ActivityRemindRepetitionBinding>inflateInternal(inflater, R.layout.activity_remind_repetition, null, false, component);
  }

  @NonNull
  public static ActivityRemindRepetitionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindRepetitionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; when it is false, parent
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityRemindRepetitionBinding>inflateInternal(inflater, R.layout.activity_remind_repetition, parent, attachToParent, component);
  }

  public static ActivityRemindRepetitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindRepetitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_remind_repetition for this cast
    // to hold.
    return (ActivityRemindRepetitionBinding)bind(component, view, R.layout.activity_remind_repetition);
  }
}
