/*
 * Exposes seven views of the shop_item_normal layout as final fields: a title area with its text,
 * a description and a separator text, a second relative layout, a recycler view and the outer
 * relative layout. Static inflate and bind factories go through ViewDataBinding with this layout's
 * resource id, taking DataBindingUtil's default component when none is passed. A concrete subclass
 * finds the views and supplies them to the protected constructor, which stores them unchanged.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;

public abstract class ShopItemNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView shopItemNormalDes;

  @NonNull
  public final RelativeLayout shopItemNormalMore;

  @NonNull
  public final RelativeLayout shopItemNormalOut;

  /**
   * The recycler view comes from the layout; the binding stores it but sets no adapter or layout
   * manager, so the caller has to configure it.
   */
  @NonNull
  public final RecyclerView shopItemNormalRecycler;

  @NonNull
  public final TextView shopItemNormalSplit;

  @NonNull
  public final RelativeLayout shopItemNormalTitle;

  @NonNull
  public final TextView shopItemNormalTitleText;

  /**
   * Views are passed in field-name order, which differs from their order in the layout, so each
   * argument must sit in the matching position.
   */
  protected ShopItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shopItemNormalDes, RelativeLayout shopItemNormalMore,
      RelativeLayout shopItemNormalOut, RecyclerView shopItemNormalRecycler,
      TextView shopItemNormalSplit, RelativeLayout shopItemNormalTitle,
      TextView shopItemNormalTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopItemNormalDes = shopItemNormalDes;
    this.shopItemNormalMore = shopItemNormalMore;
    this.shopItemNormalOut = shopItemNormalOut;
    this.shopItemNormalRecycler = shopItemNormalRecycler;
    this.shopItemNormalSplit = shopItemNormalSplit;
    this.shopItemNormalTitle = shopItemNormalTitle;
    this.shopItemNormalTitleText = shopItemNormalTitleText;
  }

  @NonNull
  public static ShopItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true puts the inflated view into root immediately; false keeps it detached and
    // only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library with shop_item_normal, returning the binding for that layout typed
    // by the explicit argument.
    return ViewDataBinding.<ShopItemNormalBinding>inflateInternal(inflater, R.layout.shop_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root inflated without parent layout parameters.
    return ViewDataBinding.<ShopItemNormalBinding>inflateInternal(inflater, R.layout.shop_item_normal, null, false, component);
  }

  public static ShopItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding type, so it is cast; the view is expected to
    // be a root inflated from shop_item_normal.
    return (ShopItemNormalBinding)bind(component, view, R.layout.shop_item_normal);
  }
}
