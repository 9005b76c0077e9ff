/*
 * Exposes the views of the no_data_circle_layout layout as four public fields: the root
 * RelativeLayout noDataOut, the ImageView noDataImg, and the TextViews noDataDes1 and noDataBt.
 * Static factories inflate the layout or bind a view already inflated from it. Each inflate
 * overload funnels into ViewDataBinding.inflateInternal with this layout, and each bind overload
 * into ViewDataBinding.bind. A missing component is filled from
 * DataBindingUtil.getDefaultComponent(). Only the constructor sets the fields, using views the
 * concrete subclass has cast.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Binding for R.layout.no_data_circle_layout. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class NoDataCircleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataBt;

  @NonNull
  public final TextView noDataDes1;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final RelativeLayout noDataOut;

  /**
   * Views arrive in field order, and NoDataCircleLayoutBindingImpl supplies them from slots 3, 2,
   * 1 and 0.
   */
  protected NoDataCircleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noDataBt, TextView noDataDes1, ImageView noDataImg, RelativeLayout noDataOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataBt = noDataBt;
    this.noDataDes1 = noDataDes1;
    this.noDataImg = noDataImg;
    this.noDataOut = noDataOut;
  }

  @NonNull
  public static NoDataCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // added to it.
    return ViewDataBinding.<NoDataCircleLayoutBinding>inflateInternal(inflater, R.layout.no_data_circle_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoDataCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoDataCircleLayoutBinding>inflateInternal(inflater, R.layout.no_data_circle_layout, null, false, component);
  }

  public static NoDataCircleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataCircleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view inflated from no_data_circle_layout.
    return (NoDataCircleLayoutBinding)bind(component, view, R.layout.no_data_circle_layout);
  }
}
