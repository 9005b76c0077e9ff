/*
 * Beauty-effect engines the record view can render with.
 */
package com.pet.cnn.ui.camera;

public enum RenderingMode {
    /**
     * FaceUnity美颜特效
     */
    FaceUnity,
    /**
     * 阿里云内置美颜特效
     */
    Race,
}
