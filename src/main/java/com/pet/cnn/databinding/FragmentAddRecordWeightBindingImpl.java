/*
 * Binds the views of fragment_add_record_weight for FragmentAddRecordWeightBinding. A static table
 * puts sixteen ids in slots 1 to 16, mapBindings gathers the root and those views into a 17-slot
 * array, and the private constructor casts each slot into the superclass field it belongs to. No
 * variables or observed fields exist, so mDirtyFlags alone carries state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentAddRecordWeightBindingImpl extends FragmentAddRecordWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Numbering starts at 1 because mapBindings puts the root in slot 0. Adding an id requires a
     * new slot and a larger count below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.addRecordOutLinear, 1);
        sViewsWithIds.put(R.id.addRecordTime, 2);
        sViewsWithIds.put(R.id.addRecordTimeInto, 3);
        sViewsWithIds.put(R.id.addRecordWeight, 4);
        sViewsWithIds.put(R.id.addRecordWeightKg, 5);
        sViewsWithIds.put(R.id.addRecordRemark, 6);
        sViewsWithIds.put(R.id.addRecordRecycler, 7);
        sViewsWithIds.put(R.id.addRecordRemind, 8);
        sViewsWithIds.put(R.id.addRecordOpenRemind, 9);
        sViewsWithIds.put(R.id.addRecordRemindContent, 10);
        sViewsWithIds.put(R.id.addRecordRemindTime, 11);
        sViewsWithIds.put(R.id.addRecordRemindTimeInto, 12);
        sViewsWithIds.put(R.id.addRecordRemindRepetitionOut, 13);
        sViewsWithIds.put(R.id.addRecordRemindRepetitionInto, 14);
        sViewsWithIds.put(R.id.addRecordRemindRepetition, 15);
        sViewsWithIds.put(R.id.addRecordBt, 16);
    }

    public FragmentAddRecordWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slot 0 for the root plus the 16 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddRecordWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical superclass parameters, so addRecordBt (slot 16) leads
        // and addRecordWeightKg (slot 5) ends the list. A slot paired with the wrong cast fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (com.pet.cnn.widget.SwitchButton) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears addRecordOut's tag before setRootTag associates this binding with the root view.
        this.addRecordOut.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit used. It is written under
                // the same lock that guards the read and the clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without keeping them, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the rebind just resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
