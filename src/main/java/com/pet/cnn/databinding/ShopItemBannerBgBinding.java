/*
 * Gives typed access to the two views of the shop_item_banner_bg layout, an image view and the
 * relative layout around it, and offers static factories that inflate the layout or wrap a view
 * already inflated from it. Each factory ends in the library's inflateInternal or bind, with the
 * default binding component unless one is passed, and the concrete binding built there fills the
 * final fields through the protected constructor.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class ShopItemBannerBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shopItemBannerBg;

  @NonNull
  public final RelativeLayout shopItemBannerBgOut;

  /**
   * Only subclasses call this, with views already found in the inflated tree; the fields are
   * final, so they cannot change after this point.
   */
  protected ShopItemBannerBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shopItemBannerBg, RelativeLayout shopItemBannerBgOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopItemBannerBg = shopItemBannerBg;
    this.shopItemBannerBgOut = shopItemBannerBgOut;
  }

  @NonNull
  public static ShopItemBannerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemBannerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopItemBannerBgBinding>inflateInternal(inflater, R.layout.shop_item_banner_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemBannerBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemBannerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root whose own layout attributes get no parent
    // layout parameters.
    return ViewDataBinding.<ShopItemBannerBgBinding>inflateInternal(inflater, R.layout.shop_item_banner_bg, null, false, component);
  }

  public static ShopItemBannerBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemBannerBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding type, hence the cast; the view is expected to
    // come from shop_item_banner_bg.
    return (ShopItemBannerBgBinding)bind(component, view, R.layout.shop_item_banner_bg);
  }
}
