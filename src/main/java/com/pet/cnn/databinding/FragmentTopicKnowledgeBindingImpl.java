/*
 * Concrete binding for fragment_topic_knowledge, with one child binding for the included no-data
 * layout. The constructor maps four slots and keeps the RelativeLayout root privately in
 * mboundView0, because the base class exposes no root field. It then makes this binding the
 * child's container, tags the root and calls invalidateAll. hasPendingBindings, setLifecycleOwner
 * and executeBindings each also forward to the child. onFieldChange turns the child's change into
 * bit 0x1 of mDirtyFlags, under this object's lock.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class FragmentTopicKnowledgeBindingImpl extends FragmentTopicKnowledgeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the include at 1, refreshLayout at 2 and recycler at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include belongs to the view in slot 0, and its tag maps to slot 1 and
        // no_data_topic_knowledge_layout.
        sIncludes.setIncludes(0,
            new String[] {"no_data_topic_knowledge_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.no_data_topic_knowledge_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    /**
     * The root view is held here only to clear its tag, since the base class exposes no field for
     * it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTopicKnowledgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTopicKnowledgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 gives a single local field for includeNoData, matching onFieldChange's one
        // case.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.NoDataTopicKnowledgeLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[2]
            );
        // Makes this binding the child's container, so the child's rebind requests go through it.
        setContainedBinding(this.includeNoData);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called once every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit just above the child bit 0x1. Plain assignment
                // discards any earlier 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views refresh on the next pass.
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
        // Reached only when the own flags are 0; a child with pending work still makes this
        // binding pending.
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the include, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataTopicKnowledgeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataTopicKnowledgeLayoutBinding IncludeNoData, int fieldId) {
        // Field id 0 sets 0x1 and returns true, so flags of 0x2 become 0x3. Other ids return false
        // without changing anything.
        if (fieldId == 0) {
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
            // Cleared before the child runs, so a change made during its pass sets a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoData
    flag mapping end*/
}
