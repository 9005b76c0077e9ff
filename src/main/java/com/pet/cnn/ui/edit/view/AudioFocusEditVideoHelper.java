/*
 * Pauses and resumes an EditVideoView's editor as Android audio focus changes. requestFocus asks
 * for lasting focus on the music stream. If the request is refused, it sets mStartRequested so
 * that the next gain callback starts playback. onAudioFocusChange pauses a playing editor on a
 * loss and remembers that it did. On a gain it plays only if a start was pending or playback was
 * paused by a loss. abandonFocus releases focus and drops any pending start. The view is held
 * weakly, so this listener does not keep it alive.
 */
package com.pet.cnn.ui.edit.view;

import android.content.Context;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

/**
 * 处理音频焦点变化的工具类
 */
final class AudioFocusEditVideoHelper implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Weak so the system-held listener does not keep the view alive; callbacks stop doing anything
     * once the view is collected.
     */
    private final WeakReference<EditVideoView> mWeakVideoView;
    private AudioManager mAudioManager;

    private boolean mStartRequested = false;
    private boolean mPausedForLoss = false;
    /**
     * Last focus state seen, used to drop repeated callbacks and to skip re-requesting focus that
     * is already held.
     */
    private int mCurrentFocus = AudioManager.AUDIOFOCUS_NONE;

    AudioFocusEditVideoHelper(EditVideoView videoView) {
        mWeakVideoView = new WeakReference<>(videoView);
        mAudioManager = (AudioManager) videoView.getContext().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 音频焦点变化时会回调此函数
     *
     * @param focusChange 音频的变化情况
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // A repeated state is ignored, so play or pause is not issued twice for one change.
        if (mCurrentFocus == focusChange) {
            return;
        }

        // 视图已被回收
        EditVideoView videoView = mWeakVideoView.get();
        if (videoView == null) {
            return;
        }

        // Recorded only after the view check, so a callback for a collected view leaves the state
        // unchanged.
        mCurrentFocus = focusChange;
        switch (focusChange) {
            // 获取焦点
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN:
                // 之前请求过播放或因失去焦点而暂停
                if (mStartRequested || mPausedForLoss) {
                    // 开始播放
                    videoView.getEditor().play();
                    // 并关闭暂停的标志位
                    mStartRequested = false;
                    mPausedForLoss = false;
                }
                break;
            // 失去焦点
            case AudioManager.AUDIOFOCUS_LOSS:
            // Both permanent and transient loss pause; other values, such as ducking, are only
            // recorded.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // 失去焦点时正在播放
                if (videoView.getEditor().isPlaying()) {
                    // 暂停播放
                    mPausedForLoss = true;
                    videoView.getEditor().pause();
                }
                break;
        }
    }

    /**
     * 请求获取焦点
     */
    void requestFocus() {
        // Compared against the last recorded state, so a loss reported earlier lets a new request
        // through.
        if (mCurrentFocus == AudioManager.AUDIOFOCUS_GAIN) {
            // 当前已经获取了焦点
            return;
        }
        if (mAudioManager == null) {
            // 音频管理类异常
            return;
        }

        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN)) {
            // 焦点请求成功
            mCurrentFocus = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // 焦点请求失败，先设置标志位，在音频焦点变化的回调函数中处理
            mStartRequested = true;
        }
    }

    /**
     * 放弃焦点
     */
    void abandonFocus() {
        if (mAudioManager == null) {
            return;
        }
        // A pending start would otherwise fire on a later gain after focus was given up.
        mStartRequested = false;
        mAudioManager.abandonAudioFocus(this);
        mCurrentFocus = AudioManager.AUDIOFOCUS_NONE;
    }
}
