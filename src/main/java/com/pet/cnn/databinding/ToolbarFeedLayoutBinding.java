/*
 * Exposes the toolbar_feed_layout views as typed final fields: a RelativeLayout container holding
 * left and right icons and several text views for the title row. Static inflate overloads create
 * the tree from the layout resource, and bind attaches to one that was already inflated. Overloads
 * without a component obtain the default from DataBindingUtil and forward. The protected
 * constructor stores views that a subclass has already found and cast. The title field is the root
 * of the inflated tree rather than a child of it.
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

import com.pet.cnn.R;

public abstract class ToolbarFeedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleLeftName;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleNameEnd;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final ImageView titleRightImage;

  /**
   * Arguments must follow the declared order: container, left image, left name, title, title end,
   * right text, right image. Swapping two TextViews would still compile but would bind the wrong
   * views.
   */
  protected ToolbarFeedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout title, ImageView titleLeftImage, TextView titleLeftName, TextView titleName,
      TextView titleNameEnd, TextView titleRight, ImageView titleRightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleLeftImage = titleLeftImage;
    this.titleLeftName = titleLeftName;
    this.titleName = titleName;
    this.titleNameEnd = titleNameEnd;
    this.titleRight = titleRight;
    this.titleRightImage = titleRightImage;
  }

  @NonNull
  public static ToolbarFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the toolbar is added to root immediately. When it is false, root
    // only provides layout parameters, so the caller adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path names toolbar_feed_layout, so the returned binding always wraps that
    // single layout.
    return ViewDataBinding.<ToolbarFeedLayoutBinding>inflateInternal(inflater, R.layout.toolbar_feed_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent container, parameters on the layout's root element are not applied to the
    // returned view.
    return ViewDataBinding.<ToolbarFeedLayoutBinding>inflateInternal(inflater, R.layout.toolbar_feed_layout, null, false, component);
  }

  public static ToolbarFeedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarFeedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to create. The cast is valid only for a view inflated
    // from toolbar_feed_layout.
    return (ToolbarFeedLayoutBinding)bind(component, view, R.layout.toolbar_feed_layout);
  }
}
