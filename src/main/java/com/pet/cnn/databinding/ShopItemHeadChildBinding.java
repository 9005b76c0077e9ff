/*
 * Presents the nine views of the shop_item_head_child layout as final fields: an image in a
 * relative layout with a second relative layout beside it, a name text, a relative layout around
 * three price texts, and an outer relative layout. Static factories inflate the layout or bind an
 * existing view through ViewDataBinding, passing this layout's resource id and DataBindingUtil's
 * default component unless one is supplied. The concrete binding they produce locates the views
 * and passes them to the protected constructor, which only assigns them.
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

public abstract class ShopItemHeadChildBinding extends ViewDataBinding {
  /**
   * Each field is set once by the constructor and stays fixed for the life of the binding.
   */
  @NonNull
  public final TextView shopItemHeadChildCurrentPrice;

  @NonNull
  public final ImageView shopItemHeadChildImage;

  @NonNull
  public final RelativeLayout shopItemHeadChildImageRelative;

  @NonNull
  public final RelativeLayout shopItemHeadChildImageSellOut;

  @NonNull
  public final TextView shopItemHeadChildName;

  @NonNull
  public final TextView shopItemHeadChildOriginalPrice;

  /**
   * A relative layout with its own id inside the layout; it is not the inflated root view.
   */
  @NonNull
  public final RelativeLayout shopItemHeadChildOut;

  @NonNull
  public final TextView shopItemHeadChildPrice;

  @NonNull
  public final RelativeLayout shopItemHeadChildPriceOut;

  /**
   * Parameters are ordered by field name, so callers must match that order rather than the view
   * order in the layout.
   */
  protected ShopItemHeadChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shopItemHeadChildCurrentPrice, ImageView shopItemHeadChildImage,
      RelativeLayout shopItemHeadChildImageRelative,
      RelativeLayout shopItemHeadChildImageSellOut, TextView shopItemHeadChildName,
      TextView shopItemHeadChildOriginalPrice, RelativeLayout shopItemHeadChildOut,
      TextView shopItemHeadChildPrice, RelativeLayout shopItemHeadChildPriceOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopItemHeadChildCurrentPrice = shopItemHeadChildCurrentPrice;
    this.shopItemHeadChildImage = shopItemHeadChildImage;
    this.shopItemHeadChildImageRelative = shopItemHeadChildImageRelative;
    this.shopItemHeadChildImageSellOut = shopItemHeadChildImageSellOut;
    this.shopItemHeadChildName = shopItemHeadChildName;
    this.shopItemHeadChildOriginalPrice = shopItemHeadChildOriginalPrice;
    this.shopItemHeadChildOut = shopItemHeadChildOut;
    this.shopItemHeadChildPrice = shopItemHeadChildPrice;
    this.shopItemHeadChildPriceOut = shopItemHeadChildPriceOut;
  }

  @NonNull
  public static ShopItemHeadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With true the inflated view is attached to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemHeadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates shop_item_head_child and returns the binding for it, typed by the explicit type
    // argument.
    return ViewDataBinding.<ShopItemHeadChildBinding>inflateInternal(inflater, R.layout.shop_item_head_child, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemHeadChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemHeadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root stands alone and carries no parent layout
    // parameters.
    return ViewDataBinding.<ShopItemHeadChildBinding>inflateInternal(inflater, R.layout.shop_item_head_child, null, false, component);
  }

  public static ShopItemHeadChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemHeadChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding; the view should have been inflated from
    // shop_item_head_child.
    return (ShopItemHeadChildBinding)bind(component, view, R.layout.shop_item_head_child);
  }
}
