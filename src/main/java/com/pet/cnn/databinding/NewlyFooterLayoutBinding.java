/*
 * Gives typed access to the single TextView of the newly_footer_layout layout, created through the
 * inflate methods or attached to an existing tree through bind.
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

import com.pet.cnn.R;

public abstract class NewlyFooterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView newlyFooterText;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sizes its table of observed fields.
   */
  protected NewlyFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newlyFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newlyFooterText = newlyFooterText;
  }

  /**
   * Delegates using the default DataBindingUtil component. With attachToRoot false, root only
   * provides layout parameters.
   */
  @NonNull
  public static NewlyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewlyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.newly_footer_layout and returns its binding, typed by the
    // generic argument.
    return ViewDataBinding.<NewlyFooterLayoutBinding>inflateInternal(inflater, R.layout.newly_footer_layout, root, attachToRoot, component);
  }

  /**
   * The inflated footer has no parent; the caller must attach it, for example as a list footer.
   */
  @NonNull
  public static NewlyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewlyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewlyFooterLayoutBinding>inflateInternal(inflater, R.layout.newly_footer_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from newly_footer_layout instead of creating a new one.
   */
  public static NewlyFooterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewlyFooterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id, then narrows it with the cast.
    return (NewlyFooterLayoutBinding)bind(component, view, R.layout.newly_footer_layout);
  }
}
