/*
 * Binds the forgot-password layout: the constructor finds the twelve views once, hands them to the
 * parent binding, tags the root and marks itself dirty. The layout has no variables or observed
 * fields, so each later rebind only clears the dirty flag.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class ForgotPasswordAcyivityLayoutBindingImpl extends ForgotPasswordAcyivityLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps a view id to its slot in the bindings array; slot 0 is not listed and holds the
        // root LinearLayout.
        sViewsWithIds.put(R.id.forgetCloseIcon, 1);
        sViewsWithIds.put(R.id.forgetCloseTitle, 2);
        sViewsWithIds.put(R.id.forgetDes, 3);
        sViewsWithIds.put(R.id.forgetPhoneTitle, 4);
        sViewsWithIds.put(R.id.forgetPhoneNumber, 5);
        sViewsWithIds.put(R.id.forgetClearPhone, 6);
        sViewsWithIds.put(R.id.forgetGetCode, 7);
        sViewsWithIds.put(R.id.forgetVerifyCode, 8);
        sViewsWithIds.put(R.id.forgetLoginHide, 9);
        sViewsWithIds.put(R.id.forgetPsd, 10);
        sViewsWithIds.put(R.id.forgetSaveBt, 11);
    }

    public ForgotPasswordAcyivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11, one more than the highest slot mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordAcyivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the view at that slot. The 0 means there are no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[8]
            );
        // Clears the binding tag the layout put on the root before setRootTag stores this binding
        // on it.
        this.forgetCloseOutLinear.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set starting flag with 1 and requests a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind, and
            // it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
