/*
 * Enum singleton holding one AliyunVodCompose, created when the enum initializes; every
 * getAliyunVodCompose call returns that same object.
 */
package com.pet.cnn.ui.main.home;

import com.aliyun.svideosdk.editor.impl.AliyunComposeFactory;
import com.aliyun.svideosdk.editor.impl.AliyunVodCompose;

public enum ComposeFactory {
    INSTANCE;
    private AliyunVodCompose aliyunVodCompose = AliyunComposeFactory.createAliyunVodCompose();

    public AliyunVodCompose getAliyunVodCompose() {
        return aliyunVodCompose;
    }
}
