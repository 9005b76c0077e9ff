/*
 * Declares the view fields of the health statistics child layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in inflateInternal with the same layout resource,
 * and both bind overloads wrap an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated variants. The fields are final and set
 * once by the subclass constructor, and two of them are bindings of included layouts rather than
 * views.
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

public abstract class ActivityHealthStatisticsChildLayoutBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, not a view; the views inside that layout are reached through
   * its own fields.
   */
  @NonNull
  public final NoDataNoticeLayoutBinding includeNoData;

  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LottieAnimationView userHomePageRefresh;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners for.
   */
  protected ActivityHealthStatisticsChildLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoDataNoticeLayoutBinding includeNoData,
      ToolbarFeedLayoutBinding includeToolbar, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, LottieAnimationView userHomePageRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.userHomePageRefresh = userHomePageRefresh;
  }

  @NonNull
  public static ActivityHealthStatisticsChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component; the result has no parent and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthStatisticsChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the root view's layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<ActivityHealthStatisticsChildLayoutBinding>inflateInternal(inflater, R.layout.activity_health_statistics_child_layout, null, false, component);
  }

  @NonNull
  public static ActivityHealthStatisticsChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthStatisticsChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, but the binding still describes
    // the inflated layout.
    return ViewDataBinding.<ActivityHealthStatisticsChildLayoutBinding>inflateInternal(inflater, R.layout.activity_health_statistics_child_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthStatisticsChildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthStatisticsChildLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class from the layout id, so the view is expected to come
    // from this layout.
    return (ActivityHealthStatisticsChildLayoutBinding)bind(component, view, R.layout.activity_health_statistics_child_layout);
  }
}
