// Stand-in for the Imaging library (me.minetsh.imaging): a text sticker's saved state (text,
// colours and its 3x3 matrix values), kept in the edit model across pages and parcels.
package me.minetsh.imaging.core;

import java.io.Serializable;

public class IMGText implements Serializable {

    private String text;
    private int color;
    private int borderColor;
    private final float[] matrixArray = new float[9];

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public float[] getMatrixArray() {
        return matrixArray;
    }
}
