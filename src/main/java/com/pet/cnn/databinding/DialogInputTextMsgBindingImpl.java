/*
 * Binds dialog_input_text_msg, which has no variables or includes, so executing bindings only
 * clears mDirtyFlags. The constructor builds a three-slot array with the root in slot 0, passes
 * the edit field and send view to the parent, tags the root and schedules a first rebind.
 * hasPendingBindings reads the same flags that invalidateAll sets and executeBindings resets,
 * always under this object's lock.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pet.cnn.R;

public class DialogInputTextMsgBindingImpl extends DialogInputTextMsgBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the field and the button are found by their ids.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sendCommentEdit, 1);
    sViewsWithIds.put(R.id.sendCommentReply, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public DialogInputTextMsgBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 3 holds the root in slot 0, sendCommentEdit in slot 1 and sendCommentReply in slot
    // 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogInputTextMsgBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Releases the root's plain tag after slot 0 is filled. setRootTag then attaches this binding
    // to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets only the whole-binding bit. Until executeBindings runs, hasPendingBindings
          // returns true.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any variable id without storing anything, because none are declared.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, the pass consists only of clearing the flags.
      mDirtyFlags = 0;
    }
  }
  // bit 0: whole binding
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
