/*
 * Concrete binding for fragment_note_home_layout that maps ten slots and owns one nested binding
 * for the included layout. The constructor casts slots into the inherited fields, registers the
 * include as contained and invalidates; from then on invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the include, so the outer binding stands
 * for both. Bit 0 of the dirty flags belongs to the include and bit 1 to the layout itself.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNoteHomeLayoutBindingImpl extends FragmentNoteHomeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 matches the mapBindings array size: the root in slot 0, the include in slot 1 under
        // the root, and eight views with ids in slots 2 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"publish_remind_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.publish_remind_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.homeColumn, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.statusView, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.homeTop, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.homeDate, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.homeIndicator, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.homeSignIn, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.noteSearch, 8);
        sViewsWithIds.put(com.pet.cnn.R.id.homePager, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNoteHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNoteHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, one slot for the include; the casts pick slots by the table
        // above, e.g. homePager is slot 9 but the fourth argument.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.pet.cnn.databinding.PublishRemindLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[3]
            );
        setContainedBinding(this.includePublishRemind);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the layout's own flag, leaving bit 0 for the include; the include
                // is invalidated too, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        includePublishRemind.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending while the include still has work, even when its own
        // flags are zero.
        if (includePublishRemind.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the include observes LiveData with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includePublishRemind.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding that changes marks its own flag; 0 is BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // Only localFieldId 0 passes the check, so this always sets 0x1.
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
        executeBindingsOn(includePublishRemind);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
