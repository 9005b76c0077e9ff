/*
 * Builds the activity_fans_layout binding. One mapBindings pass inflates the two included layouts
 * as nested bindings and finds the remaining views by id; each nested binding is then registered
 * as a contained binding. In mDirtyFlags, bit 0x1 tracks the toolbar include, 0x2 the no-data
 * include and 0x4 a full invalidate. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to both includes, so the includes refresh and report pending work
 * together with this binding.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityFansLayoutBindingImpl extends ActivityFansLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 matches the bindings array. setIncludes on index 0 records that the root holds
        // the two includes, which go into slots 1 and 2 with the listed layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout", "no_data_notice_layout112dp"},
            new int[] {1, 2},
            new int[] {com.pet.cnn.R.layout.toolbar_feed_layout,
                com.pet.cnn.R.layout.no_data_notice_layout112dp});
        // The plain views take slots 3 to 5, after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.homeRefresh, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFansLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the includes at 1 and 2, and the views at 3, 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFansLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 gives one watched field per include; onFieldChange treats id 0 as
        // includeToolbar and id 1 as includeNoData.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.pet.cnn.databinding.NoDataNoticeLayout112dpBinding) bindings[2]
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            );
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeToolbar);
        // The root RelativeLayout from slot 0 is kept only so its layout tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here; each include marks itself through its own invalidateAll.
                // Both are called before requestRebind, so the scheduled pass finds them dirty.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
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
        // Pending work in either include counts, even when this binding's own flags are zero.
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
        // Both includes get the same owner, so the data they observe follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so true is returned for any id and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataNoticeLayout112dpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes ViewDataBinding schedule a
        // rebind. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataNoticeLayout112dpBinding IncludeNoData, int fieldId) {
        // Same rule as the toolbar, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run. If only 0x2 was set, both includes
            // are still visited, and executeBindingsOn lets each one run only when it has pending
            // work of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include_toolbar
        flag 1 (0x2L): include_no_data
        flag 2 (0x4L): null
    flag mapping end*/
}
