/*
 * Holds an order-count reply whose envelope uses status, msg and data, unlike the success,
 * message, code and result shape of the login and home models. data groups the counts of unpaid,
 * unshipped, received and refund orders plus a total, all as ints.
 */
package com.pet.cnn.ui.main;

public class OrderCountModel {
    /**
     * status : 0
     * msg : string
     * data : {"unpaidCount":0,"unshippedCount":0,"receivedCount":0,"refundCount":0,"orderTotal":0}
     * success : true
     * timestamp : 0
     */

    public int status;
    public String msg;
    public ResultBean data;
    public boolean success;
    public long timestamp;

    @Override
    public String toString() {
        return "BaseData{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", success=" + success +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * The ints stay 0 until assigned, so a missing count reads the same as zero; toString prints
     * orderTotal first, ahead of the per-state counts.
     */
    public static class ResultBean {
        /**
         * unpaidCount : 0
         * unshippedCount : 0
         * receivedCount : 0
         * refundCount : 0
         * orderTotal : 0
         */

        public int unpaidCount;
        public int unshippedCount;
        public int receivedCount;
        public int refundCount;
        public int orderTotal;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "orderTotal=" + orderTotal +
                    ", unpaidCount=" + unpaidCount +
                    ", unshippedCount=" + unshippedCount +
                    ", receivedCount=" + receivedCount +
                    ", refundCount=" + refundCount +
                    '}';
        }
    }
}
