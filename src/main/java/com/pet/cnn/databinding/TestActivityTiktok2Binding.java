/*
 * Exposes the views of the test_activity_tiktok2 layout as eight typed final fields: a refresh
 * container, a ViewPager2, two Lottie animation views, and the relative layouts, icon and text
 * that hold the hints. Static inflate overloads build a new tree from the layout, and bind wraps a
 * tree that already exists. Overloads without a component parameter look up DataBindingUtil's
 * default component and delegate. The protected constructor only stores views that a subclass has
 * already located.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class TestActivityTiktok2Binding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ImageView videoHintTikTokIcon;

  @NonNull
  public final TextView videoHintTikTokText;

  @NonNull
  public final LottieAnimationView videoLikeAnim;

  @NonNull
  public final LottieAnimationView videoLikeHint;

  @NonNull
  public final RelativeLayout videoLikeHintOut;

  @NonNull
  public final RelativeLayout videoTikTokHintOut;

  @NonNull
  public final ViewPager2 vvp;

  /**
   * The parameters arrive in alphabetical field order, not layout order. A subclass must pass each
   * view in the matching position, or the field will hold the wrong widget.
   */
  protected TestActivityTiktok2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefresh, ImageView videoHintTikTokIcon, TextView videoHintTikTokText,
      LottieAnimationView videoLikeAnim, LottieAnimationView videoLikeHint,
      RelativeLayout videoLikeHintOut, RelativeLayout videoTikTokHintOut, ViewPager2 vvp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.videoHintTikTokIcon = videoHintTikTokIcon;
    this.videoHintTikTokText = videoHintTikTokText;
    this.videoLikeAnim = videoLikeAnim;
    this.videoLikeHint = videoLikeHint;
    this.videoLikeHintOut = videoLikeHintOut;
    this.videoTikTokHintOut = videoTikTokHintOut;
    this.vvp = vvp;
  }

  @NonNull
  public static TestActivityTiktok2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be a real parent, because the inflated tree is added to
    // it. If it is false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestActivityTiktok2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the parent-less variant, and both name the same layout
    // resource, so every instance wraps the same view structure.
    return ViewDataBinding.<TestActivityTiktok2Binding>inflateInternal(inflater, R.layout.test_activity_tiktok2, root, attachToRoot, component);
  }

  @NonNull
  public static TestActivityTiktok2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestActivityTiktok2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent with attachToRoot false means the layout's root parameters are
    // not applied, and the caller must attach the view itself.
    return ViewDataBinding.<TestActivityTiktok2Binding>inflateInternal(inflater, R.layout.test_activity_tiktok2, null, false, component);
  }

  public static TestActivityTiktok2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestActivityTiktok2Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on the layout id, and the cast succeeds only if the view came from
    // test_activity_tiktok2.
    return (TestActivityTiktok2Binding)bind(component, view, R.layout.test_activity_tiktok2);
  }
}
