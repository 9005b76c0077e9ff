/*
 * Holds the response of the record-type list request: status fields plus the list of types in
 * result, which RecordTypePresenter treats as nothing to show when it is null or has size zero.
 */
package com.pet.cnn.ui.pet.record.recordtype;

import java.util.List;

/*
 * 选择记录类型
 * */
public class RecordTypeModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    public List<ResultBean> result;

    @Override
    public String toString() {
        return "RecordTypeModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    /**
     * One selectable type; the adapter shows name and icon and passes id, name and remindIcon on
     * to AddRecordActivity.
     */
    public static class ResultBean {

        public String id;
        public String name;
        public String icon;
        public String enName;
        public String remindIcon;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", icon=" + icon +
                    ", enName=" + enName +
                    ", remindIcon='" + remindIcon + '\'' +
                    '}';
        }
    }
}
