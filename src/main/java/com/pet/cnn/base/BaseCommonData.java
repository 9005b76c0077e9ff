package com.pet.cnn.base;

import com.pet.cnn.ui.main.record.todo.SimplePetModel;

import java.util.ArrayList;

/**
 * The reply shared by the small member requests (block status, private flag, guide, unregister).
 */
public class BaseCommonData {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "BaseCommonData{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public boolean isPullBlack;
        public boolean isPrivate;
        public boolean isGuide;
        /** getSimplePetList: the member's pets. */
        public ArrayList<SimplePetModel> petSimpleVOList;
        /** overdueReminder: whether a todo is overdue. */
        public boolean remindType;
        /** overdueReminder: how many todos are overdue. */
        public int todoCount;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "isPullBlack=" + isPullBlack +
                    ", isPrivate=" + isPrivate +
                    ", isGuide=" + isGuide +
                    '}';
        }
    }
}
