/*
 * Holds typed, final references to the twelve views of R.layout.fragment_appeal_account: edit
 * fields, titles, an image list with its button, and the scroll container. The protected
 * constructor sets each field once. Two inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated versions that call
 * ViewDataBinding.inflateInternal with this layout. bind wraps a view inflated earlier.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

public abstract class FragmentAppealAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText appealAccount;

  @NonNull
  public final EditText appealAccountContent;

  @NonNull
  public final LinearLayout appealAccountContentLinear;

  @NonNull
  public final TextView appealAccountContentTitle;

  @NonNull
  public final RecyclerView appealAccountImage;

  @NonNull
  public final Button appealAccountImageBt;

  @NonNull
  public final TextView appealAccountImageTitle;

  @NonNull
  public final RelativeLayout appealAccountRelative;

  @NonNull
  public final NestedScrollView appealAccountScroll;

  @NonNull
  public final TextView appealAccountTitle;

  @NonNull
  public final TextView appealPhoneTitle;

  @NonNull
  public final EditText appealPhones;

  /**
   * _localFieldCount is how many observed fields the base class tracks. The views come in
   * alphabetical order of field name, so a subclass has to pass them in that order. Swapping two
   * of the three EditText arguments, or two of the four TextView arguments, would compile but bind
   * the wrong views.
   */
  protected FragmentAppealAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText appealAccount, EditText appealAccountContent,
      LinearLayout appealAccountContentLinear, TextView appealAccountContentTitle,
      RecyclerView appealAccountImage, Button appealAccountImageBt,
      TextView appealAccountImageTitle, RelativeLayout appealAccountRelative,
      NestedScrollView appealAccountScroll, TextView appealAccountTitle,
      TextView appealPhoneTitle, EditText appealPhones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appealAccount = appealAccount;
    this.appealAccountContent = appealAccountContent;
    this.appealAccountContentLinear = appealAccountContentLinear;
    this.appealAccountContentTitle = appealAccountContentTitle;
    this.appealAccountImage = appealAccountImage;
    this.appealAccountImageBt = appealAccountImageBt;
    this.appealAccountImageTitle = appealAccountImageTitle;
    this.appealAccountRelative = appealAccountRelative;
    this.appealAccountScroll = appealAccountScroll;
    this.appealAccountTitle = appealAccountTitle;
    this.appealPhoneTitle = appealPhoneTitle;
    this.appealPhones = appealPhones;
  }

  /**
   * When attachToRoot is true, the new view is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentAppealAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component. The three-argument overload supplies the
   * default one.
   */
  @Deprecated
  @NonNull
  public static FragmentAppealAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppealAccountBinding>inflateInternal(inflater, R.layout.fragment_appeal_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no layout parameters come from a
   * container.
   */
  @NonNull
  public static FragmentAppealAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppealAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same call as the four-argument form, with root null and attachToRoot false.
    return ViewDataBinding.<FragmentAppealAccountBinding>inflateInternal(inflater, R.layout.fragment_appeal_account, null, false, component);
  }

  /**
   * Uses the default component, matching the non-deprecated inflate overloads.
   */
  public static FragmentAppealAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppealAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout's id to the base bind. The cast assumes the view was inflated from
    // fragment_appeal_account.
    return (FragmentAppealAccountBinding)bind(component, view, R.layout.fragment_appeal_account);
  }
}
