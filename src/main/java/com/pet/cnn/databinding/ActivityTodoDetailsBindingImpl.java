package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityTodoDetailsBindingImpl extends ActivityTodoDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the array mapBindings fills: the root is slot 0, the include is slot
        // 1, and the nine id-mapped views are slots 2 through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under slot 0, the root, and its binding is stored in slot 1, which the
        // private constructor casts to ToolbarFeedLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_feed_layout});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. For example, R.id.ivFinishStatus maps to 3, so
        // bindings[3] is the ImageView passed right after the toolbar binding.
        sViewsWithIds.put(R.id.ivTodoIcon, 2);
        sViewsWithIds.put(R.id.ivFinishStatus, 3);
        sViewsWithIds.put(R.id.ll_todoContent, 4);
        sViewsWithIds.put(R.id.tv_todoContentName, 5);
        sViewsWithIds.put(R.id.ll_todoPet, 6);
        sViewsWithIds.put(R.id.tv_todoPetName, 7);
        sViewsWithIds.put(R.id.ll_todoTime, 8);
        sViewsWithIds.put(R.id.tv_todoTime, 9);
        sViewsWithIds.put(R.id.llTodoRecord, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTodoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTodoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and only the included header is watched,
        // as local field 0.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // This must follow super(), which assigns includeHeader, and it makes the toolbar binding
        // treat this binding as its parent.
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so includeHeader is already set, and it replaces the all-ones starting
        // flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-layout bit, and flag 0 stays clear until the header
                // reports a change.
                mDirtyFlags = 0x2L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is checked outside the lock because the include keeps its own flags.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included header, and any other id returns false.
                return onChangeIncludeHeader((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeHeader, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the include changed as a whole: flag 0 (0x1) is set and true is
            // returned so a rebind follows. Other ids change nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the flush, so a change flagged during
            // the flush sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludeHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
