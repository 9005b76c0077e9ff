// Stand-in for the Imaging library (me.minetsh.imaging): a stroke drawn on the image, with its mode,
// colour and width. A mosaic stroke is drawn as an opaque mask stroke (with the caller's stroke
// settings) that the caller's layer then fills with the mosaic image.
package me.minetsh.imaging.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class IMGPath {

    protected Path path;
    private IMGMode mode = IMGMode.MOSAIC;
    private int color = Color.BLACK;
    private float width;

    public IMGPath() {
        this.path = new Path();
    }

    public IMGPath(Path path, IMGMode mode, int color, float width) {
        this.path = path;
        this.mode = mode;
        this.color = color;
        this.width = width;
    }

    public Path getPath() {
        return path;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void onDrawMosaic(Canvas canvas, Paint paint) {
        if (mode == IMGMode.MOSAIC) {
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
    }
}
