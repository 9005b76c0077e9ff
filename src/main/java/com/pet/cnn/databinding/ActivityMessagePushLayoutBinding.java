/*
 * Exposes the views of activity_message_push_layout as typed final fields and offers static
 * inflate and bind factories through the Android data binding library. The toolbar section is held
 * as its own binding object, ToolbarFeedLayoutBinding, rather than as a View. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.activity_message_push_layout, and
 * both bind overloads reach ViewDataBinding.bind with the same id. The library then returns the
 * concrete subclass, whose constructor sets all fields once.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;
import com.pet.cnn.widget.SwitchButton;

/**
 * Abstract; instances come from inflate or bind, and ActivityMessagePushLayoutBindingImpl fills in
 * the views.
 */
public abstract class ActivityMessagePushLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout, not a View; its own fields reach the
   * toolbar's views, and the subclass keeps its rebinds and lifecycle owner in step with this
   * binding.
   */
  @NonNull
  public final ToolbarFeedLayoutBinding includeToolbar;

  @NonNull
  public final SwitchButton messagePush;

  @NonNull
  public final SwitchButton messagePushComment;

  @NonNull
  public final RelativeLayout messagePushCommentRelative;

  /**
   * Declared as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View messagePushCommentView;

  @NonNull
  public final SwitchButton messagePushFans;

  @NonNull
  public final RelativeLayout messagePushFansRelative;

  @NonNull
  public final View messagePushFansView;

  @NonNull
  public final SwitchButton messagePushLike;

  @NonNull
  public final RelativeLayout messagePushLikeRelative;

  @NonNull
  public final View messagePushLikeView;

  @NonNull
  public final RelativeLayout messagePushPermitRelative;

  @NonNull
  public final View messagePushView;

  /**
   * Arguments follow the alphabetical field order, so the subclass must map each bindings slot to
   * the matching position.
   */
  protected ActivityMessagePushLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarFeedLayoutBinding includeToolbar, SwitchButton messagePush,
      SwitchButton messagePushComment, RelativeLayout messagePushCommentRelative,
      View messagePushCommentView, SwitchButton messagePushFans,
      RelativeLayout messagePushFansRelative, View messagePushFansView, SwitchButton messagePushLike,
      RelativeLayout messagePushLikeRelative, View messagePushLikeView,
      RelativeLayout messagePushPermitRelative, View messagePushView) {
    // The subclass passes 1 here, reserving one observed slot for includeToolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.messagePush = messagePush;
    this.messagePushComment = messagePushComment;
    this.messagePushCommentRelative = messagePushCommentRelative;
    this.messagePushCommentView = messagePushCommentView;
    this.messagePushFans = messagePushFans;
    this.messagePushFansRelative = messagePushFansRelative;
    this.messagePushFansView = messagePushFansView;
    this.messagePushLike = messagePushLike;
    this.messagePushLikeRelative = messagePushLikeRelative;
    this.messagePushLikeView = messagePushLikeView;
    this.messagePushPermitRelative = messagePushPermitRelative;
    this.messagePushView = messagePushView;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params and the
   * caller adds getRoot() to a parent.
   */
  @NonNull
  public static ActivityMessagePushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here; inflateInternal inflates the layout and returns its binding
   * with component, which may be null, as the binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityMessagePushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessagePushLayoutBinding>inflateInternal(inflater, R.layout.activity_message_push_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are ignored and the view
   * is returned unattached.
   */
  @NonNull
  public static ActivityMessagePushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessagePushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, giving the same unattached result as the overload above.
    return ViewDataBinding.<ActivityMessagePushLayoutBinding>inflateInternal(inflater, R.layout.activity_message_push_layout, null, false, component);
  }

  /**
   * Binds an already-inflated tree of this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityMessagePushLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessagePushLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view's tree came from R.layout.activity_message_push_layout.
    return (ActivityMessagePushLayoutBinding)bind(component, view, R.layout.activity_message_push_layout);
  }
}
