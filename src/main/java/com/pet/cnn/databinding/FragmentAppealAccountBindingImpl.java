/*
 * Links the views of the appeal-account fragment layout to the fields of its binding parent; the
 * layout has no bound variables. The static id table tells mapBindings which slot each found view
 * goes into, and the private constructor casts those slots into the parent's constructor
 * arguments. mDirtyFlags then tracks whether a rebind is pending: invalidateAll raises it,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

public class FragmentAppealAccountBindingImpl extends FragmentAppealAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Mapped ids take slots 1 to 11, and the root view takes slot 0 without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appealAccountRelative, 1);
        sViewsWithIds.put(R.id.appealAccountTitle, 2);
        sViewsWithIds.put(R.id.appealAccount, 3);
        sViewsWithIds.put(R.id.appealAccountContentTitle, 4);
        sViewsWithIds.put(R.id.appealAccountContentLinear, 5);
        sViewsWithIds.put(R.id.appealAccountContent, 6);
        sViewsWithIds.put(R.id.appealAccountImageTitle, 7);
        sViewsWithIds.put(R.id.appealAccountImage, 8);
        sViewsWithIds.put(R.id.appealPhoneTitle, 9);
        sViewsWithIds.put(R.id.appealPhones, 10);
        sViewsWithIds.put(R.id.appealAccountImageBt, 11);
    }

    public FragmentAppealAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the 11 mapped ids. Routing the array
        // through this() lets every final field be set in the one super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAppealAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[8]
            , (Button) bindings[11]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (EditText) bindings[10]
            );
        // Clears the root's layout tag once mapping is done, and setRootTag then attaches this
        // binding to the root view.
        this.appealAccountScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used and means the whole layout needs binding. requestRebind
                // schedules executeBindings rather than running it at once.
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
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
