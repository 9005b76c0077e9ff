/*
 * Wires an 11-slot view array into the typed fields of FragmentEditRecordCleanBinding and manages
 * a one-bit dirty state. The static table gives mapBindings the slot for each id. The private
 * constructor unpacks the slots, tags the root and requests a first rebind. The layout has no
 * bindable variables or expressions, so a rebind only resets mDirtyFlags, and all state access is
 * guarded by the object's own lock.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentEditRecordCleanBindingImpl extends FragmentEditRecordCleanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots must line up with the casts in the private constructor. For example,
        // addRecordCleanCustom is 7 here and bindings[7] is cast to EditText below, and slot 0 is
        // left for the root NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addRecordOutLinear, 1);
        sViewsWithIds.put(R.id.addRecordTime, 2);
        sViewsWithIds.put(R.id.addRecordTimeInto, 3);
        sViewsWithIds.put(R.id.addRecordClean, 4);
        sViewsWithIds.put(R.id.addRecordCleanInto, 5);
        sViewsWithIds.put(R.id.addRecordCleanCustomOut, 6);
        sViewsWithIds.put(R.id.addRecordCleanCustom, 7);
        sViewsWithIds.put(R.id.addRecordRemark, 8);
        sViewsWithIds.put(R.id.addRecordRecycler, 9);
        sViewsWithIds.put(R.id.addRecordBt, 10);
    }

    public FragmentEditRecordCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 covers the ten ids above plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditRecordCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow FragmentEditRecordCleanBinding's parameter order rather than slot
        // order, e.g. the Button comes first from slot 10 and the root NestedScrollView sixth from
        // slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Drops the layout tag that marked this view as the root; setRootTag then links the view
        // back to this binding.
        this.addRecordOut.setTag(null);
        setRootTag(root);
        // Sets the pending flag so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reads and writes of the flags happen under this lock so a concurrent
                // executeBindings cannot lose a request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings runs, and again after each
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
