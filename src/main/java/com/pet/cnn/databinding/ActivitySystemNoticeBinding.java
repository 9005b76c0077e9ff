/*
 * Gives typed access to the views of activity_system_notice: a Lottie animation view, a refresh
 * layout, a SwipeRecyclerView, and child bindings for the included toolbar and the 112dp no-data
 * layout. The root view has no field here. A subclass passes the located views to the protected
 * constructor, which stores them in final fields. The shorter static inflate and bind forms fill
 * in DataBindingUtil's default component and hand off to the forms that take one, which call
 * ViewDataBinding with this layout's id.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivitySystemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView homeRefresh;

  @NonNull
  public final NoDataNoticeLayout112dpBinding includeNoData;

  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters follow field names alphabetically. The implementation class passes 2 for
   * _localFieldCount, one observed slot per include.
   */
  protected ActivitySystemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView homeRefresh, NoDataNoticeLayout112dpBinding includeNoData,
      ToolbarFeedLayoutBinding includeToolbar, SwipeRecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.pet.cnn.R.layout.activity_system_notice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its mapped binding, which the cast
    // expects to be this type.
    return ViewDataBinding.<ActivitySystemNoticeBinding>inflateInternal(inflater, R.layout.activity_system_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.pet.cnn.R.layout.activity_system_notice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the caller must add getRoot() itself.
    return ViewDataBinding.<ActivitySystemNoticeBinding>inflateInternal(inflater, R.layout.activity_system_notice, null, false, component);
  }

  public static ActivitySystemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySystemNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for an existing view, using this layout id to pick the implementation; the
    // view must come from activity_system_notice.
    return (ActivitySystemNoticeBinding)bind(component, view, R.layout.activity_system_notice);
  }
}
