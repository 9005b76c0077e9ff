/*
 * Ties fragment_record_todo to a binding that owns two included no-data layouts and six id-bearing
 * views. mapBindings fills nine slots once. The private constructor reorders them into the
 * superclass argument list. mDirtyFlags then drives refreshes: bits 0 and 1 track the two includes
 * and bit 2 means "all". Every lifecycle call, pending check and execution is forwarded to both
 * includes after this binding's own step.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecordTodoBindingImpl extends FragmentRecordTodoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 are the includes no_data_layout and no_data_todo, and
        // the remaining slots belong to the id-bearing views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"no_data_layout", "no_data_todo"},
            new int[] {1, 2},
            new int[] {com.pet.cnn.R.layout.no_data_layout, com.pet.cnn.R.layout.no_data_todo});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order: setting row 3, open-setting texts 4 and 5, close hint
        // 6, refresh 7, recycler 8.
        sViewsWithIds.put(com.pet.cnn.R.id.llMessageSetting, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.messageOpenSetting, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.messageOpenSettingEnd, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.messageCloseHint, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.refreshLayout, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.recycler, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRecordTodoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must cover slot 8, the highest index used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRecordTodoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from the slot order. For example, messageCloseHint
        // comes from slot 6 but is passed before slots 4 and 5, and the recycler (8) comes before
        // the refresh layout (7).
        super(bindingComponent, root, 2
            , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[1]
            , (com.pet.cnn.databinding.NoDataTodoBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[7]
            );
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeNoDataTodo);
        // The root LinearLayout is kept privately and is not exposed as a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Two field flags use bits 0 and 1, so 0x4 (bit 2) marks a full rebind.
                mDirtyFlags = 0x4L;
        }
        includeNoData.invalidateAll();
        includeNoDataTodo.invalidateAll();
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
        // Pending work in either include makes this binding pending, even when its own flags are
        // zero.
        if (includeNoDataTodo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
        // Each include is given the same lifecycle owner as this binding.
        includeNoDataTodo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding that changes marks its own flag; 0 is BR._all.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                // The include with localFieldId 1 sets bit 0x2, and the one with localFieldId 0
                // sets bit 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before the include passes means a change raised during them sets
            // the flags again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNoData);
        executeBindingsOn(includeNoDataTodo);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted without effect.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
