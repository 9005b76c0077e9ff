/*
 * Models the label info response: a status code, message and timestamp around a result with
 * recent-use history, recommended goods and the first page of bought goods. The fragment fills one
 * section from each of the three result fields and reads the bought page counters to decide
 * whether more pages can load. The toString methods supply the presenter's log output.
 */
package com.pet.cnn.ui.label.page;

import com.pet.cnn.ui.shop.channel.GoodsModel;
import com.recycler.baseholder.entity.MultiItemEntity;

import java.util.List;

public class SelectLabelPageModel {

    public int code;
    public ResultBean result;
    public boolean success;
    public String message;
    public long timestamp;

    @Override
    public String toString() {
        return "SelectLabelPageModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * getItemType returns itemType as received; the adapters in this package use one layout each
     * and do not read it.
     */
    public static class ResultBean implements MultiItemEntity {

        public BoughtProductBean boughtProduct;
        public List<HistoryBean> history;
        public List<GoodsModel> recommendProduct;
        public int itemType;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "recommendProduct=" + recommendProduct +
                    ", boughtProduct=" + boughtProduct +
                    ", history=" + history +
                    ", itemType=" + itemType +
                    '}';
        }


        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * One recently used label; the recent-use adapter shows its icon only when tagType is 1,
         * and the fragment passes an empty image when productModel is null.
         */
        public static class HistoryBean {

            public String id;
            public String memberId;
            public int tagType; //1、商品
            /**
             * Boxed, so unlike tagType it can be null when the value is absent.
             */
            public Integer tagTypeId;
            public String tagName;
            public GoodsModel productModel;

            @Override
            public String toString() {
                return "HistoryBean{" +
                        "id='" + id + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", tagType=" + tagType +
                        ", tagTypeId=" + tagTypeId +
                        ", tagName='" + tagName + '\'' +
                        ", productModel=" + productModel +
                        '}';
            }
        }

        /**
         * Carries the same page fields as SelectLabelBoughtModel.ResultBean; the fragment compares
         * pages with its page counter and checks total for zero.
         */
        public static class BoughtProductBean {

            public int total;
            public int size;
            public int current;
            public boolean searchCount;
            public int pages;
            public List<GoodsModel> records;

            @Override
            public String toString() {
                return "BoughtProductBean{" +
                        "records=" + records +
                        ", total=" + total +
                        ", size=" + size +
                        ", current=" + current +
                        ", searchCount=" + searchCount +
                        ", pages=" + pages +
                        '}';
            }
        }

    }


}
