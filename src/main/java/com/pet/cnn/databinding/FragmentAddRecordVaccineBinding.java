/*
 * Holds typed, final references to the views of R.layout.fragment_add_record_vaccine and offers
 * static ways to obtain an instance. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call
 * ViewDataBinding.inflateInternal with this layout. bind wraps a view that was already inflated
 * instead. FragmentAddRecordVaccineBindingImpl fills every field once through the protected
 * constructor, taking each view from the slot its id was given in that class's table.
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
import com.pet.cnn.widget.SwitchButton;

public abstract class FragmentAddRecordVaccineBinding extends ViewDataBinding {
  /**
   * Filled from slot 18, the last id in the Impl's table.
   */
  @NonNull
  public final Button addRecordBt;

  @NonNull
  public final SwitchButton addRecordOpenRemind;

  /**
   * Filled from bindings[0], the slot mapBindings keeps for the layout's root view.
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
  public final RelativeLayout addRecordRemind;

  @NonNull
  public final LinearLayout addRecordRemindContent;

  @NonNull
  public final TextView addRecordRemindRepetition;

  @NonNull
  public final ImageView addRecordRemindRepetitionInto;

  @NonNull
  public final RelativeLayout addRecordRemindRepetitionOut;

  @NonNull
  public final TextView addRecordRemindTime;

  @NonNull
  public final ImageView addRecordRemindTimeInto;

  @NonNull
  public final TextView addRecordTime;

  @NonNull
  public final ImageView addRecordTimeInto;

  @NonNull
  public final TextView addRecordVaccine;

  /**
   * Filled from slot 7, while its surrounding addRecordVaccineCustomOut comes from slot 6.
   */
  @NonNull
  public final EditText addRecordVaccineCustom;

  @NonNull
  public final RelativeLayout addRecordVaccineCustomOut;

  @NonNull
  public final ImageView addRecordVaccineInto;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the Impl passes 0.
   * Views arrive in alphabetical order of field name, and the Impl's casts must keep that order.
   * Two arguments of the same type in swapped places would still compile and put the wrong view in
   * a field.
   */
  protected FragmentAddRecordVaccineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addRecordBt, SwitchButton addRecordOpenRemind,
      NestedScrollView addRecordOut, LinearLayout addRecordOutLinear,
      RecyclerView addRecordRecycler, EditText addRecordRemark, RelativeLayout addRecordRemind,
      LinearLayout addRecordRemindContent, TextView addRecordRemindRepetition,
      ImageView addRecordRemindRepetitionInto, RelativeLayout addRecordRemindRepetitionOut,
      TextView addRecordRemindTime, ImageView addRecordRemindTimeInto, TextView addRecordTime,
      ImageView addRecordTimeInto, TextView addRecordVaccine, EditText addRecordVaccineCustom,
      RelativeLayout addRecordVaccineCustomOut, ImageView addRecordVaccineInto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecordBt = addRecordBt;
    this.addRecordOpenRemind = addRecordOpenRemind;
    this.addRecordOut = addRecordOut;
    this.addRecordOutLinear = addRecordOutLinear;
    this.addRecordRecycler = addRecordRecycler;
    this.addRecordRemark = addRecordRemark;
    this.addRecordRemind = addRecordRemind;
    this.addRecordRemindContent = addRecordRemindContent;
    this.addRecordRemindRepetition = addRecordRemindRepetition;
    this.addRecordRemindRepetitionInto = addRecordRemindRepetitionInto;
    this.addRecordRemindRepetitionOut = addRecordRemindRepetitionOut;
    this.addRecordRemindTime = addRecordRemindTime;
    this.addRecordRemindTimeInto = addRecordRemindTimeInto;
    this.addRecordTime = addRecordTime;
    this.addRecordTimeInto = addRecordTimeInto;
    this.addRecordVaccine = addRecordVaccine;
    this.addRecordVaccineCustom = addRecordVaccineCustom;
    this.addRecordVaccineCustomOut = addRecordVaccineCustomOut;
    this.addRecordVaccineInto = addRecordVaccineInto;
  }

  /**
   * When attachToRoot is true, the new view is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentAddRecordVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component. The non-deprecated three-argument
   * overload routes here with the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentAddRecordVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddRecordVaccineBinding>inflateInternal(inflater, R.layout.fragment_add_record_vaccine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAddRecordVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddRecordVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same call as the four-argument form, with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<FragmentAddRecordVaccineBinding>inflateInternal(inflater, R.layout.fragment_add_record_vaccine, null, false, component);
  }

  /**
   * Uses the default component, as the non-deprecated inflate overloads do.
   */
  public static FragmentAddRecordVaccineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRecordVaccineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id, and the cast assumes the view was inflated from
    // fragment_add_record_vaccine.
    return (FragmentAddRecordVaccineBinding)bind(component, view, R.layout.fragment_add_record_vaccine);
  }
}
