/*
 * Fills the topic-knowledge fields from an inflated view tree and keeps only the rebind
 * bookkeeping the runtime expects. Ten views are found by id, and the root CoordinatorLayout sits
 * in slot 0. No layouts are included and no fields are observed. The single dirty bit is set by
 * invalidateAll and cleared by executeBindings, which has nothing else to do, so a rebind only
 * resets that state.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityTopicKnowledgeBindingImpl extends ActivityTopicKnowledgeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null because the layout includes no other layouts, so mapBindings fills the
        // slots from ids alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow these ids. For example, R.id.myToolbar maps to 8, and bindings[8]
        // is passed as the FeedToolbar.
        sViewsWithIds.put(R.id.topicKnowledgeAppbar, 1);
        sViewsWithIds.put(R.id.topicKnowledgeTitleOut, 2);
        sViewsWithIds.put(R.id.topicKnowledgeHead, 3);
        sViewsWithIds.put(R.id.topicKnowledgeIcon, 4);
        sViewsWithIds.put(R.id.topicKnowledgeTitle, 5);
        sViewsWithIds.put(R.id.topicKnowledgeIssue, 6);
        sViewsWithIds.put(R.id.topicKnowledgeAnswer, 7);
        sViewsWithIds.put(R.id.myToolbar, 8);
        sViewsWithIds.put(R.id.topicKnowledgeTab, 9);
        sViewsWithIds.put(R.id.topicKnowledgePager, 10);
    }

    public ActivityTopicKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTopicKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.pet.cnn.widget.FeedToolbar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (com.pet.cnn.widget.tablayout.XTabLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The root is kept in a superclass field rather than a separate mboundView0, so its tag is
        // cleared through topicKnowledgeCoordinator.
        this.topicKnowledgeCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // There are no child bindings to ask, so only this binding's own flag decides the answer.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
