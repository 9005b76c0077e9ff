/*
 * Holds the four id-bearing views of no_data_discuss_layout and offers static factories that
 * inflate the layout or wrap an inflated root. Factories without a component argument fetch
 * DataBindingUtil's default component and forward to their deprecated twins, which pass
 * R.layout.no_data_discuss_layout to ViewDataBinding's internal inflate or bind.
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
 * Binding for R.layout.no_data_discuss_layout. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class NoDataDiscussLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView discussCommentNoDataBt;

  @NonNull
  public final TextView discussCommentNoDataDes1;

  @NonNull
  public final ImageView discussCommentNoDataImg;

  @NonNull
  public final RelativeLayout discussCommentNoDataOut;

  /**
   * The parameter order matches the field order, and the subclass maps bindings[3], [2], [1] and
   * [0] onto it; _localFieldCount is zero because nothing is observed.
   */
  protected NoDataDiscussLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView discussCommentNoDataBt, TextView discussCommentNoDataDes1, ImageView discussCommentNoDataImg, RelativeLayout discussCommentNoDataOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discussCommentNoDataBt = discussCommentNoDataBt;
    this.discussCommentNoDataDes1 = discussCommentNoDataDes1;
    this.discussCommentNoDataImg = discussCommentNoDataImg;
    this.discussCommentNoDataOut = discussCommentNoDataOut;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only lends layout
   * parameters.
   */
  @NonNull
  public static NoDataDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoDataDiscussLayoutBinding>inflateInternal(inflater, R.layout.no_data_discuss_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoDataDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is detached and carries no layout parameters
   * from a parent.
   */
  @NonNull
  @Deprecated
  public static NoDataDiscussLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoDataDiscussLayoutBinding>inflateInternal(inflater, R.layout.no_data_discuss_layout, null, false, component);
  }

  public static NoDataDiscussLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untouched to ViewDataBinding.bind together with the layout id,
   * and the result is cast to this type.
   */
  @Deprecated
  public static NoDataDiscussLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoDataDiscussLayoutBinding)bind(component, view, R.layout.no_data_discuss_layout);
  }
}
