/*
 * Holds one page of the search response: a status envelope (success, message, code, timestamp)
 * around ResultBean. ResultBean's records are the goods shown in the list, and the fragment
 * compares its pages field with pageNo to detect the last page. The toString methods build the
 * text the presenter writes to its log.
 */
package com.pet.cnn.ui.label.result;

import com.pet.cnn.ui.shop.channel.GoodsModel;

import java.util.List;

public class SelectLabelResultModel {
    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    public static class ResultBean {
        @Override
        public String toString() {
            return "ResultBean{" +
                    "records=" + records +
                    ", total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    '}';
        }

        public List<GoodsModel> records;
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;

    }

    @Override
    public String toString() {
        return "SelectLabelResultModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
}
