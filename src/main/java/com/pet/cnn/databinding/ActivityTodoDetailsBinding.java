/*
 * Gives typed access to the activity_todo_details layout: an included toolbar binding as
 * includeHeader, two image views, four linear layouts and three text views for a to-do's content,
 * pet and time. The protected constructor stores each view, in alphabetical order of field name,
 * in a final field, so a binding's views stay fixed once it is built. The shorter static inflate
 * and bind forms fill in DataBindingUtil's default component and hand off to the forms that take
 * one. Those call ViewDataBinding with this layout's resource id.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

public abstract class ActivityTodoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarFeedLayoutBinding includeHeader;

  @NonNull
  public final ImageView ivFinishStatus;

  @NonNull
  public final ImageView ivTodoIcon;

  @NonNull
  public final LinearLayout llTodoContent;

  @NonNull
  public final LinearLayout llTodoPet;

  @NonNull
  public final LinearLayout llTodoRecord;

  @NonNull
  public final LinearLayout llTodoTime;

  @NonNull
  public final TextView tvTodoContentName;

  @NonNull
  public final TextView tvTodoPetName;

  @NonNull
  public final TextView tvTodoTime;

  /**
   * _localFieldCount is passed straight to the base, which keeps that many observed slots; the
   * value depends on the subclass.
   */
  protected ActivityTodoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarFeedLayoutBinding includeHeader, ImageView ivFinishStatus, ImageView ivTodoIcon,
      LinearLayout llTodoContent, LinearLayout llTodoPet, LinearLayout llTodoRecord,
      LinearLayout llTodoTime, TextView tvTodoContentName, TextView tvTodoPetName,
      TextView tvTodoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.ivFinishStatus = ivFinishStatus;
    this.ivTodoIcon = ivTodoIcon;
    this.llTodoContent = llTodoContent;
    this.llTodoPet = llTodoPet;
    this.llTodoRecord = llTodoRecord;
    this.llTodoTime = llTodoTime;
    this.tvTodoContentName = tvTodoContentName;
    this.tvTodoPetName = tvTodoPetName;
    this.tvTodoTime = tvTodoTime;
  }

  @NonNull
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view joins root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.pet.cnn.R.layout.activity_todo_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its mapped binding, which the cast
    // expects to be this type.
    return ViewDataBinding.<ActivityTodoDetailsBinding>inflateInternal(inflater, R.layout.activity_todo_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.pet.cnn.R.layout.activity_todo_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() itself.
    return ViewDataBinding.<ActivityTodoDetailsBinding>inflateInternal(inflater, R.layout.activity_todo_details, null, false, component);
  }

  public static ActivityTodoDetailsBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTodoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for an existing view, using this layout id to pick the implementation; the
    // view must come from activity_todo_details.
    return (ActivityTodoDetailsBinding)bind(component, view, R.layout.activity_todo_details);
  }
}
