/*
 * Abstract binding for no_data_record that exposes its root RelativeLayout, a TextView, a
 * PetHorScrollView and a RecyclerView as final non-null fields. The static inflate overloads all
 * reach inflateInternal with the no_data_record layout id, and bind wraps an already inflated
 * view. The framework then returns the concrete subclass, which sets the fields through the
 * protected constructor. Variants without a component use DataBindingUtil's default one.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.widget.PetHorScrollView;

/**
 * Binding for R.layout.no_data_record. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class NoDataRecordBinding extends ViewDataBinding {
  @NonNull
  public final PetHorScrollView horizontalScrollView;

  @NonNull
  public final TextView noDataDes1;

  @NonNull
  public final RelativeLayout noDataOut;

  @NonNull
  public final RecyclerView rvHorRecommend;

  /**
   * The parameters follow field-name order, not the layout's view order, and subclasses must pass
   * the views in that order.
   */
  protected NoDataRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, PetHorScrollView horizontalScrollView, TextView noDataDes1, RelativeLayout noDataOut, RecyclerView rvHorRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
    this.noDataDes1 = noDataDes1;
    this.noDataOut = noDataOut;
    this.rvHorRecommend = rvHorRecommend;
  }

  @NonNull
  public static NoDataRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot only has an effect when it is not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoDataRecordBinding>inflateInternal(inflater, R.layout.no_data_record, root, attachToRoot, component);
  }

  @NonNull
  public static NoDataRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the caller must add the returned root to a parent itself.
    return ViewDataBinding.<NoDataRecordBinding>inflateInternal(inflater, R.layout.no_data_record, null, false, component);
  }

  public static NoDataRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a no_data_record tree.
    return (NoDataRecordBinding)bind(component, view, R.layout.no_data_record);
  }
}
