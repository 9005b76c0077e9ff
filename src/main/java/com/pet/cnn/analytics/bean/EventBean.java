package com.pet.cnn.analytics.bean;

/**
 * 一次曝光事件：id 为曝光 ID（内容 ID），同一 ID 只记录一次
 */
public class EventBean {

    private String id;
    private String showPageName;
    private long time;

    public EventBean(String id, String showPageName, long time) {
        this.id = id;
        this.showPageName = showPageName;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getShowPageName() {
        return showPageName;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "EventBean{" +
                "id='" + id + '\'' +
                ", showPageName='" + showPageName + '\'' +
                ", time=" + time +
                '}';
    }
}
