/*
 * Returns a new AlivcRecorder for any type and context; GENERAL is the only type.
 */
package com.pet.cnn.ui.camera.recorder.mixrecorder;

import android.content.Context;

public class AlivcRecorderFactory {

    public enum RecorderType {
        GENERAL
    }

    public static AlivcIMixRecorderInterface createAlivcRecorderFactory(RecorderType type, Context context) {
        return new AlivcRecorder();
    }
}
