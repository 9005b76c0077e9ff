/*
 * Concrete binding for activity_message_push_layout, which contains one included
 * toolbar_feed_layout. mapBindings fills a 14-slot array that holds the views and the included
 * ToolbarFeedLayoutBinding, and the private constructor casts those slots into the parent's
 * fields. The toolbar binding is observed as local field 0. Its whole-object changes set dirty bit
 * 0x1, while bit 0x2 means invalidate everything. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the included binding, so the two always
 * rebind and follow a lifecycle together.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.BR;
import com.pet.cnn.R;

public class ActivityMessagePushLayoutBindingImpl extends ActivityMessagePushLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 matches the bindings array size; setIncludes(0, ...) says the root at slot 0
        // holds one include of toolbar_feed_layout whose binding goes into slot 1, built from the
        // given layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.toolbar_feed_layout});
        // View ids take slots 2 to 13, because slot 0 is the root and slot 1 is the included
        // toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messagePushPermitRelative, 2);
        sViewsWithIds.put(R.id.messagePush, 3);
        sViewsWithIds.put(R.id.messagePushView, 4);
        sViewsWithIds.put(R.id.messagePushCommentRelative, 5);
        sViewsWithIds.put(R.id.messagePushComment, 6);
        sViewsWithIds.put(R.id.messagePushCommentView, 7);
        sViewsWithIds.put(R.id.messagePushLikeRelative, 8);
        sViewsWithIds.put(R.id.messagePushLike, 9);
        sViewsWithIds.put(R.id.messagePushLikeView, 10);
        sViewsWithIds.put(R.id.messagePushFansRelative, 11);
        sViewsWithIds.put(R.id.messagePushFans, 12);
        sViewsWithIds.put(R.id.messagePushFansView, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMessagePushLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are the root, the toolbar binding and 12 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMessagePushLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, index 0, used for includeToolbar in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (com.pet.cnn.widget.SwitchButton) bindings[3]
            , (com.pet.cnn.widget.SwitchButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (com.pet.cnn.widget.SwitchButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[13]
            , (com.pet.cnn.widget.SwitchButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Links the toolbar binding to this one, so the toolbar's own rebind requests go through
        // this binding.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; bit 0x1 is kept for toolbar changes. The included
                // binding is invalidated too, so both rerun on the next pass.
                mDirtyFlags = 0x2L;
        }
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
        // A pending pass in the toolbar binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the included binding, so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeToolbar; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // other field ids are ignored.
        if (fieldId == BR._all) {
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
            // Clears this binding's flags, then has the toolbar binding carry out its own pending
            // bindings within the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
    flag mapping end*/
}
