/*
 * Gives typed access to the main screen layout, main_activity_layout: a drawer, the navigation
 * panel with its title and list, and the binding of an included content layout. The inflate
 * methods create a new view tree, while bind wraps an existing one, and a subclass assigns the
 * final fields once. The included layout is exposed through its own binding object rather than as
 * a view.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pet.cnn.R;

public abstract class MainActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView drawerNavigation;

  /**
   * This is the binding of the included activity_main_include_layout; reach its widgets through
   * that object.
   */
  @NonNull
  public final ActivityMainIncludeLayoutBinding includeMine;

  @NonNull
  public final RecyclerView navigationRecycler;

  @NonNull
  public final TextView navigationTitle;

  /**
   * _localFieldCount sizes the table of observed fields; the subclass passes 1 for includeMine.
   */
  protected MainActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, NavigationView drawerNavigation,
      ActivityMainIncludeLayoutBinding includeMine, RecyclerView navigationRecycler,
      TextView navigationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.drawerNavigation = drawerNavigation;
    this.includeMine = includeMine;
    this.navigationRecycler = navigationRecycler;
    this.navigationTitle = navigationTitle;
  }

  /**
   * Uses the default DataBindingUtil component. With attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static MainActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityLayoutBinding>inflateInternal(inflater, R.layout.main_activity_layout, root, attachToRoot, component);
  }

  /**
   * The inflated root has no parent, so the caller attaches it, for example through
   * setContentView.
   */
  @NonNull
  public static MainActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityLayoutBinding>inflateInternal(inflater, R.layout.main_activity_layout, null, false, component);
  }

  /**
   * Wraps views already inflated from main_activity_layout instead of inflating new ones.
   */
  public static MainActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id, then casts it to this type.
    return (MainActivityLayoutBinding)bind(component, view, R.layout.main_activity_layout);
  }
}
