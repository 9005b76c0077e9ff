/*
 * Callback for the block dialog; as a click listener, any click commits with a null result and
 * access 1.
 */
package com.pet.cnn.util.feedinterface;

import android.view.View;

/**
 * 拉黑确认弹框的回调
 */
public interface CommonDialogInterfaceWithId extends View.OnClickListener {

    void dismiss(String result);

    void commitBlackModel(String result, int access);

    /**
     * 作为确认按钮的点击监听：确认拉黑
     */
    @Override
    default void onClick(View v) {
        commitBlackModel(null, 1);
    }
}
