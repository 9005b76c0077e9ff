/*
 * EventBus message for one channel tap, carrying the target platform and the action to take on the
 * rendered bitmap.
 */
package com.pet.cnn.ui.shareimage;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareImageEvent {
    public SHARE_MEDIA media_type;
    /**
     * returnBitmap acts only on "share" or "saveAlbum"; any other value is ignored.
     */
    public String clickType;

    public ShareImageEvent(SHARE_MEDIA media_type, String clickType) {
        this.media_type = media_type;
        this.clickType = clickType;
    }

    @Override
    public String toString() {
        return "ShareImageEvent{" +
                "media_type=" + media_type +
                ", clickType='" + clickType + '\'' +
                '}';
    }
}
