/*
 * Fills the my-collect binding's fields from the inflated tree and tracks rebinding for two
 * included bindings, the toolbar and the no-data placeholder. The static tables give mapBindings
 * seven slots: 0 the root LinearLayout, 1 a RelativeLayout, 2 and 3 the two includes, and 4 to 6
 * the views with ids. mDirtyFlags holds one bit per include plus a whole-binding bit;
 * invalidateAll sets the latter, change callbacks set the former, and executeBindings clears the
 * mask and runs both children. Invalidation, pending checks and lifecycle-owner changes are each
 * passed on to both children.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; each setIncludes call names the parent slot first: the toolbar lives
        // in the root (slot 0) and is stored at slot 2, the no-data layout lives in the
        // RelativeLayout (slot 1) and is stored at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_feed_layout});
        sIncludes.setIncludes(1, 
            new String[] {"no_data_collect_112dp"},
            new int[] {3},
            new int[] {R.layout.no_data_collect_112dp});
        // Plain views with ids get slots 4 to 6, the indices the private constructor casts from
        // bindings[].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.homeRefresh, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The RelativeLayout in slot 1, which holds the no-data include; it has no id, so it is
     * reached only through this field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMyCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the seven-element array from the two tables before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: the toolbar is local field 0 and the no-data binding local field 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.pet.cnn.databinding.NoDataCollect112dpBinding) bindings[3]
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[4]
            );
        // Both includes are registered as children so their changes are reported back through
        // onFieldChange.
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to find these two views while the tree was mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the whole-binding bit so the first pass runs, replacing the all-ones starting mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, above the two per-include bits 0x1 and 0x2; the assignment drops
                // those two since both children are invalidated right after.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        includeNoData.invalidateAll();
        // Schedules the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this mask or either child still has work; the children are asked only when
            // the own mask is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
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
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a change from the no-data binding arrives as local field 1 and sets 0x2;
        // unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataCollect112dpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records a toolbar change; returning true asks the base class for
                        // a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataCollect112dpBinding IncludeNoData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 records a no-data change, independent of the toolbar bit so both
                        // can be pending together.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the children run, so a change during their pass sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Toolbar first, then no-data; each child runs only its own pending bindings.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): includeNoData
    flag mapping end*/
}
