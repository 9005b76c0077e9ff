/*
 * Holds typed references to the views of the activity_edit_signature layout: an EditText, two
 * RelativeLayouts, an ImageView and three TextViews. The inflate and bind factories pass
 * R.layout.activity_edit_signature to ViewDataBinding. ViewDataBinding returns the concrete
 * ActivityEditSignatureBindingImpl, which assigns these fields.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * The layout's root view has no field here; the concrete subclass keeps it privately.
 */
public abstract class ActivityEditSignatureBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout editSignatureLinear;

  @NonNull
  public final TextView editSignatureNum;

  @NonNull
  public final EditText editSignatureText;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleRight;

  /**
   * Parameter order must match the casts in ActivityEditSignatureBindingImpl. titleName,
   * titleRight and editSignatureNum are all TextViews, so swapping them would compile but wire the
   * wrong view.
   */
  protected ActivityEditSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout editSignatureLinear, TextView editSignatureNum,
      EditText editSignatureText, RelativeLayout title, ImageView titleLeftImage,
      TextView titleName, TextView titleRight) {
    // The subclass passes 0 as _localFieldCount because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.editSignatureLinear = editSignatureLinear;
    this.editSignatureNum = editSignatureNum;
    this.editSignatureText = editSignatureText;
    this.title = title;
    this.titleLeftImage = titleLeftImage;
    this.titleName = titleName;
    this.titleRight = titleRight;
  }

  /**
   * With attachToRoot false the parent only supplies layout params.
   */
  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the non-deprecated overloads supply
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditSignatureBinding>inflateInternal(inflater, R.layout.activity_edit_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityEditSignatureBinding>inflateInternal(inflater, R.layout.activity_edit_signature, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static ActivityEditSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditSignatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the binding found for the layout id to this type.
    return (ActivityEditSignatureBinding)bind(component, view, R.layout.activity_edit_signature);
  }
}
