/*
 * Holds typed references to the id-bearing views of the user_info_activity layout and offers
 * static entry points that inflate that layout or attach to an already inflated view. Each inflate
 * and bind overload without a component argument fetches DataBindingUtil's default component and
 * passes it to its deprecated twin. That twin calls the ViewDataBinding machinery with
 * R.layout.user_info_activity, and the subclass created there fills the fields through the
 * constructor. The fields are final and set once, so they stay fixed for the binding's life.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class UserInfoActivityBinding extends ViewDataBinding {
  /**
   * Each public field is one view of the layout; its name, including the capitalised
   * UsernameAreaHint, is used as it stands by callers and by the subclass.
   */
  @NonNull
  public final TextView UsernameAreaHint;

  @NonNull
  public final RadioGroup radioGroupSex;

  @NonNull
  public final TextView userInfoArea;

  @NonNull
  public final TextView userInfoBirthday;

  @NonNull
  public final TextView userInfoBirthdayHint;

  @NonNull
  public final RadioButton userInfoGirl;

  @NonNull
  public final TextView userInfoHeadHint;

  @NonNull
  public final ImageView userInfoIcon;

  @NonNull
  public final RadioButton userInfoMan;

  @NonNull
  public final EditText userInfoName;

  @NonNull
  public final Button userInfoNext;

  @NonNull
  public final LinearLayout userInfoOutLinear;

  @NonNull
  public final TextView userInfoPass;

  @NonNull
  public final TextView userInfoTitle;

  @NonNull
  public final TextView userName;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views arrive in this
   * parameter order, so any reorder here must be mirrored in the subclass's super call.
   */
  protected UserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView UsernameAreaHint, RadioGroup radioGroupSex, TextView userInfoArea,
      TextView userInfoBirthday, TextView userInfoBirthdayHint, RadioButton userInfoGirl,
      TextView userInfoHeadHint, ImageView userInfoIcon, RadioButton userInfoMan,
      EditText userInfoName, Button userInfoNext, LinearLayout userInfoOutLinear,
      TextView userInfoPass, TextView userInfoTitle, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.UsernameAreaHint = UsernameAreaHint;
    this.radioGroupSex = radioGroupSex;
    this.userInfoArea = userInfoArea;
    this.userInfoBirthday = userInfoBirthday;
    this.userInfoBirthdayHint = userInfoBirthdayHint;
    this.userInfoGirl = userInfoGirl;
    this.userInfoHeadHint = userInfoHeadHint;
    this.userInfoIcon = userInfoIcon;
    this.userInfoMan = userInfoMan;
    this.userInfoName = userInfoName;
    this.userInfoNext = userInfoNext;
    this.userInfoOutLinear = userInfoOutLinear;
    this.userInfoPass = userInfoPass;
    this.userInfoTitle = userInfoTitle;
    this.userName = userName;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the caller's parent and attach flag; when attachToRoot is true the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root element's layout params are not applied and
    // the view is left unattached; the caller adds getRoot() itself.
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, null, false, component);
  }

  public static UserInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library resolves the binding class for this layout; the result
    // is cast to this type.
    return (UserInfoActivityBinding)bind(component, view, R.layout.user_info_activity);
  }
}
