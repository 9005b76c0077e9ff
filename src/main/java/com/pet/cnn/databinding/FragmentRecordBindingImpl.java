/*
 * Builds FragmentRecordBinding from an inflated fragment_record tree. The library walks the tree
 * once into a 48-slot array, and each slot is then cast into the matching constructor argument.
 * Slot 0 is the root RelativeLayout, kept privately here, and slots 1 to 47 come from the id table
 * in the static block. After construction the binding is stored on the root and marked dirty.
 * Since the layout has no variables or expressions, a binding pass only clears the flag.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentRecordBindingImpl extends FragmentRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.homeRefresh, 2);
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing, 5);
        sViewsWithIds.put(R.id.viewHolder, 6);
        sViewsWithIds.put(R.id.ivBlurBg, 7);
        sViewsWithIds.put(R.id.ll_layout_person, 8);
        sViewsWithIds.put(R.id.myHeadOut, 9);
        sViewsWithIds.put(R.id.myUserHead, 10);
        sViewsWithIds.put(R.id.tv_userNickName, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.tv_userId, 13);
        sViewsWithIds.put(R.id.iv_userSex, 14);
        sViewsWithIds.put(R.id.view_divider_userSex, 15);
        sViewsWithIds.put(R.id.tv_userStar, 16);
        sViewsWithIds.put(R.id.view_divider_userArea, 17);
        sViewsWithIds.put(R.id.tv_userArea, 18);
        sViewsWithIds.put(R.id.rl_folderLayout, 19);
        sViewsWithIds.put(R.id.folderTextView, 20);
        sViewsWithIds.put(R.id.textNestedScroll, 21);
        sViewsWithIds.put(R.id.textOpen, 22);
        sViewsWithIds.put(R.id.textCloseBtn, 23);
        sViewsWithIds.put(R.id.myFansLinear, 24);
        sViewsWithIds.put(R.id.myFansCount, 25);
        sViewsWithIds.put(R.id.myFansCountName, 26);
        sViewsWithIds.put(R.id.myGetLikeLinear, 27);
        sViewsWithIds.put(R.id.myGetLikeCount, 28);
        sViewsWithIds.put(R.id.myGetLikeCountName, 29);
        sViewsWithIds.put(R.id.myFollowLinear, 30);
        sViewsWithIds.put(R.id.myFollowCount, 31);
        sViewsWithIds.put(R.id.myFollowCountName, 32);
        sViewsWithIds.put(R.id.ll_layout_personOffLine, 33);
        sViewsWithIds.put(R.id.myHeadLoginOffLine, 34);
        sViewsWithIds.put(R.id.myUserHeadOffline, 35);
        sViewsWithIds.put(R.id.view_StatusBar, 36);
        sViewsWithIds.put(R.id.homeTitle, 37);
        sViewsWithIds.put(R.id.fl_tab, 38);
        sViewsWithIds.put(R.id.recordIndicator, 39);
        sViewsWithIds.put(R.id.tvRedDotNum, 40);
        sViewsWithIds.put(R.id.calendarSearch, 41);
        sViewsWithIds.put(R.id.ll_yearTab, 42);
        sViewsWithIds.put(R.id.tv_yearTab, 43);
        sViewsWithIds.put(R.id.tv_yearText, 44);
        sViewsWithIds.put(R.id.vp_content, 45);
        sViewsWithIds.put(R.id.tv_addToDoBt, 46);
        sViewsWithIds.put(R.id.ivFloatButton, 47);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 covers slot 0 for the root plus the 47 id slots; a new entry in the table needs this
        // count raised, or its slot lies outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so slot numbers jump around:
        // slot 41 (calendarSearch) comes second and slot 1 (refreshLayout) is thirtieth. The
        // leading 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[41]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.pet.cnn.ui.topic.note.CustomCoordinatorLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[38]
            , (com.pet.cnn.widget.PetFolderMessageTextView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[35]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[39]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (com.pet.cnn.widget.UnSlideViewPager) bindings[45]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the library uses to find the root while mapping, leaving the view's tag
        // unset.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that looking up the binding of that view returns this
        // instance.
        setRootTag(root);
        // Lowers the flag to 1 and asks for a rebind; the pass that follows only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since no variables exist to claim other bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variable ids; the value is not stored, and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to the superclass is 0, so there is no tracked field whose change
        // would need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no expressions exist, so the views keep whatever callers set on
        // them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
