/*
 * Declares the typed view handles for the user home page body layout and the static entry points
 * that produce them. inflate builds a new view tree from
 * R.layout.activity_user_homage_page_include_layout, while bind wraps a tree that already exists.
 * The constructor takes each view already located by a concrete subclass and stores it in a final
 * field, so after construction every field points into the same tree rooted at the view given to
 * super. Overloads without a component argument fill in DataBindingUtil's default and delegate to
 * the deprecated forms that take one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.cnn.R;
import com.pet.cnn.widget.EmailCenterTextView;
import com.pet.cnn.widget.FolderSignatureTextView;
import com.pet.cnn.widget.NikeNameTextView;
import com.pet.refrsh.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityUserHomagePageIncludeLayoutBinding extends ViewDataBinding {
  /**
   * In ActivityUserHomagePageIncludeLayoutBindingImpl the three addPetItem views come from slots
   * 33, 31 and 32, in field order.
   */
  @NonNull
  public final TextView addPetItemDes;

  @NonNull
  public final ImageView addPetItemIcon;

  @NonNull
  public final TextView addPetItemName;

  /**
   * This is slot 0 in the Impl, the view mapped from the layout's root tag rather than from an id.
   * Its type is the project's own SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout userHomePageAppbar;

  @NonNull
  public final RelativeLayout userHomePageAreaRelative;

  @NonNull
  public final TextView userHomePageCity;

  @NonNull
  public final CoordinatorLayout userHomePageCoordinator;

  @NonNull
  public final TextView userHomePageEachFollowUser;

  /**
   * userHomePageFollowUser shares this project widget type; the Impl takes them from slots 6 and
   * 7.
   */
  @NonNull
  public final EmailCenterTextView userHomePageEditUser;

  /**
   * Each of the three counters has a LinearLayout, a TextView and an ImageView suffixed W. The
   * Impl maps the follow set to slots 21 to 23, fans to 24 to 26 and likes to 27 to 29, with the
   * LinearLayout first in each set.
   */
  @NonNull
  public final TextView userHomePageFansCount;

  @NonNull
  public final ImageView userHomePageFansCountW;

  @NonNull
  public final LinearLayout userHomePageFansLinear;

  @NonNull
  public final TextView userHomePageFollowCount;

  @NonNull
  public final ImageView userHomePageFollowCountW;

  @NonNull
  public final LinearLayout userHomePageFollowLinear;

  @NonNull
  public final EmailCenterTextView userHomePageFollowUser;

  @NonNull
  public final TextView userHomePageGetLikeCount;

  @NonNull
  public final ImageView userHomePageGetLikeCountW;

  @NonNull
  public final LinearLayout userHomePageGetLikeLinear;

  @NonNull
  public final ImageView userHomePageHead;

  @NonNull
  public final RelativeLayout userHomePageHeadOut;

  /**
   * The indicator comes from the net.lucode.hackware library and sits at slot 38 in the Impl, just
   * before userHomePageViewpager at 39.
   */
  @NonNull
  public final MagicIndicator userHomePageIndicator;

  /**
   * Typed as plain View, so only View methods are available without a cast; userHomePagerView is
   * typed the same way.
   */
  @NonNull
  public final View userHomePageInfoViewOne;

  @NonNull
  public final RelativeLayout userHomePageInform;

  @NonNull
  public final TextView userHomePageInformCount;

  @NonNull
  public final ImageView userHomePageMedal;

  @NonNull
  public final NikeNameTextView userHomePageNikeName;

  @NonNull
  public final RelativeLayout userHomePageNikeNameOut;

  @NonNull
  public final RelativeLayout userHomePagePetAdd;

  @NonNull
  public final RecyclerView userHomePagePetRecycler;

  @NonNull
  public final TextView userHomePageProvince;

  /**
   * This Lottie view is slot 1 in the Impl and is a separate view from refreshLayout in slot 0.
   */
  @NonNull
  public final LottieAnimationView userHomePageRefresh;

  @NonNull
  public final ImageView userHomePageSex;

  @NonNull
  public final FolderSignatureTextView userHomePageSignature;

  @NonNull
  public final ImageView userHomePageSignatureIcon;

  @NonNull
  public final RelativeLayout userHomePageSignatureOut;

  @NonNull
  public final TextView userHomePageUnFollowUser;

  @NonNull
  public final ViewPager userHomePageViewpager;

  @NonNull
  public final View userHomePagerView;

  /**
   * Parameters are in field-name order, and a concrete subclass must pass views positionally in
   * that order. Swapping two arguments of the same type, such as two of the ImageView count icons,
   * still compiles but wires the wrong view into each field. _localFieldCount sizes the
   * superclass's table of observed fields; the Impl passes 0.
   */
  protected ActivityUserHomagePageIncludeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addPetItemDes, ImageView addPetItemIcon,
      TextView addPetItemName, SmartRefreshLayout refreshLayout, AppBarLayout userHomePageAppbar,
      RelativeLayout userHomePageAreaRelative, TextView userHomePageCity,
      CoordinatorLayout userHomePageCoordinator, TextView userHomePageEachFollowUser,
      EmailCenterTextView userHomePageEditUser, TextView userHomePageFansCount,
      ImageView userHomePageFansCountW, LinearLayout userHomePageFansLinear,
      TextView userHomePageFollowCount, ImageView userHomePageFollowCountW,
      LinearLayout userHomePageFollowLinear, EmailCenterTextView userHomePageFollowUser,
      TextView userHomePageGetLikeCount, ImageView userHomePageGetLikeCountW,
      LinearLayout userHomePageGetLikeLinear, ImageView userHomePageHead,
      RelativeLayout userHomePageHeadOut, MagicIndicator userHomePageIndicator,
      View userHomePageInfoViewOne, RelativeLayout userHomePageInform,
      TextView userHomePageInformCount, ImageView userHomePageMedal,
      NikeNameTextView userHomePageNikeName, RelativeLayout userHomePageNikeNameOut,
      RelativeLayout userHomePagePetAdd, RecyclerView userHomePagePetRecycler,
      TextView userHomePageProvince, LottieAnimationView userHomePageRefresh,
      ImageView userHomePageSex, FolderSignatureTextView userHomePageSignature,
      ImageView userHomePageSignatureIcon, RelativeLayout userHomePageSignatureOut,
      TextView userHomePageUnFollowUser, ViewPager userHomePageViewpager, View userHomePagerView) {
    // super records the root view, which getRoot later returns, together with the component,
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPetItemDes = addPetItemDes;
    this.addPetItemIcon = addPetItemIcon;
    this.addPetItemName = addPetItemName;
    this.refreshLayout = refreshLayout;
    this.userHomePageAppbar = userHomePageAppbar;
    this.userHomePageAreaRelative = userHomePageAreaRelative;
    this.userHomePageCity = userHomePageCity;
    this.userHomePageCoordinator = userHomePageCoordinator;
    this.userHomePageEachFollowUser = userHomePageEachFollowUser;
    this.userHomePageEditUser = userHomePageEditUser;
    this.userHomePageFansCount = userHomePageFansCount;
    this.userHomePageFansCountW = userHomePageFansCountW;
    this.userHomePageFansLinear = userHomePageFansLinear;
    this.userHomePageFollowCount = userHomePageFollowCount;
    this.userHomePageFollowCountW = userHomePageFollowCountW;
    this.userHomePageFollowLinear = userHomePageFollowLinear;
    this.userHomePageFollowUser = userHomePageFollowUser;
    this.userHomePageGetLikeCount = userHomePageGetLikeCount;
    this.userHomePageGetLikeCountW = userHomePageGetLikeCountW;
    this.userHomePageGetLikeLinear = userHomePageGetLikeLinear;
    this.userHomePageHead = userHomePageHead;
    this.userHomePageHeadOut = userHomePageHeadOut;
    this.userHomePageIndicator = userHomePageIndicator;
    this.userHomePageInfoViewOne = userHomePageInfoViewOne;
    this.userHomePageInform = userHomePageInform;
    this.userHomePageInformCount = userHomePageInformCount;
    this.userHomePageMedal = userHomePageMedal;
    this.userHomePageNikeName = userHomePageNikeName;
    this.userHomePageNikeNameOut = userHomePageNikeNameOut;
    this.userHomePagePetAdd = userHomePagePetAdd;
    this.userHomePagePetRecycler = userHomePagePetRecycler;
    this.userHomePageProvince = userHomePageProvince;
    this.userHomePageRefresh = userHomePageRefresh;
    this.userHomePageSex = userHomePageSex;
    this.userHomePageSignature = userHomePageSignature;
    this.userHomePageSignatureIcon = userHomePageSignatureIcon;
    this.userHomePageSignatureOut = userHomePageSignatureOut;
    this.userHomePageUnFollowUser = userHomePageUnFollowUser;
    this.userHomePageViewpager = userHomePageViewpager;
    this.userHomePagerView = userHomePagerView;
  }

  /**
   * Uses DataBindingUtil's current default component, which may be null. root serves only as the
   * parent that supplies layout params unless attachToRoot is true.
   */
  @NonNull
  public static ActivityUserHomagePageIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomagePageIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for its root, so the returned
    // object's fields are already filled.
    return ViewDataBinding.<ActivityUserHomagePageIncludeLayoutBinding>inflateInternal(inflater, R.layout.activity_user_homage_page_include_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserHomagePageIncludeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHomagePageIncludeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that carries no layout params
    // from a parent. The caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityUserHomagePageIncludeLayoutBinding>inflateInternal(inflater, R.layout.activity_user_homage_page_include_layout, null, false, component);
  }

  /**
   * view must be the root of this layout's tree.
   */
  public static ActivityUserHomagePageIncludeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserHomagePageIncludeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding already stored on the view if there is one and
    // otherwise creates one for this layout id. The cast holds only when the view really came from
    // this layout.
    return (ActivityUserHomagePageIncludeLayoutBinding)bind(component, view, R.layout.activity_user_homage_page_include_layout);
  }
}
