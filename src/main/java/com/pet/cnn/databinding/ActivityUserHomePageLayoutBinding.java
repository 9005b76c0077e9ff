/*
 * Gives typed access to the user home page screen, which is assembled from two included layouts: a
 * toolbar and the home page body. Each included part arrives as its own binding object, so views
 * inside them are reached through includeToolbar and includeUserHome rather than as direct fields.
 * Instances come from inflate on R.layout.activity_user_home_page_layout or from bind on an
 * existing root, with the same default-component overloads as the body binding.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class ActivityUserHomePageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  /**
   * Body views are reached through this nested binding, for example
   * includeUserHome.userHomePageViewpager.
   */
  @NonNull
  public final ActivityUserHomagePageIncludeLayoutBinding includeUserHome;

  /**
   * Both included bindings are passed in already built and assigned once; the root given to super
   * is the outer layout's root, not either include's root.
   */
  protected ActivityUserHomePageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarFeedLayoutBinding includeToolbar,
      ActivityUserHomagePageIncludeLayoutBinding includeUserHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.includeUserHome = includeUserHome;
  }

  @NonNull
  public static ActivityUserHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserHomePageLayoutBinding>inflateInternal(inflater, R.layout.activity_user_home_page_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached with the default component, so the caller must attach the root, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityUserHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserHomePageLayoutBinding>inflateInternal(inflater, R.layout.activity_user_home_page_layout, null, false, component);
  }

  /**
   * Returns the binding already attached to view if there is one; otherwise it creates one for
   * this layout id.
   */
  public static ActivityUserHomePageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserHomePageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUserHomePageLayoutBinding)bind(component, view, R.layout.activity_user_home_page_layout);
  }
}
