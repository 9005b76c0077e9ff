/*
 * Holds final references to the ten views of the shop_item_goods layout: an image with its
 * container, a second relative layout next to it, a name text, three price texts, a corner image
 * and a text for sales volume, plus the outer layout. Static inflate and bind factories call into
 * ViewDataBinding with this layout's resource id, defaulting the binding component through
 * DataBindingUtil. The concrete binding they return finds the views and hands them to the
 * protected constructor, which only stores them.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class ShopItemGoodsBinding extends ViewDataBinding {
  /**
   * Like every field here, assigned once in the constructor and never null once the binding
   * exists.
   */
  @NonNull
  public final ImageView shopGoodsSalesVolumeCorner;

  @NonNull
  public final TextView shopGoodsSalesVolumeText;

  @NonNull
  public final TextView shopItemGoodsCurrentPrice;

  @NonNull
  public final ImageView shopItemGoodsImage;

  @NonNull
  public final RelativeLayout shopItemGoodsImageRelative;

  @NonNull
  public final RelativeLayout shopItemGoodsImageSellOut;

  @NonNull
  public final TextView shopItemGoodsName;

  @NonNull
  public final TextView shopItemGoodsOriginalPrice;

  @NonNull
  public final RelativeLayout shopItemGoodsOut;

  @NonNull
  public final TextView shopItemGoodsPrice;

  /**
   * The view parameters follow field-name order, not their order in the layout, so a subclass must
   * pass each view in exactly this position.
   */
  protected ShopItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shopGoodsSalesVolumeCorner, TextView shopGoodsSalesVolumeText,
      TextView shopItemGoodsCurrentPrice, ImageView shopItemGoodsImage,
      RelativeLayout shopItemGoodsImageRelative, RelativeLayout shopItemGoodsImageSellOut,
      TextView shopItemGoodsName, TextView shopItemGoodsOriginalPrice,
      RelativeLayout shopItemGoodsOut, TextView shopItemGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopGoodsSalesVolumeCorner = shopGoodsSalesVolumeCorner;
    this.shopGoodsSalesVolumeText = shopGoodsSalesVolumeText;
    this.shopItemGoodsCurrentPrice = shopItemGoodsCurrentPrice;
    this.shopItemGoodsImage = shopItemGoodsImage;
    this.shopItemGoodsImageRelative = shopItemGoodsImageRelative;
    this.shopItemGoodsImageSellOut = shopItemGoodsImageSellOut;
    this.shopItemGoodsName = shopItemGoodsName;
    this.shopItemGoodsOriginalPrice = shopItemGoodsOriginalPrice;
    this.shopItemGoodsOut = shopItemGoodsOut;
    this.shopItemGoodsPrice = shopItemGoodsPrice;
  }

  @NonNull
  public static ShopItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root right away; false uses root only for layout
    // parameters, as list adapters usually need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates shop_item_goods and returns the matching binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ShopItemGoodsBinding>inflateInternal(inflater, R.layout.shop_item_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the result is detached and its root gets no parent layout parameters.
    return ViewDataBinding.<ShopItemGoodsBinding>inflateInternal(inflater, R.layout.shop_item_goods, null, false, component);
  }

  public static ShopItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result; the view is expected to be a root inflated from
    // shop_item_goods.
    return (ShopItemGoodsBinding)bind(component, view, R.layout.shop_item_goods);
  }
}
