/*
 * Sticker record holding an image file name and a nine-value transform matrix; the bitmap is kept
 * out of fastjson output.
 */
package com.xiaopo.flying.sticker.extra;

import android.graphics.Bitmap;

import com.alibaba.fastjson.annotation.JSONField;

public class PetStickerItem {

    public String fileName;
    /**
     * 如果想手动设置Matrix可以通过这个matrixArray来实现
     */
    public float[] matrixArray = new float[9];

    @JSONField(serialize = false)
    public Bitmap bitmap;
}
