/*
 * Concrete binding for fragment_add_record_abnormal. Its constructor finds the eleven views once,
 * passes them up, tags the root and marks itself dirty. The layout declares no variables or
 * observed fields, so each rebind only clears the dirty flag.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class FragmentAddRecordAbnormalBindingImpl extends FragmentAddRecordAbnormalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 are looked up by view id; slot 0 is not listed and is the NestedScrollView
        // root.
        sViewsWithIds.put(R.id.addRecordOutLinear, 1);
        sViewsWithIds.put(R.id.addRecordTime, 2);
        sViewsWithIds.put(R.id.addRecordTimeInto, 3);
        sViewsWithIds.put(R.id.addRecordAbnormal, 4);
        sViewsWithIds.put(R.id.addRecordAbnormalInto, 5);
        sViewsWithIds.put(R.id.addRecordAbnormalCustomOut, 6);
        sViewsWithIds.put(R.id.addRecordAbnormalCustom, 7);
        sViewsWithIds.put(R.id.addRecordRemark, 8);
        sViewsWithIds.put(R.id.addRecordRecycler, 9);
        sViewsWithIds.put(R.id.addRecordBt, 10);
    }

    public FragmentAddRecordAbnormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddRecordAbnormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, so the first argument comes from
        // slot 4. The 0 means there are no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the root's lookup tag before setRootTag stores this binding on the root view.
        this.addRecordOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        boolean variableSet = true;
            // Accepts every variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
