/*
 * Fills ActivityUserHomagePageIncludeLayoutBinding's fields from an existing view tree. A static
 * table pairs each view id with a slot number, mapBindings walks the tree once to fill a 40-slot
 * array, and the private constructor casts each slot and hands it to the superclass in that
 * class's parameter order. The dirty-flag methods only record whether a rebind is pending, because
 * the layout binds no variables or observable fields and executeBindings writes to no view.
 */
package com.pet.cnn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class ActivityUserHomagePageIncludeLayoutBindingImpl extends ActivityUserHomagePageIncludeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the include table is null.
        sIncludes = null;
        // Ids map to slots 1 through 39; slot 0 is reserved for the root view found by its layout
        // tag, which becomes refreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userHomePageRefresh, 1);
        sViewsWithIds.put(R.id.userHomePageCoordinator, 2);
        sViewsWithIds.put(R.id.userHomePageAppbar, 3);
        sViewsWithIds.put(R.id.userHomePageHeadOut, 4);
        sViewsWithIds.put(R.id.userHomePageHead, 5);
        sViewsWithIds.put(R.id.userHomePageEditUser, 6);
        sViewsWithIds.put(R.id.userHomePageFollowUser, 7);
        sViewsWithIds.put(R.id.userHomePageEachFollowUser, 8);
        sViewsWithIds.put(R.id.userHomePageUnFollowUser, 9);
        sViewsWithIds.put(R.id.userHomePageNikeNameOut, 10);
        sViewsWithIds.put(R.id.userHomePageNikeName, 11);
        sViewsWithIds.put(R.id.userHomePageSex, 12);
        sViewsWithIds.put(R.id.userHomePageMedal, 13);
        sViewsWithIds.put(R.id.userHomePageAreaRelative, 14);
        sViewsWithIds.put(R.id.userHomePageProvince, 15);
        sViewsWithIds.put(R.id.userHomePageInfoViewOne, 16);
        sViewsWithIds.put(R.id.userHomePageCity, 17);
        sViewsWithIds.put(R.id.userHomePageSignatureOut, 18);
        sViewsWithIds.put(R.id.userHomePageSignatureIcon, 19);
        sViewsWithIds.put(R.id.userHomePageSignature, 20);
        sViewsWithIds.put(R.id.userHomePageFollowLinear, 21);
        sViewsWithIds.put(R.id.userHomePageFollowCount, 22);
        sViewsWithIds.put(R.id.userHomePageFollowCountW, 23);
        sViewsWithIds.put(R.id.userHomePageFansLinear, 24);
        sViewsWithIds.put(R.id.userHomePageFansCount, 25);
        sViewsWithIds.put(R.id.userHomePageFansCountW, 26);
        sViewsWithIds.put(R.id.userHomePageGetLikeLinear, 27);
        sViewsWithIds.put(R.id.userHomePageGetLikeCount, 28);
        sViewsWithIds.put(R.id.userHomePageGetLikeCountW, 29);
        sViewsWithIds.put(R.id.userHomePagePetAdd, 30);
        sViewsWithIds.put(R.id.addPetItemIcon, 31);
        sViewsWithIds.put(R.id.addPetItemName, 32);
        sViewsWithIds.put(R.id.addPetItemDes, 33);
        sViewsWithIds.put(R.id.userHomePagePetRecycler, 34);
        sViewsWithIds.put(R.id.userHomePagerView, 35);
        sViewsWithIds.put(R.id.userHomePageInform, 36);
        sViewsWithIds.put(R.id.userHomePageInformCount, 37);
        sViewsWithIds.put(R.id.userHomePageIndicator, 38);
        sViewsWithIds.put(R.id.userHomePageViewpager, 39);
    }

    /**
     * The slot count of 40 is the largest slot, 39, plus one, so every entry in sViewsWithIds has
     * room in the array.
     */
    public ActivityUserHomagePageIncludeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class at that slot, and positions must line up with the
     * superclass parameters. For example, R.id.userHomePageViewpager maps to 39, so bindings[39]
     * is cast to ViewPager and passed second to last, matching the userHomePageViewpager
     * parameter. The first argument, bindings[33], is addPetItemDes, whose id maps to 33.
     */
    private ActivityUserHomagePageIncludeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.pet.cnn.widget.EmailCenterTextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (com.pet.cnn.widget.EmailCenterTextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[38]
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[13]
            , (com.pet.cnn.widget.NikeNameTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.pet.cnn.widget.FolderSignatureTextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[39]
            , (android.view.View) bindings[35]
            );
        // Clears the tag that mapBindings used to find the root slot. setRootTag then attaches
        // this binding to root so later lookups of that view return it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the first pending flag and requests the initial, empty binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag value used here; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is guarded by the same monitor that guards the writes in invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input; the superclass was given zero observable fields, so no
        // field ids arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is all this pass does, which ends the pending state reported by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
