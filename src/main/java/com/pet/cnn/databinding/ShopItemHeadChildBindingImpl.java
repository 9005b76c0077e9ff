/*
 * Connects the head child item binding to its inflated tree, whose root is a linear layout kept
 * privately rather than exposed as a field. The public constructor maps ten slots, and the private
 * one distributes them to the parent, stores and untags the root, records this binding on it and
 * calls invalidateAll. A synchronized dirty flag tracks pending rebinds, and executeBindings only
 * clears it because nothing is bound.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ShopItemHeadChildBindingImpl extends ShopItemHeadChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine ids fill slots 1 to 9, including the outer relative layout at slot 1; slot 0 is the
    // root, hence a size of 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shopItemHeadChildOut, 1);
    sViewsWithIds.put(R.id.shopItemHeadChildImageRelative, 2);
    sViewsWithIds.put(R.id.shopItemHeadChildImage, 3);
    sViewsWithIds.put(R.id.shopItemHeadChildImageSellOut, 4);
    sViewsWithIds.put(R.id.shopItemHeadChildName, 5);
    sViewsWithIds.put(R.id.shopItemHeadChildPriceOut, 6);
    sViewsWithIds.put(R.id.shopItemHeadChildPrice, 7);
    sViewsWithIds.put(R.id.shopItemHeadChildCurrentPrice, 8);
    sViewsWithIds.put(R.id.shopItemHeadChildOriginalPrice, 9);
  }

  /**
   * The root linear layout from slot 0; the parent class has no field for it, so it is reachable
   * only here or through getRoot.
   */
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Begins at -1 so the binding counts as pending; invalidateAll sets 1 and executeBindings sets
   * 0.
   */
  private long mDirtyFlags = -1;

  public ShopItemHeadChildBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ShopItemHeadChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are chosen to fit the parent's name-ordered parameters, for example the current price
    // from slot 8 comes first and the outer layout from slot 1 is seventh. A wrong index either
    // throws ClassCastException or quietly binds the wrong view of the same type.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the mapping tag on the root before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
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
    // Reports true for any id while storing nothing, since this layout declares no variables.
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
