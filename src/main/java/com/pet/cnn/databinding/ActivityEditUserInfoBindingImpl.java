/*
 * Implements the binding for activity_edit_user_info. It finds every view by id in one mapBindings
 * pass over the inflated tree, passes them to the abstract class and keeps the bookkeeping
 * ViewDataBinding expects. No expressions or variables are bound, so the dirty-flag methods only
 * track one pending flag. invalidateAll sets that flag and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no nested binding is created.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root view, which is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.titleLeftImage, 2);
        sViewsWithIds.put(R.id.titleName, 3);
        sViewsWithIds.put(R.id.titleRight, 4);
        sViewsWithIds.put(R.id.editUserInfoIcon, 5);
        sViewsWithIds.put(R.id.editUserInfoHeadHint, 6);
        sViewsWithIds.put(R.id.editUserInfoNameHint, 7);
        sViewsWithIds.put(R.id.editUserInfoName, 8);
        sViewsWithIds.put(R.id.editUserRadioGroupSex, 9);
        sViewsWithIds.put(R.id.editUserInfoMan, 10);
        sViewsWithIds.put(R.id.editUserInfoGirl, 11);
        sViewsWithIds.put(R.id.editUserBirthdayHint, 12);
        sViewsWithIds.put(R.id.editUserInfoBirthday, 13);
        sViewsWithIds.put(R.id.editUserInfoCityRelative, 14);
        sViewsWithIds.put(R.id.editUserAreaHint, 15);
        sViewsWithIds.put(R.id.editUserInfoArea, 16);
        sViewsWithIds.put(R.id.editUserInfoSignatureRelative, 17);
        sViewsWithIds.put(R.id.editUserInfoSignature, 18);
    }

    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at index 0 plus the 18 ids above, numbered 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in the order of the abstract constructor's
        // parameters, not in slot order; for example editUserAreaHint comes first but from slot
        // 15. Zero watched fields are declared, because nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root came from bindings[0]. Clearing its plain tag removes the layout marker, and
        // setRootTag then records this binding on the root under its own key so it can be found
        // from the view later.
        this.editUserInfoOutLinear.setTag(null);
        setRootTag(root);
        // The field initializer has already run at this point, so mDirtyFlags changes from all
        // ones to 0x1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags happen under the instance lock, since a rebind can be
        // requested off the thread that runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared; with no bound expressions, no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
