/*
 * Exposes the views of the splash_layout resource as typed final fields and offers static ways to
 * obtain a binding for them. The inflate overloads build a fresh view tree from that layout, while
 * bind wraps a tree that already exists. The shorter overloads fetch the default component from
 * DataBindingUtil and pass it to the overloads that take a component explicitly. A subclass
 * constructor receives the views already looked up and only stores them, so every field is set
 * once and never reassigned.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;
import com.pet.cnn.widget.AlbumsVideoView;

public abstract class SplashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout splashOut;

  @NonNull
  public final ImageView titleRight;

  @NonNull
  public final AlbumsVideoView video;

  @NonNull
  public final ImageView voice;

  /**
   * Stores each view exactly as passed. The component, root view and count of observed fields go
   * to ViewDataBinding, which keeps the rebind machinery that the concrete subclass drives.
   */
  protected SplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout splashOut, ImageView titleRight, AlbumsVideoView video, ImageView voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashOut = splashOut;
    this.titleRight = titleRight;
    this.video = video;
    this.voice = voice;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters for the inflated root.
    // With true, the new tree is also added to the parent, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashLayoutBinding>inflateInternal(inflater, R.layout.splash_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters declared on the layout's root element have nothing
    // to resolve against, and the tree is returned unattached.
    return ViewDataBinding.<SplashLayoutBinding>inflateInternal(inflater, R.layout.splash_layout, null, false, component);
  }

  public static SplashLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view came from. The cast holds only
    // when the view was inflated from splash_layout.
    return (SplashLayoutBinding)bind(component, view, R.layout.splash_layout);
  }
}
