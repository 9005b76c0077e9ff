/*
 * Concrete binding for activity_circle_detail. The constructor maps the inflated tree once into a
 * 25-slot array, passes those views and the publish-reminder include to the parent constructor,
 * and requests a first bind. Nothing else is bound, so executeBindings only runs the include's
 * pending bindings. mDirtyFlags, guarded by synchronized(this), is the shared state: invalidateAll
 * and the include change callback set bits, hasPendingBindings reads them, and executeBindings
 * clears them.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCircleDetailBindingImpl extends ActivityCircleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 25 slots. Index 0 is the root, 1 is the included publish_remind_layout under the root
    // (include index 0), and 2 to 24 are the views listed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0, 
        new String[] {"publish_remind_layout"},
        new int[] {1},
        new int[] {com.pet.cnn.R.layout.publish_remind_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.pet.cnn.R.id.refreshLayout, 2);
    sViewsWithIds.put(com.pet.cnn.R.id.meRefresh, 3);
    sViewsWithIds.put(com.pet.cnn.R.id.titleOut, 4);
    sViewsWithIds.put(com.pet.cnn.R.id.title, 5);
    sViewsWithIds.put(com.pet.cnn.R.id.titleLeftImage, 6);
    sViewsWithIds.put(com.pet.cnn.R.id.titleLeftCircleIcon, 7);
    sViewsWithIds.put(com.pet.cnn.R.id.titleLeftName, 8);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailTitleFollow, 9);
    sViewsWithIds.put(com.pet.cnn.R.id.titleRightImage, 10);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailCoordinator, 11);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailAppbar, 12);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailRelative, 13);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailImage, 14);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailIcon, 15);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailName, 16);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailDiscuss, 17);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailComment, 18);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailFollow, 19);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailDes, 20);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailView, 21);
    sViewsWithIds.put(com.pet.cnn.R.id.circleTab, 22);
    sViewsWithIds.put(com.pet.cnn.R.id.circleDetailPager, 23);
    sViewsWithIds.put(com.pet.cnn.R.id.discussPublish, 24);
  }
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public ActivityCircleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the filled array before the private constructor casts it. Each cast
    // index below must match the slot given above, for example refreshLayout at 2 and
    // circleDetailPager at 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityCircleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the single observed local field, id 0, the publish-reminder include. The casts follow
    // the parent constructor's parameter order, not slot order.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (androidx.viewpager.widget.ViewPager) bindings[23]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[21]
        , (com.pet.cnn.widget.tablayout.XTabLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[24]
        , (com.pet.cnn.databinding.PublishRemindLayoutBinding) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (com.pet.refrsh.SmartRefreshLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[10]
        );
    // Marks the include as contained by this binding, so its rebinds are driven from here.
    setContainedBinding(this.includePublishRemind);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to recognize the root view.
    this.rootLayout.setTag(null);

    // Tags the root with this binding, so later bind or getBinding calls on that view return this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only the invalidate-all bit (0x2) set. The include is invalidated too, so both
        // rebind on the next pass.
        mDirtyFlags = 0x2L;
    }
    includePublishRemind.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when this binding's own flags are 0. A pending include still makes this binding
    // report pending.
    if (includePublishRemind.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includePublishRemind.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludePublishRemind((com.pet.cnn.databinding.PublishRemindLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludePublishRemind(com.pet.cnn.databinding.PublishRemindLayoutBinding IncludePublishRemind, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Only field id 0 sets bit 0x1. For example, flags 0x0 become 0x1 and true is returned
            // so a rebind is scheduled; other ids return false.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the include runs, so a change raised during that run leaves a
        // fresh bit for another pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(includePublishRemind);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing the value.
    return true;
  }
  /**
   * The all-ones start value is overwritten with 0x2 by invalidateAll in the constructor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includePublishRemind
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
