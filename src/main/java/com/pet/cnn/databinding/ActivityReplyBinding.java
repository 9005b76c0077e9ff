/*
 * Declares the view holder for activity_reply: twelve final fields plus static factories. One of
 * the fields, includeNoData, is the NoDataLayoutBinding of an included layout rather than a plain
 * view. The inflate overloads all reach inflateInternal with R.layout.activity_reply, and the bind
 * overloads wrap an existing view; those without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass constructor supplies every field and passes
 * pending-state and lifecycle calls on to the nested binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.cnn.widget.TextEditTextView;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityReplyBinding extends ViewDataBinding {
  /**
   * Binding of the included no-data layout; its views are reached through this object, not through
   * fields here.
   */
  @NonNull
  public final NoDataLayoutBinding includeNoData;

  @NonNull
  public final LottieAnimationView meRefresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView replyAllRecycler;

  @NonNull
  public final ImageView replyClose;

  @NonNull
  public final RelativeLayout replyOut;

  @NonNull
  public final TextView replyTitle;

  @NonNull
  public final RelativeLayout replyTitleRelative;

  @NonNull
  public final TextView sendReply;

  @NonNull
  public final TextEditTextView sendReplyEdit;

  @NonNull
  public final LinearLayout sendReplyLinear;

  @NonNull
  public final LinearLayout sendReplyOut;

  /**
   * Arguments are assigned to fields by position. replyOut and replyTitleRelative are both
   * RelativeLayouts, and sendReplyLinear and sendReplyOut are both LinearLayouts, so a swapped
   * order in a subclass still compiles but puts views in the wrong fields.
   */
  protected ActivityReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataLayoutBinding includeNoData, LottieAnimationView meRefresh,
      SmartRefreshLayout refreshLayout, RecyclerView replyAllRecycler, ImageView replyClose,
      RelativeLayout replyOut, TextView replyTitle, RelativeLayout replyTitleRelative,
      TextView sendReply, TextEditTextView sendReplyEdit, LinearLayout sendReplyLinear,
      LinearLayout sendReplyOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.meRefresh = meRefresh;
    this.refreshLayout = refreshLayout;
    this.replyAllRecycler = replyAllRecycler;
    this.replyClose = replyClose;
    this.replyOut = replyOut;
    this.replyTitle = replyTitle;
    this.replyTitleRelative = replyTitleRelative;
    this.sendReply = sendReply;
    this.sendReplyEdit = sendReplyEdit;
    this.sendReplyLinear = sendReplyLinear;
    this.sendReplyOut = sendReplyOut;
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached until the caller adds it to a view
    // tree.
    return ViewDataBinding.<ActivityReplyBinding>inflateInternal(inflater, R.layout.activity_reply, null, false, component);
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent; false uses parent only for layout parameters.
    return ViewDataBinding.<ActivityReplyBinding>inflateInternal(inflater, R.layout.activity_reply, parent, attachToParent, component);
  }

  public static ActivityReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_reply layout for the cast to hold.
    return (ActivityReplyBinding)bind(component, view, R.layout.activity_reply);
  }
}
