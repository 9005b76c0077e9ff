/*
 * EditVideoView is a full-screen video editing view: it sizes a preview surface, wraps an
 * AliyunIEditor for playback, and opens bottom-sheet choosers for crop, filter, label and music
 * from a TabGroup. setParam supplies the source, builds the editor and starts playback, so it must
 * run before the lifecycle forwards (onPause, onResume) that use the editor. Choices made in the
 * sheets are kept in shared fields (startTime/endTime, aliyunICrop, filter and music positions,
 * tagModel, mConflictEffects), and isEditChanged is recomputed from them to decide whether leaving
 * asks for confirmation. The confirm button composes the edit to a file, then either crops it or
 * hands the path straight to OnFinishListener. It also subscribes to Dispatcher events and to
 * editor and crop callbacks, which change playback and the animation-filter state.
 */
package com.pet.cnn.ui.edit.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.aliyun.svideosdk.common.AliyunIClipConstructor;
import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory;
import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.effect.ActionBase;
import com.aliyun.svideosdk.common.struct.effect.ActionTranslate;
import com.aliyun.svideosdk.common.struct.effect.EffectBean;
import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;
import com.aliyun.svideosdk.crop.impl.AliyunCropCreator;
import com.aliyun.svideosdk.editor.AliyunIComposeCallBack;
import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.aliyun.svideosdk.editor.AliyunPasterController;
import com.aliyun.svideosdk.editor.EditorCallBack;
import com.aliyun.svideosdk.editor.EffectType;
import com.aliyun.svideosdk.editor.impl.AliyunEditorFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.duanqu.transcode.NativeParser;
import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.config.Constants;
import com.pet.cnn.ui.camera.UIEditorPage;
import com.pet.cnn.ui.camera.base.http.MusicFileBean;
import com.pet.cnn.ui.camera.base.utils.AlivcSnapshot;
import com.pet.cnn.ui.camera.base.utils.EditorCommon;
import com.pet.cnn.ui.camera.base.utils.FastClickActivityUtil;
import com.pet.cnn.ui.camera.base.utils.ThreadUtil;
import com.pet.cnn.ui.camera.base.utils.ThreadUtils;
import com.pet.cnn.ui.camera.base.utils.VideoInfoUtils;
import com.pet.cnn.ui.camera.bean.AlivcEditInputParam;
import com.pet.cnn.ui.camera.recorder.view.crop.AlivcCropOutputParam;
import com.pet.cnn.ui.camera.recorder.view.crop.CropChooseCallback;
import com.pet.cnn.ui.camera.recorder.view.crop.CropChooser;
import com.pet.cnn.ui.camera.recorder.view.crop.CropSelectListener;
import com.pet.cnn.ui.camera.recorder.view.dialog.DialogVisibleListener;
import com.pet.cnn.ui.camera.recorder.view.dialog.VideoFilterChooser;
import com.pet.cnn.ui.camera.recorder.view.label.VideoLabelChooser;
import com.pet.cnn.ui.camera.recorder.view.music.MusicChooser;
import com.pet.cnn.ui.camera.recorder.view.music.MusicSelectListener;
import com.pet.cnn.ui.edit.EditorVideoActivity;
import com.pet.cnn.ui.edit.bean.AlivcEditOutputParam;
import com.pet.cnn.ui.edit.effects.control.EditorService;
import com.pet.cnn.ui.edit.effects.control.EffectInfo;
import com.pet.cnn.ui.edit.effects.control.OnEffectActionLister;
import com.pet.cnn.ui.edit.effects.control.OnEffectChangeListener;
import com.pet.cnn.ui.edit.effects.control.OnTabChangeListener;
import com.pet.cnn.ui.edit.effects.control.TabGroup;
import com.pet.cnn.ui.edit.msg.Dispatcher;
import com.pet.cnn.ui.edit.msg.body.FilterTabClick;
import com.pet.cnn.ui.edit.msg.body.LongClickAnimationFilter;
import com.pet.cnn.ui.edit.msg.body.LongClickUpAnimationFilter;
import com.pet.cnn.ui.edit.msg.body.SelectColorFilter;
import com.pet.cnn.ui.edit.music.SeekBarChangeListener;
import com.pet.cnn.ui.edit.thumblinebar.OverlayThumbLineBar;
import com.pet.cnn.ui.edit.thumblinebar.ThumbLineBar;
import com.pet.cnn.ui.edit.thumblinebar.ThumbLineConfig;
import com.pet.cnn.ui.edit.thumblinebar.ThumbLineOverlay;
import com.pet.cnn.ui.label.SelectLabelActivity;
import com.pet.cnn.util.DateFormatUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.widget.CircularProgressView;
import com.pet.cnn.widget.tag.TagModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CropCallback so that the crop object started in startCrop reports back through
 * onProgress, onError and onComplete here; OnTabChangeListener receives TabGroup selections, and
 * OnEffectChangeListener receives music picks from MusicChooser.
 */
public class EditVideoView extends RelativeLayout implements View.OnClickListener, OnEffectChangeListener, OnTabChangeListener, CropCallback {

    private static final String TAG = EditVideoView.class.getName();

    private RelativeLayout mActionBar;
    private ImageView mIvLeft;
    private TextView mTvRight;
    private FrameLayout mProgressFrame;
    private CircularProgressView mProgress;
    private AlivcSnapshot mSnapshop;
    private TabGroup mTabGroup;//tab控制
    private LinearLayout mBottomLinear; //底部去掉其他选项
    private EditorService mEditorService; //公用服务 整个编辑过程的公用信息
    private OverlayThumbLineBar mThumbLineBar;
    private ThumbLineOverlay.ThumbLineOverlayView mThumbLineOverlayView;
    private ThumbLineBar.OnBarSeekListener mBarSeekListener; //进度条进度回调
    private boolean mHasRecordMusic;  //是否存在录制音乐
    private EffectInfo mLastMVEffect; //最后MV效果
    private AliyunIThumbnailFetcher mThumbnailFetcher; //导航条缩略图获取器
    private LinearLayout mBarLinear;
    private AliyunPasterController mAliyunPasterController;

    private Uri mUri; //传入进来的视频URI
    private int mScreenWidth; //屏幕的宽度
    private RelativeLayout mEditorBg; // 设置编辑界面背景颜色
    private EffectInfo mLastSoundEffect; //上一次音效
    private boolean mUseInvert = false; //是否使用了倒放
    private boolean mUseAnimationFilter = false;
    private boolean mCanAddAnimation = true; //用动画滤镜时候，临近结尾不能添加动画
    private AliyunIEditor mAliyunIEditor;
    private RelativeLayout playSurfaceViewOut;
    private SurfaceView playSurfaceView;
    private boolean mIsTranscoding = false; //是否转码中
    private boolean mIsDestroyed = false;  //实例是否被销毁
    private boolean mIsStop = false; //editor页面不再前台
    private boolean mWaitForReady = false; //编辑画面数据是否准备好了
    private AlivcEditInputParam mInputParam; //编辑输入参数
    private int mVolume = 50; //音量
    private Point mPasterContainerPoint; //导出比例
    private AliyunVideoParam mVideoParam; //视频输出参数
    private PlayerListener mPlayerListener;
    private OnFinishListener mOnFinishListener;
    /**
     * Instance initializers run after the RelativeLayout constructor returns, so getContext() is
     * already set here; the editor callback writes the captured frame to this path and
     * jumpToNextActivity reports it as the thumbnail.
     */
    private final String PATH_THUMBNAIL = Constants.SDCardConstants.getDir(getContext())+File.separator+"thumbnail.jpg"; //缩略图片路径
    private ExecutorService executorService;
    private AlivcEditHandler alivcEditHandler;
    /**
     * Holds the view only through a WeakReference, so a queued message cannot keep a destroyed
     * view alive; once the view is collected, handleMessage drops every message.
     */
    private static class AlivcEditHandler extends Handler {
        //为了解决持有view的引用，而造成的内存泄露问题，所以定义了weakReference
        private WeakReference<EditVideoView> reference;

        public AlivcEditHandler(EditVideoView videoView) {
            reference = new WeakReference<>(videoView);
        }

