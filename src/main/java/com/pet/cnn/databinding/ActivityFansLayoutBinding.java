/*
 * Gives typed access to the activity_fans_layout views, with inflate and bind entry points that
 * all reach ViewDataBinding with that layout id. Two fields are nested bindings rather than views.
 * includeToolbar and includeNoData give access to the toolbar_feed_layout and
 * no_data_notice_layout112dp trees, following the Impl's include table. The other fields are a
 * LottieAnimationView, a RecyclerView and a SmartRefreshLayout.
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

public abstract class ActivityFansLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView homeRefresh;

  @NonNull
  public final NoDataNoticeLayout112dpBinding includeNoData;

  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views and nested bindings once. The Impl passes a _localFieldCount of 2, one for
   * each nested binding.
   */
  protected ActivityFansLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView homeRefresh, NoDataNoticeLayout112dpBinding includeNoData,
      ToolbarFeedLayoutBinding includeToolbar, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses the default component. When attachToRoot is true the new tree is added to root; when it
   * is false, root only provides layout parameters.
   */
  @NonNull
  public static ActivityFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component goes to inflateInternal, which returns the binding for the new root.
    return ViewDataBinding.<ActivityFansLayoutBinding>inflateInternal(inflater, R.layout.activity_fans_layout, root, attachToRoot, component);
  }

  /**
   * root is null and attachToRoot is false, so the caller has to attach the returned root itself.
   */
  @NonNull
  public static ActivityFansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFansLayoutBinding>inflateInternal(inflater, R.layout.activity_fans_layout, null, false, component);
  }

  /**
   * view should be the root of activity_fans_layout.
   */
  public static ActivityFansLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFansLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFansLayoutBinding)bind(component, view, R.layout.activity_fans_layout);
  }
}
