/*
 * Declares the binding type for R.layout.activity_oauth, which exposes no view fields, together
 * with its static inflate and bind entry points. Every path goes through ViewDataBinding, which
 * creates the layout-specific subclass. The non-deprecated overloads only supply DataBindingUtil's
 * default component.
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

public abstract class ActivityOauthBinding extends ViewDataBinding {
  /**
   * Takes only the local field count; the subclass passes 0.
   */
  protected ActivityOauthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityOauthBinding>inflateInternal(inflater, R.layout.activity_oauth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return ViewDataBinding.<ActivityOauthBinding>inflateInternal(inflater, R.layout.activity_oauth, null, false, component);
  }

  @NonNull
  public static ActivityOauthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOauthBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ActivityOauthBinding, so the view must come from activity_oauth.
    return (ActivityOauthBinding)bind(component, view, R.layout.activity_oauth);
  }
}
