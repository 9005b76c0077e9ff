/*
 * Has the same shape as CityModel: the common envelope around a flat list of ResultBean areas with
 * ids, names, codes, coordinates and status, but no children. The two classes share no code, so a
 * field added to one is not present in the other.
 */
package com.pet.cnn.ui.userinfo.bean;

import java.util.List;

public class ProvinceModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    /**
     * The field has no initializer, so it is null until filled.
     */
    public List<ResultBean> result;

    @Override
    public String toString() {
        return "CityModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    public static class ResultBean {

        public int id;
        public String name;
        public int parentid;
        public String shortname;
        public int leveltype;
        public String citycode;
        public String zipcode;
        public String lng;
        public String lat;
        public String pinyin;
        /**
         * status is an int, and this class gives no meaning to its values.
         */
        public int status;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", parentid=" + parentid +
                    ", shortname='" + shortname + '\'' +
                    ", leveltype=" + leveltype +
                    ", citycode='" + citycode + '\'' +
                    ", zipcode='" + zipcode + '\'' +
                    ", lng='" + lng + '\'' +
                    ", lat='" + lat + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
