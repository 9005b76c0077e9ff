/*
 * Exposes the twelve id'd views of forgot_password_acyivity_layout as typed fields: three
 * EditTexts, three ImageViews, four TextViews, one LinearLayout and one Button. A binding is
 * created either by inflate, which calls ViewDataBinding.inflateInternal with the layout id, or by
 * bind on a tree already inflated from that layout. Either way a subclass constructor assigns
 * every field before the binding is returned. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the overloads that take one are deprecated.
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

/**
 * Binding for R.layout.forgot_password_acyivity_layout. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class ForgotPasswordAcyivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView forgetClearPhone;

  @NonNull
  public final ImageView forgetCloseIcon;

  @NonNull
  public final LinearLayout forgetCloseOutLinear;

  @NonNull
  public final TextView forgetCloseTitle;

  @NonNull
  public final TextView forgetDes;

  @NonNull
  public final TextView forgetGetCode;

  @NonNull
  public final ImageView forgetLoginHide;

  @NonNull
  public final EditText forgetPhoneNumber;

  @NonNull
  public final TextView forgetPhoneTitle;

  @NonNull
  public final EditText forgetPsd;

  @NonNull
  public final Button forgetSaveBt;

  @NonNull
  public final EditText forgetVerifyCode;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. Three
   * EditTexts and three ImageViews share types, so a subclass that swaps two of them still
   * compiles but binds the wrong views.
   */
  protected ForgotPasswordAcyivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView forgetClearPhone, ImageView forgetCloseIcon, LinearLayout forgetCloseOutLinear, TextView forgetCloseTitle, TextView forgetDes, TextView forgetGetCode, ImageView forgetLoginHide, EditText forgetPhoneNumber, TextView forgetPhoneTitle, EditText forgetPsd, Button forgetSaveBt, EditText forgetVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetClearPhone = forgetClearPhone;
    this.forgetCloseIcon = forgetCloseIcon;
    this.forgetCloseOutLinear = forgetCloseOutLinear;
    this.forgetCloseTitle = forgetCloseTitle;
    this.forgetDes = forgetDes;
    this.forgetGetCode = forgetGetCode;
    this.forgetLoginHide = forgetLoginHide;
    this.forgetPhoneNumber = forgetPhoneNumber;
    this.forgetPhoneTitle = forgetPhoneTitle;
    this.forgetPsd = forgetPsd;
    this.forgetSaveBt = forgetSaveBt;
    this.forgetVerifyCode = forgetVerifyCode;
  }

  @NonNull
  public static ForgotPasswordAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false with a non-null root only borrows its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgotPasswordAcyivityLayoutBinding>inflateInternal(inflater, R.layout.forgot_password_acyivity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordAcyivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; the caller adds getRoot() to a container itself.
    return ViewDataBinding.<ForgotPasswordAcyivityLayoutBinding>inflateInternal(inflater, R.layout.forgot_password_acyivity_layout, null, false, component);
  }

  public static ForgotPasswordAcyivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordAcyivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of this layout; the result of the base bind is cast with no type
    // check here.
    return (ForgotPasswordAcyivityLayoutBinding)bind(component, view, R.layout.forgot_password_acyivity_layout);
  }
}
