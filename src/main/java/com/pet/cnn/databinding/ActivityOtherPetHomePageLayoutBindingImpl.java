/*
 * Maps the activity_other_pet_home_page_layout view tree into the eight fields of its superclass.
 * The public constructor has mapBindings fill a nine-slot array, with the root FrameLayout in slot
 * 0 and the id-bearing views in slots 1 to 8. The private constructor casts each slot to its view
 * type and schedules a first bind. With no included layouts, variables or observed fields,
 * mDirtyFlags only records whether that first pass has run, and executeBindings clears it.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOtherPetHomePageLayoutBindingImpl extends ActivityOtherPetHomePageLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so the nine slots are the root plus the eight ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageCoordinator, 1);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageBg, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageContentScroll, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageContent, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageName, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageRecycler, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageToolbarRelative, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageToolbar, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityOtherPetHomePageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOtherPetHomePageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange ignores every notification.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.pet.cnn.ui.topic.note.CustomCoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pet.cnn.widget.PetToolbar) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's plain tag after mapping; setRootTag then attaches this binding to
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
