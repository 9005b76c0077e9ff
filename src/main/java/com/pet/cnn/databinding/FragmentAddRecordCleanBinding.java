/*
 * Declares typed handles to the nineteen views of the fragment_add_record_clean layout, including
 * a SwitchButton, along with the factory methods that inflate or bind that layout. Every inflate
 * and bind overload ends in the data binding library, which yields
 * FragmentAddRecordCleanBindingImpl, and that class's constructor fills these fields from the
 * mapped views. Overloads without a component use DataBindingUtil's default one.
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

public abstract class FragmentAddRecordCleanBinding extends ViewDataBinding {
  @NonNull
  public final Button addRecordBt;

  @NonNull
  public final TextView addRecordClean;

  @NonNull
  public final EditText addRecordCleanCustom;

  @NonNull
  public final RelativeLayout addRecordCleanCustomOut;

  @NonNull
  public final ImageView addRecordCleanInto;

  /**
   * A SwitchButton from this app's widget package. The cast in the Impl requires the view at slot
   * 11 to be this class.
   */
  @NonNull
  public final SwitchButton addRecordOpenRemind;

  /**
   * Layout root, taken from slot 0 of the Impl's bindings.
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

  /**
   * Parameters run in alphabetical order of field name, and the Impl must follow that order when
   * it casts its slots. Several parameters share a type, so a swap would still compile.
   */
  protected FragmentAddRecordCleanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addRecordBt, TextView addRecordClean,
      EditText addRecordCleanCustom, RelativeLayout addRecordCleanCustomOut,
      ImageView addRecordCleanInto, SwitchButton addRecordOpenRemind, NestedScrollView addRecordOut,
      LinearLayout addRecordOutLinear, RecyclerView addRecordRecycler, EditText addRecordRemark,
      RelativeLayout addRecordRemind, LinearLayout addRecordRemindContent,
      TextView addRecordRemindRepetition, ImageView addRecordRemindRepetitionInto,
      RelativeLayout addRecordRemindRepetitionOut, TextView addRecordRemindTime,
      ImageView addRecordRemindTimeInto, TextView addRecordTime, ImageView addRecordTimeInto) {
    // Passes the observed-field count through; the Impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecordBt = addRecordBt;
    this.addRecordClean = addRecordClean;
    this.addRecordCleanCustom = addRecordCleanCustom;
    this.addRecordCleanCustomOut = addRecordCleanCustomOut;
    this.addRecordCleanInto = addRecordCleanInto;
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
  }

  @NonNull
  public static FragmentAddRecordCleanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. A parent is required so that its layout parameters
    // apply to the inflated root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRecordCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_add_record_clean. When attachToParent is false, parent only lends layout
    // parameters and the caller must add the view itself.
    return ViewDataBinding.<FragmentAddRecordCleanBinding>inflateInternal(inflater, R.layout.fragment_add_record_clean, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAddRecordCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRecordCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout_ attributes are dropped, so the caller
    // sets layout parameters when adding the view.
    return ViewDataBinding.<FragmentAddRecordCleanBinding>inflateInternal(inflater, R.layout.fragment_add_record_clean, null, false, component);
  }

  public static FragmentAddRecordCleanBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddRecordCleanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from fragment_add_record_clean, the layout id passed
    // here.
    return (FragmentAddRecordCleanBinding)bind(component, view, R.layout.fragment_add_record_clean);
  }
}
