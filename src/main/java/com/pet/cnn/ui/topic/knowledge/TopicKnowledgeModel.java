/*
 * Response body for the topic detail request: status flags, code and message, plus the topic
 * itself in result. The activity treats code 200 as success and 500 as an error whose message it
 * shows.
 */
package com.pet.cnn.ui.topic.knowledge;

public class TopicKnowledgeModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "TopicKnowledgeModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * The topic's own fields; the screen reads name, icon, questionCount and answerCount, and
     * toString prints all of them.
     */
    public static class ResultBean {
        public int answerCount;
        public int questionCount;
        public String name;
        public String id;
        public String parentId;
        public String createTime;
        public String icon;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", parentId='" + parentId + '\'' +
                    ", name='" + name + '\'' +
                    ", questionCount=" + questionCount +
                    ", answerCount=" + answerCount +
                    ", createTime='" + createTime + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }
}
