/*
 * Connects the activity_note_detail layout to its views. mapBindings walks the inflated tree into
 * a 42-slot array: slot 0 is the outer RelativeLayout, slot 1 is a RelativeLayout that hosts the
 * comment include, slots 2 and 3 are the two included bindings, and slots 4 to 41 are the views
 * listed by id. The constructor hands those slots to the superclass fields, links both included
 * bindings, and schedules a first bind. mDirtyFlags holds one bit per included binding plus a
 * whole-binding bit. executeBindings clears the bits and forwards to the included bindings; it
 * sets nothing on these views directly.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.pet.cnn.R;

public class ActivityNoteDetailBindingImpl extends ActivityNoteDetailBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 42 must match the count passed to mapBindings below and cover the highest slot, 41.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
    // Parent slot 0 is the root view. no_data_layout is included inside it and lands in slot 2.
    sIncludes.setIncludes(0, 
            new String[] {"no_data_layout"},
            new int[] {2},
            new int[] {R.layout.no_data_layout});
    // Parent slot 1 is the comment RelativeLayout. Its include lands in slot 3, which is why
    // includeCommentNoData is read from bindings[3].
    sIncludes.setIncludes(1, 
            new String[] {"no_data_detail_comment_layout"},
            new int[] {3},
            new int[] {R.layout.no_data_detail_comment_layout});
    // Each number here must match the index cast for the same field in the constructor. For
    // example, R.id.homeRefresh maps to 11, and bindings[11] is passed as homeRefresh.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.titleLeftImage, 5);
    sViewsWithIds.put(R.id.titleNoteUserIcon, 6);
    sViewsWithIds.put(R.id.titleNoteUserName, 7);
    sViewsWithIds.put(R.id.noteDetailUserFollow, 8);
    sViewsWithIds.put(R.id.titleRightImage, 9);
    sViewsWithIds.put(R.id.refreshLayout, 10);
    sViewsWithIds.put(R.id.homeRefresh, 11);
    sViewsWithIds.put(R.id.noteDetailImageRelative, 12);
    sViewsWithIds.put(R.id.noteDetailImagePage, 13);
    sViewsWithIds.put(R.id.noteDetailImageNum, 14);
    sViewsWithIds.put(R.id.noteDetailIndicatorScroll, 15);
    sViewsWithIds.put(R.id.noteDetailIndicatorRecycler, 16);
    sViewsWithIds.put(R.id.noteDetailShopRecycler, 17);
    sViewsWithIds.put(R.id.noteDetailText, 18);
    sViewsWithIds.put(R.id.ivPrivateFlag, 19);
    sViewsWithIds.put(R.id.llArticleMsg, 20);
    sViewsWithIds.put(R.id.noteDetailTitle, 21);
    sViewsWithIds.put(R.id.noteDetailContent, 22);
    sViewsWithIds.put(R.id.noteDetailTag, 23);
    sViewsWithIds.put(R.id.noteDetailTopic, 24);
    sViewsWithIds.put(R.id.noteDetailTime, 25);
    sViewsWithIds.put(R.id.noteDetailCommentTitle, 26);
    sViewsWithIds.put(R.id.noteDetailCommentCount, 27);
    sViewsWithIds.put(R.id.noteDetailCommentCountHint, 28);
    sViewsWithIds.put(R.id.noteDetailRecycler, 29);
    sViewsWithIds.put(R.id.noteDetailRecommendationTitle, 30);
    sViewsWithIds.put(R.id.noteDetailRecommendRecycler, 31);
    sViewsWithIds.put(R.id.videoLikeAnim, 32);
    sViewsWithIds.put(R.id.noteCommentRelative, 33);
    sViewsWithIds.put(R.id.sendCommentEdit, 34);
    sViewsWithIds.put(R.id.noteNotLoginView, 35);
    sViewsWithIds.put(R.id.noteToolOut, 36);
    sViewsWithIds.put(R.id.noteLike, 37);
    sViewsWithIds.put(R.id.noteComment, 38);
    sViewsWithIds.put(R.id.noteCollect, 39);
    sViewsWithIds.put(R.id.noteLikeHintOut, 40);
    sViewsWithIds.put(R.id.noteLikeHint, 41);
  }

  public ActivityNoteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds)
    );
  }

  private ActivityNoteDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so bindings[11] comes
    // first. A wrong index throws ClassCastException when the types differ, and silently wires the
    // wrong widget when they match.
    super(bindingComponent, root, 2
              , (com.airbnb.lottie.LottieAnimationView) bindings[11]
              , (com.pet.cnn.databinding.NoDataDetailCommentLayoutBinding) bindings[3]
              , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[2]
              , (android.widget.ImageView) bindings[19]
              , (android.widget.LinearLayout) bindings[20]
              , (com.pet.cnn.widget.EmailCenterTextView) bindings[39]
              , (com.pet.cnn.widget.EmailCenterTextView) bindings[38]
              , (android.widget.RelativeLayout) bindings[33]
              , (android.widget.TextView) bindings[27]
              , (android.widget.TextView) bindings[28]
              , (android.widget.RelativeLayout) bindings[1]
              , (android.widget.RelativeLayout) bindings[26]
              , (android.widget.TextView) bindings[22]
              , (android.widget.TextView) bindings[14]
              , (androidx.viewpager2.widget.ViewPager2) bindings[13]
              , (android.widget.RelativeLayout) bindings[12]
              , (androidx.recyclerview.widget.RecyclerView) bindings[16]
              , (android.widget.HorizontalScrollView) bindings[15]
              , (android.widget.RelativeLayout) bindings[0]
              , (androidx.recyclerview.widget.RecyclerView) bindings[31]
              , (android.widget.TextView) bindings[30]
              , (androidx.recyclerview.widget.RecyclerView) bindings[29]
              , (androidx.recyclerview.widget.RecyclerView) bindings[17]
              , (android.widget.HorizontalScrollView) bindings[23]
              , (android.widget.LinearLayout) bindings[18]
              , (android.widget.TextView) bindings[25]
              , (android.widget.TextView) bindings[21]
              , (com.pet.cnn.widget.EmailCenterTextView) bindings[24]
              , (com.pet.cnn.widget.EmailCenterTextView) bindings[8]
              , (com.pet.cnn.widget.EmailCenterTextView) bindings[37]
              , (com.airbnb.lottie.LottieAnimationView) bindings[41]
              , (android.widget.RelativeLayout) bindings[40]
              , (android.view.View) bindings[35]
              , (android.widget.LinearLayout) bindings[36]
              , (com.pet.refrsh.SmartRefreshLayout) bindings[10]
              , (android.widget.TextView) bindings[34]
              , (android.widget.RelativeLayout) bindings[4]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[6]
              , (android.widget.TextView) bindings[7]
              , (android.widget.ImageView) bindings[9]
              , (com.airbnb.lottie.LottieAnimationView) bindings[32]
              );
    // Registers both included bindings as children, so their rebinds are driven through this
    // binding.
    setContainedBinding(this.includeCommentNoData);
    setContainedBinding(this.includeNoData);
    // Slots 0 and 1 are found through layout tags, not ids. Their tags are cleared once the views
    // are captured, and setRootTag then records this binding on root.
    this.noteDetailCommentRelative.setTag(null);
    this.noteDetailOut.setTag(null);
    setRootTag(root);
    // Runs last so every field above is set before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 2 (0x4) marks the whole binding. Assigning it instead of OR-ing drops the
          // per-include bits, since a full pass covers them.
          mDirtyFlags = 0x4L;
    }
    // Included bindings keep their own dirty state, so invalidating this binding alone would not
    // rebind them.
    includeNoData.invalidateAll();
    includeCommentNoData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits are checked under the lock, and the includes are asked afterwards, outside it. The
    // result is true if any of the three has work.
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (includeNoData.hasPendingBindings()) {
          return true;
      }
      if (includeCommentNoData.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner down, so the included layouts observe under the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    includeNoData.setLifecycleOwner(lifecycleOwner);
    includeCommentNoData.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is includeNoData and 1 is includeCommentNoData. This differs from the
    // constructor argument order, where includeCommentNoData comes first.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataLayoutBinding) object, fieldId);
      case 1 :
        return onChangeIncludeCommentNoData((com.pet.cnn.databinding.NoDataDetailCommentLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataLayoutBinding IncludeNoData, int fieldId) {
    // field id 0 means "all properties changed"
    if (fieldId == 0) {
      synchronized(this) {
              // Sets bit 0 and returns true, so the base class requests a rebind. Any other field
              // id leaves the flags unchanged and returns false.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeCommentNoData(com.pet.cnn.databinding.NoDataDetailCommentLayoutBinding IncludeCommentNoData, int fieldId) {
    // field id 0 means "all properties changed"
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 1 belongs to the comment include. For example, starting from 0, a full-change
              // notification leaves the flags at 0x2.
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears all bits before forwarding, so a change raised while the includes execute sets a
      // fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each included binding's pending work, the no-data include first and
    // then the comment include.
    executeBindingsOn(includeNoData);
    executeBindingsOn(includeCommentNoData);
  }
  // bit 0: includeNoData, bit 1: includeCommentNoData, bit 2: whole binding
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
