/*
 * Gives typed access to the coupon screen's views: an included notice layout, an included toolbar,
 * a list, a Lottie animation view and a pull-to-refresh container. The static inflate and bind
 * overloads resolve a component, either the default or the one passed in, and hand it to
 * ViewDataBinding with the activity_coupon id.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_coupon. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {
  /**
   * Its type is NoDataNoticeLayoutBinding, a different included layout from the
   * NoDataLayoutBinding used by the contact and comment screens.
   */
  @NonNull
  public final NoDataNoticeLayoutBinding includeNoData;

  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A LottieAnimationView held in its own field, separate from refreshLayout.
   */
  @NonNull
  public final LottieAnimationView refresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only subclasses call this. They pass in views they have already located, and each one is
   * stored once in its final field.
   */
  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, NoDataNoticeLayoutBinding includeNoData, ToolbarFeedLayoutBinding includeToolbar, RecyclerView recycler, LottieAnimationView refresh, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.recycler = recycler;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the call to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component for the detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view starts detached.
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
  }
}
