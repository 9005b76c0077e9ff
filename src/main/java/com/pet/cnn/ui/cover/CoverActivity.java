/*
 * Lets the user choose and crop a cover image for a video, either a frame picked by sliding an
 * indicator along a strip of thumbnails or a picture from the gallery, and returns the saved path
 * to the caller. Once the main texture view's surface is available, an Aliyun player is built and
 * a posted runnable fills the thumbnail strip, then shows the right mode. A second player drives
 * the small frame preview inside the indicator. seek() needs both players, so both surfaces must
 * exist first. Frames are saved as JPEGs and loaded into the uCrop view. The confirm button crops
 * that view and sends the result back on the launching intent. inputUri, coverPath, isAlbumCover,
 * indicatorPx and indicatorTime are shared by the touch handlers, fetch callbacks and result code.
 */
package com.pet.cnn.ui.cover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.player.AliyunISVideoPlayer;
import com.aliyun.svideosdk.player.PlayerCallback;
import com.aliyun.svideosdk.player.impl.AliyunSVideoPlayerCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duanqu.transcode.NativeParser;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityCoverBinding;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FileUriUtils;
import com.pet.cnn.util.GetPhotoFromPhotoAlbum;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.StatusBarUtil;
import com.pet.cnn.util.ToastUtil;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Uses no presenter and is its own click listener for the toolbar icons, the album button and the
 * remove button.
 */
