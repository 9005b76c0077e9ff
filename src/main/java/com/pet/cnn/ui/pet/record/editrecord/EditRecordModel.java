/*
 * Maps a reply whose result is a single ResultBean: a record with ids, a type, dates, repeat
 * settings and images. Both classes only hold public fields and print them in toString.
 */
package com.pet.cnn.ui.pet.record.editrecord;

import java.util.List;

public class EditRecordModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * Typed as a ResultBean, unlike the plain Object result in DeleteRecordModel.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "EditRecordModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Field-for-field holder for the record inside the reply. Fields typed Object carry no type
     * rule here and print through their own toString.
     */
    public static class ResultBean {

        public String id;
        public Object itemId;
        public String remindType;
        public Object memberId;
        public String petId;
        public Object isCustom;
        public Object status;
        public Object isOnceRemind;
        public String remindDate;
        /**
         * A primitive int, so it reads 0 when never set, while unset String fields stay null.
         */
        public int repeatNumber;
        public String repeatUnit;
        public String img;
        public Object delFlag;
        public Object createBy;
        public Object createTime;
        public String updateBy;
        public String updateTime;
        public String remindValue;
        public Object remindIsExpiration;
        public String remindDates;
        /**
         * Kept apart from the single img string; toString prints both.
         */
        public List<String> imgs;

        @Override
        public String toString() {
            // String fields are wrapped in quotes and Object fields are not, so a null id prints
            // as id='null' while a null itemId prints as itemId=null.
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", itemId=" + itemId +
                    ", remindType='" + remindType + '\'' +
                    ", memberId=" + memberId +
                    ", petId='" + petId + '\'' +
                    ", isCustom=" + isCustom +
                    ", status=" + status +
                    ", isOnceRemind=" + isOnceRemind +
                    ", remindDate='" + remindDate + '\'' +
                    ", repeatNumber=" + repeatNumber +
                    ", repeatUnit='" + repeatUnit + '\'' +
                    ", img='" + img + '\'' +
                    ", delFlag=" + delFlag +
                    ", createBy=" + createBy +
                    ", createTime=" + createTime +
                    ", updateBy='" + updateBy + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", remindValue='" + remindValue + '\'' +
                    ", remindIsExpiration=" + remindIsExpiration +
                    ", remindDates='" + remindDates + '\'' +
                    ", imgs=" + imgs +
                    '}';
        }
    }
}
