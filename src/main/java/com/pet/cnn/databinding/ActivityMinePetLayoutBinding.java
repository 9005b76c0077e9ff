/*
 * Exposes the views of activity_mine_pet_layout, together with two included layouts held as their
 * own bindings (NoDataNoticeLayoutBinding and ToolbarFeedLayoutBinding), and offers static inflate
 * and bind factories. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_mine_pet_layout, and both bind overloads reach ViewDataBinding.bind with the
 * same id. The library returns the concrete subclass, whose constructor sets each final field
 * once.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

/**
 * Abstract; ActivityMinePetLayoutBindingImpl supplies the instance returned by the factories.
 */
public abstract class ActivityMinePetLayoutBinding extends ViewDataBinding {
  /**
   * Both include fields are nested bindings rather than Views; each exposes its own layout's
   * views.
   */
  @NonNull
  public final NoDataNoticeLayoutBinding includeNoData;

  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final Button minePetAdd;

  @NonNull
  public final RelativeLayout minePetAddOut;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as the project's SmartRefreshLayout, so the subclass's cast must match the element in
   * the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Arguments follow the alphabetical field order; the subclass passes 2 as _localFieldCount for
   * the two included bindings.
   */
  protected ActivityMinePetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoDataNoticeLayoutBinding includeNoData,
      ToolbarFeedLayoutBinding includeToolbar, Button minePetAdd, RelativeLayout minePetAddOut,
      RecyclerView recycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.minePetAdd = minePetAdd;
    this.minePetAddOut = minePetAddOut;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityMinePetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMinePetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here; component may be null and becomes the binding component.
    return ViewDataBinding.<ActivityMinePetLayoutBinding>inflateInternal(inflater, R.layout.activity_mine_pet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMinePetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMinePetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMinePetLayoutBinding>inflateInternal(inflater, R.layout.activity_mine_pet_layout, null, false, component);
  }

  /**
   * Binds an already-inflated tree of this layout with the default component.
   */
  public static ActivityMinePetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMinePetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view's tree came from R.layout.activity_mine_pet_layout.
    return (ActivityMinePetLayoutBinding)bind(component, view, R.layout.activity_mine_pet_layout);
  }
}
