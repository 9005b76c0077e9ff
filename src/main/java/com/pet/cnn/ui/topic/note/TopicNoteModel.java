/*
 * Response envelope for a topic detail request: status fields plus one ResultBean describing the
 * topic. TopicNotePresenter receives it from the topicDetail call and passes it to the view
 * unchanged.
 */
package com.pet.cnn.ui.topic.note;

public class TopicNoteModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        // The presenter logs this string after each successful response, so the nested result is
        // printed through ResultBean.toString.
        return "TopicNoteModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public String id;
        /**
         * parentId and topicType are typed Object, so they keep whatever value type they are given
         * rather than a fixed one.
         */
        public Object parentId;
        public String name;
        public String description;
        public String icon;
        public Object topicType;
        public String createTime;
        public String updateTime;
        public String delFlag;
        public String isShelves;
        public String isKnowledge;
        public int topicTotal;

        @Override
        public String toString() {
            // topicTotal is not included in this output.
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", parentId=" + parentId +
                    ", name='" + name + '\'' +
                    ", description='" + description + '\'' +
                    ", icon='" + icon + '\'' +
                    ", topicType=" + topicType +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", delFlag='" + delFlag + '\'' +
                    ", isShelves='" + isShelves + '\'' +
                    ", isKnowledge='" + isKnowledge + '\'' +
                    '}';
        }
    }
}
