/*
 * Concrete binding for activity_edit_republish_content. A static table maps each view id to a
 * slot, and mapBindings walks the inflated tree once to fill a 30-entry array. The constructor
 * then casts the slots into the parent's typed fields. The layout declares no variables or
 * expressions, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * a dirty flag.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class ActivityEditRepublishContentBindingImpl extends ActivityEditRepublishContentBinding  {

  /**
   * Null because the layout has no include tags, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Keys are view resource ids and values are slot indexes in the array from mapBindings. Slot 0
    // is kept for the root, so the 29 ids here use slots 1 to 29 and the array needs 30 entries.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.editPublishNote, 1);
    sViewsWithIds.put(R.id.editPublishNoteExit, 2);
    sViewsWithIds.put(R.id.iv_setPrivate, 3);
    sViewsWithIds.put(R.id.editNotePublish, 4);
    sViewsWithIds.put(R.id.editNotePublishNestedScroll, 5);
    sViewsWithIds.put(R.id.ll_selectCalendar, 6);
    sViewsWithIds.put(R.id.tv_selectCalendarMonth, 7);
    sViewsWithIds.put(R.id.tv_selectCalendarDay, 8);
    sViewsWithIds.put(R.id.tv_selectCalendarTip, 9);
    sViewsWithIds.put(R.id.editPublishNoteImage, 10);
    sViewsWithIds.put(R.id.editPublishNoteVideoRelative, 11);
    sViewsWithIds.put(R.id.editPublishNoteVideo, 12);
    sViewsWithIds.put(R.id.editPublishNoteAddVideo, 13);
    sViewsWithIds.put(R.id.editPublishNoteHint, 14);
    sViewsWithIds.put(R.id.editPublishNoteVideoAddCover, 15);
    sViewsWithIds.put(R.id.editPublishNoteVideoDelete, 16);
    sViewsWithIds.put(R.id.editPublishNoteStopVideo, 17);
    sViewsWithIds.put(R.id.editPublishNoteTitle, 18);
    sViewsWithIds.put(R.id.editPublishNoteContentRelative, 19);
    sViewsWithIds.put(R.id.editPublishNoteContent, 20);
    sViewsWithIds.put(R.id.llPublishTopic, 21);
    sViewsWithIds.put(R.id.tvPublishTopicName, 22);
    sViewsWithIds.put(R.id.editPublishContentLoadingFrame, 23);
    sViewsWithIds.put(R.id.editPublishContentLottie, 24);
    sViewsWithIds.put(R.id.progressFrame, 25);
    sViewsWithIds.put(R.id.iv_progressClose, 26);
    sViewsWithIds.put(R.id.iv_progressFailed, 27);
    sViewsWithIds.put(R.id.cpv_upload, 28);
    sViewsWithIds.put(R.id.tv_uploadTips, 29);
  }

  public ActivityEditRepublishContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array must exist before super(...) runs, so it is built as an argument of this(...) and
    // handed to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ActivityEditRepublishContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot that sViewsWithIds assigned; for example R.id.cpv_upload maps to
    // 28, so bindings[28] becomes cpvUpload. The leading 0 means no observed local fields.
    super(bindingComponent, root, 0
      , (com.pet.cnn.widget.CircularProgressView) bindings[28]
      , (android.widget.TextView) bindings[4]
      , (androidx.core.widget.NestedScrollView) bindings[5]
      , (android.widget.FrameLayout) bindings[23]
      , (com.airbnb.lottie.LottieAnimationView) bindings[24]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.EditText) bindings[20]
      , (android.widget.RelativeLayout) bindings[19]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[14]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.EditText) bindings[18]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.TextView) bindings[15]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.ImageView) bindings[26]
      , (android.widget.ImageView) bindings[27]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.FrameLayout) bindings[25]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[29]
      );
    // Clears the root's view tag; setRootTag then attaches this binding to the root so later bind
    // calls on that view can find it.
    this.editPublishNoteRelative.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and means invalidate all, since the layout has no variables.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock; requestRebind schedules executeBindings rather than running it
    // here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, including the all-ones initial value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the flags, after which hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
