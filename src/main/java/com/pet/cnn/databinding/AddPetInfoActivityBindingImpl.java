/*
 * Builds the concrete binding for add_pet_info_activity by walking the inflated tree once. That
 * walk collects the root LinearLayout and eleven views into an array by id, and the views are
 * handed to the parent constructor. The layout binds no variables and observes no fields, so the
 * dirty flag only records whether a rebind is pending. The constructor calls invalidateAll, which
 * sets one bit and schedules a rebind, and executeBindings clears that bit without touching any
 * view.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddPetInfoActivityBindingImpl extends AddPetInfoActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.titleLeftImage, 1);
        sViewsWithIds.put(com.pet.cnn.R.id.titleName, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.petInfoIcon, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.petInfoHeadHint, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.petInfoName, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.petInfoMan, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.petInfoGirl, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.petInfoBreed, 8);
        sViewsWithIds.put(com.pet.cnn.R.id.petInfoBirthday, 9);
        sViewsWithIds.put(com.pet.cnn.R.id.rvCharacters, 10);
        sViewsWithIds.put(com.pet.cnn.R.id.petInfoPass, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddPetInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven mapped ids plus the root; mapBindings puts in bindings[i] the view
        // whose id maps to i.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddPetInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers above; for example, petInfoName maps to 5, so bindings[5]
        // is cast to EditText and passed as the seventh view argument to match the parent's
        // alphabetical order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation, now that mapBindings has already walked
        // the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Comes last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here, and any nonzero value counts as a pending rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the flags under the same lock makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
