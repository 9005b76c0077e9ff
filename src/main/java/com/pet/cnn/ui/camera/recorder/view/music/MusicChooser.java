/*
 * Builds MusicChooseView once and keeps it across onCreateView calls, returning the same object
 * each time the panel opens. Each user action goes out on two channels: the effect listeners get
 * an EffectInfo built by toEffectInfo, and MusicSelectListener gets either the raw track or that
 * EffectInfo. Values given through the setters reach the view only when it is first created, so
 * they must be set before the panel is first shown.
 */
package com.pet.cnn.ui.camera.recorder.view.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pet.cnn.R;
import com.pet.cnn.ui.camera.UIEditorPage;
import com.pet.cnn.ui.camera.base.http.MusicFileBean;
import com.pet.cnn.ui.camera.recorder.view.dialog.BaseChooser;
import com.pet.cnn.ui.edit.effects.control.EffectInfo;
import com.pet.cnn.ui.edit.effects.control.OnEffectActionLister;
import com.pet.cnn.ui.edit.effects.control.OnEffectChangeListener;
import com.pet.cnn.ui.edit.music.MusicChooseView;
import com.pet.cnn.ui.edit.music.MusicSelectViewListener;
import com.pet.cnn.ui.edit.music.SeekBarChangeListener;

/**
 * The video editor's music panel around MusicChooseView: a picked track is applied at once as
 * the editor's music (its length cut to the video's), confirm keeps it, cancel goes back to the
 * original sound and closes the panel.
 */
public class MusicChooser extends BaseChooser<ViewDataBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.QUDemoFullStyle);
    }
    private MusicChooseView musicChooseView;
    private int recordTime;
    private OnEffectChangeListener onEffectChangeListener;
    private OnEffectActionLister onEffectActionLister;
    private MusicSelectListener musicSelectListener;
    private SeekBarChangeListener seekBarChangeListener;

    /**
     * Layout id that is never used: onCreateView is overridden without super, so BaseChooser never
     * inflates anything and mBinding stays null.
     */
    @Override
    protected int getRootViewId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a later open the cached view is reused with whatever state it held. A View can have
        // only one parent, so it is first removed from the previous dialog's container.
        if (musicChooseView == null) {
            musicChooseView = new MusicChooseView(getContext());
            // recordTime, the seek-bar listener and the select listener are read only here;
            // setters called after first creation do not reach the view.
            musicChooseView.setStreamDuration(recordTime);
            musicChooseView.setOnSeekBarChangeListener(seekBarChangeListener);
            musicChooseView.setMusicSelectListener(new MusicSelectViewListener() {
                @Override
                public void onCancel() {
                    if (onEffectActionLister != null) {
                        onEffectActionLister.onCancel();
                    }
                    if (musicSelectListener != null) {
                        musicSelectListener.onCancel();
                    }
                    // Cancel notifies the effect action listener first, then the select listener,
                    // then closes; confirm below leaves the panel open.
                    dismiss();
                }

                @Override
                public void onConfirm(MusicFileBean music, int position) {
                    if (onEffectActionLister != null) {
                        onEffectActionLister.onComplete();
                    }
                    if (musicSelectListener != null) {
                        // Confirm hands over an EffectInfo, while onMusicSelect below hands over
                        // the raw MusicFileBean.
                        musicSelectListener.onConfirm(toEffectInfo(music, position));
                    }
                }

                @Override
                public void onMusicSelect(MusicFileBean music, int position) {
                    if (onEffectChangeListener != null) {
                        // The effect listener gets the list position twice: inside the EffectInfo
                        // as id and as a separate argument.
                        onEffectChangeListener.onEffectChange(toEffectInfo(music, position), position);
                    }
                    if (musicSelectListener != null) {
                        musicSelectListener.onMusicSelect(music, position);
                    }
                }
            });
        } else if (musicChooseView.getParent() != null) {
            ((ViewGroup) musicChooseView.getParent()).removeView(musicChooseView);
        }
        return musicChooseView;
    }

    /**
     * Builds the audio-mix effect for a track: id is the list position, path is null for a null
     * track, and streamEndTime is recordTime. For example, a track at position 3 with recordTime
     * 15000 yields id 3 and streamEndTime 15000.
     */
    private EffectInfo toEffectInfo(MusicFileBean music, int position) {
        EffectInfo info = new EffectInfo();
        info.type = UIEditorPage.AUDIO_MIX;
        info.id = position;
        info.setPath(music == null ? null : music.getPath());
        info.streamEndTime = recordTime;
        return info;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public void setOnEffectChangeListener(OnEffectChangeListener listener) {
        this.onEffectChangeListener = listener;
    }

    public void setOnEffectActionLister(OnEffectActionLister listener) {
        this.onEffectActionLister = listener;
    }

    public void setMusicSelectListener(MusicSelectListener listener) {
        this.musicSelectListener = listener;
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
    }
}
