/*
 * Binds edit_image_fragment_choose_filter, which embeds chooser_bottom_control, so each binding
 * step is repeated on that child. mapBindings fills six slots, and the include becomes a
 * ChooserBottomControlBinding in slot 1. The constructor registers the child as contained before
 * invalidateAll marks both bindings dirty. hasPendingBindings, executeBindings and
 * setLifecycleOwner forward to filterControl. onFieldChange turns a change reported by the child
 * into bit 0 of mDirtyFlags.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditImageFragmentChooseFilterBindingImpl extends EditImageFragmentChooseFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 6 equals the slot count. setIncludes(0, …) says the root in slot 0 holds one
        // include, chooser_bottom_control, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"chooser_bottom_control"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.chooser_bottom_control});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are the named views.
        sViewsWithIds.put(com.pet.cnn.R.id.filterLinear, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.recordLongClickComparison, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.filterLinearBg, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.filterRecycler, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EditImageFragmentChooseFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 is the include and slots 2 to 5 are filterLinear,
        // recordLongClickComparison, filterLinearBg and filterRecycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditImageFragmentChooseFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order (1, 2, 4, 5, 3), not in numeric order. The count of 1
        // makes filterControl local field 0.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.ChooserBottomControlBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Routes filterControl's rebind requests through this binding.
        setContainedBinding(this.filterControl);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit. Bit 0 is kept for changes from filterControl, and
                // any such pending bit is overwritten here.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated separately because it keeps its own flags.
        filterControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending even when this binding's flags are 0.
        if (filterControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included controls observe the same lifecycle.
        filterControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding that changes marks its own flag; 0 is BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // For localFieldId 0 the shift gives 0x1. For example, flags of 0x0 become 0x1, so
                // hasPendingBindings reports true.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run after this binding's own flags have been cleared.
        executeBindingsOn(filterControl);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
