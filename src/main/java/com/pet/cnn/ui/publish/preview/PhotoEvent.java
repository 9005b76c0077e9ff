/*
 * Carries one selection action on a photo or video through EventBus: its list position, the Photo
 * itself and a count string.
 */
package com.pet.cnn.ui.publish.preview;

import com.pet.cnn.ui.publish.album.Photo;

/**
 * 媒体文件选择事件类
 */
public class PhotoEvent {

    /**
     * 位置
     */
    public int position;
    /**
     * 照片/视频
     */
    public Photo photo;
    /**
     * 选择的数量
     */
    public String count;

    public PhotoEvent() {
    }

    /**
     * Both preview activities build it with the count "0".
     */
    public PhotoEvent(int position, Photo photo, String count) {
        this.position = position;
        this.photo = photo;
        this.count = count;
    }

    @Override
    public String toString() {
        return "PhotoEvent{" +
                "position=" + position +
                ", photo=" + photo +
                ", count=" + count +
                '}';
    }
}
