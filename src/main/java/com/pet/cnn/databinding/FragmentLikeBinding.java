/*
 * Gives typed access to the fragment_like layout, which pairs a SmartRefreshLayout and
 * RecyclerView with an included layout exposed as its own binding. The inflate overloads build the
 * tree and bind wraps an existing one; both run through ViewDataBinding, which constructs the
 * concrete class and passes it the views and the nested binding. Overloads without a component
 * fetch DataBindingUtil's default and forward.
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

/**
 * Binding for R.layout.fragment_like. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class FragmentLikeBinding extends ViewDataBinding {
  /**
   * Not a view but the binding of an included layout; its own fields reach the views inside that
   * include, and its getRoot() is the included tree.
   */
  @NonNull
  public final NoDataHomePageLayoutBinding includeNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout recyclerOut;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LottieAnimationView userHomePageRefresh;

  /**
   * Takes the nested binding alongside the views; _localFieldCount is handed to the base class,
   * which sizes its observer slots from it.
   */
  protected FragmentLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, NoDataHomePageLayoutBinding includeNoData, RecyclerView recycler, RelativeLayout recyclerOut, SmartRefreshLayout refreshLayout, LottieAnimationView userHomePageRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.recycler = recycler;
    this.recyclerOut = recyclerOut;
    this.refreshLayout = refreshLayout;
    this.userHomePageRefresh = userHomePageRefresh;
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLikeBinding>inflateInternal(inflater, R.layout.fragment_like, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent; attach binding.getRoot() to a container afterwards.
    return ViewDataBinding.<FragmentLikeBinding>inflateInternal(inflater, R.layout.fragment_like, null, false, component);
  }

  public static FragmentLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLikeBinding)bind(component, view, R.layout.fragment_like);
  }
}
