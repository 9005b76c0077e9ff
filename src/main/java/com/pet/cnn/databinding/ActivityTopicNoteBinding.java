/*
 * Declares typed references to twenty views of the topic-note layout and the static factories that
 * inflate or attach R.layout.activity_topic_note. The views include a collapsing toolbar inside an
 * app bar, a toolbar with two icons, a tab strip with a view pager, a pull-to-refresh wrapper with
 * a Lottie animation, and several text and image views. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Each factory
 * ends in the runtime's inflateInternal or bind. A subclass supplies the views, and the local
 * field count, through the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pet.cnn.R;
import com.pet.cnn.ui.topic.BlockLinearLayout;
import com.pet.cnn.ui.topic.note.CustomCoordinatorLayout;
import com.pet.cnn.widget.PetFolderMessageTextView;
import com.pet.cnn.widget.tablayout.XTabLayout;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityTopicNoteBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final LottieAnimationView homeRefresh;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final ImageView ivTopicHeader;

  @NonNull
  public final LinearLayout llLayoutPerson;

  /**
   * llTopicContent, topicCoordinator and tvTopicContent are typed as the app's own view
   * subclasses, so callers reach those types without casting.
   */
  @NonNull
  public final BlockLinearLayout llTopicContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout topicAppBar;

  @NonNull
  public final CustomCoordinatorLayout topicCoordinator;

  @NonNull
  public final TextView topicInto;

  @NonNull
  public final XTabLayout topicTab;

  @NonNull
  public final Toolbar topicToolbar;

  @NonNull
  public final ImageView topicToolbarLeftWhite;

  @NonNull
  public final ImageView topicToolbarRightWhite;

  @NonNull
  public final TextView topicToolbarTitle;

  @NonNull
  public final ViewPager topicViewpager;

  @NonNull
  public final PetFolderMessageTextView tvTopicContent;

  @NonNull
  public final TextView tvTopicCount;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final FrameLayout viewHolder;

  /**
   * Every parameter goes to the final field of the same name. The parameters are in field-name
   * order, so a subclass must pass the views in this order.
   */
  protected ActivityTopicNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsing, LottieAnimationView homeRefresh,
      RelativeLayout homeTitle, ImageView ivTopicHeader, LinearLayout llLayoutPerson,
      BlockLinearLayout llTopicContent, SmartRefreshLayout refreshLayout,
      AppBarLayout topicAppBar, CustomCoordinatorLayout topicCoordinator, TextView topicInto,
      XTabLayout topicTab, Toolbar topicToolbar, ImageView topicToolbarLeftWhite,
      ImageView topicToolbarRightWhite, TextView topicToolbarTitle, ViewPager topicViewpager,
      PetFolderMessageTextView tvTopicContent, TextView tvTopicCount, TextView tvTopicTitle,
      FrameLayout viewHolder) {
    // The base class gets the component, root and observable field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsing = collapsing;
    this.homeRefresh = homeRefresh;
    this.homeTitle = homeTitle;
    this.ivTopicHeader = ivTopicHeader;
    this.llLayoutPerson = llLayoutPerson;
    this.llTopicContent = llTopicContent;
    this.refreshLayout = refreshLayout;
    this.topicAppBar = topicAppBar;
    this.topicCoordinator = topicCoordinator;
    this.topicInto = topicInto;
    this.topicTab = topicTab;
    this.topicToolbar = topicToolbar;
    this.topicToolbarLeftWhite = topicToolbarLeftWhite;
    this.topicToolbarRightWhite = topicToolbarRightWhite;
    this.topicToolbarTitle = topicToolbarTitle;
    this.topicViewpager = topicViewpager;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicCount = tvTopicCount;
    this.tvTopicTitle = tvTopicTitle;
    this.viewHolder = viewHolder;
  }

  @NonNull
  public static ActivityTopicNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component, so the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used only when attachToRoot is true or for the root's layout params.
    return ViewDataBinding.<ActivityTopicNoteBinding>inflateInternal(inflater, R.layout.activity_topic_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<ActivityTopicNoteBinding>inflateInternal(inflater, R.layout.activity_topic_note, null, false, component);
  }

  public static ActivityTopicNoteBinding bind(@NonNull View view) {
    // This uses the default component and casts the runtime's result through the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the runtime's bind returns the base ViewDataBinding type.
    return (ActivityTopicNoteBinding)bind(component, view, R.layout.activity_topic_note);
  }
}
