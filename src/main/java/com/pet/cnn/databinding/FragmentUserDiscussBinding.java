/*
 * Gives typed access to the fragment_user_discuss layout. It exposes a SmartRefreshLayout, a
 * RecyclerView and the binding of one included layout, but no root view field. Callers obtain an
 * instance through an inflate overload or through bind on an inflated view. Each overload forwards
 * to ViewDataBinding's inflateInternal or bind with the fragment_user_discuss layout id, and
 * DataBindingUtil's default component is used where no component is passed.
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

public abstract class FragmentUserDiscussBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding; reach the included views through its own fields.
   */
  @NonNull
  public final NoDataHomePageLayoutBinding includeNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its per-field listener storage from it.
   * The other arguments are kept unchanged.
   */
  protected FragmentUserDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataHomePageLayoutBinding includeNoData, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentUserDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches the inflated layout to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentUserDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUserDiscussBinding)ViewDataBinding.<FragmentUserDiscussBinding>inflateInternal(inflater, R.layout.fragment_user_discuss, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentUserDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUserDiscussBinding)ViewDataBinding.<FragmentUserDiscussBinding>inflateInternal(inflater, R.layout.fragment_user_discuss, null, false, component);
  }

  public static FragmentUserDiscussBinding bind(@NonNull View view) {
    // The view should be a fragment_user_discuss root, since that layout id chooses which binding
    // is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentUserDiscussBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserDiscussBinding)bind(component, view, R.layout.fragment_user_discuss);
  }
}
