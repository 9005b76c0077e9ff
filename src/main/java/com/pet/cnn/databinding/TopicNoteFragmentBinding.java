/*
 * Exposes the views of topic_note_fragment as typed final fields: a refresh container, a
 * RecyclerView for the topic list, two image views, a LinearLayout for the main content, a Lottie
 * animation view, and the binding of an included no-data layout. The static inflate overloads
 * build the tree from that resource, and bind wraps a tree that already exists. Overloads without
 * a component fetch DataBindingUtil's default and delegate. The constructor only stores what a
 * subclass passes in.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class TopicNoteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView homeRefresh;

  /**
   * The included no-data layout is represented by its own binding object rather than a View. Its
   * views are reached through that binding's fields.
   */
  @NonNull
  public final NoDataLayoutBinding includeNoData;

  @NonNull
  public final ImageView ivRecommendTopic;

  @NonNull
  public final ImageView ivThirtyTopic;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTopicList;

  /**
   * Stores each reference as passed. includeNoData is a binding, so the subclass must create it
   * for the included layout before calling this constructor.
   */
  protected TopicNoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView homeRefresh, NoDataLayoutBinding includeNoData,
      ImageView ivRecommendTopic, ImageView ivThirtyTopic, LinearLayout llMainContent,
      SmartRefreshLayout refreshLayout, RecyclerView rvTopicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.includeNoData = includeNoData;
    this.ivRecommendTopic = ivRecommendTopic;
    this.ivThirtyTopic = ivThirtyTopic;
    this.llMainContent = llMainContent;
    this.refreshLayout = refreshLayout;
    this.rvTopicList = rvTopicList;
  }

  @NonNull
  public static TopicNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the fragment's container supplies layout parameters without the
    // tree being added to it. When it is true, the tree is added immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path names topic_note_fragment, so the returned binding always describes that
    // layout, including its included no-data section.
    return ViewDataBinding.<TopicNoteFragmentBinding>inflateInternal(inflater, R.layout.topic_note_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TopicNoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters declared on the layout's root are not applied, and
    // the caller attaches the view.
    return ViewDataBinding.<TopicNoteFragmentBinding>inflateInternal(inflater, R.layout.topic_note_fragment, null, false, component);
  }

  public static TopicNoteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicNoteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from topic_note_fragment, because the lookup is
    // keyed on that layout id.
    return (TopicNoteFragmentBinding)bind(component, view, R.layout.topic_note_fragment);
  }
}
