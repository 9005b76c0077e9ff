/*
 * Declares typed, non-null references to the nine views of the
 * fragment_edit_record_expelling_parasite layout and factories that create or attach a binding for
 * it. The inflate overloads build a new view tree from the layout resource through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. Every
 * non-deprecated overload supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. Unlike the clean and vaccine layouts, this one has no custom-entry EditText or
 * RelativeLayout, only a TextView and ImageView pair after the time row.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

public abstract class FragmentEditRecordExpellingParasiteBinding extends ViewDataBinding {
  @NonNull
  public final Button addRecordBt;

  @NonNull
  public final TextView addRecordExpellingParasite;

  @NonNull
  public final ImageView addRecordExpellingParasiteInto;

  /**
   * The layout's root view, taken from slot 0 by FragmentEditRecordExpellingParasiteBindingImpl.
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
   * The parameter order is fixed, and the implementation's casts must follow it one for one.
   * _localFieldCount is 0 here because no observable fields are tracked.
   */
  protected FragmentEditRecordExpellingParasiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addRecordBt, TextView addRecordExpellingParasite,
      ImageView addRecordExpellingParasiteInto, NestedScrollView addRecordOut,
      LinearLayout addRecordOutLinear, RecyclerView addRecordRecycler, EditText addRecordRemark,
      TextView addRecordTime, ImageView addRecordTimeInto) {
    // The superclass must be initialised before the view fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecordBt = addRecordBt;
    this.addRecordExpellingParasite = addRecordExpellingParasite;
    this.addRecordExpellingParasiteInto = addRecordExpellingParasiteInto;
    this.addRecordOut = addRecordOut;
    this.addRecordOutLinear = addRecordOutLinear;
    this.addRecordRecycler = addRecordRecycler;
    this.addRecordRemark = addRecordRemark;
    this.addRecordTime = addRecordTime;
    this.addRecordTimeInto = addRecordTimeInto;
  }

  @NonNull
  public static FragmentEditRecordExpellingParasiteBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // With no explicit component, the default set through DataBindingUtil is used, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRecordExpellingParasiteBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the new tree to root at once; false only uses root for layout params.
    return ViewDataBinding.<FragmentEditRecordExpellingParasiteBinding>inflateInternal(inflater, R.layout.fragment_edit_record_expelling_parasite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditRecordExpellingParasiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the resource go unresolved until
    // it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRecordExpellingParasiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRecordExpellingParasiteBinding>inflateInternal(inflater, R.layout.fragment_edit_record_expelling_parasite, null, false, component);
  }

  public static FragmentEditRecordExpellingParasiteBinding bind(@NonNull View view) {
    // No inflation happens here; the view passed in must already be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditRecordExpellingParasiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolved by layout id in the data binding library, then narrowed from ViewDataBinding to
    // this type.
    return (FragmentEditRecordExpellingParasiteBinding)bind(component, view, R.layout.fragment_edit_record_expelling_parasite);
  }
}
