/*
 * onCreate turns on notch display, sets the static ApiConfig flags isLogOut and IsThisOpen, and
 * then forwards straight to MainActivity and finishes. Video playback starts muted once it is
 * prepared. The voice button toggles the volume, and the skip button or the end of playback sends
 * the user to MainActivity as well.
 */
package com.pet.cnn.ui.splash;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.SplashLayoutBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.notch.NotchScreenManager;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity<SplashLayoutBinding,BasePresenter> implements  View.OnClickListener,MediaPlayer.OnCompletionListener{


    /**
     * The video starts silent because this is true. Each press of the voice button flips it.
     */
    private boolean isMute=true;
    /**
     * The player is captured in onPrepared, so it is null until the video has been prepared.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getRootViewId() {
        return R.layout.splash_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void netWorkError(int showType) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBinding.video != null) {
            // The listener is set again on each resume. The volume is applied after start()
            // according to isMute: 0 when muted, 1 otherwise.
            mBinding.video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    SplashActivity.this.mediaPlayer = mediaPlayer;
                    mBinding.video.start();

                    if (isMute) {
                        mediaPlayer.setVolume(0f, 0f);
                    } else {
                        mediaPlayer.setVolume(1f, 1f);
                    }
                }
            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBinding.video != null) {
            mBinding.video.pause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        ApiConfig.isLogOut=true;
        ApiConfig.IsThisOpen=true;
        goMain();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping playback and clearing both listeners means no prepare or completion callback
        // reaches this screen after it is destroyed.
        if (mBinding.video != null) {
            mBinding.video.stopPlayback();
            mBinding.video.setOnCompletionListener(null);
            mBinding.video.setOnPreparedListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice:
                // Muted becomes volume 1 with the voice icon, and unmuted becomes volume 0 with
                // the mute icon. isMute is flipped afterwards, so the check reads the old state.
                if (isMute) {
                    mediaPlayer.setVolume(1f, 1f);
                    mBinding.voice.setImageResource(R.mipmap.voice_icon);
                } else {
                    mediaPlayer.setVolume(0f, 0f);
                    mBinding.voice.setImageResource(R.mipmap.mute_icon);

                }
                isMute = !isMute;
                break;
            case R.id.titleRight:
                // Skipping reports a "guide_pass_event" analytics event and stops the video before
                // going to MainActivity.
                Map<String, Object> hashMap=new HashMap<>();
                hashMap.put("eventId", "guide_pass_event");
                MobclickAgentUtils.onEvent(hashMap);
                mBinding.video.stopPlayback();
                goMain();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // When playback completes, the video is resumed and then stopped before going to
        // MainActivity.
        mBinding.video.resume();
        mBinding.video.stopPlayback();
        goMain();
    }

    private void goMain(){
        // Every exit path opens MainActivity with no transition and finishes this screen, so Back
        // does not return here.
        Intent intent=new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
