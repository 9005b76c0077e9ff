/*
 * Holds the views of the fragment_record layout as 47 typed final fields: a refresh layout, a
 * coordinator with app bar and collapsing toolbar, an indicator, a pager and many plain image,
 * text and linear layout views. Static inflate and bind factories go through the data binding
 * library, which creates the concrete subclass; that subclass's constructor sets every field
 * exactly once. Callers read the fields directly. The class keeps no other state and declares no
 * binding variables, so it sets no content on any view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pet.cnn.R;
import com.pet.cnn.ui.topic.note.CustomCoordinatorLayout;
import com.pet.cnn.widget.PetFolderMessageTextView;
import com.pet.cnn.widget.UnSlideViewPager;
import com.pet.refrsh.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  /**
   * Like every field here, it is final, non-null and set only by the constructor; the layout's
   * root has no field and is reached through getRoot().
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView calendarSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Typed as the project's CustomCoordinatorLayout, so the subclass's cast fails if the layout
   * declares a different class for this view.
   */
  @NonNull
  public final CustomCoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final PetFolderMessageTextView folderTextView;

  /**
   * A Lottie animation view; the binding only holds the reference and starts no animation.
   */
  @NonNull
  public final LottieAnimationView homeRefresh;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final ImageView ivFloatButton;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final LinearLayout llLayoutPerson;

  @NonNull
  public final LinearLayout llLayoutPersonOffLine;

  @NonNull
  public final LinearLayout llYearTab;

  /**
   * The fans, follow and get-like groups each come as two TextView fields plus one LinearLayout
   * field, named with the same prefix.
   */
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
  public final LinearLayout myHeadLoginOffLine;

  @NonNull
  public final LinearLayout myHeadOut;

  /**
   * Both user head fields are CircleImageView from the hdodenhof library, not the platform
   * ImageView.
   */
  @NonNull
  public final CircleImageView myUserHead;

  @NonNull
  public final CircleImageView myUserHeadOffline;

  /**
   * MagicIndicator from the net.lucode.hackware library; tab setup for it is done outside this
   * class.
   */
  @NonNull
  public final MagicIndicator recordIndicator;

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
  public final TextView tvAddToDoBt;

  @NonNull
  public final TextView tvRedDotNum;

  @NonNull
  public final TextView tvUserArea;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvUserStar;

  @NonNull
  public final TextView tvYearTab;

  @NonNull
  public final TextView tvYearText;

  /**
   * The two divider fields are typed only as View, so callers get no widget-specific methods on
   * them.
   */
  @NonNull
  public final View viewDividerUserArea;

  @NonNull
  public final View viewDividerUserSex;

  @NonNull
  public final FrameLayout viewHolder;

  /**
   * Typed as the appcompat Toolbar.
   */
  @NonNull
  public final Toolbar viewStatusBar;

  /**
   * Typed as the project's UnSlideViewPager.
   */
  @NonNull
  public final UnSlideViewPager vpContent;

  /**
   * Parameters follow the fields' alphabetical order, not the layout's order, and the subclass
   * translates array slots into this order. Adding a view therefore means changing this signature,
   * the field list and the subclass call together, keeping all three in the same order.
   */
  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView calendarSearch, CollapsingToolbarLayout collapsing,
      CustomCoordinatorLayout coordinator, FrameLayout flTab,
      PetFolderMessageTextView folderTextView, LottieAnimationView homeRefresh,
      RelativeLayout homeTitle, ImageView ivBlurBg, ImageView ivFloatButton, ImageView ivShare,
      ImageView ivUserSex, LinearLayout llLayoutPerson, LinearLayout llLayoutPersonOffLine,
      LinearLayout llYearTab, TextView myFansCount, TextView myFansCountName,
      LinearLayout myFansLinear, TextView myFollowCount, TextView myFollowCountName,
      LinearLayout myFollowLinear, TextView myGetLikeCount, TextView myGetLikeCountName,
      LinearLayout myGetLikeLinear, LinearLayout myHeadLoginOffLine, LinearLayout myHeadOut,
      CircleImageView myUserHead, CircleImageView myUserHeadOffline, MagicIndicator recordIndicator,
      SmartRefreshLayout refreshLayout, LinearLayout rlFolderLayout, TextView textCloseBtn,
      RelativeLayout textNestedScroll, TextView textOpen, TextView tvAddToDoBt, TextView tvRedDotNum,
      TextView tvUserArea, TextView tvUserId, TextView tvUserNickName, TextView tvUserStar,
      TextView tvYearTab, TextView tvYearText, View viewDividerUserArea, View viewDividerUserSex,
      FrameLayout viewHolder, Toolbar viewStatusBar, UnSlideViewPager vpContent) {
    // The view assignments only come after the superclass has recorded the component, root and
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.calendarSearch = calendarSearch;
    this.collapsing = collapsing;
    this.coordinator = coordinator;
    this.flTab = flTab;
    this.folderTextView = folderTextView;
    this.homeRefresh = homeRefresh;
    this.homeTitle = homeTitle;
    this.ivBlurBg = ivBlurBg;
    this.ivFloatButton = ivFloatButton;
    this.ivShare = ivShare;
    this.ivUserSex = ivUserSex;
    this.llLayoutPerson = llLayoutPerson;
    this.llLayoutPersonOffLine = llLayoutPersonOffLine;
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
    this.myHeadLoginOffLine = myHeadLoginOffLine;
    this.myHeadOut = myHeadOut;
    this.myUserHead = myUserHead;
    this.myUserHeadOffline = myUserHeadOffline;
    this.recordIndicator = recordIndicator;
    this.refreshLayout = refreshLayout;
    this.rlFolderLayout = rlFolderLayout;
    this.textCloseBtn = textCloseBtn;
    this.textNestedScroll = textNestedScroll;
    this.textOpen = textOpen;
    this.tvAddToDoBt = tvAddToDoBt;
    this.tvRedDotNum = tvRedDotNum;
    this.tvUserArea = tvUserArea;
    this.tvUserId = tvUserId;
    this.tvUserNickName = tvUserNickName;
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
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // R.layout.fragment_record serves both for inflation and for choosing which binding class the
    // library builds.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, component);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent while inflating; the returned
    // binding is the same either way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, parent, attachToParent, component);
  }

  public static FragmentRecordBinding bind(@NonNull View view) {
    // Binds a view that is already the root of an inflated fragment_record tree instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBinding bind(@NonNull View view, Object component) {
    // The cast relies on view belonging to fragment_record, because the layout id passed here
    // picks the binding type.
    return (FragmentRecordBinding)bind(component, view, R.layout.fragment_record);
  }
}
