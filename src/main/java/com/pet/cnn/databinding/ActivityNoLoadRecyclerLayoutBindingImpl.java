/*
 * Connects the no-load recycler activity layout to its views. mapBindings walks the root into a
 * 6-slot array: slot 0 is the root RelativeLayout, slots 1 and 2 are the included toolbar and
 * no-data bindings, and slots 3 to 5 are the views found by id. The constructor hands these slots
 * to the superclass fields, links the two included bindings, and schedules a first bind.
 * mDirtyFlags has one bit per included binding plus a whole-binding bit. invalidateAll and
 * onFieldChange set bits, hasPendingBindings reads them, and executeBindings clears them and
 * forwards to the two included bindings.
 */
package com.pet.cnn.databinding;

import android.view.View;

public class ActivityNoLoadRecyclerLayoutBindingImpl extends ActivityNoLoadRecyclerLayoutBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 6 must equal the count passed to mapBindings and cover the highest slot used, 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The first argument 0 is the parent slot, the root. Names, slots and layout ids are
        // matched by position, so toolbar_feed_layout lands in slot 1 and no_data_notice_layout in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout", "no_data_notice_layout"},
            new int[] {1, 2},
            new int[] {com.pet.cnn.R.layout.toolbar_feed_layout,
                com.pet.cnn.R.layout.no_data_notice_layout});
        // Each number here must match the index cast for the same view in the constructor. For
        // example, R.id.recycler maps to 5, and bindings[5] is cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.userHomePageRefresh, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.recycler, 5);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNoLoadRecyclerLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNoLoadRecyclerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields, one per included binding. Arguments follow
        // the superclass parameter order, not slot order, so bindings[2] is passed before
        // bindings[1].
        super(bindingComponent, root, 2
            , (com.pet.cnn.databinding.NoDataNoticeLayoutBinding) bindings[2]
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        // Makes each included binding a child of this one, so its rebinds are driven through this
        // binding.
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is captured by its layout tag, not by an id. The tag is cleared once the view
        // is held, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the whole-binding bit. Assigning it instead of OR-ing drops the
                // per-include bits, since a full pass covers them.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty state, so invalidating this binding alone would
        // not rebind them.
        includeToolbar.invalidateAll();
        includeNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock. The included bindings are asked afterwards, outside
        // it, and the result is true if any of the three has work.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is includeToolbar and 1 is includeNoData. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataNoticeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 and returns true, so the base class requests a rebind. Any other
                    // field id returns false and leaves the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataNoticeLayoutBinding IncludeNoData, int fieldId) {
        // field id 0 means "all properties changed"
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
            // All bits are cleared before forwarding, so a change raised while the includes
            // execute sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeNoData);
    }
    // bit 0: includeToolbar, bit 1: includeNoData, bit 2: whole binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
