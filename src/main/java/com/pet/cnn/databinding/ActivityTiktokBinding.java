/*
 * Gives typed access to the eight id views of activity_tiktok, which has no includes: a
 * TikTokRecyclerView inside a SmartRefreshLayout, a Lottie like animation, and two hint overlays,
 * each a RelativeLayout with its own content. A subclass passes the located views to the protected
 * constructor, which stores them in final fields. The shorter static inflate and bind forms fill
 * in DataBindingUtil's default component and hand off to the forms that take one, which call
 * ViewDataBinding with this layout's id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.cnn.widget.TikTokRecyclerView;
import com.pet.refrsh.SmartRefreshLayout;

public abstract class ActivityTiktokBinding extends ViewDataBinding {
  @NonNull
  public final TikTokRecyclerView rv;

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

  /**
   * Parameters are in alphabetical order of field name, not layout order; the implementation class
   * casts bindings[2] to rv and bindings[1] to smartRefresh. The count passed for _localFieldCount
   * is 0, since nothing is observed.
   */
  protected ActivityTiktokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TikTokRecyclerView rv, SmartRefreshLayout smartRefresh, ImageView videoHintTikTokIcon,
      TextView videoHintTikTokText, LottieAnimationView videoLikeAnim,
      LottieAnimationView videoLikeHint, RelativeLayout videoLikeHintOut,
      RelativeLayout videoTikTokHintOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.videoHintTikTokIcon = videoHintTikTokIcon;
    this.videoHintTikTokText = videoHintTikTokText;
    this.videoLikeAnim = videoLikeAnim;
    this.videoLikeHint = videoLikeHint;
    this.videoLikeHintOut = videoLikeHintOut;
    this.videoTikTokHintOut = videoTikTokHintOut;
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view joins root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.pet.cnn.R.layout.activity_tiktok, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its mapped binding, which the cast
    // expects to be this type.
    return ViewDataBinding.<ActivityTiktokBinding>inflateInternal(inflater, R.layout.activity_tiktok, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.pet.cnn.R.layout.activity_tiktok, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds getRoot() to the screen.
    return ViewDataBinding.<ActivityTiktokBinding>inflateInternal(inflater, R.layout.activity_tiktok, null, false, component);
  }

  public static ActivityTiktokBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTiktokBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for an existing view, using this layout id to pick the implementation; the
    // view must come from activity_tiktok.
    return (ActivityTiktokBinding)bind(component, view, R.layout.activity_tiktok);
  }
}
