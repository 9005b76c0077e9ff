/*
 * This envelope is passed to VideoInterfaceView.collection; unlike the other replies here, its
 * result is a single boolean.
 */
package com.pet.cnn.ui.video;

/**
 * 收藏/取消收藏文章
 */
public class CollectVideoModel {
    public boolean success;//	操作是否成功
    public String message;//	提示信息
    public int code;//	请求结果code
    /**
     * As a primitive boolean, it is false until set.
     */
    public boolean result;
    public long timestamp;//	时间戳

    @Override
    public String toString() {
        return "CollectVideoModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
