/*
 * Fills the login binding by walking the inflated view tree once into a 13-slot array and passing
 * each slot to the superclass constructor. It then registers the included agreement binding as a
 * child. The layout binds no variables or expressions, so rebinding only tracks a dirty bit mask
 * and forwards invalidation, pending checks, the lifecycle owner and execution to the included
 * binding. Every read and write of mDirtyFlags holds the lock on this.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class LoginActivityLayoutBindingImpl extends LoginActivityLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count: slot 0 is the root RelativeLayout, slot 1 the included binding,
        // and slots 2 to 12 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view in slot 0, is named by its layout, and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"agreement_privacy_layout"},
            new int[] {1},
            new int[] {R.layout.agreement_privacy_layout});
        // Maps each view id to its slot so the tree walk can store the view there; for example,
        // loginBt lands in slot 11 and is cast to Button in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginCloseIcon, 2);
        sViewsWithIds.put(R.id.passLoginTv, 3);
        sViewsWithIds.put(R.id.forgetCloseTitle, 4);
        sViewsWithIds.put(R.id.forgetDes, 5);
        sViewsWithIds.put(R.id.loginPhoneTitle, 6);
        sViewsWithIds.put(R.id.loginPhoneNumber, 7);
        sViewsWithIds.put(R.id.loginClearPhone, 8);
        sViewsWithIds.put(R.id.loginGetCode, 9);
        sViewsWithIds.put(R.id.loginVerifyCode, 10);
        sViewsWithIds.put(R.id.loginBt, 11);
        sViewsWithIds.put(R.id.loginWeChart, 12);
    }

    /**
     * Starts with all bits set so the binding counts as pending before the first invalidateAll.
     * Bit 0x1 marks a change in the included binding, and invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoginActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to finish before the superclass constructor receives the views, so this
        // constructor delegates to a private one that takes the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the included binding, observed as local field 0. Each cast follows the
        // slot map: bindings[4] is forgetCloseTitle and bindings[0] is the root.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.pet.cnn.databinding.AgreementPrivacyLayoutBinding) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Registering the child routes its changes to onFieldChange and lets executeBindings run
        // it.
        setContainedBinding(this.includeClause);
        // Clears the layout tag on the root view now that this binding holds it; setRootTag then
        // ties the root to this binding.
        this.loginOutRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards earlier bits. The included binding is
                // invalidated as well, so both rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        includeClause.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout counts as pending here, because
        // executeBindings is what runs it.
        if (includeClause.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included layout's observers the same lifecycle owner.
        includeClause.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeClause((com.pet.cnn.databinding.AgreementPrivacyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeClause(com.pet.cnn.databinding.AgreementPrivacyLayoutBinding IncludeClause, int fieldId) {
        // Field id 0 means the whole included object changed. Returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving during execution sets
            // a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeClause);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so nothing is stored and every call reports success.
        return true;
    }

}
