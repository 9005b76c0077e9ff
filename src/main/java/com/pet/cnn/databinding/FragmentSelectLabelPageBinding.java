/*
 * Declares the typed view holder for fragment_select_label_page. It groups three labelled sections
 * (bought, recent use, recommend), each a RelativeLayout with a title and a RecyclerView. It also
 * holds an included no-notice binding, the refresh layout, the outer NestedScrollView and a Lottie
 * animation view. Callers obtain it through the static inflate and bind overloads, which create or
 * attach a binding for that layout resource. The concrete subclass supplies every field through
 * the single protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_select_label_page. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class FragmentSelectLabelPageBinding extends ViewDataBinding {
  /**
   * The bought section is made of this list, its container and its title.
   */
  @NonNull
  public final RecyclerView boughtRecycler;

  @NonNull
  public final RelativeLayout boughtRelative;

  @NonNull
  public final TextView boughtTitle;

  /**
   * The included layout is held as its own binding, not as a view.
   */
  @NonNull
  public final NoDataNoticeLayoutBinding includeNoData;

  /**
   * The recent-use section has a delete icon beside its title, list and container.
   */
  @NonNull
  public final ImageView recentUseDelete;

  @NonNull
  public final TextView recentUseTitle;

  @NonNull
  public final RecyclerView recentUserRecycler;

  @NonNull
  public final RelativeLayout recentUserRelative;

  /**
   * The recommend section has only a container, a title and a list.
   */
  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RelativeLayout recommendRelative;

  @NonNull
  public final TextView recommendTitle;

  /**
   * The refresh layout, outer scroll view and animation view sit outside the three sections.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView selectLabelPageOut;

  @NonNull
  public final LottieAnimationView userHomePageRefresh;

  /**
   * Arguments follow the alphabetical order of the field names. A subclass must pass them in
   * exactly this order, since several share a type: three RecyclerViews, three RelativeLayouts and
   * three TextViews.
   */
  protected FragmentSelectLabelPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView boughtRecycler, RelativeLayout boughtRelative, TextView boughtTitle, NoDataNoticeLayoutBinding includeNoData, ImageView recentUseDelete, TextView recentUseTitle, RecyclerView recentUserRecycler, RelativeLayout recentUserRelative, RecyclerView recommendRecycler, RelativeLayout recommendRelative, TextView recommendTitle, SmartRefreshLayout refreshLayout, NestedScrollView selectLabelPageOut, LottieAnimationView userHomePageRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boughtRecycler = boughtRecycler;
    this.boughtRelative = boughtRelative;
    this.boughtTitle = boughtTitle;
    this.includeNoData = includeNoData;
    this.recentUseDelete = recentUseDelete;
    this.recentUseTitle = recentUseTitle;
    this.recentUserRecycler = recentUserRecycler;
    this.recentUserRelative = recentUserRelative;
    this.recommendRecycler = recommendRecycler;
    this.recommendRelative = recommendRelative;
    this.recommendTitle = recommendTitle;
    this.refreshLayout = refreshLayout;
    this.selectLabelPageOut = selectLabelPageOut;
    this.userHomePageRefresh = userHomePageRefresh;
  }

  @NonNull
  public static FragmentSelectLabelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectLabelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_select_label_page and returns the binding created for it.
    return ViewDataBinding.<FragmentSelectLabelPageBinding>inflateInternal(inflater, R.layout.fragment_select_label_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectLabelPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectLabelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new view detached.
    return ViewDataBinding.<FragmentSelectLabelPageBinding>inflateInternal(inflater, R.layout.fragment_select_label_page, null, false, component);
  }

  public static FragmentSelectLabelPageBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectLabelPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_select_label_page.
    return (FragmentSelectLabelPageBinding)bind(component, view, R.layout.fragment_select_label_page);
  }
}
