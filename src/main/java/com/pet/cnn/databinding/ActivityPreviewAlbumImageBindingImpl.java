/*
 * Concrete binding for activity_preview_album_image without includes, variables or expressions.
 * mapBindings fills a 9-slot array from the id table, and the constructor casts each slot into the
 * parent's typed fields. mDirtyFlags only tracks whether invalidateAll asked for a rebind, which
 * executeBindings answers by clearing it under the instance lock.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPreviewAlbumImageBindingImpl extends ActivityPreviewAlbumImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; the nine slots are root 0 plus ids 1 to 8, with previewAlbumPager at 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pet.cnn.R.id.previewAlbumPager, 1);
        sViewsWithIds.put(com.pet.cnn.R.id.previewRelativeView, 2);
        sViewsWithIds.put(com.pet.cnn.R.id.previewRelative, 3);
        sViewsWithIds.put(com.pet.cnn.R.id.previewExit, 4);
        sViewsWithIds.put(com.pet.cnn.R.id.previewNum, 5);
        sViewsWithIds.put(com.pet.cnn.R.id.previewImageNum, 6);
        sViewsWithIds.put(com.pet.cnn.R.id.previewSelectorView, 7);
        sViewsWithIds.put(com.pet.cnn.R.id.previewSelector, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPreviewAlbumImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewAlbumImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so previewImageNum (slot 6) comes before
        // previewNum (slot 5). Local field count 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.pet.cnn.widget.viewpager.view.ViewPager3) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // The root is slot 0; its tag is cleared and then replaced by the binding tag from
        // setRootTag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the sole flag bit; assignment also overwrites the all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
