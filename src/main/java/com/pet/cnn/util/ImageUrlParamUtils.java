/*
 * Recomputes image widths from the current screen width and writes them into ApiConfig statics. It
 * also builds each param string as ImageUrlParamLeft plus the width plus ImageUrlParamRight. Run
 * it before those params are read.
 */
package com.pet.cnn.util;

import com.pet.cnn.base.FeedApp;
import com.pet.cnn.config.ApiConfig;

public class ImageUrlParamUtils {
    public static void changeParam() {
        int width = ScreenUtils.getScreenWidth(FeedApp.mContext);
        // Each width is the screen width less a dp margin; if dp2px(24) gives 72 on a 1080 pixel
        // screen, noteWidth is 1008.
        int noteWidth = width - DisplayUtil.dp2px(24);
        int dynamicWidth = width - DisplayUtil.dp2px(40);
        int dynamicOneWidth = width - DisplayUtil.dp2px(228);
        ApiConfig.ImageUrlNoteParamWidth = noteWidth;
        ApiConfig.ImageUrlDynamicParamWidth = dynamicWidth;
        ApiConfig.ImageUrlDynamicOneParamWidth = dynamicOneWidth;
        ApiConfig.ImageUrlNoteDetailParamWidth = width;
        ApiConfig.ImageUrlNoteParam = ApiConfig.ImageUrlParamLeft + ApiConfig.ImageUrlNoteParamWidth + ApiConfig.ImageUrlParamRight;
        ApiConfig.ImageUrlDynamicParam = ApiConfig.ImageUrlParamLeft + ApiConfig.ImageUrlDynamicParamWidth + ApiConfig.ImageUrlParamRight;
        ApiConfig.ImageUrlDynamicOneParam = ApiConfig.ImageUrlParamLeft + ApiConfig.ImageUrlDynamicOneParamWidth + ApiConfig.ImageUrlParamRight;
        ApiConfig.ImageUrlNoteDetailParam = ApiConfig.ImageUrlParamLeft + ApiConfig.ImageUrlNoteDetailParamWidth + ApiConfig.ImageUrlParamRight;
    }
}
