/*
 * Fills the views of ActivityEditPublishContentBinding from an inflated
 * activity_edit_publish_content tree. The static id table gives each named view a slot from 1 to
 * 30. mapBindings walks the tree once into a 31-entry array with the root in slot 0, and the
 * private constructor casts each slot into its superclass field. The layout has no includes,
 * variables or observed fields, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityEditPublishContentBindingImpl extends ActivityEditPublishContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must be unique and below 31; for example R.id.cpv_upload maps to 29, so
        // bindings[29] becomes the CircularProgressView passed first to the superclass.
        sViewsWithIds.put(R.id.editPublishNote, 1);
        sViewsWithIds.put(R.id.editPublishNoteExit, 2);
        sViewsWithIds.put(R.id.iv_setPrivate, 3);
        sViewsWithIds.put(R.id.editNotePublish, 4);
        sViewsWithIds.put(R.id.editNotePublishNestedScroll, 5);
        sViewsWithIds.put(R.id.llScrollViewContainer, 6);
        sViewsWithIds.put(R.id.ll_selectCalendar, 7);
        sViewsWithIds.put(R.id.tv_selectCalendarMonth, 8);
        sViewsWithIds.put(R.id.tv_selectCalendarDay, 9);
        sViewsWithIds.put(R.id.tv_selectCalendarTip, 10);
        sViewsWithIds.put(R.id.editPublishNoteImage, 11);
        sViewsWithIds.put(R.id.editPublishNoteVideoRelative, 12);
        sViewsWithIds.put(R.id.editPublishNoteVideo, 13);
        sViewsWithIds.put(R.id.editPublishNoteAddVideo, 14);
        sViewsWithIds.put(R.id.editPublishNoteHint, 15);
        sViewsWithIds.put(R.id.editPublishNoteVideoAddCover, 16);
        sViewsWithIds.put(R.id.editPublishNoteVideoDelete, 17);
        sViewsWithIds.put(R.id.editPublishNoteStopVideo, 18);
        sViewsWithIds.put(R.id.editPublishNoteTitle, 19);
        sViewsWithIds.put(R.id.editPublishNoteContentRelative, 20);
        sViewsWithIds.put(R.id.editPublishNoteContent, 21);
        sViewsWithIds.put(R.id.llPublishTopic, 22);
        sViewsWithIds.put(R.id.tvPublishTopicName, 23);
        sViewsWithIds.put(R.id.editPublishContentLoadingFrame, 24);
        sViewsWithIds.put(R.id.editPublishContentLottie, 25);
        sViewsWithIds.put(R.id.progressFrame, 26);
        sViewsWithIds.put(R.id.iv_progressClose, 27);
        sViewsWithIds.put(R.id.iv_progressFailed, 28);
        sViewsWithIds.put(R.id.cpv_upload, 29);
        sViewsWithIds.put(R.id.tv_uploadTips, 30);
    }

    public ActivityEditPublishContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count: the root in slot 0 plus the 30 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityEditPublishContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; slot 0, the root, is passed as
        // editPublishNoteRelative, and argument order must follow the superclass constructor.
        super(bindingComponent, root, 0
            , (com.pet.cnn.widget.CircularProgressView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the tag on the root that mapping used, which leaves it free for other use.
        this.editPublishNoteRelative.setTag(null);
        setRootTag(root);
        // Runs after the fields are set; it marks the binding dirty and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1, which is still non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero flags mean a pass is pending; for example, right after construction the value
        // is 0x1, so this returns true until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // No variable is stored; any id and value is accepted and ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
