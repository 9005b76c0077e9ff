/*
 * Holds a server reply listing banners: the status fields success, message, code and timestamp,
 * plus a list of banner entries. Each entry extends SimpleBannerInfo, and its getXBannerUrl passes
 * the backgroundImg field to the banner widget as the item to show. The toString methods only
 * format the fields as text; the outer one prints the list through List's own toString, which
 * calls each entry's toString in turn.
 */
package com.pet.cnn.ui.main.home.recommend;

import com.pet.cnn.widget.banner.entity.SimpleBannerInfo;

import java.util.List;

public class BannerHomeModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    /**
     * Nothing here checks this list, so it may be null or empty and callers must handle both
     * before reading entries.
     */
    public List<ResultBean> result;

    @Override
    public String toString() {
        return "BannerHomeModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    /**
     * Because each entry extends SimpleBannerInfo, a list of these can be handed straight to the
     * banner widget; all fields are public and unchecked.
     */
    public static class ResultBean extends SimpleBannerInfo {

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
        /**
         * Typed as Object, so toString prints whatever value it holds through that value's own
         * toString, or "null".
         */
        public Object createBy;
        public String updateBy;
        public String updateTime;
        public String name;
        public String privacyType;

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
                    ", createBy=" + createBy +
                    ", updateBy='" + updateBy + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", name='" + name + '\'' +
                    ", privacyType='" + privacyType + '\'' +
                    '}';
        }

        /** The banner shows the background image. */
        @Override
        public Object getXBannerUrl() {
            // Returns null when backgroundImg was never set, so the widget then gets no image for
            // this entry.
            return backgroundImg;
        }
    }
}
