/*
 * Holds a response envelope whose result describes one domain entry: id, ip, domain, enable and
 * deletion flags, and audit fields. MainPresenter.getDomain forwards it to the view on success,
 * and failures never produce one.
 */
package com.pet.cnn.ui.main.main;

public class GetDomainModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "GetDomainModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public String id;
        public String ip;
        public String domain;
        public int enable;
        public int delFlag;
        public String updateTime;
        public String createTime;
        public String createBy;
        /**
         * Typed Object rather than String, so toString prints it without quotes.
         */
        public Object updateBy;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", ip='" + ip + '\'' +
                    ", domain='" + domain + '\'' +
                    ", enable=" + enable +
                    ", delFlag=" + delFlag +
                    ", updateTime='" + updateTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", createBy='" + createBy + '\'' +
                    ", updateBy=" + updateBy +
                    '}';
        }
    }
}
