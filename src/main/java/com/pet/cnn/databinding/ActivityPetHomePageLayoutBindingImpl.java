/*
 * Binds activity_pet_home_page_layout: the constructor maps the inflated tree into a 21-slot
 * array, hands the typed views to ActivityPetHomePageLayoutBinding and adopts the included
 * pet_home_page_info_layout binding as a child. mDirtyFlags is guarded by the instance lock:
 * invalidateAll and onFieldChange set it and executeBindings clears it. Invalidation, pending
 * checks and the lifecycle owner are all passed on to the child as well.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPetHomePageLayoutBindingImpl extends ActivityPetHomePageLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count equals the size given to mapBindings: the root at 0, the included binding
        // at 1, and 19 id-tagged views at 2 to 20. setIncludes(0, ...) places the include inside
        // the root and puts its binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"pet_home_page_info_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.pet_home_page_info_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageBg, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageContentScroll, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomeContent, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomePageRecycler, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.noDataOut, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.noDataImg, 8);
        sViewsWithIds.put(com.pet.cnn.R.id.noDataDes1, 9);
        sViewsWithIds.put(com.pet.cnn.R.id.noDataBt, 10);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomeTitleOut, 11);
        sViewsWithIds.put(com.pet.cnn.R.id.statusView, 12);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomeTitleRelative, 13);
        sViewsWithIds.put(com.pet.cnn.R.id.titleLeftImage, 14);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomeTitle, 15);
        sViewsWithIds.put(com.pet.cnn.R.id.titleName, 16);
        sViewsWithIds.put(com.pet.cnn.R.id.titleRightImage, 17);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomeSetButtons, 18);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomeSetRecord, 19);
        sViewsWithIds.put(com.pet.cnn.R.id.petHomeSetRemind, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPetHomePageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order, so bindings[10]
     * (noDataBt) comes before bindings[9]. The 1 is the local field count, which matches the
     * single field id 0 that onFieldChange accepts.
     */
    private ActivityPetHomePageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.PetHomePageInfoLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            );
        setContainedBinding(this.includePetInfo);
        // The root comes from slot 0; its tag is cleared, and setRootTag then tags the root with
        // this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that includePetInfo and every other field are set before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 1 marks the whole layout and bit 0 the included binding. Assigning rather than
        // OR-ing also replaces the all-ones start value that the field initializer gives.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includePetInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so work queued in the child keeps this binding pending even
        // when mDirtyFlags is 0.
        if (includePetInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePetInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding that changes marks its own flag; 0 is BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            // Only field 0 with fieldId 0 qualifies: a change there sets bit 0 (1L << 0 = 1) and
            // returns true. Anything else returns false and leaves the flags untouched.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(includePetInfo);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
