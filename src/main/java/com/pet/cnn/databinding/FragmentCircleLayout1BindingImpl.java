/*
 * Fills the circle-layout1 binding's three view fields and holds the unnamed root LinearLayout.
 * The view ids map to slots 1 to 3 and the root takes slot 0, and the constructor casts each slot
 * to its field. mDirtyFlags records a pending rebind between invalidateAll and executeBindings.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pet.cnn.R;
import com.pet.cnn.widget.tablayout.XTabLayout;

public class FragmentCircleLayout1BindingImpl extends FragmentCircleLayout1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // knowledgeSearch, knowledgeTab and knowledgePager take slots 1, 2 and 3, so with the root
        // at slot 0 the array size is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.knowledgeSearch, 1);
        sViewsWithIds.put(R.id.knowledgeTab, 2);
        sViewsWithIds.put(R.id.knowledgePager, 3);
    }
    /**
     * Root view from slot 0, kept here because the parent class exposes no field for it. Its only
     * use is clearing its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCircleLayout1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCircleLayout1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager) bindings[3]
            , (TextView) bindings[1]
            , (XTabLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the layout dirty and schedules a rebind, which executeBindings later
                // clears.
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
        // No variables exist, so every id is accepted without storing anything.
        boolean variableSet = true;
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
