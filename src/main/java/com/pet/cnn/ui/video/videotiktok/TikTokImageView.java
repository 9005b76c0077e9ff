/*
 * An AppCompatImageView that can be placed at explicit bounds and that stores a video's size,
 * rotation and scale type given by its caller. setLocation forwards to setFrame with its arguments
 * reordered. onMeasure keeps the default measurement.
 */
package com.pet.cnn.ui.video.videotiktok;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TikTokImageView extends AppCompatImageView {
    private int mCurrentScreenScale;

    private int mVideoWidth; // 视频宽度
    private int mVideoHeight; // 视频高度

    private int mVideoRotationDegree; // 视频和正常所见角度

    public TikTokImageView(Context context) {
        super(context);
    }

    public TikTokImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Arguments arrive as top, left, right, bottom, but setFrame takes left, top, right, bottom,
     * so they are reordered. For example, setLocation(10, 0, 100, 200) gives left 0, top 10, right
     * 100 and bottom 200.
     */
    public void setLocation(int top, int left, int right, int bottom) {
        setFrame(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置视频分辨率
     *
     * @param width
     * @param height
     */

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    /**
     * 设置视频和正常所见角度
     *
     * @param degree
     */
    public void setVideoRotation(int degree) {
        mVideoRotationDegree = degree;
    }

    /**
     * 设置当前的缩放类型
     *
     * @param scaleType
     */
    public void setScreenScale(int scaleType) {
        mCurrentScreenScale = scaleType;
    }

}
