/*
 * Concrete binding for the shop label header. It maps three views into its parent's fields and has
 * no variables and no observed fields. mapBindings fills three slots: slot 0 is the root
 * headerSelectShopLabelOut, slot 1 is the icon layout and slot 2 is the name TextView. mDirtyFlags
 * holds a single bit, 0x1, which invalidateAll sets and executeBindings clears.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class HeaderSelectShopLabelBindingImpl extends HeaderSelectShopLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The indexes must match the constructor's casts. For example, the name TextView is slot
        // 2, which is the second view argument to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerSelectShopLabelIcon, 1);
        sViewsWithIds.put(R.id.headerSelectShopLabelName, 2);
    }

    private long mDirtyFlags = -1L;

    public HeaderSelectShopLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderSelectShopLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.headerSelectShopLabelOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with the one full-rebind bit.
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
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared, because no expressions are bound in this layout.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
