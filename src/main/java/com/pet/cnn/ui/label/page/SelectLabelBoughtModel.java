/*
 * Holds one page of bought goods from the paging request: a status code, message and timestamp,
 * plus page counters and the page's goods records.
 */
package com.pet.cnn.ui.label.page;

import com.pet.cnn.ui.shop.channel.GoodsModel;

import java.util.List;

public class SelectLabelBoughtModel {

    public int code;
    public ResultBean result;
    public boolean success;
    public String message;
    public long timestamp;

    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public List<GoodsModel> records;
    }

}
