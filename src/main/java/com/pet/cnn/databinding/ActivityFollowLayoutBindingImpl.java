/*
 * Builds the activity_follow_layout binding. mapBindings inflates the two includes as nested
 * bindings into slots 1 and 2 and finds five plain views by id; both includes are then registered
 * as contained bindings. mDirtyFlags uses 0x1 for the toolbar include, 0x2 for the no-data include
 * and 0x4 for a full invalidate. Invalidation, pending checks, the lifecycle owner and
 * executeBindings all pass on to both includes, so the three bindings stay in step.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityFollowLayoutBindingImpl extends ActivityFollowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the bindings array; index 0, the root, holds the two includes in slots 1
        // and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout", "no_data_notice_layout112dp"},
            new int[] {1, 2},
            new int[] {com.pet.cnn.R.layout.toolbar_feed_layout,
                com.pet.cnn.R.layout.no_data_notice_layout112dp});
        // The plain views take slots 3 to 7, after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContactList, 3);
        sViewsWithIds.put(R.id.tvFriendsCount, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.homeRefresh, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFollowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the includes at 1 and 2, and the views at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFollowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, not slot order; for example
        // homeRefresh comes first from slot 6. The count of 2 gives ids 0 and 1 to the two
        // includes.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.pet.cnn.databinding.NoDataNoticeLayout112dpBinding) bindings[2]
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeToolbar);
        // The root RelativeLayout from slot 0 is kept only to clear its layout tag before
        // setRootTag records this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so mDirtyFlags changes from all ones to 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here; the includes mark themselves through their own
                // invalidateAll, called before requestRebind so the coming pass sees them dirty.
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
        // An include with pending work makes this binding report pending work too, even when
        // mDirtyFlags is zero.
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
        // Passes the owner to both includes, so their observed data follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so every id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeToolbar and 1 is includeNoData; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataNoticeLayout112dpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true tells ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataNoticeLayout112dpBinding IncludeNoData, int fieldId) {
        // Same rule as the toolbar, but it sets bit 0x2 for includeNoData.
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
        // The flags are cleared before the includes run, whichever bit was set; executeBindingsOn
        // then runs each include only if it has pending work.
        synchronized(this) {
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
