/*
 * A camera capture overlay that inflates the recorder_view_control layout and turns taps on its
 * buttons into ControlViewListener callbacks: photo, long-press recording, back, flash, camera
 * switch, aspect ratio and filter. It keeps the flash, camera, record-state and aspect-ratio
 * values itself and redraws the matching views when they change. The host must call
 * setControlViewListener before any gesture has an effect, because every callback is skipped while
 * the listener is null. Record-state changes also post "CameraStart" or "CameraEnd" strings on the
 * default EventBus.
 */
package com.pet.cnn.ui.camera.recorder.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.pet.cnn.R;
import com.pet.cnn.ui.camera.base.utils.FastClickUtil;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.widget.RecordButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频录制的控制界面的view
 */
public class ControlView extends RelativeLayout {
    private static final String TAG = ControlView.class.getSimpleName();

    //完成标记
    private boolean canComplete = false;
    //底部view,上、中、下所占的宽度
    private int itemWidth;
    //当前所录制的视频时间
    private TextView cameraTimerText;
    //当前指示灯闪烁或者停止
    private View cameraTimerView;
    //底部中间,开始和完成按钮
    private RecordButton mPickerView;
    //整个Control,共3个region
    //最顶部的region
    private FrameLayout recordTitleView;

    //闪光灯切换
    private ImageView switchLight;
    //前置后置切换
    private ImageView switchCamera;
    //宽高比切换按钮
    private ImageView aspectRatio;
    //滤镜界面切换
    private ImageView recordFilter;
    //关闭
    private ImageView closeIcon;
    //录视频时间显示
    private RelativeLayout cameraTimer;

    //中间的region
    //长按屏幕录制小视频的提示
    private TextView cameraHint;
    /**
     * Holds the top row of function buttons; it is hidden while recording and shown again when
     * stopped.
     */
    private LinearLayout recordTitleFunctionView;

    //底部的region
    private LinearLayout recordLayoutBottom;

    //特效选择界面是否显示
    private boolean isEffectSelViewShow = false;

    /**
     * Stays null until setControlViewListener is called, and every gesture handler checks it
     * first.
     */
    private ControlViewListener mListener;

    /**
     * Toggled locally by the flash button and also overwritable through setFlashType; both paths
     * redraw the flash icon.
     */
    private FlashType flashType = FlashType.OFF;

    /**
     * Starts on the back camera; only setCameraType changes it, because the switch button only
     * notifies the listener.
     */
    private CameraType cameraType = CameraType.BACK;

    /**
     * Starts as STOP, so the first redraw during construction shows the idle layout and posts
     * "CameraEnd".
     */
    private RecordState recordState = RecordState.STOP;

    //判断现在是否为倒计时录制
    private boolean isCountDownRecording = false;

    //判断现在是否处于录制状态
    private boolean isRecording = false;
    //宽高比控制This is the current aspect ratio
    private int mAspectRatio = 2;

