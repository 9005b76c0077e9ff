/*
 * Finds the popup_privacy_remind views once at construction and passes them to the abstract
 * binding in its parameter order. The layout has no variables or expressions. mapBindings walks
 * the root and fills a twelve-slot array whose slot 0 is the root LinearLayout and whose slots 1
 * to 11 follow sViewsWithIds. invalidateAll sets one dirty flag and asks for a rebind, and
 * executeBindings only clears that flag, so hasPendingBindings reports true just between the two
 * calls.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupPrivacyRemindBindingImpl extends PopupPrivacyRemindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are array slots in layout order, and the constructor reverses this lookup. For
        // example, popupAgree is slot 10, so the first view argument is bindings[10].
        sViewsWithIds.put(com.pet.cnn.R.id.popupIcon, 1);
        sViewsWithIds.put(com.pet.cnn.R.id.popupFirstTitle, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.popupSecondTitle, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.tv_tip, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.popupPolicyOne, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.popupPolicyTwo, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.popupPolicyThree, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.popupUserAgreement, 8);
        sViewsWithIds.put(com.pet.cnn.R.id.popupPrivacyPolicy, 9);
        sViewsWithIds.put(com.pet.cnn.R.id.popupAgree, 10);
        sViewsWithIds.put(com.pet.cnn.R.id.popupDisagree, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupPrivacyRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus the eleven mapped views. A new view with an id needs
        // both a new sViewsWithIds entry and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupPrivacyRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then ties the root view to this binding.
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
        // Nothing is observed (the local field count is 0), so no field change is handled.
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
