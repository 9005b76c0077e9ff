/*
 * Builds the password login binding by mapping the inflated tree into 13 slots, handing those
 * slots to the superclass constructor, and adopting the included agreement binding as a child. No
 * variables or expressions are bound. The remaining logic keeps a dirty bit mask in sync with the
 * child: invalidateAll resets it, onFieldChange sets a bit when the child changes, and
 * executeBindings clears it and runs the child. Access to mDirtyFlags is synchronized on this.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class LoginPasswordActivityLayoutBindingImpl extends LoginPasswordActivityLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root RelativeLayout, 1 the included binding, and 2 to 12 the
        // id-bearing views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Declares that the view in slot 0 contains the agreement_privacy_layout include, whose
        // binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"agreement_privacy_layout"},
            new int[] {1},
            new int[] {R.layout.agreement_privacy_layout});
        // Each id maps to a slot index; for example, passLoginHide goes to slot 8 and reaches the
        // constructor as bindings[8], cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passLoginCloseIcon, 2);
        sViewsWithIds.put(R.id.noPassLoginTv, 3);
        sViewsWithIds.put(R.id.forgetCloseTitle, 4);
        sViewsWithIds.put(R.id.passLoginPhoneTitle, 5);
        sViewsWithIds.put(R.id.passLoginPhoneNumber, 6);
        sViewsWithIds.put(R.id.loginClearPhone, 7);
        sViewsWithIds.put(R.id.passLoginHide, 8);
        sViewsWithIds.put(R.id.passLoginVerifyCode, 9);
        sViewsWithIds.put(R.id.passLoginForget, 10);
        sViewsWithIds.put(R.id.passLoginBt, 11);
        sViewsWithIds.put(R.id.passLoginWeChart, 12);
    }

    /**
     * All bits start set, so the binding is pending from creation. The 0x1 bit is set when the
     * included binding changes, and invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoginPasswordActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array must exist before super can be called, hence the chain through the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginPasswordActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observed field, local id 0, for the included binding. The casts
        // follow the slot map: bindings[11] is passLoginBt and bindings[0] the outer
        // RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.pet.cnn.databinding.AgreementPrivacyLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // After this call, changes in the child arrive in onFieldChange, and the child runs inside
        // this binding's pass.
        setContainedBinding(this.includeClause);
        // Drops the layout tag from the root view; setRootTag then ties the root to this binding
        // object so later bind calls can find it.
        this.passwordLoginOutRelative.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing resets the mask, and invalidating the child keeps
                // the two in step.
                mDirtyFlags = 0x2L;
        }
        includeClause.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked too, because its pending work runs only through this binding.
        if (includeClause.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child observes with the same lifecycle owner as this binding.
        includeClause.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so other local ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeClause((com.pet.cnn.databinding.AgreementPrivacyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeClause(com.pet.cnn.databinding.AgreementPrivacyLayoutBinding IncludeClause, int fieldId) {
        // Field id 0 signals a change to the whole included object; setting 0x1 and returning true
        // triggers a rebind.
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
            // Clearing first means a change that arrives while the child executes is kept as a new
            // bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeClause);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, any id is accepted and nothing is stored.
        return true;
    }

}
