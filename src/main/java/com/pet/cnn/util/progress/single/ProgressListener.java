/*
 * Upload progress callback: bytes written so far, the total, and whether writing is complete.
 */
package com.pet.cnn.util.progress.single;

/**
 * 上传进度
 */
public interface ProgressListener {

    void onProgress(long currentBytes, long contentLength, boolean done);
}
