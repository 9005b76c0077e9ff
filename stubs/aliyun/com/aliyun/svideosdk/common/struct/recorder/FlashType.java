/*
 * Stand-in for the short-video SDK's flash mode (com.aliyun.svideosdk.common.struct.recorder), which no registry serves.
 */
package com.aliyun.svideosdk.common.struct.recorder;

public enum FlashType {
    ON,
    OFF
}
