/*
 * Gives typed access to the fifteen views and the one included binding of
 * shopping_home_recycler_layout. Every static inflate and bind method reaches ViewDataBinding's
 * inflateInternal or bind with that layout id. A subclass such as
 * ShoppingHomeRecyclerLayoutBindingImpl fills the final fields through the protected constructor.
 * The overloads without a component argument use DataBindingUtil.getDefaultComponent(), and the
 * others pass the given component through.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pet.cnn.ui.main.shopping.BannerBgView;
import com.pet.cnn.widget.pager2banner.Banner;
import com.pet.refrsh.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * Holds the views of shopping_home_recycler_layout. Each final field is set once in the constructor.
 */
public abstract class ShoppingHomeRecyclerLayoutBinding extends ViewDataBinding {
    /**
     * This is not a view but the binding of the included no_data_layout. The subclass forwards
     * invalidation, the lifecycle owner and the pending checks to it.
     */
    @NonNull
    public final NoDataLayoutBinding includeNoData;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlShopArea;
    @NonNull
    public final ImageView rlShopCat;
    @NonNull
    public final ImageView rlShopDog;
    @NonNull
    public final ImageView rlShopFreeStyle;
    @NonNull
    public final RecyclerView rvNavigationList;
    @NonNull
    public final Banner shopHomeBanner;
    @NonNull
    public final BannerBgView shopHomeBannerBg;
    @NonNull
    public final ImageView shopHomeBannerError;
    @NonNull
    public final RelativeLayout shopHomeBannerOut;
    @NonNull
    public final ImageView shoppingCart;
    @NonNull
    public final TextView shoppingCartCount;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View statusView;
    /**
     * ViewDataBinding sizes its table of observed fields with _localFieldCount. The subclass
     * passes 1, the slot for includeNoData.
     */
    protected ShoppingHomeRecyclerLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        NoDataLayoutBinding includeNoData,
        RecyclerView recycler,
        SmartRefreshLayout refreshLayout,
        RelativeLayout rlShopArea,
        ImageView rlShopCat,
        ImageView rlShopDog,
        ImageView rlShopFreeStyle,
        RecyclerView rvNavigationList,
        Banner shopHomeBanner,
        BannerBgView shopHomeBannerBg,
        ImageView shopHomeBannerError,
        RelativeLayout shopHomeBannerOut,
        ImageView shoppingCart,
        TextView shoppingCartCount,
        View statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.rlShopArea = rlShopArea;
        this.rlShopCat = rlShopCat;
        this.rlShopDog = rlShopDog;
        this.rlShopFreeStyle = rlShopFreeStyle;
        this.rvNavigationList = rvNavigationList;
        this.shopHomeBanner = shopHomeBanner;
        this.shopHomeBannerBg = shopHomeBannerBg;
        this.shopHomeBannerError = shopHomeBannerError;
        this.shopHomeBannerOut = shopHomeBannerOut;
        this.shoppingCart = shoppingCart;
        this.shoppingCartCount = shoppingCartCount;
        this.statusView = statusView;
    }
    @NonNull
    public static ShoppingHomeRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the inflated root takes its layout params from it. attachToRoot true also
        // adds the root to the parent, while false leaves adding it to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShoppingHomeRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component goes untyped to inflateInternal, together with the layout id that names
        // what to inflate.
        return ViewDataBinding.<ShoppingHomeRecyclerLayoutBinding>inflateInternal(inflater, R.layout.shopping_home_recycler_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ShoppingHomeRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout inflates detached, so its root gets no layout params generated
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShoppingHomeRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the parented overload called with root null and attachToRoot false.
        return ViewDataBinding.<ShoppingHomeRecyclerLayoutBinding>inflateInternal(inflater, R.layout.shopping_home_recycler_layout, null, false, component);
    }
    public static ShoppingHomeRecyclerLayoutBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout; nothing new is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShoppingHomeRecyclerLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library's result comes back as ViewDataBinding and is cast to this type.
        return (ShoppingHomeRecyclerLayoutBinding)bind(component, view, R.layout.shopping_home_recycler_layout);
    }
}
