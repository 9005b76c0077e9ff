/*
 * Holds the server response for one page of channel goods: an envelope with status, success flag,
 * message and time, plus a DataBean with paging numbers and the GoodsModel records.
 * ShopChannelPresenter checks status for 200, and ShopChannelActivity reads data.pages and
 * data.records.
 */
package com.pet.cnn.ui.shop.channel;

import java.util.List;

public class ShopChannelModel {

    public int status;
    public boolean success;
    public String msg;
    public DataBean data;
    public String time;

    @Override
    public String toString() {
        return "ShopChannelModel{" +
                "status=" + status +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", time='" + time + '\'' +
                '}';
    }

    public static class DataBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        /**
         * Total page count; the activity stops load-more once the page it has loaded equals this.
         */
        public int pages;
        public List<GoodsModel> records;
        public List<?> orders;

        @Override
        public String toString() {
            return "DataBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    ", orders=" + orders +
                    '}';
        }

    }

}
