/*
 * Gives typed access to the activity_follow_layout views, with inflate and bind entry points that
 * all resolve that layout id through ViewDataBinding. includeToolbar and includeNoData are nested
 * bindings for the toolbar_feed_layout and no_data_notice_layout112dp trees. The other fields are
 * views: a LottieAnimationView, a LinearLayout with a TextView, a RecyclerView and a
 * SmartRefreshLayout. Compared with the activity_fans_layout binding, only llContactList and
 * tvFriendsCount are added.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityFollowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView homeRefresh;

  @NonNull
  public final NoDataNoticeLayout112dpBinding includeNoData;

  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llContactList;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFriendsCount;

  /**
   * Stores each view and nested binding once. The Impl passes a _localFieldCount of 2, one per
   * nested binding, and gets these objects from its slots 1 to 7.
   */
  protected ActivityFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView homeRefresh, NoDataNoticeLayout112dpBinding includeNoData,
      ToolbarFeedLayoutBinding includeToolbar, LinearLayout llContactList, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, TextView tvFriendsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.llContactList = llContactList;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvFriendsCount = tvFriendsCount;
  }

  /**
   * Uses the default component, which may be null. When attachToRoot is true the tree is added to
   * root; when it is false, root only provides layout parameters.
   */
  @NonNull
  public static ActivityFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; component is
    // handed on for binding adapters.
    return ViewDataBinding.<ActivityFollowLayoutBinding>inflateInternal(inflater, R.layout.activity_follow_layout, root, attachToRoot, component);
  }

  /**
   * Gives a detached tree with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static ActivityFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowLayoutBinding>inflateInternal(inflater, R.layout.activity_follow_layout, null, false, component);
  }

  /**
   * view is expected to be the root of activity_follow_layout.
   */
  public static ActivityFollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the binding resolved for this layout id is this class.
    return (ActivityFollowLayoutBinding)bind(component, view, R.layout.activity_follow_layout);
  }
}
