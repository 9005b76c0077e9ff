/*
 * Gives typed references to the views of activity_main_include_layout and static factories that
 * inflate or bind that layout through the Android data binding library. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_main_include_layout, and every
 * bind overload ends in ViewDataBinding.bind with the same id. In both cases the library returns a
 * concrete subclass, whose constructor fills all the final fields in a single pass. The fields are
 * assigned only in that constructor, so a caller can read them as soon as a factory returns.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;
import com.pet.cnn.widget.TabRadioButton;
import com.pet.cnn.widget.dragviewgroup.DragViewGroup;

/**
 * Abstract, so callers get an instance from inflate or bind rather than by new;
 * ActivityMainIncludeLayoutBindingImpl is the subclass that supplies the view lookups.
 */
public abstract class ActivityMainIncludeLayoutBinding extends ViewDataBinding {
  /**
   * Each field holds one view found by its id in the inflated tree, typed to the exact widget
   * class so callers need no cast.
   */
  @NonNull
  public final Button eventTest1;

  @NonNull
  public final Button eventTest2;

  @NonNull
  public final Button eventTest3;

  @NonNull
  public final TabRadioButton mainDynamic;

  @NonNull
  public final RelativeLayout mainDynamicOut;

  @NonNull
  public final TextView mainDynamicText;

  @NonNull
  public final ImageView mainFeed;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RadioGroup mainGroup;

  @NonNull
  public final TabRadioButton mainHome;

  @NonNull
  public final RelativeLayout mainHomeOut;

  @NonNull
  public final TextView mainHomeText;

  @NonNull
  public final TabRadioButton mainMessage;

  @NonNull
  public final RelativeLayout mainMessageOut;

  @NonNull
  public final TextView mainMessageText;

  @NonNull
  public final TabRadioButton mainMy;

  @NonNull
  public final RelativeLayout mainMyOut;

  @NonNull
  public final TextView mainMyText;

  @NonNull
  public final TabRadioButton mainShop;

  @NonNull
  public final RelativeLayout mainShopOut;

  @NonNull
  public final TextView mainShopText;

  @NonNull
  public final RelativeLayout settingDebugTest;

  @NonNull
  public final TextView testDeviceInfo;

  /**
   * Typed as the project's DragViewGroup, so the subclass's cast of its slot must match the
   * element used in the layout.
   */
  @NonNull
  public final DragViewGroup testView;

  @NonNull
  public final TextView tvDebugTest;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout, so the subclass must pass each bindings slot into the matching position or two views
   * of the same type would silently swap.
   */
  protected ActivityMainIncludeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button eventTest1, Button eventTest2, Button eventTest3, TabRadioButton mainDynamic,
      RelativeLayout mainDynamicOut, TextView mainDynamicText, ImageView mainFeed,
      FrameLayout mainFrame, RadioGroup mainGroup, TabRadioButton mainHome,
      RelativeLayout mainHomeOut, TextView mainHomeText, TabRadioButton mainMessage,
      RelativeLayout mainMessageOut, TextView mainMessageText, TabRadioButton mainMy,
      RelativeLayout mainMyOut, TextView mainMyText, TabRadioButton mainShop,
      RelativeLayout mainShopOut, TextView mainShopText, RelativeLayout settingDebugTest,
      TextView testDeviceInfo, DragViewGroup testView, TextView tvDebugTest) {
    // _localFieldCount sizes the library's table of observed objects; the subclass passes 0 here
    // because it watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTest1 = eventTest1;
    this.eventTest2 = eventTest2;
    this.eventTest3 = eventTest3;
    this.mainDynamic = mainDynamic;
    this.mainDynamicOut = mainDynamicOut;
    this.mainDynamicText = mainDynamicText;
    this.mainFeed = mainFeed;
    this.mainFrame = mainFrame;
    this.mainGroup = mainGroup;
    this.mainHome = mainHome;
    this.mainHomeOut = mainHomeOut;
    this.mainHomeText = mainHomeText;
    this.mainMessage = mainMessage;
    this.mainMessageOut = mainMessageOut;
    this.mainMessageText = mainMessageText;
    this.mainMy = mainMy;
    this.mainMyOut = mainMyOut;
    this.mainMyText = mainMyText;
    this.mainShop = mainShop;
    this.mainShopOut = mainShopOut;
    this.mainShopText = mainShopText;
    this.settingDebugTest = settingDebugTest;
    this.testDeviceInfo = testDeviceInfo;
    this.testView = testView;
    this.tvDebugTest = tvDebugTest;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params and the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityMainIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here: inflateInternal inflates the layout and returns its binding,
   * handing component over as the binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityMainIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainIncludeLayoutBinding>inflateInternal(inflater, R.layout.activity_main_include_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes of the layout's root element and
   * returns the view unattached.
   */
  @NonNull
  public static ActivityMainIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainIncludeLayoutBinding>inflateInternal(inflater, R.layout.activity_main_include_layout, null, false, component);
  }

  /**
   * Builds a binding over a view tree already inflated from this layout instead of inflating a new
   * one, using the default component.
   */
  public static ActivityMainIncludeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view's tree came from R.layout.activity_main_include_layout.
   */
  @Deprecated
  public static ActivityMainIncludeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMainIncludeLayoutBinding)bind(component, view, R.layout.activity_main_include_layout);
  }
}
