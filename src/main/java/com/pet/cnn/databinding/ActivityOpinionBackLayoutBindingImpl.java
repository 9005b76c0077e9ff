/*
 * Maps the activity_opinion_back_layout view tree into the nine fields of its superclass and keeps
 * the included toolbar binding in step with this one. The public constructor has mapBindings fill
 * a ten-slot array. The private constructor casts each slot, registers the toolbar as a contained
 * binding and calls invalidateAll. mDirtyFlags, guarded by synchronized(this), is set by
 * invalidateAll and onFieldChange, read by hasPendingBindings, and cleared by executeBindings
 * before the toolbar is rebound. Calls that affect the toolbar, such as invalidateAll and
 * setLifecycleOwner, are forwarded to it.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOpinionBackLayoutBindingImpl extends ActivityOpinionBackLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 9 the eight
        // id-bearing views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_feed_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.toolbar_feed_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.opinionBackTypeGroup, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.opinionBackBug, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.opinionBackSuggest, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.opinionBackOther, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.opinionBackLinear, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.opinionBackText, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.tvWeChatNum, 8);
        sViewsWithIds.put(com.pet.cnn.R.id.opinionBackSubmit, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOpinionBackLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOpinionBackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not field order. For example, opinionBackBug, the first
        // RadioButton argument, is slot 3, while opinionBackTypeGroup is slot 2 but comes eighth.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the toolbar so that its changes reach onFieldChange as local field 0 and it is
        // rebound together with this binding.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well sets its own pending work, so hasPendingBindings stays
        // true until both bindings have run.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding that changes marks its own flag; 0 is BR._all.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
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
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
