/*
 * Gives typed access to the header_issue_detail layout. It holds an included no_data_layout
 * binding, two EmailCenterTextView views, a LinearLayout, a RecyclerView and a TextView. Each
 * inflate overload either builds a fresh view tree or delegates with DataBindingUtil's default
 * component. bind wraps a tree that already exists. Every path reaches ViewDataBinding with
 * R.layout.header_issue_detail, which decides which concrete class is built.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.widget.EmailCenterTextView;

/**
 * Binding for R.layout.header_issue_detail. It exposes every view with an id as a final non-null field
 * and declares no variables.
 */
public abstract class HeaderIssueDetailBinding extends ViewDataBinding {
  /**
   * This is the child binding of the included no_data_layout. Its views are reached through it,
   * not directly.
   */
  @NonNull
  public final NoDataLayoutBinding includeNoData;

  @NonNull
  public final EmailCenterTextView issueTopicFollow;

  @NonNull
  public final LinearLayout issueTopicLinear;

  @NonNull
  public final RecyclerView issueTopicRecycler;

  @NonNull
  public final TextView issueTopicTitle;

  @NonNull
  public final EmailCenterTextView issueTopicWrite;

  /**
   * Subclasses pass views in this alphabetical parameter order. _localFieldCount is the number of
   * observed slots the subclass uses.
   */
  protected HeaderIssueDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, NoDataLayoutBinding includeNoData, EmailCenterTextView issueTopicFollow, LinearLayout issueTopicLinear, RecyclerView issueTopicRecycler, TextView issueTopicTitle, EmailCenterTextView issueTopicWrite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.issueTopicFollow = issueTopicFollow;
    this.issueTopicLinear = issueTopicLinear;
    this.issueTopicRecycler = issueTopicRecycler;
    this.issueTopicTitle = issueTopicTitle;
    this.issueTopicWrite = issueTopicWrite;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters. root may be null.
   */
  @NonNull
  public static HeaderIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated entry that receives the component explicitly. The other overload routes here with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static HeaderIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderIssueDetailBinding>inflateInternal(inflater, R.layout.header_issue_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as passing a null root and false.
   */
  @NonNull
  public static HeaderIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with root null and attachToRoot false, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  @Deprecated
  public static HeaderIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderIssueDetailBinding>inflateInternal(inflater, R.layout.header_issue_detail, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from header_issue_detail, using the default
   * component.
   */
  public static HeaderIssueDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderIssueDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library maps this layout id to a HeaderIssueDetailBinding
    // subclass.
    return (HeaderIssueDetailBinding)bind(component, view, R.layout.header_issue_detail);
  }
}
