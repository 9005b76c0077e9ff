/*
 * Declares the discussion detail screen's binding type, with one public final field per view with
 * an id in activity_discuss_detail. Two included no-data layouts are held as binding objects of
 * their own. The fields include coordinator, app bar and collapsing toolbar layouts, a WebView, a
 * RecyclerView, a SmartRefreshLayout with a Lottie animation view, several EmailCenterTextView
 * widgets and a TextEditTextView. The inflate and bind methods resolve the default
 * DataBindingComponent when none is passed. They delegate to ViewDataBinding, which creates the
 * concrete binding for R.layout.activity_discuss_detail. All fields are set once in the protected
 * constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pet.cnn.R;
import com.pet.cnn.widget.EmailCenterTextView;
import com.pet.cnn.widget.TextEditTextView;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityDiscussDetailBinding extends ViewDataBinding {
  @NonNull
  public final EmailCenterTextView discussCollect;

  @NonNull
  public final EmailCenterTextView discussComment;

  @NonNull
  public final RelativeLayout discussCommentRelative;

  @NonNull
  public final AppBarLayout discussDetailAppbar;

  @NonNull
  public final TextView discussDetailComment;

  @NonNull
  public final RelativeLayout discussDetailCommentRelative;

  @NonNull
  public final TextView discussDetailContent;

  @NonNull
  public final CoordinatorLayout discussDetailCoordinator;

  @NonNull
  public final RelativeLayout discussDetailOut;

  @NonNull
  public final RecyclerView discussDetailRecycler;

  @NonNull
  public final TextView discussDetailTime;

  @NonNull
  public final CollapsingToolbarLayout discussDetailUserCollapsing;

  @NonNull
  public final EmailCenterTextView discussDetailUserFollow;

  @NonNull
  public final ImageView discussDetailUserIcon;

  @NonNull
  public final TextView discussDetailUserName;

  @NonNull
  public final RelativeLayout discussDetailUserRelative;

  @NonNull
  public final WebView discussDetailWeb;

  @NonNull
  public final EmailCenterTextView discussLike;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View discussNotLoginView;

  @NonNull
  public final LinearLayout discussToolOut;

  /**
   * A binding, not a view: the included layout's own views are reached through this object, typed
   * NoDataDiscussLayoutBinding.
   */
  @NonNull
  public final NoDataDiscussLayoutBinding includeCommentNoData;

  /**
   * Also a binding object, but of type NoDataLayoutBinding, so its fields differ from those of
   * includeCommentNoData.
   */
  @NonNull
  public final NoDataLayoutBinding includeNoData;

  @NonNull
  public final LottieAnimationView meRefresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextEditTextView sendCommentEdit;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeftDiscussIcon;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleLeftName;

  @NonNull
  public final ImageView titleRightImage;

  /**
   * Assigns every field from the argument of the same name, in the order the fields are declared.
   * A subclass supplies each argument cast from the array slot mapBindings filled, so a slot
   * holding the wrong view type fails at that cast before any field is set.
   */
  protected ActivityDiscussDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmailCenterTextView discussCollect, EmailCenterTextView discussComment,
      RelativeLayout discussCommentRelative, AppBarLayout discussDetailAppbar,
      TextView discussDetailComment, RelativeLayout discussDetailCommentRelative,
      TextView discussDetailContent, CoordinatorLayout discussDetailCoordinator,
      RelativeLayout discussDetailOut, RecyclerView discussDetailRecycler,
      TextView discussDetailTime, CollapsingToolbarLayout discussDetailUserCollapsing,
      EmailCenterTextView discussDetailUserFollow, ImageView discussDetailUserIcon,
      TextView discussDetailUserName, RelativeLayout discussDetailUserRelative,
      WebView discussDetailWeb, EmailCenterTextView discussLike, View discussNotLoginView,
      LinearLayout discussToolOut, NoDataDiscussLayoutBinding includeCommentNoData,
      NoDataLayoutBinding includeNoData, LottieAnimationView meRefresh,
      SmartRefreshLayout refreshLayout, TextEditTextView sendCommentEdit, RelativeLayout title,
      ImageView titleLeftDiscussIcon, ImageView titleLeftImage, TextView titleLeftName,
      ImageView titleRightImage) {
    // _localFieldCount sizes the parent's table of observed fields. A subclass passes the number
    // of fields it watches, such as its included bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.discussCollect = discussCollect;
    this.discussComment = discussComment;
    this.discussCommentRelative = discussCommentRelative;
    this.discussDetailAppbar = discussDetailAppbar;
    this.discussDetailComment = discussDetailComment;
    this.discussDetailCommentRelative = discussDetailCommentRelative;
    this.discussDetailContent = discussDetailContent;
    this.discussDetailCoordinator = discussDetailCoordinator;
    this.discussDetailOut = discussDetailOut;
    this.discussDetailRecycler = discussDetailRecycler;
    this.discussDetailTime = discussDetailTime;
    this.discussDetailUserCollapsing = discussDetailUserCollapsing;
    this.discussDetailUserFollow = discussDetailUserFollow;
    this.discussDetailUserIcon = discussDetailUserIcon;
    this.discussDetailUserName = discussDetailUserName;
    this.discussDetailUserRelative = discussDetailUserRelative;
    this.discussDetailWeb = discussDetailWeb;
    this.discussLike = discussLike;
    this.discussNotLoginView = discussNotLoginView;
    this.discussToolOut = discussToolOut;
    // The included bindings are stored like views. A subclass still has to call
    // setContainedBinding on them for their changes to reach this binding.
    this.includeCommentNoData = includeCommentNoData;
    this.includeNoData = includeNoData;
    this.meRefresh = meRefresh;
    this.refreshLayout = refreshLayout;
    this.sendCommentEdit = sendCommentEdit;
    this.title = title;
    this.titleLeftDiscussIcon = titleLeftDiscussIcon;
    this.titleLeftImage = titleLeftImage;
    this.titleLeftName = titleLeftName;
    this.titleRightImage = titleRightImage;
  }

  /**
   * Inflates activity_discuss_detail under root with the default component. The view is attached
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding made for it, typed as this
    // class.
    return ViewDataBinding.<ActivityDiscussDetailBinding>inflateInternal(inflater, R.layout.activity_discuss_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must place the returned root view in
   * a hierarchy.
   */
  @NonNull
  public static ActivityDiscussDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, layout params on the XML root are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityDiscussDetailBinding>inflateInternal(inflater, R.layout.activity_discuss_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The view is expected to be
   * the root of an activity_discuss_detail layout.
   */
  public static ActivityDiscussDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDiscussDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding registered for activity_discuss_detail, and the result is
    // cast to this type.
    return (ActivityDiscussDetailBinding)bind(component, view, R.layout.activity_discuss_detail);
  }
}