    //更改动画
    private AlphaAnimation timerAnimation;


    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init runs once for every way the view is
     * created.
     */
    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The animation is built before the listeners are attached because the long-press handler
        // uses it.
        initAnimation();
        //为控制view对应生成对应的View
        LayoutInflater.from(getContext()).inflate(R.layout.recorder_view_control, this, true);
        // Views must be looked up before setViewListener and updateAllViews touch them, or those
        // calls would hit null fields.
        assignViews();
        setViewListener();
        updateAllViews();
    }

    private void initAnimation() {
        // Fades the recording dot from transparent to opaque over 1000 ms and restarts
        // indefinitely, so it blinks once a second until cancelled.
        timerAnimation = new AlphaAnimation(0, 1);
        timerAnimation.setDuration(1000);
        timerAnimation.setRepeatCount(AlphaAnimation.INFINITE);
        timerAnimation.setRepeatMode(AlphaAnimation.RESTART);
    }

    private void assignViews() {
        //逻辑控制中的xml控件的赋值
        recordFilter = (ImageView) findViewById(R.id.recordFilter);
        aspectRatio = (ImageView) findViewById(R.id.aspectRatio);
        switchLight = (ImageView) findViewById(R.id.switchLight);
        switchCamera = (ImageView) findViewById(R.id.switchCamera);
        closeIcon = (ImageView) findViewById(R.id.closeIcon);
        recordLayoutBottom = (LinearLayout) findViewById(R.id.recordLayoutBottom);
        cameraTimer = (RelativeLayout) findViewById(R.id.cameraTimer);
        cameraHint = (TextView) findViewById(R.id.cameraHint);
        cameraTimerText = (TextView) findViewById(R.id.cameraTimerText);
        cameraTimerView = findViewById(R.id.cameraTimerView);
        mPickerView = (RecordButton) findViewById(R.id.cameraStart);
        recordTitleView = (FrameLayout) findViewById(R.id.recordTitleView);
        recordTitleFunctionView = (LinearLayout) findViewById(R.id.recordTitleFunctionView);
        // When MediaResult.unableVideo is set, the hint mentions only tapping for a photo;
        // otherwise it also mentions holding to record.
        if (MediaResult.unableVideo){
            cameraHint.setText("轻触拍照");
        }else {
            cameraHint.setText("轻触拍照，按住摄像");
        }

    }

    private void setViewListener() {
        //按钮监听
        mPickerView.setRecordButtonListener(new RecordButton.RecordButtonListener() {
            @Override
            public void onClick() {
                // Taps that FastClickUtil.isFastClick reports as too quick are dropped, and the
                // same guard sits on the other buttons.
                if (FastClickUtil.isFastClick()) return;
                if (mListener != null) {
                    //执行点击拍照
                    mListener.onTakePhotoClick();
                }
            }

            @Override
            public void onLongClick() {
                if (FastClickUtil.isFastClick()) return;
                if (mListener != null) {
                    // The timer is shown and the dot animation attached only when a listener
                    // exists, so without one a long press changes nothing on screen.
                    cameraTimer.setVisibility(VISIBLE);
                    cameraTimerView.setAnimation(timerAnimation);
                    timerAnimation.start();
                    //执行开始录制
                    mListener.onStartRecordClick();
                }

            }

            @Override
            public void onLongClickFinish(int ms) {
                if (mListener != null) {
                    //执行停止录制
                    cameraTimer.setVisibility(GONE);
                    // Resets the visible time so the next recording starts from a zeroed display
                    // until setRecordTime supplies new text.
                    cameraTimerText.setText("00:00:00");
                    mListener.onStopRecordClick();
                    timerAnimation.cancel();
                }
            }

            @Override
            public void onSecondClick() {
            }
        });

        //关闭按钮
        closeIcon.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) return;
            if (mListener != null) {
                mListener.onBackClick();
            }
        });

        //闪光灯切换
        switchLight.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) return;
            // Any state other than ON, including the initial OFF, toggles to ON.
            if (flashType == FlashType.ON) {
                flashType = FlashType.OFF;
            } else {
                flashType = FlashType.ON;
            }
            updateLightSwitchView();
            if (mListener != null) {
                mListener.onLightSwitch(flashType);
            }
        });

        //切换摄像头
        switchCamera.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) return;
            if (mListener != null) {
                mListener.onCameraSwitch();
            }
        });

        //切换宽高比例
        aspectRatio.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) return;
            // The ratio is advanced before notifying, so the listener receives the new value.
            changeAspectRatio();
            if (mListener != null) {
                mListener.onChangeAspectRatioClick(mAspectRatio);
            }
        });

        //滤镜
        recordFilter.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) return;
            if (mListener != null) {
                mListener.onFilterEffectClick();
            }
        });
    }


    private void updateAllViews() {
        updateBottomView();
        updateTittleView();
    }

    private void updateTittleView() {
        // STOP restores the idle top bar, hint and close button and refreshes the flash icon; any
        // other state hides them and shows the timer. Every call posts an event, even when the
        // state is unchanged.
        if (recordState == RecordState.STOP) {
            recordTitleFunctionView.setVisibility(VISIBLE);
            cameraHint.setVisibility(VISIBLE);
            cameraTimer.setVisibility(GONE);
            closeIcon.setVisibility(VISIBLE);
            EventBus.getDefault().post("CameraEnd");
            updateLightSwitchView();
            updateCompleteView();
        } else {
            recordTitleFunctionView.setVisibility(GONE);
            cameraHint.setVisibility(GONE);
            cameraTimer.setVisibility(VISIBLE);
            closeIcon.setVisibility(GONE);
            EventBus.getDefault().post("CameraStart");
        }
    }

    /**
     * 修改 录制界面底部部分 的View
     * 单片录制界面、特效选择界面显示
     */
    private void updateBottomView() {
        // Hides the whole bottom region while the effect selection view is open and shows it
        // otherwise.
        if (isEffectSelViewShow) {
            recordLayoutBottom.setVisibility(GONE);
        } else {
            recordLayoutBottom.setVisibility(VISIBLE);
        }
    }

    private void changeAspectRatio() {
        // Cycles 2 to 0 to 1 and back to 2. From the default 2 the first tap gives 0 with the 3:4
        // icon, the next gives 1 with 1:1, then 2 with 9:16. Any unknown value falls back to 2.
        switch (mAspectRatio) {
            case 0:
                mPickerView.switchTran(false);
                mAspectRatio = 1;
                aspectRatio.setImageResource(R.mipmap.camera_aspect_ratio1_1);
                break;
            case 1:
                mPickerView.switchTran(true);
                mAspectRatio = 2;
                aspectRatio.setImageResource(R.mipmap.camera_aspect_ratio9_16);
                break;
            case 2:
                // In the 2 to 0 step, the flag given to switchTran depends on screen height: a
                // 1920-pixel screen passes true, a 2400-pixel screen passes false.
                if (ScreenUtils.getScreenHeight(getContext()) < 2000){
                    mPickerView.switchTran(true);
                }else{
                    mPickerView.switchTran(false);
                }
                mAspectRatio = 0;
                aspectRatio.setImageResource(R.mipmap.camera_aspect_ratio3_4);
                break;
            default:
                mPickerView.switchTran(true);
                mAspectRatio = 2;
                aspectRatio.setImageResource(R.mipmap.camera_aspect_ratio9_16);
                break;
        }
    }

    private void updateLightSwitchView() {


        // The front camera makes the flash button unclickable, which keeps its toggle handler from
        // firing, and shows the unavailable icon. Neither flash value is changed.
        if (cameraType == CameraType.FRONT) {
            switchLight.setClickable(false);
            switchLight.setImageResource(R.mipmap.flash_status_unable);
        } else if (cameraType == CameraType.BACK) {
            switchLight.setClickable(true);
            // With the back camera, selected stays true in both cases and activated is true only
            // for OFF, so selectors can tell the two flash states apart.
            switchLight.clearColorFilter();
            switch (flashType) {
                case ON:
                    switchLight.setSelected(true);
                    switchLight.setActivated(false);
                    switchLight.setImageResource(R.mipmap.flash_status_active);
                    break;
                case OFF:
                    switchLight.setSelected(true);
                    switchLight.setActivated(true);
                    switchLight.setImageResource(R.mipmap.flash_status_default);
                    break;
                default:
                    break;
            }
        }
    }

    //完成按钮状态的变换
    private void updateCompleteView() {

    }

    public FlashType getFlashType() {
        return flashType;
    }

    public void setFlashType(FlashType flashType) {
        this.flashType = flashType;
        updateLightSwitchView();
    }

    public CameraType getCameraType() {
        return this.cameraType;
    }

    public RecordState getRecordState() {
        // Both branches yield the stored state.
        if (recordState.equals(RecordState.RECORDING)) {
            return RecordState.RECORDING;
        }
        return this.recordState;
    }

    public void setRecordState(RecordState RecordState) {
        // Redraws the top and bottom regions, so each call also reposts the matching EventBus
        // event.
        this.recordState = RecordState;
        updateAllViews();
    }


    public void setRecording(boolean recording) {
        // This flag is independent of recordState; only this setter changes it.
        isRecording = recording;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setEffectSelViewShow(boolean effectSelViewShow) {
        isEffectSelViewShow = effectSelViewShow;
        updateBottomView();
    }
    public void setRecordTime(String str){
        // The text is shown as given, in the same form as the "00:00:00" reset value.
        cameraTimerText.setText(str);
    }
    public void setControlViewListener(ControlViewListener l) {
        this.mListener = l;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
        updateLightSwitchView();
    }

    public void setAspectRatio(int aspectRatio) {
        // Only stores the value and changes neither the icon nor the button, so the next
        // aspect-ratio tap advances from it: setting 1 makes that tap move to 2.
        this.mAspectRatio = aspectRatio;
    }
}
