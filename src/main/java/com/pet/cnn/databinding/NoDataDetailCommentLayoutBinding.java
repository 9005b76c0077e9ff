/*
 * Wraps no_data_detail_comment_layout, whose only view with an id is the RelativeLayout
 * noteCommentNoDataOut, and offers static factories to create or attach the binding. Factories
 * without a component look up DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding's internal inflate or bind.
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

import com.pet.cnn.R;

/**
 * Binding for R.layout.no_data_detail_comment_layout. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class NoDataDetailCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout noteCommentNoDataOut;

  /**
   * _localFieldCount sets how many observable fields the base class tracks; the subclass passes
   * zero.
   */
  protected NoDataDetailCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout noteCommentNoDataOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteCommentNoDataOut = noteCommentNoDataOut;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static NoDataDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoDataDetailCommentLayoutBinding>inflateInternal(inflater, R.layout.no_data_detail_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoDataDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoDataDetailCommentLayoutBinding>inflateInternal(inflater, R.layout.no_data_detail_comment_layout, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated no_data_detail_comment_layout; the result is
   * cast to this type.
   */
  public static NoDataDetailCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataDetailCommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoDataDetailCommentLayoutBinding)bind(component, view, R.layout.no_data_detail_comment_layout);
  }
}
