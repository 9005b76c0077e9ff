/*
 * Abstract binding for no_data_thirty_things that exposes an ImageView, a TextView and the root
 * RelativeLayout as final non-null fields. All inflate overloads end in inflateInternal with this
 * layout id, and bind wraps a view already inflated from it. The framework returns the concrete
 * subclass, which supplies the three views through the protected constructor. Overloads without a
 * component use DataBindingUtil's default one.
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
 * Binding for R.layout.no_data_thirty_things. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class NoDataThirtyThingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final RelativeLayout noDataOut;

  @NonNull
  public final TextView tvAddToDoBt;

  /**
   * Three view fields only; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected NoDataThirtyThingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView noDataImg, RelativeLayout noDataOut, TextView tvAddToDoBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataImg = noDataImg;
    this.noDataOut = noDataOut;
    this.tvAddToDoBt = tvAddToDoBt;
  }

  @NonNull
  public static NoDataThirtyThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot true also adds the inflated root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataThirtyThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoDataThirtyThingsBinding>inflateInternal(inflater, R.layout.no_data_thirty_things, root, attachToRoot, component);
  }

  @NonNull
  public static NoDataThirtyThingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataThirtyThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached, parent-less inflate; the caller adds the returned root itself.
    return ViewDataBinding.<NoDataThirtyThingsBinding>inflateInternal(inflater, R.layout.no_data_thirty_things, null, false, component);
  }

  public static NoDataThirtyThingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataThirtyThingsBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout id picks the binding class, and the result is cast to this type.
    return (NoDataThirtyThingsBinding)bind(component, view, R.layout.no_data_thirty_things);
  }
}
