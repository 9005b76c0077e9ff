/*
 * Fixed table of nine color resource ids used as image placeholders.
 */
package com.pet.cnn.util;

import com.pet.cnn.R;

import java.util.Arrays;
import java.util.List;

/**
 * 图片加载前的占位色，按条目依次循环；九色，调用处把余数 0 映射到下标 8
 */
public class ColorUtils {

    /**
     * Holds resource ids, not color values, so they must be resolved through Resources.
     * Arrays.asList has a fixed size: set works, but add and remove throw.
     */
    public static final List<Integer> colorList = Arrays.asList(
            R.color.app_load_image_one,
            R.color.app_load_image_two,
            R.color.app_load_image_three,
            R.color.app_load_image_four,
            R.color.app_load_image_five,
            R.color.app_load_image_six,
            R.color.app_load_image_seven,
            R.color.app_load_image_eight,
            R.color.app_load_image_nine);
}
