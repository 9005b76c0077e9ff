/*
 * Plain holder filled through its setters after a crop; callers read the output file back through
 * getOutputPath.
 */
package com.pet.cnn.ui.camera.recorder.view.crop;

/**
 * A finished crop: the output file and its length in microseconds.
 */
public class AlivcCropOutputParam {
    private String outputPath;
    private long duration;

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
