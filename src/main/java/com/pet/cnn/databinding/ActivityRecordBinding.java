/*
 * Declares typed handles for the 47 views of the activity_record layout, one of which is its root.
 * The constructor only stores what the concrete subclass passes in. The static inflate and bind
 * overloads reach ViewDataBinding.inflateInternal or bind with the activity_record layout id,
 * using the default binding component unless one is passed. Nothing here holds mutable state,
 * since every field is final and set once.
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
import com.pet.cnn.ui.topic.note.CustomCoordinatorLayout;
import com.pet.cnn.widget.PetFolderMessageTextView;
import com.pet.refrsh.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order. That order matches the constructor parameters but
   * not the slot numbers; appbar, for example, comes from slot 3.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView calendarSearch;

  @NonNull
  public final CircleImageView civHeaderInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Typed as the app's own coordinator subclass, so the Impl cast of slot 2 throws
   * ClassCastException at construction if the layout element's class differs.
   */
  @NonNull
  public final CustomCoordinatorLayout coordinator;

  @NonNull
  public final PetFolderMessageTextView folderTextView;

  /**
   * Slot 1, the lowest slot in the Impl id table; its type is a Lottie animation view.
   */
  @NonNull
  public final LottieAnimationView homeRefresh;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final ImageView ivAddNickName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final LinearLayout llHeaderInfo;

  @NonNull
  public final LinearLayout llLayoutPerson;

  @NonNull
  public final LinearLayout llYearTab;

  @NonNull
  public final TextView myFansCount;

  @NonNull
  public final TextView myFansCountName;

  @NonNull
  public final LinearLayout myFansLinear;

  @NonNull
  public final TextView myFollowCount;

  @NonNull
  public final TextView myFollowCountName;

  @NonNull
  public final LinearLayout myFollowLinear;

  @NonNull
  public final TextView myGetLikeCount;

  @NonNull
  public final TextView myGetLikeCountName;

  @NonNull
  public final LinearLayout myGetLikeLinear;

  @NonNull
  public final LinearLayout myHeadOut;

  @NonNull
  public final CircleImageView myUserHead;

  @NonNull
  public final MagicIndicator recordIndicator;

  /**
   * Holds the layout root, which the Impl constructor takes from slot 0; it is the view that
   * getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlFolderLayout;

  @NonNull
  public final TextView textCloseBtn;

  @NonNull
  public final RelativeLayout textNestedScroll;

  @NonNull
  public final TextView textOpen;

  @NonNull
  public final TextView tvFirstLevelName;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHeaderInfo;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvSecondLevelName;

  @NonNull
  public final TextView tvUserArea;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserStar;

  @NonNull
  public final TextView tvYearTab;

  @NonNull
  public final TextView tvYearText;

  /**
   * Both divider fields are plain View, so any view class in the layout satisfies their casts.
   */
  @NonNull
  public final View viewDividerUserArea;

  @NonNull
  public final View viewDividerUserSex;

  @NonNull
  public final FrameLayout viewHolder;

  /**
   * Declared as the AppCompat Toolbar type, and the Impl cast for slot 32 must match it.
   */
  @NonNull
  public final Toolbar viewStatusBar;

  /**
   * Slot 46, the highest slot; the Impl array length of 47 is sized to reach it.
   */
  @NonNull
  public final ViewPager vpContent;

  /**
   * Arguments are positional, and many share a type such as TextView, LinearLayout or ImageView.
   * Any change to this order must be mirrored exactly in ActivityRecordBindingImpl, otherwise
   * fields of the same type would silently receive the wrong views with no compile error.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView calendarSearch, CircleImageView civHeaderInfo,
      CollapsingToolbarLayout collapsing, CustomCoordinatorLayout coordinator,
      PetFolderMessageTextView folderTextView, LottieAnimationView homeRefresh,
      RelativeLayout homeTitle, ImageView ivAddNickName, ImageView ivBack, ImageView ivShare,
      ImageView ivUserSex, LinearLayout llHeaderInfo, LinearLayout llLayoutPerson,
      LinearLayout llYearTab, TextView myFansCount, TextView myFansCountName,
      LinearLayout myFansLinear, TextView myFollowCount, TextView myFollowCountName,
      LinearLayout myFollowLinear, TextView myGetLikeCount, TextView myGetLikeCountName,
      LinearLayout myGetLikeLinear, LinearLayout myHeadOut, CircleImageView myUserHead,
      MagicIndicator recordIndicator, SmartRefreshLayout refreshLayout,
      LinearLayout rlFolderLayout, TextView textCloseBtn, RelativeLayout textNestedScroll,
      TextView textOpen, TextView tvFirstLevelName, TextView tvFollow, TextView tvHeaderInfo,
      TextView tvRedDot, TextView tvSecondLevelName, TextView tvUserArea, TextView tvUserId,
      TextView tvUserStar, TextView tvYearTab, TextView tvYearText, View viewDividerUserArea,
      View viewDividerUserSex, FrameLayout viewHolder, Toolbar viewStatusBar, ViewPager vpContent) {
    // ActivityRecordBindingImpl passes 0 for _localFieldCount, so no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.calendarSearch = calendarSearch;
    this.civHeaderInfo = civHeaderInfo;
    this.collapsing = collapsing;
    this.coordinator = coordinator;
    this.folderTextView = folderTextView;
    this.homeRefresh = homeRefresh;
    this.homeTitle = homeTitle;
    this.ivAddNickName = ivAddNickName;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivUserSex = ivUserSex;
    this.llHeaderInfo = llHeaderInfo;
    this.llLayoutPerson = llLayoutPerson;
    this.llYearTab = llYearTab;
    this.myFansCount = myFansCount;
    this.myFansCountName = myFansCountName;
    this.myFansLinear = myFansLinear;
    this.myFollowCount = myFollowCount;
    this.myFollowCountName = myFollowCountName;
    this.myFollowLinear = myFollowLinear;
    this.myGetLikeCount = myGetLikeCount;
    this.myGetLikeCountName = myGetLikeCountName;
    this.myGetLikeLinear = myGetLikeLinear;
    this.myHeadOut = myHeadOut;
    this.myUserHead = myUserHead;
    this.recordIndicator = recordIndicator;
    this.refreshLayout = refreshLayout;
    this.rlFolderLayout = rlFolderLayout;
    this.textCloseBtn = textCloseBtn;
    this.textNestedScroll = textNestedScroll;
    this.textOpen = textOpen;
    this.tvFirstLevelName = tvFirstLevelName;
    this.tvFollow = tvFollow;
    this.tvHeaderInfo = tvHeaderInfo;
    this.tvRedDot = tvRedDot;
    this.tvSecondLevelName = tvSecondLevelName;
    this.tvUserArea = tvUserArea;
    this.tvUserId = tvUserId;
    this.tvUserStar = tvUserStar;
    this.tvYearTab = tvYearTab;
    this.tvYearText = tvYearText;
    this.viewDividerUserArea = viewDividerUserArea;
    this.viewDividerUserSex = viewDividerUserSex;
    this.viewHolder = viewHolder;
    this.viewStatusBar = viewStatusBar;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root
    // still supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_record and returns the binding created for its root; the
    // type argument only fixes the return type.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and attachToRoot false, as the next
    // overload shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root's own layout attributes are not applied against a
    // parent until the caller adds it to a container.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  public static ActivityRecordBinding bind(@NonNull View view) {
    // Meant for a tree that is already inflated, for example by setContentView; the view must be
    // the activity_record root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is an ActivityRecordBinding, which
    // holds when view is that layout's root.
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }
}
