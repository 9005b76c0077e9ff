/*
 * Binds the views of fragment_add_record_vaccine for FragmentAddRecordVaccineBinding. Eighteen
 * view ids get the slots 1 to 18, mapBindings fills a 19-slot array with the root and those views,
 * and the private constructor casts each slot into the matching superclass field. Without
 * variables or observed fields, mDirtyFlags is the only state: set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which updates no view.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentAddRecordVaccineBindingImpl extends FragmentAddRecordVaccineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so the ids are numbered from 1. A new id needs its own slot
     * and a larger count in the mapBindings call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.addRecordOutLinear, 1);
        sViewsWithIds.put(R.id.addRecordTime, 2);
        sViewsWithIds.put(R.id.addRecordTimeInto, 3);
        sViewsWithIds.put(R.id.addRecordVaccine, 4);
        sViewsWithIds.put(R.id.addRecordVaccineInto, 5);
        sViewsWithIds.put(R.id.addRecordVaccineCustomOut, 6);
        sViewsWithIds.put(R.id.addRecordVaccineCustom, 7);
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

    public FragmentAddRecordVaccineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers the root in slot 0 and the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAddRecordVaccineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the superclass parameters, which are alphabetical by field
        // name, so addRecordVaccineInto (slot 5) comes last and addRecordBt (slot 18) first. A
        // cast that does not match the view in its slot throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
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
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears addRecordOut's tag; setRootTag then stores this binding on the root view.
        this.addRecordOut.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the one bit in use. The lock keeps
                // this write consistent with hasPendingBindings and executeBindings.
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
        // Reports true for any id and any value, and stores neither.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work of a rebind is to reset the flags, which makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
