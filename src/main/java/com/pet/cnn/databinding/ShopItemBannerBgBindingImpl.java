/*
 * Connects the banner background binding to an inflated view tree and tracks, under a lock on the
 * binding itself, whether a rebind is pending. The public constructor collects the views into a
 * two-slot array, and the private one hands the slots to the parent, tags the root and calls
 * invalidateAll. That schedules executeBindings, which only clears the flag because this layout
 * binds no variables or observable fields.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ShopItemBannerBgBindingImpl extends ShopItemBannerBgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the image view has an id entry, at slot 1; slot 0 holds the root, so mapBindings is
    // sized 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shopItemBannerBg, 1);
  }

  /**
   * Starts at -1 so the binding counts as pending before the constructor's invalidateAll sets it
   * to 1; executeBindings returns it to 0.
   */
  private long mDirtyFlags = -1;

  public ShopItemBannerBgBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShopItemBannerBgBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]);
    // Drops the tag the root carried for mapping, then setRootTag stores this binding on the root
    // so lookups from the view find it.
    this.shopItemBannerBgOut.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id and value are accepted without being stored, and true is reported.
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
}
