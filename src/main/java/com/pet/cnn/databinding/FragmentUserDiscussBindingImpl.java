/*
 * Keeps a screen layout and its included no_data_home_page_layout binding in step. That layout
 * holds a refresh container and a RecyclerView. The constructor maps the root, the include and two
 * views into a 4-slot array, links the include as a contained binding, and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * include, so the caller only needs to drive this outer binding. The dirty flags use bit 0 for the
 * include and bit 1 for "all".
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pet.cnn.R;

/** Declares no variables. Its only work is to keep the included bindings in step with this one. */
public class FragmentUserDiscussBindingImpl extends FragmentUserDiscussBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 4 matches the array size. setIncludes(0, ...) says that the view in slot 0, the
        // root, holds one include whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"no_data_home_page_layout"},
            new int[] {1},
            new int[] {R.layout.no_data_home_page_layout});
        // Slots 2 and 3 follow the include's slot 1, giving 4 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUserDiscussBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUserDiscussBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field. Its change arrives in onFieldChange with
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.NoDataHomePageLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[2]
            );
        // Linking the include makes its rebind requests go through this binding.
        setContainedBinding(this.includeNoData);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the "all" flag. It is set alone, replacing any pending include
                // bit.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so both bindings refresh on the next pass.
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
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same lifecycle as this binding.
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole included binding changed
        if (localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    // For localFieldId 0 this sets 1L << 0 = 0x1, the include's bit, next to any
                    // pending 0x2.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoData
        flag 1 (0x2L): all
    flag mapping end*/
}
