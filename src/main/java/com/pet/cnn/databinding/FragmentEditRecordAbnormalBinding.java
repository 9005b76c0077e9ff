/*
 * Gives typed access to the views of the abnormal-record editing screen. The inflate overloads
 * build a new view tree from the layout resource, while the bind overloads wrap a tree that
 * already exists; both end in ViewDataBinding, which creates the concrete subclass and hands the
 * views it found to the protected constructor. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one, so
 * all entry points share one code path.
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

/**
 * Binding for R.layout.fragment_edit_record_abnormal. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class FragmentEditRecordAbnormalBinding extends ViewDataBinding {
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
   * Only subclasses call this, passing views already located in the inflated tree;
   * _localFieldCount goes to the base class, which sizes its tracking of observed fields from it,
   * and each view is stored once so the fields never change afterwards.
   */
  protected FragmentEditRecordAbnormalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addRecordAbnormal, EditText addRecordAbnormalCustom, RelativeLayout addRecordAbnormalCustomOut, ImageView addRecordAbnormalInto, Button addRecordBt, NestedScrollView addRecordOut, LinearLayout addRecordOutLinear, RecyclerView addRecordRecycler, EditText addRecordRemark, TextView addRecordTime, ImageView addRecordTimeInto) {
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

  /**
   * With attachToRoot false the parent only supplies layout parameters, so the caller adds
   * binding.getRoot() to a container later.
   */
  @NonNull
  public static FragmentEditRecordAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditRecordAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRecordAbnormalBinding>inflateInternal(inflater, R.layout.fragment_edit_record_abnormal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditRecordAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root takes no layout parameters from a
   * container and is attached nowhere.
   */
  @NonNull
  @Deprecated
  public static FragmentEditRecordAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRecordAbnormalBinding>inflateInternal(inflater, R.layout.fragment_edit_record_abnormal, null, false, component);
  }

  public static FragmentEditRecordAbnormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_edit_record_abnormal; the layout id is
   * handed to bind so it can produce the binding for this layout.
   */
  @Deprecated
  public static FragmentEditRecordAbnormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditRecordAbnormalBinding)bind(component, view, R.layout.fragment_edit_record_abnormal);
  }
}
