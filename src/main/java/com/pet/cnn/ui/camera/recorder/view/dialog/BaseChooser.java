/*
 * DialogFragment base that inflates the subclass layout through data binding and reports
 * visibility changes. A subclass that overrides onCreateView without calling super skips this
 * inflation, and mBinding then stays null. The listener is optional and must be set before the
 * dialog starts if it is to hear the first show.
 */
package com.pet.cnn.ui.camera.recorder.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A bottom panel of the editors and the recorder, shown as a dialog over the preview: the
 * subclass names its layout, reaches its views through mBinding, and the DialogVisibleListener
 * hears when it shows and goes away.
 */
public abstract class BaseChooser<T extends ViewDataBinding> extends DialogFragment {
    protected T mBinding;
    private DialogVisibleListener dismissListener;

    protected abstract int getRootViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container (false); the dialog adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getRootViewId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        // Runs on every onStart, so onDialogShow fires again each time the fragment restarts, not
        // only on the first show.
        super.onStart();
        if (dismissListener != null) {
            dismissListener.onDialogShow();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener hears about it after the framework's own dismiss handling has run.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismiss();
        }
    }

    public void setDismissListener(DialogVisibleListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
