/*
 * Binds the views of the layout behind FragmentAddRecordExpellingParasiteBinding. A static table
 * gives sixteen view ids the slots 1 to 16. The public constructor has mapBindings gather the root
 * and those views into a 17-slot array, and the private constructor casts each slot and passes it
 * to the superclass. No variables or observed fields are handled, so the only state is
 * mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears
 * without touching any view.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentAddRecordExpellingParasiteBindingImpl extends FragmentAddRecordExpellingParasiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because mapBindings keeps slot 0 for the root view. Adding an id
     * here also means raising the 17 passed to mapBindings below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.addRecordOutLinear, 1);
        sViewsWithIds.put(R.id.addRecordTime, 2);
        sViewsWithIds.put(R.id.addRecordTimeInto, 3);
        sViewsWithIds.put(R.id.addRecordExpellingParasite, 4);
        sViewsWithIds.put(R.id.addRecordExpellingParasiteInto, 5);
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

    public FragmentAddRecordExpellingParasiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root's slot plus the 16 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddRecordExpellingParasiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 says no local fields are observed. The casts follow the superclass
        // constructor's parameter order, not slot order, so bindings[16] (the addRecordBt slot)
        // goes first. Pairing a slot with the wrong cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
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
            );
        // Clears addRecordOut's tag before setRootTag records this binding on the root view.
        this.addRecordOut.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and requests a rebind, so hasPendingBindings is true from here
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit used here. The lock orders
                // this write against the read and the clear in the other methods.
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
        // Ignores both the id and the value and still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
