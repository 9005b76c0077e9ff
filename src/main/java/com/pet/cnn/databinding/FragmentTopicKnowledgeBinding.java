/*
 * Gives typed access to the fragment_topic_knowledge layout. It exposes a SmartRefreshLayout, a
 * RecyclerView and the binding of one included layout. The root view is not exposed here. An
 * instance comes from an inflate overload or from bind on an inflated view. Each overload passes
 * the fragment_topic_knowledge layout id to ViewDataBinding's inflateInternal or bind, with
 * DataBindingUtil's default component standing in when no component is given.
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
import com.pet.refrsh.SmartRefreshLayout;

public abstract class FragmentTopicKnowledgeBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding, so that layout's views are read through its own fields.
   */
  @NonNull
  public final NoDataTopicKnowledgeLayoutBinding includeNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its per-field listener storage from
   * it. The other arguments are stored as given.
   */
  protected FragmentTopicKnowledgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoDataTopicKnowledgeLayoutBinding includeNoData, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTopicKnowledgeBinding)ViewDataBinding.<FragmentTopicKnowledgeBinding>inflateInternal(inflater, R.layout.fragment_topic_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTopicKnowledgeBinding)ViewDataBinding.<FragmentTopicKnowledgeBinding>inflateInternal(inflater, R.layout.fragment_topic_knowledge, null, false, component);
  }

  public static FragmentTopicKnowledgeBinding bind(@NonNull View view) {
    // The view should be a fragment_topic_knowledge root, because that layout id selects the
    // binding built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentTopicKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopicKnowledgeBinding)bind(component, view, R.layout.fragment_topic_knowledge);
  }
}
