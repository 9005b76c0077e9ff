/*
 * Builds the message fragment binding from an inflated view tree. mapBindings walks the tree once,
 * placing each view into one of 33 slots by the static include and id tables. The private
 * constructor then casts the slots into the fields declared by FragmentMessageBinding. The
 * included toolbar is kept as a nested binding, and invalidation, pending checks, the lifecycle
 * owner and execution are forwarded to it. This layout binds no values of its own, so
 * executeBindings just clears mDirtyFlags and runs the toolbar's bindings.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 is the toolbar_feed_layout included inside
        // it; slots 2 to 32 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_feed_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_feed_layout});
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot index that the constructor casts back. For example,
        // messageCommentCount in slot 12 becomes the TextView passed as the fourth binding
        // argument, so renumbering one side without the other puts views into the wrong fields.
        sViewsWithIds.put(R.id.statusView, 2);
        sViewsWithIds.put(R.id.messageOpenHintRelative, 3);
        sViewsWithIds.put(R.id.messageCloseHint, 4);
        sViewsWithIds.put(R.id.messageOpenSetting, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.messageComment, 7);
        sViewsWithIds.put(R.id.messageCommentIcon, 8);
        sViewsWithIds.put(R.id.messageCommentInto, 9);
        sViewsWithIds.put(R.id.messageCommentCountOut, 10);
        sViewsWithIds.put(R.id.messageCommentView, 11);
        sViewsWithIds.put(R.id.messageCommentCount, 12);
        sViewsWithIds.put(R.id.messageLike, 13);
        sViewsWithIds.put(R.id.messageLikeIcon, 14);
        sViewsWithIds.put(R.id.messageLikeInto, 15);
        sViewsWithIds.put(R.id.messageLikeCountOut, 16);
        sViewsWithIds.put(R.id.messageLikeView, 17);
        sViewsWithIds.put(R.id.messageLikeCount, 18);
        sViewsWithIds.put(R.id.messageFans, 19);
        sViewsWithIds.put(R.id.messageFansIcon, 20);
        sViewsWithIds.put(R.id.messageFansInto, 21);
        sViewsWithIds.put(R.id.messageFansCountOut, 22);
        sViewsWithIds.put(R.id.messageFansView, 23);
        sViewsWithIds.put(R.id.messageFansCount, 24);
        sViewsWithIds.put(R.id.messageSystem, 25);
        sViewsWithIds.put(R.id.messageSystemIcon, 26);
        sViewsWithIds.put(R.id.messageSystemInto, 27);
        sViewsWithIds.put(R.id.messageSystemCountOut, 28);
        sViewsWithIds.put(R.id.messageSystemView, 29);
        sViewsWithIds.put(R.id.messageSystemCount, 30);
        sViewsWithIds.put(R.id.messageSystemContent, 31);
        sViewsWithIds.put(R.id.messageSystemContentTime, 32);
    }

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the base constructor's alphabetical parameter order, so slot numbers
        // jump around; 1 is the observed local field count.
        super(bindingComponent, root, 1
            , (com.pet.cnn.databinding.ToolbarFeedLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[29]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Makes the toolbar binding a child of this one, so its rebinding is driven from here
        // rather than scheduled on its own.
        setContainedBinding(this.includeToolbar);
        // Clears the tag that was only used to find the root during mapping.
        this.messageFragmentContainer.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for no variable; setting it means a full pass is pending even
                // though no field changed.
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
        // The nested binding may have pending work even when this one is clean.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's observers tied to the same lifecycle as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and every id is reported as accepted.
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
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the toolbar as changed; any other fieldId is ignored and reported as
                    // unhandled.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock before running, so a change during the pass raises a flag
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
