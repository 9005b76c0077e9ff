/*
 * Concrete binding for activity_mine_pet_layout, which includes toolbar_feed_layout and
 * no_data_notice_layout. mapBindings fills a 7-slot array holding the root, the two included
 * bindings and four views with ids, and the private constructor casts those slots into the
 * parent's fields. The toolbar binding is observed as local field 0 (dirty bit 0x1) and the
 * no-data binding as local field 1 (bit 0x2), while bit 0x4 means invalidate everything.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings act on both included
 * bindings in the same order, toolbar first.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.BR;
import com.pet.cnn.R;

public class ActivityMinePetLayoutBindingImpl extends ActivityMinePetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 7 matches the bindings array; the root at slot 0 includes toolbar_feed_layout into
        // slot 1 and no_data_notice_layout into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout","no_data_notice_layout"},
            new int[] {1,2},
            new int[] {com.pet.cnn.R.layout.toolbar_feed_layout,com.pet.cnn.R.layout.no_data_notice_layout});
        // Plain views take slots 3 to 6, after the root and the two include slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.minePetAddOut, 5);
        sViewsWithIds.put(R.id.minePetAdd, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMinePetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root, two included bindings and four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMinePetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed local fields 0 and 1, which onFieldChange maps to includeToolbar
        // and includeNoData.
        super(bindingComponent, root, 2
            , (com.pet.cnn.databinding.NoDataNoticeLayoutBinding) bindings[2]
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            );
        // Links each included binding to this one, so their rebind requests go through this
        // binding.
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, above the two per-include bits; each included
                // binding is invalidated too, so all three rerun on the next pass.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        includeNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags are nonzero or either included binding still has work;
        // for example, flags 0 with a pending no-data binding still return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings, so all three follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the toolbar and 1 the no-data notice; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataNoticeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
        // A whole-object toolbar change (BR._all) sets bit 0x1 and returns true to request a
        // rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataNoticeLayoutBinding IncludeNoData, int fieldId) {
        // The same rule applies to the no-data binding, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all flags, then runs any pending bindings of the toolbar and then of the no-data
        // notice within this pass.
        synchronized(this) {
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
    flag mapping end*/
}
