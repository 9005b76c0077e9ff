/*
 * Binds the discussion detail screen's views to the fields of ActivityDiscussDetailBinding and
 * manages two included empty-state layouts as nested bindings. The static tables tell mapBindings
 * which view goes into which slot of a 30-entry array, and the private constructor casts each slot
 * into a superclass field. No variables or expressions are bound, so each pass only resets a
 * dirty-flag word and flushes both nested bindings. Invalidation, pending checks and lifecycle
 * owners are forwarded to the nested bindings too. In the flag word, bit 0x1 is includeNoData, 0x2
 * is includeCommentNoData and 0x4 is a full invalidation.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pet.cnn.R;

public class ActivityDiscussDetailBindingImpl extends ActivityDiscussDetailBinding {

    /**
     * Records which binding slots hold include tags and where the nested binding for each include
     * is stored.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot where mapBindings stores that view; slots 0 to 3 are filled
     * through tags and includes instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 30 to match the bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The view in slot 0 includes no_data_layout, whose binding goes to slot 2, and the next
        // call does the same for slot 1 and slot 3; this is why the constructor casts slots 2 and
        // 3 to NoDataLayoutBinding and NoDataDiscussLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"no_data_layout"},
            new int[] {2},
            new int[] {R.layout.no_data_layout});
        sIncludes.setIncludes(1, 
            new String[] {"no_data_discuss_layout"},
            new int[] {3},
            new int[] {R.layout.no_data_discuss_layout});
        // Indices 4 to 29 must stay unique and below 30; for example R.id.discussCollect maps to
        // 29, so that view reaches the superclass as bindings[29], the first EmailCenterTextView
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.titleLeftImage, 5);
        sViewsWithIds.put(R.id.titleLeftDiscussIcon, 6);
        sViewsWithIds.put(R.id.titleLeftName, 7);
        sViewsWithIds.put(R.id.titleRightImage, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.meRefresh, 10);
        sViewsWithIds.put(R.id.discussDetailCoordinator, 11);
        sViewsWithIds.put(R.id.discussDetailAppbar, 12);
        sViewsWithIds.put(R.id.discussDetailUserCollapsing, 13);
        sViewsWithIds.put(R.id.discussDetailUserRelative, 14);
        sViewsWithIds.put(R.id.discussDetailUserIcon, 15);
        sViewsWithIds.put(R.id.discussDetailUserName, 16);
        sViewsWithIds.put(R.id.discussDetailTime, 17);
        sViewsWithIds.put(R.id.discussDetailUserFollow, 18);
        sViewsWithIds.put(R.id.discussDetailContent, 19);
        sViewsWithIds.put(R.id.discussDetailWeb, 20);
        sViewsWithIds.put(R.id.discussDetailComment, 21);
        sViewsWithIds.put(R.id.discussDetailRecycler, 22);
        sViewsWithIds.put(R.id.discussCommentRelative, 23);
        sViewsWithIds.put(R.id.sendCommentEdit, 24);
        sViewsWithIds.put(R.id.discussNotLoginView, 25);
        sViewsWithIds.put(R.id.discussToolOut, 26);
        sViewsWithIds.put(R.id.discussComment, 27);
        sViewsWithIds.put(R.id.discussLike, 28);
        sViewsWithIds.put(R.id.discussCollect, 29);
    }

    /**
     * Walks root once through mapBindings and hands the filled array to the private constructor.
     */
    public ActivityDiscussDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityDiscussDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per observed included binding; arguments are
        // positional and must match the superclass constructor exactly, or a cast fails or a view
        // lands in the wrong field.
        super(bindingComponent, root, 2
            , (com.pet.cnn.widget.EmailCenterTextView) bindings[29]
            , (com.pet.cnn.widget.EmailCenterTextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (com.pet.cnn.widget.EmailCenterTextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.webkit.WebView) bindings[20]
            , (com.pet.cnn.widget.EmailCenterTextView) bindings[28]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (com.pet.cnn.databinding.NoDataDiscussLayoutBinding) bindings[3]
            , (com.pet.cnn.databinding.NoDataLayoutBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[9]
            , (com.pet.cnn.widget.TextEditTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that let mapBindings find these two views, which leaves the tags free
        // for other use.
        this.discussDetailCommentRelative.setTag(null);
        this.discussDetailOut.setTag(null);
        // Links each nested binding to this one so the library treats it as contained.
        setContainedBinding(this.includeCommentNoData);
        setContainedBinding(this.includeNoData);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll uses includeNoData and
        // includeCommentNoData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value becomes 0x4, which is
                // still non-zero and so still pending.
                mDirtyFlags = 0x4L;
        }
        // Nested bindings keep their own flags, so each is invalidated separately before the
        // rebind is scheduled.
        includeNoData.invalidateAll();
        includeCommentNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flags are read under the lock; the nested checks below run after it is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when either nested binding has work, even if this binding's flags are 0.
        if (includeNoData.hasPendingBindings()) {
            return true;
        }
        if (includeCommentNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // No variable is stored; any id and value is accepted and ignored.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so both nested bindings observe with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeNoData.setLifecycleOwner(lifecycleOwner);
        includeCommentNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeNoData and 1 is includeCommentNoData; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNoData((com.pet.cnn.databinding.NoDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCommentNoData((com.pet.cnn.databinding.NoDataDiscussLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNoData(com.pet.cnn.databinding.NoDataLayoutBinding IncludeNoData, int fieldId) {
        // Only field id 0 sets a dirty bit; for example, a change reported with id 0 turns flags 0
        // into 0x1, and hasPendingBindings then returns true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCommentNoData(com.pet.cnn.databinding.NoDataDiscussLayoutBinding IncludeCommentNoData, int fieldId) {
        // Same rule as onChangeIncludeNoData, but with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested flushes, so a change that arrives during them
            // sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // Pushes pending work in both nested bindings through in the same pass, includeNoData
        // first.
        executeBindingsOn(includeNoData);
        executeBindingsOn(includeCommentNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNoData
        flag 1 (0x2L): includeCommentNoData
        flag 2 (0x4L): null
    flag mapping end*/
}
