/*
 * Builds a fresh CropChooseView in every onCreateView from the values stored by the setters, so
 * the setters must be called before the dialog is shown; later calls reach the view only when it
 * is next created. The inner listener records a confirmed span in startTime and endTime before
 * forwarding it, so reopening the same chooser starts from the last confirmed span. onPause and
 * onDestroyView are passed on to the view, which needs onCreateView to have run first.
 */
package com.pet.cnn.ui.camera.recorder.view.crop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.pet.cnn.R;
import com.pet.cnn.ui.camera.bean.AlivcEditInputParam;
import com.pet.cnn.ui.camera.recorder.view.dialog.BaseChooser;

/**
 * The video editor's trim panel around CropChooseView: the chosen span goes to the
 * CropSelectListener, and confirm or cancel closes the panel.
 */
public class CropChooser extends BaseChooser<ViewDataBinding> {
    private String inputVideoPath;
    private AlivcEditInputParam inputParam;
    private AliyunIEditor editor;
    private AliyunIThumbnailFetcher thumbnailFetcher;
    private SurfaceView surfaceView;
    private int recordTime;
    private long startTime, endTime;
    private CropSelectListener cropSelectListener;
    private CropChooseCallback cropChooseCallback;
    private CropChooseView cropChooseView;

    /**
     * Returns 0 as the layout id; BaseChooser would inflate it, but onCreateView below never calls
     * super, so mBinding stays null in this chooser.
     */
    @Override
    protected int getRootViewId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog's frame and title; the look comes from
        // R.style.QUDemoFullStyle.
        setStyle(STYLE_NO_FRAME, R.style.QUDemoFullStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        cropChooseView = new CropChooseView(getContext(), inputVideoPath, inputParam, editor, surfaceView, thumbnailFetcher);
        cropChooseView.setStreamDuration(recordTime);
        cropChooseView.setCropChooseCallback(cropChooseCallback);
        cropChooseView.setCropSelectListener(new CropSelectListener() {
            @Override
            public void onConfirm(AliyunICrop crop, long start, long end) {
                // Kept so that the next onCreateView passes this span back in through
                // setStartAndEndTime.
                startTime = start;
                endTime = end;
                if (cropSelectListener != null) {
                    cropSelectListener.onConfirm(crop, start, end);
                }
                // The outer listener runs before dismiss(); with no listener set the panel just
                // closes.
                dismiss();
            }

            @Override
            public void onCancel() {
                if (cropSelectListener != null) {
                    cropSelectListener.onCancel();
                }
                dismiss();
            }
        });
        // Applied after the listeners are set; on first open these are the values from
        // setStartAndEndTime, or 0 and 0 if it was never called.
        cropChooseView.setStartAndEndTime(startTime, endTime);
        return cropChooseView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Needs onCreateView to have run, because cropChooseView is null before that.
        cropChooseView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView(), while the view still belongs to this fragment.
        cropChooseView.onDestroy();
        super.onDestroyView();
    }

    public void setInputVideoPath(String inputVideoPath) {
        this.inputVideoPath = inputVideoPath;
    }

    public void setInputParam(AlivcEditInputParam inputParam) {
        this.inputParam = inputParam;
    }

    /**
     * Despite the name, this stores the editor that CropChooseView receives.
     */
    public void setPlay(AliyunIEditor editor) {
        this.editor = editor;
    }

    public void setThumbnailFetcher(AliyunIThumbnailFetcher thumbnailFetcher) {
        this.thumbnailFetcher = thumbnailFetcher;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    /** The span shown when the panel opens, in microseconds. */
    public void setStartAndEndTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setCropSelectListener(CropSelectListener cropSelectListener) {
        this.cropSelectListener = cropSelectListener;
    }

    public void setCropChooseCallback(CropChooseCallback cropChooseCallback) {
        this.cropChooseCallback = cropChooseCallback;
    }
}
