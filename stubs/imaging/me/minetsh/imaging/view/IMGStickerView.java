// Stand-in for the Imaging library (me.minetsh.imaging): only its point type is used by the app
// (StickerItem keeps a list of them).
package me.minetsh.imaging.view;

import android.graphics.PointF;

public class IMGStickerView {

    public static class MyPointF extends PointF {
    }
}
