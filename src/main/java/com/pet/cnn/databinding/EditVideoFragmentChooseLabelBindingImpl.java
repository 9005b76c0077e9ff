/*
 * Concrete binding for edit_video_fragment_choose_label that maps seven id-bearing views, the root
 * LinearLayout and one included chooser_bottom_control binding, and keeps that nested binding in
 * step with itself. mapBindings fills a 9-slot array, using sIncludes for the include and
 * sViewsWithIds for the plain views. Invalidation, pending checks, the lifecycle owner and each
 * binding pass are all forwarded to editVideoLabelControl, so the two always rebind together.
 * mDirtyFlags is read and written only inside synchronized(this).
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditVideoFragmentChooseLabelBindingImpl extends EditVideoFragmentChooseLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) records that the root at slot 0 contains one include named
        // chooser_bottom_control; its binding goes into slot 1 and is built from
        // R.layout.chooser_bottom_control.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"chooser_bottom_control"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.chooser_bottom_control});
        // Plain views start at slot 2 because slot 0 is the root and slot 1 holds the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.editVideoLabelLinear, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.editVideoLabelLinearBg, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.editVideoLabelAdd, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.editVideoLabelOut, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.editVideoLabelImage, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.editVideoLabelName, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.editVideoLabelDelete, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EditVideoFragmentChooseLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditVideoFragmentChooseLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one tracked slot; bindings[1] is cast to
        // ChooserBottomControlBinding, not to a view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.pet.cnn.databinding.ChooserBottomControlBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Makes this binding the container of the include, so rebind requests raised by the
        // include are routed through this binding.
        setContainedBinding(this.editVideoLabelControl);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits above bit 0x1, which onFieldChange sets for the include, so a full
                // invalidation and an include change never overwrite each other; both together
                // give 0x3.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its own first pass runs too.
        editVideoLabelControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts here as well, since executeBindings drives the
        // include's pass.
        if (editVideoLabelControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The include gets the same owner, so anything it observes follows this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        editVideoLabelControl.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only slot 0 exists, so the range check admits localFieldId 0 alone; with fieldId 0 it ORs in
     * 1L << 0 = 0x1 and returns true, and any other field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding that changes marks its own flag; 0 is BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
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
        // Runs the include's pending bindings after this binding's flags are cleared, within the
        // same pass.
        executeBindingsOn(editVideoLabelControl);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
