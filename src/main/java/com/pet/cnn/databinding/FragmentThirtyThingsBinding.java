/*
 * Gives typed access to the fragment_thirty_things layout. It exposes a RelativeLayout root, a
 * SmartRefreshLayout and a RecyclerView as views, and three included layouts as their own binding
 * objects. Callers reach views inside an include through that include's binding. An instance comes
 * from inflating the layout through an inflate overload or from bind on an inflated view. Every
 * overload routes to ViewDataBinding's inflateInternal or bind with the fragment_thirty_things
 * layout id, and DataBindingUtil's default component fills in when no component is passed.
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

public abstract class FragmentThirtyThingsBinding extends ViewDataBinding {
  /**
   * Holds an included layout's binding, not a view; read the include's views through that
   * binding's own fields.
   */
  @NonNull
  public final NoDataHomePageLayoutBinding includeNoData;

  @NonNull
  public final NoDataThirtyThingsBinding includeNoDataTodo;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The layout's root view; the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final RelativeLayout recyclerOut;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HeaderThirtyThingsBinding thirtyThingsHeader;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its per-field listener storage
   * from it. The view and binding arguments are stored as given.
   */
  protected FragmentThirtyThingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataHomePageLayoutBinding includeNoData, NoDataThirtyThingsBinding includeNoDataTodo,
      RecyclerView recycler, RelativeLayout recyclerOut, SmartRefreshLayout refreshLayout,
      HeaderThirtyThingsBinding thirtyThingsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.includeNoDataTodo = includeNoDataTodo;
    this.recycler = recycler;
    this.recyclerOut = recyclerOut;
    this.refreshLayout = refreshLayout;
    this.thirtyThingsHeader = thirtyThingsHeader;
  }

  @NonNull
  public static FragmentThirtyThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and inflates into root, attaching only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentThirtyThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentThirtyThingsBinding)ViewDataBinding.<FragmentThirtyThingsBinding>inflateInternal(inflater, R.layout.fragment_thirty_things, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirtyThingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentThirtyThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentThirtyThingsBinding)ViewDataBinding.<FragmentThirtyThingsBinding>inflateInternal(inflater, R.layout.fragment_thirty_things, null, false, component);
  }

  public static FragmentThirtyThingsBinding bind(@NonNull View view) {
    // The view should be an inflated fragment_thirty_things root, because the layout id passed on
    // selects the binding built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentThirtyThingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThirtyThingsBinding)bind(component, view, R.layout.fragment_thirty_things);
  }
}
