/*
 * Exposes the comment text field and its send view from dialog_input_text_msg. Every inflate
 * overload without a component resolves DataBindingUtil's default component and hands off to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal with the layout id, or bind an
 * already-inflated root. A subclass supplies both views to the protected constructor, which sets
 * the final fields once.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;

/**
 * dialog_input_text_msg has no variables or includes: the comment field and its send button.
 */
public abstract class DialogInputTextMsgBinding extends ViewDataBinding {
  /**
   * Typed as EditText here, unlike the TextView of the same name in DialogCommentBottomBinding.
   */
  @NonNull
  public final EditText sendCommentEdit;
  @NonNull
  public final TextView sendCommentReply;

  /**
   * The subclass passes a local field count of 0 because nothing in this layout is observed.
   */
  protected DialogInputTextMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText sendCommentEdit, TextView sendCommentReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCommentEdit = sendCommentEdit;
    this.sendCommentReply = sendCommentReply;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root still lends its layout params to the
    // inflated view.
    return ViewDataBinding.<DialogInputTextMsgBinding>inflateInternal(inflater, R.layout.dialog_input_text_msg, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root with no parent layout params.
    return ViewDataBinding.<DialogInputTextMsgBinding>inflateInternal(inflater, R.layout.dialog_input_text_msg, null, false, component);
  }

  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of dialog_input_text_msg.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind locates the binding by layout id and the result is cast to this type.
    return (DialogInputTextMsgBinding)bind(component, view, R.layout.dialog_input_text_msg);
  }
}
