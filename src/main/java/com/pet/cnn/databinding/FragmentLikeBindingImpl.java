/*
 * Connects the like-list fragment layout to a binding object. The public constructor lets
 * mapBindings walk the inflated view tree once and fill a five-slot array from the static include
 * and view-id tables. The private constructor then casts those slots into the typed fields of the
 * base class. The included no_data_home_page_layout is held as a nested binding, so invalidation,
 * pending checks, the lifecycle owner and execution are each passed on to it. mDirtyFlags, touched
 * only under synchronized(this), records what must be rebound until executeBindings clears it.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentLikeBindingImpl extends FragmentLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root RelativeLayout, 1 is the included layout found under slot 0, and 2
        // to 4 are the views with the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"no_data_home_page_layout"},
            new int[] {1},
            new int[] {R.layout.no_data_home_page_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.userHomePageRefresh, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public FragmentLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order; the 1 is
        // the count of observed local fields.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.NoDataHomePageLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        setContainedBinding(this.includeNoData);
        this.recyclerOut.setTag(null);
        setRootTag(root);
        // Leaves everything marked dirty, so the first pending pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataHomePageLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataHomePageLayoutBinding IncludeNoData, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work starts, so a change arriving during the pass
            // sets a flag again and gets its own rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoData
        flag 1 (0x2L): null
    flag mapping end*/
}
