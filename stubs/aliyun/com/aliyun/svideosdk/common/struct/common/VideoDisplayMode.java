/*
 * Stand-in for the short-video SDK's display mode: scale to fit, or fill and crop (com.aliyun.svideosdk.common.struct.common), which no registry serves.
 */
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    SCALE,
    FILL
}
