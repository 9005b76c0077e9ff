/*
 * Declares the view handles of the activity_note_detail layout as public final fields, plus the
 * static entry points that produce a binding for it. Callers get an instance in one of two ways:
 * inflate builds the layout, and bind wraps a view that is already inflated. Both paths end in
 * ViewDataBinding, which creates the layout-specific subclass. That subclass fills these fields
 * once, through the protected constructor. Two fields hold nested bindings for included layouts
 * rather than views; the rest are widgets that callers read directly.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.cnn.widget.EmailCenterTextView;
import com.pet.refrsh.SmartRefreshLayout;

/**
 * Abstract so the layout-specific subclass supplies the dirty tracking and executeBindings. The
 * fields here are final and are set only in the constructor.
 */
public abstract class ActivityNoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView homeRefresh;

  /**
   * A nested binding object, not a view. Its widgets are reached through its own fields, and the
   * subclass registers it as a contained binding so that it rebinds together with this one.
   */
  @NonNull
  public final NoDataDetailCommentLayoutBinding includeCommentNoData;

  /**
   * Also a nested binding, for a different included layout than includeCommentNoData. Each of the
   * two has its own observed-field id in the subclass.
   */
  @NonNull
  public final NoDataLayoutBinding includeNoData;

  @NonNull
  public final ImageView ivPrivateFlag;

  @NonNull
  public final LinearLayout llArticleMsg;

  /**
   * EmailCenterTextView comes from com.pet.cnn.widget. Callers need that type, not plain TextView,
   * to reach its own methods.
   */
  @NonNull
  public final EmailCenterTextView noteCollect;

  @NonNull
  public final EmailCenterTextView noteComment;

  @NonNull
  public final RelativeLayout noteCommentRelative;

  @NonNull
  public final TextView noteDetailCommentCount;

  @NonNull
  public final TextView noteDetailCommentCountHint;

  @NonNull
  public final RelativeLayout noteDetailCommentRelative;

  @NonNull
  public final RelativeLayout noteDetailCommentTitle;

  @NonNull
  public final TextView noteDetailContent;

  @NonNull
  public final TextView noteDetailImageNum;

  @NonNull
  public final ViewPager2 noteDetailImagePage;

  @NonNull
  public final RelativeLayout noteDetailImageRelative;

  @NonNull
  public final RecyclerView noteDetailIndicatorRecycler;

  @NonNull
  public final HorizontalScrollView noteDetailIndicatorScroll;

  @NonNull
  public final RelativeLayout noteDetailOut;

  @NonNull
  public final RecyclerView noteDetailRecommendRecycler;

  @NonNull
  public final TextView noteDetailRecommendationTitle;

  @NonNull
  public final RecyclerView noteDetailRecycler;

  @NonNull
  public final RecyclerView noteDetailShopRecycler;

  @NonNull
  public final HorizontalScrollView noteDetailTag;

  @NonNull
  public final LinearLayout noteDetailText;

  @NonNull
  public final TextView noteDetailTime;

  @NonNull
  public final TextView noteDetailTitle;

  @NonNull
  public final EmailCenterTextView noteDetailTopic;

  @NonNull
  public final EmailCenterTextView noteDetailUserFollow;

  @NonNull
  public final EmailCenterTextView noteLike;

  @NonNull
  public final LottieAnimationView noteLikeHint;

  @NonNull
  public final RelativeLayout noteLikeHintOut;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View noteNotLoginView;

  @NonNull
  public final LinearLayout noteToolOut;

  /**
   * SmartRefreshLayout comes from com.pet.refrsh, not from AndroidX.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendCommentEdit;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final ImageView titleNoteUserIcon;

  @NonNull
  public final TextView titleNoteUserName;

  @NonNull
  public final ImageView titleRightImage;

  @NonNull
  public final LottieAnimationView videoLikeAnim;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must pass its
   * casts in that same order. Swapping two arguments of the same type, such as two TextViews,
   * would still compile but would wire the wrong widget.
   */
  protected ActivityNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView homeRefresh, NoDataDetailCommentLayoutBinding includeCommentNoData,
      NoDataLayoutBinding includeNoData, ImageView ivPrivateFlag, LinearLayout llArticleMsg,
      EmailCenterTextView noteCollect, EmailCenterTextView noteComment,
      RelativeLayout noteCommentRelative, TextView noteDetailCommentCount,
      TextView noteDetailCommentCountHint, RelativeLayout noteDetailCommentRelative,
      RelativeLayout noteDetailCommentTitle, TextView noteDetailContent, TextView noteDetailImageNum,
      ViewPager2 noteDetailImagePage, RelativeLayout noteDetailImageRelative,
      RecyclerView noteDetailIndicatorRecycler,
      HorizontalScrollView noteDetailIndicatorScroll, RelativeLayout noteDetailOut,
      RecyclerView noteDetailRecommendRecycler, TextView noteDetailRecommendationTitle,
      RecyclerView noteDetailRecycler, RecyclerView noteDetailShopRecycler,
      HorizontalScrollView noteDetailTag, LinearLayout noteDetailText, TextView noteDetailTime,
      TextView noteDetailTitle, EmailCenterTextView noteDetailTopic,
      EmailCenterTextView noteDetailUserFollow, EmailCenterTextView noteLike,
      LottieAnimationView noteLikeHint, RelativeLayout noteLikeHintOut, View noteNotLoginView,
      LinearLayout noteToolOut, SmartRefreshLayout refreshLayout, TextView sendCommentEdit,
      RelativeLayout title, ImageView titleLeftImage, ImageView titleNoteUserIcon,
      TextView titleNoteUserName, ImageView titleRightImage, LottieAnimationView videoLikeAnim) {
    // _localFieldCount sizes the base class table of observed fields. The subclass passes 2, one
    // per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.includeCommentNoData = includeCommentNoData;
    this.includeNoData = includeNoData;
    this.ivPrivateFlag = ivPrivateFlag;
    this.llArticleMsg = llArticleMsg;
    this.noteCollect = noteCollect;
    this.noteComment = noteComment;
    this.noteCommentRelative = noteCommentRelative;
    this.noteDetailCommentCount = noteDetailCommentCount;
    this.noteDetailCommentCountHint = noteDetailCommentCountHint;
    this.noteDetailCommentRelative = noteDetailCommentRelative;
    this.noteDetailCommentTitle = noteDetailCommentTitle;
    this.noteDetailContent = noteDetailContent;
    this.noteDetailImageNum = noteDetailImageNum;
    this.noteDetailImagePage = noteDetailImagePage;
    this.noteDetailImageRelative = noteDetailImageRelative;
    this.noteDetailIndicatorRecycler = noteDetailIndicatorRecycler;
    this.noteDetailIndicatorScroll = noteDetailIndicatorScroll;
    this.noteDetailOut = noteDetailOut;
    this.noteDetailRecommendRecycler = noteDetailRecommendRecycler;
    this.noteDetailRecommendationTitle = noteDetailRecommendationTitle;
    this.noteDetailRecycler = noteDetailRecycler;
    this.noteDetailShopRecycler = noteDetailShopRecycler;
    this.noteDetailTag = noteDetailTag;
    this.noteDetailText = noteDetailText;
    this.noteDetailTime = noteDetailTime;
    this.noteDetailTitle = noteDetailTitle;
    this.noteDetailTopic = noteDetailTopic;
    this.noteDetailUserFollow = noteDetailUserFollow;
    this.noteLike = noteLike;
    this.noteLikeHint = noteLikeHint;
    this.noteLikeHintOut = noteLikeHintOut;
    this.noteNotLoginView = noteNotLoginView;
    this.noteToolOut = noteToolOut;
    this.refreshLayout = refreshLayout;
    this.sendCommentEdit = sendCommentEdit;
    this.title = title;
    this.titleLeftImage = titleLeftImage;
    this.titleNoteUserIcon = titleNoteUserIcon;
    this.titleNoteUserName = titleNoteUserName;
    this.titleRightImage = titleRightImage;
    this.videoLikeAnim = videoLikeAnim;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the new view is added to
   * root; with false, root only supplies layout params.
   */
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. inflateInternal inflates
   * R.layout.activity_note_detail and returns the binding created for it, typed through the
   * generic argument.
   */
  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: root is null and attachToRoot is false. As a result, the layout's
   * root params are not resolved against any parent.
   */
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteDetailBinding>inflateInternal(inflater, R.layout.activity_note_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated instead of inflating a new one, using the default component.
   */
  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ActivityNoteDetailBinding, so the view must come from
    // activity_note_detail.
    return (ActivityNoteDetailBinding)bind(component, view, R.layout.activity_note_detail);
  }
}
