/*
 * Concrete binding for activity_edit_signature. mapBindings fills an 8-entry array from the id
 * table, and the constructor casts the slots into the parent's fields while keeping the root
 * privately. The layout has no variables, so the rebind cycle only sets and clears a dirty flag.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class ActivityEditSignatureBindingImpl extends ActivityEditSignatureBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seven ids take slots 1 to 7 and slot 0 is the root, which gives the size 8 passed to
    // mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.titleLeftImage, 2);
    sViewsWithIds.put(R.id.titleName, 3);
    sViewsWithIds.put(R.id.titleRight, 4);
    sViewsWithIds.put(R.id.editSignatureLinear, 5);
    sViewsWithIds.put(R.id.editSignatureText, 6);
    sViewsWithIds.put(R.id.editSignatureNum, 7);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout editSignatureRoot;

  public ActivityEditSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityEditSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads its mapped slot; for example R.id.editSignatureText maps to 6, so
    // bindings[6] becomes editSignatureText.
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.EditText) bindings[6]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    // The root in slot 0 has no public field in the parent, so it is held here. Its tag is
    // cleared, and setRootTag ties this binding to the view.
    this.editSignatureRoot = (android.widget.RelativeLayout) bindings[0];
    this.editSignatureRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag meaning invalidate all; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero flag value, including the all-ones initial value, reports pending bindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables: true is returned for any id without storing anything.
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
      // Only clears the flags, since the layout has nothing to bind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
