/*
 * Declares non-null, typed handles to eleven views of the fragment_edit_record_clean layout, plus
 * static factories that produce a binding for them. The inflate overloads inflate the layout
 * resource through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree already
 * inflated from that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it. The
 * fields are set once in the constructor and never reassigned, so they stay valid for the life of
 * the binding.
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

public abstract class FragmentEditRecordCleanBinding extends ViewDataBinding {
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
   * Root of the layout; FragmentEditRecordCleanBindingImpl fills it from slot 0 of its bindings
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

  /**
   * Subclasses pass the views in exactly this parameter order. _localFieldCount is the number of
   * observable fields the subclass tracks, and FragmentEditRecordCleanBindingImpl passes 0.
   */
  protected FragmentEditRecordCleanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addRecordBt, TextView addRecordClean,
      EditText addRecordCleanCustom, RelativeLayout addRecordCleanCustomOut,
      ImageView addRecordCleanInto, NestedScrollView addRecordOut, LinearLayout addRecordOutLinear,
      RecyclerView addRecordRecycler, EditText addRecordRemark, TextView addRecordTime,
      ImageView addRecordTimeInto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecordBt = addRecordBt;
    this.addRecordClean = addRecordClean;
    this.addRecordCleanCustom = addRecordCleanCustom;
    this.addRecordCleanCustomOut = addRecordCleanCustomOut;
    this.addRecordCleanInto = addRecordCleanInto;
    this.addRecordOut = addRecordOut;
    this.addRecordOutLinear = addRecordOutLinear;
    this.addRecordRecycler = addRecordRecycler;
    this.addRecordRemark = addRecordRemark;
    this.addRecordTime = addRecordTime;
    this.addRecordTimeInto = addRecordTimeInto;
  }

  @NonNull
  public static FragmentEditRecordCleanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRecordCleanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id ties this factory to one layout. attachToRoot decides whether the inflated
    // tree is added to root, while root still supplies layout params either way.
    return ViewDataBinding.<FragmentEditRecordCleanBinding>inflateInternal(inflater, R.layout.fragment_edit_record_clean, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditRecordCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRecordCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false means the root's own layout params from the resource are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentEditRecordCleanBinding>inflateInternal(inflater, R.layout.fragment_edit_record_clean, null, false, component);
  }

  public static FragmentEditRecordCleanBinding bind(@NonNull View view) {
    // Only wraps existing views; nothing is inflated, so the view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditRecordCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a plain ViewDataBinding, so the cast narrows it to this type for
    // callers.
    return (FragmentEditRecordCleanBinding)bind(component, view, R.layout.fragment_edit_record_clean);
  }
}
