/*
 * Concrete binding for activity_edit_todo that also owns a nested ToolbarFeedLayoutBinding for an
 * include. mapBindings fills a 12-slot array and builds the include's binding in slot 1. The
 * constructor registers that binding with setContainedBinding, so it is observed as local field 0.
 * Invalidation, pending checks, lifecycle owner and executeBindings are passed on to it. This
 * layout's own flags only record invalidate-all and changes in the include.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pet.cnn.R;

public class ActivityEditTodoBindingImpl extends ActivityEditTodoBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 12 slots: root at 0, the include at 1, and the ten ids at 2 to 11.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    // Under the view in slot 0, the root, the include named toolbar_feed_layout gets its binding
    // built into slot 1 from R.layout.toolbar_feed_layout.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.toolbar_feed_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_todoPet, 2);
    sViewsWithIds.put(R.id.tv_todoPetName, 3);
    sViewsWithIds.put(R.id.ll_todoContent, 4);
    sViewsWithIds.put(R.id.tv_todoContentName, 5);
    sViewsWithIds.put(R.id.ll_todoTime, 6);
    sViewsWithIds.put(R.id.tv_todoTime, 7);
    sViewsWithIds.put(R.id.ll_todoRestartTime, 8);
    sViewsWithIds.put(R.id.tv_todoRepeatTime, 9);
    sViewsWithIds.put(R.id.tv_todoRestartTips, 10);
    sViewsWithIds.put(R.id.tv_btnSave_todo, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout todoRoot;

  public ActivityEditTodoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityEditTodoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, sized for includeHeader.
    super(bindingComponent, root, 1
      , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[11]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[7]
      );
    // Registers includeHeader as local field 0, so its changes reach onFieldChange below.
    setContainedBinding(this.includeHeader);
    // The root in slot 0 has no public field in the parent, so it is kept here and its tag is
    // cleared before setRootTag ties this binding to it.
    this.todoRoot = (android.widget.LinearLayout) bindings[0];
    this.todoRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, one above flag 0, which tracks includeHeader.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the include too, so both layouts rebind on the next pass.
    includeHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here even when this binding's own flags are
    // zero.
    if (includeHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the include observes the same lifecycle.
    includeHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is includeHeader, as registered in the constructor.
        return onChangeIncludeHeader((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeHeader(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeHeader, int fieldId) {
    // Only fieldId 0 marks this binding dirty. With flags at 0, such a change from the include
    // sets them to 0x1 and returns true; after invalidateAll they would read 0x2 | 0x1 = 0x3. Any
    // other fieldId returns false and changes nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
      // Clears the flags under the lock before running the include's bindings.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the include's pending bindings as part of this pass.
    executeBindingsOn(includeHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeHeader
    flag mapping end*/
}
