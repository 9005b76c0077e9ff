/*
 * Plain response holder with public fields: an int status, a success flag, a message, time text
 * and a nested DataBean; toString prints all of them, nesting DataBean's own text.
 */
package com.pet.cnn.ui.webview;

public class AliOrderPayModel {

    public int status;
    public boolean success;
    public String msg;
    public DataBean data;
    public String time;

    @Override
    public String toString() {
        return "WxOrderPayModel{" +
                "status=" + status +
                ", success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", time='" + time + '\'' +
                '}';
    }

    /**
     * Payload whose status is a String, kept separate from the outer int status, alongside result
     * and payMsg.
     */
    public static class DataBean {

        public String status;
        public String result;
        public String payMsg;

        @Override
        public String toString() {
            return "DataBean{" +
                    "status='" + status + '\'' +
                    ", result='" + result + '\'' +
                    ", payMsg='" + payMsg + '\'' +
                    '}';
        }
    }
}
