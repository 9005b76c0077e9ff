package com.pet.cnn.http;

import android.os.Environment;

/**
 * 网络缓存目录
 */
public class DirConfig {

    /**
     * http缓存目录
     */
    public static final String HTTP_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/httpCache";
}
