/*
 * Holds the two views of the fragment_publish_camera1 layout as typed final fields and offers
 * static factories that either inflate that layout or attach to a tree that is already inflated.
 * Every factory ends in the data binding library's ViewDataBinding helpers, which build the
 * concrete subclass for the layout and call its constructor, the only place the fields are set.
 */
package com.pet.cnn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;
import com.pet.cnn.ui.camera.recorder.view.AliyunSVideoRecordView;

public abstract class FragmentPublishCamera1Binding extends ViewDataBinding {
  @NonNull
  public final AliyunSVideoRecordView aliyunSVideoRecordView;

  @NonNull
  public final RelativeLayout publishCameraFragmentRelative;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the binding tracks, and it is passed unchanged to ViewDataBinding.
   */
  protected FragmentPublishCamera1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AliyunSVideoRecordView aliyunSVideoRecordView, RelativeLayout publishCameraFragmentRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliyunSVideoRecordView = aliyunSVideoRecordView;
    this.publishCameraFragmentRelative = publishCameraFragmentRelative;
  }

  @NonNull
  public static FragmentPublishCamera1Binding inflate(@NonNull LayoutInflater inflater) {
    // Takes the library's default component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishCamera1Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false gives a detached tree, so no parent layout params
    // are applied to the root until the caller adds it to a container.
    return ViewDataBinding.<FragmentPublishCamera1Binding>inflateInternal(inflater, R.layout.fragment_publish_camera1, null, false, component);
  }

  @NonNull
  public static FragmentPublishCamera1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishCamera1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the root is added to parent during inflation; the binding
    // returned is the same in both cases.
    return ViewDataBinding.<FragmentPublishCamera1Binding>inflateInternal(inflater, R.layout.fragment_publish_camera1, parent, attachToParent, component);
  }

  public static FragmentPublishCamera1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishCamera1Binding bind(@NonNull View view, Object component) {
    // The cast relies on view being the root of a fragment_publish_camera1 tree, since the layout
    // id passed here decides which binding class the library builds.
    return (FragmentPublishCamera1Binding)bind(component, view, R.layout.fragment_publish_camera1);
  }
}
