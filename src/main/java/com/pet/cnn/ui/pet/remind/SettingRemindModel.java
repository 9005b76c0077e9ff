/*
 * Holds the parsed reminder-list response. It is a status envelope whose result carries paging
 * counters and the list of reminder records, and each level has a readable toString that the
 * presenter uses for logging.
 */
package com.pet.cnn.ui.pet.remind;

import java.util.List;

public class SettingRemindModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * May be null; the presenter treats a null result, null records and an empty record list the
     * same way.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SettingRemindModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * One entry per reminder; an empty list is treated like no reminders at all.
         */
        public List<RemindModel> records;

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
    }
}
