/*
 * Binds the comment screen's layout, which declares no variables and includes no_data_layout. Two
 * static tables tell mapBindings which of eight slots each view fills, and the private constructor
 * casts those slots into the parent's fields. invalidateAll, the pending-binding check and the
 * lifecycle owner are all passed on to includeNoData, so the pair stays in step. mDirtyFlags is
 * only touched under this object's lock.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 is the included binding, and 2 to 7 are the
        // views listed below. The same count goes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 0, and the binding for no_data_layout is stored
        // in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"no_data_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.no_data_layout});
        // Each view id maps to the slot its view is stored in, which the private constructor reads
        // back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.commentTitle, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.commentClose, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.commentAllRecycler, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.sendCommentEdit, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.sendCommentReply, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the slot array before the private constructor runs, because the
        // parent's final fields are set in super().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only includeNoData is observed, and its
        // changes arrive as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[1]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[4]
            , (com.pet.cnn.widget.TextEditTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Registers includeNoData as a child. Without this, a change inside the included layout
        // would never reach onFieldChange and mark this binding dirty.
        setContainedBinding(this.includeNoData);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every field set. It replaces the all-ones start
        // value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the whole-binding bit; bit 0 (0x1) is kept for includeNoData.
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
        // A pending pass in the included layout counts as pending here too, even when this
        // binding's own flags are 0.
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
        // An included binding that changes marks its own flag; 0 is BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // For localFieldId 0 this ORs in 1L << 0 = 0x1, so hasPendingBindings stays true
                // until the next executeBindings.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the pass runs, so a change that arrives
            // during the pass sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to bind; it only runs the included binding's pending
        // work.
        executeBindingsOn(includeNoData);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
