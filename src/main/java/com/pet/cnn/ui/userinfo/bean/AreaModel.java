/*
 * Holds the area-list reply: the envelope of success, message, code and timestamp, with result
 * carrying a tree of areas two levels deep. Each ResultBean lists its own ChildrenBean entries,
 * and the ChildrenBean children list is untyped, so nothing here reads any deeper level.
 * UserInfoPresenter.areaAll passes this object to the view only when code is 200 and never looks
 * at success.
 */
package com.pet.cnn.ui.userinfo.bean;

import java.util.List;

public class AreaModel {

    public boolean success;
    public String message;
    /**
     * This is the value that areaAll compares with 200 before forwarding.
     */
    public int code;
    public long timestamp;
    /**
     * The field has no initializer, so it is null until filled, and callers should check it before
     * looping.
     */
    public List<ResultBean> result;

    /**
     * Each level calls its list's toString, which prints every element in turn, so logging one
     * AreaModel prints the whole tree.
     */
    @Override
    public String toString() {
        return "AreaModel{" +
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
        /**
         * lng and lat are kept as strings and must be parsed before any arithmetic.
         */
        public String lng;
        public String lat;
        public String pinyin;
        public int status;
        /**
         * The typed nesting stops at ChildrenBean.
         */
        public List<ChildrenBean> children;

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
                    ", children=" + children +
                    '}';
        }

        public static class ChildrenBean {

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
            public int status;
            /**
             * Declared List<?>, so its elements carry no type and need a check or cast before use.
             */
            public List<?> children;

            @Override
            public String toString() {
                return "ChildrenBean{" +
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
                        ", children=" + children +
                        '}';
            }
        }
    }
}
