/*
 * Fills the nine view fields of FragmentEditRecordExpellingParasiteBinding from the array built by
 * mapBindings and keeps a dirty flag for pending rebinds. The static table fixes each view's slot.
 * The constructor unpacks slots, re-tags the root and requests a first pass. The layout has no
 * variables or expressions, so that pass, executeBindings, only clears the flag.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentEditRecordExpellingParasiteBindingImpl extends FragmentEditRecordExpellingParasiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids at slots 1 to 8; slot 0 belongs to the root, giving an array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addRecordOutLinear, 1);
        sViewsWithIds.put(R.id.addRecordTime, 2);
        sViewsWithIds.put(R.id.addRecordTimeInto, 3);
        sViewsWithIds.put(R.id.addRecordExpellingParasite, 4);
        sViewsWithIds.put(R.id.addRecordExpellingParasiteInto, 5);
        sViewsWithIds.put(R.id.addRecordRemark, 6);
        sViewsWithIds.put(R.id.addRecordRecycler, 7);
        sViewsWithIds.put(R.id.addRecordBt, 8);
    }

    public FragmentEditRecordExpellingParasiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 9 entries, which must be enough for the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditRecordExpellingParasiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. addRecordBt sits at slot 8,
        // addRecordRecycler at 7 and addRecordRemark at 6, so the casts read bindings[8], [7] and
        // [6].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Removes the root's layout tag; setRootTag then attaches this binding to the root view.
        this.addRecordOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, as there is a single all-or-nothing pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass outside the lock instead of running it inline.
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
        // The layout defines no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
