/*
 * Lists the callbacks of one download with empty bodies. A subclass overrides only the stages it
 * needs, and the rest do nothing.
 */
package com.pet.cnn.ui.camera.downloader;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * The stages of one file download; override the ones you need.
 */
public class FileDownloaderCallback {

    public void onStart(int id, long soFarBytes, long totalBytes, int speed) {
    }

    /** progress is in percent. */
    public void onProgress(int id, long soFarBytes, long totalBytes, long written, int progress) {
    }

    public void onFinish(int id, String filePath) {
    }

    public void onError(BaseDownloadTask task, Throwable e) {
    }
}
