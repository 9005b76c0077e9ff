/*
 * Declares typed handles for the views of the activity_pwd_verify_layout layout, and the static
 * entry points that create them. Each inflate overload either supplies the default binding
 * component or forwards the one it is given, then passes the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads do the same for a view tree that already
 * exists. The concrete subclass fills the final fields once, in its constructor, from the views
 * found in the layout.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class ActivityPwdVerifyLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View, because the toolbar comes from an included layout.
   * ActivityPwdVerifyLayoutBindingImpl registers it as a contained binding, so invalidation and
   * lifecycle calls reach it too.
   */
  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final Button resetPwdBt;

  @NonNull
  public final ImageView resetPwdClearPhone;

  @NonNull
  public final ImageView resetPwdHide;

  @NonNull
  public final EditText resetPwdPhoneNumber;

  @NonNull
  public final TextView resetPwdTitle;

  /**
   * Receives the layout root, which the Impl constructor takes from slot 0, so this is the same
   * view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout resetPwdTitleOutLinear;

  @NonNull
  public final TextView resetPwdTitlePhone;

  @NonNull
  public final EditText resetPwdVerifyCode;

  /**
   * Takes every view by position. _localFieldCount sizes the table of observed fields, and the
   * Impl sets it to 1 for the included toolbar.
   */
  protected ActivityPwdVerifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarFeedLayoutBinding includeToolbar, Button resetPwdBt, ImageView resetPwdClearPhone,
      ImageView resetPwdHide, EditText resetPwdPhoneNumber, TextView resetPwdTitle,
      LinearLayout resetPwdTitleOutLinear, TextView resetPwdTitlePhone,
      EditText resetPwdVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.resetPwdBt = resetPwdBt;
    this.resetPwdClearPhone = resetPwdClearPhone;
    this.resetPwdHide = resetPwdHide;
    this.resetPwdPhoneNumber = resetPwdPhoneNumber;
    this.resetPwdTitle = resetPwdTitle;
    this.resetPwdTitleOutLinear = resetPwdTitleOutLinear;
    this.resetPwdTitlePhone = resetPwdTitlePhone;
    this.resetPwdVerifyCode = resetPwdVerifyCode;
  }

  @NonNull
  public static ActivityPwdVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, which may be null when none
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPwdVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdVerifyLayoutBinding>inflateInternal(inflater, R.layout.activity_pwd_verify_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPwdVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPwdVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // is returned unattached.
    return ViewDataBinding.<ActivityPwdVerifyLayoutBinding>inflateInternal(inflater, R.layout.activity_pwd_verify_layout, null, false, component);
  }

  /**
   * The view must be the root of activity_pwd_verify_layout, because the overload below casts the
   * result to this type.
   */
  public static ActivityPwdVerifyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPwdVerifyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPwdVerifyLayoutBinding)bind(component, view, R.layout.activity_pwd_verify_layout);
  }
}
