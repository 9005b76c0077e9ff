/*
 * Stand-in for the short-video SDK's move animation, from one point to another (fractions of the view).
 */
package com.aliyun.svideosdk.common.struct.effect;

public class ActionTranslate extends ActionBase {
    private float fromPointX;
    private float fromPointY;
    private float toPointX;
    private float toPointY;

    public void setFromPointX(float fromPointX) {
        this.fromPointX = fromPointX;
    }

    public void setFromPointY(float fromPointY) {
        this.fromPointY = fromPointY;
    }

    public void setToPointX(float toPointX) {
        this.toPointX = toPointX;
    }

    public void setToPointY(float toPointY) {
        this.toPointY = toPointY;
    }
}
