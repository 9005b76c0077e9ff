/*
 * Holds a response envelope for popup banner entries: status flag, message, code, timestamp and a
 * list of entries. MainPresenter passes the whole object to the view on success, or null on
 * failure, and logs it through toString.
 */
package com.pet.cnn.ui.main.main;

import java.util.List;

public class BannerPopupModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    /**
     * May be null or empty, and nothing here guards against that, so readers must check before
     * iterating.
     */
    public List<ResultBean> result;

    @Override
    public String toString() {
        return "BannerPopupModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    /**
     * One popup entry whose public fields carry no logic; int fields read 0 and String fields read
     * null when never assigned.
     */
    public static class ResultBean {

        public String id;
        public String position;
        public int positionSort;
        public String backgroundImg;
        public String targetType;
        public String appPage;
        public String h5Page;
        public int isLogin;
        public String createTime;
        public int delFlag;
        public String startTime;
        public String endTime;
        public String appPageId;
        public int bannerStatus;
        public int articleType;
        public String createBy;
        public String updateBy;
        public String updateTime;
        public String name;

        /**
         * Prints every field for logging, and appears inside the outer toString through the list's
         * own string form.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", position='" + position + '\'' +
                    ", positionSort=" + positionSort +
                    ", backgroundImg='" + backgroundImg + '\'' +
                    ", targetType='" + targetType + '\'' +
                    ", appPage='" + appPage + '\'' +
                    ", h5Page='" + h5Page + '\'' +
                    ", isLogin=" + isLogin +
                    ", createTime='" + createTime + '\'' +
                    ", delFlag=" + delFlag +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", appPageId='" + appPageId + '\'' +
                    ", bannerStatus=" + bannerStatus +
                    ", articleType=" + articleType +
                    ", createBy='" + createBy + '\'' +
                    ", updateBy='" + updateBy + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
