/*
 * Plain holder for the two flags, selected and big, that CircleIndicatorAdapter reads to style
 * each dot.
 */
package com.pet.cnn.ui.detail;

public class CircleIndicatorModel {
    public boolean isSelect;
    public boolean isBig;

    public CircleIndicatorModel(boolean isSelect, boolean isBig) {
        this.isSelect = isSelect;
        this.isBig = isBig;
    }

    @Override
    public String toString() {
        return "Model{" +
                "isSelect=" + isSelect +
                "isBig=" + isBig +
                '}';
    }
}
