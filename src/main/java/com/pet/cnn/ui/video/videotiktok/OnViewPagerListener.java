/*
 * Callbacks for a paged view: page release with its direction, page selection with a bottom flag,
 * and completion of setup.
 */
package com.pet.cnn.ui.video.videotiktok;

public interface OnViewPagerListener {
    //释放监听
    void onPageRelease(boolean isNext, int position);

    //选中监听
    void onPageSelected(int position, boolean isBottom);

    //初始化完成监听
    void onInitComplete();
}
