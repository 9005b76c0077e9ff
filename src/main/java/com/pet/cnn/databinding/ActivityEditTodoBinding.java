/*
 * Holds typed references to the activity_edit_todo layout's views: four LinearLayout rows, five
 * TextViews, an AppCompatCheckedTextView and the nested binding of an included layout. The
 * factories hand R.layout.activity_edit_todo to ViewDataBinding, which returns
 * ActivityEditTodoBindingImpl. That subclass also forwards invalidation, pending checks, lifecycle
 * owner and binding passes to the included binding.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class ActivityEditTodoBinding extends ViewDataBinding {
  /**
   * A binding rather than a view: the included layout's own views are reached through it, and its
   * root sits inside this layout's tree.
   */
  @NonNull
  public final ToolbarFeedLayoutBinding includeHeader;

  @NonNull
  public final LinearLayout llTodoContent;

  @NonNull
  public final LinearLayout llTodoPet;

  @NonNull
  public final LinearLayout llTodoRestartTime;

  @NonNull
  public final LinearLayout llTodoTime;

  @NonNull
  public final AppCompatCheckedTextView tvBtnSaveTodo;

  @NonNull
  public final TextView tvTodoContentName;

  @NonNull
  public final TextView tvTodoPetName;

  @NonNull
  public final TextView tvTodoRepeatTime;

  @NonNull
  public final TextView tvTodoRestartTips;

  @NonNull
  public final TextView tvTodoTime;

  /**
   * The subclass passes 1 as _localFieldCount because includeHeader is observed. Parameter order
   * must match its casts, since the five TextViews and four LinearLayouts each share a type.
   */
  protected ActivityEditTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarFeedLayoutBinding includeHeader, LinearLayout llTodoContent, LinearLayout llTodoPet,
      LinearLayout llTodoRestartTime, LinearLayout llTodoTime,
      AppCompatCheckedTextView tvBtnSaveTodo, TextView tvTodoContentName,
      TextView tvTodoPetName, TextView tvTodoRepeatTime, TextView tvTodoRestartTips,
      TextView tvTodoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.llTodoContent = llTodoContent;
    this.llTodoPet = llTodoPet;
    this.llTodoRestartTime = llTodoRestartTime;
    this.llTodoTime = llTodoTime;
    this.tvBtnSaveTodo = tvBtnSaveTodo;
    this.tvTodoContentName = tvTodoContentName;
    this.tvTodoPetName = tvTodoPetName;
    this.tvTodoRepeatTime = tvTodoRepeatTime;
    this.tvTodoRestartTips = tvTodoRestartTips;
    this.tvTodoTime = tvTodoTime;
  }

  /**
   * With attachToRoot false the parent only supplies layout params.
   */
  @NonNull
  public static ActivityEditTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the other overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityEditTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditTodoBinding>inflateInternal(inflater, R.layout.activity_edit_todo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityEditTodoBinding>inflateInternal(inflater, R.layout.activity_edit_todo, null, false, component);
  }

  /**
   * For an existing view inflated from this layout.
   */
  public static ActivityEditTodoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditTodoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding found for the layout id to this type.
    return (ActivityEditTodoBinding)bind(component, view, R.layout.activity_edit_todo);
  }
}
