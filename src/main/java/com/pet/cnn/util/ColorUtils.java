package com.pet.cnn.util;

import com.pet.cnn.R;

import java.util.Arrays;
import java.util.List;

/**
 * 图片加载前的占位色，按条目依次循环
 */
public class ColorUtils {

    public static final List<Integer> colorList = Arrays.asList(
            R.color.feed_placeholder_1,
            R.color.feed_placeholder_2,
            R.color.feed_placeholder_3,
            R.color.feed_placeholder_4,
            R.color.feed_placeholder_5);
}
