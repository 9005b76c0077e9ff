/*
 * Holds typed, final references to the views of R.layout.fragment_add_record_weight, along with
 * static factories. inflate without a component fetches DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload, which calls ViewDataBinding.inflateInternal with this layout
 * id. bind attaches to a view that already exists. FragmentAddRecordWeightBindingImpl sets every
 * field once through the protected constructor from the slots in its id table.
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

public abstract class FragmentAddRecordWeightBinding extends ViewDataBinding {
  @NonNull
  public final Button addRecordBt;

  @NonNull
  public final SwitchButton addRecordOpenRemind;

  /**
   * Filled from bindings[0], the slot mapBindings keeps for the root view.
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
  public final EditText addRecordWeight;

  @NonNull
  public final TextView addRecordWeightKg;

  /**
   * The Impl passes 0 for _localFieldCount, so the base class observes no fields. The views come
   * in alphabetical order of field name, and the Impl's casts follow that order. Swapping two
   * arguments of the same type, such as the two EditText parameters, would compile and bind the
   * wrong view.
   */
  protected FragmentAddRecordWeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addRecordBt, SwitchButton addRecordOpenRemind,
      NestedScrollView addRecordOut, LinearLayout addRecordOutLinear,
      RecyclerView addRecordRecycler, EditText addRecordRemark, RelativeLayout addRecordRemind,
      LinearLayout addRecordRemindContent, TextView addRecordRemindRepetition,
      ImageView addRecordRemindRepetitionInto, RelativeLayout addRecordRemindRepetitionOut,
      TextView addRecordRemindTime, ImageView addRecordRemindTimeInto, TextView addRecordTime,
      ImageView addRecordTimeInto, EditText addRecordWeight, TextView addRecordWeightKg) {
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
    this.addRecordWeight = addRecordWeight;
    this.addRecordWeightKg = addRecordWeightKg;
  }

  /**
   * With attachToRoot true the inflated view becomes a child of root. With false, root only
   * provides layout parameters.
   */
  @NonNull
  public static FragmentAddRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component. The three-argument overload calls it with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static FragmentAddRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddRecordWeightBinding>inflateInternal(inflater, R.layout.fragment_add_record_weight, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static FragmentAddRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, then makes the same call as the four-argument
    // form.
    return ViewDataBinding.<FragmentAddRecordWeightBinding>inflateInternal(inflater, R.layout.fragment_add_record_weight, null, false, component);
  }

  /**
   * Uses the default component, matching the non-deprecated inflate overloads.
   */
  public static FragmentAddRecordWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRecordWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the base bind. The cast assumes the view was inflated from
    // fragment_add_record_weight.
    return (FragmentAddRecordWeightBinding)bind(component, view, R.layout.fragment_add_record_weight);
  }
}
