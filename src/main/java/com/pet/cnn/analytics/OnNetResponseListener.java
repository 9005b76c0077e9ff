package com.pet.cnn.analytics;

/**
 * 网络上报的结果
 */
interface OnNetResponseListener {

    /**
     * 发送服务器成功
     */
    void onPushSuccess();

    /**
     * 发送服务器失败
     */
    void onPushFailed();

    /**
     * 发送服务器出错
     *
     * @param code 失败code码
     */
    void onPushError(int code);

}
