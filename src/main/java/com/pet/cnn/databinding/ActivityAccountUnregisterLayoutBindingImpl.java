/*
 * Fills the views of ActivityAccountUnregisterLayoutBinding. A static table maps three view ids
 * and one included toolbar layout to slots of a binding array, and the constructor casts those
 * slots into the parent's fields. One 64-bit dirty mask, read and written only while holding this
 * object's lock, tracks pending work. invalidateAll, onFieldChange and executeBindings set and
 * clear that mask and forward the same calls to the toolbar binding. As a result, the parent
 * reports itself settled only once the include is settled too.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAccountUnregisterLayoutBindingImpl extends ActivityAccountUnregisterLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: slot 0 is the root LinearLayout, slot 1 the included toolbar, and
        // slots 2 to 4 the ids listed below. mapBindings is called with the same count of five.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Only the root, index 0, holds an include; it puts toolbar_feed_layout into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_feed_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.toolbar_feed_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.iv_privacyCheck, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.confirmBtn, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.accountBtn, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountUnregisterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the five-slot array that the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountUnregisterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here the toolbar include. Slot order
        // differs from argument order: accountBtn comes from slot 4, confirmBtn from slot 3 and
        // iv_privacyCheck from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[3]
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Makes this binding the container of the toolbar binding before invalidateAll runs, so
        // rebind requests from the include are handled through this parent.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping; setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, for this layout and the toolbar
        // alike.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 belongs to the toolbar field, so the whole-layout flag takes the next bit,
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts: a clean parent with a dirty toolbar still
        // returns true.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding observes against the same lifecycle owner as this one.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding that changes marks its own flag; 0 is BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // Only localFieldId 0 passes the range test, so the mask gains 1L << 0, which is
                // 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar binds. A change that arrives
            // meanwhile therefore sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so nothing is stored and every id reports success.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
