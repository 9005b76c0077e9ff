/*
 * Describes one share channel: the key that the adapter's click switch matches on, the label shown
 * to the user, and the icon resource.
 */
package com.pet.cnn.ui.shareimage;

public class ShareImageChannelModel {
    /**
     * Matched exactly against the case labels in ShareImageAdapter; an id with no matching case
     * does nothing when tapped.
     */
    public String imageChannelId;
    public String imageChannelName;
    /**
     * Resource id passed to getDrawable and shown above the label.
     */
    public int imageChannelMipmapId;

    public ShareImageChannelModel(String imageChannelId, String imageChannelName, int imageChannelMipmapId) {
        this.imageChannelId = imageChannelId;
        this.imageChannelName = imageChannelName;
        this.imageChannelMipmapId = imageChannelMipmapId;
    }

    @Override
    public String toString() {
        return "ShareImageChannelModel{" +
                "imageChannelId=" + imageChannelId +
                ", imageChannelName='" + imageChannelName + '\'' +
                ", imageChannelMipmapId='" + imageChannelMipmapId + '\'' +
                '}';
    }
}