        @Override
        public void handleMessage(Message msg) {
            final EditVideoView videoView = reference.get();
            if (videoView == null) {
                return;
            }
            // Only SAVE_COVER does any work: while the snapshot is still in progress the handler
            // posts itself again every 500 ms, and once it finishes any SAVE_COVER still queued is
            // removed, which stops the polling.
            switch (msg.what) {
                case ADD_TRANSITION:
                    break;
                case SAVE_COVER:
                    if (videoView.mSnapshop.isSnapshotting()) {
                        sendEmptyMessageDelayed(SAVE_COVER, 500);
                    } else {
                        removeMessages(SAVE_COVER);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Message codes for alivcEditHandler; ADD_TRANSITION reaches a case that does nothing and
     * REVERT_TRANSITION has no case at all, so only SAVE_COVER changes anything.
     */
    private static final int REVERT_TRANSITION = 2;
    private static final int SAVE_COVER = 3;
    private static final int ADD_TRANSITION = 1;

    private boolean isTakeFrame = false; // 是否获取图片
    private boolean isTakeFrameSelected = false; //是否选择截图帧
    private boolean hasCaptureCover = false; //是否获取图片
    private boolean hasWaterMark;//水印资源是否存在
    private boolean hasTailAnimation = false; //是否添加片尾水印

    /**
     * 存储编辑中冲突的特效
     */
    private LinkedHashMap<Integer, Object> mConflictEffects = new LinkedHashMap<>();

    /**
     * Names each worker thread so the asset-copy executor built in initThreadHandler shows up
     * under one recognisable name in thread dumps.
     */
    public static class AlivcEditThread implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("AlivcEdit Thread");
            return thread;
        }
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * Handed to the thumb line bar in initThumbLineBar; the instance built in initEditor answers
     * from the editor's stream position and stream duration, and its updateDuration does nothing.
     */
    public interface PlayerListener {

        long getCurrDuration();

        long getDuration();

        void updateDuration(long duration);
    }

    protected AudioFocusEditVideoHelper mAudioFocusEditVideoHelper; //声音焦点管理

    private EditorVideoActivity mActivity;

    public void setActivity(EditorVideoActivity activity) {
        this.mActivity = activity;
    }

    public EditVideoView(Context context) {
        this(context, null);
    }

    public EditVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Dispatcher.getInstance().register(this);
        Point outPoint = new Point();
        ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(outPoint);
        // The display width in pixels; initThumbLineBar passes it to ThumbLineConfig.
        mScreenWidth = outPoint.x;
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_editor_view_video, this, true);
        initView();
        initListView();
        add2Control();
        initThreadHandler();
        copyAssets();
    }

    private void initView() {
        resCopy = (FrameLayout) findViewById(R.id.copy_res_tip);
        mBarLinear = (LinearLayout) findViewById(R.id.bar_linear);
        mEditorBg = (RelativeLayout) findViewById(R.id.activity_editor);
        mBarLinear.bringToFront();
        mActionBar = (RelativeLayout) findViewById(R.id.action_bar);
        mActionBar.setBackgroundDrawable(null);
        mIvLeft = (ImageView) findViewById(R.id.ivLeft);
        mTvRight = (TextView) findViewById(R.id.tvRight);
        mProgressFrame = (FrameLayout) findViewById(R.id.progressFrame);
        mProgress =  findViewById(R.id.progress);
        mVideoProduct = (RelativeLayout) findViewById(R.id.videoProduct);
        mVideoProductImage = (ImageView) findViewById(R.id.videoProductImage);
        mVideoProductText = (TextView) findViewById(R.id.videoProductText);

        mIvLeft.setVisibility(VISIBLE);
        // Back arrow: when any filter, music, crop or label change is pending, a confirm dialog is
        // shown and the activity finishes only on DIALOG_CONFIRM; without changes it finishes at
        // once. mActivity must have been set through setActivity before this is tapped.
        mIvLeft.setOnClickListener(view ->{
            // 如果有修改，出现对话框
            if(isEditChanged) {
                DialogUtil.showMobileDialog(mActivity, 0, index -> {
                    if(index == DialogUtil.DIALOG_CONFIRM) {
                        mActivity.finish();
                    }
                });
            } else {
                mActivity.finish();
            }
        });

        playSurfaceViewOut = (RelativeLayout) findViewById(R.id.playSurfaceViewOut);
        playSurfaceView = (SurfaceView) findViewById(R.id.playSurfaceView);
        mBottomLinear = (LinearLayout) findViewById(R.id.edit_bottom_tab);
        GestureDetector gestureDetector = new GestureDetector(getContext(), new MyOnGestureListener());
        View.OnTouchListener touchListener = (v, event) -> gestureDetector.onTouchEvent(event);
        // A click on the editor root (not on a child that consumes the click) goes to
        // hideBottomEditorView.
        setOnClickListener(view -> hideBottomEditorView());  //隐藏底部的视图

        // Tapping the label strip shown after a tag is chosen reopens the label sheet, where the
        // tag can be deleted or replaced.
        mVideoProduct.setOnClickListener(view -> showLabelView());

    }

    public OverlayThumbLineBar getThumbLineBar() {
        return mThumbLineBar;
    }

    /**
     * 设置surface大小
     */
    private void initGlSurfaceView() {
        if(mVideoParam == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)playSurfaceViewOut.getLayoutParams();
        RelativeLayout.LayoutParams surfaceViewNormal = (RelativeLayout.LayoutParams) playSurfaceView.getLayoutParams();

        float videoRatio = mVideoParam.getOutputWidth() * 1.0f / mVideoParam.getOutputHeight();
        float screenWidth = ScreenUtils.getScreenWidth(FeedApp.mContext);
        float screenHeight = ScreenUtils.getScreenHeight(FeedApp.mContext);
        // Despite its name this is the height the video would need at full screen width; for
        // 720x1280 output on a 1080 px wide screen, videoRatio is 0.5625 and the value is 1920.
        float screenRatio = screenWidth / videoRatio;
        // The space left is the screen height minus the two bar dimensions; on devices that
        // ScreenUtils reports as all-screen, the status bar height is subtracted as well.
        if (ScreenUtils.isAllScreenDevice(FeedApp.mContext)) {
            screenHeight -= (getResources().getDimensionPixelSize(R.dimen.dp_54)  + getResources().getDimensionPixelSize(R.dimen.dp_72));
            screenHeight -= ScreenUtils.getStatusBarHeight(FeedApp.mContext);
        } else {
            screenHeight -= getResources().getDimensionPixelSize(R.dimen.dp_54);  //标题的高
            screenHeight -= getResources().getDimensionPixelSize(R.dimen.dp_72);      //底部栏的高
        }
        // Example: if the two bars total 378 px, the status bar is 72 px and the screen height is
        // 2340, the space left is 1890; 1920 > 1890, so the surface is height-limited to about
        // 1063 x 1887 (one dp less than the space). Otherwise the width matches the parent and the
        // height is the full-width value.
        if (screenRatio > screenHeight) {
            layoutParams.width = surfaceViewNormal.width = (int) (screenHeight * videoRatio);
            layoutParams.height = surfaceViewNormal.height = (int) screenHeight- DisplayUtil.dp2px(1);
            surfaceViewNormal.height = (int) screenHeight-DisplayUtil.dp2px(1);
        } else {
            layoutParams.height = surfaceViewNormal.height = (int) screenRatio;
            surfaceViewNormal.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        playSurfaceView.setLayoutParams(surfaceViewNormal);
        playSurfaceViewOut.setLayoutParams(layoutParams);
        // The surface size kept here supplies the video ratio that jumpToNextActivity reports.
        mPasterContainerPoint = new Point(surfaceViewNormal.width, surfaceViewNormal.height);

    }

    /**
     * Converts dp to px and adds 0.5 for rounding, but returns a float without truncating; 30 dp
     * at density 3 gives 90.5.
     */
    public float dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }


    //底部Tab切换选项按钮的id
    private void initListView() {
        mTvRight.setVisibility(VISIBLE);
        mEditorService = new EditorService();
        mTabGroup = new TabGroup();
        mTabGroup.addView(findViewById(R.id.tab_clip));
        mTabGroup.addView(findViewById(R.id.tab_filter));
        mTabGroup.addView(findViewById(R.id.tab_label));
        mTabGroup.addView(findViewById(R.id.tab_music));

    }

    private void add2Control() {
        mTabGroup.setOnTabChangeListener(this);
    }


    /**
     * 构造视频的路径音频路径, 构造编辑器、初始化编辑器等
     */

    private void initEditor() {
        mEditorCallback.mNeedRenderCallback = 2;
        mAliyunIEditor = AliyunEditorFactory.creatAliyunEditor(mUri, mEditorCallback);
        initGlSurfaceView();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)playSurfaceView.getLayoutParams();
        mTranscoder = AliyunCropCreator.createCropInstance(getContext());

        VideoDisplayMode scaleMode = mVideoParam.getScaleMode();
        int ret = mAliyunIEditor.init(playSurfaceView, getContext().getApplicationContext());
        mAliyunIEditor.setDisplayMode(scaleMode);
        mAliyunIEditor.setVolume(mVolume);
        mAliyunIEditor.setFillBackgroundColor(0xFF000000);
        if (ret != 0 ) {
            ((Activity)getContext()).finish();
            return;
        }
        // Records the editor's last music id and last paint in the shared EditorService, giving
        // the music tab an existing mix to refer to.
        mEditorService.addTabEffect(UIEditorPage.AUDIO_MIX, mAliyunIEditor.getMusicLastApplyId());
        mEditorService.setPaint(mAliyunIEditor.getPaintLastApply());
        // Confirm/compose button: FastClickActivityUtil debounces taps, and the button stays
        // disabled until compose fails or completes, or until onResume or onStop enables it again.
        mTvRight.setOnClickListener(v -> {
            if (FastClickActivityUtil.isFastClickActivity(EditorVideoActivity.class.getSimpleName())) {
                return;
            }
            mTvRight.setEnabled(false);
            combinationVideo(v);
        });

