/*
 * Shows a permission prompt screen in either album or camera mode, chosen by the what argument
 * that getInstance stores. It posts a string event on the default EventBus once the needed runtime
 * permissions are held. In camera mode the microphone and camera rows each reflect their own
 * permission and stay clickable only while it is missing. Tapping a row requests that permission
 * through AndPermission, and a grant re-runs the check. A denial the system will no longer prompt
 * for opens the app's settings page instead.
 */
package com.pet.cnn.ui.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentPermissionBinding;
import com.pet.cnn.util.logs.PetLogs;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PermissionFragment extends BaseFragment<FragmentPermissionBinding, BasePresenter> implements View.OnClickListener {

    private static final String TAG = "PermissionFragment";
    /**
     * The host activity, stored in initUI. Permission checks, requests and the exit button all go
     * through it, so initUI must run before initData uses it.
     */
    private Activity activity;
    /**
     * Mode read from the arguments, either album or camera. Any other value leaves the screen
     * unconfigured, and a grant then posts nothing.
     */
    private String what;

    /**
     * Stores doWhat in the arguments Bundle under the key what, which initData reads back, so the
     * mode survives the fragment being re-created.
     */
    public static PermissionFragment getInstance(String doWhat) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("what", doWhat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void netWorkError(int errorCode) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_permission;
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed: this screen only checks and requests permissions.
        return null;
    }


    @Override
    public void initUI() {
        activity = getActivity();
        mBinding.permissionButtonAlbum.setOnClickListener(this);
        mBinding.llPermissionCamera.setOnClickListener(this);
        mBinding.llPermissionMac.setOnClickListener(this);
        mBinding.albumExit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // getArguments is set only when the fragment comes from getInstance, so this screen must
        // be created that way.
        what = getArguments().getString("what");
        if ("album".equals(what)) {
            mBinding.permissionTitle.setText("相册");
            mBinding.permissionHint.setText(R.string.txt_album_hint);
            mBinding.permissionButtonAlbum.setVisibility(View.VISIBLE);
            mBinding.permissionLinearCamera.setVisibility(View.GONE);

            // When storage is already granted, AlbumPermission is posted at once with no click.
            // Otherwise nothing is posted until the album button's request is granted.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                PetLogs.debug("WRITE_EXTERNAL_STORAGE 动态权限获取失败...");
            } else {
                EventBus.getDefault().post("AlbumPermission");
            }

        } else if ("camera".equals(what)) {
            mBinding.permissionTitle.setText("拍摄照片/视频");
            mBinding.permissionHint.setText(R.string.txt_camera_hint);
            mBinding.permissionButtonAlbum.setVisibility(View.GONE);
            mBinding.permissionLinearCamera.setVisibility(View.VISIBLE);

            checkCameraPermissions();
        }

    }


    /**
     * Refreshes both rows from the current permission state, then posts CameraPermission only when
     * microphone and camera are both granted. Example: with the camera granted and the microphone
     * not, the camera row goes grey and unclickable, the microphone row stays highlighted and
     * clickable, and the log line is written instead of the event.
     */
    private void checkCameraPermissions() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            setMacStatus(false);
        } else {
            setMacStatus(true);
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            setCameraStatus(false);
        } else {
            setCameraStatus(true);
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post("CameraPermission");
        } else {
            PetLogs.debug("RECORD_AUDIO PERMISSION_GRANTED 动态权限获取失败...");
        }
    }

    /**
     * true means the permission is held: the row shows the permission_camera_unchecked icon in
     * grey and stops taking clicks. false shows the permission_camera_checked icon in the
     * highlight colour and the row stays clickable, so the user can request the permission.
     */
    private void setCameraStatus(boolean isChecked) {
        if (isChecked) {
            mBinding.ivPermissionCamera.setImageResource(R.mipmap.permission_camera_unchecked);
            mBinding.tvPermissionCamera.setTextColor(getResources().getColor(R.color.color_FF666666));
            mBinding.permissionLinearCamera.setClickable(false);
        } else {
            mBinding.ivPermissionCamera.setImageResource(R.mipmap.permission_camera_checked);
            mBinding.tvPermissionCamera.setTextColor(Color.parseColor("#FF7CA9FF"));
            mBinding.permissionLinearCamera.setClickable(true);
        }
    }

    /**
     * Applies the same scheme as setCameraStatus to the microphone row and its own mipmaps.
     */
    private void setMacStatus(boolean isChecked) {
        if (isChecked) {
            mBinding.ivPermissionMac.setImageResource(R.mipmap.permission_mac_unchecked);
            mBinding.tvPermissionMac.setTextColor(getResources().getColor(R.color.color_FF666666));
            mBinding.llPermissionMac.setClickable(false);
        } else {
            mBinding.ivPermissionMac.setImageResource(R.mipmap.permission_mac_checked);
            mBinding.tvPermissionMac.setTextColor(Color.parseColor("#FF7CA9FF"));
            mBinding.llPermissionMac.setClickable(true);
        }
    }

    @Override
    public void onEvent(Object data) {
        super.onEvent(data);

    }

    @Override
    public void onClick(View view) {
        // Each row requests only its own permission. The exit button finishes the host activity,
        // which closes this screen.
        switch (view.getId()) {
            case R.id.ll_permission_mac:
                String[] AUDIO = new String[]{Manifest.permission.RECORD_AUDIO};
                requestPermission(AUDIO);
                break;
            case R.id.ll_permission_camera:
                String[] CAMERA = new String[]{Manifest.permission.CAMERA};
                requestPermission(CAMERA);
                break;
            case R.id.permissionButtonAlbum:
                String[] albumSTORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermission(albumSTORAGE);
                break;
            case R.id.albumExit:
                activity.finish();
                break;
        }
    }

    /**
     * The rationale step continues the request at once, without showing any explanation. In camera
     * mode a grant re-runs checkCameraPermissions, which posts CameraPermission only once both
     * permissions are held. Granting just the camera therefore leaves the microphone row still to
     * be tapped.
     */
    private void requestPermission(String[] permission) {

        AndPermission.with(activity)
                .runtime().permission(permission)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        executor.execute();
                    }

                })
                .onGranted(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> permissions) {
                        PetLogs.debug("用户给权限");
                        if ("album".equals(what)) {
                            EventBus.getDefault().post("AlbumPermission");
                        } else if ("camera".equals(what)) {
                            checkCameraPermissions();
                        }

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // If the system will no longer prompt for one of the denied permissions,
                        // the app's settings page is opened with request code 0. Otherwise the
                        // denial is only logged, and the user can tap the row again.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            AndPermission.with(activity).runtime().setting().start(0);
                        } else {
                            PetLogs.debug("用户拒绝权限");
                        }
                    }
                })
                .start();
    }

}
