/*
 * Holds typed references to the views of the activity_edit_republish_content layout. The layout
 * includes two EditText inputs, a RecyclerView, a NestedScrollView, a Lottie animation, a
 * CircularProgressView and several image, text and container views. Every static inflate and bind
 * method hands R.layout.activity_edit_republish_content to ViewDataBinding, which builds or looks
 * up the binding for that layout. ActivityEditRepublishContentBindingImpl in this package is the
 * concrete subclass that resolves the views and fills these fields. Callers inflate or bind once,
 * then reach each view through the public final fields.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.cnn.widget.CircularProgressView;

/**
 * Abstract: callers get instances from the factory methods below, which return the concrete
 * subclass, and every field is assigned once in the constructor.
 */
public abstract class ActivityEditRepublishContentBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView cpvUpload;

  @NonNull
  public final TextView editNotePublish;

  @NonNull
  public final NestedScrollView editNotePublishNestedScroll;

  @NonNull
  public final FrameLayout editPublishContentLoadingFrame;

  @NonNull
  public final LottieAnimationView editPublishContentLottie;

  @NonNull
  public final RelativeLayout editPublishNote;

  @NonNull
  public final ImageView editPublishNoteAddVideo;

  @NonNull
  public final EditText editPublishNoteContent;

  @NonNull
  public final RelativeLayout editPublishNoteContentRelative;

  @NonNull
  public final ImageView editPublishNoteExit;

  @NonNull
  public final TextView editPublishNoteHint;

  @NonNull
  public final RecyclerView editPublishNoteImage;

  /**
   * The concrete subclass passes the layout's root view (binding slot 0) for this field, so it is
   * the outermost container rather than a child view.
   */
  @NonNull
  public final RelativeLayout editPublishNoteRelative;

  @NonNull
  public final ImageView editPublishNoteStopVideo;

  @NonNull
  public final EditText editPublishNoteTitle;

  @NonNull
  public final ImageView editPublishNoteVideo;

  @NonNull
  public final TextView editPublishNoteVideoAddCover;

  @NonNull
  public final ImageView editPublishNoteVideoDelete;

  @NonNull
  public final RelativeLayout editPublishNoteVideoRelative;

  @NonNull
  public final ImageView ivProgressClose;

  @NonNull
  public final ImageView ivProgressFailed;

  @NonNull
  public final ImageView ivSetPrivate;

  @NonNull
  public final LinearLayout llPublishTopic;

  @NonNull
  public final LinearLayout llSelectCalendar;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView tvPublishTopicName;

  @NonNull
  public final TextView tvSelectCalendarDay;

  @NonNull
  public final TextView tvSelectCalendarMonth;

  @NonNull
  public final TextView tvSelectCalendarTip;

  @NonNull
  public final TextView tvUploadTips;

  /**
   * Receives views already resolved and cast by the subclass. The order of these parameters must
   * match the order of casts in ActivityEditRepublishContentBindingImpl. Swapping two views of the
   * same type, such as the two EditTexts or two TextViews, would still compile but wire the wrong
   * view to a field.
   */
  protected ActivityEditRepublishContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressView cpvUpload, TextView editNotePublish,
      NestedScrollView editNotePublishNestedScroll, FrameLayout editPublishContentLoadingFrame,
      LottieAnimationView editPublishContentLottie, RelativeLayout editPublishNote,
      ImageView editPublishNoteAddVideo, EditText editPublishNoteContent,
      RelativeLayout editPublishNoteContentRelative, ImageView editPublishNoteExit,
      TextView editPublishNoteHint, RecyclerView editPublishNoteImage,
      RelativeLayout editPublishNoteRelative, ImageView editPublishNoteStopVideo,
      EditText editPublishNoteTitle, ImageView editPublishNoteVideo,
      TextView editPublishNoteVideoAddCover, ImageView editPublishNoteVideoDelete,
      RelativeLayout editPublishNoteVideoRelative, ImageView ivProgressClose,
      ImageView ivProgressFailed, ImageView ivSetPrivate, LinearLayout llPublishTopic,
      LinearLayout llSelectCalendar, FrameLayout progressFrame, TextView tvPublishTopicName,
      TextView tvSelectCalendarDay, TextView tvSelectCalendarMonth, TextView tvSelectCalendarTip,
      TextView tvUploadTips) {
    // _localFieldCount tells the base class how many observable members to track; the subclass
    // passes 0 because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.cpvUpload = cpvUpload;
    this.editNotePublish = editNotePublish;
    this.editNotePublishNestedScroll = editNotePublishNestedScroll;
    this.editPublishContentLoadingFrame = editPublishContentLoadingFrame;
    this.editPublishContentLottie = editPublishContentLottie;
    this.editPublishNote = editPublishNote;
    this.editPublishNoteAddVideo = editPublishNoteAddVideo;
    this.editPublishNoteContent = editPublishNoteContent;
    this.editPublishNoteContentRelative = editPublishNoteContentRelative;
    this.editPublishNoteExit = editPublishNoteExit;
    this.editPublishNoteHint = editPublishNoteHint;
    this.editPublishNoteImage = editPublishNoteImage;
    this.editPublishNoteRelative = editPublishNoteRelative;
    this.editPublishNoteStopVideo = editPublishNoteStopVideo;
    this.editPublishNoteTitle = editPublishNoteTitle;
    this.editPublishNoteVideo = editPublishNoteVideo;
    this.editPublishNoteVideoAddCover = editPublishNoteVideoAddCover;
    this.editPublishNoteVideoDelete = editPublishNoteVideoDelete;
    this.editPublishNoteVideoRelative = editPublishNoteVideoRelative;
    this.ivProgressClose = ivProgressClose;
    this.ivProgressFailed = ivProgressFailed;
    this.ivSetPrivate = ivSetPrivate;
    this.llPublishTopic = llPublishTopic;
    this.llSelectCalendar = llSelectCalendar;
    this.progressFrame = progressFrame;
    this.tvPublishTopicName = tvPublishTopicName;
    this.tvSelectCalendarDay = tvSelectCalendarDay;
    this.tvSelectCalendarMonth = tvSelectCalendarMonth;
    this.tvSelectCalendarTip = tvSelectCalendarTip;
    this.tvUploadTips = tvUploadTips;
  }

  /**
   * Entry point for inflating with a parent; with attachToRoot false the parent only supplies
   * layout params and the caller adds the view itself.
   */
  @NonNull
  public static ActivityEditRepublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit binding component; the non-deprecated overloads reach it
   * with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityEditRepublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed through
    // the explicit type argument.
    return ViewDataBinding.<ActivityEditRepublishContentBinding>inflateInternal(inflater, R.layout.activity_edit_republish_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityEditRepublishContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditRepublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false create the view tree detached.
    return ViewDataBinding.<ActivityEditRepublishContentBinding>inflateInternal(inflater, R.layout.activity_edit_republish_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityEditRepublishContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditRepublishContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for the given layout id; the cast narrows it to this type.
    return (ActivityEditRepublishContentBinding)bind(component, view, R.layout.activity_edit_republish_content);
  }
}
