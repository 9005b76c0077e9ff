/*
 * Lets the user choose a time range of a video by dragging a two-thumb slice seek bar laid over a
 * strip of twelve thumbnails, and loops preview playback of that range through an editor. The
 * constructor fills the inputs first. init then reads the duration and encoding settings, wires
 * the seek bar and list, and asks the thumbnail fetcher for frames. Seek-bar drags write
 * mStartTime and mEndTime in microseconds; playVideo seeks to mStartTime and starts a handler loop
 * that restarts playback whenever the position leaves the range. startCrop turns the selection,
 * aspect mode and resolution into a CropParam, and the CropCallback methods clear isCropping and
 * publish the output file.
 */
package com.pet.cnn.ui.camera.recorder.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;
import com.aliyun.svideosdk.crop.impl.AliyunCropCreator;
import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.ui.camera.base.utils.ThreadUtils;
import com.pet.cnn.ui.camera.base.utils.UriUtils;
import com.pet.cnn.ui.camera.base.utils.VideoInfoUtils;
import com.pet.cnn.ui.camera.base.widget.HorizontalListView;
import com.pet.cnn.ui.camera.base.widget.SizeChangedNotifier;
import com.pet.cnn.ui.camera.base.widget.VideoSliceSeekBar;
import com.pet.cnn.ui.camera.base.widget.VideoTrimFrameLayout;
import com.pet.cnn.ui.camera.bean.AlivcEditInputParam;
import com.pet.cnn.util.DateFormatUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.ScreenUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * 裁剪视频时长片段View
 */

