/*
 * Holds a cart response: the status, success flag, message and time, plus a DataBean with a count
 * and a cart URL. The toString methods print every field for logging.
 */
package com.pet.cnn.ui.main.shopping;

public class ShoppingCartModel {

    public int status;
    public boolean success;
    public String msg;
    public DataBean data;
    public String time;


    @Override
    public String toString() {
        return "ShoppingCartModel{" +
                "status=" + status +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", time='" + time + '\'' +
                '}';
    }

    /**
     * Cart payload with a numeric count and the cart page address as a String.
     */
    public static class DataBean {

        public int count;
        public String cartUrl;

        @Override
        public String toString() {
            return "DataBean{" +
                    "count=" + count +
                    ", cartUrl='" + cartUrl + '\'' +
                    '}';
        }
    }
}
