/*
 * Gives callers typed access to the views of the activity_edit_publish_content layout, along with
 * static ways to obtain the binding. Callers either inflate the layout through one of four inflate
 * overloads or attach to an existing view with bind. Every path ends in the data binding library,
 * which builds the concrete subclass and passes each view into the protected constructor. The
 * constructor only copies its arguments into public final fields, so the references stay fixed for
 * the binding's life. Overloads without a component argument fill in DataBindingUtil's default
 * component.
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
 * Abstract because the concrete subclass maps the views and handles rebinding; this class holds
 * only the view references.
 */
public abstract class ActivityEditPublishContentBinding extends ViewDataBinding {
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
  public final LinearLayout llScrollViewContainer;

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
   * Parameters are positional and follow the field order; the subclass passes views by slot in
   * this order, so adding, removing or reordering a parameter must be mirrored there.
   */
  protected ActivityEditPublishContentBinding(Object _bindingComponent, View _root,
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
      LinearLayout llScrollViewContainer, LinearLayout llSelectCalendar,
      FrameLayout progressFrame, TextView tvPublishTopicName, TextView tvSelectCalendarDay,
      TextView tvSelectCalendarMonth, TextView tvSelectCalendarTip, TextView tvUploadTips) {
    // Must run first; the local field count tells the base class how many observed fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference, so the field points at the same view object that sits in
    // the layout.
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
    this.llScrollViewContainer = llScrollViewContainer;
    this.llSelectCalendar = llSelectCalendar;
    this.progressFrame = progressFrame;
    this.tvPublishTopicName = tvPublishTopicName;
    this.tvSelectCalendarDay = tvSelectCalendarDay;
    this.tvSelectCalendarMonth = tvSelectCalendarMonth;
    this.tvSelectCalendarTip = tvSelectCalendarTip;
    this.tvUploadTips = tvUploadTips;
  }

  @NonNull
  public static ActivityEditPublishContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it behaves like the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityEditPublishContentBinding>inflateInternal(inflater, R.layout.activity_edit_publish_content, null, false, component);
  }

  @NonNull
  public static ActivityEditPublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same delegation with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated tree is added to parent; in either case parent
    // supplies the root's layout params.
    return ViewDataBinding.<ActivityEditPublishContentBinding>inflateInternal(inflater, R.layout.activity_edit_publish_content, parent, attachToParent, component);
  }

  /**
   * Attaches to a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityEditPublishContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPublishContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build; the cast assumes the view was
    // inflated from activity_edit_publish_content.
    return (ActivityEditPublishContentBinding)bind(component, view, R.layout.activity_edit_publish_content);
  }
}
