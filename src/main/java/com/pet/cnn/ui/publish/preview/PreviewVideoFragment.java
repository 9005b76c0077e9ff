/*
 * Plays one local video in the preview container. initUI builds a PreviewVideoController, attaches
 * it to the binding's player with looping on, and sizes the top bar. initData loads the item's
 * originalPath with Glide as the thumbnail and as the video URL, then starts playback through the
 * handler. The player pauses and resumes with the fragment, and onDestroy releases it and drops
 * the handler.
 */
package com.pet.cnn.ui.publish.preview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentPreviewVideoBinding;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.util.DisplayUtil;

public class PreviewVideoFragment extends BaseFragment<FragmentPreviewVideoBinding,BasePresenter > {
    private Activity activity;
    //视频
    private PreviewVideoController mPreviewVideoController;
    /**
     * Message 0 closes the host activity and message 1 starts playback; both run on the thread
     * whose looper the handler was created with.
     */
    private Handler mHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    activity.finish();
                    break;

                case 1:
                    mBinding.videoPlay.start();
                    break;

            }

        }
    };

    public PreviewVideoFragment() {
    }

    public static PreviewVideoFragment getInstance(Photo photo) {
        PreviewVideoFragment previewVideoFragment=new PreviewVideoFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("photo",photo);
        previewVideoFragment.setArguments(bundle);
        return previewVideoFragment;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_preview_video;
    }

    @Override
    public void netWorkError(int errorMessage) {

    }

    @Override
    public void initUI() {
        activity = getActivity();
        // Built in code with the activity as context, then handed the same activity through
        // setActivity.
        mPreviewVideoController=new PreviewVideoController(activity);
        mBinding.videoPlay.setScreenScaleType(0);
        mBinding.videoPlay.setLooping(true);
        mBinding.videoPlay.setVideoController(mPreviewVideoController);
        mPreviewVideoController.setActivity(activity);
        //设置顶部边距
        int statusBarHeight = getStatusBarHeight(activity);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.previewRelativeView.getLayoutParams();
        // The top bar's height is the status-bar height plus 44dp, which puts its content level
        // with the activity's own top bar.
        layoutParams.height=statusBarHeight+ DisplayUtil.dip2px(activity,44f);
        initData();
    }

    @Override
    public void initData() {
        Photo photo = getArguments().getParcelable("photo");
        // The thumbnail is decoded from the same file that plays; the controller hides it once
        // playback reports a duration.
        Glide.with(this).load(photo.originalPath).into(mPreviewVideoController.getThumb());
        mPreviewVideoController.getThumb().setVisibility(View.VISIBLE);
        // Releasing first clears any earlier player state before the new URL is set.
        mBinding.videoPlay.release();
        mBinding.videoPlay.setVideoSizeSetting(false);
        mBinding.videoPlay.setUrl(photo.originalPath);
        // Starting through the handler, even with zero delay, defers start() until after initUI
        // has returned.
        mHandler.sendEmptyMessageDelayed(1,0);
    }


    @Override
    public void onResume() {
        super.onResume();
        mBinding.videoPlay.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.videoPlay.pause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released before onActivityFinish, and the handler field is then set to
        // null.
        mBinding.videoPlay.release();
        mBinding.videoPlay.onActivityFinish();
        mHandler.removeCallbacks(null);
        mHandler=null;
    }
}
