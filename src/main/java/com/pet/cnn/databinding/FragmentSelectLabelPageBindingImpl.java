/*
 * Wires the views of the select-label page layout into the fields of
 * FragmentSelectLabelPageBinding and keeps the nested no-data notice binding in step with this
 * one. The static tables tell mapBindings which of its 16 slots each id-tagged view and the
 * include fill. The private constructor then passes those slots to the superclass in its parameter
 * order. Pending work is recorded as bits in mDirtyFlags, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on includeNoData, so the include is
 * invalidated, checked and rebound together with this page.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSelectLabelPageBindingImpl extends FragmentSelectLabelPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the container that holds the included no_data_notice_layout, and that layout's
        // binding is stored in slot 2. The 16 is the total slot count, the same size later passed
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"no_data_notice_layout"},
            new int[] {2},
            new int[] {com.pet.cnn.R.layout.no_data_notice_layout});
        // Slot 0 is the root and slot 1 the include's parent, so the id-tagged views take slots 3
        // to 15. Each id maps to the array index the private constructor later casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.userHomePageRefresh, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.selectLabelPageOut, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.recentUserRelative, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.recentUseTitle, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.recentUseDelete, 8);
        sViewsWithIds.put(com.pet.cnn.R.id.recentUserRecycler, 9);
        sViewsWithIds.put(com.pet.cnn.R.id.recommendRelative, 10);
        sViewsWithIds.put(com.pet.cnn.R.id.recommendTitle, 11);
        sViewsWithIds.put(com.pet.cnn.R.id.recommendRecycler, 12);
        sViewsWithIds.put(com.pet.cnn.R.id.boughtRelative, 13);
        sViewsWithIds.put(com.pet.cnn.R.id.boughtTitle, 14);
        sViewsWithIds.put(com.pet.cnn.R.id.boughtRecycler, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentSelectLabelPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 16-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSelectLabelPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, the include. Arguments follow the
        // superclass parameter order, not slot order; for example, boughtRecycler comes first from
        // slot 15.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.pet.cnn.databinding.NoDataNoticeLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        // Registers the include as a child binding, so rebind requests from it are routed through
        // this binding.
        setContainedBinding(this.includeNoData);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag was needed only by mapBindings to locate the view, so it is cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on that view
        // returns this instance.
        setRootTag(root);
        // Leaves the new binding with a pending rebind, so executeBindings runs before the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag. Assigning it instead of OR-ing drops the include
                // bit, because the include is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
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
        // This check runs after the lock is released, so the include's own pending state counts as
        // pending work of this page.
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only observed field, as fixed by the 1 passed to the superclass;
                // any other id falls through to false.
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataNoticeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataNoticeLayoutBinding includeNoData, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the include bit, so hasPendingBindings reports work until
                    // executeBindings runs. Returning true tells the caller the change matters.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the include's rebind sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // No expression in this layout reads a variable, so the only work is running the include's
        // pending bindings.
        executeBindingsOn(includeNoData);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoData
        flag 1 (0x2L): null
    flag mapping end*/
}
