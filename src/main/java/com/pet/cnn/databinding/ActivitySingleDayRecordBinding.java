/*
 * Gives typed access to the views of the activity_single_day_record layout: a Lottie animation
 * view, a refresh container, a recycler inside a relative layout, and child bindings for the
 * included toolbar and empty-state layouts. A subclass finds the views and passes them to the
 * protected constructor, which stores them in final fields. The static inflate and bind methods
 * are the entry points. Their shorter forms fill in DataBindingUtil's default component and hand
 * off to the forms that take a component, and those call ViewDataBinding with this layout's
 * resource id.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivitySingleDayRecordBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView homeRefresh;

  @NonNull
  public final NoDataSingleDayLayoutBinding includeNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout recyclerOut;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarFeedLayoutBinding toolBar;

  /**
   * Parameters come in alphabetical order of field name, not layout order. _localFieldCount tells
   * the base how many observed slots to keep; the implementation class passes 2, one for each
   * included binding.
   */
  protected ActivitySingleDayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView homeRefresh, NoDataSingleDayLayoutBinding includeNoData,
      RecyclerView recycler, RelativeLayout recyclerOut, SmartRefreshLayout refreshLayout,
      ToolbarFeedLayoutBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.includeNoData = includeNoData;
    this.recycler = recycler;
    this.recyclerOut = recyclerOut;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivitySingleDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true the inflated root is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.pet.cnn.R.layout.activity_single_day_record, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySingleDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding mapped to it, which the cast
    // expects to be this type.
    return ViewDataBinding.<ActivitySingleDayRecordBinding>inflateInternal(inflater, R.layout.activity_single_day_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleDayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.pet.cnn.R.layout.activity_single_day_record, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySingleDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view is not added anywhere, so the caller must add
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivitySingleDayRecordBinding>inflateInternal(inflater, R.layout.activity_single_day_record, null, false, component);
  }

  public static ActivitySingleDayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySingleDayRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view that already exists, using the layout id to pick the
    // implementation; the view must come from activity_single_day_record.
    return (ActivitySingleDayRecordBinding)bind(component, view, R.layout.activity_single_day_record);
  }
}
