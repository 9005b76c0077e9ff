/*
 * Value object pairing a topic id, set by the constructor, with a UserRefresh string that defaults
 * to "TopicRefresh".
 */
package com.pet.cnn.ui.topic.knowledge;

public class TopicModel {
    public TopicModel(String id) {
        this.topicId = id;
    }

    public String topicId;
    public String UserRefresh = "TopicRefresh";

    @Override
    public String toString() {
        return "UserModel{" +
                "topicId='" + topicId + '\'' +
                ", UserRefresh='" + UserRefresh + '\'' +
                '}';
    }
}
