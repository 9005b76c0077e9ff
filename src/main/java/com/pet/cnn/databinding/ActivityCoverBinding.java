/*
 * Declares the cover screen's binding type, with one final field per view with an id in
 * activity_cover. These include texture views, the uCrop crop and overlay views, a thumbnail list
 * and a FeedToolbar. Callers get an instance from an inflate or bind method. Each one resolves the
 * default DataBindingComponent when none is given and ends in ViewDataBinding, which creates the
 * concrete binding for R.layout.activity_cover. The fields are set once, in a protected
 * constructor, so only a subclass can supply the views.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

import com.pet.cnn.R;
import com.pet.cnn.widget.FeedToolbar;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityCoverBinding extends ViewDataBinding {
  @NonNull
  public final TextureView coverEditor;

  @NonNull
  public final UCropView coverEditorImageCrop;

  @NonNull
  public final OverlayView coverEditorOverlay;

  @NonNull
  public final RelativeLayout coverOpenAlbum;

  @NonNull
  public final ImageView coverOpenAlbumImage;

  @NonNull
  public final View coverOpenAlbumImageBorder;

  @NonNull
  public final TextView coverOpenAlbumText;

  @NonNull
  public final ImageView coverRemove;

  @NonNull
  public final TextView coverSlideHint;

  @NonNull
  public final LinearLayout coverThumbnailList;

  @NonNull
  public final RelativeLayout coverThumbnailListFrame;

  @NonNull
  public final FeedToolbar coverToolbar;

  @NonNull
  public final RelativeLayout indicator;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final TextureView indicatorImageTextureView;

  /**
   * Stores each view passed in. A subclass supplies every argument cast from the array slot that
   * mapBindings filled, so each slot's view must match the parameter type or the cast fails.
   * _localFieldCount tells the parent how many observed fields to track.
   */
  protected ActivityCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureView coverEditor, UCropView coverEditorImageCrop, OverlayView coverEditorOverlay,
      RelativeLayout coverOpenAlbum, ImageView coverOpenAlbumImage, View coverOpenAlbumImageBorder,
      TextView coverOpenAlbumText, ImageView coverRemove, TextView coverSlideHint,
      LinearLayout coverThumbnailList, RelativeLayout coverThumbnailListFrame,
      FeedToolbar coverToolbar, RelativeLayout indicator, ImageView indicatorImage,
      TextureView indicatorImageTextureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverEditor = coverEditor;
    this.coverEditorImageCrop = coverEditorImageCrop;
    this.coverEditorOverlay = coverEditorOverlay;
    this.coverOpenAlbum = coverOpenAlbum;
    this.coverOpenAlbumImage = coverOpenAlbumImage;
    this.coverOpenAlbumImageBorder = coverOpenAlbumImageBorder;
    this.coverOpenAlbumText = coverOpenAlbumText;
    this.coverRemove = coverRemove;
    this.coverSlideHint = coverSlideHint;
    this.coverThumbnailList = coverThumbnailList;
    this.coverThumbnailListFrame = coverThumbnailListFrame;
    this.coverToolbar = coverToolbar;
    this.indicator = indicator;
    this.indicatorImage = indicatorImage;
    this.indicatorImageTextureView = indicatorImageTextureView;
  }

  /**
   * Inflates activity_cover under root with the default component, attaching it only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<ActivityCoverBinding>inflateInternal(inflater, R.layout.activity_cover, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means layout params on the XML root are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityCoverBinding>inflateInternal(inflater, R.layout.activity_cover, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The view is expected to be
   * the root of an activity_cover layout.
   */
  public static ActivityCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the lookup returns the binding registered for activity_cover, which
    // is then cast to this type.
    return (ActivityCoverBinding)bind(component, view, R.layout.activity_cover);
  }
}
