/*
 * Response body of the record list request: status fields plus a ResultBean with paging counts and
 * the page's RecordModel list. PetHomePagePresenter treats a null result, null records or empty
 * records as no data.
 */
package com.pet.cnn.ui.pet.pethomepage;

import java.util.List;

public class PetHomeRecordModel {
    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "PetHomeRecordModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Paging block; of its fields the presenter reads only records.
     */
    public static class ResultBean {
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public List<RecordModel> records;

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
