/*
 * Holds the health-record list response: an envelope (success flag, message, code, timestamp)
 * around a ResultBean page whose records list holds RecordsBean entries. All fields are public and
 * mutable, with no logic beyond toString. The toString methods nest, so the presenter's log line
 * prints the whole response, records included.
 */
package com.pet.cnn.ui.pet.statistics.child;

import java.util.List;

public class HealthStatisticsChildModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "HealthStatisticsChildModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Paging metadata for one page of records. The presenter treats a null ResultBean, a null
     * records list or an empty one the same way: as no data.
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
         * One health record. The adapter reads recordDate, recordType, recordValue, changeType,
         * weightChange, remarks, recordTypeImg and imgs. The other fields are only carried and
         * printed by toString.
         */
        public static class RecordsBean {

            public String id;
            public String petId;
            /**
             * Typed as Object, so these fields hold whatever value the parser produces, with no
             * typed access.
             */
            public Object itemId;
            public String recordDate;
            public String recordType;
            public String recordValue;
            public String remarks;
            public String img;
            public String recordTypeImg;
            public int delFlag;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
            /**
             * Shown as is next to the trend icon; it is used only when changeType is "up" or
             * "down".
             */
            public String weightChange;
            public String changeType;
            public Object recordYear;
            public Object recordDay;
            public Object recordTime;
            public Object age;
            /**
             * The list that drives the image grid and preview, separate from the single img
             * string, which the adapter does not read.
             */
            public List<String> imgs;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", petId='" + petId + '\'' +
                        ", itemId=" + itemId +
                        ", recordDate='" + recordDate + '\'' +
                        ", recordType='" + recordType + '\'' +
                        ", recordValue='" + recordValue + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", img='" + img + '\'' +
                        ", recordTypeImg='" + recordTypeImg + '\'' +
                        ", delFlag=" + delFlag +
                        ", createBy='" + createBy + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateBy='" + updateBy + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", weightChange=" + weightChange +
                        ", changeType=" + changeType +
                        ", recordYear=" + recordYear +
                        ", recordDay=" + recordDay +
                        ", recordTime=" + recordTime +
                        ", age=" + age +
                        ", imgs=" + imgs +
                        '}';
            }
        }
    }
}
