/*
 * Binds the share card layout's ten id-tagged views into FragmentShareDynamicBinding. There are no
 * includes, so sIncludes is null and mapBindings fills eleven slots: the root in slot 0 and the
 * named views in slots 1 to 10. The layout has no variables, observed fields or expressions, so
 * the dirty-flag methods only track whether the first binding pass has run.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShareDynamicBindingImpl extends FragmentShareDynamicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCard, 1);
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCardPic, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCardVideoIcon, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCardUserHead, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCardUserName, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCardContent, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCardFeedBig, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCardFeedSmall, 8);
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCardHint, 9);
        sViewsWithIds.put(com.pet.cnn.R.id.shredImageCardQRCode, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentShareDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eleven slots are the root plus ten id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentShareDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since nothing in this layout is observable. The casts reorder the
        // slots into the superclass's parameter order, for example slot 6 going to the second
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.pet.cnn.widget.OvalImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once mapBindings has found the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, which executeBindings later clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // The layout has no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
