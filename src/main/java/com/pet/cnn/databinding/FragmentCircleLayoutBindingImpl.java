/*
 * Connects the circle fragment layout's views and its two included layouts to the parent's fields,
 * and keeps all three bindings in step. A static table records the include tags under the root,
 * and the constructor then casts the mapped slots and registers both child bindings with this one.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on both includes. mDirtyFlags keeps one bit per include plus one for the whole
 * layout. onFieldChange routes a child's change to its bit.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pet.cnn.BR;
import com.pet.cnn.R;
import com.pet.refrsh.SmartRefreshLayout;

public class FragmentCircleLayoutBindingImpl extends FragmentCircleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 8 matches the bindings array. setIncludes(0, ...) records
        // that the root in slot 0 holds two include tags, whose bindings go into slots 1 and 2
        // with the listed layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"no_data_circle_layout", "publish_remind_layout"},
            new int[] {1, 2},
            new int[] {R.layout.no_data_circle_layout, R.layout.publish_remind_layout});
        // Plain views take slots 3 to 7, after the two include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleSearchRelative, 3);
        sViewsWithIds.put(R.id.circleSearch, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.userHomePageRefresh, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCircleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCircleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1 for the included bindings, which onFieldChange
        // decodes.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (com.pet.cnn.databinding.NoDataCircleLayoutBinding) bindings[1]
            , (com.pet.cnn.databinding.PublishRemindLayoutBinding) bindings[2]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[5]
            , (LottieAnimationView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each include as contained in this binding, so a rebind request from either child
        // is routed through this one.
        setContainedBinding(this.includeNoData);
        setContainedBinding(this.includePublishRemind);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the whole layout dirty. Each child is invalidated as well, because the
                // children keep their own dirty state.
                mDirtyFlags = 0x4L;
        }
        includeNoData.invalidateAll();
        includePublishRemind.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either include counts as pending here, even when this binding's own
        // flags are 0.
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        if (includePublishRemind.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both included bindings run on the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
        includePublishRemind.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the publish-remind include and 1 is the no-data include. Any other id
        // changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePublishRemind((com.pet.cnn.databinding.PublishRemindLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataCircleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePublishRemind(com.pet.cnn.databinding.PublishRemindLayoutBinding IncludePublishRemind, int fieldId) {
        // Only a change to the whole child, BR._all, sets the 0x1 bit. A single-property id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataCircleLayoutBinding IncludeNoData, int fieldId) {
        // The same rule as onChangeIncludePublishRemind, except that this include sets the 0x2
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change raised during their execution
        // sets fresh bits for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings now, so both are current when this pass ends.
        executeBindingsOn(includeNoData);
        executeBindingsOn(includePublishRemind);
    }
    // dirty flag: 0x1L includePublishRemind, 0x2L includeNoData, 0x4L whole layout
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
