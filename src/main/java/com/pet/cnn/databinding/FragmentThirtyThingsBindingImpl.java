/*
 * Concrete binding for fragment_thirty_things that owns three child bindings, for the header and
 * two no-data includes, and keeps them in step with itself. Construction maps all six slots in one
 * pass, makes this binding the container of each child, tags the root, and then calls
 * invalidateAll. invalidateAll marks this binding dirty and invalidates each child.
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to the three
 * children. onFieldChange turns a child's change into one bit of mDirtyFlags, and every update to
 * that field happens under this object's lock.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class FragmentThirtyThingsBindingImpl extends FragmentThirtyThingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the three includes at 1 to 3, and the two views found by id at
        // 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The first argument says the includes belong to the view in slot 0. Each include tag maps
        // to the slot and layout at the same position in the next two arrays, so
        // header_thirty_things goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"header_thirty_things", "no_data_home_page_layout", "no_data_thirty_things"},
            new int[] {1, 2, 3},
            new int[] {com.pet.cnn.R.layout.header_thirty_things,
                com.pet.cnn.R.layout.no_data_home_page_layout,
                com.pet.cnn.R.layout.no_data_thirty_things});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by their ids: refreshLayout goes to slot 4 and recycler to slot 5.
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public FragmentThirtyThingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentThirtyThingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 gives one local field per included binding, matching the three cases in
        // onFieldChange. The argument order differs from the slot order: includeNoData is slot 2
        // and the header is slot 1.
        super(bindingComponent, root, 3
            , (com.pet.cnn.databinding.NoDataHomePageLayoutBinding) bindings[2]
            , (com.pet.cnn.databinding.NoDataThirtyThingsBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[4]
            , (com.pet.cnn.databinding.HeaderThirtyThingsBinding) bindings[1]
            );
        // Makes this binding the container of each child, so a child's rebind request goes through
        // this binding.
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeNoDataTodo);
        // Only this layout's root tag is cleared here; the include roots belong to their own
        // bindings.
        this.recyclerOut.setTag(null);
        setContainedBinding(this.thirtyThingsHeader);
        setRootTag(root);
        // Runs last, so every field above is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies outside the three child bits (0x1, 0x2, 0x4), so it marks a full
                // invalidation. Plain assignment also drops any child bits set earlier.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so the next pass refreshes the included views as well.
        thirtyThingsHeader.invalidateAll();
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
        // Runs only when this binding's own flags are 0. A child with pending work still makes the
        // whole binding report pending.
        if (thirtyThingsHeader.hasPendingBindings()) {
            return true;
        }
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        if (includeNoDataTodo.hasPendingBindings()) {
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
        // Children get the same owner as this binding, so anything they observe follows that
        // lifecycle.
        thirtyThingsHeader.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
        includeNoDataTodo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the child that reported: 0 is includeNoDataTodo, 1 the header and 2
        // includeNoData. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNoDataTodo((com.pet.cnn.databinding.NoDataThirtyThingsBinding) object, fieldId);
            case 1 :
                return onChangeThirtyThingsHeader((com.pet.cnn.databinding.HeaderThirtyThingsBinding) object, fieldId);
            case 2 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataHomePageLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNoDataTodo(com.pet.cnn.databinding.NoDataThirtyThingsBinding IncludeNoDataTodo, int fieldId) {
        // Only field id 0 dirties the binding. Starting from mDirtyFlags 0, this call leaves it at
        // 0x1 and returns true; any other field id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirtyThingsHeader(com.pet.cnn.databinding.HeaderThirtyThingsBinding ThirtyThingsHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits set by the other children: 0x1 followed by a header change
                    // gives 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataHomePageLayoutBinding IncludeNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives while they
            // execute sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this order: header, includeNoData,
        // includeNoDataTodo.
        executeBindingsOn(thirtyThingsHeader);
        executeBindingsOn(includeNoData);
        executeBindingsOn(includeNoDataTodo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoDataTodo
        flag 1 (0x2L): thirtyThingsHeader
        flag 2 (0x4L): includeNoData
    flag mapping end*/
}
