/*
 * Builds the binding for a RelativeLayout root holding two included layouts, a toolbar and a
 * user-home include, with no views found by id. invalidateAll, onFieldChange, hasPendingBindings
 * and executeBindings share one long of dirty bits under this object's lock. Each of these calls
 * is passed on to the two includes so they rebind together with this binding.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pet.cnn.R;

/** Declares no variables. Its only work is to keep the included bindings in step with this one. */
public class ActivityUserHomePageLayoutBindingImpl extends ActivityUserHomePageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and the two includes at 1 and 2, both directly under the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_feed_layout", "activity_user_homage_page_include_layout"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_feed_layout, R.layout.activity_user_homage_page_include_layout});
        // No views are looked up by id, so slots 1 and 2 are the only ones besides the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserHomePageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserHomePageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the two observed includes, which take local ids 0 and 1 from
        // setContainedBinding.
        super(bindingComponent, root, 2
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (com.pet.cnn.databinding.ActivityUserHomagePageIncludeLayoutBinding) bindings[2]
            );
        setContainedBinding(this.includeToolbar);
        setContainedBinding(this.includeUserHome);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located the root, before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after both include fields are assigned, since it reaches into each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit alone, replacing the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        // Both includes are marked dirty as well, so the next pass redraws them too.
        includeToolbar.invalidateAll();
        includeUserHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked after the lock is released, each under its own lock.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeUserHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner so any lifecycle-aware observation in them follows this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeUserHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole included binding changed
        if (localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                    // Example: a change from includeUserHome (local id 1) sets 0x2.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before executeBindingsOn lets a change raised during that call set a new
            // bit for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeUserHome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): includeUserHome
        flag 2 (0x4L): all
    flag mapping end*/
}