        mPlayerListener = new PlayerListener() {
            @Override
            public long getCurrDuration() {
                return mAliyunIEditor.getCurrentStreamPosition();
            }

            @Override
            public long getDuration() {
                long duration  = mAliyunIEditor.getStreamDuration();
                Log.d(TAG, "getDuration: " + duration);
                return duration;
            }

            @Override
            public void updateDuration(long duration) {
            }
        };

        // The thumb line bar is set up, so the PlayerListener and seek handling are wired, but it
        // stays hidden on this screen.
        initThumbLineBar();
        mThumbLineBar.hide();

        // The watermark logo is applied only when the file exists in the app's external files
        // directory. The bitmap is decoded once and reused unless it was recycled, and it only
        // supplies the logo's pixel size.
        if (new File(getContext().getExternalFilesDir("") + "/AliyunEditorDemo/tail/logo.png").exists()) {

            if(mWatermarkBitmap==null||mWatermarkBitmap.isRecycled()) {
                mWatermarkBitmap = BitmapFactory.decodeFile(getContext().getExternalFilesDir("")
                        + "/AliyunEditorDemo/tail/logo.png");
            }
            // Deferred to the view's message queue, giving layout a chance to apply the surface
            // size from initGlSurfaceView before getWidth and getHeight are used to divide; the
            // logo size falls back to 30 dp square if the bitmap could not be decoded.
            playSurfaceView.post(() -> {
                int width = mVideoParam.getOutputWidth();
                int height = mVideoParam.getOutputHeight();
                int logoWidth = DisplayUtil.dip2px(getContext(), 30);
                int logoHeight = DisplayUtil.dip2px(getContext(), 30);

                if(mWatermarkBitmap!=null&&!mWatermarkBitmap.isRecycled()){
                    logoWidth = mWatermarkBitmap.getWidth();
                    logoHeight = mWatermarkBitmap.getHeight();
                }
                float offsetY = 0;
                // Output taller than 1.5 times its width counts as vertical: 720x1280 gives 1.78
                // (vertical) and 1280x720 gives 0.56 (horizontal).
                boolean showVerticalLogo = (float) height / width > 1.5;
                if (showVerticalLogo) { //如果是竖视频的情况
                    // logoHeight/2 is integer division. With a 90 px logo, the dp_54 dimension at
                    // 162 px and a 1887 px surface, the offset is (45 + 162) / 1.5 / 1887 ≈ 0.073
                    // of the surface height.
                    offsetY = (logoHeight/2 + getContext().getResources().getDimensionPixelSize(R.dimen.dp_54))/1.5f/playSurfaceView.getHeight();
                } else {  // 横版视频的情况
                    offsetY = logoHeight/1.5f/playSurfaceView.getHeight()/2.0f;
                }
                if(hasWaterMark){  //如果水印存在
                    // Size and position are fractions of the preview surface: a 90 px logo on a
                    // 1063 px wide surface gets width 90 * 0.4 / 1063 ≈ 0.034 and x offset 90 /
                    // 1.5 / 1063 / 2 ≈ 0.028.
                    mAliyunIEditor.applyWaterMark(getContext().getExternalFilesDir("") + "/AliyunEditorDemo/tail/logo.png",
                            (float) logoWidth * 0.5f *0.8f/playSurfaceView.getWidth(),
                            (float) logoHeight * 0.5f*0.8f/playSurfaceView.getHeight(),
                            (float) logoWidth/1.5f/playSurfaceView.getWidth()/2.0f,
                            offsetY);
                }
                if (hasTailAnimation) {
                    // The tail watermark uses the logo's full size, centred at 0.5/0.5, with a
                    // duration argument of 2000 * 1000L, the same thousand-fold scaling
                    // onEffectChange applies to music times before handing them to the editor.
                    mAliyunIEditor.addTailWaterMark(getContext().getExternalFilesDir("") + "/AliyunEditorDemo/tail/logo.png",
                            (float) logoWidth /playSurfaceView.getWidth(),
                            (float) logoHeight /playSurfaceView.getHeight(),0.5f,0.5f, 2000 * 1000L);
                }
            });
        }

        // Playback starts right away. endTime is set to the full duration while startTime stays 0,
        // so the crop range and the PLAY_VIDEO loop cover the whole video until a crop is
        // confirmed.
        mAliyunIEditor.play();
        mAudioFocusEditVideoHelper = new AudioFocusEditVideoHelper(this);
        endTime = mAliyunIEditor.getDuration();

        // The first source clip's id is the channel for the original sound, so its weight starts
        // at mVolume (50); an empty clip list would throw IndexOutOfBoundsException here.
        int clipId =  mAliyunIEditor.getSourcePartManager().getAllClips().get(0).getId();
        mAliyunIEditor.applyMusicWeight(clipId, mVolume);
    }

