/*
 * Runs the camera screen of the publish flow. initUI builds one recording configuration, creates a
 * general recorder and copies every setting into the record view. A captured photo is written to
 * storage, registered with the media store and handed to the image editor. A finished recording is
 * packed with the same settings into an intent for the video editor. Two background tasks fill
 * mEffDirs from the cache and copy assets, and the lifecycle callbacks start and stop preview,
 * register and drop the phone-state listener, then destroy the recorder and cancel both tasks.
 */
package com.pet.cnn.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.aliyun.common.utils.BitmapUtil;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.Constants;
import com.pet.cnn.databinding.FragmentPublishCamera1Binding;
import com.pet.cnn.ui.camera.base.utils.PhoneStateManger;
import com.pet.cnn.ui.camera.base.utils.RecordCommon;
import com.pet.cnn.ui.camera.base.utils.ThreadUtils;
import com.pet.cnn.ui.camera.base.utils.UriUtils;
import com.pet.cnn.ui.camera.media.MediaInfo;
import com.pet.cnn.ui.camera.recorder.mixrecorder.AlivcIMixRecorderInterface;
import com.pet.cnn.ui.camera.recorder.mixrecorder.AlivcRecorderFactory;
import com.pet.cnn.ui.camera.recorder.view.AliyunSVideoRecordView;
import com.pet.cnn.ui.edit.EditorImageActivity;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.album.FeedPublishModel;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PublishCameraAliyunFragment extends BaseFragment<FragmentPublishCamera1Binding, BasePresenter> implements View.OnClickListener, AliyunSVideoRecordView.OnTakePhotoListener, AliyunSVideoRecordView.OnFinishListener {

    private static final String TAG = "PublishAliyunFragment";
    /**
     * Read from the "resultCount" argument in initUI, falling back to 0 when absent.
     */
    private int resultCount;
    /**
     * Built once in initUI; its values configure the record view and are forwarded again in
     * onComplete to the video editor.
     */
    private AlivcRecordInputParam mInputParam;
    /**
     * Both task references are kept so onDestroyView can cancel whatever is still running.
     */
    private AsyncTask<Void, Void, Void> copyAssetsTask;
    private AsyncTask<Void, Void, Void> initAssetPath;

    /**
     * Filled by setAssetPath on a worker thread: slot 0 is null and each filter directory path
     * follows; stays null when the filter directory is missing or empty.
     */
    private String[] mEffDirs;

    /**
     * Sent to the video editor as "canReplaceMusic"; nothing here sets it to true.
     */
    private boolean isUseMusic = false;
    private String pathType;
    private String action;

    /**
     * The keys written here must match the ones initUI reads back; getArguments() is only set
     * through this factory.
     */
    public static PublishCameraAliyunFragment getInstance(String action, String pathType, int resultCount) {
        PublishCameraAliyunFragment publishAliyunFragment = new PublishCameraAliyunFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("pathType", pathType);
        bundle.putInt("resultCount", resultCount);
        publishAliyunFragment.setArguments(bundle);
        return publishAliyunFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PetLogs.debug(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PetLogs.debug(TAG, "onDetach");
    }

    /**
     * Assigned in initUI by casting the host, so this fragment must live inside PublishActivity or
     * the cast throws; its topicId and topicName feed both editors.
     */
    private PublishActivity activity;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_publish_camera1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        PetLogs.debug(TAG, "initUI");
        activity = (PublishActivity) getActivity();
        action = getArguments().getString("action");
        pathType = getArguments().getString("pathType");
        resultCount = getArguments().getInt("resultCount", 0);
        // Max and min durations are in milliseconds, so recordings run from 3 s up to 60 s.
        mInputParam = new AlivcRecordInputParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(0)
                .setMaxDuration(60 * 1000)  //最大录制时间
                .setMinDuration(3 * 1000)
                .setGop(30)
                .setFrame(250)
                .setVideoQuality(VideoQuality.HD)
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                .setVideoRenderingMode(RenderingMode.Race)
                .setIsUseFlip(false)
                .setSvideoRace(false)
                .build();
        AlivcIMixRecorderInterface recorder;
        // If the factory throws, the host activity is finished, but the rest of initUI still runs
        // against the view.
        try {
            recorder = AlivcRecorderFactory.createAlivcRecorderFactory(AlivcRecorderFactory.RecorderType.GENERAL, activity);
            mBinding.aliyunSVideoRecordView.setRecorder(recorder);
        } catch (Exception e) {
            activity.finish();
        }
        mBinding.aliyunSVideoRecordView.setActivity(activity);
        mBinding.aliyunSVideoRecordView.setTakePhotoListener(this);
        mBinding.aliyunSVideoRecordView.setCompleteListener(this);
        // Each value from mInputParam is pushed into the view one setter at a time, so a new
        // builder option only takes effect once it is also copied here.
        mBinding.aliyunSVideoRecordView.setGop(mInputParam.getGop());
        mBinding.aliyunSVideoRecordView.isUseFlip(mInputParam.isUseFlip());
        mBinding.aliyunSVideoRecordView.setMaxRecordTime(mInputParam.getMaxDuration());
        mBinding.aliyunSVideoRecordView.setMinRecordTime(mInputParam.getMinDuration());
        mBinding.aliyunSVideoRecordView.setRatioMode(mInputParam.getRatioMode());
        mBinding.aliyunSVideoRecordView.setVideoQuality(mInputParam.getVideoQuality());
        mBinding.aliyunSVideoRecordView.setResolutionMode(mInputParam.getResolutionMode());
        mBinding.aliyunSVideoRecordView.setVideoCodec(mInputParam.getVideoCodec());
        mBinding.aliyunSVideoRecordView.setRenderingMode(mInputParam.getmRenderingMode());
        mBinding.aliyunSVideoRecordView.setSvideoRace(mInputParam.isSvideoRace());
        // The path scan starts at once, while copyAssets only schedules its task after a delay.
        initAssetPath();
        copyAssets();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    @Override
    public void netWorkError(int _errorCode) {

    }


    private PhoneStateManger phoneStateManger;
    private Toast phoningToast;
    /**
     * Set true by the ringing and off-hook callbacks and false by the idle callback.
     */
    private boolean isCalling = false;

    /**
     * Created at most once per start; onStop nulls the manager so the next onStart registers a
     * fresh listener.
     */
    private void initPhoneStateManger() {
        if (phoneStateManger == null) {
            phoneStateManger = new PhoneStateManger(getActivity());
            phoneStateManger.registPhoneStateListener();
            phoneStateManger.setOnPhoneStateChangeListener(new PhoneStateManger.OnPhoneStateChangeListener() {
                @Override
                public void stateRinging() {
                    isCalling = true;
                }

                @Override
                public void stateOff() {
                    isCalling = true;
                }

                @Override
                public void stateIdel() {
                    isCalling = false;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mBinding.aliyunSVideoRecordView.onResume();
        // Preview starts on every resume and is stopped again in onPause, keeping the camera
        // released while the fragment is not in the foreground.
        mBinding.aliyunSVideoRecordView.startPreview();
        mBinding.aliyunSVideoRecordView.setBackClickListener(() -> {
            activity.finish();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.aliyunSVideoRecordView.onPause();
        mBinding.aliyunSVideoRecordView.stopPreview();
        // A pending call toast is cancelled and dropped so it does not outlive the paused screen.
        if (phoningToast != null) {
            phoningToast.cancel();
            phoningToast = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The callback is cleared before unregistering so no late state change reaches this
        // fragment, then the manager is nulled for onStart to rebuild.
        if (phoneStateManger != null) {
            phoneStateManger.setOnPhoneStateChangeListener(null);
            phoneStateManger.unRegistPhoneStateListener();
            phoneStateManger = null;
        }
        if (mBinding.aliyunSVideoRecordView != null) {
            mBinding.aliyunSVideoRecordView.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // The recorder is destroyed before super.onDestroyView runs.
        mBinding.aliyunSVideoRecordView.destroyRecorder();
        super.onDestroyView();
        if (copyAssetsTask != null) {
            // cancel(true) may interrupt a running doInBackground; the field is nulled so a later
            // pass does not cancel it twice.
            copyAssetsTask.cancel(true);
            copyAssetsTask = null;
        }
        if (initAssetPath != null) {
            initAssetPath.cancel(true);
            initAssetPath = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initPhoneStateManger();
    }


    private void initAssetPath() {
        // Runs on the shared thread pool so it can overlap with the asset copy.
        initAssetPath = new AssetPathInitTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void onTakePhoto(Bitmap bitmap) {
        // The photo goes into the app's SD-card directory named from the current millisecond time
        // plus "-photo.jpg", so two shots in the same millisecond would share a name.
        String fileName = Constants.SDCardConstants.getDir(getContext().getApplicationContext()) + File.separator + System.currentTimeMillis() + "-photo.jpg";
        try {
            BitmapUtil.generateFileFromBitmap(bitmap, fileName, "jpg");
            // On Android Q (API 29) and later the file is inserted into MediaStore on a worker
            // thread; on older versions the media scanner indexes it as image/jpeg.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        UriUtils.saveImgToMediaStore(getContext().getApplicationContext(), fileName);
                    }
                });
            } else {
                MediaScannerConnection.scanFile(getContext().getApplicationContext(), new String[]{fileName},
                        new String[]{"image/jpeg"}, null);
            }

            File file = new File(fileName);
            // The publish model carries a single Photo sized from the bitmap, the host's topic,
            // data type "image" and album index 0.
            FeedPublishModel feedPublishModel = new FeedPublishModel();
            Photo photo = new Photo(file.getName(), fileName, 0L, bitmap.getWidth(), bitmap.getHeight(), 0L, "image");
            List<Photo> selectListPath = new ArrayList<>();
            selectListPath.add(photo);
            feedPublishModel.photo = new UserParamModel.PublishParamModel(selectListPath);
            feedPublishModel.topicId = activity.topicId;
            feedPublishModel.topicName = activity.topicName;
            feedPublishModel.dataType = "image";
            feedPublishModel.currAlbumIndex = 0;
            feedPublishModel.pathType = pathType;
            List<MediaInfo> selectListPath2 = new ArrayList<>();
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.filePath = fileName;
            mediaInfo.mimeType = "image";
            selectListPath2.add(mediaInfo);

            // The image editor is opened with this fragment and the model built above.
            EditorImageActivity.startWithUri(getContext(), this, feedPublishModel, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(String outputPath, int duration, int mRatioMode) {
        ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.filePath = outputPath;
        mediaInfo.startTime = 0L;
        mediaInfo.mimeType = "video";
        mediaInfo.duration = duration;
        mediaInfo.addTime = System.currentTimeMillis();
        mediaInfos.add(mediaInfo);
        Intent intent = new Intent();
        // The target is set by class-name string, so renaming that activity is not caught at
        // compile time.
        intent.setClassName(activity, "com.pet.cnn.ui.edit.EditorVideoActivity");
        intent.putExtra("mFrame", mInputParam.getFrame());
        intent.putExtra("mRatioMode", mRatioMode);
        intent.putExtra("mGop", mInputParam.getGop());
        intent.putExtra("mVideoQuality", mInputParam.getVideoQuality());
        intent.putExtra("mResolutionMode", mInputParam.getResolutionMode());
        intent.putExtra("mVideoCodec", mInputParam.getVideoCodec());
        intent.putExtra("canReplaceMusic", isUseMusic);
        intent.putExtra("mScaleRate", 1f);
        intent.putExtra("hasWaterMark", true);
        FeedPublishModel feedPublishModel = new FeedPublishModel();
        feedPublishModel.topicId = activity.topicId;
        feedPublishModel.topicName = activity.topicName;
        Gson gson = new Gson();
        // The model travels as a Gson JSON string rather than a Parcelable, so the receiver must
        // parse it back into FeedPublishModel.
        intent.putExtra("feedPublishModel", gson.toJson(feedPublishModel));
        intent.putParcelableArrayListExtra("mediaInfos", mediaInfos);
        startActivity(intent);
    }

    /**
     * Called from AssetPathInitTask off the main thread; lists cache/RoshalARchive/filter, e.g.
     * entries "a" and "b" give mEffDirs = [null, ".../filter/a", ".../filter/b"], length 3.
     */
    private void setAssetPath() {
        String destPath = StorageUtils.getCacheDirectory(getActivity()).getAbsolutePath() + File.separator + "RoshalARchive" + File.separator;
        File target = new File(new File(destPath), "filter");
        String[] dirs = target.list();

        if (dirs != null && dirs.length != 0) {
            // slot 0 stays empty, the filter dirs follow from index 1
            mEffDirs = new String[dirs.length + 1];
            mEffDirs[0] = null;
            for (int i = 0, count = dirs.length; i < count; i++) {
                mEffDirs[i + 1] = target.getPath() + File.separator + dirs[i];
            }
        }
    }

    private void copyAssets() {
        // A Handler built without a looper uses the calling thread's looper, the main thread here;
        // after 700 ms the task is created, stored and started on the thread pool.
        new Handler().postDelayed(() -> {
            copyAssetsTask = new CopyAssetsTask(PublishCameraAliyunFragment.this);
            copyAssetsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }, 700);
    }

    /**
     * Holds the fragment only weakly so a pending copy does not keep it alive; the copy runs in
     * the background and the face-track model path is set on the main thread afterwards.
     */
    public static class CopyAssetsTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<PublishCameraAliyunFragment> weakReference;

        CopyAssetsTask(PublishCameraAliyunFragment activity) {
            weakReference = new WeakReference<PublishCameraAliyunFragment>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PublishCameraAliyunFragment fragment = weakReference.get();
            if (fragment != null && fragment.isDetached()) {
                return;
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            PublishCameraAliyunFragment fragment = weakReference.get();
            if (fragment != null) {
                // copyAll receives the fragment's context, which may be null once the fragment has
                // been detached.
                RecordCommon.copyAll(fragment.getContext());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            PublishCameraAliyunFragment fragment = weakReference.get();
            // The model path is set only if the fragment still exists and is not detached, since
            // the view may be gone otherwise.
            if (fragment != null && !fragment.isDetached()) {
                fragment.mBinding.aliyunSVideoRecordView.setFaceTrackModePath();
            }
        }
    }

    /**
     * Has no onPostExecute, so its only effect is the mEffDirs value left on the fragment.
     */
    public static class AssetPathInitTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<PublishCameraAliyunFragment> weakReference;

        AssetPathInitTask(PublishCameraAliyunFragment activity) {
            weakReference = new WeakReference<PublishCameraAliyunFragment>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            PublishCameraAliyunFragment activity = weakReference.get();
            if (null != activity) {
                activity.setAssetPath();
            }
            return null;
        }
    }
}
