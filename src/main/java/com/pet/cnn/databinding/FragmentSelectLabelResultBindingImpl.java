/*
 * Connects the select-label result layout to FragmentSelectLabelResultBinding. Static tables place
 * the included no-data layout and three id-tagged views into a five-slot array, and the private
 * constructor passes those slots to the superclass. The root RelativeLayout also serves as the
 * recyclerOut field. Rebind state lives in mDirtyFlags, and invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to includeNoData, so the two behave as one
 * binding.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSelectLabelResultBindingImpl extends FragmentSelectLabelResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits directly under the root at slot 0 and its binding takes slot 1, so the
        // named views start at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"no_data_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.no_data_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.refresh, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.recycler, 4);
    }

    public FragmentSelectLabelResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root, the include and three id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelectLabelResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so recyclerOut is the root view itself rather than one of its
        // children.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[2]
            );
        setContainedBinding(this.includeNoData);
        // recyclerOut is the root, so this clears the root's layout tag once mapping is done.
        this.recyclerOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and drops any stale include bit, because includeNoData
                // is invalidated directly on the next line.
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
        // A pending include also counts as pending for this binding.
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataLayoutBinding includeNoData, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0, a change to any property, sets the include bit; other ids
                    // are ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset first, so changes that arrive while the include rebinds mark this
            // binding again.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings, since this layout has no expressions of its own.
        executeBindingsOn(includeNoData);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id is reported as handled without being
        // stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoData
        flag 1 (0x2L): null
    flag mapping end*/
}
