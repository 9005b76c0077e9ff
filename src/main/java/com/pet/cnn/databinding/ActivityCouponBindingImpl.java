/*
 * Binds the coupon screen's layout: a RelativeLayout root that includes a toolbar layout and a
 * no-data layout, plus a refresh layout, a Lottie animation view and a RecyclerView found by id.
 * The constructor gets all six objects from mapBindings, passes them to the parent, links both
 * included bindings as children and schedules a first rebind. A single long of dirty bits, guarded
 * by synchronizing on this, records what needs rebinding. A change in either child sets that
 * child's bit, and executeBindings clears the bits and runs each child's pending bindings.
 * Lifecycle owner, invalidation and pending checks are passed on to both children.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityCouponBindingImpl extends ActivityCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array: 0 is the root, 1 and 2 are the included layouts, and 3
        // to 5 are the views with ids. The constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 0, the root. The name, slot and layout id arrays line up by
        // position, so toolbar_feed_layout lands in slot 1 and no_data_notice_layout in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout", "no_data_notice_layout"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_feed_layout, R.layout.no_data_notice_layout});
        // Maps view ids to array slots so mapBindings can store each view it finds in the tree.
        // These slot numbers must match the indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, which are the two included bindings
        // numbered 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.pet.cnn.databinding.NoDataNoticeLayoutBinding) bindings[2]
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the views.
        this.mboundView0.setTag(null);
        // Makes each included binding report its changes to this one, where they arrive in
        // onFieldChange.
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with flag 2 alone, meaning everything must be rebound.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        includeNoData.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either child still has work. The child checks run
        // outside the lock.
        synchronized(this) {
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
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is includeToolbar and slot 1 is includeNoData. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataNoticeLayoutBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 and returns true so a rebind is requested. Other field ids are
                    // ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataNoticeLayoutBinding IncludeNoData, int fieldId) {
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
            // Clears the bits before running the children, so a change that arrives during the
            // pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in order. This binding sets no view values of its
        // own.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): includeNoData
        flag 2 (0x4L): all
    flag mapping end*/
}