    /**
     * 视频合成
     * @param v
     */
    private void combinationVideo(final View v) {
        String time = DateFormatUtil.getDateTimeFromMillisecond(System.currentTimeMillis());
        final String outputPath = Constants.SDCardConstants.getDir(FeedApp.mContext) + time + "-compose.mp4";
        Log.e("TAG","duration : "+mAliyunIEditor.getDuration());
        int result =  mAliyunIEditor.compose(mVideoParam, outputPath, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                // Only the button is enabled again; the progress frame keeps whatever visibility
                // it had.
                ThreadUtils.runOnUiThread(() -> v.setEnabled(true));
                Log.d("AlivcEditVideoView", "Compose error, error code " + errorCode);
            }

            @Override
            public void onComposeProgress(int progress) {
                mActivity.runOnUiThread(() ->{
                    mProgressFrame.setVisibility(VISIBLE);
                    // Example: compose at 60% shows 0.3 when a crop will follow and 0.6 otherwise;
                    // onProgress later maps the crop's 0–100 onto 0.5–1.0.
                    if (aliyunICrop != null) {
                        mProgress.setProgress((progress / 100.0f)/2);
                    } else {
                        mProgress.setProgress((progress / 100.0f));

                    }
                });
                Log.d("AlivcEditVideoView", "Compose progress " + progress + "%");
            }


            @Override
            public void onComposeCompleted() {
                ThreadUtils.runOnUiThread(() ->{
                    v.setEnabled(true);
                    // On completion, with a crop confirmed the composed file becomes the crop
                    // input; without one, its path goes straight to the finish listener.
                    if(aliyunICrop==null){
                        mProgress.setProgress(1.0f);
                    }
                    if (aliyunICrop != null) {
                        startCrop(aliyunICrop, outputPath);
                    } else {
                        jumpToNextActivity(outputPath);
                    }
                });
                Log.d("AlivcEditVideoView", "Compose complete");
            }
        });
        if (result != 0) {
            Log.e("AlivcEditVideoView", "Compose error, error code " + result);
            v.setEnabled(true);
        }
    }

    /**
     * Fixes the translate action to move from x -1.0 to x -0.1 at a constant y of 0.88, a
     * horizontal slide; the x and y parameters are not read.
     */
    private void setTranslateParams(int x, int y, ActionBase action) {
        ActionTranslate translate = (ActionTranslate) action;
        translate.setToPointX(-0.1f);
        translate.setToPointY(0.88f);
        translate.setFromPointY(0.88f);
        translate.setFromPointX(-1.0f);
    }

    /**
     * Builds the thumbnail fetcher from mUri once. On later calls, if the fetcher's total duration
     * no longer equals the editor's stream duration divided by 1000, effects are saved first and
     * the fetcher is rebuilt. The bar view and its seek listener are created only once, but setup
     * runs on every call with a config of 10 square thumbnails, each dp_32 on a side.
     */
    private void initThumbLineBar() {
        int viewWidth = getResources().getDimensionPixelOffset(R.dimen.dp_32);
        Point thumbPoint = new Point(viewWidth, viewWidth);
        if(mThumbnailFetcher == null) {
            mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
            mThumbnailFetcher.fromConfigJson(mUri.getPath());
        } else {
            if( mThumbnailFetcher.getTotalDuration() != mAliyunIEditor.getStreamDuration() /1000) {
                Log.i(TAG, "initThumbLineBar: reset thumbLine");
                mAliyunIEditor.saveEffectToLocal();
                mThumbnailFetcher.release();
                mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
                mThumbnailFetcher.fromConfigJson(mUri.getPath());
            }
        }
        final ThumbLineConfig thumbLineConfig = new ThumbLineConfig.Builder()
                .thumbnailFetcher(mThumbnailFetcher).screenWidth(mScreenWidth).thumbPoint(thumbPoint)
                .thumbnailCount(10).build();
        if(mThumbLineBar == null) {
            mThumbLineBar = (OverlayThumbLineBar) findViewById(R.id.simplethumblinebar);
            mBarSeekListener = new ThumbLineBar.OnBarSeekListener() {
                @Override
                public void onThumbLineBarSeek(long targetTimeNS) {
                    // After each seek, mCanAddAnimation becomes false within 300000 of the end (or
                    // of the start when mUseInvert is set). Example: duration 10,000,000 and
                    // target 9,800,000 leave 200,000 ≤ 300,000, so the flag becomes false.
                    mAliyunIEditor.seek(targetTimeNS);
                    if(mThumbLineBar!=null) {
                        mThumbLineBar.pause();
                    }
                    //播放控制
                    if (mUseInvert) {
                        if (targetTimeNS <= 300000) {
                            mCanAddAnimation = false;
                        } else {
                            mCanAddAnimation = true;
                        }
                    } else {
                        if (mAliyunIEditor.getDuration() - targetTimeNS <= 300000) {
                            mCanAddAnimation = false;
                        } else {
                            mCanAddAnimation = true;
                        }
                    }
                }

                @Override
                public void onThumbLineBarSeekFinish(long timeUS) {
                    mAliyunIEditor.seek(timeUS);
                    if(mThumbLineBar!=null) {
                        mThumbLineBar.pause();
                    }
                    if (mUseInvert) {
                        if (timeUS <= 300000) {
                            mCanAddAnimation = false;
                        } else {
                            mCanAddAnimation = true;
                        }
                    } else {
                        // Same rule when the seek finishes, except that with exactly 300000
                        // remaining this branch sets true, while onThumbLineBarSeek sets false at
                        // that point.
                        if (mAliyunIEditor.getDuration() - timeUS >= 300000) {
                            mCanAddAnimation = true;
                        } else {
                            mCanAddAnimation = false;
                        }
                    }
                }
            };

        }
        mThumbLineBar.setup(thumbLineConfig, mBarSeekListener, mPlayerListener);
    }


    @Override
    public void onEffectChange(EffectInfo entity, int index) {
        Log.e("editor", "====== onEffectChange ");
        EffectBean effectBean = new EffectBean();
        effectBean.setId(entity.id);
        effectBean.setPath(entity.getPath());
        UIEditorPage page = entity.type;
        Log.d(TAG, "effect path " + entity.getPath());
        switch (page) {
            case AUDIO_MIX: {
                if (!entity.isAudioMixBar) {
                    mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MIX);
                    mAliyunIEditor.resetEffect(EffectType.EFFECT_TYPE_MV_AUDIO);
                    if (lastMusicBean != null) {
                        mAliyunIEditor.removeMusic(lastMusicBean);
                    }
                    lastMusicBean = new EffectBean();
                    lastMusicBean.setId(entity.id);
                    lastMusicBean.setPath(entity.getPath());
                    if (lastMusicBean.getPath() != null) {
                        // Chooser times are multiplied by 1000 for the editor; stream start 2000
                        // and end 12000 give a stream duration of 10,000,000. The second
                        // setDuration overwrites the first, so the duration stored is always
                        // Integer.MAX_VALUE.
                        lastMusicBean.setStartTime(entity.startTime * 1000);
                        lastMusicBean.setDuration(entity.endTime == 0 ? Integer.MAX_VALUE : (entity.endTime - entity.startTime) * 1000);
                        lastMusicBean.setDuration(Integer.MAX_VALUE);
                        lastMusicBean.setStreamStartTime(entity.streamStartTime * 1000);
                        lastMusicBean.setStreamDuration((entity.streamEndTime - entity.streamStartTime) * 1000);
                        // 背景音乐
                        entity.mixId = mAliyunIEditor.applyMusic(lastMusicBean);
                        //设置音量
                        lastMusicBean.setWeight(entity.musicWeight);
                    }
                } else {
                    //直接更改原来的音乐
                    entity.mixId = mAliyunIEditor.getMusicLastApplyId();
                }
                mAliyunIEditor.seek(0);
                playingResume();

            }
            break;
        }

        // 如果 music 已经存在，则应用音量
        //背景原声
        int clipId =  mAliyunIEditor.getSourcePartManager().getAllClips().get(0).getId();
        mAliyunIEditor.applyMusicWeight(clipId, volumeOriginalSound);
        //背景音乐
        int mixId = mAliyunIEditor.getMusicLastApplyId();
        mAliyunIEditor.applyMusicWeight(mixId, volumeBGM);

    }



    /**
     * tab点击的时候调用
     */
    @Override
    public void onTabChange() {
        Log.d(TAG, "onTabChange: ");
        // The index follows the order of the tabs in initListView. Each branch except
        // label-with-existing-tag logs an analytics event; the label tab with no tag yet opens
        // SelectLabelActivity with request code 200, which onActivityResult handles.
        int checkedIndex = mTabGroup.getCheckedIndex();
        switch (checkedIndex) {
            case 0:
                Map<String,Object> paramsVideoEdit = new HashMap<>();
                paramsVideoEdit.put("eventId","publish_edit_event");
                paramsVideoEdit.put("editVideo","裁剪视频");
                MobclickAgentUtils.onEvent(paramsVideoEdit);
                showCropView();
                break;

            case 1:
                Map<String,Object> paramsVideoEditFilter = new HashMap<>();
                paramsVideoEditFilter.put("eventId","publish_edit_event");
                paramsVideoEditFilter.put("editVideo","添加滤镜");
                MobclickAgentUtils.onEvent(paramsVideoEditFilter);
                showFilterEffectView();
                break;
            case 2:
                if(tagModel == null){
                    Map<String,Object> paramsVideoEditLabel = new HashMap<>();
                    paramsVideoEditLabel.put("eventId","publish_edit_event");
                    paramsVideoEditLabel.put("editVideo","添加标签");
                    MobclickAgentUtils.onEvent(paramsVideoEditLabel);
                    Intent intent = new Intent(mActivity, SelectLabelActivity.class);
                    intent.putExtra("editType", "video");
                    mActivity.startActivityForResult(intent, 200);
                }else {
                    showLabelView();
                }
                break;
            case 3:
                Map<String,Object> paramsVideoEditMusic = new HashMap<>();
                paramsVideoEditMusic.put("eventId","publish_edit_event");
                paramsVideoEditMusic.put("editVideo","添加音乐");
                MobclickAgentUtils.onEvent(paramsVideoEditMusic);
                showMusicSelView();
                break;

        }


    }

    /**
     * Does nothing unless the editor is playing, and keeps the thumb line bar's own progress in
     * step with the editor.
     */
    protected void playingPause() {
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
            if(mThumbLineBar!=null) {
                mThumbLineBar.pause();
            }
        }
    }

    /**
     * A paused editor must be resumed rather than played again, while one that was never started,
     * or has stopped, is started with play; the thumb bar follows in either case.
     */
    private void playingResume() {
        if (!mAliyunIEditor.isPlaying()) {
            if(mAliyunIEditor.isPaused()){
                mAliyunIEditor.resume();
            } else {
                mAliyunIEditor.play();
            }
            if(mThumbLineBar!=null) {
                mThumbLineBar.resume();
            }
        }
    }

    /**
     * 点击确认时调用
     */
    private void clickConfirm() {
        int position = mTabGroup.getCheckedIndex();
        UIEditorPage.get(position);
    }

    /**
     * Called from the effect action listener's cancel; if the checked tab maps to the AUDIO_MIX
     * page, playback resumes.
     */
    private void clickCancel() {
        int position = mTabGroup.getCheckedIndex();
        UIEditorPage page = UIEditorPage.get(position);
        switch (page) {
            case AUDIO_MIX: {
                playingResume();
            }
            break;

        }
    }

    private void hideBottomEditorView() {
        int position = mTabGroup.getCheckedIndex();
        // -1 means no tab is checked, so there is nothing to hide.
        if (position == -1) {
            return;
        }
        UIEditorPage.get(position);

    }

    /**
     * Treats the input as microseconds and reuses the shared mDurationText builder after clearing
     * it. Example: 754,000,000 gives 754 s, which is 12 min 34 s, so the result is "12:34"; hours
     * are dropped, so 3725 s gives "02:05".
     */
    private String convertDuration2Text(long duration) {
        mDurationText.delete(0, mDurationText.length());
        float sec = duration / 1000000f;
        int min = (int) (sec % 3600 / 60);
        int second = (int) (sec % 60);
        if (min >= 10) {
            mDurationText.append(min);
        } else {
            mDurationText.append("0").append(min);
        }
        mDurationText.append(":");
        if (second >= 10) {
            mDurationText.append(second);
        } else {
            mDurationText.append("0").append(second);
        }
        return mDurationText.toString();
    }

    /**
     * Runs on the single-thread executor so the copy stays off the UI thread; resCopy is the
     * copy-tip view passed to EditorCommon.
     */
    private void copyAssets() {
        executorService.execute(() -> EditorCommon.copyAll(getContext(), resCopy));
    }

    public void onStart() {
        mIsStop  = false;
        if (mAudioFocusEditVideoHelper != null) {
            mAudioFocusEditVideoHelper.requestFocus();
        }
    }

    /**
     * isNeedResume starts as true and is then overwritten by every onPause, so playback resumes
     * only if it was running when the activity paused.
     */
    public void onResume() {
        mTvRight.setEnabled(true); //取消按钮禁止效果
        /**
         * 暂停前正在播放时才恢复播放
         */
        if (isNeedResume) {
            playingResume();
        }
        // With a crop sheet created but not showing, this restarts the PLAY_VIDEO loop that keeps
        // playback inside startTime..endTime.
        if (cropChooser != null && !cropChooser.isAdded()) {
            playHandler.sendEmptyMessage(PLAY_VIDEO);
        }
        if (mAudioFocusEditVideoHelper != null) {
            // 重新请求焦点
            mAudioFocusEditVideoHelper.requestFocus();
        }

    }


    /**
     * Dereferences mAliyunIEditor directly, so setParam must have run. The playing state is
     * recorded before playingPause changes it, and effects are saved to local storage on every
     * pause.
     */
    public void onPause() {
        isNeedResume = mAliyunIEditor.isPlaying();
        playingPause();
        /**
         * 保存特效到本地
         */
        mAliyunIEditor.saveEffectToLocal();
        if (cropChooser != null && !cropChooser.isAdded()) {
            playHandler.removeMessages(PLAY_VIDEO);
        }
        if (mAudioFocusEditVideoHelper != null) {
            //去除焦点
            mAudioFocusEditVideoHelper.abandonFocus();
        }
    }

    public void onStop() {
        if (mTvRight != null) {
            /**
             * 取消掉立刻合成的禁止效果
             */
            mTvRight.setEnabled(true);
        }
        mIsStop = true;

    }

    /**
     * Unregisters from Dispatcher so no more events arrive, then releases the editor, thumb bar,
     * fetcher, transcoder, animator, bitmap and audio focus. A transcoder still running is
     * cancelled, otherwise it is disposed.
     */
    public void onDestroy() {
        mIsDestroyed = true;
        Dispatcher.getInstance().unRegister(this);
        if (null != mAliyunIEditor) {
            mAliyunIEditor.onDestroy();
        }
        if (mThumbLineBar != null) {
            mThumbLineBar.stop();
        }
        if(mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }

        if(mTranscoder != null) {
            if(mIsTranscoding) {
                mTranscoder.cancel();
            } else {
                mTranscoder.dispose();
            }
        }

        if (animatorX != null) {
            animatorX.cancel();
            animatorX.addUpdateListener(null);
            animatorX.addListener(null);
            animatorX = null;
        }

        if(mWatermarkBitmap!=null&&!mWatermarkBitmap.isRecycled()){
            mWatermarkBitmap.recycle();
            mWatermarkBitmap = null;
        }
        if (mAudioFocusEditVideoHelper != null) {
            // 用于释放焦点的
            mAudioFocusEditVideoHelper.abandonFocus();
        }

    }


    /**
     * Handles only request 200 with result 200 (both set by the label tab flow), and data must
     * then be non-null. The tag fills the label strip and marks the edit as changed; Glide loads
     * the image with 5 px rounded corners and a rounded colour thumbnail, and an existing label
     * sheet gets the tag too.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == 200) {
            int videoType = data.getIntExtra("type", 0);
            int videoTypeId = data.getIntExtra("typeId",0);
            String title = data.getStringExtra("title");
            String image = data.getStringExtra("image");
            tagModel =  new TagModel();
            tagModel.type = videoType;
            tagModel.typeId = videoTypeId;
            tagModel.title = title;
            tagModel.image = image;
            isEditChanged = true;
            mVideoProductText.setText(tagModel.title);
            Glide.with(getContext())
                    .load(tagModel.image)
                    .placeholder(R.color.app_bg_button_editText_color)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(getContext(), 5)))
                    .thumbnail(loadTransform(R.color.app_bg_button_editText_color))
                    .into(mVideoProductImage);
            mVideoProduct.setVisibility(VISIBLE);
            if (videoLabelChooser  != null) {
                videoLabelChooser.addLabel(tagModel);
            }
        }

    }

    /**
     * Returning true tells the caller the back press was handled: it is ignored while transcoding,
     * and with pending changes the confirm dialog decides whether to finish.
     */
    public boolean onBackPressed() {
        if (mIsTranscoding) {
            Log.e("AlivcEditView", "正在转码，请勿操作");
            return true;
        } else if(isEditChanged){
            DialogUtil.showMobileDialog(mActivity, 0, index -> {
                if(index == DialogUtil.DIALOG_CONFIRM) {
                    mActivity.finish();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Entry point after construction: stores the inputs and builds the editor. videoPath and
     * sourceVideoPath both start as the given path, and the watermark and tail flags must be set
     * before initEditor reads them.
     */
    public void setParam(AliyunVideoParam videoParam, Uri uri, String videoPath, boolean hasTailAnimation, boolean hasWaterMark, AlivcEditInputParam input) {
        this.hasTailAnimation = hasTailAnimation;
        this.mUri = uri;
        this.videoPath = videoPath;
        this.sourceVideoPath = videoPath;
        this.mVideoParam = videoParam;
        this.hasWaterMark = hasWaterMark;
        mInputParam = input;
        initEditor();
    }

    private Bitmap mWatermarkBitmap;

    public void setReplaceMusic(boolean replaceMusic) {
        this.isReplaceMusic = replaceMusic;
    }

    private boolean isReplaceMusic;


    /**
     * Does nothing without a listener. The ratio comes from the preview size; a 1063 x 1887
     * surface gives about 0.563. The video size comes from the editor, not from the cropped file.
     */
    private void jumpToNextActivity(String outputPath) {
        if (mOnFinishListener != null) {
            AlivcEditOutputParam outputParam = new AlivcEditOutputParam();
            outputParam.setOutputVideoHeight(mAliyunIEditor.getVideoHeight());
            outputParam.setOutputVideoWidth(mAliyunIEditor.getVideoWidth());
            outputParam.setVideoRatio((float) mPasterContainerPoint.x / mPasterContainerPoint.y);
            outputParam.setVideoParam(mVideoParam);
            outputParam.setThumbnailPath(PATH_THUMBNAIL);
            mOnFinishListener.onComplete(outputParam ,outputPath, tagModel);
        }
    }

    public OnFinishListener getOnFinishListener() {
        return mOnFinishListener;
    }

    public void setmOnFinishListener(OnFinishListener mOnFinishListener) {
        this.mOnFinishListener = mOnFinishListener;
    }

    /**
     * The executor is single-threaded, so asset copies run one at a time, in the order they are
     * submitted.
     */
    private void initThreadHandler() {
        executorService = ThreadUtil.newDynamicSingleThreadedExecutor(new AlivcEditThread());
        alivcEditHandler = new AlivcEditHandler(this);
    }

    /**
     * Always sets a black background and black status bar with light icons; every chooser calls
     * this with true when shown (hiding the action bar) and false when dismissed (showing it).
     */
    public void changeBgColor(boolean isFilter) {

        mEditorBg.setBackgroundResource(R.color.black);
        mActivity.getWindow().setStatusBarColor(getResources().getColor(R.color.black));          //设置状态栏颜色
        setAndroidNativeLightStatusBar(mActivity, false);
        if(isFilter) {
            mActionBar.setVisibility(INVISIBLE);         // 设置Bar隐藏 
        } else {
            mActionBar.setVisibility(View.VISIBLE);     // 设置bar显示
        }
    }

    /**
     * 设置状态栏字体颜色
     * @param activity
     * @param dark 是否深色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Returns null when no file with that name exists in the public Pictures directory.
     */
    public static Uri getImageStreamFromExternal(String imageName) {
        Uri uri = null;
        File externalFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(externalFile, imageName);
        if (imageFile.exists()) {
            uri = Uri.fromFile(imageFile);
        }
        return uri;
    }


    public interface OnFinishListener {
        void onComplete(AlivcEditOutputParam param,String path, TagModel item);
    }

    /**
     * The message code for the playHandler loop that keeps preview playback inside the crop range.
     */
    private static final int PLAY_VIDEO = 0x2711;

    private String filterSourcePath; //滤镜资源路径
    private int filterId; //滤镜Id
    private String videoPath; //传入进来的视频路径
    private String sourceVideoPath;  //原始视频的路径(不带滤镜效果)
    private String cropOutputPath; //视频裁剪输出路径
    private ObjectAnimator animatorX;
    private FrameLayout resCopy;
    private EffectBean lastMusicBean;             //最后音乐背景音乐音效
    private AliyunICrop mTranscoder; // 视频裁剪转码
    private CropChooser cropChooser;
    private VideoFilterChooser videoFilterChooser;
    private VideoLabelChooser videoLabelChooser;
    private MusicChooser musicChooseView;
    private MusicSelectListener mOutMusicSelectListener; //关于音乐选项的回调
    private EffectBean effectMusic;
    /**
     * Non-null once a crop is confirmed; from then on compose shows half progress and its output
     * is passed to startCrop.
     */
    private AliyunICrop aliyunICrop; //裁剪对象
    private TagModel tagModel; //选择的标签信息
    private RelativeLayout mVideoProduct;
    private ImageView mVideoProductImage;
    private TextView mVideoProductText;
    private static final String TAG_FILTER_CHOOSER = "filter";
    private static final String TAG_LABEL_CHOOSER = "label";
    private static final String TAG_MUSIC_CHOOSER = "music";



    private EffectInfo musicEffectInfo; //当前音乐选项的参数


    public static final int TYPE_FILTER = 1;
    public static final int TYPE_MUSIC = 3;
    private int currentCheckFilterPosition; //当前选中的滤镜位置
    private int currentFilterPosition; //当前的滤镜位置
    /**
     * The same 300000 margin that the seek and progress callbacks write as literals when they
     * decide mCanAddAnimation.
     */
    public static final int USE_ANIMATION_REMAIN_TIME = 300 * 1000;

    /**
     * Recomputed on each filter, music or label change: false only when filter position and music
     * position are both 0 and no crop change is recorded; confirming a crop and choosing a tag
     * both set it true.
     */
    private boolean isEditChanged; //编辑视频是否发生改变
    private boolean isCropChanged; //裁剪视频是否发生改变
    /**
     * A capacity of 5 fits the "mm:ss" text that convertDuration2Text builds.
     */
    StringBuilder mDurationText = new StringBuilder(5);

    private OnEffectActionLister mOnEffectActionLister = new OnEffectActionLister() {
        @Override
        public void onCancel() {
            clickCancel();
        }

        @Override
        public void onComplete() {
            clickConfirm();
        }
    };

    private boolean isApplyMusic; // 是否设置音乐
    /**
     * Both weights start at 50, and the music seek bars set them to progress / 100 with integer
     * division, so 5000 gives 50 and 4999 gives 49.
     */
    private int volumeOriginalSound = 50; // 原声
    private int volumeBGM = 50; // 背景音乐

    private int musicPosition = 0;

    private boolean isNeedResume = true; //暂停前是否在播放

    private EditorCallBack mEditorCallback = new EditorCallBack() {
        // Counts onDataReady calls, so the first one is only counted and never triggers a resume.
        private int dataReadyCount = 0; //收到数据准备完成回调的次数

        @Override
        public void onEnd(int state) {
            // Editor callbacks post their work onto the view's thread before touching fields and
            // views. Without an animation filter, the end of playback restarts both the editor and
            // the thumb bar, so preview loops; with one, animations are blocked.
            post(() -> {
                if (!mUseAnimationFilter) {
                    mAliyunIEditor.replay();
                    mThumbLineBar.restart();
                } else {
                    mCanAddAnimation = false;
                }
            });
        }

        @Override
        public void onError(final int errorCode) {
            Log.e(TAG, "play error " + errorCode);
            // Every listed code, and any code not listed, logs and finishes the host activity,
            // except the single code that restarts the thumb bar and replays.
            new Handler(Looper.getMainLooper()).post(() -> {
                switch (errorCode) {
                    case -20004012:
                    case -10008008:
                        Log.e("AlivcEditView", "不支持的文件");
                        ((Activity) getContext()).finish();
                        break;
                    case -20004002:
                        Log.e("AlivcEditView", "不支持的音频格式");
                        ((Activity) getContext()).finish();
                        break;
                    case -20004001:
                        Log.e("AlivcEditView", "不支持的视频格式");
                        ((Activity) getContext()).finish();
                        break;
                    case -10008007:
                        Log.e("AlivcEditView", "errorCode : " + errorCode);
                        mThumbLineBar.restart();
                        mAliyunIEditor.play();
                        break;
                    case -10008006:
                    case -10008005:
                    case -10008004:
                    case -10008003:
                    case -10008002:
                    case -10008001:
                    case -10006004:
                    case -10006003:
                    case -10006002:
                    case -10006001:
                    case -10004009:
                    case -10004007:
                    case -10004006:
                    case -10004005:
                    case -10004004:
                    case -10004003:
                    case -10004002:
                    case -10004001:
                        Log.e("AlivcEditView", "errorCode : " + errorCode);
                        ((Activity) getContext()).finish();
                        break;
                    case -10004008:
                        Log.e("AlivcEditView", "解码失败");
                        ((Activity) getContext()).finish();
                        break;
                    default:
                        Log.e("AlivcEditView", "该视频为错误视频");
                        ((Activity) getContext()).finish();
                        break;
                }
            });
        }

        @Override
        public int onTextureRender(int srcTextureID, int width, int height) {
            // A one-shot capture: when isTakeFrame is set, the next rendered texture is written to
            // PATH_THUMBNAIL and the flag is cleared, so each request produces at most one frame.
            if (isTakeFrame) {
                if (mSnapshop == null) {
                    mSnapshop = new AlivcSnapshot();
                }
                mSnapshop.useTextureIDGetFrame(srcTextureID, playSurfaceView, width, height, new File(PATH_THUMBNAIL));
                isTakeFrame = false;
            }
            return 0;
        }

        @Override
        public void onPlayProgress(long currentPlayTime, long currentStreamPlayTime) {
            // Example: duration 5,000,000 at position 4,800,000 with the animation filter in use
            // leaves 200,000 < 300,000, so adding is blocked; without the filter the flag is
            // always true.
            post(() -> {
                long currentPlayPosition = mAliyunIEditor.getCurrentPlayPosition();
                if (mUseAnimationFilter && mAliyunIEditor.getDuration() - currentPlayPosition < 300000) {
                    mCanAddAnimation = false;
                } else {
                    mCanAddAnimation = true;
                }
            });
        }

        @Override
        public void onDataReady() {
            post(() -> {
                Log.d(TAG, "onDataReady received");
                // Resumes only for callbacks after the first, and only while mWaitForReady is set;
                // the count increases on every callback.
                if (mWaitForReady && dataReadyCount > 0) {
                    Log.d(TAG, "onDataReady resume");
                    mWaitForReady = false;
                    mAliyunIEditor.resume();
                }
                dataReadyCount++;
            });
        }

        @Override
        public int onCustomRender(int srcTextureID, int width, int height) {
            // Passes the source texture through unchanged.
            return srcTextureID;
        }
    };


    /**
     * The chooser is created once and reused; the isAdded check stops a second show while it is
     * visible. The listener rebuilds isEditChanged, applies the pick and records it under
     * TYPE_FILTER so a dismissed music sheet can restore it.
     */
    private void showFilterEffectView() {
        if (videoFilterChooser == null) {
            videoFilterChooser = new VideoFilterChooser();
            videoFilterChooser.setBgColor(1);
        }
        if (videoFilterChooser.isAdded()) {
            return;
        }
        videoFilterChooser.setOnFilterItemClickListener((entity, position) -> {
            if (position == 0 && musicPosition == 0 && !isCropChanged) {
                isEditChanged = false;
            } else {
                isEditChanged = true;
            }
            if(entity != null) {
                filterSourcePath = entity.getPath();
                filterId = entity.id;
                // Position 0 is the "no filter" item, applied as a null path with the item's id.
                if(position == 0) {  // 选中关闭滤镜时， 路径传null
                    filterSourcePath = null;
                }
                EffectBean effectBean = new EffectBean();
                effectBean.setId(filterId);
                effectBean.setPath(filterSourcePath);
                mAliyunIEditor.applyFilter(effectBean);
                mConflictEffects.put(TYPE_FILTER, effectBean);
            }
            this.currentFilterPosition = position;
        });
        videoFilterChooser.setFilterPosition(currentFilterPosition);
        videoFilterChooser.setDismissListener(new DialogVisibleListener() {
            @Override
            public void onDialogDismiss() {
                changeBgColor(false);
            }

            @Override
            public void onDialogShow() {
                changeBgColor(true);
            }
        });
        videoFilterChooser.setOnEditVideoSelectedListener(new VideoFilterChooser.OnEditVideoSelectedListener() {
            @Override
            public void onConfirm() {
                // Confirm copies the live position into the confirmed one; the chooser reopens at
                // currentFilterPosition.
                EditVideoView.this.currentCheckFilterPosition = EditVideoView.this.currentFilterPosition;
                videoFilterChooser.dismiss();
            }

            @Override
            public void onLongClickComparison(boolean isPress) {
                // 长按对比事件
                if (isPress) {
                    EffectBean effectBean = new EffectBean();
                    effectBean.setId(0);
                    effectBean.setPath(null);
                    mAliyunIEditor.applyFilter(effectBean);
                } else {
                    EffectBean effectBean = new EffectBean();
                    effectBean.setId(filterId);
                    effectBean.setPath(filterSourcePath);
                    mAliyunIEditor.applyFilter(effectBean);
                }

            }
        });
        videoFilterChooser.show(getFragmentManager(), TAG_FILTER_CHOOSER);
    }

    /**
     * Reuses one sheet and refreshes it with the current tag. Deleting clears the tag and hides
     * the strip; adding starts SelectLabelActivity with request code 200, like the label tab.
     */
    private void showLabelView() {
        if (videoLabelChooser == null) {
            videoLabelChooser = new VideoLabelChooser();
        }
        if (videoLabelChooser.isAdded()) {
            return;
        }
        videoLabelChooser.addLabel(tagModel);
        videoLabelChooser.setDismissListener(new DialogVisibleListener() {
            @Override
            public void onDialogDismiss() {
                changeBgColor(false);
            }

            @Override
            public void onDialogShow() {
                changeBgColor(true);
            }
        });
        videoLabelChooser.setOnEditVideoSelectedListener(new VideoLabelChooser.OnEditVideoLabelListener() {
            @Override
            public void onDelete() {
                tagModel = null;
                if (musicPosition == 0 && currentFilterPosition == 0 && !isCropChanged) {
                    isEditChanged = false;
                } else {
                    isEditChanged = true;
                }
                mVideoProduct.setVisibility(GONE);
            }

            @Override
            public void onAdd() {
                Intent intent = new Intent(mActivity, SelectLabelActivity.class);
                intent.putExtra("editType", "video");
                mActivity.startActivityForResult(intent, 200);
            }
        });
        videoLabelChooser.show(getFragmentManager(), TAG_LABEL_CHOOSER);

    }

    /**
     * 显示音乐选择界面
     */
    private void showMusicSelView() {
        if (musicChooseView == null) {
            musicChooseView = new MusicChooser();
            musicChooseView.setRecordTime(getMaxRecordTime());
            musicChooseView.setOnEffectChangeListener(this);
            musicChooseView.setOnEffectActionLister(mOnEffectActionLister);
            musicChooseView.setMusicSelectListener(new MusicSelectListener() {

                @Override
                public void onConfirm(EffectInfo entity) {
                    musicEffectInfo = entity;
                    musicChooseView.dismiss();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onMusicSelect(MusicFileBean musicFileBean, int position) {
                    if (musicFileBean != null) {
                        musicPosition = position;
                        if (musicPosition == 0 && currentFilterPosition == 0 && !isCropChanged) {
                            isEditChanged = false;
                        } else {
                            isEditChanged = true;
                        }
                        if (effectMusic != null) {
                            mConflictEffects.remove(TYPE_MUSIC);
                        }
                        effectMusic = new EffectBean();
                        effectMusic.setPath(musicFileBean.getPath());
                        effectMusic.setStartTime(0);
                        int recordTime = getMaxRecordTime();
                        // Clamps the music duration to the track length minus 100: an editor
                        // duration of 15000 and a 12000 track give 11900.
                        if (recordTime > musicFileBean.getDuration()) {
                            recordTime = musicFileBean.getDuration() - 100;
                        }
                        effectMusic.setDuration(recordTime);
                        mConflictEffects.put(TYPE_MUSIC, effectMusic);
                        if (mOutMusicSelectListener != null) {
                            mOutMusicSelectListener.onMusicSelect(musicFileBean, position);
                        }
                    }
                }
            });
            musicChooseView.setOnSeekBarChangeListener(new SeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int pro = progress / 100;
                    switch (seekBar.getId()) {
                        case R.id.musicBGM:
                            volumeBGM = pro;
                            int mediaLastApplyId = mAliyunIEditor.getMusicLastApplyId();
                            mAliyunIEditor.applyMusicWeight(mediaLastApplyId, volumeBGM);
                            break;
                        case R.id.musicOriginalSoundSeekBar:
                            volumeOriginalSound = pro;
                            int clipId =  mAliyunIEditor.getSourcePartManager().getAllClips().get(0).getId();
                            mAliyunIEditor.applyMusicWeight(clipId, volumeOriginalSound);
                            break;
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            musicChooseView.setDismissListener(new DialogVisibleListener() {
                @Override
                public void onDialogDismiss() {
                    // Dismissing the music sheet applies the recorded filter again through
                    // restoreConflictEffect.
                    restoreConflictEffect();
                    changeBgColor(false);
                }

                @Override
                public void onDialogShow() {
                    changeBgColor(true);
                }
            });
        }
        musicChooseView.show(getFragmentManager(), TAG_MUSIC_CHOOSER);

    }

    /**
     * Built once and given the editor, thumbnail fetcher and surface. Confirm stores the crop
     * object and range that compose and startCrop use later. Dismissal restarts the PLAY_VIDEO
     * loop and showing stops it, and each show passes in the current range.
     */
    private void showCropView(){
        if (cropChooser == null) {
            cropChooser = new CropChooser();
            cropChooser.setInputVideoPath(videoPath);
            cropChooser.setInputParam(mInputParam);
            cropChooser.setPlay(mAliyunIEditor);
            cropChooser.setThumbnailFetcher(mThumbnailFetcher);
            cropChooser.setSurfaceView(playSurfaceView);
            cropChooser.setRecordTime(getMaxRecordTime());
            cropChooser.setCropSelectListener(new CropSelectListener() {
                @Override
                public void onConfirm(AliyunICrop aliyunICrop, long startTime, long endTime) {
                    isEditChanged = true;
                    EditVideoView.this.aliyunICrop = aliyunICrop;
                    EditVideoView.this.startTime = startTime;
                    EditVideoView.this.endTime = endTime;
                }

                @Override
                public void onCancel() {
                    changeBgColor(false);
                }
            });
            cropChooser.setCropChooseCallback(new CropChooseCallback() {
                @Override
                public void onScrollDistance(Long startTime, int scrollDistance) {
                }

                @Override
                public void onSeekStart() {

                }

                @Override
                public void onSeekEnd() {
                }

                @Override
                public void seekBarValueChanged(long startTime, long endTime) {

                }
            });
            cropChooser.setDismissListener(new DialogVisibleListener() {
                @Override
                public void onDialogDismiss() {
                    changeBgColor(false);
                    playHandler.sendEmptyMessage(PLAY_VIDEO);
                }

                @Override
                public void onDialogShow() {
                    changeBgColor(true);
                    playHandler.removeMessages(PLAY_VIDEO);
                }
            });
        }
        cropChooser.setStartAndEndTime(startTime, endTime);
        cropChooser.show(getFragmentManager(), "music");
    }
    /**
     * The crop range in the editor's stream time; startTime stays 0 and initEditor sets endTime to
     * the full duration until a crop is confirmed.
     */
    private long startTime = 0, endTime = 0;
    /**
     * Polls playback position on the thread that built the view: before startTime or at/after
     * endTime it jumps back to startTime, otherwise it queues itself again with zero delay.
     * Example: range 2,000,000–5,000,000, position 5,100,000 → seek back to 2,000,000.
     */
    private Handler playHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PLAY_VIDEO:
                    if (mAliyunIEditor != null) {
                        long currentPositionMS = mAliyunIEditor.getCurrentStreamPosition();
                        if (currentPositionMS < endTime) {
                            if (currentPositionMS < startTime) {
                                playVideo();
                            } else {
                                playHandler.sendEmptyMessageDelayed(PLAY_VIDEO, 0);
                            }
                        } else {
                            playVideo();
                        }
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * Seeks first so playback restarts at the range start, picks resume or play as playingResume
     * does, then queues the next position check.
     */
    private void playVideo() {
        mAliyunIEditor.seek(startTime);
        if(!mAliyunIEditor.isPlaying()){
            if(mAliyunIEditor.isPaused()){
                mAliyunIEditor.resume();
            } else {
                mAliyunIEditor.play();
            }
        }
        playHandler.sendEmptyMessage(PLAY_VIDEO);
    }

    /**
     * Removing queued PLAY_VIDEO messages is required as well, or the loop would call playVideo
     * and start playback again.
     */
    private void pauseVideo() {
        mAliyunIEditor.pause();
        playHandler.removeMessages(PLAY_VIDEO);
    }

    private boolean isCropping;

    /**
     * isCropping blocks a second run until onError or onComplete. Playback and its loop are
     * stopped, the output width comes from the resolution mode (0: 360, 1: 480, 2: 540, other:
     * 720), and the height keeps the output aspect ratio; for 720x1280 and mode 1 that is 480 x
     * 853.
     */
    private void startCrop(AliyunICrop aliyunICrop, String path) {
        if(isCropping) {
            return;
        }
        aliyunICrop.setCropCallback(this);
        pauseVideo();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mAliyunIEditor.getVideoWidth(),mAliyunIEditor.getVideoHeight());
        // 进行裁剪
        cropOutputPath = getContext().getExternalFilesDir(null) + File.separator + DateFormatUtil.getDateTimeFromMillisecond(System.currentTimeMillis()) + "-crop.mp4";
        int videoHeight = mVideoParam.getOutputHeight();
        int videoWidth = mVideoParam.getOutputWidth();
        float videoRatio = (float) videoHeight / videoWidth;
        int outputWidth;
        switch (mInputParam.getResolutionMode()){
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
        int outputHeight = (int)(outputWidth * videoRatio);
        CropParam cropParam = new CropParam();
        cropParam.setOutputPath(cropOutputPath);
        cropParam.setInputPath(path);
        cropParam.setOutputWidth(outputWidth);
        cropParam.setOutputHeight(outputHeight);
        // The rect covers the whole frame: the width videoHeight / videoRatio goes back to the
        // output width, e.g. 1280 / 1.7778 ≈ 720.
        Rect cropRect = new Rect(0,0,(int)(videoHeight / videoRatio + 0),videoHeight+0);
        cropParam.setCropRect(cropRect);
        cropParam.setStartTime(startTime);
        cropParam.setEndTime(endTime);
        cropParam.setScaleMode(mInputParam.getScaleMode());
        cropParam.setFrameRate(mInputParam.getFrameRate());
        cropParam.setGop(mInputParam.getGop());
        cropParam.setQuality(mInputParam.getVideoQuality());
        cropParam.setVideoCodec(mInputParam.getVideoCodec());
        cropParam.setFillColor(0xff000000);
        cropParam.setCrf(0);
        cropParam.setUseGPU(false);
        aliyunICrop.setCropParam(cropParam);
        int ret = aliyunICrop.startCrop();
        // A negative return only logs, and isCropping stays false, so another attempt can start.
        if(ret  < 0) {
            Log.e(TAG, "裁剪失败");
        } else {
            startCropTimestamp = System.currentTimeMillis();
            Log.d("CROP_COST", "start : "+startCropTimestamp);
            isCropping = true;
        }
    }

    private long startCropTimestamp;

    @Override
    public void onProgress(int progress) {
        Log.d(TAG, "onProgress : "+progress);
        // Maps crop progress onto the second half of the ring: 40 gives 0.5 + 0.2 = 0.7.
        mProgress.setProgress(0.5f + (progress / 100.0f)/2);
    }

    @Override
    public void onError(int errorCode) {
        Log.d(TAG, "onError : "+errorCode);
        // Clearing the flag lets a later compose start cropping again; the progress frame is
        // hidden on the view's thread.
        isCropping = false;
        post(() -> mProgressFrame.setVisibility(GONE));
    }

    @Override
    public void onComplete(long outputFileSize) {
        mProgress.setProgress(1.0f);
        long endTimestamp = System.currentTimeMillis();
        Log.d(TAG, "completed : " + (endTimestamp - startCropTimestamp));
        long duration = endTime - startTime;
        AlivcCropOutputParam cropOutputParam = new AlivcCropOutputParam();
        cropOutputParam.setOutputPath(cropOutputPath);
        cropOutputParam.setDuration(duration);
        isCropping = false;
        VideoInfoUtils.printVideoInfo(cropOutputPath);
        jumpToNextActivity(cropOutputPath);
    }

    @Override
    public void onCancelComplete() {
    }

    /**
     * Tells the media scanner about the crop output as video/mp4 so the gallery can index it.
     */
    private void scanFile() {
        // 通知相册更新
        MediaScannerConnection.scanFile(getContext(), new String[]{cropOutputPath}, new String[]{"video/mp4"}, null);
    }

    /**
     * Points the first source clip at the cropped file and has the editor reload its sources.
     */
    private void onCropComplete(AlivcCropOutputParam outputParam) {
        //将当前视频路径换成裁剪之后的路径
        AliyunIClipConstructor sourcePartManager = mAliyunIEditor.getSourcePartManager();
        AliyunClip mediaPart = sourcePartManager.getMediaPart(0);
        mediaPart.setSource(outputParam.getOutputPath());
        sourcePartManager.updateMediaClip(0,mediaPart);
        mAliyunIEditor.applySourceChange();

    }


    /**
     * Does nothing with no recorded effects or no editor; filter entries are applied again, and
     * music entries are kept but change nothing here.
     */
    private void restoreConflictEffect() {
        if( mConflictEffects.isEmpty() || mAliyunIEditor == null) return;
        for(Map.Entry<Integer, Object> entry : mConflictEffects.entrySet()) {
            switch (entry.getKey()) {
                case TYPE_FILTER: {
                    EffectBean effectBean = (EffectBean) entry.getValue();
                    mAliyunIEditor.applyFilter(effectBean);
                }
                break;
                case TYPE_MUSIC: {
                }
                break;
            }
        }
    }

    /**
     * Narrows the editor's long duration to int; values above Integer.MAX_VALUE would wrap.
     */
    private int getMaxRecordTime() {
        return (int) (mAliyunIEditor.getDuration());
    }


    /**
     * Prefers the activity set through setActivity, falls back to the context when it is an
     * AppCompatActivity, and otherwise returns null.
     */
    private FragmentManager getFragmentManager() {
        FragmentManager manager = null;
        if(mActivity != null) {
            manager = mActivity.getSupportFragmentManager();
        } else {
            if(getContext() instanceof AppCompatActivity) {
                manager = ((AppCompatActivity)getContext()).getSupportFragmentManager();
            }
        }
        return manager;
    }

    /**
     * POSTING mode runs this on the thread that posted the event. Holding the animation filter
     * turns it on, then plays or pauses according to mCanAddAnimation.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAnimationFilterLongClick(LongClickAnimationFilter info) {
        if (!mUseAnimationFilter) {
            mUseAnimationFilter = true;
        }

        if (mCanAddAnimation) {
            playingResume();
        } else {
            playingPause();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAnimationFilterClickUp(LongClickUpAnimationFilter info) {
        if (mUseAnimationFilter) {
            mUseAnimationFilter = false;
        }

        if (mAliyunIEditor.isPlaying()) {
            playingPause();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventFilterTabClick(FilterTabClick click) {
        if (mAliyunIEditor != null) {
            switch (click.getPosition()) {
                case 0:
                    if (!mAliyunIEditor.isPlaying()) {
                        playingResume();
                    }
                    break;
                case 1:
                    if (mAliyunIEditor.isPlaying()) {
                        playingPause();
                    }
                    break;
            }
        }
    }

    /**
     * Volume keys move mVolume in steps of 5 within 0..100 (98 + 5 gives 100) and are consumed;
     * other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mVolume += 5;
                if (mVolume > 100) {
                    mVolume = 100;
                }
                mAliyunIEditor.setVolume(mVolume);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mVolume -= 5;
                if (mVolume < 0) {
                    mVolume = 0;
                }
                mAliyunIEditor.setVolume(mVolume);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the rounded colour placeholder that onActivityResult shows as the thumbnail while the
     * tag image loads.
     */
    private RequestBuilder<Drawable> loadTransform(int resId) {
        return Glide.with(this)
                .load(new ColorDrawable(getResources().getColor(resId)))
                .apply(new RequestOptions().transform(new GlideRoundTransform(getContext(), 5)));
    }

    /**
     * 手势监听
     */
    private class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        float mPosX = 0, mPosY = 0;
        boolean shouldDrag = true;

        boolean shouldDrag(){
            return shouldDrag;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Log.d(TAG, "onDown");
            // Position is reset at each touch-down so the first scroll of a gesture starts from
            // the down event.
            mPosX = 0;
            mPosY = 0;
            return true;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }


        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            Log.d(TAG, "onDoubleTapEvent");
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d(TAG, "onSingleTapConfirmed");
            return shouldDrag;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            Log.d(TAG, "onShowPress");

        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (shouldDrag()) {
                // The first scroll of a gesture starts from e1's position, and after that the
                // latest e2 position is stored.
                if (mPosX == 0 || mPosY == 0) {
                    mPosX = e1.getX();
                    mPosY = e1.getY();
                }

                float distX = e2.getX();
                float distY = e2.getY();
                mPosX = distX;
                mPosY = distY;
            }
            return shouldDrag;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d(TAG, "onLongPress");

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return shouldDrag;
        }
    }


    public AliyunIEditor getEditor(){
        return mAliyunIEditor;
    }

    /**
     * 检查是否可以倒放。
     *
     * @param path 输入视频路径
     * @return true: 可以倒放。
     */

    private  boolean checkInvert(String path) {

        boolean pictureVideo = true;
        boolean correct;
        NativeParser parser = new NativeParser();
        boolean supportedImage = parser.checkIfSupportedImage(path);
        if (supportedImage) {
            parser.release();
            parser.dispose();
            return true;
        }
        parser.init(path);

        correct = parser.getMaxGopSize() <= 5;

        try {
            float fps = Float.parseFloat(parser.getValue(13));
            pictureVideo = fps <= 35;
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
            pictureVideo = false;
        }
        parser.release();
        parser.dispose();
        return correct && pictureVideo;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventColorFilterSelected(SelectColorFilter colorFilter) {
        EffectInfo effect = colorFilter.getEffectInfo();
        EffectBean effectBean = new EffectBean();
        effectBean.setId(effect.id);
        effectBean.setPath(effect.getPath());
        mAliyunIEditor.applyFilter(effectBean);
    }


}
