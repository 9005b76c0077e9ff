/*
 * Fills the appeal-speak binding's view fields from the inflated layout and keeps one dirty flag
 * for rebinds. The id table assigns slots, and the private constructor casts those slots into the
 * parent constructor. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

public class FragmentAppealSpeakBindingImpl extends FragmentAppealSpeakBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids fill slots 1 to 7, and the root scroll view takes slot 0, so 8 slots are
        // needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appealSpeakRelative, 1);
        sViewsWithIds.put(R.id.appealSpeakContentTitle, 2);
        sViewsWithIds.put(R.id.appealSpeakContentLinear, 3);
        sViewsWithIds.put(R.id.appealSpeakContent, 4);
        sViewsWithIds.put(R.id.appealSpeakImageTitle, 5);
        sViewsWithIds.put(R.id.appealSpeakImage, 6);
        sViewsWithIds.put(R.id.appealSpeakImageBt, 7);
    }

    public FragmentAppealSpeakBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAppealSpeakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given in sViewsWithIds. A mismatch throws
        // ClassCastException or hands the parent the wrong view.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[6]
            , (Button) bindings[7]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            );
        this.appealSpeakScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit and then asks for a rebind. A later executeBindings
                // clears the bit again.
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
        // There are no variables, so any id is treated as set and nothing is kept.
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
            // With nothing to bind, executing only clears the flag, which makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
