/*
 * Gives typed access to the views of the activity_edit_user_info layout, and provides static entry
 * points that either inflate that layout or attach to a root that is already inflated. Every
 * inflate overload and both bind overloads end in ViewDataBinding with the same layout id, and
 * ViewDataBinding creates the concrete subclass and passes it the views it found. The public final
 * fields are therefore set once, in the constructor, and never reassigned. No binding variables or
 * nested bindings are declared; the class only holds view references.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView editUserAreaHint;

  @NonNull
  public final TextView editUserBirthdayHint;

  @NonNull
  public final TextView editUserInfoArea;

  @NonNull
  public final TextView editUserInfoBirthday;

  @NonNull
  public final RelativeLayout editUserInfoCityRelative;

  @NonNull
  public final RadioButton editUserInfoGirl;

  @NonNull
  public final TextView editUserInfoHeadHint;

  @NonNull
  public final ImageView editUserInfoIcon;

  @NonNull
  public final RadioButton editUserInfoMan;

  @NonNull
  public final EditText editUserInfoName;

  @NonNull
  public final TextView editUserInfoNameHint;

  @NonNull
  public final LinearLayout editUserInfoOutLinear;

  @NonNull
  public final TextView editUserInfoSignature;

  @NonNull
  public final RelativeLayout editUserInfoSignatureRelative;

  @NonNull
  public final RadioGroup editUserRadioGroupSex;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleRight;

  /**
   * Only a subclass calls this, passing views it has already looked up in the inflated tree.
   * _localFieldCount is the number of observable fields the subclass watches and goes straight to
   * ViewDataBinding, which keeps one listener slot per watched field.
   */
  protected ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editUserAreaHint, TextView editUserBirthdayHint, TextView editUserInfoArea,
      TextView editUserInfoBirthday, RelativeLayout editUserInfoCityRelative,
      RadioButton editUserInfoGirl, TextView editUserInfoHeadHint, ImageView editUserInfoIcon,
      RadioButton editUserInfoMan, EditText editUserInfoName, TextView editUserInfoNameHint,
      LinearLayout editUserInfoOutLinear, TextView editUserInfoSignature,
      RelativeLayout editUserInfoSignatureRelative, RadioGroup editUserRadioGroupSex,
      RelativeLayout title, ImageView titleLeftImage, TextView titleName, TextView titleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editUserAreaHint = editUserAreaHint;
    this.editUserBirthdayHint = editUserBirthdayHint;
    this.editUserInfoArea = editUserInfoArea;
    this.editUserInfoBirthday = editUserInfoBirthday;
    this.editUserInfoCityRelative = editUserInfoCityRelative;
    this.editUserInfoGirl = editUserInfoGirl;
    this.editUserInfoHeadHint = editUserInfoHeadHint;
    this.editUserInfoIcon = editUserInfoIcon;
    this.editUserInfoMan = editUserInfoMan;
    this.editUserInfoName = editUserInfoName;
    this.editUserInfoNameHint = editUserInfoNameHint;
    this.editUserInfoOutLinear = editUserInfoOutLinear;
    this.editUserInfoSignature = editUserInfoSignature;
    this.editUserInfoSignatureRelative = editUserInfoSignatureRelative;
    this.editUserRadioGroupSex = editUserRadioGroupSex;
    this.title = title;
    this.titleLeftImage = titleLeftImage;
    this.titleName = titleName;
    this.titleRight = titleRight;
  }

  /**
   * Uses the application-wide default component, which may be null if none was set. When
   * attachToRoot is true the new tree is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_edit_user_info and returns the binding for the new
   * root. component is handed on for any binding adapters that need one.
   */
  @NonNull
  @Deprecated
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned tree is detached. Its root layout parameters are not
   * resolved against a container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
  }

  /**
   * For a tree that is already inflated, such as an activity's content. view is expected to be the
   * root of activity_edit_user_info.
   */
  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves a binding from the layout id and casts it; the cast only holds when view really comes
   * from this layout.
   */
  @Deprecated
  public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditUserInfoBinding)bind(component, view, R.layout.activity_edit_user_info);
  }
}
