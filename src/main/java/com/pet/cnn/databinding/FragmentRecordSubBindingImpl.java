/*
 * Ties fragment_record_sub to a binding that owns two included layouts and no variables.
 * mapBindings fills five slots once, and the private constructor hands them to the superclass.
 * mDirtyFlags uses bits 0 and 1 for the two includes and bit 2 for a full refresh. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * both includes, in the same fixed order.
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
public class FragmentRecordSubBindingImpl extends FragmentRecordSubBinding {

    /**
     * The root (slot 0) holds two includes: no_data_home_page_layout goes to slot 1 and
     * no_data_record to slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"no_data_home_page_layout", "no_data_record"},
            new int[] {1, 2},
            new int[] {R.layout.no_data_home_page_layout, R.layout.no_data_record});
        // The refresh layout and recycler take slots 3 and 4, so there are five slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public FragmentRecordSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must match the slots declared above, or the private constructor's casts fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecordSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 2 gives the includes field ids 0 and 1, which match flag bits 0x1 and 0x2.
        // The root RelativeLayout from slot 0 becomes the superclass field recyclerOut.
        super(bindingComponent, root, 2
            , (com.pet.cnn.databinding.NoDataHomePageLayoutBinding) bindings[1]
            , (com.pet.cnn.databinding.NoDataRecordBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            );
        // Both includes are registered, so a change in either reaches onFieldChange under its own
        // field id.
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeNoDataRecord);
        // recyclerOut is the root view itself, so clearing its tag removes the one used during
        // mapping.
        this.recyclerOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, "all". Assigning it also drops any pending include bits.
                mDirtyFlags = 0x4L;
        }
        includeNoData.invalidateAll();
        includeNoDataRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        // This binding counts as pending if it or either include is dirty. It stops at the first
        // one found.
        if (includeNoDataRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        includeNoDataRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole included binding changed
        if (localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset first, so any invalidation during the include passes stays recorded.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNoData);
        // The two includes run one after the other; neither depends on the other's result.
        executeBindingsOn(includeNoDataRecord);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoData
        flag 1 (0x2L): includeNoDataRecord
        flag 2 (0x4L): all
    flag mapping end*/
}
