/*
 * Binds the views of one layout to typed fields and tracks whether a rebind is pending. The static
 * id table tells mapBindings which slot of an 11-entry array each view with an id fills. The
 * private constructor casts those slots into the superclass fields, and invalidateAll then
 * schedules a first pass. The layout has no variables or observed fields, so executeBindings only
 * clears the dirty flag and the object serves as typed access to the views.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentEditRecordAbnormalBindingImpl extends FragmentEditRecordAbnormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view,
        // which is why the ids start at 1 and the array passed to mapBindings has 11 entries.
        sViewsWithIds = new SparseIntArray();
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

    public FragmentEditRecordAbnormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns one entry per slot, 0 to 10,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditRecordAbnormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, and each cast reads the slot
        // given in the static table. For example, addRecordBt was put at 10, so bindings[10] is
        // passed as the Button. The 0 means no observable fields are tracked.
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
        // Clears the root's layout tag, which was only needed to place it in slot 0; setRootTag
        // then stores this binding on the root so it can be found from the view later.
        this.addRecordOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings for later instead of running it
        // now.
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
        // No variables are declared, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
