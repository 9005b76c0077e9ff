/*
 * Maps each view id to a slot in a static table, and mapBindings fills a nine-slot array from the
 * view tree. The constructor then casts those slots into the base class fields. The only tracked
 * state is mDirtyFlags, guarded by synchronizing on this: invalidateAll sets it, onFieldChange
 * adds the toolbar bit, and executeBindings clears it. executeBindings then forwards to the
 * included toolbar binding, because this layout has no expressions of its own.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class ActivityPwdVerifyLayoutBindingImpl extends ActivityPwdVerifyLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 is the included toolbar binding, and 2 to 8 are
        // the views that carry ids. setIncludes records that the include sits inside slot 0 and
        // that its binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_feed_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.resetPwdTitle, 2);
        sViewsWithIds.put(R.id.resetPwdTitlePhone, 3);
        sViewsWithIds.put(R.id.resetPwdPhoneNumber, 4);
        sViewsWithIds.put(R.id.resetPwdClearPhone, 5);
        sViewsWithIds.put(R.id.resetPwdHide, 6);
        sViewsWithIds.put(R.id.resetPwdVerifyCode, 7);
        sViewsWithIds.put(R.id.resetPwdBt, 8);
    }

    public ActivityPwdVerifyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPwdVerifyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; local field id 0 is includeToolbar, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            );
        // Makes the toolbar binding a child of this one, so a rebind that the toolbar requests is
        // routed through this binding.
        setContainedBinding(includeToolbar);
        // Clears the layout tag on the root before setRootTag stores this binding there, so
        // DataBindingUtil.getBinding can find it from the root view.
        this.resetPwdTitleOutLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also dirties the child, so the next executeBindingsOn pass rebinds it as well.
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
        // Pending work in the toolbar binding also counts as pending here.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any field id other than 0 is ignored and reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change that arrives during that
            // pass sets new bits instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // 0x1L: includeToolbar changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
