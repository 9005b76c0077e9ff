/*
 * Concrete binding for the cover screen: it maps fifteen views by id, with the LinearLayout root
 * at slot 0, and hands them to the parent constructor. The layout has no includes and no observed
 * fields. Its dirty state is therefore a single all flag that invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityCoverBindingImpl extends ActivityCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings looks only for ids.
        sIncludes = null;
        // Slots 1 to 15 are read back by the same indexes in the private constructor. A view added
        // here needs a matching argument there and a larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverToolbar, 1);
        sViewsWithIds.put(R.id.coverEditor, 2);
        sViewsWithIds.put(R.id.coverEditorOverlay, 3);
        sViewsWithIds.put(R.id.coverEditorImageCrop, 4);
        sViewsWithIds.put(R.id.coverSlideHint, 5);
        sViewsWithIds.put(R.id.coverOpenAlbum, 6);
        sViewsWithIds.put(R.id.coverOpenAlbumImage, 7);
        sViewsWithIds.put(R.id.coverOpenAlbumText, 8);
        sViewsWithIds.put(R.id.coverOpenAlbumImageBorder, 9);
        sViewsWithIds.put(R.id.coverRemove, 10);
        sViewsWithIds.put(R.id.coverThumbnailListFrame, 11);
        sViewsWithIds.put(R.id.coverThumbnailList, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.indicatorImageTextureView, 14);
        sViewsWithIds.put(R.id.indicatorImage, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the fifteen id slots. The count must cover every slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.TextureView) bindings[2]
            , (com.yalantis.ucrop.view.UCropView) bindings[4]
            , (com.yalantis.ucrop.view.OverlayView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.pet.cnn.widget.FeedToolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.view.TextureView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the view lookup is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag and stands for everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because there are no child bindings to ask.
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
        // With no observed fields, no change is ever reported and no rebind is triggered from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. No view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
