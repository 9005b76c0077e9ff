/*
 * Stand-in for the short-video SDK's base of animation actions.
 */
package com.aliyun.svideosdk.common.struct.effect;

public class ActionBase {
}
