/*
 * Stand-in for the short-video SDK's clip list of an editor (com.aliyun.svideosdk.common).
 */
package com.aliyun.svideosdk.common;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;

import java.util.List;

public interface AliyunIClipConstructor {

    List<AliyunClip> getAllClips();

    AliyunClip getMediaPart(int index);

    int updateMediaClip(int index, AliyunClip clip);
}
