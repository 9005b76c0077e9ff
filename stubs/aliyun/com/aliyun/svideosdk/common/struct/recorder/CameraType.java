/*
 * Stand-in for the short-video SDK's camera side (com.aliyun.svideosdk.common.struct.recorder), which no registry serves.
 */
package com.aliyun.svideosdk.common.struct.recorder;

public enum CameraType {
    BACK,
    FRONT
}
