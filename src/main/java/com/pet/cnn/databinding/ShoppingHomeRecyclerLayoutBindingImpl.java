/*
 * Fills the shopping home layout binding. mapBindings places the root LinearLayout in slot 0, the
 * included no_data_layout binding in slot 1 and the named views in slots 2 to 15, and the private
 * constructor hands them to the parent class. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each reach into includeNoData as well, so the include follows this binding.
 * In mDirtyFlags, bit 0 marks a change reported by includeNoData and bit 1 marks a full rebind.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShoppingHomeRecyclerLayoutBindingImpl extends ShoppingHomeRecyclerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen entries match the bindings array. setIncludes(0, ...) says the view in slot 0
        // holds an include of no_data_layout, whose binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"no_data_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.no_data_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // View slots start at 2 because slots 0 and 1 are taken by the root and the include.
        sViewsWithIds.put(com.pet.cnn.R.id.statusView, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.shoppingCart, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.shoppingCartCount, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.shopHomeBannerOut, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.shopHomeBannerBg, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.shopHomeBanner, 8);
        sViewsWithIds.put(com.pet.cnn.R.id.shopHomeBannerError, 9);
        sViewsWithIds.put(com.pet.cnn.R.id.rlShopArea, 10);
        sViewsWithIds.put(com.pet.cnn.R.id.rlShopCat, 11);
        sViewsWithIds.put(com.pet.cnn.R.id.rlShopDog, 12);
        sViewsWithIds.put(com.pet.cnn.R.id.rlShopFreeStyle, 13);
        sViewsWithIds.put(com.pet.cnn.R.id.rvNavigationList, 14);
        sViewsWithIds.put(com.pet.cnn.R.id.recycler, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShoppingHomeRecyclerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShoppingHomeRecyclerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field, index 0, is includeNoData. That puts its dirty bit at 1L << 0 = 0x1
        // and leaves 0x2 for all.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.pet.cnn.widget.pager2banner.Banner) bindings[8]
            , (com.pet.cnn.ui.main.shopping.BannerBgView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Registers this binding as the container of includeNoData, which ties the included
        // binding's rebinds to this one.
        setContainedBinding(this.includeNoData);
        // The root LinearLayout is kept privately. Its tag is cleared before setRootTag puts this
        // binding there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything. The include is invalidated too, so both rebind in the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        includeNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags may be clear while the include is still waiting, and that also
        // counts as pending.
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding observes the same lifecycle.
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding that changes marks its own flag; 0 is BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // Only local field 0 with fieldId 0 gets through. For example, (0, includeNoData,
                // 0) sets 0x1 and returns true, so a rebind follows; any other field id is
                // ignored.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock first, so a change that arrives while the
            // bindings run sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass instead of waiting for the
        // include's own pass.
        executeBindingsOn(includeNoData);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
