/*
 * Binds the member model from OtherMemberInfoModel onto one view of the mine fragment layout, the
 * nickname text view. The constructor maps the inflated view tree into a 38-slot array, hands the
 * slots to the parent binding's fields, and marks the binding dirty. setMember or setVariable then
 * store the model and set a dirty bit, and requestRebind schedules executeBindings. That pass
 * snapshots and clears the bits under the instance lock, then copies nickName into the text view.
 * The bits in mDirtyFlags are the only state shared between the setters and the binding pass.
 */
package com.pet.cnn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public class FragmentMineIncludeLayoutBindingImpl extends FragmentMineIncludeLayoutBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // mapBindings finds those two views by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myRefresh, 2);
        sViewsWithIds.put(R.id.myCoordinator, 3);
        sViewsWithIds.put(R.id.myAppbar, 4);
        sViewsWithIds.put(R.id.myHeadOut, 5);
        sViewsWithIds.put(R.id.myUserHead, 6);
        sViewsWithIds.put(R.id.myEditUser, 7);
        sViewsWithIds.put(R.id.myNikeNameOut, 8);
        sViewsWithIds.put(R.id.mySex, 9);
        sViewsWithIds.put(R.id.myUserMedal, 10);
        sViewsWithIds.put(R.id.myAreaRelative, 11);
        sViewsWithIds.put(R.id.myProvince, 12);
        sViewsWithIds.put(R.id.myInfoViewOne, 13);
        sViewsWithIds.put(R.id.myCity, 14);
        sViewsWithIds.put(R.id.mySignatureOut, 15);
        sViewsWithIds.put(R.id.mySignature, 16);
        sViewsWithIds.put(R.id.myFollowLinear, 17);
        sViewsWithIds.put(R.id.myFollowCount, 18);
        sViewsWithIds.put(R.id.myFollowCountW, 19);
        sViewsWithIds.put(R.id.myFansLinear, 20);
        sViewsWithIds.put(R.id.myFansCount, 21);
        sViewsWithIds.put(R.id.myFansCountW, 22);
        sViewsWithIds.put(R.id.myGetLikeLinear, 23);
        sViewsWithIds.put(R.id.myGetLikeCount, 24);
        sViewsWithIds.put(R.id.myGetLikeCountW, 25);
        sViewsWithIds.put(R.id.myrView, 26);
        sViewsWithIds.put(R.id.myInform, 27);
        sViewsWithIds.put(R.id.myInformCount, 28);
        sViewsWithIds.put(R.id.myUserBannerImg, 29);
        sViewsWithIds.put(R.id.myPetAdd, 30);
        sViewsWithIds.put(R.id.addPetItemIcon, 31);
        sViewsWithIds.put(R.id.addPetItemName, 32);
        sViewsWithIds.put(R.id.addPetItemDes, 33);
        sViewsWithIds.put(R.id.myPetRecycler, 34);
        sViewsWithIds.put(R.id.myUserLineView, 35);
        sViewsWithIds.put(R.id.myIndicator, 36);
        sViewsWithIds.put(R.id.myViewpager, 37);
    }

    public FragmentMineIncludeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count: the highest index in sViewsWithIds is 37, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentMineIncludeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no fields. Each cast must match the view
        // type at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[36]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.pet.cnn.widget.NikeNameTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.pet.cnn.widget.FolderSignatureTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[37]
            , (android.view.View) bindings[26]
            , (com.pet.refrsh.SmartRefreshLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to locate these two views.
        this.myNikeName.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled binding pass sees a
        // fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the invalidate-all bit. A pending member bit is
                // dropped, but 0x2 alone still passes the 0x3 mask in executeBindings, so the
                // nickname is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; there are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted and routed to setMember, where a value of another type
        // throws ClassCastException. Any other id returns false and changes nothing.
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
        // The model is stored before the bit is set under the lock, so a pass that later sees bit
        // 0x1 also sees the new model.
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setMember arriving during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberNickName = null;
        com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel.ResultBean member = mMember;

        // 0x3 covers the member bit 0x1 and the invalidate-all bit 0x2. Example: after
        // setMember(m) the flags are 0x1, and 0x1 & 0x3 = 0x1, so m.nickName is read. With a null
        // member, memberNickName stays null and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (member != null) {
                    // read member.nickName
                    memberNickName = member.nickName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myNikeName, memberNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
