/*
 * Builds the main screen binding by mapping the inflated tree into six slots and handing five of
 * them to the superclass. It keeps the unnamed root LinearLayout in a private field and adopts the
 * included binding as a child. With no variables bound, rebinding only tracks a synchronized dirty
 * mask and forwards invalidation, pending checks, the lifecycle owner and execution to the child.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class MainActivityLayoutBindingImpl extends MainActivityLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the DrawerLayout, 2 the included binding, and 3
        // to 5 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Unlike the login layouts, the include here sits inside the view in slot 1, the drawer,
        // not the root; its binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"activity_main_include_layout"},
            new int[] {2},
            new int[] {R.layout.activity_main_include_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerNavigation, 3);
        sViewsWithIds.put(R.id.navigationTitle, 4);
        sViewsWithIds.put(R.id.navigationRecycler, 5);
    }
    /**
     * Held privately because the root has no id and no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set so the binding is pending from creation; 0x1 marks a child change, and
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public MainActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to be filled before super runs, so construction goes through the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves local field 0 for includeMine. Slot 0 is left out here because the
        // superclass has no field for the root.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[3]
            , (com.pet.cnn.databinding.ActivityMainIncludeLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Both the drawer and the root carry layout tags, because they hold bound content; each
        // tag is cleared once its view is held.
        this.drawer.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Registering the child routes its changes to onFieldChange and lets this binding's pass
        // run it.
        setContainedBinding(this.includeMine);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, and invalidates the child so both rebind together.
                mDirtyFlags = 0x2L;
        }
        includeMine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts here, because it runs through executeBindings.
        if (includeMine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout's observers the same lifecycle owner.
        includeMine.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMine((com.pet.cnn.databinding.ActivityMainIncludeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMine(com.pet.cnn.databinding.ActivityMainIncludeLayoutBinding IncludeMine, int fieldId) {
        // Field id 0 means the whole included object changed; returning true schedules a rebind.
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
            // Flags are cleared before the child runs, so a change arriving mid-pass is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeMine);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

}
