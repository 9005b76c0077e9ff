/*
 * Fills the reply-screen binding. mapBindings walks the view tree into a 12-slot array, using a
 * table of ten view ids for slots 2 to 11, the root RelativeLayout for slot 0 and the included
 * no_data_layout's binding for slot 1. The constructor registers that nested binding, and from
 * then on invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to it. Its single observed local field, id 0, is the nested binding: a change there
 * marks dirty bit 0x1, while invalidateAll sets bit 0x2.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class ActivityReplyBindingImpl extends ActivityReplyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits directly under the view in slot 0, is inflated from no_data_layout, and
        // its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"no_data_layout"},
            new int[] {1},
            new int[] {com.pet.cnn.R.layout.no_data_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.replyTitleRelative, 2);
        sViewsWithIds.put(R.id.replyClose, 3);
        sViewsWithIds.put(R.id.replyTitle, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.meRefresh, 6);
        sViewsWithIds.put(R.id.replyAllRecycler, 7);
        sViewsWithIds.put(R.id.sendReplyOut, 8);
        sViewsWithIds.put(R.id.sendReplyLinear, 9);
        sViewsWithIds.put(R.id.sendReplyEdit, 10);
        sViewsWithIds.put(R.id.sendReply, 11);
    }

    public ActivityReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering includeNoData as observed field 0.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.pet.cnn.widget.TextEditTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Registering the nested binding lets its changes reach onFieldChange with localFieldId 0.
        setContainedBinding(this.includeNoData);
        // replyOut is the root here, so no separate rootLayout field is kept.
        this.replyOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind both layouts.
        includeNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNoData.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoData1((NoDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoData1(NoDataLayoutBinding NoData1, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the id data binding uses for a change to the whole object.
            case 0: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // The flags are cleared before the nested binding runs, so a change raised during that run
        // sets them again instead of being lost.
        executeBindingsOn(includeNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoData
        flag 1 (0x2L): null
    flag mapping end*/
}
