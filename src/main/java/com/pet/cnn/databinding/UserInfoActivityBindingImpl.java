/*
 * Concrete binding for user_info_activity. A static table gives each id-bearing view a slot,
 * mapBindings fills a 15-slot array from the root view, and the constructor casts those slots into
 * the parent's typed fields. The layout declares no variables, observables or included layouts.
 * Dirty-flag handling therefore only records that a rebind is owed, and executeBindings has
 * nothing to apply except clearing it.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class UserInfoActivityBindingImpl extends UserInfoActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is built.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 14 come from these ids; slot 0 is the root view, which needs no entry.
        sViewsWithIds.put(R.id.userInfoPass, 1);
        sViewsWithIds.put(R.id.userInfoTitle, 2);
        sViewsWithIds.put(R.id.userInfoIcon, 3);
        sViewsWithIds.put(R.id.userInfoHeadHint, 4);
        sViewsWithIds.put(R.id.userName, 5);
        sViewsWithIds.put(R.id.userInfoName, 6);
        sViewsWithIds.put(R.id.radio_group_sex, 7);
        sViewsWithIds.put(R.id.userInfoMan, 8);
        sViewsWithIds.put(R.id.userInfoGirl, 9);
        sViewsWithIds.put(R.id.userInfoBirthdayHint, 10);
        sViewsWithIds.put(R.id.userInfoBirthday, 11);
        sViewsWithIds.put(R.id.UsernameAreaHint, 12);
        sViewsWithIds.put(R.id.userInfoArea, 13);
        sViewsWithIds.put(R.id.userInfoNext, 14);
    }

    public UserInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Arguments follow the parent's parameter order,
        // not slot order: slot 12 goes first as UsernameAreaHint, and slot 0, the root
        // LinearLayout, becomes userInfoOutLinear.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The layout tag on the root was read by mapBindings and is cleared here.
        this.userInfoOutLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; the constructor's call replaces the all-ones start value
                // with it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no local fields, so every change notice returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view takes a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
