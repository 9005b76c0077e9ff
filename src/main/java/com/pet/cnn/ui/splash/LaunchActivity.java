/*
 * Gate screen that runs before the main app. Until the "IsPolicyPopup" flag is stored, it shows
 * the policy dialog and waits for dialogCallBack. Type 2 stores the flag, and type 3 re-prompts
 * once and then exits. After the flag is set, it initialises the device ID and third-party SDKs,
 * then opens MainActivity if "IsFirstLanuch" is set, or SplashActivity if not.
 */
package com.pet.cnn.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityLaunchBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding, BasePresenter> implements DialogHintInterface {
    @Override
    protected int getRootViewId() {
        return R.layout.activity_launch;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initThirdSDK() {
        FeedApp.mContext.generateDeviceId();
        FeedApp.mContext.initThirdSdk();
    }

    /**
     * Returns a two-element array with the device ID at [0] and the MAC at [1]. Both stay null
     * when context is null. If a call throws, the exception is swallowed and that entry and any
     * later one stay null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] devInfo = new String[2];
        try {
            if (context != null) {
                devInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                devInfo[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {

        }
        return devInfo;
    }

    private void initView() {
        if(!SPUtil.getBoolean("IsPolicyPopup")) {
            // Mode 0 is used for the first prompt. A re-prompt after one decline uses mode 1.
            DialogUtil.showFirstPolicyRemind(this,0,this);
        }else{
            initThirdSDK();
            goVideo();
        }
    }

    @Override
    public void netWorkError(int showType) {

    }

    @Override
    public void dialogCallBack(int type) {
        if(type==3){
            // Declining twice exits the app
            if(ApiConfig.closePolicyCount>0){
                FinishActivityManager.getManager().exitApp();
                ApiConfig.closePolicyCount=0;
            }else {
                ApiConfig.closePolicyCount++;
                DialogUtil.showFirstPolicyRemind(this,1,this);
            }

        }else if(type==2){
            // The flag is written before it is read back, so SDK setup and navigation happen only
            // after acceptance has been stored.
            SPUtil.putBoolean("IsPolicyPopup",true);
            if(SPUtil.getBoolean("IsPolicyPopup")){
                initThirdSDK();
                goVideo();
            }
        }
    }
    private void goVideo() {
        // The destination is chosen by the stored "IsFirstLanuch" flag. finish() then removes this
        // screen, so Back does not return to it.
        if(SPUtil.getBoolean("IsFirstLanuch")){
            startActivity(new Intent(this, MainActivity.class));
        }else {
            startActivity(new Intent(this, SplashActivity.class));
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit transition, so the handoff happens without an animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
