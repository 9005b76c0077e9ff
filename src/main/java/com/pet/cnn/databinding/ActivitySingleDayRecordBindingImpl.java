/*
 * Concrete binding for activity_single_day_record. Two static tables tell mapBindings where each
 * view goes in a six-slot array: slot 0 is the root, slots 1 and 2 are the included toolbar and
 * empty-state layouts, and slots 3 to 5 are found by id. The constructor casts those slots into
 * the parent's fields, links the includes as children and marks everything dirty. The layout has
 * no variables, so a rebind only forwards to the two child bindings. A long bit mask tracks
 * changes, with one bit per child and one bit for a full invalidate.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivitySingleDayRecordBindingImpl extends ActivitySingleDayRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, two includes and three id views. The 6 passed to mapBindings must
        // match.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes hang under the view in slot 0 and land in slots 1 and 2, paired by
        // position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout", "no_data_single_day_layout"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_feed_layout, R.layout.no_data_single_day_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.homeRefresh, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public ActivitySingleDayRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array; the private constructor then
        // reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySingleDayRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed-slot count. Slot 0 is toolBar and slot 1 is includeNoData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.pet.cnn.databinding.NoDataSingleDayLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            );
        // Registering each include as a contained binding sends its changes to this binding's
        // onFieldChange.
        setContainedBinding(this.includeNoData);
        // Clears the tag used while mapping the root; setRootTag then stores this binding on root
        // so bind can find it.
        this.recyclerOut.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Starts dirty, so the first scheduled pass binds the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 (0x4), the whole-layout bit, and replaces any earlier bits. Nothing
                // is lost, because this bit alone forces a full pass.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so executeBindingsOn has real work to run for
        // them.
        toolBar.invalidateAll();
        includeNoData.invalidateAll();
        // requestRebind schedules executeBindings for a later frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the lock first, then asks each child, because a change
            // only inside an include still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their observation follows this binding's
        // lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to the base. Any id other than 0 or 1 marks
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataSingleDayLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding ToolBar, int fieldId) {
        // fieldId 0 is the whole-object change; any other field of the toolbar binding is ignored,
        // since this layout reads none of them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataSingleDayLayoutBinding IncludeNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 (0x2) marks the empty-state include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before forwarding, so a change that arrives during forwarding
            // sets a new bit and is handled on the next pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings at once: the toolbar first, then the empty state.
        executeBindingsOn(toolBar);
        executeBindingsOn(includeNoData);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): includeNoData
        flag 2 (0x4L): null
    flag mapping end*/
}
