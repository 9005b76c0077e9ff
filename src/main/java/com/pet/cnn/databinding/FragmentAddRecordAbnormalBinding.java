/*
 * Declares typed handles to the eleven views of the fragment_add_record_abnormal layout, along
 * with the factory methods that inflate or bind that layout. Each inflate and bind path ends in
 * the data binding library, which yields FragmentAddRecordAbnormalBindingImpl, and that class's
 * constructor fills these fields. The overloads that take no component pass the default component
 * from DataBindingUtil.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class FragmentAddRecordAbnormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView addRecordAbnormal;

  @NonNull
  public final EditText addRecordAbnormalCustom;

  @NonNull
  public final RelativeLayout addRecordAbnormalCustomOut;

  @NonNull
  public final ImageView addRecordAbnormalInto;

  @NonNull
  public final Button addRecordBt;

  /**
   * Root of the layout, taken from slot 0 of the Impl's bindings array.
   */
  @NonNull
  public final NestedScrollView addRecordOut;

  @NonNull
  public final LinearLayout addRecordOutLinear;

  @NonNull
  public final RecyclerView addRecordRecycler;

  @NonNull
  public final EditText addRecordRemark;

  @NonNull
  public final TextView addRecordTime;

  @NonNull
  public final ImageView addRecordTimeInto;

  /**
   * Stores each view passed by the subclass. The fields are final, so the same views serve for the
   * binding's whole life. Parameters are in alphabetical order of field name.
   */
  protected FragmentAddRecordAbnormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addRecordAbnormal, EditText addRecordAbnormalCustom,
      RelativeLayout addRecordAbnormalCustomOut, ImageView addRecordAbnormalInto, Button addRecordBt,
      NestedScrollView addRecordOut, LinearLayout addRecordOutLinear,
      RecyclerView addRecordRecycler, EditText addRecordRemark, TextView addRecordTime,
      ImageView addRecordTimeInto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecordAbnormal = addRecordAbnormal;
    this.addRecordAbnormalCustom = addRecordAbnormalCustom;
    this.addRecordAbnormalCustomOut = addRecordAbnormalCustomOut;
    this.addRecordAbnormalInto = addRecordAbnormalInto;
    this.addRecordBt = addRecordBt;
    this.addRecordOut = addRecordOut;
    this.addRecordOutLinear = addRecordOutLinear;
    this.addRecordRecycler = addRecordRecycler;
    this.addRecordRemark = addRecordRemark;
    this.addRecordTime = addRecordTime;
    this.addRecordTimeInto = addRecordTimeInto;
  }

  @NonNull
  public static FragmentAddRecordAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default component. A parent is required here so that its layout parameters apply to
    // the inflated root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRecordAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_add_record_abnormal. When attachToParent is true the view is added to
    // parent; otherwise parent only supplies layout parameters.
    return ViewDataBinding.<FragmentAddRecordAbnormalBinding>inflateInternal(inflater, R.layout.fragment_add_record_abnormal, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAddRecordAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRecordAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout_ attributes from the XML are dropped, so
    // the caller sets layout parameters when adding the view.
    return ViewDataBinding.<FragmentAddRecordAbnormalBinding>inflateInternal(inflater, R.layout.fragment_add_record_abnormal, null, false, component);
  }

  public static FragmentAddRecordAbnormalBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRecordAbnormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from fragment_add_record_abnormal, the layout id
    // passed here.
    return (FragmentAddRecordAbnormalBinding)bind(component, view, R.layout.fragment_add_record_abnormal);
  }
}
