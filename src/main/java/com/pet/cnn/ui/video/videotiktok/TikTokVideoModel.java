/*
 * Response envelope for one feed page, holding status fields and a list of VideoModel items.
 * TikTokPresenter treats a null or empty result as no data and passes null to the view instead.
 */
package com.pet.cnn.ui.video.videotiktok;

import com.pet.cnn.ui.video.VideoModel;

import java.util.List;

public class TikTokVideoModel {
    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    public List<VideoModel> result;

    @Override
    public String toString() {
        return "TikTokVideoModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }
}
