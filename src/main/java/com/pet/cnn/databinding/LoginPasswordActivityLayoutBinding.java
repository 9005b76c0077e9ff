/*
 * Gives typed access to the widgets of the password login layout, login_password_activity_layout,
 * including the binding of its included agreement section. Static inflate methods create a fresh
 * view tree from the layout, while bind attaches to one that is already inflated. A concrete
 * subclass assigns every final field exactly once in the constructor. After that, the object stays
 * tied to that single view tree.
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

public abstract class LoginPasswordActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetCloseTitle;

  /**
   * This field holds the included layout's binding object, not a view; its own fields lead to the
   * agreement widgets.
   */
  @NonNull
  public final AgreementPrivacyLayoutBinding includeClause;

  @NonNull
  public final ImageView loginClearPhone;

  @NonNull
  public final TextView noPassLoginTv;

  @NonNull
  public final Button passLoginBt;

  @NonNull
  public final ImageView passLoginCloseIcon;

  @NonNull
  public final TextView passLoginForget;

  @NonNull
  public final ImageView passLoginHide;

  @NonNull
  public final EditText passLoginPhoneNumber;

  @NonNull
  public final TextView passLoginPhoneTitle;

  @NonNull
  public final EditText passLoginVerifyCode;

  @NonNull
  public final ImageView passLoginWeChart;

  /**
   * This is the outer container of the layout, the root view the subclass takes from slot 0.
   */
  @NonNull
  public final RelativeLayout passwordLoginOutRelative;

  /**
   * The argument order must match the subclass call, which passes views by slot index rather than
   * by name; swapping two arguments of the same type, such as the two EditTexts, would compile but
   * mix up the widgets.
   */
  protected LoginPasswordActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView forgetCloseTitle,
      AgreementPrivacyLayoutBinding includeClause, ImageView loginClearPhone, TextView noPassLoginTv,
      Button passLoginBt, ImageView passLoginCloseIcon, TextView passLoginForget,
      ImageView passLoginHide, EditText passLoginPhoneNumber, TextView passLoginPhoneTitle,
      EditText passLoginVerifyCode, ImageView passLoginWeChart,
      RelativeLayout passwordLoginOutRelative) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1 for
    // includeClause.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetCloseTitle = forgetCloseTitle;
    this.includeClause = includeClause;
    this.loginClearPhone = loginClearPhone;
    this.noPassLoginTv = noPassLoginTv;
    this.passLoginBt = passLoginBt;
    this.passLoginCloseIcon = passLoginCloseIcon;
    this.passLoginForget = passLoginForget;
    this.passLoginHide = passLoginHide;
    this.passLoginPhoneNumber = passLoginPhoneNumber;
    this.passLoginPhoneTitle = passLoginPhoneTitle;
    this.passLoginVerifyCode = passLoginVerifyCode;
    this.passLoginWeChart = passLoginWeChart;
    this.passwordLoginOutRelative = passwordLoginOutRelative;
  }

  /**
   * Delegates with the default DataBindingUtil component. When attachToRoot is false, root only
   * lends layout parameters.
   */
  @NonNull
  public static LoginPasswordActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPasswordActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_password_activity_layout and returns its binding,
    // typed by the generic argument.
    return ViewDataBinding.<LoginPasswordActivityLayoutBinding>inflateInternal(inflater, R.layout.login_password_activity_layout, root, attachToRoot, component);
  }

  /**
   * Without a parent the root view has no container layout parameters and must be attached by the
   * caller.
   */
  @NonNull
  public static LoginPasswordActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPasswordActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach produce a detached tree.
    return ViewDataBinding.<LoginPasswordActivityLayoutBinding>inflateInternal(inflater, R.layout.login_password_activity_layout, null, false, component);
  }

  /**
   * Binds to views that already exist, which must have been inflated from this same layout.
   */
  public static LoginPasswordActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPasswordActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lookup is keyed by the layout id, and the result is cast to this type.
    return (LoginPasswordActivityLayoutBinding)bind(component, view, R.layout.login_password_activity_layout);
  }
}
