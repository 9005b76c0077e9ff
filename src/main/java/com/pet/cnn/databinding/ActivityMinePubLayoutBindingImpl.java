/*
 * Maps the inflated mine-pub tree into the parent class's fields and tracks when the one included
 * toolbar needs rebinding. Two static tables tell mapBindings which slot each view lands in: slot
 * 0 is the root LinearLayout, slot 1 the toolbar include and slots 2 to 5 the views with ids, six
 * in all. The mDirtyFlags bitmask records pending work: invalidateAll and change callbacks from
 * the toolbar set bits, and executeBindings clears them and runs the toolbar's bindings. Each read
 * or write of the mask happens under the instance lock.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class ActivityMinePubLayoutBindingImpl extends ActivityMinePubLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for six binding slots; setIncludes(0, ...) says the view in slot 0, the root,
        // contains toolbar_feed_layout, whose binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_feed_layout});
        // Views that have ids but no expressions get slots 2 to 5; these numbers are the
        // bindings[] indices read in the private constructor, so both must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.meRefresh, 3);
        sViewsWithIds.put(R.id.minePubIndicator, 4);
        sViewsWithIds.put(R.id.minePubViewpager, 5);
    }
    /**
     * The root LinearLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMinePubLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a six-element array laid out by the two
        // static tables, which the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMinePubLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is the only observed field, with local id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[2]
            );
        // Registers the toolbar as a child binding, so its changes come back here through
        // onFieldChange as local field 0.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while the tree was being mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs; this replaces the all-ones
        // starting value of the mask with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is flag 1, the whole-binding bit in the flag
                // mapping below, and any pending toolbar bit is dropped because the toolbar is
                // invalidated next anyway.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately to rebind
        // as well.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own mask first, under the lock; then the toolbar is asked, so either side's pending
            // work makes the answer true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id returns false, which schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.pet.cnn.databinding.ToolbarFeedLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.pet.cnn.databinding.ToolbarFeedLayoutBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets flag 0 (0x1) for the toolbar; returning true tells the base class
                        // the change matters and a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is zeroed before the child runs, so a change arriving during this pass sets
            // a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this binding's pass.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
