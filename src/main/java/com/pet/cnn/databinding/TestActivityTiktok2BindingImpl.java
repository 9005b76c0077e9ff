/*
 * Concrete binding for test_activity_tiktok2 that resolves nine views and keeps a single dirty
 * flag. mapBindings fills a nine-slot array using the static id table. The private constructor
 * hands eight of those slots to the superclass and keeps the root in a private field. The
 * constructor then marks the binding dirty, and executeBindings has nothing to apply beyond
 * clearing that mark.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class TestActivityTiktok2BindingImpl extends TestActivityTiktok2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the views' order in the layout, not the superclass field order. For
        // example, R.id.videoLikeHint gets slot 8, and the constructor passes bindings[8] as the
        // fifth argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 1);
        sViewsWithIds.put(R.id.vvp, 2);
        sViewsWithIds.put(R.id.videoLikeAnim, 3);
        sViewsWithIds.put(R.id.videoTikTokHintOut, 4);
        sViewsWithIds.put(R.id.videoHintTikTokIcon, 5);
        sViewsWithIds.put(R.id.videoHintTikTokText, 6);
        sViewsWithIds.put(R.id.videoLikeHintOut, 7);
        sViewsWithIds.put(R.id.videoLikeHint, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TestActivityTiktok2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TestActivityTiktok2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the superclass's alphabetical parameter list. Slot 1 is
        // the refresh layout, slot 5 the hint icon and slot 2 the pager.
        super(bindingComponent, root, 0
            , (com.pet.refrsh.SmartRefreshLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // The root RelativeLayout has no public field in the superclass, so it is kept here. Its
        // lookup tag is then cleared, and setRootTag records this binding on the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones and is lowered to the single bit here, which is
                // still nonzero and therefore counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings, and false after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, because the count passed to super is 0, so no id
        // can reach this switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, since the layout declares no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
