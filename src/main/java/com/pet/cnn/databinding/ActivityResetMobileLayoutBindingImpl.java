/*
 * Binds activity_reset_mobile_layout, whose root holds one included toolbar_feed_layout binding
 * and nine views found by id. The constructor maps the tree into 11 slots, links the toolbar
 * binding as contained and asks for a first rebind. After that, invalidation, pending checks, the
 * lifecycle owner and executeBindings all pass on to the toolbar as well. The dirty flags record
 * either a full invalidation (0x2) or a toolbar change (0x1).
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pet.cnn.R;

/** Declares no variables. Its only work is to keep the included bindings in step with this one. */
public class ActivityResetMobileLayoutBindingImpl extends ActivityResetMobileLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 0, the root, contains one include of toolbar_feed_layout, and that
        // include's binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_feed_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_feed_layout});
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 2 to 10, after the root and the include, which gives the 11 slots
        // requested below.
        sViewsWithIds.put(R.id.resetMobileTitle, 2);
        sViewsWithIds.put(R.id.resetMobileRelative, 3);
        sViewsWithIds.put(R.id.resetMobilePhone, 4);
        sViewsWithIds.put(R.id.resetMobilePhoneNumber, 5);
        sViewsWithIds.put(R.id.resetMobileClearPhone, 6);
        sViewsWithIds.put(R.id.resetMobileVerifyRelative, 7);
        sViewsWithIds.put(R.id.resetMobileVerifyCode, 8);
        sViewsWithIds.put(R.id.resetMobileGetCode, 9);
        sViewsWithIds.put(R.id.resetMobileSubmit, 10);
    }

    public ActivityResetMobileLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityResetMobileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the toolbar binding. The root in
        // slot 0 goes to the base as a RelativeLayout rather than into a private field.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Makes this binding the toolbar's container, so any rebind the toolbar requests is passed
        // up to this one.
        setContainedBinding(this.includeToolbar);
        this.resetMobileOutRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so both bindings report pending work until the next
        // pass.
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
        // With its own flags clear, this binding is still pending while the toolbar has work,
        // because the toolbar's work runs from executeBindings here.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole included binding changed
        if (localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    // Example: a whole-toolbar change after invalidateAll gives 0x2 | 0x1 = 0x3. A
                    // change to a single field of the toolbar returns false and sets nothing.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar runs, so a change that arrives
            // during the run sets a new flag rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): all
    flag mapping end*/
}
