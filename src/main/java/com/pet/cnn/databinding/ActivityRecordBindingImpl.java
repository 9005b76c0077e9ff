/*
 * Gives each of 46 view ids a slot from 1 to 46 in a static table. mapBindings fills a 47-entry
 * array from the inflated tree, with the root at slot 0, and the private constructor casts each
 * entry into the base class fields. The layout has no variables, observables or included layouts.
 * So the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * mDirtyFlags and never writes to a view.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pet.cnn.R;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slot holds a nested binding.
        sIncludes = null;
        // Slot numbers here must match the indexes the constructor below reads. Slot 0 is left out
        // because mapBindings places the root there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeRefresh, 1);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing, 4);
        sViewsWithIds.put(R.id.viewHolder, 5);
        sViewsWithIds.put(R.id.ll_layout_person, 6);
        sViewsWithIds.put(R.id.myHeadOut, 7);
        sViewsWithIds.put(R.id.myUserHead, 8);
        sViewsWithIds.put(R.id.tvFirstLevelName, 9);
        sViewsWithIds.put(R.id.ivAddNickName, 10);
        sViewsWithIds.put(R.id.tvSecondLevelName, 11);
        sViewsWithIds.put(R.id.tv_userId, 12);
        sViewsWithIds.put(R.id.iv_userSex, 13);
        sViewsWithIds.put(R.id.view_divider_userSex, 14);
        sViewsWithIds.put(R.id.tv_userStar, 15);
        sViewsWithIds.put(R.id.view_divider_userArea, 16);
        sViewsWithIds.put(R.id.tv_userArea, 17);
        sViewsWithIds.put(R.id.rl_folderLayout, 18);
        sViewsWithIds.put(R.id.folderTextView, 19);
        sViewsWithIds.put(R.id.textNestedScroll, 20);
        sViewsWithIds.put(R.id.textOpen, 21);
        sViewsWithIds.put(R.id.textCloseBtn, 22);
        sViewsWithIds.put(R.id.myFansLinear, 23);
        sViewsWithIds.put(R.id.myFansCount, 24);
        sViewsWithIds.put(R.id.myFansCountName, 25);
        sViewsWithIds.put(R.id.myGetLikeLinear, 26);
        sViewsWithIds.put(R.id.myGetLikeCount, 27);
        sViewsWithIds.put(R.id.myGetLikeCountName, 28);
        sViewsWithIds.put(R.id.myFollowLinear, 29);
        sViewsWithIds.put(R.id.myFollowCount, 30);
        sViewsWithIds.put(R.id.myFollowCountName, 31);
        sViewsWithIds.put(R.id.view_StatusBar, 32);
        sViewsWithIds.put(R.id.iv_back, 33);
        sViewsWithIds.put(R.id.ll_headerInfo, 34);
        sViewsWithIds.put(R.id.civ_headerInfo, 35);
        sViewsWithIds.put(R.id.tv_headerInfo, 36);
        sViewsWithIds.put(R.id.tv_follow, 37);
        sViewsWithIds.put(R.id.iv_share, 38);
        sViewsWithIds.put(R.id.homeTitle, 39);
        sViewsWithIds.put(R.id.recordIndicator, 40);
        sViewsWithIds.put(R.id.tv_redDot, 41);
        sViewsWithIds.put(R.id.calendarSearch, 42);
        sViewsWithIds.put(R.id.ll_yearTab, 43);
        sViewsWithIds.put(R.id.tv_yearTab, 44);
        sViewsWithIds.put(R.id.tv_yearText, 45);
        sViewsWithIds.put(R.id.vp_content, 46);
    }

    public ActivityRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 47: the root at slot 0 plus the ids at slots 1 to 46. A smaller count could
        // not hold slot 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. Each cast must agree
        // with the element class in the layout, otherwise construction ends in a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[35]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.pet.cnn.ui.topic.note.CustomCoordinatorLayout) bindings[2]
            , (com.pet.cnn.widget.PetFolderMessageTextView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[40]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[32]
            , (androidx.viewpager.widget.ViewPager) bindings[46]
            );
        // Clears the layout tag the root carries before setRootTag records this binding on it.
        // This lets DataBindingUtil.getBinding find the binding from the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; because there are no expressions, that
        // pass changes nothing on screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; assigning it replaces the all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no contained bindings, so only this object's flags count.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, because the layout has no expressions and
            // so no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    // 0x1L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
