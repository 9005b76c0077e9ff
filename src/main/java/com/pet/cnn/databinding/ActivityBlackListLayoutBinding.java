/*
 * Declares the typed handle for the black-list screen layout. Its public final fields hold the
 * refresh animation, the two included sub-layout bindings, the list and the pull-to-refresh
 * container, and the constructor sets each one once. The static inflate and bind methods hand
 * activity_black_list_layout to the data binding library, which builds and returns the binding
 * object. The overloads without a component argument pass the library's default component.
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

public abstract class ActivityBlackListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView homeRefresh;

  @NonNull
  public final NoDataBlackListLayoutBinding includeNoData;

  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives views that a subclass has already located. _localFieldCount tells the base class how
   * many observed slots to allocate. Each field is assigned exactly once here, so callers can rely
   * on them being non-null after construction.
   */
  protected ActivityBlackListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView homeRefresh, NoDataBlackListLayoutBinding includeNoData,
      ToolbarFeedLayoutBinding includeToolbar, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityBlackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form used by most callers. root supplies layout params, and when
    // attachToRoot is true the inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlackListLayoutBinding>inflateInternal(inflater, R.layout.activity_black_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlackListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view is detached, and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityBlackListLayoutBinding>inflateInternal(inflater, R.layout.activity_black_list_layout, null, false, component);
  }

  public static ActivityBlackListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class, which is what makes this cast valid.
    // The view is expected to be the root of activity_black_list_layout.
    return (ActivityBlackListLayoutBinding)bind(component, view, R.layout.activity_black_list_layout);
  }
}