public class CoverActivity extends BaseActivity<ActivityCoverBinding, BasePresenter> implements View.OnClickListener {
    private static final String TAG = "CoverActivity";
    private Uri inputUri;//裁剪图的原始uri
    private Uri outputUri;//裁剪图结果文件uri
    /**
     * The same view as mBinding.indicator, looked up by id; its x position maps linearly to a
     * video time.
     */
    private View indicator;
    /**
     * Surfaces wrapping the two texture views; each is released and nulled in its
     * onSurfaceTextureDestroyed so the next available callback can build it again.
     */
    private Surface mSurface;
    private Surface mIndicatorSurface;
    /**
     * True while the cover is a gallery image; isHaveCover switches the whole layout between
     * gallery and video-frame mode on this flag.
     */
    private boolean isAlbumCover = false;
    /**
     * Only ever cleared in setCropImage; nothing else reads it.
     */
    private boolean isFirst = true;
    private AliyunISVideoPlayer mPlayer;
    private AliyunISVideoPlayer mIndicatorPlayer;
    /**
     * thumbnailFetcher covers the whole video and serves the strip and the total duration used by
     * the touch maths; coverThumbnailFetcher is rebuilt for every single-frame capture.
     */
    private AliyunIThumbnailFetcher thumbnailFetcher;
    private AliyunIThumbnailFetcher coverThumbnailFetcher;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;
    /**
     * Passed to cropAndSaveImage on confirm, so the cropped cover is written as JPEG at quality
     * 90.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;
    private String videoPath;
    private String coverPath;
    /**
     * The launching intent, reused as the result intent, so any extra not overwritten on confirm
     * goes back to the caller unchanged.
     */
    private Intent intent;
    /**
     * Ratio passed in by the caller; it picks the crop aspect in initView and sets the capture
     * height in getThumbnailCover.
     */
    private float videoRatio;
    private float indicatorPx = 0;// 标记在thumbnailList上的x轴位置
    private long indicatorTime = 0; // 标记当前提示标点是指向哪个视频片段时间
    /**
     * Time of the latest seek; requestThumbnailCover captures its frame from here.
     */
    private long mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter, so BaseActivity gets null.
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_cover;
    }

    /**
     * Styles the toolbar, sets up the crop views, wires listeners and reads the caller's extras.
     * The texture listeners are attached in pre-draw callbacks, so views are measured before the
     * players start.
     */
    private void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black));
        mBinding.coverToolbar.setToolbarBackgroundResource(R.color.black);
        mBinding.coverToolbar.setLeftIcon(R.drawable.svg_icon_close_white);
        mBinding.coverToolbar.setRightIcon(R.drawable.confirm_small_white);
        mGestureCropImageView = mBinding.coverEditorImageCrop.getCropImageView();
        mOverlayView = mBinding.coverEditorImageCrop.getOverlayView();
        mBinding.indicator.setSelected(true);
        initCrop();

        mBinding.coverToolbar.setLeftIconOnClickListener(this);
        mBinding.coverToolbar.setRightIconOnClickListener(this);
        mBinding.coverOpenAlbum.setOnClickListener(this);
        mBinding.coverRemove.setOnClickListener(this);
        indicator = findViewById(R.id.indicator);
        indicator.setOnTouchListener(mSliderListener);
        mBinding.coverThumbnailList.setOnTouchListener(mOnTouchListener);
        // resizeLayout divides by coverEditor's width and height, so it waits for the first
        // pre-draw, when the view has its measured size; the listener removes itself so this runs
        // once.
        mBinding.coverEditor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mBinding.coverEditor.setSurfaceTextureListener(mTextureViewListener);
                // 适配大小窗口
                resizeLayout();
                ViewTreeObserver obs = mBinding.coverEditor.getViewTreeObserver();
                if (obs.isAlive()) {
                    obs.removeOnPreDrawListener(this);
                }
                return true;
            }
        });
        // Attaches the indicator preview's texture listener at first draw, removing itself the
        // same way.
        mBinding.indicatorImageTextureView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mBinding.indicatorImageTextureView.setSurfaceTextureListener(mIndicatorTextureViewListener);
                ViewTreeObserver obs = mBinding.indicatorImageTextureView.getViewTreeObserver();
                if (obs.isAlive()) {
                    obs.removeOnPreDrawListener(this);
                }
                return true;
            }
        });
        intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");
        coverPath = intent.getStringExtra("coverPath");
        indicatorPx = intent.getFloatExtra("indicatorPx", 0);
        indicatorTime = intent.getLongExtra("indicatorTime", 0);
        videoRatio = intent.getFloatExtra("videoRatio", 0);
        isAlbumCover = intent.getBooleanExtra("isAlbumCover", false);
        // With no cover passed in, the video file stands as the initial crop input;
        // getThumbnailCover later replaces it with a saved frame.
        if (TextUtils.isEmpty(coverPath)) {
            inputUri = Uri.fromFile(new File(videoPath));
        } else {
            inputUri = Uri.fromFile(new File(coverPath));
        }
        // One fixed file in the cache dir receives every crop result, so each confirm overwrites
        // the last.
        outputUri = Uri.fromFile(new File(getCacheDir(), "Feed_cover.jpg"));
        // Clearing coverPath makes onBitmapCropped report a video-frame cover; only a gallery
        // cover keeps its path.
        if (!isAlbumCover) {//重置默认coverPath
            coverPath = null;
        }
        thumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        // Start 0 and end Integer.MAX_VALUE add the whole video as one source.
        thumbnailFetcher.addVideoSource(videoPath, 0, Integer.MAX_VALUE, 0);
        // The crop aspect is clamped: 9:16 (0.5625) becomes 0.75, 16:9 (about 1.78) becomes 1.7,
        // and a ratio such as 1.0 in between gives 0, uCrop's value for keeping the image's own
        // ratio. The video overlay gets the same value.
        if (videoRatio <= 0.75) {
            mGestureCropImageView.setTargetAspectRatio(0.75f);
            mBinding.coverEditorOverlay.setTargetAspectRatio(0.75f);
        } else if (videoRatio >= 1.7) {
            mGestureCropImageView.setTargetAspectRatio(1.7f);
            mBinding.coverEditorOverlay.setTargetAspectRatio(1.7f);
        } else {
            mGestureCropImageView.setTargetAspectRatio(0);
            mBinding.coverEditorOverlay.setTargetAspectRatio(0);
        }
    }

    private void initCrop() {
        initGestureCropImage();
        initOverlayView();
        initCoverEditorOverlayView();

    }

    /**
     * A fixed-ratio crop frame with a white 1dp border and no grid; the grid counts and colour
     * only matter if the grid is shown.
     */
    private void initOverlayView() {
        mOverlayView.setFreestyleCropEnabled(false);//是否启用剪裁控件边框的自由调整
        mOverlayView.setDimmedColor(getResources().getColor(R.color.bg_transparency_800));//覆盖控件颜色
        mOverlayView.setCircleDimmedLayer(false);
        mOverlayView.setShowCropFrame(true);
        mOverlayView.setCropFrameColor(getResources().getColor(R.color.white));
        mOverlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));//边框宽度
        mOverlayView.setShowCropGrid(false);//剪切的网格
        mOverlayView.setCropGridRowCount(2);//网格行数
        mOverlayView.setCropGridColumnCount(2);
        mOverlayView.setCropGridColor(getResources().getColor(R.color.app_gray));
        mOverlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
    }

    /**
     * Same setup for the overlay drawn over the playing video, but with a transparent frame line,
     * so only the dimmed area outside the crop window shows.
     */
    private void initCoverEditorOverlayView() {
        mBinding.coverEditorOverlay.setFreestyleCropEnabled(false);//是否启用剪裁控件边框的自由调整
        mBinding.coverEditorOverlay.setDimmedColor(getResources().getColor(R.color.bg_transparency_800));//覆盖控件颜色
        mBinding.coverEditorOverlay.setCircleDimmedLayer(false);
        mBinding.coverEditorOverlay.setShowCropFrame(true);
        mBinding.coverEditorOverlay.setCropFrameColor(getResources().getColor(R.color.transparent));
        mBinding.coverEditorOverlay.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));//边框宽度
        mBinding.coverEditorOverlay.setShowCropGrid(false);//剪切的网格
        mBinding.coverEditorOverlay.setCropGridRowCount(2);//网格行数
        mBinding.coverEditorOverlay.setCropGridColumnCount(2);
        mBinding.coverEditorOverlay.setCropGridColor(getResources().getColor(R.color.app_gray));
        mBinding.coverEditorOverlay.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
    }

    /**
     * Also re-run from setCropImage, so the crop view in use always has rotation off and a 10x
     * zoom limit.
     */
    private void initGestureCropImage() {
        mGestureCropImageView.setRotateEnabled(false);//是否开启旋转控制
        mGestureCropImageView.setMaxBitmapSize(0);
        mGestureCropImageView.setMaxScaleMultiplier(10.0f);//设置最大缩放倍数
        // The image takes 500 ms to animate back when a gesture leaves the crop window uncovered.
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(500);
    }

    /**
     * Called from mInitThumbnails after the strip is requested, making the crop view visible.
     */
    private void initData() {
        mBinding.coverEditorImageCrop.setVisibility(View.VISIBLE);
    }

    /**
     * The still frame for cropping comes from a separate capture, not from the players.
     */
    private void seekImage(long endTime) {
        /// 设置时间段，用以生成缩略图
        getThumbnailCover(endTime);
    }

    /**
     * Moves both the large player and the indicator preview to the same time. It swaps the
     * indicator's still image for its live texture and records the time in mEndTime. Both players
     * must already exist.
     */
    private void seek(long endTime) {
        mBinding.indicatorImage.setVisibility(View.INVISIBLE);
        mBinding.indicatorImageTextureView.setVisibility(View.VISIBLE);
        mPlayer.seek(endTime);
        mIndicatorPlayer.seek(endTime);
        mEndTime = endTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a still-pending mInitThumbnails post so it cannot run after destroy. The players
        // are released by their texture-destroyed callbacks, not here.
        mBinding.coverEditor.removeCallbacks(mInitThumbnails);
        if (thumbnailFetcher != null) {
            thumbnailFetcher.release();
        }
        if (coverThumbnailFetcher != null) {
            coverThumbnailFetcher.release();
        }
    }

    /**
     * Splits the strip into 8 equal slots and requests one frame per slot. A 720px strip gives
     * 90px-wide frames; a total of 16000 gives slots of 2000, with requests at the midpoints 1000,
     * 3000, and so on up to 15000.
     */
    private void initThumbnails() {
        int count = 8;//缩略图的放置数量
        int width = mBinding.coverThumbnailList.getWidth() / count;
        int height = DisplayUtil.dp2px(52);
        thumbnailFetcher.setParameters(width, height, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, count);

        long duration = thumbnailFetcher.getTotalDuration() / count;
        for (int i = 1; i <= count; i++) {

            requestFetchThumbnail(duration, i, count);
        }

    }

    /**
     * Builds the main player on the first surface. It fits the view to the decoded video size and
     * posts mInitThumbnails.
     */
    private TextureView.SurfaceTextureListener mTextureViewListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The null check keeps a second available callback from creating another player while
            // one is alive.
            if (mPlayer == null) {
                mSurface = new Surface(surface);
                mPlayer = AliyunSVideoPlayerCreator.createPlayer();
                mPlayer.init(CoverActivity.this);
                mPlayer.setPlayerCallback(new PlayerCallback() {
                    @Override
                    public void onError(int errorCode) {
                        Log.e(TAG, "错误码 : " + errorCode);
                    }

                    @Override
                    public void onPlayComplete() {

                    }

                    // Fits the view inside its current box while keeping the video ratio. A
                    // 1080x1920 video (0.5625) in a 1000x1200 view (0.833) is narrower, so height
                    // stays 1200 and width becomes 675.
                    @Override
                    public void onDataSize(int width, int height) {
                        ViewGroup.LayoutParams lp = mBinding.coverEditor.getLayoutParams();
                        float videoRatio = (float) width / height;
                        float visualRatio = (float) mBinding.coverEditor.getWidth() / mBinding.coverEditor.getHeight();
                        if (videoRatio >= visualRatio) {
                            lp.width = mBinding.coverEditor.getWidth();
                            lp.height = (int) (mBinding.coverEditor.getWidth() / videoRatio);
                        } else {
                            lp.height = mBinding.coverEditor.getHeight();
                            lp.width = (int) (mBinding.coverEditor.getHeight() * videoRatio);
                        }
                        mBinding.coverEditor.setLayoutParams(lp);

                        // The player renders at the fitted size so the frame fills the resized
                        // view.
                        mPlayer.setDisplaySize(lp.width, lp.height);
                    }
                });
                mPlayer.setDisplay(mSurface);
                mPlayer.setSource(videoPath);

                // Posting runs the strip setup after the current message, once the player exists
                // and the view is laid out.
                mBinding.coverEditor.post(mInitThumbnails);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Stops and releases the player and its Surface and nulls both, so a later available
            // callback builds them fresh.
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };
    /**
     * Same lifecycle as the main listener, but the preview always renders at 40x52dp, the size of
     * one strip cell, and posts nothing.
     */
    private TextureView.SurfaceTextureListener mIndicatorTextureViewListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (mIndicatorPlayer == null) {
                mIndicatorSurface = new Surface(surface);
                mIndicatorPlayer = AliyunSVideoPlayerCreator.createPlayer();
                mIndicatorPlayer.init(CoverActivity.this);
                mIndicatorPlayer.setPlayerCallback(new PlayerCallback() {
                    @Override
                    public void onError(int errorCode) {
                        Log.e(TAG, "错误码 : " + errorCode);
                    }

                    @Override
                    public void onPlayComplete() {

                    }

                    @Override
                    public void onDataSize(int width, int height) {
                        mIndicatorPlayer.setDisplaySize(DisplayUtil.dp2px(40), DisplayUtil.dp2px(52));
                    }
                });
                mIndicatorPlayer.setDisplay(mIndicatorSurface);
                mIndicatorPlayer.setSource(videoPath);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (mIndicatorPlayer != null) {
                mIndicatorPlayer.stop();
                mIndicatorPlayer.release();
                mIndicatorPlayer = null;
            }
            if (mIndicatorSurface != null) {
                mIndicatorSurface.release();
                mIndicatorSurface = null;
            }
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };
    /**
     * With no saved position, the indicator is shifted left by its padding so its visible body
     * lines up with the strip's start. Otherwise it returns to the saved x and seeks to the saved
     * time. Then it fills the strip, shows the crop view and lays out the current mode.
     */
    private final Runnable mInitThumbnails = new Runnable() {
        @Override
        public void run() {
            if (indicatorPx == 0) {
                indicator.setX(indicator.getX() - mBinding.indicator.getPaddingLeft());
            } else {
                indicator.setX(indicatorPx);
                seek(indicatorTime);
            }
            initThumbnails();
            initData();
            isHaveCover();
        }
    };

    /**
     * Reads two values from NativeParser as width and height and frees the parser. It then fits
     * coverEditor the same way as onDataSize. A 1920x1080 video (1.78) in a 1000x1200 view (0.833)
     * is wider, so width stays 1000 and height becomes 562.
     */
    private void resizeLayout() {
        int width, height;
        NativeParser nativeParser = new NativeParser();
        nativeParser.init(videoPath);
        width = Integer.parseInt(nativeParser.getValue(6));
        height = Integer.parseInt(nativeParser.getValue(7));
        nativeParser.release();
        nativeParser.dispose();

        ViewGroup.LayoutParams lp = mBinding.coverEditor.getLayoutParams();
        float videoRatio = (float) width / height;
        float visualRatio = (float) mBinding.coverEditor.getWidth() / mBinding.coverEditor.getHeight();
        if (videoRatio >= visualRatio) {
            lp.width = mBinding.coverEditor.getWidth();
            lp.height = (int) (mBinding.coverEditor.getWidth() / videoRatio);
        } else {
            lp.height = mBinding.coverEditor.getHeight();
            lp.width = (int) (mBinding.coverEditor.getHeight() * videoRatio);
        }
        mBinding.coverEditor.setLayoutParams(lp);
    }

    private void requestFetchThumbnail(long duration, final int position, final int count) {

        // The request time is the midpoint of the slot: with a slot length of 2000, position 3
        // asks for 2 * 2000 + 1000 = 5000.
        long[] times = new long[]{(position - 1) * duration + (duration / 2)};
        android.util.Log.d(TAG, "requestThumbnailImage() times :" + times[0] + " ,position = " + position);
        thumbnailFetcher.requestThumbnailImage(times, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {

            // Each callback object gets its own vecIndex starting at 1, so a failed slot asks for
            // the next one, and a failure at position count + 1, past the end, ends the walk.
            private int vecIndex = 1;

            @Override
            public void onThumbnailReady(Bitmap frameBitmap, long time) {
                // Each frame is appended as a 40x52dp CENTER_CROP ImageView, in the order
                // callbacks arrive rather than by position.
                if (frameBitmap != null && !frameBitmap.isRecycled()) {
                    android.util.Log.i(TAG, "onThumbnailReady  put: " + position + " ,l = " + time / 1000);
                    ImageView iv = new ImageView(FeedApp.mContext);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dp2px(40), DisplayUtil.dp2px(52)));
                    iv.setImageBitmap(frameBitmap);
                    mBinding.coverThumbnailList.addView(iv);
                } else {
                    int newPosition = position;
                    if (position == 0) {
                        vecIndex = 1;
                    } else if (position == count + 1) {
                        return;
                    }
                    // With count 8, a null frame at position 3 asks for position 4's time instead,
                    // so that frame can appear twice in the strip.
                    newPosition = newPosition + vecIndex;
                    android.util.Log.i(TAG, "requestThumbnailImage  failure: thisPosition = " + position + "newPosition = " + newPosition);
                    requestFetchThumbnail(duration, newPosition, count);

                }
            }

            @Override
            public void onError(int errorCode) {
                // A fetch error is only logged; that slot gets no image and no retry.
                android.util.Log.w(TAG, "requestThumbnailImage error msg: " + errorCode);
            }
        });
    }

    /**
     * Tapping the strip jumps the indicator there, acting only on ACTION_UP. leftMost and
     * rightMost bound where the indicator's visible body may sit.
     */
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        public boolean onTouch(View view, MotionEvent event) {

            int leftMost = indicator.getLeft() - indicator.getPaddingLeft();
            int indicatorW = indicator.getWidth() - indicator.getPaddingRight() - indicator.getPaddingLeft();
            int rightMost = indicator.getLeft() + mBinding.coverThumbnailList.getWidth() - indicatorW - indicator.getPaddingLeft();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:

                    break;
                case MotionEvent.ACTION_UP:
                    float tickX = event.getX() + indicator.getLeft() - indicator.getPaddingLeft();

                    if (tickX >= rightMost) {//按钮滑动到最右边的时候
                        tickX = rightMost;
                    }

                    if (tickX <= leftMost) {//按钮滑动到最左边的时候
                        tickX = leftMost;
                    }
                    // Time is linear in x over the strip width: with leftMost 0, a 10000 total and
                    // an 800px strip, a tap at 200 gives 2500.
                    long timestamp = (long) (thumbnailFetcher.getTotalDuration() * tickX / mBinding.coverThumbnailList.getWidth());
                    // seek shows the live frame at once; seekImage then captures the still that
                    // goes into the crop view.
                    seek(timestamp); // 显示并且生成缩略图
                    seekImage(timestamp);

                    indicator.setX(tickX);
                    indicatorPx = tickX;
                    indicatorTime = timestamp;
                    break;
            }
            // Returning true consumes every event, so the strip gets no other touch handling.
            return true;
        }
    };
    /**
     * Dragging the indicator previews frames live while moving and captures the still only on
     * release.
     */
    private final View.OnTouchListener mSliderListener = new View.OnTouchListener() {

        private float lastX;

        private float dx;

        public boolean onTouch(View view, MotionEvent event) {

            int action = event.getAction();

            int leftMost = view.getLeft() - view.getPaddingLeft();
            int indicatorW = view.getWidth() - view.getPaddingRight() - view.getPaddingLeft();

            int rightMost = view.getLeft() + mBinding.coverThumbnailList.getWidth() - indicatorW - view.getPaddingLeft();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    // dx is the gap between the finger and the view's left edge at touch-down, so
                    // the indicator keeps the same grab point under the finger.
                    dx = lastX - view.getX();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_MOVE:

                    float posi = event.getRawX() - dx;
                    lastX = event.getRawX();

                    if (posi >= rightMost) {//按钮滑动到最右边的时候
                        posi = rightMost;
                    }

                    if (posi <= leftMost) {//按钮滑动到最左边的时候
                        posi = leftMost;
                    }
                    view.setX(posi);
                    // Time comes from the distance past leftMost: with a 10000 total and an 800px
                    // strip, 400px past it gives 5000.
                    long timestamp = (long) (thumbnailFetcher.getTotalDuration() * (posi - leftMost) / mBinding.coverThumbnailList.getWidth());

                    // While dragging, the crop view is hidden and the live video with its overlay
                    // is shown.
                    mBinding.coverEditorImageCrop.setVisibility(View.INVISIBLE);
                    mBinding.coverEditor.setVisibility(View.VISIBLE);
                    mBinding.coverEditorOverlay.setVisibility(View.VISIBLE);
                    seek(timestamp);
                    indicatorPx = posi;
                    indicatorTime = timestamp;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    // On release the position is taken relative to leftMost, and both the time and
                    // the stored indicatorPx come from it.
                    float tickX = view.getX() - leftMost;
                    long timestamp2 = (long) (thumbnailFetcher.getTotalDuration() * tickX / mBinding.coverThumbnailList.getWidth());

                    seek(timestamp2); // 显示并且生成缩略图
                    seekImage(timestamp2);
                    indicatorPx = tickX;
                    indicatorTime = timestamp2;
                    break;
            }
            return true;
        }
    };

    @Override
    public void onClick(View v) {
        // Close finishes with no result. Confirm crops and returns the cover. The album button
        // opens the gallery, and remove returns to video-frame mode.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImage:
                // The loading dialog shown here is not dismissed in the crop callback; finishing
                // the activity ends the screen.
                LoadingUtil.showLoading1(this);
                // uCrop writes the cropped image to outputUri at the format and quality set above,
                // then calls back with its Uri.
                mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                        try {
                            // An empty coverPath means a video-frame cover: it logs that choice
                            // and returns the indicator position and time. A gallery cover logs
                            // the other choice and returns zeros for both.
                            if (TextUtils.isEmpty(coverPath)) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("eventId", "publish_edit_event");
                                map.put("addCoverPage", "视频中截取");// 封面采用视频中截取
                                MobclickAgentUtils.onEvent(map);
                                intent.putExtra("indicatorPx", indicatorPx);
                                intent.putExtra("indicatorTime", indicatorTime);
                                intent.putExtra("isAlbumCover", false);
                            } else {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("eventId", "publish_edit_event");
                                map.put("addCoverPage", "相册中选择");// 封面采用系统相册中选择
                                MobclickAgentUtils.onEvent(map);
                                intent.putExtra("indicatorPx", 0);
                                intent.putExtra("indicatorTime", 0);
                                intent.putExtra("isAlbumCover", true);
                            }
                            // The path sent back is resolved from the crop result Uri, so it
                            // points at the cropped file, not at the original picture.
                            coverPath = FileUriUtils.getByUri(CoverActivity.this, resultUri);
                            intent.putExtra("coverPath", coverPath);
                            setResult(android.app.Activity.RESULT_OK,intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCropFailure(Throwable t) {

                    }
                });
                break;
            case R.id.coverOpenAlbum://从系统相册中打开
                Intent getImg = new Intent();
                getImg.setAction(Intent.ACTION_PICK);
                getImg.setType("image/*");
                // Request code 102 is the one onActivityResult checks for a picked image.
                startActivityForResult(getImg, 102);
                break;
            case R.id.coverRemove:
                // Falls back to video-frame mode; isHaveCover then captures the frame at
                // indicatorTime again.
                coverPath = null;
                isAlbumCover = false;
                isHaveCover();
                break;
            default:
                break;
        }
    }

    /**
     * Captures the single frame at endTime, saves it as a JPEG and loads it into the crop view.
     */
    private void getThumbnailCover(long endTime) {
        /// 初始化缩略图提取对象
        if (coverThumbnailFetcher != null) {
            coverThumbnailFetcher.release();
        }
        coverThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        /// 添加视频源
        coverThumbnailFetcher.addVideoSource(videoPath, 0, Integer.MAX_VALUE, 0);

        // The capture width is the screen width less 32dp, and the height follows videoRatio. On a
        // 1080px screen at 3x density that is 1080 - 96 = 984px wide, or 1312px high at ratio
        // 0.75.
        float screenWidth = ScreenUtils.getScreenWidth(this);
        float width = (screenWidth - DisplayUtil.dp2px(32));
        float height = width / videoRatio;

        /// 获取缩略图宽高，单位px
        coverThumbnailFetcher.setParameters((int) width, (int) height, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 2);
        coverThumbnailFetcher.requestThumbnailImage(new long[]{endTime}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap frameBitmap, long time) {
                FileOutputStream out = null;
                String date = DateTimeUtil.getCurrentDateYYYYMMDDUHMMSS();
                // The file name joins the external files dir, the current date-time string and a
                // fixed suffix, so each capture gets a new file.
                String filePathCover = getExternalFilesDir(null) + date + "thumbnail.jpeg";
                try {
                    out = new FileOutputStream(filePathCover);
                    frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    Log.e(TAG, "获取封面图失败，请重新选择");
                    // If writing fails, the views and inputUri stay as they were.
                    return;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The saved file becomes the crop input. The live video is swapped for the crop
                // view, and the indicator shows this still instead of its texture.
                inputUri = Uri.fromFile(new File(filePathCover));
                setCropImage();
                mBinding.coverEditor.setVisibility(View.INVISIBLE);
                mBinding.coverEditorOverlay.setVisibility(View.INVISIBLE);
                mBinding.indicatorImage.setVisibility(View.VISIBLE);
                mBinding.indicatorImage.setImageURI(inputUri);
                mBinding.coverEditorImageCrop.setVisibility(View.VISIBLE);
                mBinding.indicatorImageTextureView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(int errorMsg) {
                Log.e(TAG, "获取封面图失败，请重新选择");
            }
        });
    }

    private void setCropImage() {
        try {
            // The crop view set up in initView takes each new image; the gesture settings are
            // applied again, so the view in use always has them.
            if (isFirst) {
                isFirst = false;
            }
            mGestureCropImageView = mBinding.coverEditorImageCrop.getCropImageView();
            initGestureCropImage();

            // Loads inputUri into the crop view with outputUri as its save target; any exception
            // is printed and the view keeps its previous image.
            mGestureCropImageView.setImageUri(inputUri, outputUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the frame at mEndTime at coverEditor's size and returns it directly as a
     * video-frame cover with the indicator position and time, then finishes. A null frame repeats
     * the whole request.
     */
    private void requestThumbnailCover() {
        /// 初始化缩略图提取对象
        coverThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        /// 添加视频源
        coverThumbnailFetcher.addVideoSource(videoPath, 0, Integer.MAX_VALUE, 0);

        /// 获取缩略图宽高，单位px
        int width = mBinding.coverEditor.getWidth();
        int height = mBinding.coverEditor.getHeight();
        coverThumbnailFetcher.setParameters(width, height, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 2);
        coverThumbnailFetcher.requestThumbnailImage(new long[]{mEndTime}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap frameBitmap, long time) {
                if (frameBitmap != null && !frameBitmap.isRecycled()) {
                    FileOutputStream out = null;
                    String date = DateTimeUtil.getCurrentDate();
                    String filePathCover = getExternalFilesDir(null) + date + "thumbnail.jpeg";
                    try {
                        out = new FileOutputStream(filePathCover);
                        frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                        Log.e(TAG, "获取封面图失败，请重新选择");
                        return;
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    intent.putExtra("coverPath", filePathCover);
                    isAlbumCover = false;
                    intent.putExtra("isAlbumCover", isAlbumCover);
                    intent.putExtra("indicatorPx", indicatorPx);
                    intent.putExtra("indicatorTime", indicatorTime);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    LoadingUtil.hideDismiss();
                } else {
                    requestThumbnailCover();
                }
            }

            @Override
            public void onError(int errorMsg) {
                Log.e(TAG, "获取封面图失败，请重新选择");
                LoadingUtil.hideDismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否是从相册获取的返回数据(102)
        if (Activity.RESULT_OK == resultCode) {
            // RESULT_OK with request 102 is a gallery pick; the chosen content Uri is resolved to
            // a file path before the format check.
            if (requestCode == 102) {
                Uri uri = data.getData();
                String path = GetPhotoFromPhotoAlbum.getRealPathFromUri(CoverActivity.this, uri);
                // coverPath, isAlbumCover and inputUri change only for a supported format;
                // otherwise a toast is shown.
                if (GetPhotoFromPhotoAlbum.isSupportPicFormat(path)) {
                    coverPath = path;
                    inputUri = Uri.fromFile(new File(coverPath));
                    isAlbumCover = true;
                    isHaveCover();
                } else {
                    ToastUtil.showAnimToast("暂不支持webp格式图片");
                }
            }
        }
    }

    @Override
    public void netWorkError(int errorCodeEnum) {

    }

    /**
     * Lays out one of two modes from isAlbumCover, returning nothing. Frame mode shows the video,
     * strip and hint, re-enables the album button and captures the frame at indicatorTime. Gallery
     * mode hides those views and shows the picked image in the album button and in the crop view.
     */
    private void isHaveCover() {

        if (!isAlbumCover) {
            mBinding.coverRemove.setVisibility(View.GONE);
            mBinding.coverEditor.setVisibility(View.VISIBLE);
            mBinding.coverEditorOverlay.setVisibility(View.VISIBLE);
            mBinding.coverOpenAlbumImageBorder.setVisibility(View.INVISIBLE);
            mBinding.coverSlideHint.setVisibility(View.VISIBLE);
            mBinding.coverOpenAlbumText.setVisibility(View.VISIBLE);
            mBinding.coverThumbnailListFrame.setVisibility(View.VISIBLE);
            mBinding.coverOpenAlbumImage.setImageResource(R.mipmap.add_cover_album_system);
            mBinding.coverOpenAlbum.setEnabled(true);

            getThumbnailCover(indicatorTime);//获取cover
        } else {
            // 加载图片,或由裁剪图生成
            mBinding.coverRemove.setVisibility(View.VISIBLE);
            mBinding.coverEditor.setVisibility(View.INVISIBLE);
            mBinding.coverEditorOverlay.setVisibility(View.INVISIBLE);
            mBinding.coverSlideHint.setVisibility(View.INVISIBLE);
            mBinding.coverOpenAlbumText.setVisibility(View.GONE);
            mBinding.coverThumbnailListFrame.setVisibility(View.GONE);
            mBinding.coverOpenAlbumImageBorder.setVisibility(View.VISIBLE);
            // Memory and disk caching are skipped, so a new pick at the same path is read from the
            // file again.
            Glide.with(this)
                    .load(inputUri).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mBinding.coverOpenAlbumImage);
            mBinding.coverEditorImageCrop.setVisibility(View.VISIBLE);
            setCropImage();
            // The album button stays disabled in gallery mode until remove switches back to frame
            // mode.
            mBinding.coverOpenAlbum.setEnabled(false);
        }
    }
}
