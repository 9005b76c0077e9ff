/*
 * Event about a change to pet information. The no-argument constructor leaves petId null,
 * fromIntentType 0 and isChange false until they are assigned.
 */
package com.pet.cnn.base.eventmodel;

/**
 * 更新宠物信息 发的event事件
 */
public class EventUpdatePetMsg {

    public String petId; //petId 变化的petId
    public int fromIntentType;//0我的瀑布流  1其他的瀑布流
    public boolean isChange;//宠物信息是否发生变化


    public EventUpdatePetMsg(String petId) {
        this.petId = petId;
    }


    public EventUpdatePetMsg() {
    }
}
