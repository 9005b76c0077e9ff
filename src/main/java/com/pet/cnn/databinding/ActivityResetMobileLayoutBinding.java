/*
 * Declares the view holder for activity_reset_mobile_layout: eleven final fields set once by a
 * subclass constructor. Ten of them are views (two EditTexts, a Button, three TextViews, an
 * ImageView and three RelativeLayouts), and includeToolbar holds the ToolbarFeedLayoutBinding of
 * an included layout. The static inflate overloads end in inflateInternal with this layout
 * resource, and the bind overloads wrap an existing view, using
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class ActivityResetMobileLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding of the included toolbar layout; its views are reached through it.
   */
  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final ImageView resetMobileClearPhone;

  @NonNull
  public final TextView resetMobileGetCode;

  @NonNull
  public final RelativeLayout resetMobileOutRelative;

  @NonNull
  public final TextView resetMobilePhone;

  @NonNull
  public final EditText resetMobilePhoneNumber;

  @NonNull
  public final RelativeLayout resetMobileRelative;

  @NonNull
  public final Button resetMobileSubmit;

  @NonNull
  public final TextView resetMobileTitle;

  @NonNull
  public final EditText resetMobileVerifyCode;

  @NonNull
  public final RelativeLayout resetMobileVerifyRelative;

  /**
   * Arguments map to fields by position. Because three RelativeLayouts, three TextViews and two
   * EditTexts share types, a mismatched order still compiles but binds views to the wrong fields.
   */
  protected ActivityResetMobileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarFeedLayoutBinding includeToolbar,
      ImageView resetMobileClearPhone, TextView resetMobileGetCode,
      RelativeLayout resetMobileOutRelative, TextView resetMobilePhone,
      EditText resetMobilePhoneNumber, RelativeLayout resetMobileRelative,
      Button resetMobileSubmit, TextView resetMobileTitle, EditText resetMobileVerifyCode,
      RelativeLayout resetMobileVerifyRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.resetMobileClearPhone = resetMobileClearPhone;
    this.resetMobileGetCode = resetMobileGetCode;
    this.resetMobileOutRelative = resetMobileOutRelative;
    this.resetMobilePhone = resetMobilePhone;
    this.resetMobilePhoneNumber = resetMobilePhoneNumber;
    this.resetMobileRelative = resetMobileRelative;
    this.resetMobileSubmit = resetMobileSubmit;
    this.resetMobileTitle = resetMobileTitle;
    this.resetMobileVerifyCode = resetMobileVerifyCode;
    this.resetMobileVerifyRelative = resetMobileVerifyRelative;
  }

  @NonNull
  public static ActivityResetMobileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, so a component set through DataBindingUtil.setDefaultComponent
    // applies here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached for the caller to attach.
    return ViewDataBinding.<ActivityResetMobileLayoutBinding>inflateInternal(inflater, R.layout.activity_reset_mobile_layout, null, false, component);
  }

  @NonNull
  public static ActivityResetMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters; with true, the root is
    // added to it.
    return ViewDataBinding.<ActivityResetMobileLayoutBinding>inflateInternal(inflater, R.layout.activity_reset_mobile_layout, parent, attachToParent, component);
  }

  public static ActivityResetMobileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetMobileLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_reset_mobile_layout for the cast to hold.
    return (ActivityResetMobileLayoutBinding)bind(component, view, R.layout.activity_reset_mobile_layout);
  }
}
