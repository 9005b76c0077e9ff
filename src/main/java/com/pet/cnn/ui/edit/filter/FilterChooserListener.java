package com.pet.cnn.ui.edit.filter;

/**
 * Also called with index 0 when the chooser is cancelled.
 */
public interface FilterChooserListener {
    /**
     * item点击回调
     *
     * @param str      滤镜颜色图路径
     * @param position 点击位置
     */
    void onItemClick(String str, int position);

}
