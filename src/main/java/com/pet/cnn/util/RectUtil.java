package com.pet.cnn.util;

import android.graphics.RectF;

/**
 * 贴纸控制框的矩形运算
 */
public class RectUtil {

    /**
     * 以 (centerX, centerY) 为圆心把矩形中心旋转 rotateAngle 度，矩形大小不变
     */
    public static void rotateRect(RectF rect, float centerX, float centerY, float rotateAngle) {
        float x = rect.centerX();
        float y = rect.centerY();
        double radians = Math.toRadians(rotateAngle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float newX = centerX + (x - centerX) * cos - (y - centerY) * sin;
        float newY = centerY + (x - centerX) * sin + (y - centerY) * cos;
        rect.offset(newX - x, newY - y);
    }

    /**
     * 以矩形中心缩放
     */
    public static void scaleRect(RectF rect, float scale) {
        float w = rect.width();
        float h = rect.height();
        float newW = scale * w;
        float newH = scale * h;
        float dx = (newW - w) / 2;
        float dy = (newH - h) / 2;
        rect.left -= dx;
        rect.top -= dy;
        rect.right += dx;
        rect.bottom += dy;
    }
}
