/*
 * Connects the topic-note screen layout to the typed view fields of its superclass. The static id
 * table tells mapBindings which array slot each identified view lands in, and the private
 * constructor casts those slots into the superclass fields in a fixed order. The dirty-flag
 * methods only track whether a rebind is pending. No variables or observable fields are bound, so
 * executeBindings clears the flag and touches no view.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityTopicNoteBindingImpl extends ActivityTopicNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        // Slots start at 1 because slot 0 is filled from the layout's tagged root view rather than
        // from an id. The highest slot, 19, is one below the array size of 20 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeRefresh, 1);
        sViewsWithIds.put(R.id.topicCoordinator, 2);
        sViewsWithIds.put(R.id.topicAppBar, 3);
        sViewsWithIds.put(R.id.collapsing, 4);
        sViewsWithIds.put(R.id.viewHolder, 5);
        sViewsWithIds.put(R.id.ll_layout_person, 6);
        sViewsWithIds.put(R.id.ivTopicHeader, 7);
        sViewsWithIds.put(R.id.tvTopicTitle, 8);
        sViewsWithIds.put(R.id.tvTopicCount, 9);
        sViewsWithIds.put(R.id.llTopicContent, 10);
        sViewsWithIds.put(R.id.tvTopicContent, 11);
        sViewsWithIds.put(R.id.topicToolbar, 12);
        sViewsWithIds.put(R.id.topicToolbarLeftWhite, 13);
        sViewsWithIds.put(R.id.topicToolbarTitle, 14);
        sViewsWithIds.put(R.id.topicToolbarRightWhite, 15);
        sViewsWithIds.put(R.id.homeTitle, 16);
        sViewsWithIds.put(R.id.topicTab, 17);
        sViewsWithIds.put(R.id.topicViewpager, 18);
        sViewsWithIds.put(R.id.topicInto, 19);
    }

    /**
     * A single walk of the view tree fills a 20-slot array, which the private constructor then
     * unpacks.
     */
    public ActivityTopicNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class found at that slot. For example, topicTab's id maps to
     * 17, so bindings[17] is taken as an XTabLayout. The leading 0 tells the superclass there are
     * no observable fields.
     */
    private ActivityTopicNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pet.cnn.ui.topic.BlockLinearLayout) bindings[10]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.pet.cnn.ui.topic.note.CustomCoordinatorLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (com.pet.cnn.widget.tablayout.XTabLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (com.pet.cnn.widget.PetFolderMessageTextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tag that mapBindings read from the root view. setRootTag then stores this
        // binding on root so a later lookup of that view returns it, and invalidateAll queues the
        // first binding pass.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only bit this binding sets. It makes hasPendingBindings report true until
        // executeBindings clears it.
        synchronized(this) {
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
        // Stores nothing and reports success for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input, since the superclass was given zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears under the same lock that invalidateAll writes under, so hasPendingBindings sees a
        // consistent value; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
