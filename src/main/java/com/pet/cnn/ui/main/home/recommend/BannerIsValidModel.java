/*
 * Holds a server reply whose result carries a single bannerStatus value, beside the success,
 * message, code and timestamp fields; toString only formats these as text.
 */
package com.pet.cnn.ui.main.home.recommend;

public class BannerIsValidModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * Stays null if never assigned, so check it before reading bannerStatus.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "BannerIsValidModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public int bannerStatus;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "bannerStatus=" + bannerStatus +
                    '}';
        }
    }
}
