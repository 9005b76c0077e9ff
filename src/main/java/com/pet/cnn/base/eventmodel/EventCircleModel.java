/*
 * Event describing a change to a topic. All three fields are strings set once in the constructor,
 * including the count change in data, so receivers must parse that number themselves; toString
 * prints all three.
 */
package com.pet.cnn.base.eventmodel;

public class EventCircleModel {

    public String circleId;  //话题id
    public String data;  //加减的数量
    public String type;   // 1,关注话题,2,发帖数量,3:删除话题关注

    public EventCircleModel(String circleId, String data, String type) {
        this.circleId = circleId;
        this.data = data;
        this.type = type;
    }

    @Override
    public String toString() {
        return "EventCircleModel{" +
                "circleId='" + circleId + '\'' +
                ", data='" + data + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
