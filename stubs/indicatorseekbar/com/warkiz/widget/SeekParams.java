// Stand-in for the IndicatorSeekBar library (com.warkiz.widget): the state passed to onSeeking.
package com.warkiz.widget;

public class SeekParams {

    /** Progress from 0 to the bar's max, as a float. */
    public float progressFloat;
    /** Index of the tick the thumb is nearest to. */
    public int thumbPosition;
}
