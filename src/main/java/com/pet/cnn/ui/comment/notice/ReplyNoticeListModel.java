/*
 * Holds a paged reply response: head carries the paging counters with one page of ReplyModel
 * records, and total holds a further list of ReplyModel.
 */
package com.pet.cnn.ui.comment.notice;

import com.pet.cnn.ui.comment.reply.ReplyModel;

import java.util.List;

public class ReplyNoticeListModel {

    public HeadBean head;
    public List<ReplyModel> total;

    @Override
    public String toString() {
        return "ReplyNoticeListModel{" +
                "head=" + head +
                ", total=" + total +
                '}';
    }

    /**
     * Paging block with total count, page size, current page, page count and the searchCount flag,
     * plus that page's records.
     */
    public static class HeadBean {
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public List<ReplyModel> records;

        @Override
        public String toString() {
            return "HeadBean{" +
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
