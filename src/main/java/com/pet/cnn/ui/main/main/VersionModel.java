/*
 * Holds a version query response as public fields, with a success flag, message, code and
 * timestamp wrapped around a ResultBean that carries the version record; toString prints every
 * field, the nested bean included, for logging.
 */
package com.pet.cnn.ui.main.main;

public class VersionModel {

    /**
     * String fields print inside single quotes while numbers, booleans and result print bare, so
     * result appears through ResultBean.toString.
     */
    @Override
    public String toString() {
        return "VersionModel{" +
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


    /**
     * One version record: versionName is a String and versionCode an int, title and content are
     * text, appSize is a String, and the create and update fields record who changed it and when.
     */
    public static class ResultBean {
        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", product=" + product +
                    ", platform=" + platform +
                    ", versionName='" + versionName + '\'' +
                    ", versionCode=" + versionCode +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", url=" + url +
                    ", createTime='" + createTime + '\'' +
                    ", delFlag=" + delFlag +
                    ", status=" + status +
                    ", createBy='" + createBy + '\'' +
                    ", updateBy='" + updateBy + '\'' +
                    ", appSize='" + appSize + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    '}';
        }

        public String id;
        public int product;
        public int platform;
        public String versionName;
        public int versionCode;
        public String title;
        public String content;
        /**
         * url is typed Object, so whatever value the response carries is kept as is and printed
         * without quotes.
         */
        public Object url;
        public String createTime;
        public int delFlag;
        public int status;
        public String createBy;
        public String updateBy;
        public String appSize;
        public String updateTime;
    }
}
