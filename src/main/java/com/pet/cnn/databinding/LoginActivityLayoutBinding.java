/*
 * Gives typed access to the widgets of the login_activity_layout layout, so callers use fields
 * instead of looking views up by id. The inflate methods build a new view tree from the layout,
 * and bind wraps a view tree that already exists. Either way a concrete subclass fills the fields
 * once in its constructor. The included agreement section is exposed as its own binding object,
 * not as a view.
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

public abstract class LoginActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetCloseTitle;

  @NonNull
  public final TextView forgetDes;

  /**
   * This is the binding of an included layout, not a widget; reach the included views through its
   * own fields.
   */
  @NonNull
  public final AgreementPrivacyLayoutBinding includeClause;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final ImageView loginClearPhone;

  @NonNull
  public final ImageView loginCloseIcon;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final RelativeLayout loginOutRelative;

  @NonNull
  public final EditText loginPhoneNumber;

  @NonNull
  public final TextView loginPhoneTitle;

  @NonNull
  public final EditText loginVerifyCode;

  @NonNull
  public final ImageView loginWeChart;

  @NonNull
  public final TextView passLoginTv;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 1, the slot for includeClause.
   */
  protected LoginActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetCloseTitle, TextView forgetDes, AgreementPrivacyLayoutBinding includeClause,
      Button loginBt, ImageView loginClearPhone, ImageView loginCloseIcon, TextView loginGetCode,
      RelativeLayout loginOutRelative, EditText loginPhoneNumber, TextView loginPhoneTitle,
      EditText loginVerifyCode, ImageView loginWeChart, TextView passLoginTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetCloseTitle = forgetCloseTitle;
    this.forgetDes = forgetDes;
    this.includeClause = includeClause;
    this.loginBt = loginBt;
    this.loginClearPhone = loginClearPhone;
    this.loginCloseIcon = loginCloseIcon;
    this.loginGetCode = loginGetCode;
    this.loginOutRelative = loginOutRelative;
    this.loginPhoneNumber = loginPhoneNumber;
    this.loginPhoneTitle = loginPhoneTitle;
    this.loginVerifyCode = loginVerifyCode;
    this.loginWeChart = loginWeChart;
    this.passLoginTv = passLoginTv;
  }

  /**
   * Uses the default component set through DataBindingUtil. With attachToRoot false, root supplies
   * only layout parameters and the new view is not added to it.
   */
  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding made for it, typed by
    // the explicit generic argument.
    return ViewDataBinding.<LoginActivityLayoutBinding>inflateInternal(inflater, R.layout.login_activity_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere, for example through setContentView.
   */
  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach keep the new tree standalone, as the one-argument overload
    // promises.
    return ViewDataBinding.<LoginActivityLayoutBinding>inflateInternal(inflater, R.layout.login_activity_layout, null, false, component);
  }

  /**
   * Wraps views that are already inflated instead of creating new ones; the view must come from
   * login_activity_layout.
   */
  public static LoginActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by this layout id, and the cast narrows its general
    // result to this type.
    return (LoginActivityLayoutBinding)bind(component, view, R.layout.login_activity_layout);
  }
}
