/*
 * Declares the views of the issue detail layout and the static factories that inflate the layout
 * or bind an existing view of it. The views are an included no-data binding, a recycler, a refresh
 * layout and a KnowledgeToolbar title. Each inflate overload ends in inflateInternal with the same
 * layout resource, and the shorter overloads supply DataBindingUtil's default component.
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

import com.pet.cnn.R;
import com.pet.cnn.widget.KnowledgeToolbar;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityIssueDetailBinding extends ViewDataBinding {
  /**
   * Binding of an included layout of type NoDataLayoutBinding, which differs from the
   * NoDataNoticeLayoutBinding used by the statistics layouts.
   */
  @NonNull
  public final NoDataLayoutBinding includeNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final KnowledgeToolbar title;

  /**
   * The fields are final, so the subclass has to pass every view through this constructor.
   */
  protected ActivityIssueDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataLayoutBinding includeNoData, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      KnowledgeToolbar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<ActivityIssueDetailBinding>inflateInternal(inflater, R.layout.activity_issue_detail, null, false, component);
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-aware form; with attachToRoot false, root only supplies the layout parameters.
    return ViewDataBinding.<ActivityIssueDetailBinding>inflateInternal(inflater, R.layout.activity_issue_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIssueDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIssueDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, and the layout id selects the binding class.
    return (ActivityIssueDetailBinding)bind(component, view, R.layout.activity_issue_detail);
  }
}
