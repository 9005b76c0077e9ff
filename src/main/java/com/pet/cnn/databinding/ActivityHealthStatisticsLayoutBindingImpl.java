/*
 * Ties the health statistics layout to its views and to the bindings of the toolbar and no-data
 * layouts it includes. mapBindings fills five slots: the root at 0, the includes at 1 and 2, the
 * refresh layout at 3 and the recycler at 4. Both includes are registered as contained bindings,
 * and invalidation, pending checks, the lifecycle owner and execution are forwarded to each of
 * them. The dirty word uses bit 0 for a toolbar change, bit 1 for a no-data change and bit 2 for a
 * full invalidation.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public class ActivityHealthStatisticsLayoutBindingImpl extends ActivityHealthStatisticsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, two included bindings and two id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Includes found under the root are bound at slots 1 and 2, using the layouts listed in
        // the same order.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout", "no_data_notice_layout"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_feed_layout, R.layout.no_data_notice_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityHealthStatisticsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHealthStatisticsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot numbers must agree with the static tables; for example, the recycler is slot
        // 4 because the id table puts it there.
        super(bindingComponent, root, 2
            , (NoDataNoticeLayoutBinding) bindings[2]
            , (ToolbarFeedLayoutBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            );
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last because it invalidates both includes, and those fields are set by the
        // superclass constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with only the full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        includeNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the writers of the flags use.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding and 1 the no-data binding, matching the count of 2
        // given to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((ToolbarFeedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((NoDataNoticeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(ToolbarFeedLayoutBinding ToolbarFeedLayoutBinding, int fieldId) {
        // Only field id 0 on the include counts; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(NoDataNoticeLayoutBinding NoDataNoticeLayoutBinding, int fieldId) {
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
            // The pass only resets the flags and then lets both includes execute their own pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): includeNoData
        flag 2 (0x4L): null
    flag mapping end*/
}
