/*
 * Stand-in for the short-video SDK's media clip of an edit project: a source file and the part of it
 * that is used, in milliseconds. Each clip gets its own id.
 */
package com.aliyun.svideosdk.common.struct.common;

public class AliyunClip {
    private static int nextId;

    private final int id;
    private String source;
    private final long startTime;
    private final long endTime;

    protected AliyunClip(String source, long startTime, long endTime) {
        synchronized (AliyunClip.class) {
            this.id = nextId++;
        }
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
