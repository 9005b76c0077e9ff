/*
 * Declares the view references and the bindable member model for the
 * fragment_mine_include_layout_new layout; a subclass assigns them. Callers get an instance
 * through the static inflate or bind methods. The non-deprecated overloads fetch DataBindingUtil's
 * default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. Every view field is
 * final and assigned once in the constructor. mMember is the only mutable state, read by getMember
 * and written by the subclass's setMember.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.cnn.R;
import com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel;
import com.pet.cnn.widget.FolderMessageTextView;
import com.pet.cnn.widget.NikeNameTextView;
import com.pet.refrsh.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that a subclass supplies setMember and the binding pass itself.
 */
public abstract class FragmentMineIncludeLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final FolderMessageTextView folderTextView;

  @NonNull
  public final LottieAnimationView homeRefresh;

  /**
   * A nested binding for an included layout, not a view; the included views are reached through
   * its own fields.
   */
  @NonNull
  public final IncludeEmptyMyselfBinding includeEmptyNew;

  /**
   * A second nested binding for another included layout, held the same way.
   */
  @NonNull
  public final NoDataHomePageLayoutBinding includeMine;

  /**
   * The four order entries (pay, send, receive, service) each have a container, an icon, a label
   * and a badge text field, declared in the groups below.
   */
  @NonNull
  public final ImageView ivOrderToPay;

  @NonNull
  public final ImageView ivOrderToReceive;

  @NonNull
  public final ImageView ivOrderToSend;

  @NonNull
  public final ImageView ivOrderToService;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final LinearLayout llAddPet;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llOrderTitle;

  @NonNull
  public final AppBarLayout myAppbar;

  /**
   * Despite its name, this is a LinearLayout in this layout.
   */
  @NonNull
  public final LinearLayout myAreaRelative;

  @NonNull
  public final CoordinatorLayout myCoordinator;

  @NonNull
  public final TextView myEditUser;

  @NonNull
  public final RelativeLayout myHeadOut;

  /**
   * Custom text view that receives member.nickName during the binding pass.
   */
  @NonNull
  public final NikeNameTextView myNikeName;

  @NonNull
  public final RelativeLayout myNikeNameOut;

  @NonNull
  public final CircleImageView myUserHead;

  @NonNull
  public final View myUserLineView;

  @NonNull
  public final ImageView myUserMedal;

  /**
   * Passed in from slot 0 of the mapped bindings array.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlFolderLayout;

  @NonNull
  public final RelativeLayout rlOrderToPay;

  @NonNull
  public final RelativeLayout rlOrderToReceive;

  @NonNull
  public final RelativeLayout rlOrderToSend;

  @NonNull
  public final RelativeLayout rlOrderToService;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final TextView textCloseBtn;

  @NonNull
  public final RelativeLayout textNestedScroll;

  @NonNull
  public final TextView textOpen;

  @NonNull
  public final TextView tvBadgeToPay;

  @NonNull
  public final TextView tvBadgeToReceive;

  @NonNull
  public final TextView tvBadgeToSend;

  @NonNull
  public final TextView tvBadgeToService;

  @NonNull
  public final TextView tvOrderToPay;

  @NonNull
  public final TextView tvOrderToReceive;

  @NonNull
  public final TextView tvOrderToSend;

  @NonNull
  public final TextView tvOrderToService;

  @NonNull
  public final TextView tvUserArea;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserStar;

  @NonNull
  public final View viewDividerUserArea;

  @NonNull
  public final View viewDividerUserSex;

  /**
   * Null until setMember is called; only the subclass writes it.
   */
  @Bindable
  protected OtherMemberInfoModel.ResultBean mMember;

  /**
   * Parameters arrive in alphabetical field order, and the subclass's casts must follow that order
   * slot by slot. _localFieldCount tells ViewDataBinding how many observed-field slots to reserve.
   */
  protected FragmentMineIncludeLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FolderMessageTextView folderTextView, LottieAnimationView homeRefresh,
      IncludeEmptyMyselfBinding includeEmptyNew, NoDataHomePageLayoutBinding includeMine,
      ImageView ivOrderToPay, ImageView ivOrderToReceive, ImageView ivOrderToSend,
      ImageView ivOrderToService, ImageView ivUserSex, LinearLayout llAddPet, LinearLayout llMyOrder,
      LinearLayout llOrderTitle, AppBarLayout myAppbar, LinearLayout myAreaRelative,
      CoordinatorLayout myCoordinator, TextView myEditUser, RelativeLayout myHeadOut,
      NikeNameTextView myNikeName, RelativeLayout myNikeNameOut, CircleImageView myUserHead,
      View myUserLineView, ImageView myUserMedal, SmartRefreshLayout refreshLayout,
      LinearLayout rlFolderLayout, RelativeLayout rlOrderToPay, RelativeLayout rlOrderToReceive,
      RelativeLayout rlOrderToSend, RelativeLayout rlOrderToService, RecyclerView rvPerson,
      TextView textCloseBtn, RelativeLayout textNestedScroll, TextView textOpen,
      TextView tvBadgeToPay, TextView tvBadgeToReceive, TextView tvBadgeToSend,
      TextView tvBadgeToService, TextView tvOrderToPay, TextView tvOrderToReceive,
      TextView tvOrderToSend, TextView tvOrderToService, TextView tvUserArea, TextView tvUserId,
      TextView tvUserStar, View viewDividerUserArea, View viewDividerUserSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderTextView = folderTextView;
    this.homeRefresh = homeRefresh;
    this.includeEmptyNew = includeEmptyNew;
    this.includeMine = includeMine;
    this.ivOrderToPay = ivOrderToPay;
    this.ivOrderToReceive = ivOrderToReceive;
    this.ivOrderToSend = ivOrderToSend;
    this.ivOrderToService = ivOrderToService;
    this.ivUserSex = ivUserSex;
    this.llAddPet = llAddPet;
    this.llMyOrder = llMyOrder;
    this.llOrderTitle = llOrderTitle;
    this.myAppbar = myAppbar;
    this.myAreaRelative = myAreaRelative;
    this.myCoordinator = myCoordinator;
    this.myEditUser = myEditUser;
    this.myHeadOut = myHeadOut;
    this.myNikeName = myNikeName;
    this.myNikeNameOut = myNikeNameOut;
    this.myUserHead = myUserHead;
    this.myUserLineView = myUserLineView;
    this.myUserMedal = myUserMedal;
    this.refreshLayout = refreshLayout;
    this.rlFolderLayout = rlFolderLayout;
    this.rlOrderToPay = rlOrderToPay;
    this.rlOrderToReceive = rlOrderToReceive;
    this.rlOrderToSend = rlOrderToSend;
    this.rlOrderToService = rlOrderToService;
    this.rvPerson = rvPerson;
    this.textCloseBtn = textCloseBtn;
    this.textNestedScroll = textNestedScroll;
    this.textOpen = textOpen;
    this.tvBadgeToPay = tvBadgeToPay;
    this.tvBadgeToReceive = tvBadgeToReceive;
    this.tvBadgeToSend = tvBadgeToSend;
    this.tvBadgeToService = tvBadgeToService;
    this.tvOrderToPay = tvOrderToPay;
    this.tvOrderToReceive = tvOrderToReceive;
    this.tvOrderToSend = tvOrderToSend;
    this.tvOrderToService = tvOrderToService;
    this.tvUserArea = tvUserArea;
    this.tvUserId = tvUserId;
    this.tvUserStar = tvUserStar;
    this.viewDividerUserArea = viewDividerUserArea;
    this.viewDividerUserSex = viewDividerUserSex;
  }

  /**
   * The subclass stores the model, sets its dirty bit under the lock and requests a rebind.
   */
  public abstract void setMember(@Nullable OtherMemberInfoModel.ResultBean Member);

  /**
   * Returns the stored reference; null when no model has been set.
   */
  @Nullable
  public OtherMemberInfoModel.ResultBean getMember() {
    return mMember;
  }

  @NonNull
  public static FragmentMineIncludeLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineIncludeLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the new view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineIncludeLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it.
    return ViewDataBinding.<FragmentMineIncludeLayoutNewBinding>inflateInternal(inflater, R.layout.fragment_mine_include_layout_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineIncludeLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMineIncludeLayoutNewBinding>inflateInternal(inflater, R.layout.fragment_mine_include_layout_new, null, false, component);
  }

  @NonNull
  public static FragmentMineIncludeLayoutNewBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout, inflated through data binding.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineIncludeLayoutNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (FragmentMineIncludeLayoutNewBinding)bind(component, view, R.layout.fragment_mine_include_layout_new);
  }
}
