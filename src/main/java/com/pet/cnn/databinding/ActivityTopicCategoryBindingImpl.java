/*
 * Holds the topic-category layout's views and keeps them in step with two included layouts, a pet
 * toolbar and a no-data view. Its root is a RelativeLayout, and it also holds a refresh layout, a
 * Lottie animation and a RecyclerView found by id. Construction maps the inflated tree into a
 * 6-slot array, passes the slots to the superclass, and attaches both includes as child bindings.
 * One long of dirty bits, guarded by this object's monitor, uses bit 0 for the toolbar, bit 1 for
 * the no-data include and bit 2 for a full invalidation. A rebind sets nothing on this layout's
 * own views and only flushes the two includes.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityTopicCategoryBindingImpl extends ActivityTopicCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are: 0 for the root, 1 for the toolbar include, 2 for the no-data include, and
        // 3 to 5 for the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The arrays line up by position, so toolbar_feed_pet_layout goes to slot 1 and
        // no_data_layout to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_pet_layout", "no_data_layout"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_feed_pet_layout,
                R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.homeRefresh, 4);
        sViewsWithIds.put(R.id.rvTopicList, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTopicCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTopicCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: toolBar is field 0 and includeNoData is field 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[2]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pet.cnn.databinding.ToolbarFeedPetLayoutBinding) bindings[1]
            );
        // Both setContainedBinding calls rely on fields the super constructor has just assigned.
        setContainedBinding(this.includeNoData);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // This is called after both includes are attached, since it also invalidates them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the full-invalidation bit, separate from the per-include bits 0x1
                // and 0x2.
                mDirtyFlags = 0x4L;
        }
        toolBar.invalidateAll();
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
        // Each include is asked in turn, and the first one with pending work makes the answer
        // true.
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
        toolBar.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change in the no-data include arrives as localFieldId 1 with fieldId 0, and
        // it sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.pet.cnn.databinding.ToolbarFeedPetLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.pet.cnn.databinding.ToolbarFeedPetLayoutBinding ToolBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataLayoutBinding IncludeNoData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared first, and then the toolbar is flushed before the no-data
            // include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): includeNoData
    flag mapping end*/
}
