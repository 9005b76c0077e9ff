/*
 * Connects the child statistics layout to its own views and to the bindings of the toolbar and
 * no-data layouts it embeds. mapBindings fills six slots: the root at 0, the two included bindings
 * at 1 and 2, and three id-mapped views at 3 to 5. Both included bindings are registered as
 * contained, and invalidation, pending-binding checks, the lifecycle owner and execution are
 * passed on to them. Dirty bits 0 and 1 record a change in each included binding, and bit 2 marks
 * a full invalidation. executeBindings clears all of the bits and then runs any pending work of
 * the includes.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public class ActivityHealthStatisticsChildLayoutBindingImpl extends ActivityHealthStatisticsChildLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Includes found under the root (slot 0) get their bindings at slots 1 and 2, in the same
        // order as the name array and the layout array.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout", "no_data_notice_layout"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_feed_layout, R.layout.no_data_notice_layout});
        // Slots 3 to 5 follow the two include slots and must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.userHomePageRefresh, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityHealthStatisticsChildLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHealthStatisticsChildLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the toolbar binding and id 1 the no-data binding, as
        // onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (NoDataNoticeLayoutBinding) bindings[2]
            , (ToolbarFeedLayoutBinding) bindings[1]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[3]
            , (LottieAnimationView) bindings[4]
            );
        // Makes this binding the container of each included binding, so their rebinds run through
        // this binding.
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value instead of OR-ing it drops bits 0 and 1, because the
                // includes are invalidated directly just below.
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
        // Pending work in either include counts as pending for the whole layout, even when this
        // binding's own flags are clear.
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
        // Passes the same owner to both includes so they follow the same lifecycle as the parent.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((ToolbarFeedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((NoDataNoticeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(ToolbarFeedLayoutBinding ToolbarFeedLayoutBinding, int fieldId) {
        // A change with field id 0 on the included binding sets bit 0. Any other field id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(NoDataNoticeLayoutBinding NoDataNoticeLayoutBinding, int fieldId) {
        // Same rule as for the toolbar, but it sets bit 1.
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
            // The flags are cleared under the lock before the includes run. A change that arrives
            // while they execute sets a fresh bit for the next pass.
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
