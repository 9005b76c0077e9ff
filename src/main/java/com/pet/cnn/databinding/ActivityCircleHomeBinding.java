/*
 * Declares the typed handle for the circle home screen layout. Its public final fields hold the
 * included toolbar and no-data bindings, the list, the pull-to-refresh container and its
 * animation, and the constructor sets each one once. The static inflate and bind methods hand
 * activity_circle_home to the data binding library, which builds and returns the binding. The
 * overloads without a component argument pass the library's default component.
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

public abstract class ActivityCircleHomeBinding extends ViewDataBinding {
  @NonNull
  public final NoDataCircleLayoutBinding includeNoData;

  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LottieAnimationView userHomePageRefresh;

  /**
   * includeNoData and includeToolbar are nested bindings, not views. The parameter order must
   * match the subclass's call, because the casts there are positional.
   */
  protected ActivityCircleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataCircleLayoutBinding includeNoData, ToolbarFeedLayoutBinding includeToolbar,
      RecyclerView recycler, SmartRefreshLayout refreshLayout,
      LottieAnimationView userHomePageRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.userHomePageRefresh = userHomePageRefresh;
  }

  @NonNull
  public static ActivityCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and when attachToRoot is true the inflated tree is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleHomeBinding>inflateInternal(inflater, R.layout.activity_circle_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached.
    return ViewDataBinding.<ActivityCircleHomeBinding>inflateInternal(inflater, R.layout.activity_circle_home, null, false, component);
  }

  public static ActivityCircleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_circle_home. The layout id lets the library
    // pick the binding class, which is what makes this cast valid.
    return (ActivityCircleHomeBinding)bind(component, view, R.layout.activity_circle_home);
  }
}
