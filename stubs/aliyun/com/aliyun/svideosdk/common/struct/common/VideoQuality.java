/*
 * Stand-in for the short-video SDK's output quality (com.aliyun.svideosdk.common.struct.common), which no registry serves.
 */
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    HD
}
