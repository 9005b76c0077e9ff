/*
 * Holds the goods search response as public fields: status values at the top level and, in
 * ResultBean, the paging data and the goods list. The presenter treats a missing result, missing
 * records or an empty list as no data. The fragment compares pages with the requested page number
 * to decide when load-more stops.
 */
package com.pet.cnn.ui.search.result.shop;

import com.pet.cnn.ui.shop.channel.GoodsModel;

import java.util.List;

public class SearchShopModel {


    @Override
    public String toString() {
        return "SearchShopModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public List<GoodsModel> records;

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
