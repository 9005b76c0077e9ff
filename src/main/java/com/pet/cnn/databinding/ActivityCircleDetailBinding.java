/*
 * Declares the typed handle for the circle detail screen layout. Its public final fields expose
 * the title bar views, header views inside a coordinator and app bar, the tab strip with its
 * pager, a publish button, the refresh container and animation, and one included publish-reminder
 * binding. A subclass calls the protected constructor with views it has located, and every field
 * is assigned there once. The static inflate and bind methods go through the data binding library
 * for activity_circle_detail, and the overloads without a component pass the library default.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.cnn.R;
import com.pet.cnn.widget.tablayout.XTabLayout;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityCircleDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout circleDetailAppbar;

  @NonNull
  public final TextView circleDetailComment;

  @NonNull
  public final CoordinatorLayout circleDetailCoordinator;

  @NonNull
  public final TextView circleDetailDes;

  @NonNull
  public final TextView circleDetailDiscuss;

  @NonNull
  public final TextView circleDetailFollow;

  @NonNull
  public final ImageView circleDetailIcon;

  @NonNull
  public final ImageView circleDetailImage;

  @NonNull
  public final TextView circleDetailName;

  @NonNull
  public final ViewPager circleDetailPager;

  @NonNull
  public final RelativeLayout circleDetailRelative;

  @NonNull
  public final TextView circleDetailTitleFollow;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View circleDetailView;

  @NonNull
  public final XTabLayout circleTab;

  @NonNull
  public final RelativeLayout discussPublish;

  /**
   * A nested binding object for the included layout, not a view. Reach its views through its own
   * fields, and its root through getRoot().
   */
  @NonNull
  public final PublishRemindLayoutBinding includePublishRemind;

  @NonNull
  public final LottieAnimationView meRefresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeftCircleIcon;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleLeftName;

  @NonNull
  public final LinearLayout titleOut;

  @NonNull
  public final ImageView titleRightImage;

  /**
   * The argument order must match the subclass's call exactly. Several parameters share a type
   * (TextView, ImageView, RelativeLayout), so a swap would still compile but wire the wrong view
   * to a field.
   */
  protected ActivityCircleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout circleDetailAppbar, TextView circleDetailComment,
      CoordinatorLayout circleDetailCoordinator, TextView circleDetailDes,
      TextView circleDetailDiscuss, TextView circleDetailFollow, ImageView circleDetailIcon,
      ImageView circleDetailImage, TextView circleDetailName, ViewPager circleDetailPager,
      RelativeLayout circleDetailRelative, TextView circleDetailTitleFollow, View circleDetailView,
      XTabLayout circleTab, RelativeLayout discussPublish,
      PublishRemindLayoutBinding includePublishRemind, LottieAnimationView meRefresh,
      SmartRefreshLayout refreshLayout, RelativeLayout title, ImageView titleLeftCircleIcon,
      ImageView titleLeftImage, TextView titleLeftName, LinearLayout titleOut,
      ImageView titleRightImage) {
    // _localFieldCount sizes the base class's table of observed fields before any field here is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleDetailAppbar = circleDetailAppbar;
    this.circleDetailComment = circleDetailComment;
    this.circleDetailCoordinator = circleDetailCoordinator;
    this.circleDetailDes = circleDetailDes;
    this.circleDetailDiscuss = circleDetailDiscuss;
    this.circleDetailFollow = circleDetailFollow;
    this.circleDetailIcon = circleDetailIcon;
    this.circleDetailImage = circleDetailImage;
    this.circleDetailName = circleDetailName;
    this.circleDetailPager = circleDetailPager;
    this.circleDetailRelative = circleDetailRelative;
    this.circleDetailTitleFollow = circleDetailTitleFollow;
    this.circleDetailView = circleDetailView;
    this.circleTab = circleTab;
    this.discussPublish = discussPublish;
    this.includePublishRemind = includePublishRemind;
    this.meRefresh = meRefresh;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.titleLeftCircleIcon = titleLeftCircleIcon;
    this.titleLeftImage = titleLeftImage;
    this.titleLeftName = titleLeftName;
    this.titleOut = titleOut;
    this.titleRightImage = titleRightImage;
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and when attachToRoot is true the inflated tree is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_circle_detail and returns the binding built for it. component is handed to
    // that binding for any binding adapters it needs.
    return ViewDataBinding.<ActivityCircleDetailBinding>inflateInternal(inflater, R.layout.activity_circle_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleDetailBinding>inflateInternal(inflater, R.layout.activity_circle_detail, null, false, component);
  }

  public static ActivityCircleDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_circle_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class, which is what makes this
    // cast valid.
    return (ActivityCircleDetailBinding)bind(component, view, R.layout.activity_circle_detail);
  }
}