public class CropChooseView extends LinearLayout implements View.OnClickListener, CropCallback,
        HorizontalListView.OnScrollCallBack, SizeChangedNotifier.Listener,
        VideoTrimFrameLayout.OnVideoScrollCallBack, Handler.Callback {

    /**
     * Message codes for playHandler; playState also holds PLAY_VIDEO, PAUSE_VIDEO or END_VIDEO,
     * and END_VIDEO is only its starting value.
     */
    private static final int PLAY_VIDEO = 1000;
    private static final int PAUSE_VIDEO = 1001;
    private static final int END_VIDEO = 1003;
    private static final int DISMISS_VIDEO = 1004;
    /**
     * In startCrop, ratioMode 0 means 4:3, 1 means 1:1, RATIO_ORIGINAL keeps the source aspect,
     * and any other value falls back to 16:9.
     */
    public static final int RATIO_ORIGINAL = 3;
    public static final VideoDisplayMode SCALE_CROP = VideoDisplayMode.SCALE;
    public static final VideoDisplayMode SCALE_FILL = VideoDisplayMode.FILL;

    private String TAG = "CropChooseView";

    private LinearLayout cropChooserLinear;
    private VideoSliceSeekBar cropVideoSliceSeekBar;
    private HorizontalListView cropHorizontalListView;
    private TextView cropDurationTxt, cropTxt;

    private ImageView chooserBottomControlCancel, chooserBottomControlConfirm;

    private VideoTrimAdapter adapter;

    private CropSelectListener cropSelectListener;
    private int mRecordTime = 10;
    private String outputPath;
    private AliyunICrop aliyunICrop;
    private CropChooseCallback cropChooseCallback;
    private VideoDisplayMode cropMode = SCALE_CROP;
    private VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE;
    private VideoQuality quality = VideoQuality.HD;
    /**
     * Defaults that initData replaces with the input param's values when one is given.
     */
    private int gop = 250;
    private int frameRate = 30;
    /**
     * Selection bounds in microseconds, set by the seek bar listener or setStartAndEndTime;
     * mEndTime is 0 until one of them runs.
     */
    private long mStartTime;
    private long mEndTime;
    private int resolutionMode;
    private VideoDisplayMode mOriginalMode;
    /**
     * Whole video length in microseconds from aliyunICrop.getVideoDuration; it stays 0 if that
     * call throws.
     */
    private long duration;
    private int screenWidth;// 屏幕宽度
    private int ratioMode = 2;
    private int videoWidth; // 当前视频预览宽度
    private int videoHeight; // 当前视频预览高度
    private int frameWidth;
    private int frameHeight;
    /**
     * Minimum selection length, 3,100,000 µs or 3.1 s, turned into a percentage of the bar in
     * initView.
     */
    private int cropDuration = 3100000;
    private boolean isUseGPU = false; //是否采用显卡
    /**
     * Set when a drag ends so the next resume restarts from mStartTime instead of continuing.
     */
    private boolean needPlayStart = false;
    long startCropTimestamp;
    /**
     * True from a successful startCrop until onComplete or onError; while it is set, playVideo
     * does nothing.
     */
    private boolean isCropping = false;
    private int playState = END_VIDEO;
    /**
     * Handler(Callback) binds to the looper of the thread that builds the view and sends every
     * message to handleMessage below.
     */
    private Handler playHandler = new Handler(this);
    private boolean isPause = false;
    private AliyunIEditor mAliyunIEditor;
    private SurfaceView mSurfaceView;
    private String mInputVideoPath;
    private AlivcEditInputParam mInputParam;
    /**
     * Offsets in preview pixels that startCrop adds to the centred crop position.
     */
    private int mScrollX, mScrollY;
    private AliyunIThumbnailFetcher mThumbnailFetcher;
    /**
     * Thumb values arrive as percentages from 0 to 100 of duration.
     */
    private VideoSliceSeekBar.SeekBarChangeListener mSeekBarListener = new VideoSliceSeekBar.SeekBarChangeListener() {
        @Override
        public void seekBarValueChanged(float leftThumb, float rightThumb, int thumbIndex) {
            long time = 0;
            if (thumbIndex == 0) {// 滑动的是左边seekbar
                // Example: with duration 20,000,000 µs and leftThumb 25, the start becomes
                // 5,000,000 µs.
                time = (long) (duration * leftThumb / 100);
                mStartTime = time;
            } else if (thumbIndex == 1) { // 滑动的是右边seekbar
                time = (long) (duration * rightThumb / 100);
                mEndTime = time;
            }
            StringBuilder stringBuilder = new StringBuilder("拖动选择视频片段，已选取");
            // Integer division truncates, so a 2.9 s selection is shown as 2 seconds.
            stringBuilder.append((mEndTime - mStartTime) / 1000000);
            stringBuilder.append("秒");
            cropDurationTxt.setText(stringBuilder.toString());
            if (mAliyunIEditor != null) {
                // Seeks to the moved thumb's time so the preview shows the frame at that edge.
                mAliyunIEditor.seek(time);
            }
            if (cropChooseCallback != null) {
                // For the left thumb both arguments equal mStartTime; an index other than 0 or 1
                // passes time 0.
                cropChooseCallback.seekBarValueChanged(mStartTime, time);
            }
        }

        @Override
        public void onSeekStart() {
            // Pausing stops the progress loop so it cannot seek back to mStartTime mid-drag.
            pauseVideo();
            if (cropChooseCallback != null) {
                cropChooseCallback.onSeekStart();
            }
        }

        @Override
        public void onSeekEnd() {
            needPlayStart = true;
            // Restarts only after pauseVideo really ran; with no editor, pauseVideo returns early
            // and playState keeps its old value.
            if (playState == PAUSE_VIDEO) {
                playVideo();
            }
            if (cropChooseCallback != null) {
                cropChooseCallback.onSeekEnd();
            }
        }
    };


    /**
     * Setting these after construction does not rerun initData or the thumbnail requests.
     */
    public void setInputVideoPath(String mInputVideoPath) {
        this.mInputVideoPath = mInputVideoPath;
    }

    public void setInputParam(AlivcEditInputParam mInputParam) {
        this.mInputParam = mInputParam;
    }

    public CropChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Stores the editor, preview surface and fetcher before init, because initData and
     * requestThumbItemTime read them.
     */
    public CropChooseView(Context context, String inputVideoPath, AlivcEditInputParam inputParam,
                          AliyunIEditor aliyunIEditor, SurfaceView previewView, AliyunIThumbnailFetcher thumbnailFetcher) {
        super(context);
        this.mInputVideoPath = inputVideoPath;
        this.mInputParam = inputParam;
        this.mAliyunIEditor = aliyunIEditor;
        this.mSurfaceView = previewView;
        this.mThumbnailFetcher = thumbnailFetcher;
        init();
    }


    /**
     * Reads mInputVideoPath, mInputParam and mThumbnailFetcher. Only the six-argument constructor
     * sets them before this runs, and calling the setters later does not rerun it. The layout
     * constructors leave them null: the defaults stay and no thumbnails are asked for.
     */
    private void init() {
        // Attaching the inflated layout to this view lets the findViewById calls in initView find
        // its children.
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_music_view_chooser_crop, this, true);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The crop instance reports back to this view through the CropCallback methods.
        aliyunICrop = AliyunCropCreator.createCropInstance(getContext());
        aliyunICrop.setCropCallback(this);
        // initData must run first, because initView uses duration for the label and the minimum
        // thumb distance.
        initData();
        initView();
    }


    private void initData() {
        try {
            // If this throws, duration stays 0; in initView, 3,100,000f / 0 is Infinity, casts to
            // Integer.MAX_VALUE, and the minimum distance is clamped to 100.
            duration = aliyunICrop.getVideoDuration(mInputVideoPath);
        } catch (Exception e) {
            Log.e(TAG, "裁剪失败");
        }
        if (cropMode == null) {
            cropMode = SCALE_CROP;
        }
        if (quality == null) {
            quality = VideoQuality.HD;
        }
        mOriginalMode = cropMode;
        if (mVideoCodec == null) {
            mVideoCodec = VideoCodecs.H264_HARDWARE;
        }

        // With no input param, the field defaults above stay in effect.
        if (mInputParam == null) {
            return;
        }
        // Each value from the input param replaces the default; null enum values fall back to
        // SCALE_CROP, HD and H264_HARDWARE.
        resolutionMode = mInputParam.getResolutionMode();
        cropMode = mInputParam.getScaleMode();
        if (cropMode == null) {
            cropMode = SCALE_CROP;
        }
        mOriginalMode = cropMode;
        quality = mInputParam.getVideoQuality();
        if (quality == null) {
            quality = VideoQuality.HD;
        }
        gop = mInputParam.getGop();
        frameRate = mInputParam.getFrameRate();
        ratioMode = mInputParam.getRatio();
        mVideoCodec = mInputParam.getVideoCodec();
        if (mVideoCodec == null) {
            mVideoCodec = VideoCodecs.H264_HARDWARE;
        }
    }

    private void initView() {
        cropDurationTxt = findViewById(R.id.cropDurationTxt);
        cropTxt = findViewById(R.id.cropTxt);
        cropChooserLinear = findViewById(R.id.cropChooserLinear);
        // 裁剪底部的SeekBar
        cropVideoSliceSeekBar = findViewById(R.id.cropVideoSliceSeekBar);
        cropHorizontalListView = findViewById(R.id.cropHorizontalListView);
        chooserBottomControlCancel = findViewById(R.id.chooserBottomControlCancel);
        chooserBottomControlConfirm = findViewById(R.id.chooserBottomControlConfirm);
        // Shows the cancel button explicitly.
        chooserBottomControlCancel.setVisibility(VISIBLE);
        chooserBottomControlCancel.setOnClickListener(this);
        chooserBottomControlConfirm.setOnClickListener(this);
        StringBuilder stringBuilder = new StringBuilder("拖动选择视频片段，已选取");
        // Example: a 15,600,000 µs video first shows 15 seconds selected.
        stringBuilder.append(duration / 1000000); //由微秒转成秒统计
        stringBuilder.append("秒");
        cropDurationTxt.setText(stringBuilder.toString());


        int paddingLR = DisplayUtil.dip2px(getContext(), 5);
        cropVideoSliceSeekBar.setSeekBarChangeListener(mSeekBarListener);

        // Minimum thumb gap as a percentage; for a 10,000,000 µs video, 3,100,000 / 10,000,000 ×
        // 100 = 31, stored as 32, where the +1 makes up for truncation.
        int progressMinDiff = (int) ((float) cropDuration / duration * 100);

        // Clips shorter than 3.1 s give more than 100; for 3,000,000 µs the value is 103, clamped
        // to 100, so the thumbs must span the whole bar.
        if (progressMinDiff > 100) {
            cropVideoSliceSeekBar.setProgressMinDiff(100);
        } else {
            cropVideoSliceSeekBar.setProgressMinDiff(progressMinDiff + 1);
        }

        cropHorizontalListView.setOnScrollCallBack(this);
        // The adapter starts empty, and thumbnails are added as their callbacks arrive.
        adapter = new VideoTrimAdapter(getContext(), new ArrayList<>());
        cropHorizontalListView.setAdapter(adapter);

        setListViewHeight();

        requestThumbItemTime();
    }

    private void requestThumbItemTime() {
        //screen分成12份视频
        int itemWidth = screenWidth / 12;
        int count = 12;
        if (mThumbnailFetcher == null) {
            return;
        }
        // 每张缩略图对应的时间间隔
        long interval = mThumbnailFetcher.getTotalDuration() / count;

        // Positions are 1-based, and each slot is requested with its own callback.
        for (int position = 1; position <= count; position++) {
            requestFetchThumbnail(interval, position, count);
        }
    }

    private void setListViewHeight() {
        // The cast requires the list's parent in the layout to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cropHorizontalListView.getLayoutParams();
        layoutParams.height = screenWidth / 12;

        layoutParams.height = DisplayUtil.dp2px(54);
        cropHorizontalListView.setLayoutParams(layoutParams);
        // The seek bar gets the same height as the thumbnail strip and fills its width, so it lies
        // over the strip.
        cropVideoSliceSeekBar.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, layoutParams.height));
    }

    private void requestFetchThumbnail(final long outTime, final int position, final int count) {
        // Samples the middle of the slot; for position 3 and interval 1,000,000 µs, the time is
        // 2,000,000 + 500,000 = 2,500,000 µs.
        long[] times = new long[]{outTime * (position - 1) + outTime / 2};
        Log.d(TAG, "requestThumbnailImage() times :" + times[0] + " ,position = " + position);
        mThumbnailFetcher.requestThumbnailImage(times, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {

            private int vecIndex = 1;

            @Override
            public void onThumbnailReady(Bitmap bitmap, long time) {
                // On failure it retries the next slot, and a failure at count + 1, past the end,
                // ends the walk. Each retry builds a new callback, so vecIndex starts at 1 again.
                if (bitmap == null || bitmap.isRecycled()) {
                    //重试
                    int newPosition = 0;
                    if (position == 0) {
                        vecIndex = 1;
                    } else if (position == count + 1) {
                        return;
                    }

                    // With vecIndex at 1, a failure at position 5 requests position 6, whose time
                    // is 5 intervals plus half of one.
                    newPosition = position + vecIndex;

                    Log.i(TAG, "requestThumbnailImage  failure: thisPosition = " + position
                            + "newPosition = " + newPosition);

                    requestFetchThumbnail(outTime, newPosition, count);
                } else {
                    Log.i(TAG, "onThumbnailReady  put: " + position + " ,l = " + time);
                    //放入缩略图
                    SoftReference<Bitmap> bitmapSoftReference = new SoftReference<Bitmap>(bitmap);
                    // Bitmaps are added in the order the callbacks arrive, and position is not
                    // passed to the adapter.
                    adapter.add(bitmapSoftReference);
                }
            }

            @Override
            public void onError(int errorCode) {
                // Errors are only logged, with no retry, so that slot gets no thumbnail.
                Log.w(TAG, "requestThumbnailImage error msg: " + errorCode);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooserBottomControlCancel: //取消
                // cropSelectListener must be set before either button is tapped, or this throws
                // NullPointerException.
                cropSelectListener.onCancel();
                break;
            case R.id.chooserBottomControlConfirm: //确定，裁剪
                long leftTimeDuration = (long) (duration * cropVideoSliceSeekBar.getLeftProgress() / 100);
                long rightTimeDuration = (long) (duration * cropVideoSliceSeekBar.getRightProgress() / 100);
                // Passes the crop instance along with the bounds kept by the seek bar listener or
                // setStartAndEndTime.
                cropSelectListener.onConfirm(aliyunICrop, mStartTime, mEndTime);
                break;
        }
    }


    public void setCropChooseCallback(CropChooseCallback cropChooseCallback) {
        this.cropChooseCallback = cropChooseCallback;
    }

    public void setCropSelectListener(CropSelectListener cropSelectListener) {
        this.cropSelectListener = cropSelectListener;
    }

    public void setStreamDuration(int mRecordTime) {
        this.mRecordTime = mRecordTime;
    }

    public void setStartAndEndTime(long startTime, long endTime) {
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        long duration = this.duration;
        // Converts microseconds to bar percentages; start 2,000,000 and end 8,000,000 of a
        // 10,000,000 µs video give 20 and 80.
        cropVideoSliceSeekBar.setProgress((int) ((float) startTime / duration * 100), (int) (((float) endTime / duration) * 100));
        // Starts the loop from the new start time, then updates the label to match.
        playVideo();
        StringBuilder stringBuilder = new StringBuilder("拖动选择视频片段，已选取");
        stringBuilder.append((mEndTime - mStartTime) / 1000000);
        stringBuilder.append("秒");
        cropDurationTxt.setText(stringBuilder.toString());
    }

    @Override
    public void onVideoScroll(float x, float y) {
    }

    @Override
    public void onVideoSingleTapUp() {
    }

    @Override
    public void onError(int errorCode) {
        // The crop engine may call back off the UI thread, so the seek bar is unblocked through
        // runOnUiThread; clearing isCropping lets playVideo run again.
        Log.d(TAG, "crop failed : " + errorCode);
        ThreadUtils.runOnUiThread(() -> cropVideoSliceSeekBar.setSliceBlocked(false));
        isCropping = false;
    }

    @Override
    public void onCancelComplete() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onComplete(long time) {
        long finishTime = System.currentTimeMillis();
        // Milliseconds between a successful startCrop and this callback.
        Log.d(TAG, "completed : " + (finishTime - startCropTimestamp));
        ThreadUtils.runOnUiThread(() -> {
            cropVideoSliceSeekBar.setSliceBlocked(false);
            // On API 29 and up, the file is copied into MediaStore on a background thread; older
            // versions scan the path instead, so it shows up in the media library.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android Q使用MediaStore保存
                ThreadUtils.runOnSubThread(() -> UriUtils.saveVideoToMediaStore(FeedApp.mContext, outputPath));
            } else {
                scanFile();
            }
            // Output length in microseconds, taken from the selection bounds rather than the
            // callback's time.
            long duration = mEndTime - mStartTime;
            AlivcCropOutputParam outputParam = new AlivcCropOutputParam();
            outputParam.setOutputPath(outputPath);
            outputParam.setDuration(duration);
            onCropComplete(outputParam);
        });
        // Cleared on the callback thread, which can happen before the UI runnable above has run.
        isCropping = false;
        // 打印视频参数
        VideoInfoUtils.printVideoInfo(outputPath);
    }

    private void scanFile() {
        // Scans with the video/mp4 type and no completion callback.
        MediaScannerConnection.scanFile(getContext(),
                new String[]{outputPath},
                new String[]{"video/mp4"}, null);
    }


    @Override
    public void onScrollDistance(Long scrollDistance, int firstVisibleItem) {
        // cropChooseCallback must be set before the list scrolls, or this throws
        // NullPointerException.
        cropChooseCallback.onScrollDistance(scrollDistance, firstVisibleItem);
    }

    @Override
    public void onSizeChanged(View child, int w, int h, int oldw, int oldh) {

    }

    public void onPause() {
        // Going through the handler makes the pause run on the handler's thread, after any
        // messages already queued.
        playHandler.sendEmptyMessage(PAUSE_VIDEO);
    }

    public void onResume() {
        playVideo();
    }

    public void onDestroy() {
        // DISMISS_VIDEO removes pending PLAY_VIDEO messages in handleMessage; that branch also
        // reads mAliyunIEditor without a null check.
        playHandler.sendEmptyMessage(DISMISS_VIDEO);
    }

    /**
     * Every call restarts the range from mStartTime, marks the state as playing and starts the
     * progress loop.
     */
    private void playVideo() {
        if (isCropping) {
            return;
        }
        if (mAliyunIEditor == null) {
            return;
        }
        // Seeking before play or resume makes playback begin at the selection start.
        mAliyunIEditor.seek(mStartTime);
        if (!mAliyunIEditor.isPlaying()) {
            // A paused editor is resumed; a stopped one is started with play.
            if (mAliyunIEditor.isPaused()) {
                mAliyunIEditor.resume();
            } else {
                mAliyunIEditor.play();
            }
        }
        playState = PLAY_VIDEO;
        // One PLAY_VIDEO message starts the polling loop in handleMessage.
        playHandler.sendEmptyMessage(PLAY_VIDEO);
        needPlayStart = false;
    }

    private void pauseVideo() {
        if (mAliyunIEditor == null) {
            return;
        }
        mAliyunIEditor.pause();
        playState = PAUSE_VIDEO;
        // Dropping queued PLAY_VIDEO messages ends the loop, and the progress marker is hidden.
        playHandler.removeMessages(PLAY_VIDEO);
        cropVideoSliceSeekBar.showFrameProgress(false);
        cropVideoSliceSeekBar.invalidate();
    }

    private void resumeVideo() {
        if (mAliyunIEditor == null) {
            return;
        }
        // After a drag, this restarts from mStartTime; otherwise playback continues where it was
        // paused.
        if (needPlayStart) {
            playVideo();
            needPlayStart = false;
        } else {
            mAliyunIEditor.resume();
            playState = PLAY_VIDEO;
            playHandler.sendEmptyMessage(PLAY_VIDEO);
        }
    }


    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case PLAY_VIDEO:
                if (mAliyunIEditor != null) {
                    long position = mAliyunIEditor.getCurrentStreamPosition();
                    if (position >= mEndTime) {
                        //重新回到裁剪视频的起点播放
                        playVideo();
                    } else if (position < mStartTime) {
                        cropVideoSliceSeekBar.showFrameProgress(false);
                        playVideo();
                    } else {
                        cropVideoSliceSeekBar.showFrameProgress(true);
                        // Fraction of the full video, not of the selection; 4,000,000 of
                        // 10,000,000 µs gives 0.4.
                        float progress = position / (float) duration;
                        cropVideoSliceSeekBar.setFrameProgress(progress);
                        // A zero delay queues the next poll right behind other pending messages,
                        // so the marker updates on each looper pass.
                        playHandler.sendEmptyMessageDelayed(PLAY_VIDEO, 0);
                    }
                }
                break;
            case PAUSE_VIDEO:
                pauseVideo();
                break;
            case DISMISS_VIDEO:
                playHandler.removeMessages(PLAY_VIDEO);
                if (!mAliyunIEditor.isPlaying()) {
                    if (mAliyunIEditor.isPaused()) {
                        mAliyunIEditor.resume();
                    } else {
                        mAliyunIEditor.play();
                    }
                }
                break;
        }
        // Returning false means the Handler's own handleMessage also runs; it does nothing by
        // default.
        return false;
    }

    private void startCrop() {
        // The preview surface must already be laid out; at zero size, no crop starts.
        frameWidth = mSurfaceView.getWidth();
        frameHeight = mSurfaceView.getHeight();
        if (frameWidth == 0 || frameHeight == 0) {
            isCropping = false;
            return;
        }
        if (isCropping) {
            return;
        }
        pauseVideo();
        // Sized to the editor's video dimensions; only its width and height feed the offset
        // formulas below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mAliyunIEditor.getVideoWidth(),
                mAliyunIEditor.getVideoHeight());
        // Names the output after the current time, in the app's external files directory, with a
        // -crop.mp4 suffix.
        outputPath = getContext().getExternalFilesDir(null) + File.separator
                + DateFormatUtil.getDateTimeFromMillisecond(System.currentTimeMillis()) + "-crop.mp4";
        int outputWidth;
        int outputHeight;
        int cropWidth;
        int cropHeight;
        int cropX = 0;
        int cropY = 0;
        // 原视频的高宽比
        float videoRatio = (float) videoHeight / videoWidth;
        // 输出的高宽比
        float ratio = 16.0f / 9;
        switch (ratioMode) {
            case 0:
                ratio = 4.0f / 3;
                break;
            case 1:
                ratio = 1;
                break;
            case RATIO_ORIGINAL:
                ratio = videoRatio;
                break;
            default:
                break;
        }
        // 输出宽度由分辨率档位决定
        switch (resolutionMode) {
            case 0:
                outputWidth = 360;
                break;
            case 1:
                outputWidth = 480;
                break;
            case 2:
                outputWidth = 540;
                break;
            default:
                outputWidth = 720;
                break;
        }

        // Example: 1080 × 2400 (ratio 2.22) against 16:9 (1.78) with ratioMode 2 keeps width 1080
        // and crops height 1080 × 16 / 9 = 1920; at width 720 the output is 720 × 1280.
        if (videoRatio > ratio) {
            // 视频比输出更高：保留完整宽度，按纵向滚动位置截取，起点对齐到4的倍数
            cropY = ((params.height - frameHeight) / 2 + mScrollY) * videoWidth / frameWidth;
            // Rounds up to the next multiple of 4; 130 becomes 132.
            while (cropY % 4 != 0) {
                cropY++;
            }
            cropWidth = videoWidth;
            // RATIO_ORIGINAL cannot reach this switch, because its ratio equals videoRatio and the
            // comparison above is false.
            switch (ratioMode) {
                case 0:
                    cropHeight = cropWidth * 4 / 3;
                    outputHeight = outputWidth * 4 / 3;
                    break;
                case 1:
                    cropHeight = cropWidth;
                    outputHeight = outputWidth;
                    break;
                case 2:
                    cropHeight = cropWidth * 16 / 9;
                    outputHeight = outputWidth * 16 / 9;
                    break;
                default:
                    cropHeight = 0;
                    outputHeight = 0;
                    break;
            }
        } else {
            // When the ratios are equal, cropX stays 0 and the full frame is kept.
            if (videoRatio < ratio) {
                // 视频比输出更宽：保留完整高度，按横向滚动位置截取，起点对齐到4的倍数
                cropX = ((params.width - frameWidth) / 2 + mScrollX) * videoHeight / frameHeight;
                while (cropX % 4 != 0) {
                    cropX++;
                }
            }
            // Example: a 1920 × 1080 video with ratioMode 1 keeps height 1080 and crops width
            // 1080; at width 720 the output is 720 × 720.
            cropHeight = videoHeight;
            switch (ratioMode) {
                case 0:
                    cropWidth = cropHeight * 3 / 4;
                    outputHeight = outputWidth * 4 / 3;
                    break;
                case 1:
                    cropWidth = cropHeight;
                    outputHeight = outputWidth;
                    break;
                case RATIO_ORIGINAL:
                    // Dividing by the height-to-width ratio gives back the source width, and the
                    // output height follows the same ratio; for 1.78, 720 becomes 1280.
                    cropWidth = (int) (cropHeight / videoRatio);
                    outputHeight = (int) (outputWidth * videoRatio);
                    break;
                default:
                    cropWidth = cropHeight * 9 / 16;
                    outputHeight = outputWidth * 16 / 9;
                    break;
            }
        }

        CropParam param = new CropParam();
        param.setOutputPath(outputPath);
        param.setInputPath(mInputVideoPath);
        param.setOutputWidth(outputWidth);
        param.setOutputHeight(outputHeight);
        // Rect takes left, top, right and bottom, so the right and bottom edges are the origin
        // plus the crop size.
        param.setCropRect(new Rect(cropX, cropY, cropX + cropWidth, cropY + cropHeight));
        param.setStartTime(mStartTime);
        param.setEndTime(mEndTime);
        param.setScaleMode(cropMode);
        param.setFrameRate(frameRate);
        param.setGop(gop);
        param.setQuality(quality);
        param.setVideoCodec(mVideoCodec);
        param.setFillColor(Color.BLACK);
        param.setCrf(0);
        param.setUseGPU(isUseGPU);
        aliyunICrop.setCropParam(param);
        // A negative result leaves isCropping false and the seek bar unblocked, while playback
        // stays paused from the pauseVideo call above.
        int result = aliyunICrop.startCrop();
        if (result < 0) {
            Log.e(TAG, "裁剪失败");
            return;
        }
        startCropTimestamp = System.currentTimeMillis();
        Log.d("CROP_COST", "start : " + startCropTimestamp);
        // Set only after a successful start; the blocked seek bar and the playVideo guard both
        // last until onComplete or onError.
        isCropping = true;
        cropVideoSliceSeekBar.setSliceBlocked(true);
    }


    //裁剪完成后调用
    private void onCropComplete(AlivcCropOutputParam outputParam) {
    }

}
