package com.pet.cnn.ui.edit.paster;

/**
 * 贴纸清空監聽事件
 */
public interface OnClearEffectListener {

    /**
     * 貼圖清空監聽
     */
    void onClearEffectClick();

}
