/*
 * Gives typed access to the publish_remind_layout views, including its RelativeLayout root, so
 * callers can update a SeekBar, a state text and three images without looking views up. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass R.layout.publish_remind_layout to ViewDataBinding. The library
 * then creates the concrete subclass, whose constructor fills these final fields before the
 * binding is returned.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Binding for R.layout.publish_remind_layout. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class PublishRemindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView publishErrorExit;

  @NonNull
  public final ImageView publishErrorRefresh;

  @NonNull
  public final ImageView publishPhoto;

  /**
   * This is the layout's root view: the subclass fills it from bindings[0], the root passed to
   * mapBindings.
   */
  @NonNull
  public final RelativeLayout publishRemind;

  @NonNull
  public final SeekBar publishSeekBar;

  @NonNull
  public final TextView publishState;

  /**
   * The subclass passes the views in this parameter order, which differs from the layout order it
   * uses to find them.
   */
  protected PublishRemindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView publishErrorExit, ImageView publishErrorRefresh, ImageView publishPhoto, RelativeLayout publishRemind, SeekBar publishSeekBar, TextView publishState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishErrorExit = publishErrorExit;
    this.publishErrorRefresh = publishErrorRefresh;
    this.publishPhoto = publishPhoto;
    this.publishRemind = publishRemind;
    this.publishSeekBar = publishSeekBar;
    this.publishState = publishState;
  }

  @NonNull
  public static PublishRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublishRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false lets root supply only layout
    // parameters.
    return ViewDataBinding.<PublishRemindLayoutBinding>inflateInternal(inflater, R.layout.publish_remind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PublishRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublishRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<PublishRemindLayoutBinding>inflateInternal(inflater, R.layout.publish_remind_layout, null, false, component);
  }

  public static PublishRemindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishRemindLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PublishRemindLayoutBinding)bind(component, view, R.layout.publish_remind_layout);
  }
}
