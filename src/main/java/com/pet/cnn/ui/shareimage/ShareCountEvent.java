/*
 * Value object posted on the EventBus after a moment's share count is reported. It carries the
 * content id, the new count and the text to display for it.
 */
package com.pet.cnn.ui.shareimage;

public class ShareCountEvent {
    public String id;
    public int count;
    public String countText;

    public ShareCountEvent(String id, int count, String countText) {
        this.id = id;
        this.count = count;
        this.countText = countText;
    }

    @Override
    public String toString() {
        return "ShareCountEvent{" +
                "id=" + id +
                "count=" + count +
                ", countText='" + countText + '\'' +
                '}';
    }
}
