/*
 * Binds the home follow list layout and passes binding work on to its two included no-data
 * layouts. mapBindings fills six slots: slot 0 is the root, slots 1 and 2 are the includes, and
 * slots 3 to 5 are views found by id. mDirtyFlags is shared by every method: 0x1 marks a
 * whole-binding change in the full-page include, 0x2 marks one in the list-page include, and 0x4
 * marks a full invalidation. executeBindings clears the flags and then runs each include's pending
 * bindings, full-page first.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.BR;
import com.pet.cnn.R;

public class HomeFollowRecyclerLayoutBindingImpl extends HomeFollowRecyclerLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the six slots. Entry 0 records that the root holds both includes, with
        // no_data_layout in slot 1 and no_data_layout_follow in slot 2, in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"no_data_layout", "no_data_layout_follow"},
            new int[] {1, 2},
            new int[] {R.layout.no_data_layout, R.layout.no_data_layout_follow});
        // The ids map to slots 3 to 5, which the constructor casts to the SmartRefreshLayout,
        // LottieAnimationView and RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.homeRefresh, 4);
        sViewsWithIds.put(R.id.childFollowRecycler, 5);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until invalidateAll narrows
     * the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public HomeFollowRecyclerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeFollowRecyclerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is the full-page include and field
        // 1 is the list-page include, as routed in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[1]
            , (com.pet.cnn.databinding.NoDataLayoutFollowBinding) bindings[2]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            );
        this.homeRelativeOut.setTag(null);
        // Registering each include as contained lets its changes reach onFieldChange under the
        // field number given above.
        setContainedBinding(this.includeNoDataFullPage);
        setContainedBinding(this.includeNoDataRvPage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. For example, flags of 0x5 from an earlier full-page
                // change become 0x4.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated, so their own views rebind too.
        includeNoDataFullPage.invalidateAll();
        includeNoDataRvPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts even when this binding's own flags are zero.
        if (includeNoDataFullPage.hasPendingBindings()) {
            return true;
        }
        if (includeNoDataRvPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same lifecycle owner as this binding.
        includeNoDataFullPage.setLifecycleOwner(lifecycleOwner);
        includeNoDataRvPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field numbers follow the order of the setContainedBinding calls. Any other number falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNoDataFullPage((com.pet.cnn.databinding.NoDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoDataRvPage((com.pet.cnn.databinding.NoDataLayoutFollowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNoDataFullPage(com.pet.cnn.databinding.NoDataLayoutBinding IncludeNoDataFullPage, int fieldId) {
        // Only a BR._all change sets bit 0x1. For example, after invalidateAll leaves 0x4, such a
        // change makes the flags 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoDataRvPage(com.pet.cnn.databinding.NoDataLayoutFollowBinding IncludeNoDataRvPage, int fieldId) {
        // Sets bit 0x2 only for a BR._all change from the list-page include. Other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed under the lock before the includes run, so a change during the pass
            // sets fresh bits.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in turn, full-page include first.
        executeBindingsOn(includeNoDataFullPage);
        executeBindingsOn(includeNoDataRvPage);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }
}
