/*
 * Declares the typed view handles and the one data variable for fragment_mine_include_layout,
 * together with static factories for the binding. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. The forms without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take one. A
 * concrete subclass supplies the views to the protected constructor, which only stores them, and
 * implements setMember, while getMember reads back mMember. Views come from AndroidX, Material,
 * Lottie, MagicIndicator and the program's own widget package.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.cnn.R;
import com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel;
import com.pet.cnn.widget.FolderSignatureTextView;
import com.pet.cnn.widget.NikeNameTextView;
import com.pet.refrsh.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMineIncludeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView addPetItemDes;
    @NonNull
    public final ImageView addPetItemIcon;
    @NonNull
    public final TextView addPetItemName;
    @NonNull
    public final AppBarLayout myAppbar;
    @NonNull
    public final RelativeLayout myAreaRelative;
    @NonNull
    public final TextView myCity;
    @NonNull
    public final CoordinatorLayout myCoordinator;
    @NonNull
    public final TextView myEditUser;
    /**
     * The fans, follow and get-like groups each pair a count TextView with a W-suffixed ImageView
     * and a LinearLayout.
     */
    @NonNull
    public final TextView myFansCount;
    @NonNull
    public final ImageView myFansCountW;
    @NonNull
    public final LinearLayout myFansLinear;
    @NonNull
    public final TextView myFollowCount;
    @NonNull
    public final ImageView myFollowCountW;
    @NonNull
    public final LinearLayout myFollowLinear;
    @NonNull
    public final TextView myGetLikeCount;
    @NonNull
    public final ImageView myGetLikeCountW;
    @NonNull
    public final LinearLayout myGetLikeLinear;
    @NonNull
    public final RelativeLayout myHeadOut;
    /**
     * MagicIndicator comes from the net.lucode.hackware library, not from AndroidX.
     */
    @NonNull
    public final MagicIndicator myIndicator;
    @NonNull
    public final View myInfoViewOne;
    @NonNull
    public final RelativeLayout myInform;
    @NonNull
    public final TextView myInformCount;
    /**
     * NikeNameTextView and FolderSignatureTextView are widget types from com.pet.cnn.widget.
     */
    @NonNull
    public final NikeNameTextView myNikeName;
    @NonNull
    public final RelativeLayout myNikeNameOut;
    @NonNull
    public final RelativeLayout myPetAdd;
    /**
     * A RecyclerView; its adapter and items are not set by this class.
     */
    @NonNull
    public final RecyclerView myPetRecycler;
    @NonNull
    public final TextView myProvince;
    /**
     * A Lottie animation view, separate from the SmartRefreshLayout held in refreshLayout.
     */
    @NonNull
    public final LottieAnimationView myRefresh;
    @NonNull
    public final ImageView mySex;
    @NonNull
    public final FolderSignatureTextView mySignature;
    @NonNull
    public final RelativeLayout mySignatureOut;
    @NonNull
    public final ImageView myUserBannerImg;
    @NonNull
    public final ImageView myUserHead;
    @NonNull
    public final View myUserLineView;
    @NonNull
    public final ImageView myUserMedal;
    @NonNull
    public final ViewPager myViewpager;
    @NonNull
    public final View myrView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    protected OtherMemberInfoModel.ResultBean mMember;

    /**
     * _localFieldCount sizes the base class's observed-field table; all other arguments are stored
     * as given into the matching final fields.
     */
    protected FragmentMineIncludeLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView addPetItemDes, ImageView addPetItemIcon,
        TextView addPetItemName, AppBarLayout myAppbar, RelativeLayout myAreaRelative,
        TextView myCity, CoordinatorLayout myCoordinator, TextView myEditUser,
        TextView myFansCount, ImageView myFansCountW, LinearLayout myFansLinear,
        TextView myFollowCount, ImageView myFollowCountW, LinearLayout myFollowLinear,
        TextView myGetLikeCount, ImageView myGetLikeCountW, LinearLayout myGetLikeLinear,
        RelativeLayout myHeadOut, MagicIndicator myIndicator, View myInfoViewOne,
        RelativeLayout myInform, TextView myInformCount, NikeNameTextView myNikeName,
        RelativeLayout myNikeNameOut, RelativeLayout myPetAdd, RecyclerView myPetRecycler,
        TextView myProvince, LottieAnimationView myRefresh, ImageView mySex,
        FolderSignatureTextView mySignature, RelativeLayout mySignatureOut,
        ImageView myUserBannerImg, ImageView myUserHead, View myUserLineView,
        ImageView myUserMedal, ViewPager myViewpager, View myrView,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPetItemDes = addPetItemDes;
        this.addPetItemIcon = addPetItemIcon;
        this.addPetItemName = addPetItemName;
        this.myAppbar = myAppbar;
        this.myAreaRelative = myAreaRelative;
        this.myCity = myCity;
        this.myCoordinator = myCoordinator;
        this.myEditUser = myEditUser;
        this.myFansCount = myFansCount;
        this.myFansCountW = myFansCountW;
        this.myFansLinear = myFansLinear;
        this.myFollowCount = myFollowCount;
        this.myFollowCountW = myFollowCountW;
        this.myFollowLinear = myFollowLinear;
        this.myGetLikeCount = myGetLikeCount;
        this.myGetLikeCountW = myGetLikeCountW;
        this.myGetLikeLinear = myGetLikeLinear;
        this.myHeadOut = myHeadOut;
        this.myIndicator = myIndicator;
        this.myInfoViewOne = myInfoViewOne;
        this.myInform = myInform;
        this.myInformCount = myInformCount;
        this.myNikeName = myNikeName;
        this.myNikeNameOut = myNikeNameOut;
        this.myPetAdd = myPetAdd;
        this.myPetRecycler = myPetRecycler;
        this.myProvince = myProvince;
        this.myRefresh = myRefresh;
        this.mySex = mySex;
        this.mySignature = mySignature;
        this.mySignatureOut = mySignatureOut;
        this.myUserBannerImg = myUserBannerImg;
        this.myUserHead = myUserHead;
        this.myUserLineView = myUserLineView;
        this.myUserMedal = myUserMedal;
        this.myViewpager = myViewpager;
        this.myrView = myrView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Passing null is allowed; the subclass decides how the change reaches the views.
     */
    public abstract void setMember(@Nullable OtherMemberInfoModel.ResultBean member);

    /**
     * Returns the last stored member or null; reading it does not trigger any binding.
     */
    @Nullable
    public OtherMemberInfoModel.ResultBean getMember() {
        return mMember;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the caller adds the view
     * later, as fragments usually do in onCreateView.
     */
    @NonNull
    public static FragmentMineIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal chooses the binding class from the layout id; component may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentMineIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineIncludeLayoutBinding>inflateInternal(inflater, R.layout.fragment_mine_include_layout, root, attachToRoot, component);
    }

    /**
     * No parent, so the root gets no container layout parameters.
     */
    @NonNull
    public static FragmentMineIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMineIncludeLayoutBinding>inflateInternal(inflater, R.layout.fragment_mine_include_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_mine_include_layout instead of creating a new
     * tree.
     */
    public static FragmentMineIncludeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineIncludeLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding.
        return (FragmentMineIncludeLayoutBinding)bind(component, view, R.layout.fragment_mine_include_layout);
    }
}
