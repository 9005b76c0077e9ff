/*
 * Concrete binding for the pet breed header. It maps seven views into its parent's fields and has
 * no variables and no observed fields. mapBindings fills a seven-slot array: slot 0 is the root
 * RelativeLayout, and slots 1 to 6 are views found by the ids in sViewsWithIds. mDirtyFlags uses
 * one bit, 0x1, which invalidateAll sets and executeBindings clears without binding any data.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class HeaderPetBreedLayoutBindingImpl extends HeaderPetBreedLayoutBinding {

    /**
     * Null because this layout contains no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the constructor. For example,
        // petBreedHeaderHotTitle fills slot 1 and becomes the fourth view argument to super.
        sViewsWithIds.put(R.id.petBreedHeaderHotTitle, 1);
        sViewsWithIds.put(R.id.llRecyclerView, 2);
        sViewsWithIds.put(R.id.viewDivider7, 3);
        sViewsWithIds.put(R.id.viewDivider11, 4);
        sViewsWithIds.put(R.id.petBreedHeaderRecycler, 5);
        sViewsWithIds.put(R.id.petBreedHeaderAllTitle, 6);
    }

    private long mDirtyFlags = -1L;

    public HeaderPetBreedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderPetBreedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.petBreedHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending state collapses to the single bit 0x1, which keeps
                // hasPendingBindings true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because the layout has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
