/*
 * Holds typed, non-null references to eleven views of the fragment_edit_record_vaccine layout and
 * offers static ways to obtain a binding. The inflate overloads create the view tree from the
 * layout resource through ViewDataBinding.inflateInternal, with or without a parent ViewGroup. The
 * bind overloads attach to a tree that already exists. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work. Each field
 * is assigned once in the constructor, so callers can read the views directly without lookups.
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

public abstract class FragmentEditRecordVaccineBinding extends ViewDataBinding {
  @NonNull
  public final Button addRecordBt;

  /**
   * The root view, which FragmentEditRecordVaccineBindingImpl reads from slot 0 of its bindings
   * array.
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

  @NonNull
  public final TextView addRecordVaccine;

  @NonNull
  public final EditText addRecordVaccineCustom;

  @NonNull
  public final RelativeLayout addRecordVaccineCustomOut;

  @NonNull
  public final ImageView addRecordVaccineInto;

  /**
   * The implementation must pass views in this order, which differs from slot order, and
   * _localFieldCount gives how many observable fields it tracks.
   */
  protected FragmentEditRecordVaccineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addRecordBt, NestedScrollView addRecordOut,
      LinearLayout addRecordOutLinear, RecyclerView addRecordRecycler, EditText addRecordRemark,
      TextView addRecordTime, ImageView addRecordTimeInto, TextView addRecordVaccine,
      EditText addRecordVaccineCustom, RelativeLayout addRecordVaccineCustomOut,
      ImageView addRecordVaccineInto) {
    // The superclass is set up with the root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecordBt = addRecordBt;
    this.addRecordOut = addRecordOut;
    this.addRecordOutLinear = addRecordOutLinear;
    this.addRecordRecycler = addRecordRecycler;
    this.addRecordRemark = addRecordRemark;
    this.addRecordTime = addRecordTime;
    this.addRecordTimeInto = addRecordTimeInto;
    this.addRecordVaccine = addRecordVaccine;
    this.addRecordVaccineCustom = addRecordVaccineCustom;
    this.addRecordVaccineCustomOut = addRecordVaccineCustomOut;
    this.addRecordVaccineInto = addRecordVaccineInto;
  }

  @NonNull
  public static FragmentEditRecordVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRecordVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent used for layout params; attachToRoot chooses whether the tree is also
    // added to it.
    return ViewDataBinding.<FragmentEditRecordVaccineBinding>inflateInternal(inflater, R.layout.fragment_edit_record_vaccine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditRecordVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent overload, but inflated detached, so the caller adds getRoot() wherever it
    // is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRecordVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null with false gives a free-standing tree whose layout params are not resolved against a
    // parent.
    return ViewDataBinding.<FragmentEditRecordVaccineBinding>inflateInternal(inflater, R.layout.fragment_edit_record_vaccine, null, false, component);
  }

  public static FragmentEditRecordVaccineBinding bind(@NonNull View view) {
    // Works on existing views only; the view must be the root of fragment_edit_record_vaccine.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditRecordVaccineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns ViewDataBinding for the layout id, so the result is narrowed to this
    // type.
    return (FragmentEditRecordVaccineBinding)bind(component, view, R.layout.fragment_edit_record_vaccine);
  }
}
