/*
 * Connects the activity_oauth layout, which has no includes and no views with ids, so mapBindings
 * fills a one-slot array with only the root RelativeLayout. The only state is mDirtyFlags, which
 * has a single whole-binding bit. invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.pet.cnn.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityOauthBindingImpl extends ActivityOauthBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Null tables tell mapBindings that there are no includes and no views with ids to collect.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityOauthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
    );
  }

  private ActivityOauthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observed fields; onFieldChange below reports no change for any input.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root is captured by its layout tag. The tag is cleared once the view is held, and
    // setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x1 is the only bit, so hasPendingBindings stays true until executeBindings runs.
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
      mDirtyFlags = 0;
    }
  }
  // bit 0: whole binding
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
