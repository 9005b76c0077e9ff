/*
 * Binds the issue-detail header layout to typed view fields and passes binding work on to the one
 * included no-data layout. The static tables tell mapBindings which slot of the six-entry bindings
 * array each view fills. Slot 0 is the root, slot 1 is the include, and slots 2 to 5 are views
 * found by id. mDirtyFlags is shared by every method: bit 0x1 records a whole-binding change
 * reported by the include, and bit 0x2 records a full invalidation. executeBindings clears the
 * flags and then runs the include's own pending bindings.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.BR;
import com.pet.cnn.R;

public class HeaderIssueDetailBindingImpl extends HeaderIssueDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the six binding slots. Entry 0 records that the root view holds the
        // no_data_layout include, and that the include's binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"no_data_layout"},
            new int[] {1},
            new int[] {R.layout.no_data_layout});
        // Each id maps to the slot index the constructor casts from. For example, issueTopicFollow
        // fills slot 4, which becomes the EmailCenterTextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.issueTopicRecycler, 2);
        sViewsWithIds.put(R.id.issueTopicTitle, 3);
        sViewsWithIds.put(R.id.issueTopicFollow, 4);
        sViewsWithIds.put(R.id.issueTopicWrite, 5);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until invalidateAll narrows
     * the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public HeaderIssueDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderIssueDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the include, watched as field 0. The
        // casts must follow the slot numbers in the static tables, or the wrong view lands in a
        // field.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[1]
            , (com.pet.cnn.widget.EmailCenterTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.pet.cnn.widget.EmailCenterTextView) bindings[5]
            );
        // Registering the include as contained is what lets its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.includeNoData);
        this.issueTopicLinear.setTag(null);
        // The root LinearLayout's tag is cleared just before this call, which then stores the
        // binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any 0x1 bit from the include is replaced by the
                // single full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its own views rebind in the same pass.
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
        // Pending work in the include counts even when this binding's own flags are zero.
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the include observes with the same lifecycle as this binding.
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
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataLayoutBinding IncludeNoData, int fieldId) {
        // Only a whole-binding change (BR._all) from the include sets bit 0x1 and returns true.
        // Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed under the lock before the include runs, so a change arriving during
            // the pass sets fresh bits for another rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNoData);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
