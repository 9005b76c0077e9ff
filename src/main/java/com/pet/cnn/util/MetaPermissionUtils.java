/*
 * Wraps runtime permission requests made through the AndPermission library, and manages a floating
 * tip banner for the activity window. Each request method builds one AndPermission runtime request
 * and lets the rationale step continue at once. It then turns the library's granted or denied
 * result into a call on the caller's IPermissionResult. For some permanent denials a DialogUtil
 * settings dialog is shown first, and onDenied is only reported from its click handler. The tip
 * banner is attached to the decor view under a fixed id, so addPermissionTipView and
 * removePermissionTipView both find the same instance.
 */
package com.pet.cnn.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.util.logs.PetLogs;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * @Description: MetaPermissionUtils 集中管理应用上的所有权限
 */
public class MetaPermissionUtils {


    /**
     * 索要权限
     */
    public static void requestPermissions(Activity activity, String[] permissions,
                                          IPermissionResult resultCallback) {



        // Every path below ends in onGranted or onDenied. In the dialog paths that call is held
        // back until the user clicks in the dialog.
        AndPermission.with(activity)
                .runtime().permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    // The rationale step is passed straight through with execute(), so the system
                    // prompt is shown again with no explanation to the user.
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                        // 这里展示权限申请拒绝提示,暂时不使用
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // data holds the granted permission names; they are only logged, and the
                        // caller receives no list.
                        PetLogs.debug(data+"");
                        // 如果直接申请N个权限,按照返回值的话只有当N个权限全部允许才会进入这里
                        resultCallback.onGranted();
                    }
                })

                .onDenied(new Action<List<String>>() {
                    // data lists the refused permissions. hasAlwaysDeniedPermission checks whether
                    // any of them can no longer be prompted for, which decides between the
                    // branches below and a plain onDenied.
                    @Override
                    public void onAction(List<String> data) {
                        // 两种情况第一,始终拒绝了该权限,需要告诉用户前往设置页面打开该权限才可进行后续操作
                        if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {

                            // Branches are checked in this order. A denied list that holds the
                            // camera together with storage or location is handled by the camera
                            // branch alone.
                            if(data.contains(Manifest.permission.CAMERA)){
                                if (AndPermission.hasAlwaysDeniedPermission(activity, data)){
                                    // No callback is sent when the dialog appears; the caller
                                    // hears onDenied only from the click handler.
                                    DialogUtil.showPermissionSettingDialog(activity, "",
                                            "请在“设置-应用程序-宠年年-权限”中打开启相机权限，开启后你可以使用AR功能", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Only the button with id tvPermissionToSetting
                                                    // opens the system settings page, using request code
                                                    // 0; any other clicked view goes straight to
                                                    // onDenied.
                                                    if(v.getId() == R.id.tvPermissionToSetting){
                                                        // 如果用户选择前往设置,则打开手机的设置页面
                                                        AndPermission.with(activity).runtime().setting().start(0);
                                                    }
                                                    // onDenied fires right after settings are launched,
                                                    // so the caller learns nothing of what the user
                                                    // changes on that page.
                                                    resultCallback.onDenied();
                                                }
                                            });
                                }
                                else{
                                    resultCallback.onDenied();
                                }
                            }
                            else if(data.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                // A permanent storage denial is reported at once without any
                                // dialog.
                                resultCallback.onDenied();
                            }
                            else if (data.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
                                    data.contains(Manifest.permission.ACCESS_COARSE_LOCATION)){

                                // When both location permissions are refused, the dialog has a
                                // title and an empty message; its clicks are handled as in the
                                // camera dialog.
                                DialogUtil.showPermissionSettingDialog(activity,
                                        "定位服务未开启", "",new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if(v.getId() == R.id.tvPermissionToSetting){
                                                    // 如果用户选择前往设置,则打开手机的设置页面
                                                    AndPermission.with(activity).runtime().setting().start(0);
                                                }
                                                resultCallback.onDenied();
                                            }
                                        });
                            }
                            else if(!data.contains(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                                    data.contains(Manifest.permission.ACCESS_FINE_LOCATION)){
                                // 只拒绝了精确定位以外的权限时按已授权处理
                                resultCallback.onGranted();
                                // This branch covers a denied list that holds fine location but
                                // not coarse, and it is reported as granted. Returning here also
                                // skips the denial log at the end.
                                return;
                            }
                            else{
                                resultCallback.onDenied();
                            }


                        }
                        else {
                            // A denial that can still be prompted for again is reported at once,
                            // with no dialog.
                            resultCallback.onDenied();
                        }
                        // Logged on every denial path except the fine-only one, including dialog
                        // paths whose onDenied has not fired yet.
                        PetLogs.debug("用户拒绝权限");
                    }
                })
                .start();
    }

    /**
     * 索要权限
     */
    public static void requestInstallPackageInfoPermission(Activity activity, IPermissionResult resultCallback) {
        // Same flow as requestPermissions, but for this one permission. Any permanent denial gets
        // the same settings dialog, with no per-permission branches.
        String[] permissions = {Manifest.permission.QUERY_ALL_PACKAGES};

        AndPermission.with(activity)
                .runtime().permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                        // 这里展示权限申请拒绝提示,暂时不使用
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        resultCallback.onGranted();
                    }
                })

                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 两种情况第一,始终拒绝了该权限,需要告诉用户前往设置页面打开该权限才可进行后续操作
                        if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {

                            // As above, onDenied is sent only from the click handler, so the
                            // caller gets nothing until the dialog is clicked.
                            DialogUtil.showPermissionSettingDialog(activity, "",
                                    "请在“设置-应用程序-宇宙猜想-权限”中打开读取应用列表权限，开启后你可以使用此功能", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(v.getId() == R.id.tvPermissionToSetting){
                                                // 如果用户选择前往设置,则打开手机的设置页面
                                                AndPermission.with(activity).runtime().setting().start(0);
                                            }
                                            resultCallback.onDenied();
                                        }
                                    });

                        } else {
                            resultCallback.onDenied();
                        }

                    }
                })
                .start();
    }

    /**
     * Shows or updates a banner at the top of the activity window. The view is inflated only when
     * no view with id permissionTipDecorView exists yet, so repeated calls reuse one banner and
     * only change its texts.
     */
    public static void addPermissionTipView(Activity ac,String button,String title){
        ViewGroup decorView = (ViewGroup) ac.getWindow().getDecorView();
        View tipView = decorView.findViewById(R.id.permissionTipDecorView);
        if(tipView==null){
            // It is inflated with a null parent, so the XML root's layout params are not applied;
            // the MATCH_PARENT by WRAP_CONTENT params given to addView are used instead.
            tipView = LayoutInflater.from(ac).inflate(R.layout.permission_float_view,null);
            // This fixed id lets later calls here, and removePermissionTipView, find the same
            // view.
            tipView.setId(R.id.permissionTipDecorView);
            decorView.addView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView tvPermissionTipTitle = decorView.findViewById(R.id.tvPermissionTipTitle);
        TextView tvPermissionTipContent = decorView.findViewById(R.id.tvPermissionTipContent);
        View viewHolder = decorView.findViewById(R.id.viewHolder);
        ViewGroup.LayoutParams params = viewHolder.getLayoutParams();
        // The viewHolder spacer is sized to the status bar height by changing its existing params
        // object in place.
        params.height = SystemUtils.getStatusBarHeight(ac);
        // The button argument goes into the title view, and the title argument into the content
        // view.
        tvPermissionTipTitle.setText(button);
        tvPermissionTipContent.setText(title);
    }

    public static void removePermissionTipView(Activity ac){
        ViewGroup decorView = (ViewGroup) ac.getWindow().getDecorView();
        View tipView = decorView.findViewById(R.id.permissionTipDecorView);
        // When no banner was added this does nothing, so calling it twice or without a prior add
        // has no effect.
        if(tipView!=null){
            decorView.removeView(tipView);
        }
    }

}
