/*
 * Offers typed handles to the agreement and privacy TextViews and the ivPrivacyCheck ImageView of
 * agreement_privacy_layout, along with static factories for the binding. Each inflate overload
 * resolves to ViewDataBinding.inflateInternal with R.layout.agreement_privacy_layout. Each bind
 * overload resolves to the superclass bind with the same layout id. The concrete subclass then
 * fills the three fields once, in its constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Binding for R.layout.agreement_privacy_layout. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class AgreementPrivacyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView ivPrivacyCheck;

  @NonNull
  public final TextView privacy;

  /**
   * Argument order is agreement, ivPrivacyCheck, privacy; the subclass must match it, because the
   * two TextView slots have the same type and a swap between them would not be caught.
   */
  protected AgreementPrivacyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreement, ImageView ivPrivacyCheck, TextView privacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.ivPrivacyCheck = ivPrivacyCheck;
    this.privacy = privacy;
  }

  @NonNull
  public static AgreementPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgreementPrivacyLayoutBinding>inflateInternal(inflater, R.layout.agreement_privacy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AgreementPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and an attach flag of false, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument form, with the parent fixed to null and attach fixed to
    // false.
    return ViewDataBinding.<AgreementPrivacyLayoutBinding>inflateInternal(inflater, R.layout.agreement_privacy_layout, null, false, component);
  }

  /**
   * Binds views already inflated from agreement_privacy_layout rather than creating new ones.
   */
  public static AgreementPrivacyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreementPrivacyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AgreementPrivacyLayoutBinding)bind(component, view, R.layout.agreement_privacy_layout);
  }
}
