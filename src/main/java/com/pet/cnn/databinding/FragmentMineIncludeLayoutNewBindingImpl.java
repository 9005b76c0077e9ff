/*
 * Binds fragment_mine_include_layout_new. It maps the inflated tree into a 46-slot array, fills
 * the parent's view fields, and wires in two included layouts as nested bindings. Binding the
 * member model writes its nickName into the nickname view, and each time this binding runs a pass,
 * both nested bindings are executed after it. State shared across calls lives in mDirtyFlags,
 * whose four bits record a member change, a change in either nested binding, and an
 * invalidate-all. Setters set bits under the instance lock and executeBindings consumes them.
 * Invalidation, pending checks and the lifecycle owner are forwarded to both nested bindings.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentMineIncludeLayoutNewBindingImpl extends FragmentMineIncludeLayoutNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 46 slots. setIncludes says the view at slot 2 contains two included layouts, whose
        // bindings go in slots 3 and 4, in the same order as the layout names and ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(2, 
            new String[] {"include_empty_myself", "no_data_home_page_layout"},
            new int[] {3, 4},
            new int[] {R.layout.include_empty_myself,
                R.layout.no_data_home_page_layout});
        // Covers slots 5 to 45 only. Slots 0 to 2 are views found by binding tag, and slots 3 and
        // 4 are the nested bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeRefresh, 5);
        sViewsWithIds.put(R.id.myCoordinator, 6);
        sViewsWithIds.put(R.id.myAppbar, 7);
        sViewsWithIds.put(R.id.myHeadOut, 8);
        sViewsWithIds.put(R.id.myUserHead, 9);
        sViewsWithIds.put(R.id.myEditUser, 10);
        sViewsWithIds.put(R.id.myNikeNameOut, 11);
        sViewsWithIds.put(R.id.myUserMedal, 12);
        sViewsWithIds.put(R.id.myAreaRelative, 13);
        sViewsWithIds.put(R.id.tv_userId, 14);
        sViewsWithIds.put(R.id.iv_userSex, 15);
        sViewsWithIds.put(R.id.view_divider_userSex, 16);
        sViewsWithIds.put(R.id.tv_userStar, 17);
        sViewsWithIds.put(R.id.view_divider_userArea, 18);
        sViewsWithIds.put(R.id.tv_userArea, 19);
        sViewsWithIds.put(R.id.rl_folderLayout, 20);
        sViewsWithIds.put(R.id.folderTextView, 21);
        sViewsWithIds.put(R.id.textNestedScroll, 22);
        sViewsWithIds.put(R.id.textOpen, 23);
        sViewsWithIds.put(R.id.textCloseBtn, 24);
        sViewsWithIds.put(R.id.myUserLineView, 25);
        sViewsWithIds.put(R.id.llMyOrder, 26);
        sViewsWithIds.put(R.id.llOrderTitle, 27);
        sViewsWithIds.put(R.id.rlOrderToPay, 28);
        sViewsWithIds.put(R.id.ivOrderToPay, 29);
        sViewsWithIds.put(R.id.tvOrderToPay, 30);
        sViewsWithIds.put(R.id.tvBadgeToPay, 31);
        sViewsWithIds.put(R.id.rlOrderToSend, 32);
        sViewsWithIds.put(R.id.ivOrderToSend, 33);
        sViewsWithIds.put(R.id.tvOrderToSend, 34);
        sViewsWithIds.put(R.id.tvBadgeToSend, 35);
        sViewsWithIds.put(R.id.rlOrderToReceive, 36);
        sViewsWithIds.put(R.id.ivOrderToReceive, 37);
        sViewsWithIds.put(R.id.tvOrderToReceive, 38);
        sViewsWithIds.put(R.id.tvBadgeToReceive, 39);
        sViewsWithIds.put(R.id.rlOrderToService, 40);
        sViewsWithIds.put(R.id.ivOrderToService, 41);
        sViewsWithIds.put(R.id.tvOrderToService, 42);
        sViewsWithIds.put(R.id.tvBadgeToService, 43);
        sViewsWithIds.put(R.id.ll_addPet, 44);
        sViewsWithIds.put(R.id.rv_person, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public FragmentMineIncludeLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 matches the IncludedLayouts size: the highest slot is 45, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentMineIncludeLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observed-field slots 0 and 1, which onFieldChange maps to
        // includeEmptyNew and includeMine. Slot 2 is not passed up and is kept here as
        // mboundView2.
        super(bindingComponent, root, 2
            , (com.pet.cnn.widget.FolderMessageTextView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.pet.cnn.databinding.IncludeEmptyMyselfBinding) bindings[3]
            , (com.pet.cnn.databinding.NoDataHomePageLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.pet.cnn.widget.NikeNameTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            );
        // Links each nested binding to this one, so a rebind requested by either is scheduled
        // through this binding.
        setContainedBinding(this.includeEmptyNew);
        setContainedBinding(this.includeMine);
        // The include container has no public field, but its binding tag still has to be cleared.
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.myNikeName.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field and nested binding is set, because it touches both nested
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which the 0xc mask in executeBindings covers. The nested
                // bindings are invalidated separately, since this bit means nothing to them.
                mDirtyFlags = 0x8L;
        }
        includeEmptyNew.invalidateAll();
        includeMine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first. The binding also counts as pending while either nested
        // binding is, so the included layouts are part of the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyNew.hasPendingBindings()) {
            return true;
        }
        if (includeMine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted and routed to setMember; any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setMember((com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel.ResultBean Member) {
        this.mMember = Member;
        synchronized(this) {
            // Sets bit 0x4, the member bit, after the model has been stored.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both nested bindings use the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyNew.setLifecycleOwner(lifecycleOwner);
        includeMine.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the slots reserved in the constructor; any other id records
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmptyNew((com.pet.cnn.databinding.IncludeEmptyMyselfBinding) object, fieldId);
            case 1 :
                return onChangeIncludeMine((com.pet.cnn.databinding.NoDataHomePageLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEmptyNew(com.pet.cnn.databinding.IncludeEmptyMyselfBinding ViewIncludeEmptyNew, int fieldId) {
        // fieldId 0 is data binding's id for a change to the whole object. Only that case sets bit
        // 0x1 and returns true; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMine(com.pet.cnn.databinding.NoDataHomePageLayoutBinding ViewIncludeMine, int fieldId) {
        // Same rule as above, recording the change as bit 0x2.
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
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so changes arriving mid-pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberNickName = null;
        com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel.ResultBean member = mMember;

        // 0xc is the member bit 0x4 plus the invalidate-all bit 0x8. Example: a change in
        // includeMine leaves the flags at 0x2, and 0x2 & 0xc = 0, so the nickname is left as it is
        // and only the nested passes below run.
        if ((dirtyFlags & 0xcL) != 0) {



                if (member != null) {
                    // read member.nickName
                    memberNickName = member.nickName;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myNikeName, memberNickName);
        }
        // Called for both nested bindings, whichever bits were set, after this binding's own view
        // has been updated.
        executeBindingsOn(includeEmptyNew);
        executeBindingsOn(includeMine);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEmptyNew
        flag 1 (0x2L): includeMine
        flag 2 (0x4L): member
        flag 3 (0x8L): null
    flag mapping end*/
}
