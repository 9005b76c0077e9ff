/*
 * Plays the Lottie launch animation and opens LaunchActivity with no transition when it ends, then
 * finishes itself. onCreate also switches the app to debug mode and sets the analytics page
 * collection mode to LEGACY_MANUAL.
 */
package com.pet.cnn.ui.splash;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityLaunchAnimationBinding;
import com.umeng.analytics.MobclickAgent;

public class LaunchAnimationActivity extends BaseActivity<ActivityLaunchAnimationBinding, BasePresenter> {

    private long delayTime=1000;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    protected int getRootViewId() {
        return R.layout.activity_launch_animation;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedApp.mContext.setDebugMode();
        initView();
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    private void initView() {
        // Playback starts before the listener is attached. Only the end event matters here.
        mBinding.lottie.playAnimation();
        mBinding.lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only onAnimationEnd navigates. The start, cancel and repeat callbacks do
                // nothing, so this screen moves on only when the animation ends.
                Intent intent = new Intent(LaunchAnimationActivity.this, LaunchActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void netWorkError(int showType) {
    }

    @Override
    public void finish() {
        super.finish();
        // A zero transition is applied here too, so finishing this screen shows no exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
