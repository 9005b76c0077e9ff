/*
 * Contract for a list item that can be activated, deactivated and asked for its auto-play view.
 */
package com.pet.cnn.util.autoplay;

import android.view.View;

/**
 * 自动播放的Item
 */
public interface AutoPlayItem {

    /**
     * 选中了，调起
     */
    void setActive();

    /**
     * 取消选中
     */
    void deactivate();
    View getAutoplayView();
}
