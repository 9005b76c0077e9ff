/*
 * Declares the views of the health statistics layout and the static factories that inflate the
 * layout or bind an existing view of it. The layout has two included-layout bindings, a recycler
 * and a refresh layout. All four inflate overloads end in inflateInternal with the same layout
 * resource, and the overloads without a component supply DataBindingUtil's default one. The fields
 * are final and assigned once by the subclass constructor.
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

import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityHealthStatisticsLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included no-data layout; its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final NoDataNoticeLayoutBinding includeNoData;

  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes 2 for _localFieldCount, one observed field for each included binding.
   */
  protected ActivityHealthStatisticsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoDataNoticeLayoutBinding includeNoData,
      ToolbarFeedLayoutBinding includeToolbar, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityHealthStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the view is created without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthStatisticsLayoutBinding>inflateInternal(inflater, R.layout.activity_health_statistics_layout, null, false, component);
  }

  @NonNull
  public static ActivityHealthStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthStatisticsLayoutBinding>inflateInternal(inflater, R.layout.activity_health_statistics_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthStatisticsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthStatisticsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding class from the layout id, so the view is expected to come
    // from this layout.
    return (ActivityHealthStatisticsLayoutBinding)bind(component, view, R.layout.activity_health_statistics_layout);
  }
}
