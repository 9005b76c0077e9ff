/*
 * Holds typed references to the views of the topic-knowledge layout and offers static factories
 * that inflate or attach R.layout.activity_topic_knowledge. The views include a coordinator with
 * an app bar header, a toolbar, a tab strip and a view pager. The layout has no includes, so every
 * field is a plain view rather than a child binding. The factories without a component argument
 * use DataBindingUtil.getDefaultComponent() and then follow the same path as the deprecated
 * overloads that take one. ActivityTopicKnowledgeBindingImpl extends this class and fills the
 * fields from the inflated tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pet.cnn.R;
import com.pet.cnn.widget.FeedToolbar;
import com.pet.cnn.widget.tablayout.XTabLayout;

public abstract class ActivityTopicKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final FeedToolbar myToolbar;

  @NonNull
  public final TextView topicKnowledgeAnswer;

  @NonNull
  public final AppBarLayout topicKnowledgeAppbar;

  /**
   * This is the layout's root view, which the shown subclass fills from slot 0.
   */
  @NonNull
  public final CoordinatorLayout topicKnowledgeCoordinator;

  @NonNull
  public final ImageView topicKnowledgeHead;

  @NonNull
  public final ImageView topicKnowledgeIcon;

  @NonNull
  public final TextView topicKnowledgeIssue;

  @NonNull
  public final ViewPager topicKnowledgePager;

  @NonNull
  public final XTabLayout topicKnowledgeTab;

  @NonNull
  public final TextView topicKnowledgeTitle;

  @NonNull
  public final RelativeLayout topicKnowledgeTitleOut;

  /**
   * Each field is final and set only here. The parameters are in field-name order, not layout
   * order, so a subclass must pass the views in exactly this order.
   */
  protected ActivityTopicKnowledgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FeedToolbar myToolbar, TextView topicKnowledgeAnswer,
      AppBarLayout topicKnowledgeAppbar, CoordinatorLayout topicKnowledgeCoordinator,
      ImageView topicKnowledgeHead, ImageView topicKnowledgeIcon, TextView topicKnowledgeIssue,
      ViewPager topicKnowledgePager, XTabLayout topicKnowledgeTab, TextView topicKnowledgeTitle,
      RelativeLayout topicKnowledgeTitleOut) {
    // The shown subclass passes 0 for _localFieldCount, because nothing in this layout is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.myToolbar = myToolbar;
    this.topicKnowledgeAnswer = topicKnowledgeAnswer;
    this.topicKnowledgeAppbar = topicKnowledgeAppbar;
    this.topicKnowledgeCoordinator = topicKnowledgeCoordinator;
    this.topicKnowledgeHead = topicKnowledgeHead;
    this.topicKnowledgeIcon = topicKnowledgeIcon;
    this.topicKnowledgeIssue = topicKnowledgeIssue;
    this.topicKnowledgePager = topicKnowledgePager;
    this.topicKnowledgeTab = topicKnowledgeTab;
    this.topicKnowledgeTitle = topicKnowledgeTitle;
    this.topicKnowledgeTitleOut = topicKnowledgeTitleOut;
  }

  @NonNull
  public static ActivityTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, and false only uses root for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent ends here.
    return ViewDataBinding.<ActivityTopicKnowledgeBinding>inflateInternal(inflater, R.layout.activity_topic_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and no attach, so the returned tree has no parent.
    return ViewDataBinding.<ActivityTopicKnowledgeBinding>inflateInternal(inflater, R.layout.activity_topic_knowledge, null, false, component);
  }

  public static ActivityTopicKnowledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the runtime's bind returns the base ViewDataBinding type.
    return (ActivityTopicKnowledgeBinding)bind(component, view, R.layout.activity_topic_knowledge);
  }
}
