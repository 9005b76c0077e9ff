/*
 * Stand-in for the short-video SDK's paster (sticker) controller of the editor.
 */
package com.aliyun.svideosdk.editor;

public interface AliyunPasterController {
}
