/*
 * Holds a parsed response for the issue topic list: a success flag, message, code and timestamp
 * around a list of ResultBean entries. Each entry describes one topic with its id, name, icon and
 * question and answer counts. The fields are public and read directly, as the adapter does with id
 * and name, and the toString methods only format the fields as text.
 */
package com.pet.cnn.ui.knowledge.issue;

import java.util.List;

public class IssueTopicModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    public List<ResultBean> result;

    @Override
    public String toString() {
        return "IssueTopicModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    public static class ResultBean {

        public String id;
        public Object parentId;
        public String name;
        public int questionCount;
        public int answerCount;
        public Object createTime;
        public String icon;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", parentId=" + parentId +
                    ", name='" + name + '\'' +
                    ", questionCount=" + questionCount +
                    ", answerCount=" + answerCount +
                    ", createTime=" + createTime +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }
}
