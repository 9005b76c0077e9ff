/*
 * Holds the views of the fragment_record_sub layout: a RecyclerView, a RelativeLayout, a refresh
 * layout and two included layouts that come with their own binding objects. The static factories
 * inflate or bind that layout through the data binding library. The concrete subclass that the
 * library builds passes every field to the constructor once.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class FragmentRecordSubBinding extends ViewDataBinding {
  /**
   * Included layouts appear as whole binding objects, so their inner views are reached through
   * these objects' own fields, not through fields on this class.
   */
  @NonNull
  public final NoDataHomePageLayoutBinding includeNoData;

  @NonNull
  public final NoDataRecordBinding includeNoDataRecord;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout recyclerOut;

  /**
   * Same SmartRefreshLayout type from com.pet.refrsh as the one used by FragmentRecordBinding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The two include bindings already exist when this constructor runs and are passed in alongside
   * the plain views.
   */
  protected FragmentRecordSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataHomePageLayoutBinding includeNoData, NoDataRecordBinding includeNoDataRecord,
      RecyclerView recycler, RelativeLayout recyclerOut, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.includeNoDataRecord = includeNoDataRecord;
    this.recycler = recycler;
    this.recyclerOut = recyclerOut;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentRecordSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordSubBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<FragmentRecordSubBinding>inflateInternal(inflater, R.layout.fragment_record_sub, null, false, component);
  }

  @NonNull
  public static FragmentRecordSubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordSubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the root is added to parent during inflation.
    return ViewDataBinding.<FragmentRecordSubBinding>inflateInternal(inflater, R.layout.fragment_record_sub, parent, attachToParent, component);
  }

  public static FragmentRecordSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordSubBinding bind(@NonNull View view, Object component) {
    // The cast relies on view being the root of fragment_record_sub, because the layout id passed
    // here picks the binding type.
    return (FragmentRecordSubBinding)bind(component, view, R.layout.fragment_record_sub);
  }
}
