/*
 * Concrete binding for activity_circle_home. The constructor walks the inflated tree once with
 * mapBindings, passes the found views and the toolbar and no-data includes to the parent
 * constructor, and requests a first bind. No variables are bound, so executeBindings only runs the
 * two includes' pending bindings. mDirtyFlags, guarded by synchronized(this), is the shared state:
 * invalidateAll and the include change callbacks set bits, hasPendingBindings reads them, and
 * executeBindings clears them.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCircleHomeBindingImpl extends ActivityCircleHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots. Index 0 is the root, 1 and 2 are the toolbar and no-data includes under the root
    // (include index 0), and 3 to 5 are the views looked up by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_feed_layout", "no_data_circle_layout"},
        new int[] {1, 2},
        new int[] {com.pet.cnn.R.layout.toolbar_feed_layout,
            com.pet.cnn.R.layout.no_data_circle_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.pet.cnn.R.id.refreshLayout, 3);
    sViewsWithIds.put(com.pet.cnn.R.id.userHomePageRefresh, 4);
    sViewsWithIds.put(com.pet.cnn.R.id.recycler, 5);
  }
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public ActivityCircleHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an Object[6] in the slot order above before the private constructor casts
    // it, so those indexes must stay in step.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityCircleHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed local fields: id 0 is includeToolbar and id 1 is includeNoData, as dispatched in
    // onFieldChange. The casts follow the parent constructor's parameter order, not slot order.
    super(bindingComponent, root, 2
        , (com.pet.cnn.databinding.NoDataCircleLayoutBinding) bindings[2]
        , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        );
    // Marks both includes as contained by this binding, so their rebinds are driven from here.
    setContainedBinding(this.includeNoData);
    setContainedBinding(this.includeToolbar);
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
        // Leaves only the invalidate-all bit (0x4) set, then invalidates both includes, so all
        // three rebind on the next pass.
        mDirtyFlags = 0x4L;
    }
    includeToolbar.invalidateAll();
    includeNoData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked first under the lock. The includes are asked only when they are 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeToolbar.hasPendingBindings()) {
        return true;
    }
    if (includeNoData.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeToolbar.setLifecycleOwner(lifecycleOwner);
    includeNoData.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
      case 1 :
        return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataCircleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Only field id 0 sets the bit. For example, flags 0x2 become 0x3 after a toolbar
            // change and true is returned; other ids return false.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataCircleLayoutBinding IncludeNoData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the includes run, so a change raised during their binding
        // leaves a fresh bit for another pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(includeToolbar);
    executeBindingsOn(includeNoData);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing the value.
    return true;
  }
  /**
   * The all-ones start value is overwritten with 0x4 by invalidateAll in the constructor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeToolbar
      flag 1 (0x2L): includeNoData
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
