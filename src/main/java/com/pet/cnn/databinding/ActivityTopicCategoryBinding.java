/*
 * Declares the view fields for the topic-category layout and the static factories that inflate or
 * attach R.layout.activity_topic_category. Each inflate overload ends in inflateInternal, and each
 * bind overload ends in the runtime's bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 * ActivityTopicCategoryBindingImpl extends this class and hands the views to the protected
 * constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityTopicCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView homeRefresh;

  /**
   * includeNoData and toolBar hold the child bindings of included layouts rather than plain views.
   */
  @NonNull
  public final NoDataLayoutBinding includeNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final ToolbarFeedPetLayoutBinding toolBar;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the shown
   * subclass passes 2.
   */
  protected ActivityTopicCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView homeRefresh, NoDataLayoutBinding includeNoData,
      SmartRefreshLayout refreshLayout, RecyclerView rvTopicList,
      ToolbarFeedPetLayoutBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.includeNoData = includeNoData;
    this.refreshLayout = refreshLayout;
    this.rvTopicList = rvTopicList;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only when attachToRoot is true or for the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicCategoryBinding>inflateInternal(inflater, R.layout.activity_topic_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent with attachToRoot false, so the returned root has no parent and
    // gets no layout params from one.
    return ViewDataBinding.<ActivityTopicCategoryBinding>inflateInternal(inflater, R.layout.activity_topic_category, null, false, component);
  }

  public static ActivityTopicCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the runtime's bind returns the base ViewDataBinding type.
    return (ActivityTopicCategoryBinding)bind(component, view, R.layout.activity_topic_category);
  }
}
