/*
 * Runs the video editing screen. startEdit flattens an AlivcEditInputParam into intent extras.
 * initData rebuilds it from those extras with defaults, derives the AliyunVideoParam in its normal
 * or mix form, and reads the topic id and name from an optional JSON FeedPublishModel. onCreate
 * then builds an Aliyun project configuration from the media list, picks the last media file path,
 * and configures editView. After that, lifecycle, activity-result and back-key events are
 * forwarded to editView. When editView finishes, its output is wrapped as a single video Photo and
 * sent to EditPublishContentActivity.
 */
package com.pet.cnn.ui.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.aliyun.svideosdk.common.struct.common.AliyunImageClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.importer.AliyunIImport;
import com.aliyun.svideosdk.importer.impl.AliyunImportCreator;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.AlivcEditorAcitvityEditVideoBinding;
import com.pet.cnn.ui.camera.bean.AlivcEditInputParam;
import com.pet.cnn.ui.camera.media.MediaInfo;
import com.pet.cnn.ui.publish.album.FeedPublishModel;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.util.PetJsonUtils;
import com.pet.cnn.util.PetStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑视频
 *
 */
public class EditorVideoActivity extends BaseActivity<AlivcEditorAcitvityEditVideoBinding, BasePresenter> {

    private static final String TAG = "EditorVideoActivity";
    /**
     * Set in initData. getProjectJsonPath and editView.setParam both read it, so initData must run
     * first.
     */
    private AliyunVideoParam mVideoParam;
    private AlivcEditInputParam mInputParam;
    private String mTopicId, mTopicName;
    @Override
    protected int getRootViewId() {
        return R.layout.alivc_editor_acitvity_edit_video;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        // Must come first: it fills mInputParam and mVideoParam, which every following line reads.
        initData();
        boolean hasTailAnimation = mInputParam.isHasTailAnimation();
        boolean isCanReplaceMusic = mInputParam.isCanReplaceMusic();
        ArrayList<MediaInfo> mediaInfos = mInputParam.getMediaInfos();
        Uri parse = null;
        // A null media list makes getProjectJsonPath throw NullPointerException. finish() is then
        // requested and parse stays null; finish() only schedules the close, so onCreate keeps
        // running.
        try {
            parse = Uri.fromFile(new File(getProjectJsonPath(mediaInfos)));
        } catch (NullPointerException e) {
            e.printStackTrace();
            finish();
        }
        // getVideoPath returns the path of the last media entry, not the first.
        String videoPath = getVideoPath(mediaInfos);
        mBinding.editView.
                setParam(mVideoParam,
                        parse, videoPath, hasTailAnimation, mInputParam.isHasWaterMark(), mInputParam);
        mBinding.editView.setReplaceMusic(isCanReplaceMusic);
        mBinding.editView.setActivity(this);
        mBinding.editView.changeBgColor(false);
        // The edited output becomes one Photo with an empty first argument, the output width and
        // height, and type "video". Unlike the image screen, this activity is not finished after
        // the publish screen starts.
        mBinding.editView.setmOnFinishListener((outputParam, path, videoTagModel) -> {
            Intent intent = new Intent(EditorVideoActivity.this, EditPublishContentActivity.class);
            intent.putExtra("videoParam", outputParam.getVideoParam());
            Photo photo = new Photo("", path, 0, outputParam.getOutputVideoWidth(), outputParam.getOutputVideoHeight(), 0, "video");
            photo.videoTagModel = videoTagModel;
            List<Photo> photoList = new ArrayList<>();
            ArrayList<MediaInfo> mediaInfos1 = mInputParam.getMediaInfos();
            // The capture time comes from the first input media entry, even when several were
            // edited together.
            if (mediaInfos1 != null) photo.time = mediaInfos1.get(0).addTime;
            photoList.add(photo);
            intent.putExtra("photoModel", PetJsonUtils.object2JsonString(new UserParamModel.PublishParamModel(photoList)));
            intent.putExtra("dataType", "video");
            if (!PetStringUtils.isEmpty(mTopicId)) {
                intent.putExtra("topicId", mTopicId);
            }
            if (!PetStringUtils.isEmpty(mTopicName)) {
                intent.putExtra("topicName", mTopicName);
            }
            startActivity(intent);
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults when an extra is absent: 30 frames, gop 250, ratio mode 2, HD quality,
        // resolution mode 3, H264_HARDWARE, crf 23, scale rate 1, FILL. canReplaceMusic defaults
        // to true, and the other flags default to false.
        int mFrame = intent.getIntExtra("mFrame", 30);
        int mGop = intent.getIntExtra("mGop", 250);
        int mRatioMode = intent.getIntExtra("mRatioMode", 2);
        VideoQuality mVideoQuality = (VideoQuality) intent.getSerializableExtra("mVideoQuality");
        if (mVideoQuality == null) {
            mVideoQuality = VideoQuality.HD;
        }
        int mResolutionMode = intent.getIntExtra("mResolutionMode", 3);
        VideoCodecs mVideoCodec = (VideoCodecs) intent.getSerializableExtra("mVideoCodec");
        if (mVideoCodec == null) {
            mVideoCodec = VideoCodecs.H264_HARDWARE;
        }
        int mCrf = intent.getIntExtra("mCrf", 23);
        float mScaleRate = intent.getFloatExtra("mScaleRate", 1f);
        VideoDisplayMode mScaleMode = (VideoDisplayMode) intent.getSerializableExtra("mScaleMode");
        if (mScaleMode == null) {
            mScaleMode = VideoDisplayMode.FILL;
        }

        boolean mHasTailAnimation = intent.getBooleanExtra("mHasTailAnimation", false);
        boolean canReplaceMusic = intent.getBooleanExtra("canReplaceMusic", true);
        // Null when the extra is missing. startEdit only launches with a non-empty list.
        ArrayList<MediaInfo> mediaInfos = intent.getParcelableArrayListExtra("mediaInfos");
        boolean mHasWaterMark = intent.getBooleanExtra("hasWaterMark", false);
        boolean mixRecorder = intent.getBooleanExtra("isMixRecord", false);

        mInputParam = (new AlivcEditInputParam.Builder())
                .setFrameRate(mFrame)
                .setGop(mGop)
                .setRatio(mRatioMode)
                .setVideoQuality(mVideoQuality)
                .setResolutionMode(mResolutionMode)
                .setVideoCodec(mVideoCodec)
                .setCrf(mCrf)
                .setScaleRate(mScaleRate)
                .setScaleMode(mScaleMode)
                .setHasTailAnimation(mHasTailAnimation)
                .setCanReplaceMusic(canReplaceMusic)
                .addMediaInfos(mediaInfos)
                .setHasWaterMark(mHasWaterMark)
                .setIsMixRecorder(mixRecorder)
                .build();
        // Mixed recordings use generateMixVideoParam; every other input uses generateVideoParam.
        if (mixRecorder) {
            mVideoParam = mInputParam.generateMixVideoParam();
        } else {
            mVideoParam = mInputParam.generateVideoParam();
        }

        // The model is optional, since startEdit adds it only when one exists. Without it,
        // mTopicId and mTopicName stay null and the publish intent gets no topic extras.
        String type = intent.getStringExtra("feedPublishModel");
        if (!PetStringUtils.isEmpty(type)) {
            FeedPublishModel feedPublishModel = new Gson().fromJson(type, FeedPublishModel.class);
            mTopicId = feedPublishModel.topicId;
            mTopicName = feedPublishModel.topicName;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBinding.editView != null) {
            mBinding.editView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBinding.editView != null) {
            mBinding.editView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBinding.editView != null) {
            mBinding.editView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding.editView != null) {
            mBinding.editView.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editView receives every result unfiltered, whatever the request or result code.
        if (mBinding.editView != null) {
            mBinding.editView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mBinding.editView != null) {
            mBinding.editView.onStart();
        }
    }

    @Override
    public void onBackPressed() {
        // editView gets the key first. Only when it returns false does the activity run its
        // default back handling and finish.
        boolean outputActivityHandleBackKey = false;
        if (mBinding.editView != null) {
            outputActivityHandleBackKey = mBinding.editView.onBackPressed();
        }

        if (!outputActivityHandleBackKey) {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void netWorkError(int errorCode) {

    }

    /**
     * 生成project json
     *
     * @return path
     */
    public String getProjectJsonPath(List<MediaInfo> srcs) {
        // A fresh importer is given the video parameters and one clip per media entry. It writes
        // the project configuration, is released, and its path is returned. Entries whose mime
        // type starts with neither "video" nor "image" add no clip.
        AliyunIImport editor = AliyunImportCreator.getImportInstance(this);
        editor.setVideoParam(mVideoParam);
        //添加媒体源，path为源的路径
        int srcSize = srcs.size();
        for (int i = 0; i < srcSize; i++) {
            MediaInfo editSource = srcs.get(i);
            if (editSource.mimeType.startsWith("video")) {
                // A video clip spans startTime to startTime + duration; for example, startTime
                // 2000 and duration 5000 give endTime 7000, in MediaInfo's units.
                editor.addMediaClip(new AliyunVideoClip.Builder()
                        .source(editSource.filePath)
                        .startTime(editSource.startTime).endTime(editSource.startTime + editSource.duration)
                        .build());
            } else if (editSource.mimeType.startsWith("image")) {
                // Images are still frames shown for their own duration, with no start offset.
                editor.addMediaClip(new AliyunImageClip.Builder()
                        .source(editSource.filePath)
                        .duration(editSource.duration)
                        .build());
            }
        }

        String path = editor.generateProjectConfigure();
        editor.release();
        return path;
    }

    /**
     * Each pass overwrites path, so the last entry's filePath wins. An empty list returns null.
     */
    private String getVideoPath(List<MediaInfo> srcs) {
        int srcSize = srcs.size();
        String path = null;
        for (int i = 0; i < srcSize; i++) {
            MediaInfo editSource = srcs.get(i);
            path = editSource.filePath;
        }
        return path;
    }

    /**
     * 开始编辑
     * @param context
     * @param inputParam
     */
    public static void startEdit(Context context, AlivcEditInputParam inputParam) {
        // Returns silently without launching when there is no input or no media.
        if (inputParam == null ||
                inputParam.getMediaInfos() == null ||
                inputParam.getMediaInfos().size() == 0) {
            return ;
        }
        Intent intent = new Intent(context, EditorVideoActivity.class);
        intent.putExtra("mFrame", inputParam.getFrameRate());
        intent.putExtra("mGop", inputParam.getGop());
        intent.putExtra("mRatioMode", inputParam.getRatio());
        intent.putExtra("mVideoQuality",inputParam.getVideoQuality());
        intent.putExtra("mResolutionMode", inputParam.getResolutionMode());
        intent.putExtra("mVideoCodec", inputParam.getVideoCodec());
        intent.putExtra("mCrf", inputParam.getCrf());
        intent.putExtra("mScaleRate", inputParam.getScaleRate());
        intent.putExtra("mScaleMode", inputParam.getScaleMode());
        intent.putExtra("mHasTailAnimation", inputParam.isHasTailAnimation());
        intent.putExtra("canReplaceMusic", inputParam.isCanReplaceMusic());
        intent.putExtra("hasWaterMark", inputParam.isHasWaterMark());
        intent.putExtra("mRatioMode", inputParam.getRatio());
        intent.putExtra("isMixRecord", inputParam.isMixRecorder());
        intent.putParcelableArrayListExtra("mediaInfos", inputParam.getMediaInfos());
        // The feed model travels as JSON and is added only when present, matching the optional
        // read in initData.
        if (inputParam.getsFeedPublishModel() != null) {
            intent.putExtra("feedPublishModel", new Gson().toJson(inputParam.getsFeedPublishModel()));
        }
        context.startActivity(intent);
    }
}
