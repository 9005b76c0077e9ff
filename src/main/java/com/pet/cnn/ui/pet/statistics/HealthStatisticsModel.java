/*
 * Response envelope for the category list: status fields around a result list of ResultBean rows.
 * All fields are public, with no logic beyond toString.
 */
package com.pet.cnn.ui.pet.statistics;

import java.util.List;

public class HealthStatisticsModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    /**
     * May be null or empty; the presenter turns both into a null model for the view.
     */
    public List<ResultBean> result;

    @Override
    public String toString() {
        return "HealthStatisticsModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    /**
     * One category: id and name are passed to the child screen, and remindIcon, not icon, is drawn
     * in the list.
     */
    public static class ResultBean {

        public String id;
        public String name;
        public Object enName;
        public String icon;
        public String remindIcon;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", enName=" + enName +
                    ", icon='" + icon + '\'' +
                    ", remindIcon='" + remindIcon + '\'' +
                    '}';
        }
    }
}
