/*
 * Concrete binding for fragment_add_record_clean. Its constructor finds all nineteen views in one
 * pass, passes them up in the parent's parameter order, tags the root and marks itself dirty. The
 * layout declares no variables or observed fields, so setVariable stores nothing, onFieldChange
 * never reports a change, and each rebind only clears the dirty flag.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class FragmentAddRecordCleanBindingImpl extends FragmentAddRecordCleanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 are found by view id; slot 0 is the NestedScrollView root and is not
        // listed.
        sViewsWithIds.put(R.id.addRecordOutLinear, 1);
        sViewsWithIds.put(R.id.addRecordTime, 2);
        sViewsWithIds.put(R.id.addRecordTimeInto, 3);
        sViewsWithIds.put(R.id.addRecordClean, 4);
        sViewsWithIds.put(R.id.addRecordCleanInto, 5);
        sViewsWithIds.put(R.id.addRecordCleanCustomOut, 6);
        sViewsWithIds.put(R.id.addRecordCleanCustom, 7);
        sViewsWithIds.put(R.id.addRecordRemark, 8);
        sViewsWithIds.put(R.id.addRecordRecycler, 9);
        sViewsWithIds.put(R.id.addRecordRemind, 10);
        sViewsWithIds.put(R.id.addRecordOpenRemind, 11);
        sViewsWithIds.put(R.id.addRecordRemindContent, 12);
        sViewsWithIds.put(R.id.addRecordRemindTime, 13);
        sViewsWithIds.put(R.id.addRecordRemindTimeInto, 14);
        sViewsWithIds.put(R.id.addRecordRemindRepetitionOut, 15);
        sViewsWithIds.put(R.id.addRecordRemindRepetitionInto, 16);
        sViewsWithIds.put(R.id.addRecordRemindRepetition, 17);
        sViewsWithIds.put(R.id.addRecordBt, 18);
    }

    public FragmentAddRecordCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indices 0 through 18. A new mapped view needs both a new id entry
        // above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAddRecordCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot 18, the Button,
        // comes first. Slot 11 must really be a SwitchButton, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.pet.cnn.widget.SwitchButton) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the root's lookup tag before setRootTag stores this binding on the root.
        this.addRecordOut.setTag(null);
        setRootTag(root);
        // Drops the all-bits-set initial flag to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag counts as pending until executeBindings resets it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId, with nothing stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
