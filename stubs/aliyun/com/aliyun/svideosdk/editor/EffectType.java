/*
 * Stand-in for the short-video SDK's effect kinds (com.aliyun.svideosdk.editor), which no registry serves.
 */
package com.aliyun.svideosdk.editor;

public enum EffectType {
    EFFECT_TYPE_MIX,
    EFFECT_TYPE_MV_AUDIO
}
