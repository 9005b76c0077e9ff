/*
 * Maps the goods item layout into ten slots and passes each slot to the parent constructor under
 * the field it belongs to, then tags the root and schedules a rebind. A single dirty flag, guarded
 * by synchronized blocks on the binding, records whether a rebind is due. No variables or observed
 * fields exist, so executeBindings only resets that flag.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ShopItemGoodsBindingImpl extends ShopItemGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine views with ids take slots 1 to 9 and the root takes slot 0, giving the size of 10
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shopItemGoodsImageRelative, 1);
    sViewsWithIds.put(R.id.shopItemGoodsImage, 2);
    sViewsWithIds.put(R.id.shopItemGoodsImageSellOut, 3);
    sViewsWithIds.put(R.id.shopItemGoodsName, 4);
    sViewsWithIds.put(R.id.shopItemGoodsPrice, 5);
    sViewsWithIds.put(R.id.shopItemGoodsCurrentPrice, 6);
    sViewsWithIds.put(R.id.shopItemGoodsOriginalPrice, 7);
    sViewsWithIds.put(R.id.shopGoodsSalesVolumeCorner, 8);
    sViewsWithIds.put(R.id.shopGoodsSalesVolumeText, 9);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll sets it to 1, and executeBindings
   * clears it to 0.
   */
  private long mDirtyFlags = -1;

  public ShopItemGoodsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ShopItemGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are picked by slot to fit the parent's name-ordered parameters: for example
    // shopGoodsSalesVolumeCorner comes first from slot 8 and the root from slot 0 is ninth.
    // Changing an index either fails with a ClassCastException or, between views of the same type,
    // silently swaps them.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[5]);
    // Removes the mapping tag from the root; setRootTag then links the root to this binding.
    this.shopItemGoodsOut.setTag(null);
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
    // Every variable id is accepted and reported as set, though nothing is kept.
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
