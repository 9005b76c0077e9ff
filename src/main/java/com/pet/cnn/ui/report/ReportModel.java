/*
 * Response to the report reasons request: status fields plus a list of reasons. Each reason has
 * display text, a value sent back when reporting, and a local selection flag.
 */
package com.pet.cnn.ui.report;

import java.util.List;

public class ReportModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    public List<ResultBean> result;

    @Override
    public String toString() {
        return "ReportModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }


    public static class ResultBean {

        public String itemText;
        public String itemValue;
        /**
         * Set only on the client, by ReportActivity, to mark the chosen row; toString leaves it
         * out.
         */
        public boolean isSelect;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "itemText='" + itemText + '\'' +
                    ", itemValue='" + itemValue + '\'' +
                    '}';
        }
    }
}
