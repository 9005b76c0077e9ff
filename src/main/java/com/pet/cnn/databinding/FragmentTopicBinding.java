/*
 * Gives typed access to the fragment_topic layout. It exposes the RelativeLayout root as
 * userFeedRelative, a SmartRefreshLayout, a RecyclerView and the binding of one included layout.
 * Callers obtain an instance by inflating the layout through an inflate overload or by binding an
 * already inflated view. Each overload hands off to ViewDataBinding's inflateInternal or bind with
 * the fragment_topic layout id, and DataBindingUtil's default component is used when none is
 * given.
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

import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class FragmentTopicBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding; that layout's views are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final NoDataHomePageLayoutBinding includeNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The layout's root view, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final RelativeLayout userFeedRelative;

  /**
   * _localFieldCount is passed on to ViewDataBinding to size its per-field listener storage. The
   * other arguments are stored unchanged.
   */
  protected FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataHomePageLayoutBinding includeNoData, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, RelativeLayout userFeedRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.userFeedRelative = userFeedRelative;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and inflates into root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTopicBinding)ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the returned root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTopicBinding)ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, null, false, component);
  }

  public static FragmentTopicBinding bind(@NonNull View view) {
    // The layout id passed on decides which binding is built, so the view should be a
    // fragment_topic root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopicBinding)bind(component, view, R.layout.fragment_topic);
  }
}
