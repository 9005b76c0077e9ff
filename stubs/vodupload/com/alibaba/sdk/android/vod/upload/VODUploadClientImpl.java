/*
 * Stand-in for the VOD upload SDK's client. start() uploads the queued files in order on one thread:
 * for each it calls onUploadStarted (where the app sets the voucher's address and auth), then sends the
 * file with HTTP PUT to the upload address, with the upload auth in the Authorization header, reporting
 * progress. A 2xx answer reports success and takes the file off the queue; anything else reports the
 * failure and stops, leaving the rest queued until clearFiles().
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private String uploadAuth;
    private String uploadAddress;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public synchronized void clearFiles() {
        files.clear();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    @Override
    public void start() {
        new Thread(() -> {
            UploadFileInfo info;
            while ((info = next()) != null) {
                uploadAuth = null;
                uploadAddress = null;
                callback.onUploadStarted(info);
                try {
                    int status = upload(info);
                    if (status / 100 != 2) {
                        callback.onUploadFailed(info, String.valueOf(status), "upload refused: HTTP " + status);
                        return;
                    }
                } catch (IOException e) {
                    callback.onUploadFailed(info, "UploadFailed", String.valueOf(e.getMessage()));
                    return;
                }
                synchronized (this) {
                    files.remove(info);
                }
                callback.onUploadSucceed(info);
            }
        }, "vod-upload").start();
    }

    private synchronized UploadFileInfo next() {
        return files.isEmpty() ? null : files.get(0);
    }

    /**
     * The real VOD upload SDK Base64-decodes the upload address and auth from the voucher into a
     * storage endpoint, bucket, object name and temporary credentials, and uploads through its OSS
     * client. This stub instead opens the address as a plain URL and sends the auth string
     * unchanged as the Authorization header of a single PUT.
     */
    private int upload(UploadFileInfo info) throws IOException {
        if (uploadAddress == null) {
            throw new IOException("no upload address for " + info.getFilePath());
        }
        File file = new File(info.getFilePath());
        long total = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(uploadAddress).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Authorization", String.valueOf(uploadAuth));
            String type = URLConnection.guessContentTypeFromName(file.getName());
            connection.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    sent += read;
                    callback.onUploadProgress(info, sent, total);
                }
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
