/*
 * Holds the system notice list response in public fields: a status envelope (success, message,
 * code, timestamp) around a paged result whose records are the individual notices. The toString
 * overrides nest, so logging the top object prints every page field and record; the presenter and
 * adapter log these strings.
 */
package com.pet.cnn.ui.main.message.system;

import java.util.List;

public class SystemNoticeModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * May be null; the presenter treats a null result, null records or an empty record list the
     * same way and passes null to the view.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SystemNoticeModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * One page of notices with its paging numbers: total count, page size, current page and page
     * count alongside the records themselves.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public List<RecordsBean> records;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    '}';
        }

        /**
         * One notice. The adapter reads title, content, pageImg, sendTime, targetType, path,
         * pathId, articleType and pageHref from it.
         */
        public static class RecordsBean {

            public String id;
            public String title;
            public String content;
            public Object isRead;
            public String pageHref;
            public String pathId;
            public String pageImg;
            public String type;
            public Object memberId;
            public int delFlag;
            public int sendStatus;
            public String createBy;
            /**
             * Kept as a string and passed as-is to DateTimeUtil.formatSystemNoticeFriendly for the
             * row's time label.
             */
            public String sendTime;
            public String createTime;
            public Object updateBy;
            public String updateTime;
            /**
             * Selects the click action in the adapter: 1 builds a PushModel from path, pathId and
             * articleType, 2 opens pageHref in a web view, anything else does nothing.
             */
            public int targetType;
            public String path;
            public int articleType;

            @Override
            public String toString() {
                // Printed in full by the adapter's error log when a targetType 2 row is clicked.
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", title='" + title + '\'' +
                        ", content='" + content + '\'' +
                        ", isRead=" + isRead +
                        ", pageHref=" + pageHref +
                        ", pathId=" + pathId +
                        ", pageImg='" + pageImg + '\'' +
                        ", type='" + type + '\'' +
                        ", memberId=" + memberId +
                        ", delFlag=" + delFlag +
                        ", sendStatus=" + sendStatus +
                        ", createBy='" + createBy + '\'' +
                        ", sendTime='" + sendTime + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateBy=" + updateBy +
                        ", updateTime='" + updateTime + '\'' +
                        ", targetType=" + targetType +
                        ", path='" + path + '\'' +
                        ", articleType=" + articleType +
                        '}';
            }
        }
    }
}
