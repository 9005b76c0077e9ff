/*
 * Stand-in for the short-video SDK's video encoder choice (com.aliyun.svideosdk.common.struct.encoder), which no registry serves.
 */
package com.aliyun.svideosdk.common.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
